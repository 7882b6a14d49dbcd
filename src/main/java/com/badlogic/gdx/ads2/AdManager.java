package com.badlogic.gdx.ads2;

import com.badlogic.gdx.callbacks.Callback;
import com.badlogic.gdx.callbacks.ValueCallback;
import com.badlogic.gdx.e.d_2;
import com.badlogic.gdx.gdpr.ConsentManager;

/** The program's ad and game-services entry; the work is the other version's ad manager {@link d_2}'s. */
public class AdManager {
	/** The game services and ads as the menu asks for them. */
	public interface Sdk {
		boolean isAdFree();

		boolean isSignedIn();

		void signIn(ValueCallback<Boolean> listener);

		void submitScore(String leaderboard, int score);

		void onMenuShown();

		/** signed in to the game services (achievements) */
		default boolean isAvailable() {
			return isSignedIn();
		}

		default void unlockAchievement(String id) {
			d_2.a().a(id);
		}

		default boolean isReady() {
			return isAvailable();
		}

		default void reportClick(String id) {
			unlockAchievement(id);
		}

		/** Hides the banner and the ad view. */
		default void hideBanner() {
			d_2.j();
		}

		/** Whether ads are off for good. */
		default boolean isLimited() {
			return d_2.g();
		}

		default void loadAds() {
			d_2.h();
		}

		/** Whether the player rated the game in the store. */
		default boolean resetTracking() {
			return d_2.a().l();
		}
	}

	static final Sdk sdk = new Sdk() {
		@Override
		public boolean isAdFree() {
			return d_2.g();
		}

		/** Game services are never signed in. */
		@Override
		public boolean isSignedIn() {
			return false;
		}

		@Override
		public void signIn(ValueCallback<Boolean> listener) {
			d_2.a().a(listener);
		}

		@Override
		public void submitScore(String leaderboard, int score) {
			d_2.a().a(leaderboard, score);
		}

		/** Loads the ads the menu may show next. */
		@Override
		public void onMenuShown() {
			d_2.h();
		}

	};

	public static Sdk getSdk() {
		return sdk;
	}

	/** Shows the ad of the placement (when there is one) and then calls the listener. */
	public static void showAd(String placement, Callback listener) {
		d_2.a(placement, listener);
	}

	/** Whether a rewarded video is ready. */
	public static boolean isSupported() {
		return d_2.b();
	}

	/** Shows a rewarded video; the listener hears whether it paid (the game's two names for it). */
	public static void showVideo(String placement, com.badlogic.gdx.f.b_2<Boolean> listener) {
		d_2.a(placement, listener);
	}

	public static void checkAdReady(String placement, com.badlogic.gdx.f.b_2<Boolean> listener) {
		showVideo(placement, listener);
	}

	/** An analytics event. */
	public static void logEvent(String event, String value) {
		d_2.a(event, value);
	}

	/** Whether an interstitial or a house ad can show. */
	public static boolean canShowInterstitial() {
		return d_2.c();
	}

	/** Whether the house-ad list is there. */
	public static boolean isNetworkReady() {
		return d_2.n();
	}

	/** Whether ads are off for good (the player bought something). */
	public static boolean isLimited() {
		return d_2.g();
	}

	/** Shows the ad view when one is ready. */
	public static void tryShowInterstitial() {
		d_2.r();
	}

	public static void clearInterstitial() {
		d_2.t();
	}

	/** Hides the banner and the ad view. */
	public static void hideBanner() {
		d_2.j();
	}

	/** Fetches the house-ad list again. */
	public static void resetTracking() {
		d_2.l();
	}

	/** More games: opens the publisher's page. */
	public static void showPrompt() {
		d_2.m();
	}

	/** Listens for the corner swipe that unlocks the debug message. */
	public static void showSwipeUnlock() {
		d_2.u();
	}

	/** Whether the player allowed personalised ads (GDPR consent). */
	public static boolean isTrackingAllowed() {
		return ConsentManager.getInstance().getConsentState().getStatus().isGranted();
	}
}
