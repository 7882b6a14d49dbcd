/*
 * Shows a HintSign's image when bodyB carries one. A Pic-style sign gets a new hint group on the
 * layer, holding a backdrop and the image; resultShowing stays true until a PicClickListener click
 * clears it. Any other style places the image above the sign in the foreground group and updates
 * the player's stage index.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.actors.game.HintSign;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.CollisionHandler;
import com.badlogic.gdx.game.model.FixtureFilter;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.physics.box2d.Contact;

class SpawnTriggerHandler extends CollisionHandler {
   final GameLayer layer;
   SpawnTriggerHandler(GameLayer layer, FixtureFilter filterA, FixtureFilter filterB) {
      super(filterA, filterB);
      this.layer = layer;
   }
   @Override
   protected void onHit(BodyData bodyA, BodyData bodyB, Contact contact) {
      if (bodyB.userData instanceof HintSign) {
         HintSign trigger = (HintSign)bodyB.userData;
         com.badlogic.gdx.v.a.e_2 image = trigger.getImage();
         if (trigger.signType == HintSign.Style.Pic) {
            // show the image centered over a translucent backdrop until clicked
            this.layer.hintGroup = new com.badlogic.gdx.v.a.e_2();
            this.layer.a((com.badlogic.gdx.v.a.b_2)this.layer.hintGroup);
            com.badlogic.gdx.v.a.b.f backdrop = ActorUtil.createScreenGroup();
            backdrop.a(com.badlogic.gdx.graphics.b_2.e);
            backdrop.ae().M = 0.3F;
            // The backdrop is added to the group first and the image second.
            this.layer.hintGroup.a(backdrop);
            this.layer.hintGroup.a(image);
            image.a(this.layer.s_() / 2.0F, this.layer.j() / 2.0F, 1);
            ActorUtil.disable(image);
            this.layer.resultShowing = true;
            // The listener is attached after resultShowing is set, so the flag is already true
            // before any click can clear it.
            backdrop.a(new PicClickListener(this));
         } else {
            // otherwise place the image just above the trigger
            this.layer.foregroundGroup.a(image);
            // Example: a sign with U() 40, s_() 20, V() 100 and j() 30 puts the image at (50, 145)
            // with alignment argument 4.
            image.a(trigger.U() + trigger.s_() / 2.0F, trigger.V() + trigger.j() + 15.0F, 4);
            // The stage index is one past foregroundGroup.ao().b_4. It is read after the image was
            // added to that group.
            this.layer.player.setStageIndex(this.layer.foregroundGroup.ao().b_4 + 1);
         }
      }
   }
}
