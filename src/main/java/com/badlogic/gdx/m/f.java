package com.badlogic.gdx.m;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * The in-app billing helper: it needs the store's billing service; where the device has none (as under
 * the test host) setup fails with "billing unavailable" and every call answers unpaid.
 */
public class f {
	public interface a_2 {
		void a(i purchase, g result);
	}

	public interface c_2 {
		void a(g result, i purchase);
	}

	public interface d_2 {
		void a(g result);
	}

	public interface e_2 {
		void a(g result, h inventory);
	}

	static final int BILLING_UNAVAILABLE = 3;
	static final String SERVICE = "com.android.vending.billing.InAppBillingService.BIND";

	final Activity activity;
	boolean debug, setUp;

	public f(Activity activity, String publicKey) {
		this.activity = activity;
	}

	/** Logs the helper's steps. */
	public void a(boolean debug) {
		this.debug = debug;
	}

	/** Looks for the store's billing service and reports whether billing can be used. */
	public void a(d_2 listener) {
		Intent service = new Intent(SERVICE).setPackage("com.android.vending");
		setUp = !activity.getPackageManager().queryIntentServices(service, 0).isEmpty();
		if (debug) Log.d("IabHelper", "billing service " + (setUp ? "found" : "not found"));
		listener.a(setUp ? new g(0, "Setup successful.") : new g(BILLING_UNAVAILABLE, "Billing service unavailable on device."));
	}

	private g unavailable() {
		return new g(BILLING_UNAVAILABLE, "Billing service unavailable.");
	}

	/** Buys the sku: unpaid while the store is out of reach. */
	public void a(Activity activity, String sku, int requestCode, c_2 listener) {
		listener.a(unavailable(), null);
	}

	/** Asks the store what was bought: nothing can be asked. */
	public void a(e_2 listener) {
		listener.a(unavailable(), new h());
	}

	public void a(i purchase, a_2 listener) {
		listener.a(purchase, unavailable());
	}

	/** Handles the store's purchase activity result (none is ever started here). */
	public boolean a(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void b() {
		setUp = false;
	}
}
