/*
 * Shows the world selection screen: a horizontally draggable strip of four world cards, with coin,
 * store, rewarded-ad and back controls over it. The constructor reads level progress from the
 * "levels" preferences and unlocks worlds 1 to 3 when enough levels are finished. It builds the
 * card strip at the requested world's offset. Cards, background and controls share one coordinate
 * space whose centre (600, 352) sits at the camera centre. onSceneTouchEvent scrolls the strip,
 * and each card's own touch handler turns a quick press-and-release into loading the level select
 * scene for that world.
 */
package com.bellelio.scene;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.Toast;

import com.bellelio.base.BaseScene;
import com.bellelio.manager.ResourcesManager;
import com.bellelio.manager.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationByModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class WorldSelectScene extends BaseScene
{
    /**
     * Parent of every world card; moving its X scrolls the whole strip while the buttons stay
     * fixed.
     */
    private Entity entity;
    /**
     * Strip X captured at the start of the current drag; every move is measured from it, not from
     * the last move.
     */
    private float entityPos;
    /**
     * Leftmost allowed strip X, set in CreateMenuBoxes.
     */
    private float entityEndX;
    /**
     * Rightmost allowed strip X: the entity's X at creation, before any world offset is applied.
     */
    private float entityInitX;

    /**
     * Scene X of the press that started the drag; 0 means no drag is active, so move events are
     * ignored.
     */
    private float canSlide = 0f;
    private float newPos = 0f;

    /**
     * Shared by all cards: a press sets it, and a 0.3 s timer clears it.
     */
    private boolean ClickInTime = true;
    /**
     * Index i is true while world i is locked; it decides each card's texture and whether a tap
     * opens it.
     */
    private boolean[] lockworld = new boolean[4];

    private Text coinsTxt;

    private SharedPreferences prefs = ResourcesManager.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
    private SharedPreferences prefsGP = ResourcesManager.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);

    public WorldSelectScene(int world)
    {
        super(world);

        resourcesManager.activity.setAdVisible(true);

        createBackground();

        // Stored flags hold an unlock granted earlier even if the finished count below would not
        // grant it now.
        boolean levels_20_Lock = prefs.getBoolean("levels_21_lock",true);

        boolean levels_40_Lock = prefs.getBoolean("levels_41_lock",true);
        boolean levels_60_Lock = prefs.getBoolean("levels_61_lock",true);

        // World 0 is always open.
        lockworld[0] = false;
        lockworld[1] = levels_20_Lock;
        lockworld[2] = levels_40_Lock;
        lockworld[3] = levels_60_Lock;

        int levelsFinished = 0;

        // Counts levels that are unlocked, have at least one star and a best score above 0;
        // missing keys count as locked with 0 stars and score.
        for(int i=1;i<= resourcesManager.totolLevels;i++){

            boolean lock = prefs.getBoolean("levels_"+i+"_lock",true);
            int star = prefs.getInt("levels_"+i+"_star",0);
            int bs = prefs.getInt("levels_"+i+"_bestscore",0);

            if( !lock && star >0 && bs >0 ){
                levelsFinished++;
            }

        }



        // Each threshold only ever unlocks, and writes the unlock back to preferences. For
        // example, 45 finished levels clear worlds 1 and 2 and write false to levels_21_lock and
        // levels_41_lock, while world 3 stays as stored.
        if( levelsFinished >=20 )
        {
            lockworld[1]=false;
            prefs.edit().putBoolean("levels_21_lock",false).commit();
        }

        if( levelsFinished >=40 )
        {
            lockworld[2]=false;
            prefs.edit().putBoolean("levels_41_lock",false).commit();
        }

        if( levelsFinished >=60 )
        {
            lockworld[3]=false;
            prefs.edit().putBoolean("levels_61_lock",false).commit();
        }



        // The lock array must be final before CreateMenuBoxes runs, because card textures are
        // chosen from it.
        entity = new Entity(getX(),getY());
        entityInitX = entity.getX();

        // Cards are 618 apart, so shifting the strip by -618 × world puts that world's card at the
        // centre. For example, world 2 gives -1236, and card 2 at 2·618+600 = 1836 lands at 600.
        // Other values leave the strip at its creation X.
        if(world==0)
        {
            entity.setX(0);
        }
        else if( world==1 )
        {
            entity.setX(-618f);
        }
        else if( world==2 )
        {
            entity.setX(-1236f);
        }
        else if( world==3 )
        {
            entity.setX(-1854f);
        }

        attachChild(entity);

        // Shifts the scene so its local point (600, 352) lies on the camera centre.
        setPosition(camera.getCenterX()-600f
                ,camera.getCenterY()-352f);

        setBackgroundEnabled(false);

        // Controls are attached after the strip, so they draw above the cards.
        createBtn();

        CreateMenuBoxes();

        // A finger that goes down on a card or button stays bound to it for the rest of the
        // gesture, even after sliding off.
        setTouchAreaBindingOnActionDownEnabled(true);

        // Stores this instance on the shared ResourcesManager so code holding the manager can
        // reach the scene.
        resourcesManager.worldSelectScene = this;

    }

    @Override
    public void createScene()
    {
    }

    /**
     * Builds the fixed top and bottom controls. Attach order sets draw order: later sprites draw
     * over earlier ones.
     */
    private void createBtn()
    {

        Sprite sprite = new Sprite(75f
                , 650f
                , this.resourcesManager.world_coin_region
                , vbom);
        sprite.setScale(1.3f);

        Sprite sprite_progress = new Sprite(160f
                , 650f
                , this.resourcesManager.world_progress_region
                , vbom);


        attachChild(sprite_progress);


        attachChild(sprite);

        // AndEngine sizes a Text's buffer from its initial string, so the seven-character
        // placeholder caps how many characters the coin count can show.
        coinsTxt = new Text(160f
                , 648f
                , resourcesManager.fontSmall
                , " XXXXXX"
                , resourcesManager.vbom);

        coinsTxt.setScale(0.7f);

        coinsTxt.setText(String.valueOf(prefsGP.getInt("coinsCollectedGP", 0)));
        attachChild(coinsTxt);

        ButtonSprite addcoinButton= new ButtonSprite(235f
                , 650f
                , resourcesManager.world_select_add_button_region
                , vbom);

        addcoinButton.setOnClickListener(new ButtonSprite.OnClickListener()
        {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)

            {

                if( resourcesManager.bubble_sound != null )
                {
                    resourcesManager.bubble_sound.play();
                }

                // Opens the store as a child scene that blocks updates and touches to this scene
                // but still lets it draw. The two store buttons differ only in the last
                // constructor argument.
                setChildScene(new StoreScene( camera, resourcesManager, vbom,WorldSelectScene.this, engine,false,null,true),false, true, true);

            }
        });

        attachChild(addcoinButton);
        registerTouchArea(addcoinButton);

        ButtonSprite storebutton = new ButtonSprite(340f
                , 650f
                , this.resourcesManager.world_select_shop_button_region
                , vbom);

        storebutton.setOnClickListener(new ButtonSprite.OnClickListener()
        {

            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {

                if (resourcesManager.bubble_sound != null)
                {
                    resourcesManager.bubble_sound.play();
                }

                setChildScene(new StoreScene(camera, resourcesManager, vbom, WorldSelectScene.this, engine, false, null, false), false, true, true);

            }
        });

        attachChild(storebutton);
        registerTouchArea(storebutton);

        // Pulses the store button from scale 1.0 to 1.4 and back, one cycle every 1.2 s, forever.
        storebutton.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.6F, 1.0F, 1.4F), new ScaleModifier(0.6F, 1.4F, 1.0F))));


        Sprite sprite_light = new Sprite(460f
                , 650f
                , this.resourcesManager.world_light_region
                , vbom);

        attachChild(sprite_light);

        // Spins the glow 20° every 0.1 s, which is 200° per second without end.
        sprite_light.registerEntityModifier(new LoopEntityModifier(new RotationByModifier(0.1f,20f)));

        // Placed at the glow's position and attached after it, so the button draws over the
        // spinning light.
        ButtonSprite freeadButton= new ButtonSprite(460f
                , 650f
                , this.resourcesManager.world_select_freead_button_region
                , vbom);

        attachChild(freeadButton);
        registerTouchArea(freeadButton);

        freeadButton.setOnClickListener(new ButtonSprite.OnClickListener()
        {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {

                if( resourcesManager.bubble_sound != null )
                {
                    resourcesManager.bubble_sound.play();
                }

                resourcesManager.activity.showRewardedVideoAd();

            }

        });

        // Label drawn over the free-ad button; it is not a touch area and does not take taps.
        Sprite sprite_free = new Sprite(460f
                , 630f
                , this.resourcesManager.world_free_region
                , vbom);

        attachChild(sprite_free);

        ButtonSprite backbutton = new ButtonSprite(120f
                ,120f
                , this.resourcesManager.world_select_back_button_region
                , vbom);

        backbutton.setOnClickListener(new ButtonSprite.OnClickListener()
        {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {

                if( resourcesManager.bubble_sound != null )
                {
                    resourcesManager.bubble_sound.play();
                }

                // Resets the remembered world to 0 before leaving for the menu.
                resourcesManager.setLevelSelectWorld=0;
                resourcesManager.activity.setAdVisible(false);
                ResourcesManager.getInstance().unloadWorldSelectTextures();
                resourcesManager.unloadScene(WorldSelectScene.this);
                SceneManager.getInstance().loadMenuScene(engine);

            }
        });

        attachChild(backbutton);
        registerTouchArea(backbutton);

    }

    /**
     * Creates four tappable world cards inside the strip, plus a trailing locked card that is
     * never tappable.
     */
    private void CreateMenuBoxes()
    {

        final Sprite[] m = new Sprite[4];

        for (int i = 0; i < 4; i++)
        {
            final int ii = i;

            // Card i is centred at x = 618·i + 600, so cards 0 to 3 sit at 600, 1218, 1836 and
            // 2454 in strip space.
            m[ i]= new Sprite((i*(618))+600
                    , 352f
                     ,468
                     ,312
                    , lockworld[ii] ? resourcesManager.lockedworld_bg_region.getTextureRegion(i) : resourcesManager.unlockworld_bg_region.getTextureRegion(i)
                    , vbom )
            {

                // Per-card flag, set on press and cleared when the touch leaves or is cancelled.
                boolean canClick = false;

                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
                {


                    // Inside this anonymous Sprite, registerUpdateHandler registers the timer on
                    // the card itself.
                    if (pSceneTouchEvent.isActionDown())
                    {
                        canClick = true;
                        ClickInTime = true;
                        // A release only counts as a tap within 0.3 s of the press
                        registerUpdateHandler(new TimerHandler(0.3f, new ITimerCallback()
                        {

                            @Override
                            public void onTimePassed(TimerHandler pTimerHandler)
                            {
                                ClickInTime = false;
                            }

                        }));

                    } else if (pSceneTouchEvent.isActionOutside())
                    {

                        canClick = false;

                    } else if (pSceneTouchEvent.isActionCancel())
                    {

                        canClick = false;

                    } else if (pSceneTouchEvent.isActionUp() && canClick && ClickInTime && !lockworld[ii] )
                    {
                        // Reached only for a release that followed a press on this card within 0.3
                        // s, on a world still unlocked.
                        loadLevelSelectScene(ii);
                    }

                    return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }
            };

            // Each card is attached to the strip, so it scrolls, but registered as a touch area of
            // the scene.
            entity.attachChild(m[i]);
            registerTouchArea(m[i]);

        }

        // Extra locked card at 4·618 + 600 = 3072, past world 3.
        Sprite sprite= new Sprite(3072
                ,352f
                ,468
                ,312
                ,resourcesManager.lockedworld_bg_region.getTextureRegion(0)
                , vbom);

        entity.attachChild(sprite);

        // -2472 = -4·618, the X that centres the trailing card at 600, so a drag can scroll one
        // card beyond the last world.
        entityEndX=-2472f;

    }

    private void createBackground() {

        Sprite m;

        m = new Sprite(600f
                , 352f
                , 1200
                , 704, resourcesManager.world_bg_region, vbom) {

            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                // Turns on dithering for this full-screen background, to smooth colour banding
                // when it is drawn.
                pGLState.enableDither();
            }
        };

        attachChild(m);



    }

    @Override
    public void clearChildScene()
    {
        super.clearChildScene();
        // Refreshes the coin label after the store closes, since a purchase may have changed the
        // stored count.
        coinsTxt.setText(String.valueOf(prefsGP.getInt("coinsCollectedGP", 0)));
    }

    @Override
    public void onBackKeyPressed()
    {

        if( resourcesManager.bubble_sound != null )
        {
            resourcesManager.bubble_sound.play();
        }

        // With the store open, the back key only closes it and releases the shop state and
        // textures.
        if (getChildScene()!=null)
        {
            clearChildScene();
            resourcesManager.storeOpened=false;
            resourcesManager.storeScene=null;
            resourcesManager.unloadShopTextures();
        }else
        {
            // This path does not reset setLevelSelectWorld or call unloadScene, unlike the
            // on-screen back button.
            resourcesManager.activity.setAdVisible(false);
            ResourcesManager.getInstance().unloadWorldSelectTextures();
            SceneManager.getInstance().loadMenuScene(engine);
        }

    }


    @Override
    public boolean onKeyPressed(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return null;
    }

    @Override
    public void disposeScene() {

    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        // Reloads the coin count from preferences on every touch event.
        coinsTxt.setText(String.valueOf(prefsGP.getInt("coinsCollectedGP", 0)));

        // While a child scene is open, the strip does not scroll and events go straight to the
        // base handling.
        if( getChildScene() != null)
        {

            return super.onSceneTouchEvent(pSceneTouchEvent);

        } else
        {

            // Horizontal drag scrolls the world strip, clamped between its start and end
            if (pSceneTouchEvent.isActionDown()) {
                canSlide = pSceneTouchEvent.getX();
                entityPos = entity.getX();
            } else if (pSceneTouchEvent.isActionUp()) {
                canSlide = 0;
            } else if (pSceneTouchEvent.isActionMove() && canSlide > 0) {
                // Worked drag: the strip at -618 and a press at x 700 that moves to 500 give -618
                // - 200 = -818.
                newPos = (entityPos) - (canSlide - pSceneTouchEvent.getX());

                // Rightward drags are capped at entityInitX and leftward drags at entityEndX. For
                // example, -2600 becomes -2472.
                if (newPos >= entityPos) {
                    if (newPos <= entityInitX) {
                        entity.setX(newPos);
                    } else {
                        entity.setX(entityInitX);
                    }
                } else {
                    if (newPos >= entityEndX) {
                        entity.setX(newPos);
                    } else {
                        entity.setX(entityEndX);
                    }

                }

            }



            return super.onSceneTouchEvent(pSceneTouchEvent);
        }
    }

    /**
     * Remembers the chosen world, then frees this scene's textures before the scene manager loads
     * level select.
     */
    private void loadLevelSelectScene(int iWorld)
    {

        if( iWorld != -1 ){

            if( resourcesManager.bubble_sound != null )
            {
                resourcesManager.bubble_sound.play();
            }

            resourcesManager.setLevelSelectWorld=iWorld;
            ResourcesManager.getInstance().unloadWorldSelectTextures();
            SceneManager.getInstance().loadLevelSelectScene(engine);
        }

    }

    /**
     * Lets callers outside touch handling refresh the coin label from the same preference key.
     */
    public void updateCoins()
    {
        coinsTxt.setText(String.valueOf(prefsGP.getInt("coinsCollectedGP", 0)));

    }

    /**
     * Toasts must be shown on the Android UI thread, so the call is posted there from the engine
     * thread.
     */
    private void showToast(final String message) {
        resourcesManager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(resourcesManager.activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }


}
