/*
 * Builds a looping animated bonus pickup, 50.25 by 48, whose contacts are typed Bonus. When a
 * player sets it off, onExplode calls collect to update the shared stats and then posts a COIN
 * event. The static updateSync picks the sprite sheet from GameStats and counts every animation it
 * builds. initPhysics, also reachable as b, creates the body from the current bounds, so it must
 * run after the coin is placed.
 */
package com.badlogic.gdx.actors.game;

import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.gameutil.ActorDrawUtils;
import com.badlogic.gdx.model.BodyKind;
import com.badlogic.gdx.model.GameEvent;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.ui.EventBus;
import com.badlogic.gdx.ui.GameStats;

public class Coin extends HazardBody {
  /**
   * Shared by all coins, because the static updateSync increments it for every animation it
   * builds, whether or not a body is ever made.
   */
  static int coinCount = 0;

  public Coin(World world) {
    super(world);

    setSize(50.25f, 48);
    AnimatedImage image = updateSync();
    a(image);
    image.setPosition(getWidth() / 2f, getHeight() / 2f, 1);

    contactListener.type = BodyKind.Bonus;
  }

  public static AnimatedImage updateSync() {

    // The coin2 sheet is used when hasRated is true or playCount is above 1; for example,
    // playCount 2 with hasRated false still gives coin2.
    String assetPath = GameStats.hasRated ? "gfx/game/coin2.png" : "gfx/game/coin.png";
    if (GameStats.playCount > 1)
      assetPath = "gfx/game/coin2.png";
    AnimatedImage coin_anim = ActorDrawUtils.createFrameSequenceByName(assetPath, 4, 3, 0.1f);

    coin_anim.setLooping(true);

    coinCount++;
    return coin_anim;
  }

  public void initPhysics() {
    // The body is built from the current bounds, so position and size must be final first; making
    // it static stops it from falling.
    createBody(getX(), getY(), getWidth(), getHeight()).a(true);
    body.setType(BodyDef.BodyType.StaticBody);
  }

  public static void collect() {
    GameStats.settings.add(GameStats.playCount * 1);
    com.badlogic.gdx.core.GameState.n += 50;
  }

  @Override
  protected void onExplode(Player player) {
    // collect runs before the event is posted, so listeners already see the updated stats.
    collect();
    EventBus.post(GameEvent.COIN);
  }

  // the name GameLayer uses
  public void b() { initPhysics(); }
}
