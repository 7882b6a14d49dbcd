/*
 * GameScene turns keyboard input into player movement and shooting, plays a debris effect when
 * blocks break, and can reveal hidden bonus blocks into the block grid. Shooting reuses a fixed
 * pool of bullet bodies, where an inactive body marks a free slot, and spends one unit of
 * bulletCount per shot. The debris effect draws on four sets of four bodies, so
 * initDestroyElements must run before animateDestoryElements, which otherwise reads an empty list.
 * Item counts shown in the four texts come from shared preferences.
 */
package com.bellelio.scene;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.bellelio.base.BaseScene;
import com.bellelio.object.BlockBase;
import com.bellelio.object.BlockBonus;
import com.bellelio.object.FlameBullet;
import com.bellelio.object.Player;
import java.util.ArrayList;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class GameScene extends BaseScene {

	private ArrayList<FlameBullet> activeBullets;
	/**
	 * Grid indexed [row][col]; one hidden block fills four cells of it.
	 */
	private BlockBase[][] blocksArray;
	private PhysicsWorld physicsWorld;
	public Player player;
	Text text1;
	Text text2;
	Text text3;
	Text text4;
	private boolean showHiddenBlocks=false;
	/**
	 * Picks the debris tile as destroyableType*3-1, so the default 1 gives tile 2.
	 */
	private int destroyableType=1;
	/**
	 * Shooting does nothing while this is zero or below.
	 */
	private int bulletCount=0;
	private ArrayList<Body[]> destroyElements=new ArrayList<Body[]>();
	/**
	 * These three lists run in parallel, so index i gives a block with its top-left row and
	 * column.
	 */
	private ArrayList<BlockBonus> hiddenBlocksArray=new ArrayList<BlockBonus>();
	private ArrayList<Integer> hiddenBlocksRows=new ArrayList<Integer>();
	private ArrayList<Integer> hiddenBlocksCols=new ArrayList<Integer>();
	/**
	 * Index of the next debris set to reuse, wrapping around the set count.
	 */
	int destroyableCounter=0;
	SharedPreferences inAppBillingPreferences=resourcesManager.activity.getSharedPreferences("in_app_billing_prefs", 0);
	
	@Override
	public boolean onKeyPressed( int keyCode, KeyEvent event) {

		int FLY=KeyEvent.KEYCODE_C;
		int SHOOT=KeyEvent.KEYCODE_Z;
		int MOVE_LEFT=KeyEvent.KEYCODE_A;
		int MOVE_RIGHT=KeyEvent.KEYCODE_D;
		
		if(keyCode == MOVE_LEFT) {
			// A cancelled press stops the run before the action is examined.
			if(event.isCanceled()) {
				player.cancelRun();
			}
			switch(event.getAction()) {
				case KeyEvent.ACTION_DOWN:
					// The flag passed to setRun differs by key: false here, true for MOVE_RIGHT.
					player.setRun(false);
					player.startAnimation();
					break;
				case 3:
					player.cancelRun();
					break;
				// Key release lands here and stops the run.
				default:
					player.cancelRun();
					break;
			}
			return true;
	   } else if(keyCode == MOVE_RIGHT) {
			switch(event.getAction()) {
				case KeyEvent.ACTION_DOWN:
					player.setRun(true);
					player.startAnimation();
					break;
				case 3:
					player.cancelRun();
					break;
				default:
					break;
			}
			return true;
	   } else if(keyCode == FLY) {	   
		   switch(event.getAction()){
			   case KeyEvent.ACTION_DOWN:
				   break;
		   }
		   return true;
	   } else if(keyCode==SHOOT) {
		   switch(event.getAction()) {
				case KeyEvent.ACTION_DOWN:
					// If every pooled bullet is already active, nothing fires and the count is
					// kept.
					if(bulletCount>0) {
						// fire the first inactive bullet from the pool
						for(int i=0;i<activeBullets.size();i++) {
							Body tempBul=activeBullets.get(i).body;
							if(tempBul.isActive()==false) {
								if(resourcesManager.shot_sound!=null) resourcesManager.shot_sound.play();
								activeBullets.get(i).setVisible(true);
								tempBul.setActive(true);
								// Although named velY, this is the horizontal speed and spawn
								// offset: 15 normally, -15 when the player sprite is flipped.
								float velY=15;
								activeBullets.get(i).setFlippedHorizontal(false);
								if(player.isFlippedHorizontal()) {
									velY=-15;
								}
								// Pixels are divided by 32 to give physics units, so a player at x
								// 320 facing unflipped spawns the bullet at (320+15)/32 ≈ 10.47.
								tempBul.setTransform((player.getX()+velY)/32, player.getY()/32, 0f);
								activeBullets.get(i).setCanUpdate();
								activeBullets.get(i).initVelocity = velY;
								activeBullets.get(i).stopAnimation();
								activeBullets.get(i).setCurrentTileIndex(0);
								tempBul.setLinearVelocity(velY, 3);
								changeBullets(-1);
								// Stop after one bullet so each press fires once.
								break;
							}
						}
					}
					break;
			}
		}
		// Every key is reported as handled, including ones matched by no branch.
		return true;
	}
	
	private void initDestroyElements() {
		for(int j=0;j<4;j++) {
			Body[] tempElementArray=new Body[4];
			for(int i=0;i<4;i++) {
				TiledSprite drop = new TiledSprite(-100f, -100f, resourcesManager.destroyblock_region, vbom);
				drop.setCurrentTileIndex((destroyableType*3)-1);
				drop.setZIndex(3);
				drop.setScale(0.3f);
				attachChild(drop);
				// Category and mask bits of 0 make debris collide with nothing; it only falls and
				// spins.
				FixtureDef dropFixture = PhysicsFactory.createFixtureDef(0.0f, 0.0f, 0.0f,false,(short)0,(short)0,(short)0);
				Body dropBody = PhysicsFactory.createBoxBody(physicsWorld, drop, BodyDef.BodyType.DynamicBody, dropFixture);					
				physicsWorld.registerPhysicsConnector(new PhysicsConnector(drop, dropBody));
				dropBody.setUserData(drop);
				tempElementArray[i]=dropBody;
			}
			destroyElements.add(tempElementArray);
		}
	}
	
	/**
	 * Sets are reused round robin, so a fifth burst inside the four-set pool moves the bodies of
	 * the first; from counter 3 the next is (3+1)%4 = 0.
	 */
	private void animateDestoryElements(float x,float y,int type) {
		// cycle through the pooled element sets
		Body[] tempElementArray=destroyElements.get(destroyableCounter);
		destroyableCounter=(destroyableCounter+1)%destroyElements.size();
		float minus=16f;
		for(int i=0;i<tempElementArray.length;i++) {
			Body dropBody=tempElementArray[i];
			TiledSprite drop=(TiledSprite)dropBody.getUserData();
			
			// type+1 keeps tiles in step with initDestroyElements: type 0 gives tile 2.
			drop.setCurrentTileIndex(((type+1)*3)-1);
			
			// Pieces sit 16 pixels off each corner; the two at y+16 get vertical speed 17, the two
			// at y-16 get 14, and each left piece moves left with spin 7.
			if(i==0) {
				dropBody.setTransform((x-minus)/32, (y+minus)/32, 0f);
				dropBody.setLinearVelocity(-2, 17);
				dropBody.setAngularVelocity(7);
			} else if(i==1) {
				dropBody.setTransform((x+minus)/32, (y+minus)/32, 0f);
				dropBody.setLinearVelocity(2, 17);
				dropBody.setAngularVelocity(-7);
			} else if(i==2){
				dropBody.setTransform((x-minus)/32, (y-minus)/32, 0f);
				dropBody.setLinearVelocity(-2, 14);
				dropBody.setAngularVelocity(7);
			} else {
				dropBody.setTransform((x+minus)/32, (y-minus)/32, 0f);
				dropBody.setLinearVelocity(2, 14);
				dropBody.setAngularVelocity(-7);
			}
		}
	}
	
	/**
	 * Row+1 and column+1 must lie inside the grid; the lists are not cleared, so a second call
	 * repeats the work.
	 */
	private void showHiddenBlocks() {
		for(int i=0;i<hiddenBlocksArray.size();i++) {
			hiddenBlocksArray.get(i).setVisible(true);
			hiddenBlocksArray.get(i).body2.setActive(true);
			// a hidden block covers a 2x2 area of the grid
			blocksArray[hiddenBlocksRows.get(i)][hiddenBlocksCols.get(i)]=hiddenBlocksArray.get(i);
			blocksArray[hiddenBlocksRows.get(i)][hiddenBlocksCols.get(i)+1]=hiddenBlocksArray.get(i);
			blocksArray[hiddenBlocksRows.get(i)+1][hiddenBlocksCols.get(i)]=hiddenBlocksArray.get(i);
			blocksArray[hiddenBlocksRows.get(i)+1][hiddenBlocksCols.get(i)+1]=hiddenBlocksArray.get(i);
			editLineBodies(hiddenBlocksArray.get(i), true);
		}
	}
	
	public void updateToolsText() {
		// A count never stored shows as 0.
		text1.setText(""+inAppBillingPreferences.getInt("power", 0));
		text2.setText(""+inAppBillingPreferences.getInt("bomb", 0));
		text3.setText(""+inAppBillingPreferences.getInt("shield", 0));
		text4.setText(""+inAppBillingPreferences.getInt("hidden_block", 0));
	}
	
	private enum COLLISION_STATE {
	    PLAYER_DIE, ENEMY_DIE,NO_COLLISION,DEFAULT,
	}
}
