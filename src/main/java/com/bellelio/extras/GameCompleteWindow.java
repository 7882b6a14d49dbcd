package com.bellelio.extras;

import android.content.SharedPreferences;
import android.util.Log;

import com.bellelio.manager.ResourcesManager;
import com.bellelio.manager.SceneManager;
import com.bellelio.penguin.run.GameActivity;
import com.bellelio.penguin.run.R;
import com.bellelio.scene.GameScene;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class GameCompleteWindow extends Rectangle
{

	
    private GameActivity activity;
  
   
    private float center;
    private boolean canExit=false;
    GoogleApiClient mGoogleApiClient;

	
    public GameCompleteWindow(VertexBufferObjectManager pSpriteVertexBufferObject) {
        super(0, 0, ResourcesManager.getInstance().dialogrectwidth, ResourcesManager.getInstance().dialogrectwidth, pSpriteVertexBufferObject);
        this.setColor(Color.TRANSPARENT);
        activity = ResourcesManager.getInstance().activity;
        
        float rectwidth=ResourcesManager.getInstance().dialogrectwidth;
        float rectheight=ResourcesManager.getInstance().dialogrectheight;
        center=rectwidth/2;

        Rectangle rect = new Rectangle(this.getWidth() / 2, this.getHeight() / 2, rectwidth, rectheight , pSpriteVertexBufferObject);
        rect.setColor(Color.BLACK);
        rect.setAlpha(0.5f);
        this.attachChild(rect);
        
        this.setAlpha(0);
    }

    
    private void attachButtons(final ResourcesManager rmanager, final GameScene scene, final int currentLevel) {
    	final VertexBufferObjectManager pSpriteVertexBufferObject=rmanager.vbom;
    
    	ButtonSprite select = new ButtonSprite(center,-20, rmanager.selectlevel_button_region, pSpriteVertexBufferObject);
    	select.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if(ResourcesManager.getInstance().bubble_sound!=null)ResourcesManager.getInstance().bubble_sound.play();
				
				if(canExit){
					rmanager.camera.setHUD(null);
					rmanager.camera.setBounds(0, 0, 1200, 704);
	        		rmanager.camera.setChaseEntity(null);
					rmanager.camera.setCenter(600, 240);
	        					
					ResourcesManager.getInstance().setLevelSelectWorld = (currentLevel-1)/20;
					ResourcesManager.getInstance().unloadGameTextures();
	        		scene.unloadScene();
					ResourcesManager.getInstance().checkpointReached = false;
					
					SharedPreferences prefsGP = ResourcesManager.getInstance().activity.getSharedPreferences("play_games", 0);
					prefsGP.edit().putInt("coinsCollectedtmp",0).commit();
					
					
					SceneManager.getInstance().loadLevelSelectScene(rmanager.engine);
					
		        }
				
	        }
		});	
        
    	float x1=center-60;
    	float x2=center+60;
    	if(ResourcesManager.getInstance().isThirdPartyStoreVersion){
    		x1=-1000;
    		x2=-1000;
    	}
   
    	
		ButtonSprite achievlvl  = new ButtonSprite(x1, 520, rmanager.achievements_button_region, pSpriteVertexBufferObject);
		achievlvl.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if(ResourcesManager.getInstance().bubble_sound!=null)ResourcesManager.getInstance().bubble_sound.play();
				if (ResourcesManager.getInstance().mGoogleApiClient.isConnected()) ResourcesManager.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(ResourcesManager.getInstance().mGoogleApiClient), 1234567);
	     		else ResourcesManager.getInstance().mGoogleApiClient.connect();
	        	}
		});	
		
		ButtonSprite leaderlvl  = new ButtonSprite(x2, 520, rmanager.leaderboards_button_region, pSpriteVertexBufferObject);
		leaderlvl.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if(ResourcesManager.getInstance().bubble_sound!=null)ResourcesManager.getInstance().bubble_sound.play();
				if (ResourcesManager.getInstance().mGoogleApiClient.isConnected())ResourcesManager.getInstance().activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(ResourcesManager.getInstance().mGoogleApiClient), 123456);
            	else ResourcesManager.getInstance().mGoogleApiClient.connect();
	        	}
		});	
		
		
	
		
		this.attachChild(select);
		float scale=0.6f;
		achievlvl.setScale(scale);
		leaderlvl.setScale(scale);
	
		this.attachChild(achievlvl);
		this.attachChild(leaderlvl);
		
		scene.registerTouchArea(select);
		scene.registerTouchArea(achievlvl);
		scene.registerTouchArea(leaderlvl);
	
		
    	
    }
    
    public void display(final GameScene scene, Camera camera, final int currentLevel, int score, int maxScore, int coinsCollected, int killedEnemies, int blocksDestroyed, int hiddenFound) {

    	this.canExit=true;

    	
    	registerUpdateHandler(new TimerHandler(2.5f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				if(ResourcesManager.getInstance().activity.getString(R.string.show_ad_in_level_complete_scene).equals("true")){
					ResourcesManager.getInstance().activity.loadInterstitial();
				}
				
				canExit=true;
			
			}
		}));
    	
    	ResourcesManager.getInstance().gameFinishedInApp = true;
		SharedPreferences prefs = ResourcesManager.getInstance().activity.getSharedPreferences("levels", 0);
		
		SharedPreferences prefsGP = ResourcesManager.getInstance().activity.getSharedPreferences("play_games", 0);
		SharedPreferences.Editor editor = prefsGP.edit();
		mGoogleApiClient=ResourcesManager.getInstance().mGoogleApiClient;
		
		int totalScoreGP=prefsGP.getInt("totalScoreGP",0)+score;
		int coinsCollectedGP=prefsGP.getInt("coinsCollectedGP",0)+coinsCollected;
		int enemiedKilledGP=prefsGP.getInt("enemiesKilledGP",0)+killedEnemies;
		int blocksDestroyedGP=prefsGP.getInt("blocksDestroyedGP",0)+blocksDestroyed;
		int hiddenBlocksGP=prefsGP.getInt("hiddenBlocksGP",0)+hiddenFound;
		int levelsFinishedGP=0;
		
		for(int i=1;i<=ResourcesManager.getInstance().totolLevels;i++){
			boolean lock=prefs.getBoolean("levels_"+i+"_lock", true);
			int star=prefs.getInt("levels_"+i+"_star", 0);
			if(i==currentLevel) star=Math.max(star,1);
			if(lock==false && star>0) levelsFinishedGP=levelsFinishedGP+1;
		}
		  Log.e("aa","" +levelsFinishedGP);
		editor.putInt("levelsFinishedGP",levelsFinishedGP);
		
		editor.putInt("totalScoreGP",totalScoreGP); 
		editor.putInt("coinsCollectedGP",coinsCollectedGP); 
		editor.putInt("enemiesKilledGP",enemiedKilledGP); 
		editor.putInt("blocksDestroyedGP",blocksDestroyedGP);  
		editor.putInt("hiddenBlocksGP",hiddenBlocksGP); 
		editor.commit();
		
		activity.onPassLevel("passlevel"+currentLevel);
		if(mGoogleApiClient!=null && mGoogleApiClient.isConnected()){
			
			Games.Leaderboards.submitScore(mGoogleApiClient, activity.getString(R.string.leaderboard_total_score), totalScoreGP);
			Games.Leaderboards.submitScore(mGoogleApiClient, activity.getString(R.string.leaderboard_collected_coins), coinsCollectedGP);
			Games.Leaderboards.submitScore(mGoogleApiClient, activity.getString(R.string.leaderboard_destroyed_blocks), blocksDestroyedGP);
			Games.Leaderboards.submitScore(mGoogleApiClient, activity.getString(R.string.leaderboard_killed_enemies), enemiedKilledGP);
			Games.Leaderboards.submitScore(mGoogleApiClient, activity.getString(R.string.leaderboard_finished_levels), levelsFinishedGP);
			Games.Leaderboards.submitScore(mGoogleApiClient, activity.getString(R.string.leaderboard_hidden_blocks_found), hiddenBlocksGP);
				 
		

			if(coinsCollected>0){
				Games.Achievements.increment(mGoogleApiClient,activity.getString(R.string.achievement_100_coins_collected), coinsCollected);
				Games.Achievements.increment(mGoogleApiClient,activity.getString(R.string.achievement_1000_coins_collected), coinsCollected);
				Games.Achievements.increment(mGoogleApiClient,activity.getString(R.string.achievement_10000_coins_collected), coinsCollected);
			}
			if(killedEnemies>0){
				Games.Achievements.increment(mGoogleApiClient,activity.getString(R.string.achievement_10_enemies_killed), killedEnemies);
				Games.Achievements.increment(mGoogleApiClient,activity.getString(R.string.achievement_100_enemies_killed), killedEnemies);
				Games.Achievements.increment(mGoogleApiClient,activity.getString(R.string.achievement_1000_enemies_killed), killedEnemies);
				Games.Achievements.increment(mGoogleApiClient,activity.getString(R.string.achievement_5000_enemies_killed), killedEnemies);
			}
			if(hiddenFound>0){
				Games.Achievements.increment(mGoogleApiClient,activity.getString(R.string.achievement_5_hidden_blocks_found), hiddenFound);
				Games.Achievements.increment(mGoogleApiClient,activity.getString(R.string.achievement_10_hidden_blocks_found), hiddenFound);
				Games.Achievements.increment(mGoogleApiClient,activity.getString(R.string.achievement_25_hidden_blocks_found), hiddenFound);
				Games.Achievements.increment(mGoogleApiClient,activity.getString(R.string.achievement_50_hidden_blocks_found), hiddenFound);
				Games.Achievements.increment(mGoogleApiClient,activity.getString(R.string.achievement_100_hidden_blocks_found), hiddenFound);
			}
		}
		

		
		int s=1;
		int bestScore=prefs.getInt("levels_"+currentLevel+"_bestscore",0);
		
		if(score >= maxScore*6f/10){
			s=2;
			if(score >= maxScore*7.5f/10){
				s=3;
				
			}
		}
		
		if(score > bestScore){
			prefs.edit().putInt("levels_"+currentLevel+"_bestscore", score).commit();
		}
		
		prefs.edit().putInt("levels_"+currentLevel+"_star", Math.max(s, prefs.getInt("levels_"+currentLevel+"_star", 0))).commit();
		prefs.edit().putBoolean("levels_"+(currentLevel+1)+"_lock", false).commit();
    

		Text Titletext = new Text(center, 400, ResourcesManager.getInstance().font, ResourcesManager.getInstance().activity.getString(R.string.game_finished_title), new TextOptions(HorizontalAlign.CENTER), ResourcesManager.getInstance().vbom);
		Titletext.setScale(0.75f);
		this.attachChild(Titletext);
   
		Text textBest = new Text(center, 220, ResourcesManager.getInstance().font, ResourcesManager.getInstance().activity.getString(R.string.game_finished), new TextOptions(HorizontalAlign.CENTER), ResourcesManager.getInstance().vbom);
		textBest.setScale(0.6f);
		this.attachChild(textBest);
   

    	this.attachButtons(ResourcesManager.getInstance(), scene, currentLevel);


		camera.setHUD(null);
		camera.setChaseEntity(null);
		Log.e("a", camera.getCenterX()+"  "+ camera.getCenterY());
		this.setPosition(camera.getCenterX(), camera.getCenterY()+80);
	
		
		scene.attachChild(this);
    }
}
