/*
 * Builds a modal dialog with two tabs, tasks and achievements, whose rows are read from
 * ProgressManager and GameStats and stacked inside a scrollable Group. The constructor draws the
 * frame and the task tab first, and switchTab later rebuilds listContainer and scrollPane for
 * whichever tab is shown. Each row shows a reward icon and amount, a text, a progress bar with a
 * count, and a claim button. Static accessors pass clicks to claimReward, updateRowState and
 * switchTab. Those methods find the row's actors by the per-index names given at build time and
 * switch their visibility. For free-life rewards they also update a timed record in the save data.
 */
package com.badlogic.gdx.dialogs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.callback.Callback;
import com.badlogic.gdx.game.LevelMapScreen;
import com.badlogic.gdx.game.ToggleDialog;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.gameutil.HudFactory;
import com.badlogic.gdx.gameutil.StringUtil;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.listener.CallbackClickListener;
import com.badlogic.gdx.j.a_2;
import com.lanrario.g.prrb.data.ItemType;
import com.badlogic.gdx.game.model.ProgressManager;
import com.badlogic.gdx.j.l;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.ui.GameDataManager;
import com.badlogic.gdx.ui.GameStats;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TaskDialog extends ToggleDialog {
    private static final int[] ITEM_COUNTS;
    private static final ItemType[] ITEM_TYPES;
    Image background;
    private Map<Integer, Group> rows;
    Image taskHead;
    Image achievementHead;
    Image taskTabButton;
    Image achievementTabButton;
    public Callback<TaskDialog> listener;
    Group listContainer;
    private ScrollPane scrollPane;

    static {
        // The two arrays are filled together and both hold six entries aligned by index; index 4,
        // for example, pairs 3 with ItemType.Power.
        ITEM_COUNTS = new int[]{
                200, 60, 200, 200, 3, 2
        };
        ITEM_TYPES = (new ItemType[]{
                ItemType.Coins, ItemType.Life, ItemType.Coins, ItemType.Coins, ItemType.Power, ItemType.Unhidden
        });
    }

    /**
     * rows must exist before buildLayout runs, because buildLayout calls buildTaskList, which
     * stores every task row in this map.
     */
    public TaskDialog() {
        rows = new HashMap();
        buildLayout();
    }

    private void buildTaskList() {
        listContainer = new Group();
        addActor(listContainer);
        // The height is 128 per row plus 18 between rows; with 5 tasks it is 5*128 + 4*18 = 712.
        listContainer.setSize(836F, ((ProgressManager.getInstance().tasks.size() * 128) + (-1 + ProgressManager.getInstance().tasks.size()) * 18));
        // Aligns the container's left edge 40 units inside the frame and its top edge 45 units
        // below the frame's top.
        listContainer.setPosition(40F + background.getX(), (background.getY() + background.getHeight()) - 45F - listContainer.getHeight());

        // One row per entry in GameStats.taskIds; the loop index is the row's key, slot and name
        // suffix.
        for (int i = 0; i < GameStats.taskIds.length; i++)
            buildTaskRow(i);

        // Runs only after every row exists, since reordering compares the y of each row in rows.
        layoutRows();
        scrollPane = new ScrollPane(listContainer);
        addActor(scrollPane);
        // The viewport is 60 narrower and 80 shorter than the frame; for the 906x572 frame that is
        // 846x492, with an offset of 35,40 from the frame's corner.
        scrollPane.setSize(-60F + background.getWidth(), -80F + background.getHeight());
        scrollPane.setPosition(35F + background.getX(), 40F + background.getY());
        scrollPane.c(true);
        scrollPane.c(false, false);
        scrollPane.b(true, false);
        scrollPane.y_();
        scrollPane.p(0.0F);
        scrollPane.r();
    }

    private void buildAchievementList() {
        listContainer = new Group();
        addActor(listContainer);
        listContainer.setSize(836F, ((ProgressManager.getInstance().achievements.size() * 128) + (-1 + ProgressManager.getInstance().achievements.size()) * 18));
        listContainer.setPosition(40F + background.getX(), (background.getY() + background.getHeight()) - 45F - listContainer.getHeight());

        for (int i = 0; i < GameStats.achievementIds.length; i++) {
            int progressT = GameStats.achievementIds[i];
            // Achievement rows are added straight to listContainer, not to per-row Groups, and
            // they never go into rows, so no reordering applies to them.
            NinePatch bgFrame = new NinePatch(ActorUtil.getTexture("gfx/task/bg_content.png"), 125, 40, 35, 35);
            Image bg = new Image(bgFrame);
            listContainer.addActor(bg);
            bg.setSize(836F, 128F);
            // Alignment 10 is top-left, so the row's top edge sits at height - id*144; the slot
            // comes from the achievement id itself, not from i, so ids 0,1,2 give tops at height,
            // height-144 and height-288.
            bg.setPosition(0.0F, (float) listContainer.getHeight() - (float) (progressT * 144), 10);
            a_2 info = ProgressManager.getInstance().achievements.get(progressT);
            Image icon = ActorUtil.createImage(getIconPath(info.e));
            float scale = 0.4F;
            // Only Life icons use 0.6; every other type is drawn at 40 percent of its texture
            // size.
            if (info.e == ItemType.Life)
                scale = 0.6F;
            icon.setSize(icon.getWidth() * scale, icon.getHeight() * scale);
            // Alignment 1 centres the icon 65 units in from the row's left edge, halfway up the
            // row.
            icon.setPosition(65F + bg.getX(), (bg.getHeight() / 2.0F) + bg.getY(), 1);
            // Bomb and Power icons are nudged 5 left and 10 up, and Unhidden only 5 left.
            if (info.e == ItemType.Bomb || info.e == ItemType.Power)
                icon.moveBy(-5F, 10F);
            else if (info.e == ItemType.Unhidden)
                icon.moveBy(-5F, 0.0F);
            listContainer.addActor(icon);
            Label label = HudFactory.createSmallLabel(formatRewardText(info.e, progressT));
            label.setAlignment(1);
            label.setFontScale(0.8F);
            label.setColor(Color.o);
            // Centres the amount on the icon's bottom edge, so it overlaps the lower half of the
            // icon.
            label.setPosition((icon.getX() + (icon.getWidth() / 2.0F)), icon.getY(), 1);
            // updateRowState finds this label by its REWARD_NUM_TXT_ name to refresh the amount
            // after a claim.
            label.setName(StringUtil.format("REWARD_NUM_TXT_%d", new Object[]{Integer.valueOf(progressT)}));
            listContainer.addActor(label);
            Label progressText = HudFactory.createSmallLabel(info.i);
            progressText.setAlignment(1);
            progressText.setFontScale(1.0F);
            // The text is centred 320 units from the row's left edge, 35 above the middle; the
            // progress track below sits 30 under the middle.
            progressText.setPosition((float) 320 + bg.getX(), bg.getHeight() / 2.0F + bg.getY() + 35F, 1);
            listContainer.addActor(progressText);
            Image progressBg = ActorUtil.createImage("gfx/task/progress_bg.png");
            progressBg.setPosition((float) 320 + bg.getX(), bg.getHeight() / 2.0F + bg.getY() - 30F, 1);
            listContainer.addActor(progressBg);
            NinePatch progressFrame = new NinePatch(ActorUtil.getTexture("gfx/task/progress.png"), 10, 10, 7, 7);
            Image progressBar = new Image(progressFrame);
            // The fill starts 5 units right of and 4 up from the track's corner, so it sits inside
            // the track's border.
            progressBar.setPosition(progressBg.getX() + 5F, progressBg.getY() + 4F);
            progressBar.g(8);
            // The bar stays hidden while info.c is zero or less; the clamp below would otherwise
            // still draw a 30-unit stub.
            progressBar.setVisible(info.c > 0);
            progressBar.setName(StringUtil.format("PROGRESS_NAME_%d", new Object[]{Integer.valueOf(progressT)}));
            // Bar width follows the progress ratio, clamped to [30, 335]
            float progressW = ((float) info.c / (float) info.d) * 335F;
            if (progressW < 30F)
                progressW = 30F;
            if (progressW >= 335F)
                progressW = 335F;
            progressBar.setSize(progressW, progressBar.getHeight());
            listContainer.addActor(progressBar);
            Label progressNum = HudFactory.createSmallLabel(formatProgress(info));
            progressNum.setAlignment(1);
            progressNum.setFontScale(0.8F);
            progressNum.setPosition(progressBg.getX() + progressBg.getWidth() / 2.0F, progressBg.getY() + progressBg.getHeight() / 2.0F, 1);
            progressNum.setName(StringUtil.format("PROGRESS_TXT_%d", new Object[]{Integer.valueOf(progressT)}));
            listContainer.addActor(progressNum);
            // There are three row states: info.g shows the check mark under a 20 percent dark
            // mask; info.f adds a green and a gray button plus a hidden check and mask, all named
            // for later toggling; otherwise only an unnamed gray button is shown.
            if (info.g) {
                Image imgYes = ActorUtil.createImage("gfx/map/Day-qiandao.png");
                imgYes.setPosition((bg.getX() + bg.getWidth()) - 120F, bg.getY() + bg.getHeight() / 2.0F, 1);
                listContainer.addActor(imgYes);
                Image black = ActorUtil.createBlankImage();
                black.setColor(Color.e);
                black.getColor().M = 0.2F;
                black.setSize(836F, 128F);
                black.setPosition(bg.getX(), bg.getY());
                listContainer.addActor(black);
            } else if (info.f) {
                Image btn1 = ActorUtil.createImage("gfx/task/claim_green.png");
                btn1.setPosition((bg.getX() + bg.getWidth()) - 120F, bg.getY() + bg.getHeight() / 2.0F, 1);
                Image btn2 = ActorUtil.createImage("gfx/task/claim_gray.png");
                btn2.setPosition((bg.getX() + bg.getWidth()) - 120F, bg.getY() + bg.getHeight() / 2.0F, 1);
                listContainer.addActor(btn1);
                listContainer.addActor(btn2);
                btn1.setName(StringUtil.format("GREEN_BTN_%d", new Object[]{Integer.valueOf(progressT)}));
                // The achievement id is kept as the button's user object so the click handler
                // knows which row to claim.
                btn1.setUserObject(Integer.valueOf(progressT));
                btn1.addListener(new MClosure(this));
                btn2.setName(StringUtil.format("GRAY_BTN_%d", new Object[]{Integer.valueOf(progressT)}));
                // The gray button, the check and the mask start hidden; updateRowState shows them
                // after a claim.
                btn2.setVisible(false);
                Image imgYes = ActorUtil.createImage("gfx/map/Day-qiandao.png");
                imgYes.setPosition((bg.getX() + bg.getWidth()) - 120F, bg.getY() + bg.getHeight() / 2.0F, 1);
                listContainer.addActor(imgYes);
                imgYes.setName(StringUtil.format("YES_BTN_%d", new Object[]{Integer.valueOf(progressT)}));
                imgYes.setVisible(false);
                Image black = ActorUtil.createBlankImage();
                black.setColor(Color.e);
                black.getColor().M = 0.2F;
                black.setSize(bg.getWidth(), bg.getHeight());
                black.setPosition(bg.getX(), bg.getY());
                black.setName(StringUtil.format("BLACK_MASK_%d", new Object[]{Integer.valueOf(progressT)}));
                listContainer.addActor(black);
                black.setVisible(false);
            } else {
                Image btn = ActorUtil.createImage("gfx/task/claim_gray.png");
                btn.setPosition((bg.getX() + bg.getWidth()) - 120F, bg.getY() + bg.getHeight() / 2.0F, 1);
                listContainer.addActor(btn);
            }
        }

        // The scroll pane is set up with the same size, position and calls as in buildTaskList.
        scrollPane = new ScrollPane(listContainer);
        addActor(scrollPane);
        scrollPane.setSize(-60F + background.getWidth(), -80F + background.getHeight());
        scrollPane.setPosition(35F + background.getX(), 40F + background.getY());
        scrollPane.c(true);
        scrollPane.c(false, false);
        scrollPane.b(true, false);
        scrollPane.y_();
        scrollPane.p(0.0F);
        scrollPane.r();
    }

    /**
     * Each task row is its own 836x128 Group, so layoutRows and shiftRowsAfter can move a whole
     * row with one moveBy.
     */
    private void buildTaskRow(int progressT) {
        NinePatch bgFrame = new NinePatch(ActorUtil.getTexture("gfx/task/bg_content.png"), 125, 40, 35, 35);
        Image bg = new Image(bgFrame);
        Group row = new Group();
        listContainer.addActor(row);
        row.setSize(836F, 128F);
        // Alignment 10 is top-left: row 2 in a 712-high container has its top at 424 and its
        // bottom at 296.
        row.setPosition(0.0F, (float) listContainer.getHeight() - (float) (progressT * 144), 10);
        bg.setSize(836F, 128F);
        row.addActor(bg);
        // put replaces any earlier Group under the same index, so rebuilding the task tab keeps
        // one entry per index.
        rows.put(Integer.valueOf(progressT), row);
        // The state is looked up by the id in GameStats.taskIds, while the row keeps the array
        // index.
        l curData = ProgressManager.getInstance().getTaskState(GameStats.taskIds[progressT]);
        if(curData == null)
        {
            Gdx.app.b("curData:::::::::::", "ISNULLLLLL");
        }
        Image icon = ActorUtil.createImage(getIconPath(curData.b_4));
        float scale = 0.4F;
        if (curData.b_4 == ItemType.Life)
            scale = 0.6F;
        icon.setSize(icon.getWidth() * scale, icon.getHeight() * scale);
        icon.setPosition(65F + bg.getX(), (bg.getHeight() / 2.0F) + bg.getY(), 1);
        if (curData.b_4 == ItemType.Bomb || curData.b_4 == ItemType.Power)
            icon.moveBy(-5F, 10F);
        else if (curData.b_4 == ItemType.Unhidden)
            icon.moveBy(-5F, 0.0F);
        row.addActor(icon);
        Label label = HudFactory.createSmallLabel(formatRewardValue(curData.b_4, progressT));
        label.setAlignment(1);
        label.setFontScale(0.8F);
        label.setColor(Color.o);
        label.setPosition((icon.getX() + (icon.getWidth() / 2.0F)), icon.getY(), 1);
        row.addActor(label);
        Label progressText = HudFactory.createSmallLabel(curData.g);
        progressText.setAlignment(1);
        progressText.setFontScale(1.2F);
        progressText.setPosition((float) 320 + bg.getX(), bg.getHeight() / 2.0F + bg.getY() + 35F, 1);
        row.addActor(progressText);
        Image progressBg = ActorUtil.createImage("gfx/task/progress_bg.png");
        progressBg.setPosition((float) 320 + bg.getX(), bg.getHeight() / 2.0F + bg.getY() - 30F, 1);
        row.addActor(progressBg);
        NinePatch progressFrame = new NinePatch(ActorUtil.getTexture("gfx/task/progress.png"), 10, 10, 5, 5);
        Image progressBar = new Image(progressFrame);
        progressBar.setPosition(progressBg.getX() + 5F, progressBg.getY() + 4F);
        progressBar.g(8);
        progressBar.setVisible(curData.d > 0);
        // The fill uses curData.d over curData.c; for d=3 and c=10 the width is 0.3*335 = 100.5,
        // and anything under 30 or over 335 is clamped to those limits.
        float progressW = ((float) curData.d / (float) curData.c) * 335F;
        if (progressW < 30F)
            progressW = 30F;
        if (progressW >= 335F)
            progressW = 335F;
        progressBar.setSize(progressW, progressBar.getHeight());
        row.addActor(progressBar);
        // This count is shown as d/c without the cap that formatProgress applies on the
        // achievement tab.
        Label progressNum = HudFactory.createSmallLabel((new StringBuilder()).append(String.valueOf(curData.d)).append("/").append(String.valueOf(curData.c)).toString());
        progressNum.setAlignment(1);
        progressNum.setFontScale(0.8F);
        progressNum.setPosition(progressBg.getX() + progressBg.getWidth() / 2.0F, progressBg.getY() + progressBg.getHeight() / 2.0F, 1);
        row.addActor(progressNum);
        Image btn;
        // curData.e and then curData.f pick the button: both true shows the check mark only, e
        // alone shows a green claim button with a hidden check, and otherwise the row gets a gray
        // button.
        if (curData.e) {
            if (curData.f) {
                btn = ActorUtil.createImage("gfx/map/Day-qiandao.png");
                btn.setPosition((bg.getX() + bg.getWidth()) - 120F, bg.getY() + bg.getHeight() / 2.0F, 1);
            } else {
                btn = ActorUtil.createImage("gfx/task/claim_green.png");
                btn.setPosition((bg.getX() + bg.getWidth()) - 120F, bg.getY() + bg.getHeight() / 2.0F, 1);
                Image imgYes = ActorUtil.createImage("gfx/map/Day-qiandao.png");
                imgYes.setPosition((bg.getX() + bg.getWidth()) - 120F, bg.getY() + bg.getHeight() / 2.0F, 1);
                imgYes.setVisible(false);
                // claimReward finds this check by its YESTAB_ name and shows it in place of the
                // green button.
                imgYes.setName(StringUtil.format("YESTAB_%d", new Object[]{Integer.valueOf(progressT)}));
                row.addActor(imgYes);
                btn.setName(StringUtil.format("TAB_BTN_%d", new Object[]{Integer.valueOf(progressT)}));
                // Stores the row index for the click handler, which passes it on to claimReward.
                btn.setUserObject(Integer.valueOf(progressT));
                btn.addListener(new MClosure2(this));
                btn.addListener(new CallbackClickListener(new Callback<Actor>() {

                    @Override
                    public void call(Actor actor) {
                    }

                }));
            }
        } else {
            btn = ActorUtil.createImage("gfx/task/claim_gray.png");
            btn.setPosition((bg.getX() + bg.getWidth()) - 120F, bg.getY() + bg.getHeight() / 2.0F, 1);
        }
        row.addActor(btn);
        // Added last so that it draws on top of everything else in the row, darkening the whole
        // 836x128 area at 20 percent alpha.
        Image black = ActorUtil.createBlankImage();
        black.setColor(Color.e);
        black.getColor().M = 0.2F;
        black.setSize(row.getWidth(), row.getHeight());
        black.setName(StringUtil.format("TMP_MASK_%d", new Object[]{Integer.valueOf(progressT)}));
        row.addActor(black);
        // The mask starts visible only for rows whose curData.f is already set; claimReward turns
        // it on after a claim.
        black.setVisible(curData.f);
    }

    // Moves each listed task row to the bottom of the list and shifts the rows below it up.
    private void layoutRows() {
        // Every key in claimableTasks must also be a key in rows, or rows.get returns null here.
        // Example with 5 rows in a 712-high container: key 1 has y 440 and is sent to y 8 (712 -
        // 4*144 - 128), while rows 2 to 4 rise from 296, 152 and 8 to 440, 296 and 152.
        for (Iterator<Integer> i = ProgressManager.getInstance().claimableTasks.keySet().iterator(); i.hasNext(); ) {
            int changed = i.next();
            float row1y = rows.get(Integer.valueOf(changed)).getY();
            Iterator<Map.Entry<Integer, Group>> j = rows.entrySet().iterator();
            while (j.hasNext()) {
                Map.Entry<Integer, Group> entry = j.next();
                if (entry.getValue().getY() < row1y)
                    entry.getValue().moveBy(0.0F, 144F);
                // The key check matters because the row that was just below has moved up to row1y,
                // and only the chosen row may be sent down.
                if (entry.getKey().intValue() == changed && entry.getValue().getY() == row1y) {
                    // The target is the bottom slot's y, so offset is how far the row must drop to
                    // reach it.
                    float offset = row1y - ((float) listContainer.getHeight() - (float) (rows.size() - 1) * 144F - 128F);
                    entry.getValue().moveBy(0.0F, -offset);
                }
            }
        }
    }

    /**
     * Does the same move as one pass of layoutRows, for the single row just claimed: rows below
     * move up 144 and the claimed row drops to the bottom slot.
     */
    private void shiftRowsAfter(int changed) {
        float row1y = rows.get(Integer.valueOf(changed)).getY();
        Iterator<Map.Entry<Integer, Group>> it = rows.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Group> entry = it.next();
            if (entry.getValue().getY() < row1y) {
                entry.getValue().moveBy(0.0F, 144F);
            }
            // A row lifted by 144 can now share row1y; the key check below keeps it in place.
            if (entry.getValue().getY() == row1y) {
                if (entry.getKey().intValue() == changed) {
                    float offset = row1y - ((float) listContainer.getHeight() - (float) (rows.size() - 1) * 144F - 128F);
                    entry.getValue().moveBy(0.0F, -offset);
                }
            }
        }
    }

    private void buildLayout() {
        Image darkness = ActorUtil.createBlankImage();
        darkness.setColor(Color.e);
        // A black image at 75 percent alpha is added first, so it draws behind the frame and
        // darkens what lies under the dialog.
        darkness.getColor().M = 0.75F;
        addActor(darkness);
        NinePatch bgFrame = new NinePatch(ActorUtil.getTexture("gfx/dialog_box.png"), 60, 60, 60, 60);
        background = new Image(bgFrame);
        addActor(background);
        background.setSize(906F, 572F);
        // Alignment 1 centres the 906x572 frame on the dialog.
        background.setPosition(getWidth() / 2.0F, getHeight() / 2.0F, 1);
        // Must run after the frame is placed, since the list's size and position are taken from
        // background; the headers added next draw above the list.
        buildTaskList();
        taskHead = ActorUtil.createImage("gfx/task/task_head.png");
        addActor(taskHead);
        // Alignment 4 puts the header's bottom centre 20 units below the frame's top, so the
        // header overlaps the frame edge.
        taskHead.setPosition(getWidth() / 2.0F, background.getY() + background.getHeight() - 20F, 4);
        taskTabButton = ActorUtil.createBlankImage();
        taskTabButton.setColor(Color.e);
        // Alpha 0 makes this a transparent 325x70 hit area over part of the header.
        taskTabButton.getColor().M = 0.0F;
        taskTabButton.setSize(325F, 70F);
        // Alignment 12 is bottom-left: the area starts 30 units right of the header's centre.
        taskTabButton.setPosition(taskHead.getX() + taskHead.getWidth() / 2.0F + 30F, taskHead.getY(), 12);
        addActor(taskTabButton);
        taskTabButton.addListener(new MClosure4(this));
        achievementHead = ActorUtil.createImage("gfx/task/Achievement_head.png");
        addActor(achievementHead);
        achievementHead.setPosition(getWidth() / 2.0F, background.getY() + background.getHeight() - 20F, 4);
        // The achievement header and its hit area start hidden because the task tab is built
        // first; switchTab swaps which pair is visible.
        achievementHead.setVisible(false);
        achievementTabButton = ActorUtil.createBlankImage();
        achievementTabButton.setColor(Color.e);
        achievementTabButton.getColor().M = 0.0F;
        achievementTabButton.setSize(325F, 70F);
        achievementTabButton.setPosition(taskHead.getX(), taskHead.getY(), 12);
        addActor(achievementTabButton);
        achievementTabButton.addListener(new MClosure5(this));
        achievementTabButton.setVisible(false);
        Image backButton = ActorUtil.createImage("gfx/button_cancel.png");
        backButton.setSize(60F, 60F);
        // Centres the 60x60 close button 10 units inside the frame's top-right corner.
        backButton.setPosition(background.getX() + background.getWidth() - 10F, background.getY() + background.getHeight() - 10F, 1);
        backButton.addListener(new CallbackClickListener(
                new Callback<Actor>() {

                    @Override
                    public void call(Actor actor) {
                        // Hides the dialog before calling the optional listener, which is skipped
                        // when null.
                        TaskDialog.this.onHide();
                        if (TaskDialog.this.listener != null)
                            TaskDialog.this.listener.call(TaskDialog.this);
                    }
                }));
        addActor(backButton);

    }

    private void updateRowState(int taskId) {
        // The stage is read before claimAchievement, so the reward amount below belongs to the
        // stage being claimed.
        int progressT = ProgressManager.getInstance().getAchievementStage(taskId);
        a_2 info = ProgressManager.getInstance().achievements.get(taskId);

        int item = 0;
        ItemType type = info.e;
        // The values from ItemTypeMap pick the item code for RewardDialog; item stays 0 for any
        // value without a case, such as 1.
        switch (ItemTypeMap.map[type.ordinal()]) {
            case 4: // '\004'
                item = 2;
                // Free lives: restart the timed window if it has run out, otherwise extend it
                Long timeRecord = GameDataManager.getSaveData().getRecordLong("VitFreeTimes");
                // The free-life amount is in minutes, matching the check below that multiplies by
                // 60*1000 to compare with milliseconds.
                float vitCount = ProgressManager.getInstance().rewardAmounts.get(taskId)[progressT];
                if (timeRecord == null) {
                    GameDataManager.getSaveData().putRecord("VitFreeTimes", String.valueOf(System.currentTimeMillis()));
                    GameDataManager.getSaveData().putRecord("vitFreeTimesCount", String.valueOf(vitCount));
                } else {
                    Float countRecord = GameDataManager.getSaveData().getRecordFloat("vitFreeTimesCount");
                    long timePass = System.currentTimeMillis() - timeRecord.longValue();
                    // Example: a stored count of 30 gives a 1,800,000 ms window. If 600,000 ms
                    // have passed, a reward of 60 raises the count to 90 and keeps the old start
                    // time. After 1,800,000 ms or more, the window restarts at 60.
                    if (timePass >= countRecord.floatValue() * 60F * 1000F) {
                        GameDataManager.getSaveData().putRecord("VitFreeTimes", String.valueOf(System.currentTimeMillis()));
                        GameDataManager.getSaveData().putRecord("vitFreeTimesCount", String.valueOf(vitCount));
                    } else {
                        GameDataManager.getSaveData().putRecord("vitFreeTimesCount", String.valueOf(vitCount + countRecord.floatValue()));
                    }
                }
                // Saves once, after either branch has written its records.
                GameDataManager.save();
                break;

            case 2: // '\002'
                item = 1;
                break;

            case 5: // '\005'
                item = 7;
                break;

            case 3: // '\003'
                item = 3;
                break;

            case 6: // '\006'
                item = 4;
                break;
        }
        // The reward popup is added as a child of this dialog, so it draws above the rows.
        RewardDialog reward = new RewardDialog();
        addActor(reward);
        reward.showReward(item, ProgressManager.getInstance().rewardAmounts.get(Integer.valueOf(taskId))[progressT]);
        // Called after the amount has been shown; formatRewardText below reads the stage again
        // after this call.
        ProgressManager.getInstance().claimAchievement(taskId);
        ((Label) findActor((StringUtil.format("REWARD_NUM_TXT_%d", new Object[]{
                Integer.valueOf(taskId)
        })))).setText(formatRewardText(type, taskId));
        Image progressBar = (Image) findActor(StringUtil.format("PROGRESS_NAME_%d", new Object[]{
                Integer.valueOf(taskId)
        }));
        // Width is recomputed from the same info object with the clamp used when the row was
        // built.
        float progressW = ((float) info.c / (float) info.d) * 335F;
        if (progressW < 30F)
            progressW = 30F;
        if (progressW >= 335F)
            progressW = 335F;
        progressBar.setSize(progressW, progressBar.getHeight());
        ((Label) findActor(StringUtil.format("PROGRESS_TXT_%d", new Object[]{
                Integer.valueOf(taskId)
        }))).setText(formatProgress(info));
        // These names exist only for rows built in the info.f state; findActor returns null for
        // any other row.
        Image btn1 = (Image) findActor(StringUtil.format("GREEN_BTN_%d", new Object[]{
                Integer.valueOf(taskId)
        }));
        Image btn2 = (Image) findActor(StringUtil.format("GRAY_BTN_%d", new Object[]{
                Integer.valueOf(taskId)
        }));
        Image imgYes = (Image) findActor(StringUtil.format("YES_BTN_%d", new Object[]{
                Integer.valueOf(taskId)
        }));
        Actor black = findActor(StringUtil.format("BLACK_MASK_%d", new Object[]{
                Integer.valueOf(taskId)
        }));
        // After the claim, info.g shows the check and mask only; otherwise the green or gray
        // button follows info.f.
        if (info.g) {
            btn1.setVisible(false);
            btn2.setVisible(false);
            imgYes.setVisible(true);
            black.setVisible(true);
        } else {
            btn1.setVisible(info.f);
            btn2.setVisible(!info.f);
            imgYes.setVisible(false);
            black.setVisible(false);
        }
    }

    /**
     * taskId is a row index into the GameStats arrays, not a task id; the id is taken from
     * GameStats.taskIds when claiming.
     */
    private void claimReward(int taskId) {
        // The reward type is the entry in GameStats.shopItems plus one, passed through
        // ItemType.fromId.
        ItemType type = ItemType.fromId(1 + GameStats.shopItems[taskId]);
        int item = 0;

        switch (ItemTypeMap.map[type.ordinal()]) {
            case 4: // '\004'
                item = 2;
                // Free lives: restart the timed window if it has run out, otherwise extend it
                Long timeRecord = GameDataManager.getSaveData().getRecordLong("VitFreeTimes");
                // For tasks the amount comes from GameStats.unlockLevels, and the free-life window
                // logic then works as in updateRowState.
                float vitCount = GameStats.unlockLevels[taskId];
                if (timeRecord == null) {
                    GameDataManager.getSaveData().putRecord("VitFreeTimes", String.valueOf(System.currentTimeMillis()));
                    GameDataManager.getSaveData().putRecord("vitFreeTimesCount", String.valueOf(vitCount));
                } else {
                    Float countRecord = GameDataManager.getSaveData().getRecordFloat("vitFreeTimesCount");
                    long timePass = System.currentTimeMillis() - timeRecord.longValue();
                    if (timePass >= countRecord.floatValue() * 60F * 1000F) {
                        GameDataManager.getSaveData().putRecord("VitFreeTimes", String.valueOf(System.currentTimeMillis()));
                        GameDataManager.getSaveData().putRecord("vitFreeTimesCount", String.valueOf(vitCount));
                    } else {
                        GameDataManager.getSaveData().putRecord("vitFreeTimesCount", String.valueOf(vitCount + countRecord.floatValue()));
                    }
                }
                GameDataManager.save();
                break;

            case 2: // '\002'
                item = 1;
                break;

            case 5: // '\005'
                item = 7;
                break;

            case 3: // '\003'
                item = 3;
                break;

            case 6: // '\006'
                item = 4;
                break;
        }
        RewardDialog reward = new RewardDialog();
        addActor(reward);
        reward.showReward(item, GameStats.unlockLevels[taskId]);
        // Passes both the task id and the row index to ProgressManager.
        ProgressManager.getInstance().claimTask(GameStats.taskIds[taskId], taskId);
        // Moves the row to the bottom before its buttons are switched; the named actors are found
        // no matter where the row sits.
        shiftRowsAfter(taskId);
        findActor(StringUtil.format("YESTAB_%d", new Object[]{
                Integer.valueOf(taskId)
        })).setVisible(true);
        findActor(StringUtil.format("TAB_BTN_%d", new Object[]{
                Integer.valueOf(taskId)
        })).setVisible(false);
        findActor(StringUtil.format("TMP_MASK_%d", new Object[]{
                Integer.valueOf(taskId)
        })).setVisible(true);
    }

    /**
     * Shows the header and hit area of the chosen tab, then rebuilds the list from current data
     * instead of reusing the old actors.
     */
    private void switchTab(boolean isTask) {
        taskHead.setVisible(isTask);
        taskTabButton.setVisible(isTask);
        achievementTabButton.setVisible(!isTask);
        achievementHead.setVisible(!isTask);
        listContainer.M();
        if (isTask)
            buildTaskList();
        else
            buildAchievementList();
    }

    /**
     * Goes through setVisible so that the interstitial handling runs as well.
     */
    public void show4() {
        setVisible(true);
    }

    @Override
    protected void onHide() {
        l_();
    }

    /**
     * The interstitial logic runs after the base visibility change and is skipped entirely while
     * AdManager.isLimited() is true.
     */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (AdManager.isLimited())
            return;
        // Showing clears any pending interstitial; hiding tries one only when P() returns a
        // LevelMapScreen.
        if (visible)
            AdManager.clearInterstitial();
        else if (P() != null && (P() instanceof LevelMapScreen))
            AdManager.tryShowInterstitial();
    }

    /**
     * The case numbers are the same ItemTypeMap values as in the claim switches, so each reward
     * type gets its icon from one place.
     */
    private String getIconPath(ItemType type) {
        String iconPath;
        switch (ItemTypeMap.map[type.ordinal()]) {
            case 4: // '\004'
                iconPath = "gfx/dial/icon_lifeness.png";
                break;

            case 1: // '\001'
                iconPath = "gfx/shop/shop-daojuzhuan.png";
                break;

            case 2: // '\002'
                iconPath = "gfx/shop/shop-pingzi.png";
                break;

            case 6: // '\006'
                iconPath = "gfx/shop/shop-daojuhudun.png";
                break;

            case 5: // '\005'
                iconPath = "gfx/shop/shop-bomb.png";
                break;

            case 3: // '\003'
                iconPath = "gfx/shop/shop-coin-icon.png";
                break;

            default:
                iconPath = "";
                break;
        }
        return iconPath;
    }

    /**
     * Used for task rows: Life amounts are shown in hours, e.g. 120 gives "2.0h", and other types
     * show a multiplier, e.g. 3 gives "x3".
     */
    private String formatRewardValue(ItemType type, int taskId) {
        if (type == ItemType.Life)
            return (new StringBuilder()).append(String.valueOf((float) GameStats.unlockLevels[taskId] / 60F)).append("h").toString();
        else
            return (new StringBuilder()).append("x").append(String.valueOf(GameStats.unlockLevels[taskId])).toString();
    }

    /**
     * Used for achievement rows, with the amount for the current stage; after a claim this shows
     * the next stage's amount.
     */
    private String formatRewardText(ItemType type, int taskId) {
        int progressT = ProgressManager.getInstance().getAchievementStage(taskId);
        int count = ProgressManager.getInstance().rewardAmounts.get(taskId)[progressT];
        if (type == ItemType.Life)
            return (new StringBuilder()).append(String.valueOf((float) count / 60F)).append("h").toString();
        else
            return (new StringBuilder()).append("x").append(String.valueOf(count)).toString();
    }

    /**
     * Caps the shown count at the target: c=12 and d=10 gives "10/10", while c=4 and d=10 gives
     * "4/10".
     */
    private String formatProgress(a_2 info) {
        if (info.c >= info.d)
            return (new StringBuilder()).append(String.valueOf(info.d)).append("/").append(String.valueOf(info.d)).toString();
        else
            return (new StringBuilder()).append(String.valueOf(info.c)).append("/").append(String.valueOf(info.d)).toString();
    }

    @Override
    protected void onShow() {
    }

    // the accessors its click listeners (MClosure*) call
    static void access$3100(TaskDialog dialog, Integer achievementId) {
        // The Integer is unboxed into int, so a null argument throws NullPointerException.
        dialog.updateRowState(achievementId);
    }

    static void access$3200(TaskDialog dialog, boolean isTask) {
        dialog.switchTab(isTask);
    }

    /**
     * The Integer comes from the claim button's user object, which buildTaskRow sets to the row
     * index.
     */
    static void access$3300(TaskDialog dialog, Integer taskIndex) {
        dialog.claimReward(taskIndex);
    }
}
