package com.badlogic.gdx.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.badlogic.gdx.core.MainGame;
import com.badlogic.gdx.core.SaveManager;
import com.badlogic.gdx.game.LevelMapScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.v.a.e_2;
import com.badlogic.gdx.ui.GameDataManager;
import com.badlogic.gdx.ui.GameGlobals;
import com.badlogic.gdx.ui.PopupManager;
import com.lanrario.g.prrb.data.ItemType;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The level map's panels from the launcher, behind the integrity check: tasks, the shop, in-app purchases, the lucky wheel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LevelMapPanelsTest {
    private AndroidLauncher activity;
    private LevelMapScreen map;
    private e_2 bar;

    @After
    public void dispose() {
        MainGame.a.dispose();
    }

    @Test
    public void shoppingTaskRisesWithAPurchaseAndPaysOnce() {
        start(false);
        setCoins(800);
        int shields = count(ItemType.Shield);
        Actor redDot = field(map, "taskRedDot");
        assertFalse(redDot.isVisible());

        e_2 shop = openShop();
        tap(buyButtons(shop).get(6)); // the shield, 800 coins
        act(1); // the shield's show ends
        tap(closeButton(shop));
        assertTrue(redDot.isVisible()); // "total number of shopping" reached its first target

        tap(bar.getChildren().get(4)); // the task icon
        e_2 tasks = field(map, "taskDialog");
        tap(field(tasks, "taskTabButton")); // over to the achievements
        Actor claim = tasks.findActor("GREEN_BTN_5");
        tap(claim);
        assertEquals(shields + 2, count(ItemType.Shield)); // the bought shield and the reward's
        assertFalse(claim.isVisible());
        act(1); // the reward's show ends
        tap(claim);
        assertEquals(shields + 2, count(ItemType.Shield));
        tap(backButton(tasks));
        assertFalse(redDot.isVisible());
    }

    @Test
    public void shopSellsItemsForCoinsAndRefusesWithoutThem() {
        start(false);
        setCoins(2000);
        int bombs = count(ItemType.Bomb);
        e_2 shop = openShop();
        Actor bomb = buyButtons(shop).get(5); // 1500 coins
        tap(bomb);
        assertEquals(500, count(ItemType.Coin));
        assertEquals(bombs + 1, count(ItemType.Bomb));
        act(1);
        tap(bomb);
        assertEquals(500, count(ItemType.Coin));
        assertEquals(bombs + 1, count(ItemType.Bomb));
        assertTrue(shows("You need more coins."));
    }

    @Test
    public void coinPackAnswersUnpaidAndGrantsNothing() {
        start(false);
        setCoins(0);
        tap(buyButtons(openShop()).get(0)); // 1100 coins for $0.99
        idle(500);
        assertEquals(0, count(ItemType.Coin));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void coinPackPaidInTheStoreGrantsItsCoins() {
        start(true);
        setCoins(0);
        tap(buyButtons(openShop()).get(0));
        ShadowActivity.IntentForResult store = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("coins_1100", store.intent.getStringExtra("ITEM_ID"));
        shadowOf(activity).receiveResult(store.intent, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"coins_1100\",\"purchaseState\":0,\"purchaseToken\":\"t1\"}"));
        for (int ms = 0; ms < 5000 && count(ItemType.Coin) == 0; ms += 50) frame(); // the store's answer comes in a frame
        assertEquals(1100, count(ItemType.Coin));
    }

    @Test
    public void wheelSpinPaysOnePrizeAndIsNotFreeAgainUntilItsTime() {
        start(false);
        // the ad network fills and the player watches each video
        com.badlogic.gdx.e.d_2.a(new LauncherServices(activity) {
            @Override
            public boolean d() {
                return true;
            }

            @Override
            public void a(String tag, com.badlogic.gdx.f.b_2<Boolean> listener) {
                listener.a(true);
            }
        });
        tap(bar.getChildren().get(3)); // the wheel's icon
        e_2 wheel = (e_2) map.getChildren().get(map.getChildren().size - 1);
        e_2 spin = field(wheel, "actionPanel");
        for (int free = 2; free > 0; free--) {
            int[] before = rewards();
            tap(spin.getChildren().get(0));
            e_2 prize = field(wheel, "prizePanel");
            for (int i = 0; i < 2000 && !prize.isVisible(); i++) act(1 / 60f);
            tap(field(wheel, "collectButton"));
            int[] after = rewards();
            int changed = 0;
            for (int k = 0; k < after.length; k++) if (after[k] != before[k]) changed++;
            assertEquals(1, changed);
            act(1); // the prize's show ends
        }
        assertFalse(spin.isVisible());
        GameDataManager.getSaveData().putRecord("TurntableCDTimes", String.valueOf(System.currentTimeMillis() - 8 * 3600_000L - 1000));
        act(0.1f);
        assertTrue(spin.isVisible());
    }

    /** The launcher (a store on the device when asked), its splash and check, then the level map shown behind the check. */
    private void start(boolean store) {
        if (store) {
            ComponentName billing = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(billing);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addIntentFilterForService(billing, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
            LocalHttp.install();
        }
        setStatic(com.badlogic.gdx.game.model.ProgressManager.class, "h"); // a fresh install: no progress, no saved game
        setStatic(GameDataManager.class, "instance");
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        idle(1000);
        map = new LevelMapScreen();
        PopupManager.showModal(map);
        act(1);
        bar = field(map, "overlayGroup");
        e_2 bonus = field(map, "bonusPanel"); // the daily bonus shows first: the player closes it
        if (bonus.isVisible()) tap(closeButton(bonus));
    }

    private e_2 openShop() {
        tap(((e_2) bar.getChildren().get(2)).getChildren().get(0)); // the shop's icon
        e_2 shop = field(map, "taskPanel");
        assertTrue(shop.isVisible());
        return shop;
    }

    /** The shop's buy buttons, in their order: four coin packs, then power, bomb, shield, show-hidden. */
    private static List<Actor> buyButtons(e_2 shop) {
        List<Actor> buttons = new ArrayList<>();
        for (Actor a : ((e_2) field(shop, "itemGroup")).getChildren()) if (hasListener(a)) buttons.add(a);
        return buttons;
    }

    private static Actor closeButton(e_2 dialog) {
        for (Actor a : dialog.getChildren()) if (hasListener(a) && a.getY() > dialog.getHeight() / 2) return a;
        throw new AssertionError("no close button");
    }

    private static Actor backButton(e_2 dialog) {
        Actor last = null;
        for (Actor a : dialog.getChildren()) if (hasListener(a) && a.isVisible()) last = a;
        return last;
    }

    /** Whether a label with the text is on the stage. */
    private static boolean shows(String text) {
        for (Actor a : GameGlobals.stage.getRoot().getChildren())
            if (a instanceof com.badlogic.gdx.scenes.scene2d.ui.Label && text.contentEquals(((com.badlogic.gdx.scenes.scene2d.ui.Label) a).getText())) return true;
        return false;
    }

    private static int count(ItemType type) {
        return SaveManager.a(type).getIntValue();
    }

    private static void setCoins(int coins) {
        SaveManager.c().setValue(coins);
    }

    /** the item counts and the free vitality minutes */
    private static int[] rewards() {
        int[] r = new int[6];
        for (int i = 0; i < 5; i++) r[i] = count(ItemType.values()[i]);
        Float minutes = GameDataManager.getSaveData().getRecordFloat("vitFreeTimesCount");
        r[5] = minutes == null ? 0 : minutes.intValue();
        return r;
    }

    /** One frame of the game (the app has ended at the check, so the test runs it): the posted runnables, then render. */
    private void frame() {
        try {
            java.lang.reflect.Method frame = com.badlogic.gdx.backends.android.a_2.class.getDeclaredMethod("frame");
            frame.setAccessible(true);
            frame.invoke(activity);
            Thread.sleep(50);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void setStatic(Class<?> owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void idle(int ms) {
        for (int t = 0; t < ms; t += 16) ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    private static void act(float seconds) {
        for (float t = 0; t < seconds; t += 0.05f) GameGlobals.stage.act(Math.min(0.05f, seconds));
    }

    /** A touch on the actor's centre, as a person's finger on the 1280x720 screen would give it, then the stage acts. */
    private static void tap(Actor actor) {
        float x = actor.getWidth() / 2, y = actor.getHeight() / 2;
        for (Actor a = actor; a != null; a = a.getParent()) {
            x += a.getX();
            y += a.getY();
        }
        GameGlobals.stage.touchDown((int) x, (int) (720 - y), 0, 0);
        GameGlobals.stage.touchUp((int) x, (int) (720 - y), 0, 0);
        act(0.5f);
    }

    private static boolean hasListener(Actor actor) {
        return ((com.badlogic.gdx.utils.Array<?>) field(actor, "listeners")).size > 0;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** The publisher's server that checks a purchase answers from within the test; no other host is reached. */
    static class LocalHttp extends URLStreamHandler {
        static void install() {
            if (System.getProperty("localHttp") == null) {
                System.setProperty("localHttp", "on");
                URL.setURLStreamHandlerFactory(p -> p.startsWith("http") ? new LocalHttp() : null);
            }
        }

        @Override
        protected URLConnection openConnection(URL url) throws java.io.IOException {
            if (!url.getHost().endsWith("publisher.example")) throw new java.io.IOException("no network: " + url.getHost());
            return new HttpURLConnection(url) {
                @Override
                public void connect() {
                }

                @Override
                public int getResponseCode() {
                    return 200;
                }

                @Override
                public InputStream getInputStream() {
                    return new ByteArrayInputStream("ok".getBytes());
                }

                @Override
                public void disconnect() {
                }

                @Override
                public boolean usingProxy() {
                    return false;
                }
            };
        }
    }
}
