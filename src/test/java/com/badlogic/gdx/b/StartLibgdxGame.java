package com.badlogic.gdx.b;

import com.badlogic.gdx.ui.PopupManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The README's start: AndroidLauncher under Robolectric; the game runs for -Dseconds (5), each change of the screen in front is printed, then how the app ended. */
@RunWith(RobolectricTestRunner.class)
public class StartLibgdxGame {
    @Test
    public void start() {
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        String shown = "";
        for (int ms = 0; ms <= Integer.getInteger("seconds", 5) * 1000 && !activity.isFinishing(); ms += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            String front = front();
            if (!front.equals(shown))
                System.out.printf("%6.2f s  %s%n", ms / 1000f, shown = front);
        }
        System.out.println(activity.isFinishing() ? "the app ended: Gdx.app.exit() finished the activity" : "the app is still running");
    }

    /** The screen in front: the top popup of the popup manager. */
    static String front() {
        return PopupManager.d() == null ? "(none)" : PopupManager.d().getClass().getSimpleName();
    }
}
