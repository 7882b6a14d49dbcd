package com.badlogic.gdx.m;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the in-app billing helper (IabHelper): it needs the store's billing service; where the device has
 * none (as under the test host) setup fails with "billing unavailable" and every call answers unpaid. With a store,
 * a purchase opens the store's purchase screen and is paid only when that screen answers OK with the purchase.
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

	static final int BILLING_UNAVAILABLE = 3, USER_CANCELLED = -1005, BAD_RESPONSE = -1002;
	static final String SERVICE = "com.android.vending.billing.InAppBillingService.BIND";
	/** the store's purchase screen */
	static final String PURCHASE = "com.android.vending.billing.PURCHASE";

	final Activity activity;
	boolean debug, setUp;
	int pendingRequest;
	c_2 pendingListener;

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

	/** Buys the sku: the store's purchase screen answers through {@link #a(int, int, Intent)}; unpaid without a store. */
	public void a(Activity activity, String sku, int requestCode, c_2 listener) {
		if (!setUp) {
			listener.a(unavailable(), null);
			return;
		}
		pendingRequest = requestCode;
		pendingListener = listener;
		activity.startActivityForResult(new Intent(PURCHASE).setPackage("com.android.vending").putExtra("ITEM_ID", sku), requestCode);
	}

	/** Asks the store what was bought: nothing is owned that is not consumed. */
	public void a(e_2 listener) {
		listener.a(setUp ? new g(0, "Inventory refresh successful.") : unavailable(), new h());
	}

	public void a(i purchase, a_2 listener) {
		listener.a(purchase, setUp ? new g(0, "Successful consume of sku " + purchase.b()) : unavailable());
	}

	/** Handles the store's purchase result: paid when the store answers OK with the purchase's data. */
	public boolean a(int requestCode, int resultCode, Intent data) {
		if (pendingListener == null || requestCode != pendingRequest) {
			return false;
		}
		c_2 listener = pendingListener;
		pendingListener = null;
		int response = data == null ? USER_CANCELLED : data.getIntExtra("RESPONSE_CODE", 0);
		String purchaseData = data == null ? null : data.getStringExtra("INAPP_PURCHASE_DATA");
		if (resultCode != Activity.RESULT_OK || response != 0 || purchaseData == null) {
			listener.a(new g(resultCode != Activity.RESULT_OK ? USER_CANCELLED : response, "Purchase not paid."), null);
			return true;
		}
		try {
			org.json.JSONObject json = new org.json.JSONObject(purchaseData);
			listener.a(new g(0, "Success"), new i(json.getString("productId"), json.optInt("purchaseState"), json.optString("purchaseToken")));
		} catch (org.json.JSONException e) {
			listener.a(new g(BAD_RESPONSE, "Failed to parse purchase data."), null);
		}
		return true;
	}

	public void b() {
		setUp = false;
	}
}
