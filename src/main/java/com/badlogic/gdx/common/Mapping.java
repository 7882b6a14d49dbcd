package com.badlogic.gdx.common;

/** Takes a key and a value (GameStats.rewardMap). */
public interface Mapping<K, V> {
	void accept(K key, V value);
}
