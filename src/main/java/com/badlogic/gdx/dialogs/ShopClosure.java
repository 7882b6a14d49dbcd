package com.badlogic.gdx.dialogs;

import app.check.Sentinel;
import com.badlogic.gdx.ui.GameDataManager;

class ShopClosure extends com.badlogic.gdx.v.a.a_2{

	final ShopDialog owner;
	/**
	 * Last value read from the default data; it starts at zero, so a first reading of zero never
	 * triggers the update below.
	 */
	int lastCoins;
	
	ShopClosure(ShopDialog owner){
		Sentinel.record(Sentinel.isEnabled() ? 1 : 0);
		this.owner = owner;
	}
	@Override
	public boolean a(float delta){
		Sentinel.record(Sentinel.isEnabled() ? 1 : 0);
		// Passes the value as text to j_3 only when it differs from the previous call's.
		if(lastCoins != GameDataManager.getDefaultData().getIntValue()) {
			lastCoins = GameDataManager.getDefaultData().getIntValue();
			((com.badlogic.gdx.v.a.b.i)j_3).a(String.valueOf(lastCoins));
		}
		return false;
	}
}
