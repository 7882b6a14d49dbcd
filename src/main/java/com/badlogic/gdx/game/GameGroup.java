/*
 * Abstract screen group whose size comes from GameGlobals.stage. It keeps its own list of
 * ToggleDialog children in step with actors added and removed through a(...). canFinish lets each
 * showing dialog handle the back key and, if none blocks, asks isRemovable, which defers to b().
 * v_ refreshes each tracked dialog before onUpdate, and l_ hands the group to PopupManager for
 * removal and disposal.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.ui.GameGlobals;
import com.badlogic.gdx.ui.PopupManager;
import com.badlogic.gdx.utils.g;

public abstract class GameGroup extends com.badlogic.gdx.v.a.e_2 implements g {
   protected com.badlogic.gdx.utils.a_2<ToggleDialog> children;

   public GameGroup() {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      this.children = new com.badlogic.gdx.utils.a_2<>();
      this.g(false);
   }

   @Override
   public float s_() {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      return GameGlobals.stage.i();
   }

   @Override
   public float j() {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      return GameGlobals.stage.j();
   }

   protected void addChild(ToggleDialog dialog) {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      // Each dialog is given this group on add and null on remove, so its link matches its
      // membership in children.
      dialog.setStyle(this);
      this.children.a(dialog);
   }

   protected void removeChild(ToggleDialog dialog) {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      dialog.setStyle((GameGroup)null);
      this.children.c(dialog, true);
   }

   @Override
   public void a(com.badlogic.gdx.v.a.b_2 actor) {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      // super.a runs before tracking, so the actor is attached first; non-dialog actors go only to
      // super.
      super.a(actor);
      if(actor instanceof ToggleDialog) {
         this.addChild((ToggleDialog)actor);
      }

   }

   @Override
   public boolean a(com.badlogic.gdx.v.a.b_2 actor, boolean unfocus) {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      // The dialog is untracked even if super reports nothing removed, and super's result is
      // returned unchanged.
      boolean removed = super.a(actor, unfocus);
      if(actor instanceof ToggleDialog) {
         this.removeChild((ToggleDialog)actor);
      }

      return removed;
   }

   public boolean canFinish() {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      if(this.children.b_4 > 0) {
         // Scans from the last index down. E.g. with dialogs [A, B] both showing, B.onBackKey() is
         // asked first; if it returns false, canFinish returns false without asking A.
         for(int index = this.children.b_4 - 1; index >= 0; --index) {
            ToggleDialog dialog = this.children.a(index);
            if(dialog.isShowing() && !dialog.onBackKey()) {
               return false;
            }
         }
      }

      return this.isRemovable();
   }

   @Override
   public boolean l_() {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      // l_ reports true every time, after handing the group to PopupManager.
      PopupManager.removeAndDisposeStatic(this);
      return true;
   }

   @Override
   public void v_() {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      // Every tracked dialog is refreshed before this group's own onUpdate runs.
      for(ToggleDialog dialog : this.children) {
         dialog.v_();
      }

      this.onUpdate();
   }

   protected boolean isRemovable() {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      return b();
   }

   /** the back key: isRemovable under the shrunk name GameLayer overrides */
   protected boolean b() {
      return false;
   }

   /** shows the screen; a subclass writes it as setup() or by its shrunk name g() */
   public void setup() {
      g();
   }

   public void g() {
   }

   /**
    * The default does nothing beyond the pulse; a subclass can override it to run after the
    * dialogs are refreshed.
    */
   public void onUpdate() {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
   }
}
