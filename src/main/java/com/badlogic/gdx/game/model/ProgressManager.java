/*
 * Keeps task and achievement progress in maps keyed by id and writes each change to a per-id
 * object fetched through a name-keyed cache. a() returns one shared instance that it creates on
 * first use. a(boolean) builds task entries in c from GameState arrays and stored values, and can
 * reset those values first. b() builds achievement entries in e and fills f; it must run before
 * c(int,int), b(int) or c(int) read them. The progress methods take ids one higher than the map
 * keys, while the claim and lookup methods take the key itself.
 */
package com.badlogic.gdx.game.model;

import app.check.Sentinel;
import com.badlogic.gdx.g_2;
import com.badlogic.gdx.o_2;
import com.badlogic.gdx.j.a_2;
import com.badlogic.gdx.j.b_2;
import com.badlogic.gdx.j.l;
import com.badlogic.gdx.j.n;
import com.badlogic.gdx.j.o;

import java.util.HashMap;
import java.util.Map;

/**
 * Progress logic for tasks and achievements.
 */
public class ProgressManager {
    /**
     * Set on the first call to a() and returned by every later call.
     */
    private static ProgressManager h;

    // preferences cache
    public Map<String, o_2> a = new HashMap<>();
    public Map<Integer, o_2> b_4 = new HashMap<>();

    /**
     * Task entries keyed by task id, filled by a(boolean).
     */
    public Map<Integer, l> c = new HashMap<>();
    /**
     * Entries whose f flag is set, keyed by loop index in a(boolean) but by the caller's type in
     * a(int,int).
     */
    public Map<Integer, l> d = new HashMap<>();
    /**
     * Achievement entries keyed by achievement id, filled by b().
     */
    public Map<Integer, a_2> e = new HashMap<>();
    /**
     * Per-id arrays indexed by stage; the entry at the current stage becomes the threshold d, and
     * the last entry decides g in b().
     */
    public Map<Integer, int[]> f = new HashMap<>();
    /**
     * Per-id arrays indexed by stage; b() copies the entry at the current stage into h.
     */
    public Map<Integer, int[]> g = new HashMap<>();

    public ProgressManager() {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
    }

    public static ProgressManager a() {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        if (h == null) {
            h = new ProgressManager();
        }
        return h;
    }

    /**
     * Returns null if a(boolean) has not added this id.
     */
    public l a(int index) {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        return c.get(index);
    }

    /**
     * Asks g_2.a only on the first request for a name, so every later read and write goes to the
     * same cached instance.
     */
    private o_2 a(String name) {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        o_2 prefs = null;
        prefs = a.get(name);
        if( prefs == null )
        {
            prefs = g_2.a.a(name);
            a.put(name, prefs);
        }
        return prefs;
    }

    public void a(boolean taskIncrement) {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        // When true, stamps TaskBeginTime and zeroes each task's stored values before they are
        // read back below.
        if (taskIncrement) {
            com.badlogic.gdx.core.SaveManager.a().putRecord("TaskBeginTime", String.valueOf(System.currentTimeMillis()));
            com.badlogic.gdx.core.SaveManager.b();
        }

        for (int i = 0; i < com.badlogic.gdx.core.GameState.z.length; i++) {
            int taskId = com.badlogic.gdx.core.GameState.z[i];
            o_2 prefs = a("Task_Preferences_" + taskId);
            if (taskIncrement) {
                prefs.a("curValue", 0);
                prefs.a("isClaim", false);
                prefs.a("hasClaim", false);

                prefs.a();
            }

            // o.a and n.a get one-based numbers; D is indexed by loop position i, while y and A
            // are indexed by task id.
            l state = new l(o.a(taskId + 1));
            state.b_4 = n.a(com.badlogic.gdx.core.GameState.D[i] + 1);
            state.c = com.badlogic.gdx.core.GameState.y[taskId];
            state.d = prefs.b("curValue");
            state.e = prefs.a("isClaim");
            {
                // isClaim is recomputed from the stored progress and saved on every load: d=5 with
                // c=5 sets it true, d=4 sets it false.
                if (state.d >= state.c) {
                    state.e = true;
                }
                else {
                    state.e = false;
                }

                prefs.a("isClaim", state.e);

                prefs.a();
            }
            state.f = prefs.a("hasClaim");
            state.g = com.badlogic.gdx.core.GameState.A[taskId];

            c.put(taskId, state);

            // Tasks already marked hasClaim go into d under the loop index i.
            if (state.f) {
                d.put(i, state);
            }
        }
    }

