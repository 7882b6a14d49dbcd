package com.bellelio.manager;

import com.bellelio.base.BaseScene;
import com.bellelio.scene.GameScene;
import com.bellelio.scene.LevelSelectScene;
import com.bellelio.scene.LoadingScene;
import com.bellelio.scene.MainMenuScene;
import com.bellelio.scene.WorldSelectScene;

import java.util.function.Supplier;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

public class SceneManager
{
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    private static final SceneManager INSTANCE = new SceneManager();

    private final ResourcesManager resourcesManager = ResourcesManager.getInstance();

    public LoadingScene loadingScene;

    private BaseScene currentScene;

    public enum SceneType
    {
        SCENE_LOADING,
        SCENE_MENU,
        SCENE_LEVELSELECT,
        SCENE_GAME,
    }

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------

    // The old scene is disposed before the new one is built: GameScene.disposeScene resets the camera
    private void setScene(Engine engine, Supplier<BaseScene> newScene)
    {
        if (currentScene != null)
            currentScene.disposeScene();
        currentScene = newScene.get();
        engine.setScene(currentScene);
    }

    // The start: the loading screen, then the menu a second later
    public void createLoadingScene(OnCreateSceneCallback pOnCreateSceneCallback)
    {
        loadingScene = new LoadingScene();
        currentScene = loadingScene;
        loadingScene.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback()
        {
            public void onTimePassed(TimerHandler pTimerHandler)
            {
                loadingScene.clearUpdateHandlers();
                loadMenuScene(resourcesManager.engine);
            }
        }));
        pOnCreateSceneCallback.onCreateSceneFinished(loadingScene);
    }

    public void loadMenuScene(Engine engine)
    {
        if (resourcesManager.play_region == null)
            resourcesManager.loadMenuResources();
        else
            resourcesManager.loadMenuTextures();
        setScene(engine, MainMenuScene::new);
    }

    public void loadWorldSelectScene(Engine engine, int world)
    {
        if (resourcesManager.world_bg_region == null)
            resourcesManager.loadWorldSelectGraphics();
        else
            resourcesManager.loadWorldSelect();
        setScene(engine, () -> new WorldSelectScene(world));
    }

    public void loadLevelSelectScene(Engine engine)
    {
        if (resourcesManager.blank_button_region == null)
            resourcesManager.loadLevelSelectGraphics();
        else
            resourcesManager.loadLevelSelect();
        setScene(engine, LevelSelectScene::new);
    }

    public void loadGameScene(Engine engine, int level)
    {
        loadingScene.changeFrame();
        resourcesManager.loadGameResources(level);
        // boss k guards level 10k; its sounds come with its world's levels
        int boss = (level - 1) / 10 + 1;
        if (boss <= 2)
            resourcesManager.loadBoss12Sounds();
        else if (boss <= 4)
            resourcesManager.loadBoss34Sounds();
        else if (boss == 5)
            resourcesManager.loadBoss5Sounds();
        else if (boss == 6)
            resourcesManager.loadBoss6Sounds();
        else
            resourcesManager.loadBoss78Sounds();
        restartGameScene(engine, level);
    }

    public void restartGameScene(Engine engine, int level)
    {
        setScene(engine, () -> new GameScene(level));
    }

    //---------------------------------------------
    // GETTERS AND SETTERS
    //---------------------------------------------

    public static SceneManager getInstance()
    {
        return INSTANCE;
    }

    public BaseScene getCurrentScene()
    {
        return currentScene;
    }
}
