package com.badlogic.gdx.ui;

import com.badlogic.gdx.Gdx;

/**
 * Music and sound effects. Music and sounds are switched on and off (the settings' switches); a sound
 * played while sounds are off, or music started while music is off, stays silent. The other version
 * calls it {@code ui.h} and {@code q.h}.
 */
public class SoundManager {
	static boolean musicOn = true, soundOn = true;
	static String musicPath;
	static com.badlogic.gdx.h.a_2 music;

	/** Music on or off. */
	public static void a(boolean on) {
		musicOn = on;
		if (music != null) {
			if (on) {
				music.b();
			} else {
				music.c();
			}
		}
	}

	/** Sound effects on or off. */
	public static void b(boolean on) {
		soundOn = on;
	}

	/** Loops the music at the path (loading it once); it plays while music is on. */
	public static void playMusic(String path) {
		if (path.equals(musicPath) && music != null) {
			if (musicOn && !music.d()) music.b();
			return;
		}
		stopAll();
		com.badlogic.gdx.g.e_2 manager = Assets.getAssetManager();
		if (!manager.b(path, com.badlogic.gdx.h.a_2.class)) {
			manager.c(path, com.badlogic.gdx.h.a_2.class);
			manager.d(path);
		}
		musicPath = path;
		music = manager.a(path, com.badlogic.gdx.h.a_2.class);
		music.a(true);
		if (musicOn) music.b();
	}

	public static void a(String path) { playMusic(path); }

	/** pauses the music (the level's death) */
	public static void g() {
		if (music != null) music.c();
	}

	/** resumes the music after g() */
	public static void h() {
		if (musicOn && music != null) music.b();
	}

	public static void playEffect(String path) { playSound(path); }

	/** the music playing (its path) */
	public static String c() {
		return musicPath;
	}

	public static com.badlogic.gdx.h.a_2 getMusic() {
		return music;
	}

	/** Stops the music. */
	public static void stopAll() {
		if (music != null) music.c();
		music = null;
		musicPath = null;
	}

	public static void f() { stopAll(); }

	/** The sound at the path, loaded through the asset manager. */
	public static com.badlogic.gdx.h.b_2 getSound(String path) {
		com.badlogic.gdx.g.e_2 manager = Assets.getAssetManager();
		if (!manager.b(path, com.badlogic.gdx.h.b_2.class)) {
			manager.c(path, com.badlogic.gdx.h.b_2.class);
			manager.d(path);
		}
		return manager.a(path, com.badlogic.gdx.h.b_2.class);
	}

	/** Plays the sound at the path once, while sounds are on. */
	public static void playSound(String path) {
		if (soundOn) getSound(path).a(1f);
	}

	public static void play(String path) { playSound(path); }

	public static void c(String path) { playSound(path); }

	/** A sound read from the app's assets. */
	public static com.badlogic.gdx.lifecycle.b_2 d(String path) {
		return Gdx.audio.newSound(Gdx.files.internal(path));
	}

	/** A sound read from external storage. */
	public static com.badlogic.gdx.lifecycle.b_2 e(String path) {
		return Gdx.audio.newSound(Gdx.files.external(path));
	}

	/** Plays (or loops) the sound at the volume while sounds are on; the id to stop it, or -1. */
	public static long a(com.badlogic.gdx.lifecycle.b_2 sound, boolean loop, float volume) {
		if (!soundOn) return -1;
		return loop ? sound.b(volume) : sound.a(volume);
	}
}
