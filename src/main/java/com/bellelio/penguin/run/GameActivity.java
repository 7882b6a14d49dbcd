package com.bellelio.penguin.run;

import android.util.Log;
import android.view.KeyEvent;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;
import com.bellelio.base.BaseScene;
import com.bellelio.manager.ResourcesManager;
import com.bellelio.manager.SceneManager;
import com.google.android.gms.common.api.GoogleApiClient;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity
{
    private static final String TAG = "GameActivity";

    private BoundCamera camera;
    private InterstitialAdsController interstitialAdsController;

    public IabHelper mHelper;

    // Nothing is granted unless the store says paid; the billing stand-in never does
    public IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener()
    {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase)
        {
            if (result.isFailure())
                Log.e(TAG, "Error purchasing: " + result);
        }
    };

    @Override
    public EngineOptions onCreateEngineOptions()
    {
        camera = new BoundCamera(0, 0, 1200, 704);
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(1200, 704), camera);
        engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
        return engineOptions;
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)
    {
        ResourcesManager.prepareManager(getEngine(), this, camera, getVertexBufferObjectManager());
        ResourcesManager resourcesManager = ResourcesManager.getInstance();
        resourcesManager.mGoogleApiClient = new GoogleApiClient();
        resourcesManager.loadLoadingBack();
        resourcesManager.LoadFonts();
        resourcesManager.LoadSounds();
        resourcesManager.loadSharedGraphics();
        mHelper = new IabHelper(this, null);
        interstitialAdsController = new InterstitialAdsController(this);
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
    {
        SceneManager.getInstance().createLoadingScene(pOnCreateSceneCallback);
    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback)
    {
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return onKey(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        return onKey(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    // Back goes to the current scene's onBackKeyPressed; other keys, down and up, to its onKeyPressed
    private boolean onKey(int keyCode, KeyEvent event)
    {
        BaseScene scene = SceneManager.getInstance().getCurrentScene();
        if (scene == null)
            return false;
        if (keyCode != KeyEvent.KEYCODE_BACK)
            return scene.onKeyPressed(keyCode, event);
        if (event.getAction() == KeyEvent.ACTION_DOWN)
            scene.onBackKeyPressed();
        return true;
    }

    // No banner is shown: the ad stand-in never fills one
    public void setAdVisible(boolean visible)
    {
    }

    // Analytics event; the stand-in analytics keep nothing
    public void onPassLevel(String event)
    {
    }

    public void loadInterstitial()
    {
        runOnUiThread(new Runnable()
        {
            public void run()
            {
                interstitialAdsController.loadAd();
            }
        });
    }

    public void showRewardedVideoAd()
    {
        Log.e(TAG, "No rewarded video: the ad stand-in never fills");
    }

    public void destroyAdView()
    {
    }
}
