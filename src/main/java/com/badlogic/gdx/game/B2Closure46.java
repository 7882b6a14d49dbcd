/*
 * Collision handler for a HazardBody (A) touching a Block (B) that calls detach on the block with
 * the hazard. Unlike B2Closure44, it calls nothing on the hazard itself. Both casts are unchecked,
 * so any other user data type throws ClassCastException.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.CollisionHandler;
import com.badlogic.gdx.game.model.FixtureFilter;
import com.badlogic.gdx.physics.box2d.Contact;

class B2Closure46 extends CollisionHandler { 
 final GameLayer layer;

 B2Closure46(GameLayer layer, FixtureFilter a, FixtureFilter b) {
 super(a,b);
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
this.layer = layer;}

 @Override
 protected void onHit(BodyData A, BodyData B, Contact contact) { 
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
com.badlogic.gdx.actors.game.HazardBody hazard = (com.badlogic.gdx.actors.game.HazardBody)A.userData;
com.badlogic.gdx.actors.game.Block spring = (com.badlogic.gdx.actors.game.Block)B.userData;
spring.detach(hazard); } }
