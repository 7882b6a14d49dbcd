// Stand-in for Umeng's analytics agent (only its scenario types are named).
package com.umeng.analytics;

public class MobclickAgent {
    public enum EScenarioType { E_UM_NORMAL, E_UM_GAME }
}
