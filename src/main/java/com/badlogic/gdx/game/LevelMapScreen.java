/*
 * Builds a level-select map split into six pages of twenty level buttons each, covering levels 1
 * to 120, with an overlay of buttons that open dialogs. setup runs the order the code depends on:
 * it checks the task timer, builds all pages, chooses the starting page from
 * GameStats.selectedLevel, and wraps that page in a ScrollPane. It then adds the page background,
 * the level buttons and the page arrows, and finally the overlay. switchPage repeats most of that
 * chain for a neighbouring page and builds its buttons only on the first visit. The panelOpen and
 * chestOpen flags, set by the overlay callbacks, decide what isRemovable closes when the screen is
 * asked to leave.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.dialogs.ShopDialog;
import com.badlogic.gdx.c.b.WheelDialog;
import com.badlogic.gdx.callback.Callback;
import com.badlogic.gdx.dialogs.LifeDialog;
import com.badlogic.gdx.dialogs.TaskDialog;
import com.badlogic.gdx.dialogs.VitalityWidget;
import com.badlogic.gdx.ui.GameDataManager;
import com.badlogic.gdx.ui.GameStats;
import com.badlogic.gdx.ui.PopupManager;
import com.badlogic.gdx.math.o;
import com.badlogic.gdx.ui.SoundManager;
import com.badlogic.gdx.v.a.b.i;
import com.badlogic.gdx.x.j;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

public class LevelMapScreen extends GameGroup {
    private com.badlogic.gdx.v.a.e_2 overlayGroup;
    /**
     * Set by buildPages and switchPage to pages[currentPageIndex]; buildLevelButtons and
     * buildPageArrows add their actors to whatever page this holds at that moment.
     */
    com.badlogic.gdx.v.a.e_2 currentPage;
    ShopDialog taskPanel;
    private VitalityWidget spinButton;
    private TaskDialog taskDialog;
    /**
     * Its visibility always comes from hasUnclaimedReward, set when the overlay is built and again
     * whenever one of the overlay's dialogs reports back.
     */
    private com.badlogic.gdx.v.a.b.f taskRedDot;
    /**
     * panelOpen and chestOpen record which overlay panel was last opened, so that isRemovable can
     * close that panel instead of leaving the screen.
     */
    private boolean panelOpen = false;
    private boolean chestOpen = false;
    com.badlogic.gdx.c.b.BonusPanel bonusPanel;
    LifeDialog chestPanel;
    /**
     * pages and pageVisited are parallel arrays indexed by currentPageIndex (0 to 5); a 1 in
     * pageVisited means that page already holds its level buttons and arrows.
     */
    private com.badlogic.gdx.v.a.e_2[] pages = new com.badlogic.gdx.v.a.e_2[6];
    private int[] pageVisited = {0, 0, 0, 0, 0, 0};
    private int currentPageIndex = 0;
    ScrollPane pageTransition;
    com.badlogic.gdx.v.a.b.f currentMarker;
    com.badlogic.gdx.v.a.e_2 offsetGroup = new com.badlogic.gdx.v.a.e_2();
    float levelWidth;
    /**
     * Set true by setup just before the first animatePage call and cleared by animatePage, so only
     * the first page shown is treated as an entry.
     */
    private boolean firstEntry = false;
    // Positions of the 20 level buttons on a page, in 720px-high map coordinates
    private final o[] levelPositions = new o[]{
            new o(166.0f, 300.0f),
            new o(290.0f, 260.0f),
            new o(452.0f, 262.0f),
            new o(574.0f, 318.0f),
            new o(689.0f, 375.0f),
            new o(828.0f, 398.0f),
            new o(992.0f, 417.0f),
            new o(1140.0f, 408.0f),
            new o(1285.0f, 375.0f),
            new o(1405.0f, 290.0f),
            new o(1530.0f, 235.0f),
            new o(1687.0f, 255.0f),
            new o(1812.0f, 310.0f),
            new o(1930.0f, 360.0f),
            new o(2058.0f, 395.0f),
            new o(2218.0f, 415.0f),
            new o(2375.0f, 410.0f),
            new o(2516.0f, 375.0f),
            new o(2657.0f, 290.0f),
            new o(2785.0f, 260.0f)
    };
    // Coordinate pairs of a map path; not used by this screen
    private static final float[] mapPathPoints = new float[]{130.0f, 153.0f, 180.0f, 256.0f, 133.0f, 353.0f, 222.0f, 410.0f, 343.0f, 423.0f, 463.0f, 401.0f, 503.0f, 302.0f, 477.0f, 200.0f, 551.0f, 122.0f, 683.0f, 88.0f, 818.0f, 137.0f, 870.0f, 209.0f, 854.0f, 312.0f, 925.0f, 393.0f, 1040.0f, 419.0f, 1156.0f, 401.0f, 1240.0f, 328.0f, 1213.0f, 228.0f, 1204.0f, 126.0f, 1365.0f, 98.0f, 1526.0f, 114.0f, 1656.0f, 186.0f, 1583.0f, 266.0f, 1560.0f, 363.0f, 1687.0f, 408.0f, 1820.0f, 404.0f, 1936.0f, 354.0f, 1883.0f, 271.0f, 1868.0f, 163.0f, 1999.0f, 101.0f, 2174.0f, 98.0f, 2305.0f, 130.0f, 2410.0f, 223.0f, 2363.0f, 345.0f, 2504.0f, 403.0f, 2655.0f, 402.0f, 2790.0f, 338.0f, 2756.0f, 232.0f, 2733.0f, 134.0f, 2903.0f, 106.0f, 3092.0f, 140.0f, 3207.0f, 174.0f, 3312.0f, 232.0f, 3374.0f, 317.0f, 3445.0f, 409.0f, 3578.0f, 421.0f, 3708.0f, 346.0f, 3646.0f, 253.0f, 3505.0f, 241.0f, 3557.0f, 144.0f, 3698.0f, 127.0f, 3839.0f, 148.0f, 3970.0f, 205.0f, 3914.0f, 305.0f, 3980.0f, 388.0f, 4115.0f, 410.0f, 4248.0f, 393.0f, 4315.0f, 315.0f, 4305.0f, 231.0f, 4397.0f, 163.0f, 4528.0f, 164.0f, 4661.0f, 180.0f, 4783.0f, 187.0f, 4862.0f, 250.0f, 4846.0f, 358.0f, 4917.0f, 427.0f, 5039.0f, 425.0f, 5125.0f, 377.0f, 5140.0f, 286.0f, 5175.0f, 194.0f, 5303.0f, 162.0f, 5439.0f, 166.0f, 5551.0f, 207.0f, 5593.0f, 297.0f, 5586.0f, 396.0f, 5693.0f, 437.0f, 5810.0f, 433.0f, 5911.0f, 399.0f, 5956.0f, 307.0f, 5923.0f, 204.0f, 6095.0f, 144.0f, 6234.0f, 169.0f, 6309.0f, 252.0f, 6280.0f, 352.0f, 6367.0f, 413.0f, 6473.0f, 435.0f, 6576.0f, 404.0f, 6644.0f, 318.0f, 6626.0f, 219.0f, 6697.0f, 124.0f, 6845.0f, 117.0f, 6981.0f, 152.0f, 7072.0f, 232.0f, 7022.0f, 330.0f, 7089.0f, 405.0f, 7206.0f, 414.0f, 7325.0f, 381.0f, 7367.0f, 288.0f, 7318.0f, 198.0f, 7438.0f, 115.0f};

    public LevelMapScreen() {
    }

    /**
     * Static accessors that return currentPage and pageTransition for code that has a screen
     * reference but not direct field access.
     */
    static com.badlogic.gdx.v.a.e_2 access$3200(LevelMapScreen screen) {
        return screen.currentPage;
    }

    static ScrollPane access$3400(LevelMapScreen screen) {
        return screen.pageTransition;
    }

    /**
     * Creates all six pages up front, each hidden, with its background image and top image loaded
     * from the numbered map files, then picks and shows the starting page.
     */
    private void buildPages() {
        for (int i = 0; i < this.pages.length; ++i) {
            com.badlogic.gdx.v.a.e_2 page = new com.badlogic.gdx.v.a.e_2();
            a((com.badlogic.gdx.v.a.b_2) page);
            // The last page reuses the artwork of the first one
            int imageIndex = i == this.pages.length - 1 ? 1 : i + 1;
            com.badlogic.gdx.v.a.b.f bg = com.badlogic.gdx.x.l.b(j.a("xpic/map_0%d.jpg", new Object[]{imageIndex}));
            // On screens whose ratio is below 16:9 the images are scaled by getScale so they match
            // the scaled button positions.
            if (this.isNarrowScreen()) {
                bg.a(bg.s_() * this.getScale(), bg.j() * this.getScale());
            }
            bg.c(0.0f, 0.0f);
            page.a(bg);
            com.badlogic.gdx.v.a.b.f top = com.badlogic.gdx.x.l.b(j.a("xpic/map_0%d_top.png", new Object[]{imageIndex}));
            if (this.isNarrowScreen()) {
                top.a(top.s_() * this.getScale(), top.j() * this.getScale());
            }
            // The top image is placed at y = bg.j(), so it sits directly above the background
            // within the same page.
            top.c(0.0f, bg.j());
            page.a(top);
            // The page is sized to the background's s_() and this screen's j(), which is the size
            // animatePage later uses for the scroll start.
            page.a(bg.s_(), this.j());
            page.a_(false);
            this.pages[i] = page;
        }
        // After finishing the last level of a page, continue on the next page
        if (GameStats.selectedLevel % 20 == 0 && GameDataManager.getSaveData().getLevelRecords().size() == GameStats.selectedLevel) {
            GameStats.selectedLevel = GameDataManager.getSaveData().getLevelRecords().size() + 1;
        }
        // Integer division maps levels to pages: level 1 to 20 gives 0, level 21 gives 1, level
        // 120 gives 5. Level 0 gives (0-1)/20 = 0, because Java truncates toward zero.
        this.currentPageIndex = (GameStats.selectedLevel - 1) / 20;
        // Without this clamp, a selected level above 120 would index past the six pages.
        if (this.currentPageIndex > 5) {
            this.currentPageIndex = 5;
        }
        this.currentPage = this.pages[this.currentPageIndex];
        // The starting page is marked as visited here, so switchPage will not add a second set of
        // buttons to it after setup has built them.
        this.pageVisited[this.currentPageIndex] = 1;
        this.currentPage.a_(true);
    }

    /**
     * 1.7777778 is 16/9.
     */
    private boolean isNarrowScreen() {
        return this.s_() / this.j() < 1.7777778f;
    }

    /**
     * Adds offsetGroup to the screen again on each call and puts a background image chosen by page
     * into it. The image index follows the same mapping as buildPages, so page 5 reuses image 1.
     */
    private void buildBackground() {
        this.offsetGroup.an();
        this.a((com.badlogic.gdx.v.a.b_2) this.offsetGroup);
        int imageIndex = this.currentPageIndex == 5 ? 1 : this.currentPageIndex + 1;
        com.badlogic.gdx.v.a.b.f staticBg = com.badlogic.gdx.x.l.b(j.a("xpic/map_offest%d.jpg", new Object[]{imageIndex}));
        if (this.isNarrowScreen()) {
            staticBg.a(staticBg.s_() * this.getScale(), staticBg.j() * this.getScale());
        }
        staticBg.a(0.0f, this.j(), 10);
        this.offsetGroup.a(staticBg);
        this.offsetGroup.b(0);
        // levelWidth is taken from the most recently loaded background, so it changes on every
        // page switch.
        this.levelWidth = staticBg.s_();
        staticBg.a(new E2Closure(this));
    }

    /**
     * Adds the twenty buttons of the current page and places the current-level marker on the
     * button matching GameStats.selectedLevel, if that level is on this page.
     */
    private void buildLevelButtons() {
        int currentLevel = GameStats.selectedLevel;
        // The next playable level is one past the number of saved records. With 7 records it is 8,
        // and it is capped at 120.
        int maxUnlocked = GameDataManager.getSaveData().getLevelRecords().size() + 1;
        if (maxUnlocked > 120) {
            maxUnlocked = 120;
        }
        if (currentLevel > 120) {
            currentLevel = 120;
        }
        // currentLevel is clamped to 0..120; a 0 matches no button, because levelIndex starts at
        // 1.
        if (currentLevel < 0) {
            currentLevel = 0;
        }
        for (int i = 1; i < 21; ++i) {
            // On page 2 (index 2), i = 1..20 gives levels 41..60, placed at levelPositions[0..19]
            // scaled by getScale.
            int levelIndex = this.currentPageIndex * 20 + i;
            com.badlogic.gdx.v.a.e_2 button = this.createLevelButton(levelIndex);
            button.a(this.levelPositions[i - 1].x * this.getScale(), this.levelPositions[i - 1].y * this.getScale(), 1);
            this.currentPage.a((com.badlogic.gdx.v.a.b_2) button);
            // Only the button for currentLevel gets the marker; every other iteration stops after
            // adding its button.
            if (levelIndex != currentLevel) continue;
            this.currentMarker = com.badlogic.gdx.x.l.b("gfx/map/zhu-guanka-dangqian.png");
            com.badlogic.gdx.x.l.b(this.currentMarker);
            this.currentPage.a(this.currentMarker);
            this.currentMarker.a(button.U() + button.s_() / 2.0f, button.V() + button.j() - 15.0f, 4);
            // When newer progress exists, e.g. currentLevel 5 with 5 records (maxUnlocked 6),
            // selectedLevel moves to 6. The marker then waits one second and moves to
            // levelPositions[5], the sixth button, over 0.4 seconds.
            if (maxUnlocked > currentLevel) {
                GameStats.selectedLevel = maxUnlocked;
                // Move the marker on to the next level button
                this.currentMarker.a(Actions.a(new E2Closure10(this), Actions.c(1.0f), Actions.a(this.levelPositions[i].x * this.getScale(), this.levelPositions[i].y * this.getScale() + button.j() - 15.0f, 4, 0.4f), new E2Closure11(this, maxUnlocked)));
                continue;
            }
            // Otherwise the marker stays put and bobs: the offsets (0, 20) and (0, -20) cancel
            // out, so each 3-second cycle returns it to where it started.
            this.a(com.badlogic.gdx.x.l.a(new E2Closure12(this)));
            this.currentMarker.a(Actions.a(-1, Actions.a(Actions.b(0.0f, 20.0f, 1.5f), Actions.b(0.0f, -20.0f, 1.5f))));
        }
    }

    /**
     * Wraps currentPage in a new ScrollPane added to the screen and sets the horizontal start
     * position of the page.
     */
    private void animatePage(boolean forward2) {
        this.pageTransition = null;
        this.pageTransition = new ScrollPane(this.currentPage);
        this.a((com.badlogic.gdx.v.a.b_2) this.pageTransition);
        this.pageTransition.a(this.s_(), this.j());
        this.pageTransition.c(true);
        this.pageTransition.c(false, false);
        this.pageTransition.b(false, true);
        this.pageTransition.y_();
        // Going back (or entering) starts scrolled to the page's right end
        float startX = !forward2 && !this.firstEntry ? this.currentPage.s_() - this.s_() : 0.0f;
        this.firstEntry = false;
        this.pageTransition.o(startX);
        this.pageTransition.r();
    }

    /**
     * Scales the 720-unit map coordinates to this screen. For example, a j() of 1080 gives 1.5, so
     * the position (166, 300) becomes (249, 450).
     */
    private float getScale() {
        return this.j() / 720.0f;
    }

    /**
     * Adds arrows only where a neighbour exists: page 0 gets no left arrow and page 5 gets no
     * right arrow, which keeps switchPage inside 0..5.
     */
    private void buildPageArrows() {
        com.badlogic.gdx.v.a.b.f arrow = com.badlogic.gdx.x.l.b("gfx/map/zhu-changjinganniu.png");
        // The left arrow sits 20 units in from the left edge, halfway up, and calls
        // switchPage(false) when clicked.
        if (this.currentPageIndex > 0) {
            arrow.a(arrow.s_() / 2.0f + 20.0f, this.j() / 2.0f, 1);
            this.currentPage.a(arrow);
            arrow.a(new com.badlogic.gdx.touch.ClickHandler(new com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2>() {
                @Override
                public void a(com.badlogic.gdx.v.a.b_2 actor) {
                    LevelMapScreen.this.switchPage(false);
                }
            }));
            arrow.a(Actions.a(-1, Actions.a(Actions.b(15.0f, 0.0f, 1.0f), Actions.b(-15.0f, 0.0f, 1.0f))));
        }
        // The right arrow uses the same image 20 units in from the page's right end. Its wobble
        // starts with -15 instead of +15.
        if (this.currentPageIndex < this.pages.length - 1) {
            arrow = com.badlogic.gdx.x.l.b("gfx/map/zhu-changjinganniu.png");
            arrow.a(this.currentPage.s_() - arrow.s_() / 2.0f - 20.0f, this.j() / 2.0f, 1);
            this.currentPage.a(arrow);
            arrow.g(1);
            arrow.l(-1.0f);
            arrow.a(new com.badlogic.gdx.touch.ClickHandler(new com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2>() {
                @Override
                public void a(com.badlogic.gdx.v.a.b_2 actor) {
                    LevelMapScreen.this.switchPage(true);
                }
            }));
            arrow.a(Actions.a(-1, Actions.a(Actions.b(-15.0f, 0.0f, 1.0f), Actions.b(15.0f, 0.0f, 1.0f))));
        }
    }

    /**
     * Returns true as soon as any entry in either ProgressManager map has its first flag set and
     * its second clear (e && !f, or f && !g). It returns false when both maps have no such entry
     * or are empty.
     */
    private boolean hasUnclaimedReward() {
        for (com.badlogic.gdx.j.l t : com.badlogic.gdx.game.model.ProgressManager.a().c.values()) {
            boolean bl = false;
            if (t.e && !t.f) {
                bl = true;
            }
            if (!bl) continue;
            return true;
        }
        for (com.badlogic.gdx.j.a_2 data : com.badlogic.gdx.game.model.ProgressManager.a().e.values()) {
            boolean bl = false;
            if (data.f && !data.g) {
                bl = true;
            }
            if (!bl) continue;
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the overlay from scratch: the old overlayGroup is passed to an(), and a new group
     * is created and added after everything else on the screen. Each click callback only creates
     * or shows a dialog and updates the shared flags or the red dot.
     */
    private void buildUi() {
        // overlayGroup must already be non-null here; initScreen creates an empty group before the
        // first call for this reason.
        this.overlayGroup.an();
        this.overlayGroup = new com.badlogic.gdx.v.a.e_2();
        this.a((com.badlogic.gdx.v.a.b_2) this.overlayGroup);
        com.badlogic.gdx.dialogs.WorldSelectItem worldItem = new com.badlogic.gdx.dialogs.WorldSelectItem();
        worldItem.c = new com.badlogic.gdx.f.b_2<com.badlogic.gdx.dialogs.WorldSelectItem>() {
            @Override
            public void a(com.badlogic.gdx.dialogs.WorldSelectItem actor) {
                LevelMapScreen.this.panelOpen = true;
            }
        };
        worldItem.a();
        this.overlayGroup.a((com.badlogic.gdx.v.a.b_2) worldItem);
        worldItem.a(20.0f, this.j() - 30.0f, 10);

        this.spinButton = new VitalityWidget();
        this.spinButton.listener = new Callback<VitalityWidget>() {
            @Override
            public void call(VitalityWidget actor) {
                LevelMapScreen.this.chestPanel.show();
                LevelMapScreen.this.chestOpen = true;
            }
        };
        this.overlayGroup.a((com.badlogic.gdx.v.a.b_2) this.spinButton);
        // The top row is laid out as a chain. The spin button sits 40 units right of the world
        // item. The gear button sits 50 units from the right edge. The turntable, task icon and
        // profile button are each placed relative to the item before them, so moving one shifts
        // the others.
        this.spinButton.a(worldItem.U() + worldItem.s_() + 40.0f, this.j() - 30.0f, 10);
        com.badlogic.gdx.v.a.b.f gearImg = com.badlogic.gdx.x.l.b("gfx/world_select/button_shop.png");
        com.badlogic.gdx.v.a.e_2 gearButton = new com.badlogic.gdx.v.a.e_2();
        this.overlayGroup.a((com.badlogic.gdx.v.a.b_2) gearButton);
        gearButton.a(gearImg);
        // The gear group is sized from the image before the image shrinks to 0.8, so the clickable
        // group keeps the full-size bounds.
        gearButton.a(gearImg.s_(), gearImg.j());
        gearImg.a(gearImg.s_() * 0.8f, gearImg.j() * 0.8f);
        gearButton.a(this.s_() - 50.0f, worldItem.V() + worldItem.j() / 2.0f, 1);
        gearButton.g(1);
        com.badlogic.gdx.v.a.b.f turntableImg = com.badlogic.gdx.x.l.b("gfx/dial/turn_icon.png");
        this.overlayGroup.a(turntableImg);
        turntableImg.a(turntableImg.s_() * 0.8f, turntableImg.j() * 0.8f);
        turntableImg.a(gearButton.U() - 30.0f + 10.0f, gearButton.V() + gearButton.j() / 2.0f - 10.0f, 16);
        turntableImg.a(new com.badlogic.gdx.touch.ClickHandler(new com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2>() {
            @Override
            public void a(com.badlogic.gdx.v.a.b_2 actor) {
                WheelDialog dialog = new WheelDialog();
                LevelMapScreen.this.a((com.badlogic.gdx.v.a.b_2) dialog);
                dialog.show5();
                // The listener is set after show5, and it refreshes the red dot when the wheel
                // dialog reports back.
                dialog.listener = new com.badlogic.gdx.f.b_2<WheelDialog>() {
                    @Override
                    public void a(WheelDialog actor) {
                        LevelMapScreen.this.taskRedDot.a_(LevelMapScreen.this.hasUnclaimedReward());
                    }
                };
            }
        }));
        com.badlogic.gdx.v.a.b.f taskImg = com.badlogic.gdx.x.l.b("gfx/task/honor_icon.png");
        this.overlayGroup.a(taskImg);
        taskImg.a(taskImg.s_() * 0.8f, taskImg.j() * 0.8f);
        taskImg.a(turntableImg.U() - 30.0f + 10.0f, gearButton.V() + gearButton.j() / 2.0f - 10.0f, 16);
        taskImg.a(new com.badlogic.gdx.touch.ClickHandler(new com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2>() {
            @Override
            public void a(com.badlogic.gdx.v.a.b_2 actor) {
                LevelMapScreen.this.taskDialog = new TaskDialog();
                LevelMapScreen.this.a((com.badlogic.gdx.v.a.b_2) LevelMapScreen.this.taskDialog);
                LevelMapScreen.this.taskDialog.show4();
                LevelMapScreen.this.taskDialog.listener = new Callback<TaskDialog>() {
                    @Override
                    public void call(TaskDialog actor) {
                        LevelMapScreen.this.taskRedDot.a_(LevelMapScreen.this.hasUnclaimedReward());
                    }
                };
            }
        }));
        this.taskRedDot = com.badlogic.gdx.x.l.b("gfx/task/red.png");
        this.overlayGroup.a(this.taskRedDot);
        this.taskRedDot.a(this.taskRedDot.s_() * 0.6f, this.taskRedDot.j() * 0.6f);
        // The red dot's corner is placed 12 units inside the top-right corner of the task icon's
        // bounds.
        this.taskRedDot.c(taskImg.U() + taskImg.s_() - 12.0f, taskImg.V() + taskImg.j() - 12.0f);
        this.taskRedDot.a_(this.hasUnclaimedReward());
        com.badlogic.gdx.c.b.BonusButton profile = new com.badlogic.gdx.c.b.BonusButton();
        profile.a = new com.badlogic.gdx.f.b_2<com.badlogic.gdx.c.b.BonusButton>() {
            @Override
            public void a(com.badlogic.gdx.c.b.BonusButton actor) {
                LevelMapScreen.this.taskRedDot.a_(LevelMapScreen.this.hasUnclaimedReward());
            }
        };
        this.overlayGroup.a((com.badlogic.gdx.v.a.b_2) profile);
        profile.a(taskImg.U() - 30.0f + 20.0f, gearButton.V() + gearButton.j() / 2.0f - 10.0f, 16);
        this.taskPanel = new ShopDialog();
        this.overlayGroup.a((com.badlogic.gdx.v.a.b_2) this.taskPanel);
        // The new ShopDialog is stored in a static field of WorldSelectItem, so each rebuild of
        // the overlay replaces the one that other code sees.
        com.badlogic.gdx.dialogs.WorldSelectItem.b_6 = this.taskPanel;
        this.taskPanel.closeListener = new com.badlogic.gdx.f.b_2<ShopDialog>() {
            @Override
            public void a(ShopDialog actor) {
                // Closing the shop clears panelOpen, so the next call to isRemovable falls through
                // to the chest check or the menu.
                LevelMapScreen.this.panelOpen = false;
                LevelMapScreen.this.taskRedDot.a_(LevelMapScreen.this.hasUnclaimedReward());
            }
        };
        gearImg.a(new com.badlogic.gdx.touch.ClickHandler(new com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2>() {
            @Override
            public void a(com.badlogic.gdx.v.a.b_2 actor) {
                LevelMapScreen.this.panelOpen = true;
                LevelMapScreen.this.taskPanel.show();
            }
        }));
        this.taskPanel.setParent(profile);
        this.chestPanel = new LifeDialog();
        this.chestPanel.listener = new Callback<LifeDialog>() {
            @Override
            public void call(LifeDialog actor) {
                LevelMapScreen.this.chestOpen = false;
                LevelMapScreen.this.taskRedDot.a_(LevelMapScreen.this.hasUnclaimedReward());
            }
        };
        this.overlayGroup.a((com.badlogic.gdx.v.a.b_2) this.chestPanel);
    }

    /**
     * Finishes setup after the map is built: it creates the first overlay and the bonus panel,
     * queues a closure on the screen, and then starts sound and game state.
     */
    private void initScreen() {
        this.overlayGroup = new com.badlogic.gdx.v.a.e_2();
        this.buildUi();
        this.bonusPanel = new com.badlogic.gdx.c.b.BonusPanel();
        this.a(com.badlogic.gdx.x.l.a(new E2Closure7(this)));
        SoundManager.a(com.badlogic.gdx.j.c_2.e);
        com.badlogic.gdx.core.GameState.b_4 = 900;
        com.badlogic.gdx.e.d_2.a().c();
    }

    /**
     * Hides the old page, then shows and scrolls the new one and adds its background. It builds
     * buttons and arrows only on the first visit. It calls buildUi last, so the overlay is added
     * after the page and background.
     */
    private void switchPage(boolean forward2) {
        this.currentPage.a_(false);
        int step = forward2 ? 1 : -1;
        int n = this.currentPageIndex;
        // The caller must keep the index within 0..5; the arrows from buildPageArrows only call
        // this toward an existing page.
        this.currentPageIndex = n + step;
        this.currentPage = this.pages[this.currentPageIndex];
        this.currentPage.a_(true);
        this.animatePage(forward2);
        this.buildBackground();
        // Level buttons and arrows are built only on the first visit of a page
        if (this.pageVisited[this.currentPageIndex] == 0) {
            this.buildLevelButtons();
            this.buildPageArrows();
            this.pageVisited[this.currentPageIndex] = 1;
        }
        this.buildUi();
    }

    /**
     * Builds one button: an image chosen by state, a number label, and a star image. Only a
     * completed level or exactly the next unlocked level gets the click handlers.
     */
    private com.badlogic.gdx.v.a.e_2 createLevelButton(int levelIndex) {
        int unlocked = GameDataManager.getSaveData().getLevelRecords().size() + 1;
        com.badlogic.gdx.v.a.e_2 group = new com.badlogic.gdx.v.a.e_2();
        int starCount = GameDataManager.getSaveData().getLevelStar(levelIndex);
        boolean completed = starCount > 0;
        // When the flag com.badlogic.gdx.j.c_2.a is set, every level counts as completed with one
        // star.
        if (com.badlogic.gdx.j.c_2.a && !completed) {
            completed = true;
            starCount = 1;
        }
        // Every tenth level (10, 20, …, 120) uses the second image set.
        boolean isBossLevel = levelIndex % 10 == 0;
        com.badlogic.gdx.v.a.b.f bg = completed || levelIndex == unlocked ? (isBossLevel ? com.badlogic.gdx.x.l.b("gfx/map/zhu-guanka2.png") : com.badlogic.gdx.x.l.b("gfx/map/zhu-guanka1.png")) : (isBossLevel ? com.badlogic.gdx.x.l.b("gfx/map/zhu-guanka-lock2.png") : com.badlogic.gdx.x.l.b("gfx/map/zhu-guankalock1.png"));
        // For example, with 7 records, levels with stars and level 8 get the click handlers and
        // the level index as their object, while level 9 without stars gets the locked image and
        // no handlers.
        if (completed || levelIndex == unlocked) {
            bg.a((Object) levelIndex);
            bg.a(new E2Closure8(this));
            bg.a(new com.badlogic.gdx.touch.ClickHandler(new com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2>() {
                @Override
                public void a(com.badlogic.gdx.v.a.b_2 actor) {
                }
            }));
        }
        group.a(bg);
        group.a(bg.s_(), bg.j());
        i label = com.badlogic.gdx.x.h.b(String.valueOf(levelIndex));
        group.a(label);
        label.c(1);
        label.a(group.s_() / 2.0f, group.j() / 2.0f + 20.0f, 1);
        label.b(0.6f);
        // The star image name comes from starCount, so a level with no stars loads star_0.png.
        com.badlogic.gdx.v.a.b.f star = com.badlogic.gdx.x.l.b(j.a("gfx/map/star_%d.png", new Object[]{starCount}));
        group.a(star);
        star.c(bg.U() + 8.0f, bg.V() + 8.0f);
        return group;
    }

    /**
     * Records the chosen level, then decides between the vitality dialog, the direct start of a
     * GameLayer, and a LevelStartDialog.
     */
    protected void onLevelSelected(int levelIndex) {
        GameStats.selectedStage = levelIndex;
        com.badlogic.gdx.core.GameState.h = this.spinButton.hasFreeVit();
        // Out of vitality: offer the vitality dialog instead of starting the level
        if (!this.spinButton.hasFreeVit() && GameDataManager.getSaveData().getRecordInt("VIT_CUR_TIMES") < 1) {
            this.chestPanel.show();
            this.chestOpen = true;
            return;
        }
        // Levels below 6 always start directly. Higher levels show LevelStartDialog when any of
        // the three d_2 checks is true.
        if (levelIndex < 6) {
            PopupManager.showModal(new GameLayer());
        } else if (com.badlogic.gdx.e.d_2.p() || com.badlogic.gdx.e.d_2.a().a() || com.badlogic.gdx.e.d_2.a().d()) {
            com.badlogic.gdx.c.b.LevelStartDialog dialog = new com.badlogic.gdx.c.b.LevelStartDialog();
            this.a((com.badlogic.gdx.v.a.b_2) dialog);
            dialog.show();
        } else {
            PopupManager.showModal(new GameLayer());
        }
    }

    /**
     * The order matters. checkTaskTimer runs before the overlay so hasUnclaimedReward sees current
     * progress. buildPages sets currentPageIndex, which the background, buttons and arrows read.
     * firstEntry must be true before animatePage.
     */
    @Override
    public void setup() {
        SoundManager.f();
        this.checkTaskTimer();
        this.buildPages();
        this.firstEntry = true;
        this.animatePage(false);
        this.buildBackground();
        this.buildLevelButtons();
        this.buildPageArrows();
        this.initScreen();
    }

    /**
     * A missing TaskBeginTime record counts as timed out, as does a stored time for which k.a
     * returns false. The result is passed to ProgressManager before its b() call.
     */
    private void checkTaskTimer() {
        Long begin = GameDataManager.getSaveData().getRecordLong("TaskBeginTime");
        boolean timedOut = begin == null || !com.badlogic.gdx.x.k.a((long) begin);
        com.badlogic.gdx.game.model.ProgressManager.a().a(timedOut);
        com.badlogic.gdx.game.model.ProgressManager.a().b();
    }

    /**
     * Handles a request to leave in priority order: first the open shop panel, then the chest
     * panel, then a MenuScreen shown as a modal. It returns false on every path, so this screen
     * never reports itself as removable.
     */
    @Override
    protected boolean isRemovable() {
        if (this.panelOpen) {
            this.taskPanel.a_(false);
            this.panelOpen = false;
        } else if (this.chestOpen) {
            this.chestPanel.a_(false);
            this.chestOpen = false;
        } else {
            PopupManager.showModal(new MenuScreen());
        }
        return false;
    }
}
