/*
 * Shows a loading screen whose logo runs one action chain. After Actions.b(0.5f) it calls
 * loadAssets and updates progressBar from the asset manager's d() each frame until b() returns
 * true. It then runs a CheckAction, waits until elapsed reaches one second, sets a(0) on every
 * listed sound and opens MenuScreen. setup also registers a d_2 callback that resolves image
 * regions from a .atlas file derived from each file name, loaded on demand and cached. Last, it
 * resets the static flags that MenuScreen and the level map read.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.actions.CheckAction;
import com.badlogic.gdx.dialogs.StateButton;
import com.badlogic.gdx.game.model.AssetPaths;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.graphics.g2d.q;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.touch.ClickHandler;
import com.badlogic.gdx.ui.Assets;
import com.badlogic.gdx.ui.GameDataManager;
import com.badlogic.gdx.ui.GameStats;
import com.badlogic.gdx.ui.PopupManager;
import com.badlogic.gdx.ui.SoundManager;
import com.badlogic.gdx.w.o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class SplashScreen extends GameGroup {

    com.badlogic.gdx.v.a.b.f logo;
    /**
     * Shared by two actions: the loading wait adds delta too, so the later one-second wait only
     * covers what remains. Loading that took 0.7 seconds leaves about 0.3, and 1.2 seconds leaves
     * none.
     */
    float elapsed;
    com.badlogic.gdx.v.a.b.f progressBar;

    /**
     * Each path is passed to the asset manager by loadAssets and fetched again through
     * SoundManager.getSound at the end of the chain, so both steps use this one list.
     */
    List<String> assetPaths = new ArrayList<String>(Arrays.asList(
        AssetPaths.AUDIO_1,
        AssetPaths.AUDIO_2,
        AssetPaths.AUDIO_3,
        AssetPaths.AUDIO_4,
        AssetPaths.CLICK_SOUND,
        AssetPaths.AUDIO_5,
        AssetPaths.AUDIO_6,
        AssetPaths.AUDIO_7,
        AssetPaths.AUDIO_8,
        AssetPaths.AUDIO_9,
        AssetPaths.AUDIO_10,
        AssetPaths.AUDIO_11,
        AssetPaths.AUDIO_12,
        AssetPaths.AUDIO_13,
        AssetPaths.AUDIO_14,
        AssetPaths.AUDIO_15,
        AssetPaths.AUDIO_16,
        AssetPaths.AUDIO_17,
        AssetPaths.AUDIO_18,
        AssetPaths.AUDIO_19,
        AssetPaths.AUDIO_20,
        AssetPaths.AUDIO_21,
        AssetPaths.AUDIO_22,
        AssetPaths.AUDIO_23,
        AssetPaths.AUDIO_24,
        AssetPaths.AUDIO_25,
        AssetPaths.AUDIO_26,
        AssetPaths.AUDIO_27,
        AssetPaths.AUDIO_28,
        AssetPaths.AUDIO_29,
        AssetPaths.AUDIO_30,
        AssetPaths.AUDIO_31,
        AssetPaths.AUDIO_32,
        AssetPaths.AUDIO_33,
        AssetPaths.AUDIO_34,
        AssetPaths.AUDIO_35,
        AssetPaths.AUDIO_36,
        AssetPaths.AUDIO_37,
        AssetPaths.AUDIO_38,
        AssetPaths.AUDIO_39
    ));

    public SplashScreen() {
        
    }

    /**
     * Unloads "PAK/pack.png.atlas" before registering the audio, and sets the click sound shared
     * by StateButton and ClickHandler.
     */
    void loadAssets() {
        Assets.unload("PAK/pack.png.atlas");
        com.badlogic.gdx.ads2.AdManager.resetTracking();
        com.badlogic.gdx.ads2.AdManager.hideBanner();
        for (String path : assetPaths) {
            Assets.getAssetManager().c(path, com.badlogic.gdx.h.b_2.class );
        }
        StateButton.clickSound = AssetPaths.CLICK_SOUND;
        ClickHandler.clickSound = AssetPaths.CLICK_SOUND;

    }

    @Override
    public void setup() {
        com.badlogic.gdx.v.a.b.f background = ActorUtil.createScreenGroup();
        background.a(com.badlogic.gdx.graphics.b_2.a);
        background.a(s_(), j());
        a(background);
        
        progressBar = ActorUtil.createScreenGroup();
        progressBar.g(12);
        progressBar.a(com.badlogic.gdx.graphics.b_2.h);
        progressBar.a(0,5);
        a(progressBar);
        
        com.badlogic.gdx.x.d_2.c();
        logo = ActorUtil.createLabel("studio-logo.png");
        a(logo);
        logo.a(s_() / 2, j() / 2, 1);
        logo.ae().M = 0;
        logo.a(Actions.a(Actions.b(0.5f),
                new CallAction() {
                    @Override
                    public void run() {
                        loadAssets();
                    }
                },
                new com.badlogic.gdx.v.a.a_2() {
                    @Override
                    public boolean a(float delta) {
                        elapsed += delta;
                        progressBar.h(Assets.getAssetManager().d()*SplashScreen.this.s_());
                        if (Assets.getAssetManager().b()) {
                            progressBar.h(Assets.getAssetManager().d()*SplashScreen.this.s_());
                            return true;
                        }
                        return false;
                    }
                },
                new CheckAction(),
                new com.badlogic.gdx.v.a.a_2() {
                    @Override
                    public boolean a(float delta) {
                        elapsed += delta;
                        return elapsed >= 1;
                    }
                },
                new CallAction() {
                    @Override
                    public void run() {
                        for (String path : assetPaths) {
                            SoundManager.getSound(path).a(0.f);
                        }

                        PopupManager.showModal(new MenuScreen());
                    }
                }));
        Assets.addDisposable(com.badlogic.gdx.w.b.d_2.class, com.badlogic.gdx.w.b.d_2.b());
        com.badlogic.gdx.w.b.d_2.c();
        com.badlogic.gdx.w.b.d_2.a(new com.badlogic.gdx.w.b.d_2.b_2() {
            Map<String, q> atlases = new HashMap<String, q>();
            @Override
            public r a(o file, com.badlogic.gdx.w.r properties, String imageName, String indexName) {
                return getAtlas(file.e()).a(indexName);
            }
            // Loads the atlas that belongs to the given file once and caches it
            private q getAtlas(String filePath) {
                q atlas = atlases.get(filePath);
                if (atlas == null) {
                    // Cuts the last four characters and appends "atlas", so "maps/level1.tmx"
                    // becomes "maps/level1.atlas"; a name shorter than four characters throws
                    // StringIndexOutOfBoundsException.
                    String atlasPath = filePath.substring(0, filePath.length()-4)+"atlas";
                    // c(), d() and a() run in this order on the same path. The atlas is cached
                    // under the original file path, so each file's atlas is loaded once.
                    Assets.getAssetManager().c(atlasPath, q.class);
                    Assets.getAssetManager().d(atlasPath);
                    atlas = (q) Assets.getAssetManager().a(atlasPath);
                    atlases.put(filePath, atlas);
                }
                return atlas;
            }

            @Override
            public com.badlogic.gdx.k.a_2 a(String name) {
                return Assets.resolve(name);
            }

        });

        // Resets state read elsewhere. introShown and vibrationOn send the next menu through the
        // first-visit ad check and sign-in again, and showHints lets achievementListener submit
        // once more. soundEnabled false keeps E2Closure11 and E2Closure12 from calling
        // onLevelSelected.
        MenuScreen.introShown = false;
        GameStats.vibrationOn = false;
        GameStats.showHints = true;
        // One past the number of saved level records, so five records give 6.
        GameStats.selectedLevel = GameDataManager.getSaveData().getLevelRecords().size() + 1;
        GameStats.soundEnabled = false;
    }
}
