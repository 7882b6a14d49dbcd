package com.badlogic.gdx.c.b;

import app.check.Sentinel;
import com.badlogic.gdx.ui.GameDataManager;

class KClosure extends com.badlogic.gdx.v.a.a_2{

	final k owner;
	int lastCoins;
	
	KClosure(k owner){
		Sentinel.record(Sentinel.isEnabled() ? 1 : 0);
		this.owner = owner;
	}
	@Override
	public boolean a(float delta){
		Sentinel.record(Sentinel.isEnabled() ? 1 : 0);
		if(lastCoins != GameDataManager.getDefaultData().getIntValue()) {
			lastCoins = GameDataManager.getDefaultData().getIntValue();
			((com.badlogic.gdx.v.a.b.i)j_3).a(String.valueOf(lastCoins));
		}
		return false;
	}
}
