/*
 * Builds a finish-line actor from a pole image and a two-frame waving-flag animation. The
 * constructor only loads the images and sizes the actor. buildFlagBody, also reachable as c,
 * creates a static body typed FinishFlag, adds a 50 by 30 StagePhysic box at its base, and then
 * attaches the pole and the flag as children. Because the body uses the current bounds and the
 * children are added there, it must be called once after positioning.
 */
package com.badlogic.gdx.actors.game;

import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.ui.IntegrityCheck;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.gameutil.UnitScale;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.model.BodyKind;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

// Container actor will hold two actors, one for the flag_stand
// one for the flag animation
public class Flag extends PhysicsActor {
  float flagOffset = 35;
  com.badlogic.gdx.v.a.b.f flagPole;
  AnimatedImage flagWave;
  float flagTopY;

  public Flag(World world) {
    super(world);

    flagPole = ActorUtil.createLabel("gfx/game/flag_stand.png");
    // The actor is 8 wide and three times the pole image's height tall.
    setSize(8, flagPole.getHeight() * 3);
    // Alignment 4 is the bottom, so the pole's bottom center sits at the actor's bottom center.
    flagPole.setPosition(getWidth() / 2f, 0, 4);

    IntegrityCheck.verify();
    TextureRegion stripFlag = ActorUtil.loadRegion("gfx/game/flag_waving2.png");
    Array<com.badlogic.gdx.graphics.g2d.r> frames = new Array<com.badlogic.gdx.graphics.g2d.r>();

    frames.add(ActorUtil.cropRegion(stripFlag, 2, 1, 0, 0));
    frames.add(ActorUtil.cropRegion(stripFlag, 2, 1, 1, 0));

    flagWave = new AnimatedImage();
    flagWave.setFrames(frames, 0.1f);

    // The flag's center height: 35 + 313 = 348.
    flagTopY = flagOffset + 313;
  }

  public AnimatedImage updateSync() {
    return flagWave;
  }

  // the names GameLayer and its closures use
  public AnimatedImage a() {
    return updateSync();
  }

  public void c() {
    buildFlagBody();
  }

  public void buildFlagBody() {
    createBody(getX(), getY(), getWidth(), getHeight()).b(0);
    contactListener.type = BodyKind.FinishFlag;
    body.setType(BodyDef.BodyType.StaticBody);

    FixtureDef fixtureDef = new FixtureDef();
    fixtureDef.friction = 0;
    // create hitbox based on size
    PolygonShape bounds = new PolygonShape();
    // setAsBox takes half-extents, so the box is 50 by 30 pixels; its center at -height/2 + 15
    // makes it span from -height/2 to -height/2 + 30, relative to the body.
    bounds.setAsBox(
        UnitScale.toWorldUnits(25),
        UnitScale.toWorldUnits(15),
        new Vector2(
            0,
            UnitScale.toWorldUnits(-getHeight() / 2 + 15)),
        0
    );

    fixtureDef.shape = bounds;
    // Matches the fixture's 50 by 30 size in pixels, starting 25 left of x at the actor's y.
    com.badlogic.gdx.math.n logicalMask = new com.badlogic.gdx.math.n(getX() - 25, getY(), 50, 30);
    body.createFixture(fixtureDef).setUserData(new BodyData(BodyKind.StagePhysic, logicalMask, logicalMask));
    // Box2D copies the shape into the fixture, so the shape can be disposed once the fixture
    // exists.
    bounds.dispose();

    a(flagPole);
    a(flagWave);
    // The flag's center sits 35 past the actor's right edge, at flagTopY.
    flagWave.setPosition(getWidth() + 35, flagTopY, 1);
  }
}
