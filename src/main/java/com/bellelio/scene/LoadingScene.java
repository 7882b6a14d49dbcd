/*
 * Shows the wide shared background with a loading label while another scene loads; changeFrame
 * slides that background to the selected world's frame, so it must be called after createScene has
 * created bg.
 */
package com.bellelio.scene;

import android.view.KeyEvent;

import com.bellelio.base.BaseScene;
import com.bellelio.manager.SceneManager.SceneType;
import com.bellelio.penguin.run.R;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.util.GLState;

public class LoadingScene extends BaseScene {
	Sprite bg;
	Text text;
	public LoadingScene(){

	}
	
	@Override
	public void createScene() {
		
		bg = new Sprite(2475,352,5000,720,resourcesManager.load_screen_region,vbom) {
		    protected void preDraw(GLState pGLState, Camera pCamera) {
		        super.preDraw(pGLState, pCamera);
		        pGLState.enableDither();
		    }
		};
		
		attachChild(bg);
		
		// The label text comes from the app's loading string resource.
		text = new Text(600, 352, resourcesManager.fontLoad, activity.getString(R.string.loading), vbom);
		attachChild(text);
		
		
	}

	@Override
	public void onBackKeyPressed() {
		
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene() {
		
	}

	@Override
	public boolean onKeyPressed(final int keyCode,
			final KeyEvent pKey) {
		
		return false;
	}
	
	// shifts the wide background to the frame of the selected world
	public void changeFrame(){
		// For example, world 1 moves the background to x 1225, matching the offset
		// LevelSelectScene applies for the same world.
		int cl = resourcesManager.setLevelSelectWorld;
		
		if(cl<=0)
			bg.setX(2475);
		else if(cl==1)
			bg.setX(1225);
		else if(cl<=2)
			bg.setX(-25);
		else if(cl<=3)
			bg.setX(-1275);
	}

}