    public void a(int taskId, int type) {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        // taskId must be a key in c, or state.f below throws NullPointerException; the id is used
        // without subtracting one.
        l state = c.get(taskId);

        {
            state.f = true;

            o_2 prefs = a("Task_Preferences_" + taskId);
            prefs.a("hasClaim", state.f);

            d.put(type, state);
            prefs.a();
        }
    }

    public void b(int taskId, int progress) {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        // taskId is one-based here, so taskId 3 reads key 2; unknown ids are ignored.
        l state = c.get(taskId - 1);
        if (state == null) {
            return;
        }

        // Once f is set, progress is frozen.
        if (state.f) {
            return;
        }

        // Adds the progress and caps it at c: d=8, progress 5, c=10 gives 13, which is capped to
        // 10, so e becomes true.
        state.d += progress;
        if (state.d >= state.c) {
            state.d = state.c;
        }

        if (state.d >= state.c) {
            state.e = true;
        }
        else {
            state.e = false;
        }

        // Saves under the same zero-based key that a(boolean) reads.
        String name = "Task_Preferences_" + (taskId - 1);
        o_2 prefs = a(name);
        prefs.a("curValue", state.d);
        prefs.a("isClaim", state.e);

        prefs.a();
    }

    public void c(int id, int progress) {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        // The entry for id - 1 must exist, and the value is not capped: c=9, d=10 and progress 5
        // store 14.
        a_2 achievementInfo = e.get(id - 1);
        achievementInfo.c += progress;
        if (achievementInfo.c >= achievementInfo.d) {
            achievementInfo.f = true;
        }
        else {
            achievementInfo.f = false;
        }

        {
            // Only curValue is saved; b() recomputes f from it on its next run.
            o_2 prefs = a("Achievement_Preferences_" + (id - 1));
            prefs.a("curValue", achievementInfo.c);
            prefs.a();
        }
    }

    // Loads achievement state from preferences
    public void b() {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        // Fills f and g with six stage arrays for keys 0 to 5; each id in GameState.E must be one
        // of these keys, or g.get(id) returns null.
        f.put(0, com.badlogic.gdx.core.GameState.G);
        f.put(1, com.badlogic.gdx.core.GameState.H);
        f.put(2, com.badlogic.gdx.core.GameState.I);
        f.put(3, com.badlogic.gdx.core.GameState.J);
        f.put(4, com.badlogic.gdx.core.GameState.K);
        f.put(5, com.badlogic.gdx.core.GameState.L);

        g.put(0, com.badlogic.gdx.core.GameState.M);
        g.put(1, com.badlogic.gdx.core.GameState.N);
        g.put(2, com.badlogic.gdx.core.GameState.O);
        g.put(3, com.badlogic.gdx.core.GameState.P);
        g.put(4, com.badlogic.gdx.core.GameState.Q);
        g.put(5, com.badlogic.gdx.core.GameState.R);

        for (int i = 0; i < com.badlogic.gdx.core.GameState.E.length; i++) {
            a_2 achievementInfo = new a_2();

            int id = com.badlogic.gdx.core.GameState.E[i];
            achievementInfo.a = id;
            o_2 prefs = a("Achievement_Preferences_" + id);
            // Missing values default to stage 0, value 0 and claimOver false.
            int stage = prefs.b("curStage", 0);
            int curValue = prefs.b("curValue", 0);
            boolean claimOver = prefs.b("claimOver", false);
            achievementInfo.b_4 = stage;
            achievementInfo.e = n.a(com.badlogic.gdx.core.GameState.F[id] + 1);
            achievementInfo.h = g.get(id)[achievementInfo.b_4];

            // d(int,int) may replace the stored value with one derived from level records.
            curValue = d(id, curValue);
            achievementInfo.c = curValue;

            achievementInfo.d = f.get(id)[achievementInfo.b_4];
            achievementInfo.f = achievementInfo.c >= achievementInfo.d;
            // Thresholds {5,10,20}, value 20 and claimOver true give g true; value 19 gives false.
            if (f.get(id)[f.get(id).length - 1] <= achievementInfo.c
                    && claimOver) {
                achievementInfo.g = true;
            }
            else {
                achievementInfo.g = false;
            }
            achievementInfo.i = com.badlogic.gdx.core.GameState.S[id];

            // Writes the values back, so a claimOver that is no longer met is saved as false.
            prefs.a("curStage", achievementInfo.b_4);
            prefs.a("curValue", achievementInfo.c);
            prefs.a("claimOver", achievementInfo.g);

            prefs.a();
            e.put(id, achievementInfo);
        }
    }

