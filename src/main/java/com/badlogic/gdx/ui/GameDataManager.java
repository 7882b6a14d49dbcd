/*
 * Keeps one save record for the game, built on first use, loaded from a file in external storage
 * by Java serialization and written back only when save is called. Every static method goes
 * through getInstance. Its first call runs the constructor, which reads the file. When the file is
 * missing or unreadable it starts a fresh SaveData and writes it at once. Data slots are looked up
 * in the record's item map by integer index and created on first access, so callers never get null
 * for a slot.
 */
package com.badlogic.gdx.ui;

import app.check.Sentinel;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.gameutil.StringUtil;
import com.badlogic.gdx.model.DataKey;
import com.lanrario.g.prrb.data.SaveData;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import p.sunmes.les.data.Data;

public class GameDataManager {
	
	private static GameDataManager instance;
	
	/**
	 * The instance is built on first use rather than at class load, so the file is read only when
	 * save data is first needed.
	 */
	private static GameDataManager getInstance() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		if(instance == null) {
			instance = new GameDataManager();
		}
		return instance;
	}
	
	public static SaveData getSaveData() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		return getInstance().saveData;
	}
	
	public static void save() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		getInstance().writeSave();
	}
	
	public static Data getData(int i) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		return getInstance().getOrCreateData(i);
	}
	
	public static Data getDataByKey(DataKey k) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// The key is reduced to its index, so a DataKey and the same int passed to getData share
		// one slot.
		return getInstance().getOrCreateData(k.getIndex());
	}
	
	public static Data getDefaultData() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		return getInstance().getDefaultSlot();
	}
	
	SaveData saveData;
	
	
	private GameDataManager() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		ensureLoaded();
		if(saveData == null) {
			saveData = new SaveData();
		}	
	}
	
	private FileHandle openSaveFile() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		String path = StringUtil.format("", Gdx.files.getExternalStoragePath(),"");
		FileHandle file = Gdx.files.absolute(path);
		return file;
	}
	
	private Data getOrCreateData(int i) {		
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// A missing index creates and stores a new Data, so later calls with that index return the
		// same object. Index 20 alone starts from Data(6f); every other index uses the no-argument
		// constructor.
		Data d = saveData.getItems().get(i);
		if(d == null) {
			if(i == 20) {
				d = new Data(6f);
			}
			else {
				d = new Data();
			}
			saveData.getItems().put(i, d);
		}
		return d;
	}
	
	private Data getDefaultSlot() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// Slot 1 serves as the default slot.
		return getOrCreateData(1);
	}
	
	
	private void readSave() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		FileHandle file = openSaveFile();
		// A missing file gives a fresh record that is written straight away, so the next start
		// finds a file.
		if (!file.exists()) {
			saveData = new SaveData();
			writeSave();
			Gdx.app.log("GameData", "file not exists " + file.path() );
			return;
		}
		ObjectInputStream oi = null;		
		InputStream i = null;
		try {
			i = file.read();
			oi = new ObjectInputStream(i);
			// On any exception saveData keeps its previous value, which is null when called from
			// the constructor. The null check after the finally block then handles it.
			saveData =  (SaveData) oi.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			Gdx.app.log("GameData", "read file error " + e.getMessage());
		} finally {
			if (i != null) {
				try {
					i.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (oi != null) {
				try {
					oi.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		if(saveData == null) {
			Gdx.app.log("GameData", "Game data load failed..Recreate.");
			// The unreadable file is kept beside the path with a .bak suffix before a fresh record
			// is written to the path.
			file.moveTo(Gdx.files.absolute(file.path() + ".bak"));
			saveData = new SaveData();
			writeSave();
		}
		else {
			Gdx.app.log("GameData", "Game data loaded.");
		}
	}
	
	private void ensureLoaded() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		if(saveData == null) {
			readSave();
		}
	}
	
	private void writeSave() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		if (saveData != null) {
			FileHandle file = openSaveFile();
			ObjectOutputStream oo = null;
			try {
				// write(false) truncates rather than appends, so each save replaces the whole file
				// with one serialized SaveData.
				oo = new ObjectOutputStream(file.write(false));
				oo.writeObject(saveData);
				oo.flush();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (oo != null) {
						oo.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			Gdx.app.log("GameData", "GameDataSaved.");
		}
	}
	
}
