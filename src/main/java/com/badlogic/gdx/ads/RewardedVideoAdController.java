/*
 * Loads and shows rewarded videos, acting as its own RewardedVideoAdListener, with the same
 * adReady and loading guard on requestAd as the interstitial controller. show moves to the UI
 * thread and, if a video is loaded, clears the per-showing flags, shows a loading dialog and plays
 * the video. onRewarded sets rewarded. On close, that flag goes to AdAdapter.onRewardedAdClosed on
 * the libGDX thread, while the dialog is dismissed and a new load starts on the UI thread. A
 * two-second check calls the close handler itself if no open or close callback came, and the
 * closed flag keeps that handler from running twice.
 */
package com.badlogic.gdx.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ProgressDialog;
import com.badlogic.gdx.b.b_2;
import com.badlogic.gdx.gdpr.ConsentManager;
import com.badlogic.gdx.gdpr.ConsentState;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.mediation.VungleAdapter;
import com.vungle.mediation.VungleConsent;
import com.vungle.mediation.VungleExtrasBuilder;
import com.vungle.warren.Vungle;

public class RewardedVideoAdController implements RewardedVideoAdListener{
	private b_2 launcher;
	private RewardedVideoAd rewardedVideoAd;
	private AdAdapter adapter;
	private boolean rewarded=false;
	private boolean adReady=false;
	private boolean loading=false;
	private ProgressDialog loadingDialog;	
	public static Activity activity;
	private boolean closed=false;
	private boolean opened=false;
	
	public RewardedVideoAdController(b_2 launcher1,AdAdapter adapter1){
		launcher=launcher1;
		activity=launcher1;
		adapter=adapter1;
		if(adapter==null){
			throw new IllegalStateException("RewardedVideoAdController AdAdapter is NULL.");
		}
		loadingDialog = new ProgressDialog(launcher,"loading...");
		rewardedVideoAd=MobileAds.getRewardedVideoAdInstance(launcher);
		rewardedVideoAd.setRewardedVideoAdListener(this);
		requestAd();
	}
	public boolean isAdReady(){
		return adReady;
	}
	public void show(){
		launcher.runOnUiThread(()->showLoadedAd());
	}
	private void showLoadedAd(){
		if(rewardedVideoAd.isLoaded()&&adReady){
			// rewarded must be reset for every showing, or a reward from the previous video would
			// be reported again.
			rewarded=false;
			opened=false;
			closed=false;
			loadingDialog.show();
			rewardedVideoAd.show();
			loading=false;
			adReady=false;
			try {
			    // if the video has neither opened nor closed after two seconds, treat it as closed
			    new Handler().postDelayed(()->notifyRewardedClosed(), 2000);
			}catch(Exception ex){					
			}
		}else{
			// With no video ready, this only starts a load; the caller is not told, and the
			// adapter gets no close callback.
			requestAd();
			System.out.println("RewardedVideoAdController:No rewarded videoAd now.");
		}		
	}
	private void notifyRewardedClosed() {
		try {
			System.out.println("RewardedVideoAdControllerShow:"+opened+","+closed);
			if(!opened&&!closed){
				// A close forced by this check reports rewarded as false unless onRewarded already
				// arrived.
				onRewardedVideoAdClosed();
			}
		}catch(Exception ex) {			
		}
	}
	@SuppressWarnings("unused")
	public void requestAd() {
		if(!adReady&&!loading) {
			System.out.println("RewardedVideoAdController:loadRewardedVideoAd a new");
			loading=true;
			adReady=false;
			ConsentState state=ConsentManager.getInstance().getConsentState();
			VungleConsent.updateConsentStatus(state.getStatus().isGranted()?Vungle.Consent.OPTED_IN:Vungle.Consent.OPTED_OUT,"1.0.0");
			MetaData m=new MetaData(launcher);
            m.set("gdpr.consent", state.getStatus().isGranted());
            m.commit();
			String[] vungleIds = {"YOUR_VUNGLE_INTERSTITIAL_PLACEMENT", "YOUR_VUNGLE_REWARDED_PLACEMENT"};
			Bundle avungle = new VungleExtrasBuilder(vungleIds)
			.setPlayingPlacement(vungleIds[1]).build();			
			Bundle bundle=new Bundle();
			if(!state.getStatus().isGranted()){
				bundle.putString("npa","1");
			}
			AdRequest adRequest = new AdRequest.Builder()
            .addNetworkExtrasBundle(VungleAdapter.class, avungle)
            .addNetworkExtrasBundle(AdMobAdapter.class, bundle)
            .addTestDevice("37DF44E85C80FD778CA23B71B5283D3F")
            .build();	
			// The request goes out with the b_2.b_5 value as the first argument of loadAd.
			rewardedVideoAd.loadAd(b_2.b_5,adRequest);
		}
	}
	public void destroy() {
		rewardedVideoAd.destroy(launcher);
	}
	public void resume() {
		try {rewardedVideoAd.resume(launcher);}catch(Exception ex) {}
	}
	public void pause() {
		try {rewardedVideoAd.pause(launcher);}catch(Exception ex) {}
	}
	@Override
	public void onRewardedVideoAdLoaded() {
		loading=false;
		adReady=true;
		System.out.println("RewardedVideoAdController:onRewardedVideoAdLoaded");		
	}
	@Override
	public void onRewardedVideoAdOpened() {
		opened=true;
	}
	@Override
	public void onRewardedVideoStarted() {}
	@Override
	public void onRewardedVideoAdClosed() {
		System.out.println("onRewardedVideoAdClosed");
		// Guards against the real close callback arriving after the two-second check has already
		// closed, which would otherwise notify the adapter twice.
		if(closed) return;
		closed=true;
		// The lambda reads rewarded when it runs on the libGDX thread, not when it is posted.
		Gdx.app.postRunnable(()->notifyAdapterRewarded());		
		// Dismissing the dialog and reloading run on the UI thread, the same thread on which show
		// displayed the dialog.
		launcher.runOnUiThread(()->reloadAfterClose());
	}

	private void notifyAdapterRewarded(){
		adapter.onRewardedAdClosed(rewarded);		
	}
	private void reloadAfterClose(){
		loadingDialog.dismiss();
		requestAd();
	}
	@Override
	public void onRewarded(RewardItem rewardItem) {
		rewarded=true;
	}
	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		// adReady stays false here, because requestAd cleared it, so only a later requestAd call
		// can try loading again.
		loading=false;
		System.out.println("RewardedVideoAdController:onRewardedVideoAdFailedToLoad"+errorCode);
	}
	@Override
	public void onRewardedVideoAdLeftApplication() {}
	@Override
	public void onRewardedVideoCompleted() {}	
}
