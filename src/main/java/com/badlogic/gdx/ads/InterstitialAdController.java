/*
 * Loads and shows one interstitial ad at a time, using the adReady and loading flags so requestAd
 * starts no new load while one is running or an ad is waiting. The constructor attaches an
 * AdListener and starts the first load. show moves to the UI thread, where a loaded ad is shown
 * and otherwise a new load is requested. When the ad closes, a reload starts and the AdAdapter's
 * resume is posted to the libGDX thread. A two-second check runs that same close path if neither
 * an open nor a close callback arrived.
 */
package com.badlogic.gdx.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.b.b_2;
import com.badlogic.gdx.gdpr.ConsentManager;
import com.badlogic.gdx.gdpr.ConsentState;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.mediation.VungleConsent;
import com.vungle.mediation.VungleExtrasBuilder;
import com.vungle.mediation.VungleInterstitialAdapter;
import com.vungle.warren.Vungle;

public class InterstitialAdController{
	private b_2 launcher;
	private InterstitialAd interstitialAd;
	AdAdapter adapter;
	boolean adReady=false;
	boolean loading=false;
	/**
	 * Each constructor overwrites this static field, so it holds the launcher of the last
	 * controller built.
	 */
	public static Activity activity;
	boolean adClosed=false;
	boolean adOpened=false;
	
	public InterstitialAdController(b_2 launcher1,AdAdapter adapter1){
		launcher=launcher1;
		activity=launcher1;
		adapter=adapter1;
		if(adapter==null){
			throw new IllegalStateException("InterstitialAdsController AdAdapter is NULL.");
		}
		interstitialAd = new InterstitialAd(launcher);		
		interstitialAd.setAdUnitId(b_2.a);
		interstitialAd.setAdListener(new AdListener() {
			@Override public void onAdClosed() {
				System.out.println("InterstitialAdsController~onAdClosed:"+adClosed);
				// The close path can be entered both by the SDK and by notifyClosedIfDismissed;
				// adClosed, reset in showLoadedAd, lets only the first entry per showing reload
				// and resume the adapter.
				if(adClosed) return;
				adClosed=true;				
				requestAd();
				Gdx.app.postRunnable(()->notifyAdapterClosed());
			}			
			private void notifyAdapterClosed() {
				adapter.resume();				
			}
			@Override public void onAdFailedToLoad(int errorCode) {
			    super.onAdFailedToLoad(errorCode);
				// Clearing loading only makes the next requestAd call able to retry; nothing here
				// retries by itself.
				loading=false;			  
			    adReady=false;
			    System.out.println("InterstitialAdsController~onAdFailedToLoad~"+errorCode);
			}
			@Override public void onAdOpened() {
				adReady=false;
				// Seen by the two-second check, so an ad that really opened is not reported as
				// closed early.
				adOpened=true;
			}
			@Override public void onAdLoaded() {
			    adReady=true;
				loading=false;
				System.out.println("InterstitialAdsController~onAdLoaded");
			}
		});
		requestAd();
	}	
	public void show(String adsId) {
		System.out.println("InterstitialAdsController~Loading AdMob");
		launcher.runOnUiThread(()->showLoadedAd());
	}
	private void showLoadedAd(){
		// Both the SDK's own state and the local flag must agree before showing.
		if (interstitialAd.isLoaded()&&adReady) {
			System.out.println("InterstitialAdsController~showAd");
			adOpened=false;
			interstitialAd.show();
			loading=false;
			adClosed=false;
			// With adReady and loading both false, the requestAd call made on close passes its
			// guard.
			adReady=false;
			try {				
			    // if the ad has neither opened nor closed after two seconds, treat it as closed
			    new Handler().postDelayed(()->notifyClosedIfDismissed(), 2000);
			}catch(Exception ex){}
		}else{			
			requestAd();
		}
	}
	
	private void notifyClosedIfDismissed() {
		try {
			System.out.println("InterstitialAdsControllerShow:"+adOpened+","+adClosed);
			// Example: show at t=0 and no callback by t=2s gives false,false here, so the
			// listener's close path runs as if the user dismissed the ad.
			if(!adOpened&&!adClosed){
				interstitialAd.getAdListener().onAdClosed();
			}
		}catch(Exception ex) {			
		}
	}

	public boolean isAdReady() {
		return adReady;
	}
	
	@SuppressWarnings("unused")
	public void requestAd() {
		// A second call while loading, or after onAdLoaded set adReady, returns without loading
		// again.
		if(!adReady&&!loading) {
			System.out.println("InterstitialAdsController~requestNewInterstitial");
			loading=true;
			adReady=false;
			// The one consent state is passed to three networks: Vungle's consent status, Unity's
			// "gdpr.consent" metadata and, when not granted, AdMob's "npa"="1" extra.
			ConsentState state=ConsentManager.getInstance().getConsentState();
			VungleConsent.updateConsentStatus(state.getStatus().isGranted()?Vungle.Consent.OPTED_IN:Vungle.Consent.OPTED_OUT,"1.0.0");
			MetaData m=new MetaData(launcher);
            m.set("gdpr.consent", state.getStatus().isGranted());
            m.commit();
			String[] vungleIds = {"YOUR_VUNGLE_INTERSTITIAL_PLACEMENT", "YOUR_VUNGLE_REWARDED_PLACEMENT"};
			// The interstitial request plays the first Vungle placement; the rewarded controller
			// uses the second.
			Bundle extraBundleForAdapter = new VungleExtrasBuilder(vungleIds)
			.setPlayingPlacement(vungleIds[0]).build();			
			Bundle bundle=new Bundle();
			if(!state.getStatus().isGranted()){
				bundle.putString("npa","1");
			}
			AdRequest adRequest = new AdRequest.Builder()
            .addNetworkExtrasBundle(VungleInterstitialAdapter.class, extraBundleForAdapter)
            .addNetworkExtrasBundle(AdMobAdapter.class, bundle)
            .addTestDevice("37DF44E85C80FD778CA23B71B5283D3F")
            .build();			
			interstitialAd.loadAd(adRequest);
		}
	}
	public void pause() {
	}
	public void destroy() {
	}
	public void resume() {
	}
}
