package com.badlogic.gdx.game.model;

/** The sounds the splash loads and the menu plays (silent placeholders under src/main/assets/mfx). */
public class AssetPaths {
	public static final String CLICK_SOUND = "mfx/click.mp3";
	public static final String MENU_MUSIC = "mfx/menu_music.mp3";
	public static final String AUDIO_1 = "mfx/baloon.mp3";
	public static final String AUDIO_2 = "mfx/bird_stone.mp3";
	public static final String AUDIO_3 = "mfx/block_destroyed.mp3";
	public static final String AUDIO_4 = "mfx/boss1_walk.mp3";
	public static final String AUDIO_5 = "mfx/boss2_ground.mp3";
	public static final String AUDIO_6 = "mfx/boss2_jump.mp3";
	public static final String AUDIO_7 = "mfx/boss2_start_fight.mp3";
	public static final String AUDIO_8 = "mfx/boss2_walk.mp3";
	public static final String AUDIO_9 = "mfx/boss5_sound.mp3";
	public static final String AUDIO_10 = "mfx/boss6_attack.mp3";
	public static final String AUDIO_11 = "mfx/boss7_catch.mp3";
	public static final String AUDIO_12 = "mfx/boss7_shot.mp3";
	public static final String AUDIO_13 = "mfx/boss_music.mp3";
	public static final String AUDIO_14 = "mfx/castle_music.mp3";
	public static final String AUDIO_15 = "mfx/clouds_bonus.mp3";
	public static final String AUDIO_16 = "mfx/coin.mp3";
	public static final String AUDIO_17 = "mfx/diamond.mp3";
	public static final String AUDIO_18 = "mfx/explosion.mp3";
	public static final String AUDIO_19 = "mfx/falling_block.mp3";
	public static final String AUDIO_20 = "mfx/flag_down.mp3";
	public static final String AUDIO_21 = "mfx/flying_fish.mp3";
	public static final String AUDIO_22 = "mfx/gameover.mp3";
	public static final String AUDIO_23 = "mfx/ghost.mp3";
	public static final String AUDIO_24 = "mfx/high_score.mp3";
	public static final String AUDIO_25 = "mfx/hit_block.mp3";
	public static final String AUDIO_26 = "mfx/ice_block3.mp3";
	public static final String AUDIO_27 = "mfx/jump.mp3";
	public static final String AUDIO_28 = "mfx/jump_water.mp3";
	public static final String AUDIO_29 = "mfx/killed_by_bullet.mp3";
	public static final String AUDIO_30 = "mfx/levelclear.mp3";
	public static final String AUDIO_31 = "mfx/mushroom_appear.mp3";
	public static final String AUDIO_32 = "mfx/mushroom_catch.mp3";
	public static final String AUDIO_33 = "mfx/pipe_enter.mp3";
	public static final String AUDIO_34 = "mfx/player_decrease.mp3";
	public static final String AUDIO_35 = "mfx/running_time.mp3";
	public static final String AUDIO_36 = "mfx/shot.mp3";
	public static final String AUDIO_37 = "mfx/sliding_bounce.mp3";
	public static final String AUDIO_38 = "mfx/snowman.mp3";
	public static final String AUDIO_39 = "mfx/star_bonus.mp3";
}
