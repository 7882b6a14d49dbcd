package com.badlogic.gdx.dialogs;

import com.badlogic.gdx.callbacks.ParamCallback;
import com.badlogic.gdx.graphics.g2d.NinePatch;

/** The "Leave? You will lose one life!" prompt: its leave button hands the dialog to a (show3 sets it to listener). */
public class LeaveDialog extends com.badlogic.gdx.game.ToggleDialog {
    public com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.e_2> a;
    public ParamCallback<com.badlogic.gdx.v.a.e_2> listener;

    public LeaveDialog() {
        com.badlogic.gdx.v.a.b.f background = com.badlogic.gdx.x.l.b();
        background.a(com.badlogic.gdx.graphics.b_2.e);
        background.ae().M = .75f;
        a(background);

        NinePatch boxDrawable = new NinePatch(com.badlogic.gdx.x.l.a("gfx/dialog_box.png"), 60, 60, 60, 60);
        com.badlogic.gdx.v.a.b.f dialogBox = new com.badlogic.gdx.v.a.b.f(boxDrawable);
        a(dialogBox);
        dialogBox.a(430f, 535f);
        dialogBox.a(s_() / 2, j() / 2 + 30, 1);

        com.badlogic.gdx.v.a.b.f tabBg = com.badlogic.gdx.x.l.b("gfx/tab_bg.png");
        tabBg.a(322f, 82f);
        tabBg.a(dialogBox.U() + dialogBox.s_() / 2, dialogBox.V() + dialogBox.j(), 1);
        tabBg.d(0f, -10f);
        a(tabBg);

        com.badlogic.gdx.v.a.b.i l = com.badlogic.gdx.x.h.b("Leave?");
        l.b(.8f);
        l.a(tabBg.U() + tabBg.s_() / 2, tabBg.V() + tabBg.j() / 2 + 7, 1);
        l.c(1);
        a(l);

        com.badlogic.gdx.v.a.b.f btnVit = com.badlogic.gdx.x.l.b("gfx/btn_vit.png");
        btnVit.a(tabBg.U() + tabBg.s_() / 2, tabBg.V() - 30, 2);
        a(btnVit);

        com.badlogic.gdx.v.a.b.i vitCounter = com.badlogic.gdx.x.h.b("-1");
        vitCounter.c(1);
        vitCounter.a(btnVit.U() + btnVit.s_() / 2 - 2, btnVit.V() + btnVit.j() / 2 + 5, 1);
        a(vitCounter);

        com.badlogic.gdx.v.a.b.i warnLabel = com.badlogic.gdx.x.h.a("You will lose one life!");
        warnLabel.c(1);
        warnLabel.a(btnVit.U() + btnVit.s_() / 2, btnVit.V() - 30, 1);
        warnLabel.a(com.badlogic.gdx.graphics.b_2.o);
        a(warnLabel);

        com.badlogic.gdx.v.a.b.f buttonClose = com.badlogic.gdx.x.l.b("gfx/button_cancel.png");
        a(buttonClose);
        buttonClose.a(dialogBox.U() + dialogBox.s_(), dialogBox.V() + dialogBox.j(), 1);
        buttonClose.d(-20f, -20f);
        buttonClose.a(new com.badlogic.gdx.touch.ClickHandler(new com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2>() {
            @Override
            public void a(com.badlogic.gdx.v.a.b_2 actor) {
                LeaveDialog.this.onHide();
            }
        }));

        com.badlogic.gdx.v.a.b.f buttonOk = com.badlogic.gdx.x.l.b("gfx/win-jixU.png");
        a(buttonOk);
        buttonOk.a(btnVit.U() + btnVit.s_() / 2, warnLabel.V() - 75, 1);
        buttonOk.a(new com.badlogic.gdx.touch.ClickHandler(new com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2>() {
            @Override
            public void a(com.badlogic.gdx.v.a.b_2 actor) {
                LeaveDialog.this.onHide();
            }
        }));

        NinePatch buttonDrawable = new NinePatch(com.badlogic.gdx.x.l.a("gfx/lvse-anniu.png"), 25, 25, 25, 25);
        com.badlogic.gdx.v.a.b.f buttonAd = new com.badlogic.gdx.v.a.b.f(buttonDrawable);
        buttonAd.g(1);
        buttonAd.a(325f, 90f);
        a(buttonAd);
        buttonAd.a(btnVit.U() + btnVit.s_() / 2, buttonOk.V() - 55, 1);
        buttonAd.a(new com.badlogic.gdx.touch.ClickHandler(new com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2>() {
            @Override
            public void a(com.badlogic.gdx.v.a.b_2 actor) {
                if (LeaveDialog.this.a != null) {
                    LeaveDialog.this.a.a(LeaveDialog.this);
                }
                LeaveDialog.this.onHide();
            }
        }));

        com.badlogic.gdx.v.a.b.i levelLabel = com.badlogic.gdx.x.h.a("leave");
        levelLabel.c(1);
        levelLabel.b(1.3f);
        levelLabel.a(buttonAd.U() + buttonAd.s_() / 2, buttonAd.V() + buttonAd.j() / 2 + 5, 1);
        a(levelLabel);
    }

    public void c() {
        a_(true);
    }

    public void show3() {
        a = listener;
        c();
    }

    @Override
    protected void onHide() {
        l_();
    }

    @Override
    protected void onShow() {
    }
}
