package com.badlogic.gdx.b;

import com.badlogic.gdx.Gdx;

/**
 * The game's platform services on Android (the SDK of {@link com.badlogic.gdx.e.d_2} and the ad views' handler): each
 * call goes on to the launcher's ads, billing and rating; the game services are never signed in. Answers come back on
 * the game's thread.
 */
class LauncherServices implements com.badlogic.gdx.e.a_2, com.badlogic.gdx.t.AdHandler {
	private final b_2 launcher;
	private com.badlogic.gdx.f.b_2<Boolean> rewardListener;
	private com.badlogic.gdx.f.b_2<String> purchaseListener;
	private com.badlogic.gdx.f.a_2 interstitialListener;

	LauncherServices(b_2 launcher) {
		this.launcher = launcher;
	}

	/** a rewarded video closed: the game hears whether it paid */
	void rewardClosed(boolean rewarded) {
		com.badlogic.gdx.f.b_2<Boolean> listener = rewardListener;
		rewardListener = null;
		if (listener != null) Gdx.app.postRunnable(() -> listener.a(rewarded));
	}

	/** an interstitial closed */
	void interstitialClosed() {
		com.badlogic.gdx.f.a_2 listener = interstitialListener;
		interstitialListener = null;
		if (listener != null) Gdx.app.postRunnable(listener::a);
	}

	/** the store took the payment for the sku */
	void purchased(String sku) {
		com.badlogic.gdx.f.b_2<String> listener = purchaseListener;
		purchaseListener = null;
		if (listener != null) Gdx.app.postRunnable(() -> listener.a(sku));
	}

	/** a rewarded video is ready */
	@Override
	public boolean d() {
		return launcher.i();
	}

	/** ads run on this platform */
	@Override
	public boolean j() {
		return true;
	}

	/** an analytics event (the analytics keep nothing) */
	@Override
	public void a(String event, String param) {
	}

	@Override
	public void a(String tag) {
		a(tag, "");
	}

	/** shows a rewarded video; the listener hears false when none is ready */
	@Override
	public void a(String tag, com.badlogic.gdx.f.b_2<Boolean> listener) {
		if (!launcher.i()) {
			listener.a(false);
			return;
		}
		rewardListener = listener;
		launcher.j();
	}

	/** buys the sku in the store; the listener hears the sku once it is paid */
	@Override
	public void b(String sku, com.badlogic.gdx.f.b_2<String> listener) {
		purchaseListener = listener;
		launcher.d(sku);
	}

	/** the player has bought something: no ads */
	@Override
	public boolean b() {
		return launcher.m();
	}

	/** the publisher's other games */
	@Override
	public void k() {
		launcher.p();
	}

	/** signed in to the game services: never */
	@Override
	public boolean f() {
		return false;
	}

	/** an interstitial is ready */
	@Override
	public boolean a() {
		return launcher.g();
	}

	/** the store's skus of the shop's coin packs */
	@Override
	public String[] i() {
		return launcher.g_3;
	}

	/** a leaderboard score: not signed in, so not sent */
	@Override
	public void a(String leaderboard, int score) {
	}

	/** signing in to the game services fails */
	@Override
	public void a(com.badlogic.gdx.f.b_2<Boolean> listener) {
		listener.a(false);
	}

	/** rates the game in the store */
	@Override
	public void e() {
		launcher.l();
	}

	@Override
	public boolean l() {
		return launcher.n();
	}

	@Override
	public void g() {
	}

	@Override
	public void h() {
	}

	/** loads the ads */
	@Override
	public void c() {
		launcher.k();
	}

	/** shows an interstitial, then calls onClose (at once when none is ready) */
	@Override
	public void a(String tag, com.badlogic.gdx.f.a_2 onClose) {
		if (!launcher.g()) {
			onClose.a();
			return;
		}
		interstitialListener = onClose;
		launcher.h();
	}

	@Override
	public void b(String tag) {
	}

	@Override
	public void showNativeAdView() {
		launcher.s();
	}

	@Override
	public void hideNativeAdView() {
		launcher.t();
	}

	@Override
	public void showBannerAdView() {
		launcher.q();
	}

	@Override
	public void hideBannerAdView() {
		launcher.r();
	}

	@Override
	public java.util.Map<String, Boolean> getStatusMap() {
		return launcher.v();
	}

	@Override
	public boolean isAdEnabled() {
		return launcher.u();
	}
}
