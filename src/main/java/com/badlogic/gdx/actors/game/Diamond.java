/*
 * Builds a looping 43 by 37 bonus pickup whose contacts are typed Bonus. Unlike the coin, picking
 * it up changes no GameStats here; onExplode passes the diamond's center and the value 1000 to
 * GameState.m, then posts a DIAMOND event. initPhysics builds a static body from the current
 * bounds, so it must run after placement.
 */
package com.badlogic.gdx.actors.game;

import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.gameutil.ActorDrawUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.model.BodyKind;
import com.badlogic.gdx.model.GameEvent;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.ui.EventBus;

public class Diamond extends HazardBody {

  public Diamond(World world) {
    super(world);

    setSize(43, 37);
    AnimatedImage image = updateSync();
    a(image);
    image.setPosition(getWidth() / 2f, getHeight() / 2f, 1);

    contactListener.type = BodyKind.Bonus;
  }

  public static AnimatedImage updateSync() {

    // Unlike Coin.updateSync, the sheet is fixed and no instance count is kept.
    String assetPath = "gfx/game/diamond.png";
    AnimatedImage coin_anim = ActorDrawUtils.createFrameSequenceByName(assetPath, 2, 1, 0.1f);

    coin_anim.setLooping(true);

    return coin_anim;
  }

  public void initPhysics() {
    createBody(getX(), getY(), getWidth(), getHeight()).a(true);
    body.setType(BodyDef.BodyType.StaticBody);
  }

  @Override
  protected void onExplode(Player player) {
    // The center is x + width/2, y + height/2; a diamond at (100, 200) passes (121.5, 218.5).
    com.badlogic.gdx.core.GameState.m.a(new Vector2(getX() + getWidth() / 2, getY() + getHeight() / 2), 1000);
    EventBus.post(GameEvent.DIAMOND);
  }
}
