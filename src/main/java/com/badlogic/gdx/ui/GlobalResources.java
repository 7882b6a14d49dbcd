package com.badlogic.gdx.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.b_2;
import com.badlogic.gdx.graphics.g2d.freetype.a_2;

import java.util.HashMap;
import java.util.Map;

/** The fonts the game makes from its TrueType files, kept by alias while the game runs (the other version's {@code l.b_2}). */
public class GlobalResources {
	static Map<String, b_2> fonts;

	public static void load() {
		if (fonts == null) {
			fonts = new HashMap<String, b_2>();
		}
	}

	public static void dispose() {
		if (fonts != null) {
			for (b_2 font : fonts.values()) {
				font.v_();
			}
			fonts = null;
		}
	}

	/** The font made under the alias, or null. */
	public static b_2 b(String alias) {
		load();
		return fonts.get(alias);
	}

	/** Makes a font from the TrueType file in the assets and keeps it under the alias. */
	public static b_2 a(String ttf, String alias, a_2.b_2 parameter) {
		load();
		a_2 generator = new a_2(Gdx.files.internal(ttf));
		b_2 font = generator.generateFont(parameter);
		generator.v_();
		fonts.put(alias, font);
		return font;
	}
}
