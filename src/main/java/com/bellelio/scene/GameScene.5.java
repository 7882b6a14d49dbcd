/*
 * Builds the in-game HUD and wires touch input to the player. A transparent left pad steers left
 * or right, a down button squats and moves the player through pipes, and a rotated right pad is
 * split into a shoot half and a jump half. A pause button, four consumable item buttons and score,
 * time and coin texts complete it. The pads keep small per-instance state (area, touched, canShot,
 * jumptime) across DOWN, MOVE and UP events, and the pipe fields must be set before the down
 * button can use them.
 */
package com.bellelio.scene;

import android.content.Context;
import android.content.SharedPreferences;
import com.badlogic.gdx.physics.box2d.Body;
import com.bellelio.base.BaseScene;
import com.bellelio.object.FlameBullet;
import com.bellelio.object.Player;
import com.bellelio.penguin.run.R;
import java.util.ArrayList;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;

public class GameScene extends BaseScene
{
    private HUD gameHUD;
    private ButtonSprite downArrow;
    private TiledSprite leftArrow;
    private TiledSprite rightArrow;
    private TiledSprite shotArrow;
    private TiledSprite jumpArrow;
    private Text scoreText;
    private Text timeText;
    private Text coinText;
    /**
     * Counters drawn under the four item buttons, 25 px right of each button's x; they start at
     * "00" and are refreshed through updateToolsText.
     */
    Text text1,text2,text3,text4;
    /**
     * Keep-out overlay over the shield button; it is created with zero height, and the shield
     * button only works while its height is not positive.
     */
    Sprite sprite;
    /**
     * Bullet pool: shooting reuses the first entry whose body is inactive instead of creating a
     * new bullet.
     */
    private ArrayList<FlameBullet> activeBullets;
    private boolean showHiddenBlocks = false;
    public int coinsCollected = 0;
    private float pipeEndY;
    /**
     * Only when this is true does the down button act on a pipe, using pipeTypeDownArrowEnter to
     * choose between entering and exiting.
     */
    private boolean canEnterPipe=false;
    private boolean pipeTypeDownArrowEnter;
    private float pipeEnterX;
    private float maxXBounds;
    private float maxXBounds2;
    public  Player player;
    private boolean isWaterBonus=false;
    private float pipeEndX;
	private int score=0;
    private int time=400;
    /**
     * Field initializers run after the BaseScene constructor, so resourcesManager.activity must
     * already be set by then; it holds the purchased item counts under "power", "bomb", "shield"
     * and "hidden_block".
     */
    SharedPreferences inAppBillingPreferences = resourcesManager.activity.getSharedPreferences("in_app_billing_prefs",Context.MODE_PRIVATE);
	private int currentLevel;
    public Music music;

    /********************* Creation of the HUD ********************/
	private void createHUD()
	{
	    gameHUD = new HUD();
	    float alphav = 0.4f;

	    //left/right movement pad, transparent area used to trigger touch
        Rectangle buttons = new Rectangle(180, 150, 400, 160, vbom){
        	// Half of the pad currently held: 0 none, 1 left, 2 right. Each branch breaks when
        	// area already equals its own half, so repeated MOVE events inside one half are
        	// ignored and the run state changes only when the finger enters a different half.
        	int area=0;@Override
        	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
        			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        		super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        		switch(pSceneTouchEvent.getAction()){
				case TouchEvent.ACTION_DOWN:
				case TouchEvent.ACTION_MOVE:

				    if(pTouchAreaLocalX < this.getWidth()/2f){
				    	if((area != 2) && (area !=0)){break;}
				    	rightArrow.setCurrentTileIndex(0);
    				    leftArrow.setCurrentTileIndex(1);
    				    area = 1;
    				    player.setRun(false);
        				player.startAnimation();
				    }else {
				    	if((area != 1) && (area !=0)){break;}
                        rightArrow.setCurrentTileIndex(1);
                        leftArrow.setCurrentTileIndex(0);
						area = 2;
                        player.setRun(true);
                        player.startAnimation();
				    }
				    break;
				// Releasing anywhere on the pad stops running and resets both arrow tiles, so the
				// next touch is accepted by either half.
				case TouchEvent.ACTION_UP:
				    area=0;
						player.cancelRun();
						rightArrow.setCurrentTileIndex(0);
	            		leftArrow.setCurrentTileIndex(0);
					break;
				}

        		return true;
        	}};

