package com.badlogic.gdx.m;

import java.util.HashMap;
import java.util.Map;

/** The purchases the store reports, by sku. */
public class h {
	final Map<String, i> purchases = new HashMap<String, i>();

	/** The purchase of the sku, or null. */
	public i a(String sku) {
		return purchases.get(sku);
	}
}
