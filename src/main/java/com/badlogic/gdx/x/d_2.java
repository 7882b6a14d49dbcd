package com.badlogic.gdx.x;

import app.check.Sentinel;
import com.badlogic.gdx.Gdx;

public class d_2 {
	public static com.badlogic.gdx.c.b.l a() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		com.badlogic.gdx.c.b.l toggle = new com.badlogic.gdx.c.b.l(l.b(""), l.b(""));
		toggle.b(com.badlogic.gdx.q.b_2.a().isMusicOn);
		com.badlogic.gdx.q.h.a(toggle.d());
		
		toggle.a(new com.badlogic.gdx.f.a_2() {
			{
				Sentinel.report(Sentinel.isActive() ? 1 : 0);
			}
			
			@Override
			public void a() {
				Sentinel.report(Sentinel.isActive() ? 1 : 0);
				com.badlogic.gdx.q.b_2.a().isMusicOn = true;
				com.badlogic.gdx.q.h.a(true);
				com.badlogic.gdx.q.b_2.b();
			}
		});
		
		toggle.b(new com.badlogic.gdx.f.a_2() {
			{
				Sentinel.report(Sentinel.isActive() ? 1 : 0);
			}
			
			@Override
			public void a() {
				Sentinel.report(Sentinel.isActive() ? 1 : 0);
				com.badlogic.gdx.q.b_2.a().isMusicOn = false;
				com.badlogic.gdx.q.h.a(false);
				com.badlogic.gdx.q.b_2.b();
			}
		});
		
		return toggle;
	}
	
	public static com.badlogic.gdx.c.b.l b() {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		com.badlogic.gdx.c.b.l toggle = new com.badlogic.gdx.c.b.l(l.b(""), l.b(""));
		toggle.b(com.badlogic.gdx.q.b_2.a().isSoundOn);
		com.badlogic.gdx.q.h.b(toggle.d());
		
		toggle.a(new com.badlogic.gdx.f.a_2() {
			{
				Sentinel.report(Sentinel.isActive() ? 1 : 0);
			}
			
			@Override
			public void a() {
				Sentinel.report(Sentinel.isActive() ? 1 : 0);
				com.badlogic.gdx.q.b_2.a().isSoundOn = true;
				com.badlogic.gdx.q.h.b(true);
				com.badlogic.gdx.q.b_2.b();
			}
		});
		
		toggle.b(new com.badlogic.gdx.f.a_2() {
			{
				Sentinel.report(Sentinel.isActive() ? 1 : 0);
			}
			
			@Override
			public void a() {
				Sentinel.report(Sentinel.isActive() ? 1 : 0);
				com.badlogic.gdx.q.b_2.a().isSoundOn = false;
				com.badlogic.gdx.q.h.b(false);
				com.badlogic.gdx.q.b_2.b();
			}
		});
		
		return toggle;
	}
	
	// XORs every character with 0x10
	public static String a(String string) {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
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
			if (!((String) Gdx.app.getClass().getMethod(a("")).invoke(Gdx.app)).equals(a(""))) {
				Gdx.app.e();
			}
		} catch (Exception ex) {
			Gdx.app.e();
		}
	}
}
