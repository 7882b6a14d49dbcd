/*
 * Deferred step for a Block: when run, it adds one to GameStats.enemiesKilled, may report a
 * first-found achievement, and then deactivates the block.
 */
package com.badlogic.gdx.actors.game;

import app.check.Sentinel;
import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.gameutil.AchievementIds;
import com.badlogic.gdx.ui.GameDataManager;
import com.badlogic.gdx.ui.GameStats;

class B2Closure extends CallAction {
    final Block bonus;

    B2Closure(Block bonus) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        this.bonus = bonus;
    }

    @Override
    public void run() {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        GameStats.enemiesKilled++;
        // The unlock is attempted only while the saved leaderboard value is below 1 and the SDK
        // reports itself available; otherwise it is skipped, but the count and the deactivation
        // still happen.
        if (GameDataManager.getSaveData().getAchievementValue(AchievementIds.hiddenBlocksFoundLeaderboard()) < 1) {
            if (AdManager.getSdk().isAvailable()) {
                AdManager.getSdk().unlockAchievement(AchievementIds.firstHiddenBlockFound());
            }
        }
        bonus.setActive(false);
    }
}
