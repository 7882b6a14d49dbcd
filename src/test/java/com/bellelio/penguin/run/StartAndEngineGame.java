package com.bellelio.penguin.run;

import java.util.concurrent.TimeUnit;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The README's start: GameActivity under Robolectric; the engine runs for -Dseconds (5) and each change of the scene in front is printed. */
@RunWith(RobolectricTestRunner.class)
public class StartAndEngineGame {
    @Test
    public void start() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        String shown = "";
        for (int ms = 0; ms <= Integer.getInteger("seconds", 5) * 1000; ms += 16) {
            String front = front(activity.getEngine().getScene());
            if (!front.equals(shown))
                System.out.printf("%6.2f s  %s%n", ms / 1000f, shown = front);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    /** The scene and its child scenes, outermost first. */
    static String front(Scene scene) {
        String s = scene.getClass().getSimpleName();
        while ((scene = scene.getChildScene()) != null)
            s += " > " + scene.getClass().getSimpleName();
        return s;
    }
}
