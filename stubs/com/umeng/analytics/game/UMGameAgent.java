// Stand-in for Umeng's game analytics: keeps nothing.
package com.umeng.analytics.game;

import android.content.Context;
import com.umeng.analytics.MobclickAgent;

public class UMGameAgent {
    public static void init(Context context) {}

    public static void setScenarioType(Context context, MobclickAgent.EScenarioType type) {}

    public static void onPause(Context context) {}

    public static void onResume(Context context) {}
}
