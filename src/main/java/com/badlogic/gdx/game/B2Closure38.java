/*
 * Collision handler that passes the B body to GameLayer.access$4600. When B's user data implements
 * ContactListener, it calls beginContact with the A body before checking for the two exit types.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.game.model.ContactListener;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.CollisionHandler;
import com.badlogic.gdx.game.model.FixtureFilter;
import com.badlogic.gdx.physics.box2d.Contact;

class B2Closure38 extends CollisionHandler { 
 final GameLayer layer;

 B2Closure38(GameLayer layer, FixtureFilter a, FixtureFilter b) {
 super(a,b);
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
this.layer = layer;}

 @Override
 protected void onHit(BodyData A, BodyData B, Contact contact) { 
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
GameLayer.access$4600(layer,B);
if (B.userData instanceof ContactListener)
{
((ContactListener)B.userData).beginContact(A);
// This check runs only inside the ContactListener branch, so an ExitFlag or CloudExit that is not
// a ContactListener reaches neither access$3400 nor access$5400. ExitFlag is tested first.
if (B.userData instanceof com.badlogic.gdx.actors.game.ExitFlag)
{
GameLayer.access$3400(layer,(com.badlogic.gdx.actors.game.ExitFlag)B.userData);
}
else if (B.userData instanceof com.badlogic.gdx.actors.game.CloudExit)
{
GameLayer.access$5400(layer);
}
} } }
