// Stand-in for Google Play Games' Games entry point: achievements and leaderboards of a service that is never signed in.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
    public static final class Achievements {
        public static void unlock(GoogleApiClient client, String id) {}

        public static void increment(GoogleApiClient client, String id, int steps) {}

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent();
        }
    }

    public static final class Leaderboards {
        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {}

        public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            return new Intent();
        }
    }
}
