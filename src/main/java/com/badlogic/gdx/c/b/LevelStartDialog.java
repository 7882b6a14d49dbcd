/*
 * Builds a modal panel: a backdrop, a nine-patch box with a header tab showing the current level
 * number, an inner text box with a content image, a group of start controls and a round close
 * button. Each child's placement is worked out from the box or from a sibling, so they follow the
 * box if it moves. A click anywhere in the button group opens a new GameLayer. Depending on a
 * check, it does so straight away or only after a "startLevel" request reports true, and
 * GameState.j records which path was taken. The close button and onHide both end in l_().
 */
package com.badlogic.gdx.c.b;

import com.badlogic.gdx.graphics.g2d.NinePatch;

/** The dialog before a later level: its buttons start the level (after a video where videos are on); its close button closes it. */
public class LevelStartDialog extends com.badlogic.gdx.game.ToggleDialog {
    static final int[] b_6 = new int[]{50, 20, 25, 20};

    boolean a = false;

    public LevelStartDialog() {
        com.badlogic.gdx.v.a.b.f background = com.badlogic.gdx.x.l.b();
        background.a(com.badlogic.gdx.graphics.b_2.e);
        a(background);

        background.ae().M = .75f;

        // The 60-pixel insets on all four sides keep the image's border unscaled while its middle
        // stretches to the 530 by 570 size set below.
        NinePatch boxDrawable = new NinePatch(com.badlogic.gdx.x.l.a("gfx/dialog_box.png"), 60, 60, 60, 60);
        com.badlogic.gdx.v.a.b.f dialogBox = new com.badlogic.gdx.v.a.b.f(boxDrawable);
        a(dialogBox);
        dialogBox.a(530f, 570f);
        dialogBox.a(s_() / 2, j() / 2, 1);

        com.badlogic.gdx.v.a.b.f tabBg = com.badlogic.gdx.x.l.b("gfx/tab_bg.png");
        a(tabBg);
        tabBg.a(384f, 86f);
        tabBg.a(dialogBox.U() + dialogBox.s_() / 2, dialogBox.V() + dialogBox.j() - 8, 1);


        // The smaller 25-pixel insets suit this 440 by 330 inner box.
        NinePatch textBoxDrawable = new NinePatch(com.badlogic.gdx.x.l.a("gfx/txt_box.png"), 25, 25, 25, 25);
        com.badlogic.gdx.v.a.b.f textBox = new com.badlogic.gdx.v.a.b.f(textBoxDrawable);
        a(textBox);
        textBox.a(440f, 330f);
        textBox.a(dialogBox.U() + dialogBox.s_() / 2, dialogBox.V() + dialogBox.j() / 2, 1);
        textBox.d(0f, 50f);

        com.badlogic.gdx.v.a.b.f content = com.badlogic.gdx.x.l.b("gfx/level_select/bg_content.png");
        content.a(textBox.U() + textBox.s_() / 2, textBox.V() + textBox.j() / 2 + 5, 1);
        a(content);

        //buttons
        com.badlogic.gdx.v.a.e_2 buttonGroup = new com.badlogic.gdx.v.a.e_2();
        a((com.badlogic.gdx.v.a.b_2) buttonGroup);
        com.badlogic.gdx.v.a.b.f buttonStart = com.badlogic.gdx.x.l.b("gfx/level_select/btn_start.png");
        buttonGroup.a(buttonStart);
        // The ads image is placed from the start button and the Upgrade label from the ads image,
        // so moving the start button moves both.
        buttonStart.a(dialogBox.U() + dialogBox.s_() / 2, dialogBox.V() + 40, 4);

        com.badlogic.gdx.v.a.b.f buttonAds = com.badlogic.gdx.x.l.b("gfx/level_select/ty-ads.png");
        buttonGroup.a(buttonAds);
        buttonAds.a(buttonStart.U() + 90, buttonStart.V() + buttonStart.j() / 2 + 15, 1);

        com.badlogic.gdx.v.a.b.i nameLabel = com.badlogic.gdx.x.h.a("Upgrade");
        nameLabel.b(1.5f);
        nameLabel.c(1);
        nameLabel.a(buttonAds.U() + 200, buttonAds.V() + buttonAds.j() / 2, 1);
        buttonGroup.a(nameLabel);

        // GameState.c is read once, at construction, so the label shows the level as it was when
        // the dialog was built, not when it is shown.
        com.badlogic.gdx.v.a.b.i l = com.badlogic.gdx.x.h.b(com.badlogic.gdx.x.j.a("Level %d", new Object[]{com.badlogic.gdx.core.GameState.c}));
        a(l);
        l.b(.8f);

        l.a(tabBg.U() + tabBg.s_() / 2, tabBg.V() + tabBg.j() / 2 + 7, 1);
        l.c(1);



        // circle close button
        com.badlogic.gdx.v.a.b.f closeButton = com.badlogic.gdx.x.l.b("gfx/button_cancel.png");
        a(closeButton);
        closeButton.a(56f, 56f);
        closeButton.a(dialogBox.U() + dialogBox.s_(), dialogBox.V() + dialogBox.j(), 1);
        closeButton.d(-18f, -18f);
        closeButton.a(new com.badlogic.gdx.touch.ClickHandler(new com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2>() {
            @Override
            public void a(com.badlogic.gdx.v.a.b_2 actor) {
                LevelStartDialog.this.l_();
            }
        }));


        // The handler sits on the whole group, so the start image, the ads image and the label all
        // trigger the same action.
        buttonGroup.a(new com.badlogic.gdx.touch.ClickHandler(new com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2>() {
            @Override
            public void a(com.badlogic.gdx.v.a.b_2 actor) {
                if (com.badlogic.gdx.e.d_2.b()) {
                    com.badlogic.gdx.e.d_2.a("startLevel", new com.badlogic.gdx.f.b_2<Boolean>() {
                        @Override
                        public void a(Boolean result) {
                            // A null or false result opens nothing and leaves the dialog up; the
                            // null check also avoids unboxing a null Boolean.
                            if (result != null && result) {
                                com.badlogic.gdx.core.GameState.j = true;
                                com.badlogic.gdx.ui.PopupManager.showModal(new com.badlogic.gdx.game.GameLayer());
                            }
                        }
                    });
                } else {
                    // Setting j to false here stops a true value left by an earlier start from
                    // carrying over.
                    com.badlogic.gdx.core.GameState.j = false;
                    com.badlogic.gdx.ui.PopupManager.showModal(new com.badlogic.gdx.game.GameLayer());
                }
            }
        }));
    }


    @Override
    protected void onHide() {
        l_();
    }

    @Override
    protected void onShow() {
    }
}
