package com.bellelio.base;

import android.app.Activity;
import android.view.KeyEvent;

import com.bellelio.manager.ResourcesManager;
import com.bellelio.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    
    protected ResourcesManager resourcesManager = ResourcesManager.getInstance();
    protected Engine engine = resourcesManager.engine;
    protected Activity activity = resourcesManager.activity;
    protected VertexBufferObjectManager vbom = resourcesManager.vbom;
    protected BoundCamera camera = resourcesManager.camera;
    
    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------
    
    public BaseScene()
    {
        this.createScene();
    }
    
    //---------------------------------------------
    // ABSTRACTION
    //---------------------------------------------
    
    public abstract void createScene();
    
    public abstract void onBackKeyPressed();
    
    public abstract void disposeScene();
    
    public abstract SceneManager.SceneType getSceneType();

	public abstract boolean onKeyPressed(int keyCode, KeyEvent event);

	public  BaseScene(int test){
		this.createScene();
	}
	

	
    
}
