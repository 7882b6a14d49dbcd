/*
 * Acts as the base Android game activity. onCreate sets up analytics, a consent dialog and stored
 * flags, then builds a fullscreen layout with the game view, banner and native ads, interstitial
 * and rewarded controllers, and the in-app billing helper f_3. Subclasses supply f(), which runs
 * early in onCreate, and e(sku), which receives each granted SKU. Billing runs through listeners:
 * a successful setup queries inventory through p, and each owned SKU from g_3 goes to a(). a()
 * reports the purchase to a server on a worker thread, then grants it through b() and consumes it
 * through c(). The persisted buyer flag K stops interstitial and banner requests in k().
 */
package com.badlogic.gdx.b;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.check.Sentinel;
import com.badlogic.gdx.backends.android.c_2;
import com.badlogic.gdx.g_2;
import com.badlogic.gdx.gdpr.GDPRSetup;
import com.badlogic.gdx.m.d_2;
import com.badlogic.gdx.m.f;
import com.badlogic.gdx.m.g;
import com.badlogic.gdx.m.h;
import com.badlogic.gdx.m.i;
import com.badlogic.gdx.n_2;
import com.badlogic.gdx.utils.StreamUtils;
import com.google.android.gms.ads.MobileAds;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class b_2 extends com.badlogic.gdx.backends.android.a_2 implements com.badlogic.gdx.gdpr.a_2.b_2{

	static {
		// Each initializer, constructor and method body in this class first passes the result of
		// Sentinel.check() to Sentinel.mark as 1 or 0; nothing else here reads that result.
		Sentinel.mark(Sentinel.check() ? 1 : 0);
	}

	public static String a = "";
	public static String b_5 = "";
	public static String c = "";

	public static String d = "";

	/**
	 * e becomes the billing helper's base64 public key in onCreate. The statics are only read
	 * during onCreate and later, so any value must be assigned before then.
	 */
	public static String e = "";

	/**
	 * Used as the log tag for all billing and purchase messages.
	 */
	private static String I = b_2.class.getName();

	/**
	 * Built once in onCreate and reused by a(options) whenever consent handling is requested
	 * again.
	 */
	private GDPRSetup R;

	/**
	 * h and i are passed to a(h, i) to build the game view, which happens after f() has run in
	 * onCreate.
	 */
	protected com.badlogic.gdx.b_2 h;
	protected c_2 i;

	// The helper object
	public f f_3;

	// Ads
	private com.badlogic.gdx.ads.InterstitialAdController O;
	/**
	 * The four ad objects are created in onCreate. Any call that reaches them earlier, or after an
	 * early finish in onCreate, hits null.
	 */
	private com.badlogic.gdx.ads.RewardedVideoAdController N;
	private com.badlogic.gdx.d.NativeAd P;

	private com.badlogic.gdx.d.BannerAd Q;

	// buyer status and rating status
	private boolean L;
	/**
	 * L mirrors the "isRate" preference and K mirrors "isBuyer". Both are loaded in onCreate, and
	 * this class only ever sets them to true.
	 */
	private boolean K;

	/**
	 * m is inserted into the privacy policy URL and sent as the dev parameter of the purchase
	 * report. n is passed to GDPRSetup as a one-element array.
	 */
	public static String m = "";
	public static String n = "";
	
	// SKUs looked up in the inventory
	protected String[] g_3 = new String[]{"",""};
	
	/**
	 * onConfigurationChanged only compares this against 2: that value requests landscape, and
	 * anything else, including this default, requests portrait.
	 */
	protected int j = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

	/**
	 * URI opened by p() through the store app.
	 */
	protected String k = "";
	/**
	 * Shared by all four ad objects; it stays null unless something assigns it before onCreate
	 * builds them.
	 */
	protected com.badlogic.gdx.ads.AdAdapter l = null;

	// Preferences holding the buyer and rating status
	private SharedPreferences J;
	/**
	 * Name of the private preferences file read in onCreate and written by l() and b().
	 */
	protected String o = "setting";

	// Receiver for updated purchases
	private d_2 M;

	public b_2() {
		super();
		Sentinel.mark(Sentinel.check() ? 1 : 0);
	}

	//abstract functions
	public abstract void f();

	/**
	 * Called from b() on the purchase worker thread, not the UI thread, with the purchased SKU.
	 */
	public abstract void e(String sku);

	/**
	 * Forwards the volume to the native ad object, so it needs onCreate to have run.
	 */
	public void a(float volume) {
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		P.a(volume);
	}

	@Override
	public void a(com.badlogic.gdx.gdpr.a.a_2 options) {
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		// Hands this activity, the setup R from onCreate and options.a() to the consent singleton.
		com.badlogic.gdx.gdpr.a_2.a().a(this, R, options.a());
	}

	public void a(String category,int event){
		Sentinel.mark(Sentinel.check() ? 1 : 0);
	}

	public void g(String message){
		Sentinel.mark(Sentinel.check() ? 1 : 0);
	}

	/**
	 * u() always returns true and x() always returns false. These and the surrounding empty hooks
	 * only do the mark call, so subclasses may override them.
	 */
	public boolean u(){
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		return true;
	}

	public void w(){
		Sentinel.mark(Sentinel.check() ? 1 : 0);
	}

	public boolean x(){
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// If a launcher MAIN intent arrives while this activity is not the task root, the activity
		// finishes and returns at once. This keeps a second copy off an existing task, and nothing
		// below runs in that case.
		if (!isTaskRoot()) {
			Intent intent = getIntent();
			String intentAction = intent.getAction();
			if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && !TextUtils.isEmpty(intentAction) && intentAction.equals(Intent.ACTION_MAIN)) {
				finish();
				return;
			}
		}

		// Analytics starts before anything else so the game scenario type applies from the first
		// event.
		UMConfigure.init(this,UMConfigure.DEVICE_TYPE_PHONE,null);
		UMGameAgent.init(this);
		UMGameAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_GAME);

		com.badlogic.gdx.gdpr.a_2.a().a(this);
		// Registers a logger that routes consent messages and errors to Logcat under the tag
		// "GDPRDemo [tag]".
		com.badlogic.gdx.gdpr.a_2.a().a(new com.badlogic.gdx.gdpr.a_2.c_2() {
			{
				Sentinel.mark(Sentinel.check() ? 1 : 0);
			}

			@Override public void a(String tag, String msg) {
				Sentinel.mark(Sentinel.check() ? 1 : 0);
				Log.d(String.format("GDPRDemo [%s]", tag), msg);
			}

			@Override public void a(String tag, String msg, Throwable throwable) {
				Sentinel.mark(Sentinel.check() ? 1 : 0);
				Log.e(String.format("GDPRDemo [%s]", tag), msg, throwable);
			}
		});

		// The privacy policy path embeds m and the extra array holds n, so both statics must be
		// set before this point.
		R = new GDPRSetup(com.badlogic.gdx.gdpr.d_2.a, com.badlogic.gdx.gdpr.d_2.g, com.badlogic.gdx.gdpr.d_2.e)
			.a("http://api.publisher.example/privacypolicy/"+m+"privacypolicy.html")
			.a(false)
			.a(new String[]{n})
			.b(true)
			.a(true, true)
			.a(5, 5);
		com.badlogic.gdx.gdpr.a_2.a().a(this, R);

		// f() runs before J, the ad objects, the game view and f_3 exist, so it cannot rely on any
		// of them.
		f();

		J = getSharedPreferences(o, Context.MODE_PRIVATE);
		L = J.getBoolean("isRate", false);
		K = J.getBoolean("isBuyer", false);
		
		MobileAds.initialize(this);

		// Root layout holding the game view and the ad views
		RelativeLayout layout = new RelativeLayout(this);

		this.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().clearFlags(LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		// Cutout handling runs before M() hides the status and navigation bars.
		DisplayCutout.a(this);
		M();

		// The game view is added to the layout before the banner and native ads receive that same
		// layout.
		layout.addView(a(h, i));

		O = new com.badlogic.gdx.ads.InterstitialAdController(this, l);
		N = new com.badlogic.gdx.ads.RewardedVideoAdController(this, l);
		Q = new com.badlogic.gdx.d.BannerAd(this, layout, l);
		P = new com.badlogic.gdx.d.NativeAd(this, layout, l);

		setContentView(layout);

		// The same calls are made by r() and t(), and again by b() after a purchase.
		Q.e();
		P.e();

		// Start billing initialisation
		try {
			String base64EncodedPublicKey = e;

			Log.d(I, "Creating IAB helper.");
			f_3 = new f(this, base64EncodedPublicKey);

			f_3.a(true);

			// Start setup; the listener is called once setup completes.
			Log.d(I, "Starting setup.");
			// Setup is asynchronous. The receiver and the inventory query below only happen inside
			// this callback after a successful result.
			f_3.a(new f.d_2() {
				{
					Sentinel.mark(Sentinel.check() ? 1 : 0);
				}

				@Override
				public void a(g result) {
					Sentinel.mark(Sentinel.check() ? 1 : 0);

					Log.d(I, "Setup finished.");

					// On failure the error is logged and no broadcast receiver is registered.
					if (!result.b()) {
						// Oh noes, there was a problem.
						c("Problem setting up in-app billing: " + result);
						return;
					}

					// Have we been disposed of in the meantime? If so, quit.
					if (f_3 == null)
						return;

					// Register for broadcast messages about updated purchases.
					M = new d_2(new d_2.a_2() {
						{
							Sentinel.mark(Sentinel.check() ? 1 : 0);
						}

						@Override
						public void a() {
							// Each purchases-updated broadcast re-runs the inventory query with
							// the same listener p, so an owned SKU can reach a() more than once. A
							// failure to start the query is only logged.
							Sentinel.mark(Sentinel.check() ? 1 : 0);
							try {
								f_3.a(p);
							} catch (Exception e) {
								c("Error querying inventory. Another async operation in progress.");
							}
						}
					});
					IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
					registerReceiver(M, broadcastFilter);

					// IAB is fully set up. Now, let's get an inventory of stuff
					// we own.
					Log.d(I, "Setup successful. Querying inventory.");
					try {
						// The first inventory query grants anything already owned from earlier
						// sessions.
						f_3.a(p);
					} catch (Exception e) {
						c("Error querying inventory. Another async operation in progress.");
					}
				}

			});
		} catch (Exception e) {
			// Any exception while creating the helper or starting setup is only logged, and
			// onCreate still completes.
			Log.e(I, "IabHelper Init error ", e);
		}
	}

	private void M() {
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		// API 12–18 passes View.GONE as visibility flags, while API 19 and later uses sticky
		// immersive mode. onResume calls this again so the bars are hidden on every return.
		if(android.os.Build.VERSION.SDK_INT > 11 && android.os.Build.VERSION.SDK_INT < 19) {
			getWindow().getDecorView().setSystemUiVisibility(View.GONE);
		} else if(android.os.Build.VERSION.SDK_INT >= 19) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}

	// FOR ADS

	public boolean g()
	{
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		return O.isAdReady();
	}

	public void h()
	{
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		// Shows the interstitial with an empty string argument.
		O.show("");
	}

	public boolean i(){
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		return N.isAdReady();
	}

	public void j()
	{
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		N.show();
	}

	public void k()
	{
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		// Runs on the UI thread and requests each ad that is not ready. The interstitial and
		// banner are skipped for buyers, but the rewarded video is always requested. For example,
		// with K true and nothing loaded, only N.requestAd() runs.
		runOnUiThread(new Runnable() {
			{
				Sentinel.mark(Sentinel.check() ? 1 : 0);
			}

			@Override
			public void run() {
				Sentinel.mark(Sentinel.check() ? 1 : 0);
				if(!O.isAdReady()){
					if(!K){
						O.requestAd();
					}
				}
				if(!N.isAdReady()){
					N.requestAd();
				}
				if(!Q.a()){
					if(!K){
						Q.c();
					}
				}
			}

		});
	}


	public void l() {
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		// The "isRate" flag is written with commit, so it is stored synchronously before the store
		// page for this package opens.
		SharedPreferences.Editor edt = J.edit();
		L = true;
		edt.putBoolean("isRate", true);
		edt.commit();

		String pkName = getPackageName();
		b(pkName);
	}

	public boolean m() {
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		return this.K;
	}

	public boolean n() {
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		return this.L;
	}

	public boolean o() {
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		// Returns whether the active network is available. A null manager, no active network or
		// any exception gives false.
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null) {
				return connectivityManager.getActiveNetworkInfo().isAvailable();
			} else {
				return false;
			}
		} catch (Exception localException) {
		}
		return false;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		super.onConfigurationChanged(newConfig);

		if (j == 2) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	/**
	 * Opens the store details page for packageName on the UI thread. Restricting the intent to the
	 * store package means no browser fallback, and a missing handler throws, which is caught and
	 * printed.
	 */
	public void b(final String packageName) {
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		runOnUiThread(new Runnable() {
			{
				Sentinel.mark(Sentinel.check() ? 1 : 0);
			}

			public void run() {
				Sentinel.mark(Sentinel.check() ? 1 : 0);
				try {
					Uri uri = Uri.parse("market://details?id=" + packageName);
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					// Must indicate this is going to the google play store
					goToMarket.setPackage("com.android.vending");
					goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(goToMarket);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void p() {
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		runOnUiThread(new Runnable() {
			{
				Sentinel.mark(Sentinel.check() ? 1 : 0);
			}

			public void run() {
				Sentinel.mark(Sentinel.check() ? 1 : 0);
				try {
					// Same flow as b(), but the URI comes from k.
					Uri uri = Uri.parse(k);
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					// Must indicate this is going to the google play store
					goToMarket.setPackage("com.android.vending");
					goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(goToMarket);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Once f_3 is null, after onDestroy or a failed helper construction, results are dropped
		// without reaching super either.
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		// Pass on the activity result to the helper for handling
		if (f_3 == null)
			return;


		// f_3.a returns true when it consumed the result, such as the request code 10001 used by
		// d().
		if (!f_3.a(requestCode, resultCode, data)) {
			// not handled, so handle it ourselves (here's where you'd
			// perform any handling of activity results not related to in-app
			// billing...
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			Log.d(I, "onActivityResult handled by IABUtil.");
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// Any exception from starting the activity is swallowed, so callers get no signal that the
		// launch failed.
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		try {
			super.startActivityForResult(intent, requestCode);
		} catch (Exception ignored) {
		}
	}

	// Purchase part

	// Listener that's called when we finish querying the items and
	// subscriptions we own
	f.e_2 p = new f.e_2() {
		{
			Sentinel.mark(Sentinel.check() ? 1 : 0);
		}

		// Checks every SKU in g_3 against the inventory. A purchase whose c() is 0 is granted
		// through a(), and missing SKUs are skipped.
		public void a(g result, h inventory) {
			Sentinel.mark(Sentinel.check() ? 1 : 0);
			Log.d(I, "Query inventory finished.");

			// Have we been disposed of in the meantime? If so, quit.
			if (f_3 == null)
				return;

			// Is it a failure?
			if (result.c()) {
				c("Failed to query inventory: " + result);
				return;
			}

			for (int i = 0; i < g_3.length; i++) {
				i purchaseIap = inventory.a(g_3[i]);
				if (purchaseIap != null) {
					if (purchaseIap.c() == 0) {// 返回值为0 表示已付费
						b_2.this.a(purchaseIap);
					}
				}
			}
			Log.d(I, "Initial inventory query finished; enabling main UI.");
		}
	};

	/**
	 * Logs errors at error level with a fixed prefix.
	 */
	void c(String msg) {
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		Log.e(I, "**** Penguin Run: " + msg);
	}

	// Listener that's called when we finish a purchase
	public f.c_2 q = new f.c_2() {
		{
			Sentinel.mark(Sentinel.check() ? 1 : 0);
		}

		// Runs when the purchase flow started by d() ends. Errors stop here, and otherwise a()
		// starts the report, grant and consume sequence, with its return value deciding which
		// message is logged.
		public void a(g result, i purchase) {
			Sentinel.mark(Sentinel.check() ? 1 : 0);

			Log.d(I, "Purchase finished: " + result + ", purchase: " + purchase);

			// if we were disposed of in the meantime, quit.
			if (f_3 == null)
				return;

			if (result.c()) {
				c("Error purchasing: " + result);
				return;
			}
			if (!b_2.this.a(purchase)) {
				c("Error purchasing. Authenticity verification failed.");
				return;
			}

			Log.d(I, "Purchase successful.");

		}
	};

	// Listener that's called when a consumption finishes
	public f.a_2 r = new f.a_2() {
		{
			Sentinel.mark(Sentinel.check() ? 1 : 0);
		}

		@Override
		public void a(i purchase, g result) {
			Sentinel.mark(Sentinel.check() ? 1 : 0);
			Log.d(I, "Consumption finished. Purchase: " + purchase + ", result: " + result);

			// if we were disposed of in the meantime, quit.
			if (f_3 == null)
				return;

			if (result.b()) {
				Log.d(I, "Consumption successful. Provisioning.");
			} else {
				Log.d(I, "Error while consuming: " + result);
			}
			Log.d(I, "End consumption flow.");
		}
	};

	/**
	 * Starts a purchase with request code 10001 and listener q. Any exception, including a null
	 * f_3, is swallowed.
	 */
	public void d(String thisSkuId) {
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		try {
			f_3.a(b_2.this, thisSkuId, 10001, q);
		} catch (Exception e) {
		}
	}

	/**
	 * Runs on the worker thread from a(). It marks the user as a buyer, persists the flag with
	 * apply, tells the subclass, shows a toast and then calls e() on both ad views.
	 */
	private void b(i purchase) {
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		System.out.println("PurchaseSuccess");
		K = true;
		J.edit().putBoolean("isBuyer", true).apply();

		e(purchase.b());

		f("Payment is processed success!");

		P.e();
		Q.e();
	}

	/**
	 * For each g_3 entry equal to the purchase SKU, posts a consume with listener r to the UI
	 * thread, so a duplicated SKU in g_3 posts more than one consume.
	 */
	private void c(final i purchase) {
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		for (int i = 0; i < g_3.length; i++) {
			if (purchase.b().equals(g_3[i])) {
				Log.d(I, "Purchase success " + g_3[i]);

				final Runnable execFinishedPurRes = new Runnable() {
					{
						Sentinel.mark(Sentinel.check() ? 1 : 0);
					}

					@Override
					public void run() {
						Sentinel.mark(Sentinel.check() ? 1 : 0);
						try {
							f_3.a(purchase, r);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

				};
				runOnUiThread(execFinishedPurRes);
			}
		}
	}

	/**
	 * Builds a report URL from m, the SKU, the token and a platform string, all unencoded. The
	 * worker thread then runs h(url), b() and c() in that order. The grant follows the report
	 * whatever the server replies, since h's return value is ignored. This method returns true as
	 * soon as the thread starts.
	 */
	boolean a(final i purchase) {
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		String skuId = purchase.b();
		String token = purchase.d();

		String plat = com.badlogic.gdx.x.c_2.b(this);
		final String url = "http://api.publisher.example/checkiap.jsp?dev="+m+"&sku=" + skuId + "&token=" + token
			+ "&plat=" + plat;

		// reports the purchase to the server, then grants and consumes it
		Thread thread = new Thread() {
			{
				Sentinel.mark(Sentinel.check() ? 1 : 0);
			}

			@Override
			public void run() {
				Sentinel.mark(Sentinel.check() ? 1 : 0);
				b_2.this.h(url);
				b_2.this.b(purchase);
				b_2.this.c(purchase);
			}
		};
		thread.start();
		return true;

	}

	/**
	 * Posts a long toast to the UI thread, so it can be called from worker threads such as the one
	 * in a().
	 */
	public void f(final String content)
	{
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		runOnUiThread(new Runnable() {
			{
				Sentinel.mark(Sentinel.check() ? 1 : 0);
			}

			@Override
			public void run() {
				Sentinel.mark(Sentinel.check() ? 1 : 0);
				Toast.makeText(b_2.this, content, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Performs a blocking GET with 5-second connect and read timeouts and reads the body only on
	 * status 200. The status and body go to i() as "buy <code>,<body>", or as "buy exception
	 * <code>,<body>" on error. For example, a 404 sends "buy 404," and returns "".
	 */
	final String h(String paramString) {
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		HttpURLConnection conn;
		InputStream is = null;
		int respCode = -1;
		String ret = "";
		String message = "buy ";
		try {
			conn = (HttpURLConnection) new URL(paramString).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			respCode = conn.getResponseCode();

			if (respCode == 200) {
				is = conn.getInputStream();
				ret = StreamUtils.copyStreamToString(is, conn.getContentLength());
			}
			message = "buy " + respCode + "," + ret;
		} catch (Exception e) {
			message = "buy exception " + respCode + "," + ret;
		} finally {
			// an error escaping the request is reported as "buy " alone
			i(message);
			StreamUtils.closeQuietly(is);
		}

		return ret;
	}

	private void i(String message) {
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		String pl = com.badlogic.gdx.x.c_2.b(this);
		// The message is URL-encoded, but the platform string is appended as is.
		String url = "http://api.publisher.example/debugtoserver.jsp?plat=" + pl + "&msg=" + Uri.encode(message);
		n_2.a_2 httpRequest = new n_2.a_2();
		httpRequest.a(url);
		httpRequest.b("GET");
		httpRequest.a(5000);
		// Sends the request asynchronously and ignores both the response and any failure.
		g_2.f.a(httpRequest, new n_2.c_2() {
			{
				Sentinel.mark(Sentinel.check() ? 1 : 0);
			}

			@Override
			public void a(n_2.b_2 httpResponse) {
				Sentinel.mark(Sentinel.check() ? 1 : 0);
			}
			@Override
			public void a(Throwable t) {
				Sentinel.mark(Sentinel.check() ? 1 : 0);
			}
		});
	}


	@Override
	protected void onStart()
	{
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		super.onStart();
	}



	@Override
	protected void onPause() {
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		super.onPause();

		// A throw from any call skips the rest of them, for example when O is null after an early
		// finish in onCreate.
		try{
            UMGameAgent.onPause(this);
            O.pause();
            P.g();
            Q.g();
            N.pause();
        }catch (Exception e){}
	}

	@Override
	protected synchronized void onResume() {
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		super.onResume();

		try{
			M();
			UMGameAgent.onResume(this);
			O.resume();
			P.f();
			Q.f();
			N.resume();
		}catch (Exception e){}
	}

	@Override
	protected void onDestroy() {
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		super.onDestroy();

		// Disposing and nulling f_3 makes pending billing listeners return early, because each of
		// them checks f_3 for null.
		if (f_3 != null) {
			try{
				f_3.b();
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		f_3 = null;

		try{
            O.destroy();
            P.h();
            Q.h();
            N.destroy();
        }catch (Exception e){}

        // Ends the whole process after cleanup, so no state of this activity or its threads
        // survives.
        System.exit(0);
	}

	public void q(){
		Sentinel.mark(Sentinel.check() ? 1 : 0);
        // q and r call d() and e() on the banner, while s and t call the same pair on the native
        // ad.
        Q.d();
    }

    public void r(){
		Sentinel.mark(Sentinel.check() ? 1 : 0);
        Q.e();
    }

    public void s(){
		Sentinel.mark(Sentinel.check() ? 1 : 0);
        P.d();
    }

    public void t(){
		Sentinel.mark(Sentinel.check() ? 1 : 0);
        P.e();
    }

	public Map<String,Boolean> v() {
		Sentinel.mark(Sentinel.check() ? 1 : 0);
		// Returns every installed package without FLAG_SYSTEM as a key mapped to true; system
		// packages are left out.
		PackageManager pm = getPackageManager();
		List<PackageInfo> packages = pm.getInstalledPackages(0);
		Map<String,Boolean> list = new HashMap<String,Boolean>();
		for(int i=0;i<packages.size();i++) {
			PackageInfo p = packages.get(i);
			if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				list.put(p.packageName,true);
			}
		}
		return list;
	}

	@Override
	public void a(com.badlogic.gdx.gdpr.c_2 consentState, boolean ui) {
		Sentinel.mark(Sentinel.check() ? 1 : 0);
	}

	public void y(){
		Sentinel.mark(Sentinel.check() ? 1 : 0);
	}

	public void z(){
		Sentinel.mark(Sentinel.check() ? 1 : 0);
	}
}
