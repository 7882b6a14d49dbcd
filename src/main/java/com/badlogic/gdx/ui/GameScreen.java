/*
 * Base application listener that builds a scene2d stage and runs the frame loop for a subclass
 * that supplies loadAssets, initGame and releaseScreen. create fixes the start-up order: mark this
 * screen current, load assets, start shared services, build viewport, batch and stage, then
 * initGame, so initGame can use the stage. Each render clears the screen and, while running, ticks
 * the global entities, actors and the stage, then records act and draw times into GameGlobals.
 * pause and resume only toggle running. dispose releases the screen before tearing down the batch,
 * stage and services.
 */
package com.badlogic.gdx.ui;

import app.check.Sentinel;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.common.Logger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.HashMap;
import java.util.Map;

public abstract class GameScreen implements ApplicationListener{

	protected Batch batch;
	protected Stage stage;
	protected Viewport viewport;
	/**
	 * True only when setupViewport built the batch itself, so dispose never frees a batch a
	 * subclass supplied.
	 */
	protected boolean ownsBatch;
	protected boolean running;
	

	protected Map<Object, Object> properties;
	float deltaTime;
	private long frameStartNanos;

	public static GameScreen current;
	
	public GameScreen() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		properties = new HashMap<Object, Object>();
	}

	@Override
	public void create () {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
	    current = this;
	    running = true;

	    Gdx.gl.glClearColor(0, 0, 0, 1);

	    // Back key presses are kept from the system and delivered to the game's input processors.
	    Gdx.input.setCatchBackKey(true);

	    loadAssets();
	    
	    initServices();
	    setupViewport();
	    
	    initGame();

	}

	public abstract void loadAssets();

	public abstract void initGame();

	
	
	public void addFpsLabel(final Label fpsLabel,final float interval) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        
        stage.addActor(fpsLabel);

        fpsLabel.setName("DebugLabel");
        fpsLabel.setAlignment(Align.bottom | Align.left);

        fpsLabel.setPosition(10, 10);
        
        // act always returns false, so this action never finishes and keeps refreshing the label
        // for as long as the label has it.
        fpsLabel.addAction(new Action() {
        	{
        		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        	}
        	StringBuilder fpsLabelSb = new StringBuilder();
        	float actTimeSum;
        	float drawTimeSum;
        	int frameCount;
        	// Starting at interval makes the first act call fill the label at once instead of
        	// after one full interval.
        	float delta = interval;
        	@Override
        	public boolean act(float dt) {
        		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        		delta += dt;
        		actTimeSum += GameGlobals.actTimeNanos;
        		drawTimeSum += GameGlobals.drawTimeNanos;
        		frameCount++;
        		if(delta >= interval) {
        			delta = 0;
        			fpsLabelSb.delete(0, fpsLabelSb.length());
        			fpsLabelSb.append("FPS:").append(Gdx.graphics.getFramesPerSecond()).append("");
        			// The sums are in nanoseconds: dividing by 1,000,000 and by frameCount gives
        			// milliseconds per frame. For example, three frames of 2,000,000 ns sum to
        			// 6,000,000 and print 2.0.
        			fpsLabelSb.append("\nActUseTime:").append(actTimeSum / 1000000f/frameCount).append("");
        			fpsLabelSb.append("\nDrawUseTime:").append(drawTimeSum / 1000000f/frameCount).append("");
        			// Byte counts divided by 1000 print roughly kilobytes.
        			fpsLabelSb.append("\nUseMemory:").append(Gdx.app.getJavaHeap() / 1000).append("");
        			fpsLabelSb.append("\nFreeMemory:").append(Runtime.getRuntime().freeMemory() / 1000).append("");
        			fpsLabelSb.append("\nTotalMemory:").append(Runtime.getRuntime().totalMemory() / 1000).append("");
        			fpsLabel.setText(fpsLabelSb);
        			actTimeSum = 0;
        			drawTimeSum = 0;
        			frameCount = 0;
        		}
        		return false;
        	}});
	}
	
	
	protected void setupViewport() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// Sizes below 1 count as unset and fall back to a 1280 by 720 virtual size for the
		// FitViewport.
		if(GameGlobals.screenWidth < 1) {
			GameGlobals.screenWidth = 1280;
		}
		if(GameGlobals.screenHeight < 1) {
			GameGlobals.screenHeight = 720;
		}
		// Viewport, batch and stage are each built only if a subclass has not already set them in
		// loadAssets or earlier.
		if(viewport == null) {
			viewport = new FitViewport(GameGlobals.screenWidth, GameGlobals.screenHeight);
		}
		if(batch == null) {
			batch = new SpriteBatch();
			ownsBatch = true;
		}
		if(stage == null) {
			stage = new Stage(viewport, batch);
		}
		Gdx.input.setInputProcessor(stage);
	
		// The popup overlay and key listener are attached to every stage this method sets up.
		stage.addActor(PopupManager.getOverlay());
		stage.addListener(PopupManager.getKeyListener());
		
		GameGlobals.stage = stage;
	}
	
	
	protected void initServices() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		if(GameGlobals.logger == null) {
			GameGlobals.logger = new Logger() {
				{
					Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
				}
				
				@Override
				public void log(String tag, String message) {
					Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
					Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
					System.out.println(message);
				}
			};
		}
		// Touches the asset manager, loads global resources and fetches the popup overlay before
		// setupViewport adds that overlay to the stage. disposeServices releases all three.
		Assets.getAssetManager();
		GlobalResources.load();
		PopupManager.getOverlay();
	}

	protected void disposeServices() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		Assets.dispose();
		GlobalResources.dispose();
		PopupManager.dispose();
	}
	
	@Override
	public void dispose() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// Subclass cleanup runs first, while the batch and stage still exist.
		releaseScreen();
		if(batch != null && ownsBatch) {
			try {
				batch.dispose();
			} catch (Exception e) {
				e.printStackTrace();
			}
			batch = null;
		}
		if(stage != null) {
			try {
				stage.dispose();
			} catch (Exception e) {
				e.printStackTrace();
			}
			stage = null;
		}
		disposeServices();
		
		properties.clear();
		current = null;
	}

	@Override
	public void pause() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		running = false;
	}

	public abstract void releaseScreen();
	
	@Override
	public void render() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// Restores the shared stage and the current screen if they were cleared.
		if(GameGlobals.stage == null) {
			GameGlobals.stage = stage;
		}
		if(current == null) {
			current = this;
		}
		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		frameStartNanos = System.nanoTime();
		
		deltaTime = Gdx.graphics.getDeltaTime();
		
		// While paused the stage is still drawn, but entities, actors and stage actions do not
		// advance.
		if(running) {
			updateEntities(deltaTime);
			stage.act(deltaTime);
		}
		// Timing starts after the clear, so actTimeNanos covers the update step and drawTimeNanos
		// covers the draw alone.
		GameGlobals.actTimeNanos = System.nanoTime() - frameStartNanos;
		stage.draw();
		GameGlobals.drawTimeNanos = System.nanoTime() - frameStartNanos - GameGlobals.actTimeNanos;
	}

	
	private void updateEntities(float dt) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// An exception from one entity is discarded so the remaining entities still update this
		// frame.
		if(GameGlobals.entities.size > 0) {
			for(int i=0;i<GameGlobals.entities.size;i++) {
				try {
					GameGlobals.entities.get(i).update(dt);
				} catch (Exception e) {
					
				}
			}
		}
		if(GameGlobals.actors.size > 0) {
			for(int i=0;i<GameGlobals.actors.size;i++) {
				GameGlobals.actors.get(i).act(dt);
			}
			// Removing an actor shifts later actors left, so i steps back to recheck the same
			// index. With [A, B, C] and A finished, A goes, i returns to 0 and B is checked next.
			for(int i=0;i<GameGlobals.actors.size;i++) {
				if(!GameGlobals.actors.get(i).hasActions()) {
					GameGlobals.actors.removeIndex(i);
					i--;
				}
			}
		}
	}
	
	@Override
	public void resize(int width, int height) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// true recenters the camera on the virtual area after each resize.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void resume() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		running = true;
	}
	
	
}