    private int d(int id, int curValue) {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        int value = curValue;
        // b_2.a gets id + 1. Three kinds derive the value from level records: the sum of the
        // record values, the record count, or the count divided by 10 with integer division (25
        // records give 2).
        if (b_2.a(id + 1) == b_2.winAllStar) {
            value = 0;
            for (Integer star : com.badlogic.gdx.core.SaveManager.a().levelRecords.values()) {
                value += star;
            }
        }
        else if (b_2.a(id + 1) == b_2.maxLv) {
            value = com.badlogic.gdx.core.SaveManager.a().levelRecords.size();
        }
        else if (b_2.a(id + 1) == b_2.maxBossKill) {
            value = com.badlogic.gdx.core.SaveManager.a().levelRecords.size() / 10;
        }

        // A larger derived value is saved at once; a smaller one is still returned, so the result
        // can fall below the stored value.
        if (value > curValue) {
            o_2 prefs = a("Achievement_Preferences_" + id);
            prefs.a("curValue", value);
            prefs.a();
            return value;
        }
        return value;
    }

    public int b(int id) {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        a_2 info = e.get(id);
        // Returns stage 0 for an unknown id.
        return info != null ? info.b_4 : 0;
    }

    public void c(int id) {
        Sentinel.signal(Sentinel.probe() ? 1 : 0);
        a_2 achievementInfo = e.get(id);
        // id must be in e and f. At the last stage this sets g and saves claimOver; otherwise it
        // moves to the next stage. With thresholds {5,10,20}, stage 0 becomes stage 1 with d=10,
        // and f is checked against it.
        if (achievementInfo.b_4 >= f.get(id).length - 1) {
            achievementInfo.g = true;
            o_2 prefs = a("Achievement_Preferences_" + id);
            prefs.a("claimOver", achievementInfo.g);
            prefs.a();
        }
        else {
            achievementInfo.b_4 += 1;
            achievementInfo.d = f.get(id)[achievementInfo.b_4];
            achievementInfo.f = achievementInfo.c >= achievementInfo.d;

            o_2 prefs = a("Achievement_Preferences_" + id);
            prefs.a("curStage", achievementInfo.b_4);
            prefs.a("curValue", achievementInfo.c);
            prefs.a();
        }
    }

    // the names the program's version uses
    public static ProgressManager getInstance() { return a(); }
    /**
     * Both names forward to b(int,int), so taskId here is one-based.
     */
    public void addTaskProgress(int taskId, int progress) { b(taskId, progress); }
    public void addProgress(int taskId, int progress) { b(taskId, progress); }
    public void addAchievementProgress(int id, int progress) { c(id, progress); }
    /**
     * These fields hold the same map instances as c, d, e and g, so they see every change made to
     * those maps while the fields are not reassigned.
     */
    public final Map<Integer, l> tasks = c, claimableTasks = d;
    public final Map<Integer, a_2> achievements = e;
    public final Map<Integer, int[]> rewardAmounts = g;
    /**
     * Zero-based lookup, unlike addTaskProgress.
     */
    public l getTaskState(int taskId) { return a(taskId); }
    public int getAchievementStage(int id) { return b(id); }
    /**
     * claimAchievement and getAchievementStage use the key as is, while addAchievementProgress
     * subtracts one.
     */
    public void claimAchievement(int id) { c(id); }
    /**
     * index becomes the key under which the entry is added to claimableTasks.
     */
    public void claimTask(int taskId, int index) { a(taskId, index); }
}
