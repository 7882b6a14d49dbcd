/*
 * An overlay that shows a level label between two black bars and then slides the bars away. The
 * constructor builds the entities once and shows the ad. start resets the label and the bars,
 * waits 1.5 seconds, then moves both bars over one second. When the slide finishes, it restarts
 * the music from zero, detaches itself from the parent, marks the game as started, resets the HUD
 * and hides the ad.
 */
package com.bellelio.scene;

import com.bellelio.manager.ResourcesManager;
import com.bellelio.penguin.run.R;

import org.andengine.audio.music.Music;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;

public class CountDownScene extends Scene {
	private Text text;
	private Rectangle rect1;
	private Rectangle rect2;
	private Scene parent;
	private Music music;
	
	public CountDownScene(ResourcesManager resourcesManager, VertexBufferObjectManager vbom, Scene parentScene, Music music){
		ResourcesManager.getInstance().activity.setAdVisible(true);
		setBackgroundEnabled(false);
		
		Rectangle back = new Rectangle(600,350,1200,800,vbom);
		back.setColor(Color.WHITE);
		back.setAlpha(0.3f);
		this.attachChild(back);
		
		// Bars are centred 252 above and below y 352 and are 200 tall. So rect1 spans 504 to 704
		// and rect2 spans 0 to 200.
		rect1 = new Rectangle(600,352+252,1200,200,vbom);
		rect1.setColor(Color.BLACK);
		rect2 = new Rectangle(600,352-252,1200,200,vbom);
		rect2.setColor(Color.BLACK);
		this.attachChild(rect1);
		this.attachChild(rect2);
		
		// The placeholder digits size the text buffer, so later setText calls with real level
		// numbers fit.
		text = new Text(600, 352, resourcesManager.font, resourcesManager.activity.getString(R.string.count_down_scene_text)+" 99999999", new TextOptions(HorizontalAlign.CENTER), vbom);
		this.attachChild(text);
		
	}
	public void start(final Scene parentScene, Music music2, int lvl){
		this.parent = parentScene;
		music = music2;
		text.setText(ResourcesManager.getInstance().activity.getString(R.string.count_down_scene_text)+" "+lvl);
		rect1.setY(352+252);
		rect2.setY(352-252);
		registerUpdateHandler(new TimerHandler(1.5f, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Each bar moves by its own height: rect1 goes from 604 to 804 and rect2 from 100
				// to -100.
				rect1.registerEntityModifier(new MoveYModifier(1,rect1.getY(),rect1.getY()+rect1.getHeight()));
				rect2.registerEntityModifier(new MoveYModifier(1,rect2.getY(),rect2.getY()-rect2.getHeight(), new IEntityModifier.IEntityModifierListener(){

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						// music may be null. In that case the scene still closes and the game
						// starts without music.
						if(music!=null){
							music.seekTo(0);
							music.play();
						}
						parent.clearChildScene();
						ResourcesManager.getInstance().gameScene.gameStarted = true;
						ResourcesManager.getInstance().camera.getHUD().setY(0);
						ResourcesManager.getInstance().activity.setAdVisible(false);
					}
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}}));
			}	
		}));
	}
	
}
