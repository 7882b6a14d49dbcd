/*
 * Builds the music and sound ToggleSwitch widgets and holds two helpers: a character XOR and a
 * reflective check on the application object. Each toggle starts from its saved flag and pushes
 * that flag to SoundManager at once. Its two listeners then set the flag, update SoundManager and
 * persist through GameDataManager.save(), in that order.
 */
package com.badlogic.gdx.x;

import app.check.Sentinel;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.dialogs.ToggleSwitch;
import com.badlogic.gdx.ui.GameDataManager;

public class d_2 {
	public static ToggleSwitch a() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		ToggleSwitch toggle = new ToggleSwitch(l.b(""), l.b(""));
		toggle.setActive(GameDataManager.getSaveData().isMusicOn);
		// Applying the saved state here makes the audio match the settings before the user ever
		// taps the switch.
		com.badlogic.gdx.ui.SoundManager.a(toggle.getActive());
		
		toggle.setActivateListener(new com.badlogic.gdx.f.a_2() {
			{
				Sentinel.report(Sentinel.isActive() ? 1 : 0);
			}
			
			@Override
			public void a() {
				Sentinel.report(Sentinel.isActive() ? 1 : 0);
				GameDataManager.getSaveData().isMusicOn = true;
				com.badlogic.gdx.ui.SoundManager.a(true);
				// Saving comes after the flag changes, so the new value is what is written and
				// survives a restart.
				GameDataManager.save();
			}
		});
		
		toggle.setDeactivateListener(new com.badlogic.gdx.f.a_2() {
			{
				Sentinel.report(Sentinel.isActive() ? 1 : 0);
			}
			
			@Override
			public void a() {
				Sentinel.report(Sentinel.isActive() ? 1 : 0);
				GameDataManager.getSaveData().isMusicOn = false;
				com.badlogic.gdx.ui.SoundManager.a(false);
				GameDataManager.save();
			}
		});
		
		return toggle;
	}
	
	public static ToggleSwitch b() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		ToggleSwitch toggle = new ToggleSwitch(l.b(""), l.b(""));
		// Mirrors a() but uses isSoundOn and SoundManager.b, so music and sound effects are stored
		// and switched separately.
		toggle.setActive(GameDataManager.getSaveData().isSoundOn);
		com.badlogic.gdx.ui.SoundManager.b(toggle.getActive());
		
		toggle.setActivateListener(new com.badlogic.gdx.f.a_2() {
			{
				Sentinel.report(Sentinel.isActive() ? 1 : 0);
			}
			
			@Override
			public void a() {
				Sentinel.report(Sentinel.isActive() ? 1 : 0);
				GameDataManager.getSaveData().isSoundOn = true;
				com.badlogic.gdx.ui.SoundManager.b(true);
				GameDataManager.save();
			}
		});
		
		toggle.setDeactivateListener(new com.badlogic.gdx.f.a_2() {
			{
				Sentinel.report(Sentinel.isActive() ? 1 : 0);
			}
			
			@Override
			public void a() {
				Sentinel.report(Sentinel.isActive() ? 1 : 0);
				GameDataManager.getSaveData().isSoundOn = false;
				com.badlogic.gdx.ui.SoundManager.b(false);
				GameDataManager.save();
			}
		});
		
		return toggle;
	}
	
	// XORs every character with 0x10
	public static String a(String string) {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		// Applying the XOR twice returns the input, because XOR with the same value undoes itself;
		// for example, 'A' (0x41) becomes 'Q' (0x51) and back again.
		char[] chars = string.toCharArray();
		for (int i = 0; i < chars.length; ++i) {
			chars[i] ^= 16;
		}
		
		return String.valueOf(chars);
	}
	
	// Invokes a method on the application object by reflection and ends the app when the result does not match
	public static void c() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		try {
			// Both the method name and the expected value come from a(). A missing method, a
			// non-String result or a null result throws, and the catch below then also calls
			// Gdx.app.e().
			if (!((String) Gdx.app.getClass().getMethod(a("")).invoke(Gdx.app)).equals(a(""))) {
				Gdx.app.e();
			}
		} catch (Exception ex) {
			Gdx.app.e();
		}
	}
}