		buttons.setColor(Color.TRANSPARENT);
		// The pad background is centered in the touch rectangle; the arrows and downArrow are
		// attached to it, so their coordinates are relative to the background.
		Sprite buttonDabBg = new Sprite(buttons.getWidth()/2,buttons.getHeight()/2,resourcesManager.dpad, vbom);

        rightArrow = new TiledSprite(buttonDabBg.getWidth()-35,buttonDabBg.getHeight()/2, resourcesManager.dpad_button, vbom);
        rightArrow.setAlpha(alphav);
	    leftArrow = new TiledSprite(35,buttonDabBg.getHeight()/2, resourcesManager.dpad_button, vbom);
	    leftArrow.setFlippedHorizontal(true);
		leftArrow.setAlpha(alphav);

		downArrow = new ButtonSprite(buttonDabBg.getWidth()/2, 20,resourcesManager.down_button_region, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				switch (pSceneTouchEvent.getAction()) {


					case TouchEvent.ACTION_DOWN:
						// The squat pose is set on every press, even when no pipe is available.
						player.setSquatTileIndex();
						if(canEnterPipe){
							if(pipeTypeDownArrowEnter){
								// Layers are re-sorted before the enter animation starts.
								sortLayers();
								player.animateEnterPipe(pipeEnterX, maxXBounds, GameScene.this, maxXBounds2);
								// With the water bonus, entering the pipe puts the player in
								// swimming mode and exiting takes it away again.
								if(isWaterBonus){
									player.isSwimming = true;
								}
								
							}else{
								player.animateExitPipe(pipeEndX, pipeEndY, maxXBounds, GameScene.this);		
								if(isWaterBonus){
									player.isSwimming = false;
								}
							}

						}
						break;
					case TouchEvent.ACTION_UP:
					// On release the idle pose comes back only if the player is not inside a pipe
					// and is standing on something (footContacts > 0); otherwise the current
					// animation is left alone.
					if (!player.isInPipe2) {
						if (player.footContacts > 0) {
							player.setIdleTileIndex();
						}
					}

						break;

				}
				return true;
			}

		};
        downArrow.setAlpha(alphav);
		//actually transparent button, just used to trigger touch
		Rectangle buttons1 = new Rectangle(1020, 110, 360, 160, vbom){
            int area=0;
            // touched tracks whether the shoot half is still held for the fast-run timer; canShot
            // allows one bullet per press and is reset only on ACTION_UP.
            boolean touched=false,canShot=true;
            // Time of the first jump in milliseconds, used to space out the second jump.
            long jumptime=0;
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                 final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                switch(pSceneTouchEvent.getAction()){
                case TouchEvent.ACTION_DOWN:
                case TouchEvent.ACTION_MOVE:
                    // Local coordinates are in the rectangle's own rotated frame, so the split
                    // into halves follows the pad's -45 degree rotation.
                    if(pTouchAreaLocalX < this.getWidth()/2f){
                        if((area != 2) && (area !=0)){break;}
                        jumpArrow.setCurrentTileIndex(0);
                        shotArrow.setCurrentTileIndex(1);
                        area = 1;
                        touched=true;
                        // Clearing handlers drops any pending run-slow timer from an earlier
                        // release or jump, so it cannot fire while the shoot half is held.
                        this.clearUpdateHandlers();
                        // Holding the shoot half for 0.7 s switches to fast running, unless the
                        // finger was lifted first or the player is swimming.
                        registerUpdateHandler(new TimerHandler(.7f, new ITimerCallback()  {
                            public void onTimePassed(final TimerHandler pTimerHandler) {
                                if(touched&&!player.isSwimming){player.setRunFast();}
                            }

                        }));
                        // Shooting needs player state 2. canShot is cleared even when every bullet
                        // is active, so no bullet fires until the finger is lifted and pressed
                        // again.
                        if(player.playerState==2&&canShot){
                        	canShot=false;
                              for(int i=0; i<activeBullets.size(); i++){
                                  Body body = activeBullets.get(i).body;
                                  if(!body.isActive()){ //if bullet is not active
                                	  player.startShotAnimation();
                                	  if(resourcesManager.shot_sound!=null){resourcesManager.shot_sound.play();}
                            	   activeBullets.get(i).setVisible(true);
                                   body.setActive(true);
	                  	  			activeBullets.get(i).setScale(.8f);
	                  	  			float vel=25f;
	                  	  			activeBullets.get(i).setFlippedHorizontal(false);
	                  	  			if(player.isFlippedHorizontal()){
	                  	  				// Facing left reverses both the spawn offset and the
	                  	  				// speed; the bullet is also flipped to match.
	                  	  				vel=vel * -1f;
	                  	  				activeBullets.get(i).setFlippedHorizontal(true);
	                  	  			}
	                  	  			// Pixel positions are divided by 32 to give physics units.
	                  	  			// Example: a player at x = 320 facing right puts the bullet at
	                  	  			// (320 + 25) / 32 ≈ 10.78.
	                  	  			body.setTransform((player.getX()+vel)/32f, player.getY()/32f, 0);
	                  	  			activeBullets.get(i).setCanUpdate();
	                  	  			activeBullets.get(i).initVelocity=vel;
	                             //reset the animation to its first frame
	                  	  			activeBullets.get(i).stopAnimation();
	                                activeBullets.get(i).setCurrentTileIndex(0);
                                    body.setLinearVelocity(vel, 0);
                                    activeBullets.get(i).startRotation(vel);
                                    // One bullet is used up from the count; break stops the loop
                                    // so only one pooled bullet fires per press.
                                    changeBullets(-1);
                                    break;
                                  }
                                }
                            }
                        }else {
                        	// With Java precedence this reads (area is 2) or player.resizing: the
                        	// jump half is ignored while it is already held or while the player is
                        	// resizing.
                        	if((area != 1) && (area !=0) || player.resizing){break;}
                        	if(player.jumpedCount==0){
	                        	jumpArrow.setCurrentTileIndex(1);
		                        shotArrow.setCurrentTileIndex(0);
		                        area = 2;
		                        player.jumpedhigh=false;
				                touched=false;
		                        // If the jump half is not pressed again within 3.5 s, running
		                        // drops back to slow, and touched is set so this happens only
		                        // once.
		                        registerUpdateHandler(new TimerHandler(3.5f, new ITimerCallback()  {
		                            public void onTimePassed(final TimerHandler pTimerHandler) {
		                                if(!touched){player.setRunSlow();touched=true;}

		                            }}));
		                        jumptime=System.currentTimeMillis();
		                        registerUpdateHandler(new TimerHandler(.4f, true, new ITimerCallback()  {
									public void onTimePassed(final TimerHandler pTimerHandler) {
		                                
		                            }}));
		                        player.jump(1);
                        	}else if(player.jumpedCount==1&& !player.jumpedhigh){
                        		long jumptime2 =  System.currentTimeMillis();
                        		area = 2;
                        		// The second jump is kept at least 250 ms after the first.
                        		// Example: a tap 100 ms after the first jump schedules a
                        		// DelayModifier of (250 - 100) / 1000 = 0.15 s before jump(1).
                        		if(jumptime2-jumptime>250){player.jump(1);
                        		}else {player.registerEntityModifier(new DelayModifier((250-(jumptime2-jumptime))/1000f,
                       			new IEntityModifier.IEntityModifierListener() {
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
										}@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											player.jump(1);

										}
									}));}
								}

                    	}
                    break;
                    case TouchEvent.ACTION_UP:
                        System.out.println("jumpup");
                        // Release re-arms shooting, frees both halves and cancels the pending
                        // fast-run timer.
                        canShot=true;area=0;
                        jumpArrow.setCurrentTileIndex(0);
                        shotArrow.setCurrentTileIndex(0);
                        this.clearUpdateHandlers();
                        touched=false;
                        // After release, running slows after 3.5 s unless a new touch sets touched
                        // first.
                        registerUpdateHandler(new TimerHandler(3.5f, new ITimerCallback()  {
                            public void onTimePassed(final TimerHandler pTimerHandler) {
                                if(!touched){player.setRunSlow();touched=true;}
                            }
                        }));
                        break;
                    }
                return true;
            } };
			// The pad is shifted 20 px right and 50 px up before it is rotated.
			buttons1.setY(buttons1.getY()+50);
			buttons1.setX(buttons1.getX()+20);
        buttons1.setColor(Color.TRANSPARENT);
     	jumpArrow = new TiledSprite(buttons1.getWidth()/4*3,buttons1.getHeight()/2, resourcesManager.jump_arrow_button_region, vbom);
        jumpArrow.setAlpha(alphav);
     	shotArrow = new TiledSprite(buttons1.getWidth()/4,buttons1.getHeight()/2, resourcesManager.shot_button_region, vbom);
        shotArrow.setAlpha(alphav);
     	buttons1.setRotation(-45);
     	// The icons are turned back by the pad's rotation (+45 degrees) so they look upright while
     	// their touch halves stay rotated.
     	jumpArrow.setRotation(-buttons1.getRotation());
     	shotArrow.setRotation(-buttons1.getRotation());

     	ButtonSprite pause = new ButtonSprite( 80,650, resourcesManager.pause_button_region,vbom);
     	pause.setOnClickListener(new ButtonSprite.OnClickListener() {
			
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(resourcesManager.bubble_sound!=null){resourcesManager.bubble_sound.play();}
				// Moving the HUD 1000 px down takes its controls off-screen while the pause scene
				// is shown.
				gameHUD.setY(-1000);
				 if (resourcesManager.isBossFight) {
					try {
						// Any exception from pausing the boss music is swallowed, so the pause
						// scene still opens.
						resourcesManager.bossFightSound.pause();
					} catch (Exception e) {
					}
				 } 
				 // In AndEngine's setChildScene(scene, modalDraw, modalUpdate, modalTouch), false
				 // keeps this scene drawn behind the pause scene, while true, true stop its
				 // updates and touches.
				 setChildScene(new PauseScene(camera, resourcesManager, vbom,GameScene.this,engine, currentLevel, music), false, true, true);

				if(music!=null){music.pause();}
			}
		});
		pause.setScale(.9f);

	 int stx=840;
		 ButtonSprite powerbtn = new ButtonSprite(stx, 650, resourcesManager.power_icon_region,vbom);

	     ButtonSprite bombbtn = new ButtonSprite(stx+70, 650, resourcesManager.bomb_icon_region,vbom);

		 ButtonSprite shieldbtn = new ButtonSprite(stx+140, 650, resourcesManager.shield_icon_region,vbom);

		 ButtonSprite showbtn = new ButtonSprite(stx+210, 650, resourcesManager.show_icon_region,vbom);

		 // Width 56 and height 0 with a bottom-left anchor, so the overlay starts invisible; only
		 // a later height change makes it cover the shield button.
		 sprite = new Sprite(stx+112, 622, 56, 0, resourcesManager.keepout_icon_region,vbom);

		 sprite.setAnchorCenter(0, 0);

		powerbtn.setOnClickListener(new ButtonSprite.OnClickListener() {
			
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(resourcesManager.bubble_sound!=null){resourcesManager.bubble_sound.play();}
				// Power can be used only while the player state is 0 or lower. Each item button
				// plays the same pattern: use one stored item if the count is above zero, write
				// count minus one with commit, refresh the counters and report the use through
				// onPassLevel; with a count of zero it opens the store instead.
				if(player.playerState<=0){
					if(inAppBillingPreferences.getInt("power", 0)>0){
						player.increasePlayerState(1);
						int num=inAppBillingPreferences.getInt("power", 0);
						inAppBillingPreferences.edit().putInt("power", num-1).commit();
						updateToolsText();
						resourcesManager.activity.onPassLevel("usepowerItem");
					}else{
						showStore();
					}
				}
			}
		});
		bombbtn.setOnClickListener(new ButtonSprite.OnClickListener() {
			

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(resourcesManager.bubble_sound!=null){resourcesManager.bubble_sound.play();}
				// Bomb is refused while the player is already in state 2, so a stored bomb is
				// never spent for nothing.
				if(player.playerState!=2){
					if(inAppBillingPreferences.getInt("bomb", 0)>0){
						player.increasePlayerState(2);
						int num=inAppBillingPreferences.getInt("bomb", 0);
						inAppBillingPreferences.edit().putInt("bomb", num-1).commit();
						updateToolsText();
						resourcesManager.activity.onPassLevel("usebombItem");
					}else{
						showStore();
					}
				}
			}
		});
		shieldbtn.setOnClickListener(new ButtonSprite.OnClickListener() {
			

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(resourcesManager.bubble_sound!=null){resourcesManager.bubble_sound.play();}
				// The shield is refused while the keep-out overlay has a positive height.
				if(!(sprite.getHeight()>0)){
					if(inAppBillingPreferences.getInt("shield", 0)>0){
						player.setProtectedByStar(50);
						int num=inAppBillingPreferences.getInt("shield", 0);
						inAppBillingPreferences.edit().putInt("shield", num-1).commit();
						updateToolsText();
						resourcesManager.activity.onPassLevel("useshieldItem");
					}else{
						showStore();
					}
				}
			}
		});
		showbtn.setOnClickListener(new ButtonSprite.OnClickListener() {
			

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(resourcesManager.bubble_sound!=null){resourcesManager.bubble_sound.play();}
				// showHiddenBlocks is never cleared here, so the reveal item can be spent only
				// once per scene.
				if(!showHiddenBlocks){
					if(inAppBillingPreferences.getInt("hidden_block", 0)>0){
						showHiddenBlocks=true;
						showHiddenBlocks();
						int num=inAppBillingPreferences.getInt("hidden_block", 0);
						inAppBillingPreferences.edit().putInt("hidden_block", num-1).commit();
						updateToolsText();
						resourcesManager.activity.onPassLevel("usehiddenblockItem");
					}else{
						showStore();
					}
				}
			}
		});
		 
		   text1=new Text(stx+25, 625, resourcesManager.fontSmall, "00", new TextOptions(HorizontalAlign.CENTER), vbom);
		   text2=new Text(stx+25+70, 625, resourcesManager.fontSmall, "00", new TextOptions(HorizontalAlign.CENTER), vbom);
		   text3=new Text(stx+25+140, 625, resourcesManager.fontSmall, "00", new TextOptions(HorizontalAlign.CENTER), vbom);
		   text4=new Text(stx+25+210, 625, resourcesManager.fontSmall, "00", new TextOptions(HorizontalAlign.CENTER), vbom);
		
		   text1.setScale(.7f);
		   text2.setScale(.7f);
		   text3.setScale(.7f);
		   text4.setScale(.7f);
		
		   updateToolsText();     
		// Score, time and coin texts.
	    scoreText = new Text(250, 645, resourcesManager.fontSmall, "Score: 0123456789", new TextOptions(HorizontalAlign.CENTER), vbom);
	    scoreText.setScale(.9f);
	    scoreText.setText(resourcesManager.activity.getString(R.string.score)+" 0");
	    timeText = new Text(scoreText.getX()+230, 645, resourcesManager.fontSmall, resourcesManager.activity.getString(R.string.time)+" "+time, new TextOptions(HorizontalAlign.CENTER), vbom);
	    timeText.setScale(.9f);
	    gameHUD.attachChild(timeText);
	    // The "XXXXXX" placeholder also reserves characters for larger coin counts.
	    coinText = new Text(timeText.getX()+200, 645, resourcesManager.fontSmall, "Coins: XXXXXX" + coinsCollected, new TextOptions(HorizontalAlign.CENTER), vbom);
		coinText.setText(resourcesManager.activity.getString(R.string.coins)+" "+coinsCollected);
	    coinText.setScale(.9f);
	    gameHUD.attachChild(coinText);
	    
	     // With binding on ACTION_DOWN, MOVE and UP events go to the area that got the DOWN, so
	     // the pads still see ACTION_UP when the finger slides off them.
	     gameHUD.setTouchAreaBindingOnActionDownEnabled(true);
		 // Only registered areas receive touches; attaching a child only makes it drawn.
		 gameHUD.registerTouchArea(powerbtn);
		 gameHUD.registerTouchArea(bombbtn);
		 gameHUD.registerTouchArea(shieldbtn);
		 gameHUD.registerTouchArea(showbtn);
			
	     gameHUD.registerTouchArea(pause);
		 gameHUD.registerTouchArea(buttons1);
		 gameHUD.registerTouchArea(buttons);
		 gameHUD.registerTouchArea(downArrow);


	     buttonDabBg.attachChild(leftArrow);
	     buttonDabBg.attachChild(rightArrow);
         buttonDabBg.attachChild(downArrow);
         buttonDabBg.setAlpha(alphav);
         buttons.attachChild(buttonDabBg);

         buttons1.attachChild(jumpArrow);
         buttons1.attachChild(shotArrow);

	     gameHUD.attachChild(powerbtn);
		 gameHUD.attachChild(bombbtn);
		 gameHUD.attachChild(shieldbtn);
		 gameHUD.attachChild(showbtn);
	     gameHUD.attachChild(pause);
     	 gameHUD.attachChild(scoreText);
	     gameHUD.attachChild(text1);
	     gameHUD.attachChild(text2);
	     gameHUD.attachChild(text3);
	     gameHUD.attachChild(text4);
	     gameHUD.attachChild(sprite);
	     // The pads are attached last, so they draw above the other HUD elements.
	     gameHUD.attachChild(buttons1);
         gameHUD.attachChild(buttons);


	     camera.setHUD(gameHUD);
	 }
}
