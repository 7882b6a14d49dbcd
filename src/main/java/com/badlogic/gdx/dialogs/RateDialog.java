package com.badlogic.gdx.dialogs;

import com.badlogic.gdx.graphics.g2d.NinePatch;

/** The rate-us prompt, shown unless the game is rated already; its listener hears its close. */
public class RateDialog extends com.badlogic.gdx.game.ToggleDialog {
    public static void a(com.badlogic.gdx.f.a_2 listener) {
        if (!com.badlogic.gdx.ui.GameDataManager.getSaveData().isRated) {
            RateDialog dialog = new RateDialog(listener);
            com.badlogic.gdx.ui.PopupManager.d().a((com.badlogic.gdx.v.a.b_2) dialog);
            dialog.show();
        }
    }

    public static void showIfNotRated(com.badlogic.gdx.f.a_2 listener) {
        a(listener);
    }


    com.badlogic.gdx.f.a_2 a;

    public RateDialog(com.badlogic.gdx.f.a_2 l) {
        a = l;

        com.badlogic.gdx.v.a.b.f background = com.badlogic.gdx.x.l.b();
        background.a(com.badlogic.gdx.graphics.b_2.e);
        a(background);

        background.ae().M = .75f;

        d();
    }

    private void d() {
        NinePatch boxDrawable = new NinePatch(com.badlogic.gdx.x.l.a("gfx/dialog_box.png"), 60, 60, 60, 60);
        com.badlogic.gdx.v.a.b.f dialogBox = new com.badlogic.gdx.v.a.b.f(boxDrawable);
        a(dialogBox);
        dialogBox.a(430f, 482f);
        dialogBox.a(s_() / 2, j() / 2 + 30, 1);

        com.badlogic.gdx.v.a.b.f tabBg = com.badlogic.gdx.x.l.b("gfx/tab_bg.png");
        tabBg.a(286f, 75f);
        tabBg.a(dialogBox.U() + dialogBox.s_() / 2, dialogBox.V() + dialogBox.j(), 1);
        tabBg.d(0f, -8f);
        a(tabBg);

        com.badlogic.gdx.v.a.b.i l = com.badlogic.gdx.x.h.b("Rate us");
        l.b(.8f);
        l.a(tabBg.U() + tabBg.s_() / 2, tabBg.V() + tabBg.j() / 2 + 7, 1);
        l.c(1);
        a(l);

        com.badlogic.gdx.v.a.b.f textRate = com.badlogic.gdx.x.l.b("gfx/txt_rate.png");
        a(textRate);
        textRate.a(dialogBox.U() + dialogBox.s_() / 2, dialogBox.V() + dialogBox.j() / 2 + 40, 1);

        com.badlogic.gdx.v.a.b.f buttonClose = com.badlogic.gdx.x.l.b("gfx/button_cancel.png");
        a(buttonClose);
        buttonClose.a(dialogBox.U() + dialogBox.s_(), dialogBox.V() + dialogBox.j(), 1);
        buttonClose.d(-20f, -20f);
        buttonClose.a(new com.badlogic.gdx.touch.ClickHandler(new com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2>() {
            @Override
            public void a(com.badlogic.gdx.v.a.b_2 actor) {
                RateDialog.this.l_();
            }
        }));

        //button
        NinePatch yellowBtn = new NinePatch(com.badlogic.gdx.x.l.a("gfx/yellowBtn.png"), 30, 30, 30, 30);
        com.badlogic.gdx.v.a.b.f buttonRate = new com.badlogic.gdx.v.a.b.f(yellowBtn);
        buttonRate.a(280f, 80f);
        buttonRate.a(dialogBox.U() + dialogBox.s_() / 2, dialogBox.V() + 42, 4);
        a(buttonRate);

        com.badlogic.gdx.v.a.b.i yellowLabel = com.badlogic.gdx.x.h.a("Rate");
        yellowLabel.g(1);
        yellowLabel.c(1);
        yellowLabel.b(1.4f);
        yellowLabel.a(buttonRate.U() + buttonRate.s_() / 2, buttonRate.V() + buttonRate.j() / 2 + 10, 1);
        yellowLabel.a(com.badlogic.gdx.graphics.b_2.w);
        a(yellowLabel);

        buttonRate.a(new com.badlogic.gdx.touch.ClickHandler(new com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2>() {
            @Override
            public void a(com.badlogic.gdx.v.a.b_2 actor) {
                com.badlogic.gdx.e.d_2.a().e();

                com.badlogic.gdx.ui.GameDataManager.getSaveData().isRated = true;
                com.badlogic.gdx.ui.GameDataManager.save();
                RateDialog.this.hide();
            }
        }));
    }

    @Override
    public boolean l_() {
        final boolean ret = super.l_();
        if (a != null) {
            a.a();
        }
        return ret;
    }

    @Override
    protected void onHide() {
        l_();
    }

    @Override
    protected void onShow() {
    }
}
