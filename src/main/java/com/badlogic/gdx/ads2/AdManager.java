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
