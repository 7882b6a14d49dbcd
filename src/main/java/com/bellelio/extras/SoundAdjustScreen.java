/*
 * Builds a translucent volume-settings overlay with two draggable sliders, one for sound effects
 * and one for music, plus a confirm button. The constructor draws the dimmed backdrop and slider
 * tracks, then attachButtons creates the knobs and button, and display places the knobs from
 * stored preferences, adds labels and positions the overlay on the camera. Each slider maps its
 * x-position linearly to a volume in [0, 1], applies it live while dragging and writes it to the
 * "sound" preferences when the touch ends. Confirming hands the passed scene back to the menu
 * scene on the update thread.
 */
package com.bellelio.extras;

import android.content.SharedPreferences;

import com.bellelio.manager.ResourcesManager;
import com.bellelio.penguin.run.GameActivity;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class SoundAdjustScreen extends Scene
{
	private Rectangle rect;
	private float centerY=400;
	private float centerX;
	
	private ButtonSprite sfx;
	private ButtonSprite mfx;
	private SharedPreferences prefs;
	/**
	 * These are evaluated before the constructor body sets centerX, so they start at -200 and 200;
	 * attachButtons recomputes them once centerX is known.
	 */
	int xMin=(int) (centerX-200);
	int xMax=(int) (centerX+200);
	private MenuScene all;

	public SoundAdjustScreen(VertexBufferObjectManager pSpriteVertexBufferObject, final Scene scene,MenuScene all) {

		this.setBackgroundEnabled(false);
		
		this.all=all;
		prefs=ResourcesManager.getInstance().activity.getSharedPreferences("sound",GameActivity.MODE_PRIVATE);
		
		// With binding on, move and up events keep going to the area that took the down event, so
		// a slider knob keeps tracking the finger after it slides off the knob.
		setTouchAreaBindingOnActionDownEnabled(true);
		
		float rectwidth=1200;
		float rectheight=1000;
		
		// With the 1200-wide backdrop, centerX is 600, which makes the slider range 400 to 800.
		centerX=rectwidth/2;
		rect= new Rectangle(0, 0,rectwidth,rectheight, pSpriteVertexBufferObject);
		rect.setColor(Color.BLACK);
		rect.setAlpha(0.5f);
		
		this.attachChild(rect);
		// Dithering is enabled before each draw of the panel background.
		Sprite bg=new Sprite(centerX,centerY+90, 474, 511, ResourcesManager.getInstance().sound_bg_region, pSpriteVertexBufferObject){
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

		};
		bg.setScale(1.3f);
		rect.attachChild(bg);
		
		final Sprite slide1= new Sprite(centerX, centerY+240, ResourcesManager.getInstance().sound_adjust_region,  pSpriteVertexBufferObject);
	
		final Sprite slide2= new Sprite(centerX, centerY+130, ResourcesManager.getInstance().sound_adjust_region,  pSpriteVertexBufferObject);
	
		rect.attachChild(slide1);
		rect.attachChild(slide2);
		
		// attachButtons must run before display, because display repositions the knob sprites that
		// attachButtons creates.
		attachButtons(ResourcesManager.getInstance(),scene);
		
		this.display(scene,ResourcesManager.getInstance().camera,all);

	}


	private void attachButtons(final ResourcesManager rmanager, final Scene scene)
	{
		VertexBufferObjectManager pSpriteVertexBufferObject=rmanager.vbom;
		final ButtonSprite select=new ButtonSprite(centerX, centerY-50, rmanager.confirmbutton_region, pSpriteVertexBufferObject)
		{
			
           @Override
            public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
           {
           	// The super call's return value is ignored; returning true below always consumes the
           	// touch.
           	super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);  
           	if (pSceneTouchEvent.isActionUp()) {
           		
           		// The child scene is swapped on the engine's update thread rather than directly
           		// from the touch handler.
           		rmanager.engine.runOnUpdateThread(new Runnable()
           		{public void run(){
           		
           		scene.setChildScene(((MenuScene)all));
           		
           		}});
				}
				else if(pSceneTouchEvent.isActionDown())
				{
					if(ResourcesManager.getInstance().bubble_sound!=null)
						ResourcesManager.getInstance().bubble_sound.play();
				}
				
               return true;
               
            }
           
            };

            // Sliders span 400 px around the center; their position maps to a volume in [0, 1]
            xMin=(int) (centerX-200);
            xMax=(int) (centerX+200);
         // The starting x is xMin plus 400 times the stored volume: a saved 0.75 gives
         // 400+300=700, and with no saved value the default 1 puts the knob at 800.
         sfx=new ButtonSprite(centerX-200+400*prefs.getFloat("sound_effects", 1f), centerY+240, ResourcesManager.getInstance().slider_button_region, ResourcesManager.getInstance().vbom)
          {
        	  boolean canMove=false;
        		@Override
        		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
        		{
        			
        			if(pSceneTouchEvent.isActionDown())
        				canMove=true;
        			else if(pSceneTouchEvent.isActionMove())
        			{

        				// The knob moves only after an ACTION_DOWN on it and while it is inside
        				// the range; the touch x is clamped to [xMin, xMax] before it is applied.
        				if(this.getX()>=xMin&&this.getX()<=xMax&&canMove)
        				{
        					if(pSceneTouchEvent.getX()-0<xMin)
        						this.setX(xMin);
        					else if(pSceneTouchEvent.getX()-0>xMax)
        						this.setX(xMax);
        					else
        						this.setX(pSceneTouchEvent.getX()-0);
        					
        					// Volume is the offset from xMin over the 400 px span, e.g. a knob at
        					// 700 gives (700-400)/400 = 0.75.
        					ResourcesManager.getInstance().engine.getSoundManager().setMasterVolume((this.getX()-xMin)/400f);

        				}
        			}
        			else
        			{
        				// Any event that is neither down nor move, such as up or cancel, ends the
        				// drag and saves the current volume; commit writes synchronously.
        				canMove=false;
        				prefs.edit().putFloat("sound_effects", (this.getX()-xMin)/400f).commit();
        			}
        			
        			return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        		}  
          };
          
          // Same logic as the effects slider, but it drives the music manager's master volume and
          // the "sound_music" key.
          mfx=new ButtonSprite(centerX-200+400*prefs.getFloat("sound_music", 1f), centerY+130, ResourcesManager.getInstance().slider_button_region, ResourcesManager.getInstance().vbom)
          {
        	  boolean canMove=false;
        		@Override
        		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
        		{
        			
        			if(pSceneTouchEvent.isActionDown())
        				canMove=true;
        			else if(pSceneTouchEvent.isActionMove())
        			{

        				if(this.getX()>=xMin&&this.getX()<=xMax&&canMove)
        				{
        					if(pSceneTouchEvent.getX()-0<xMin)
        						this.setX(xMin);
        					else if(pSceneTouchEvent.getX()-0>xMax)
        						this.setX(xMax);
        					else
        						this.setX(pSceneTouchEvent.getX()-0);
        					
        					ResourcesManager.getInstance().engine.getMusicManager().setMasterVolume((this.getX()-xMin)/400f);

        				}
        			}
        			else
        			{
        				canMove=false;
        				prefs.edit().putFloat("sound_music", (this.getX()-xMin)/400f).commit();
        			}
        			
        			return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        		}  
          };
          
  		rect.attachChild(sfx);
		rect.attachChild(mfx);
		
		// The knobs respond to touches only after they are registered as touch areas on this
		// scene; being attached to rect is not enough.
		registerTouchArea(sfx);
		registerTouchArea(mfx);
		
		rect.attachChild(select);
		registerTouchArea(select);

	}
	
	public void display(Scene scene,Camera camera,MenuScene all)
	{
		this.all=all;
		// The knobs are re-placed from preferences on each display; here a missing music value
		// defaults to 0.3, giving x = 400+120 = 520.
		mfx.setX(centerX-200+400*prefs.getFloat("sound_music", 0.3f));
		sfx.setX(centerX-200+400*prefs.getFloat("sound_effects", 1f));
		scene.setTouchAreaBindingOnActionDownEnabled(true);

		// Removes the camera's HUD and stops it following an entity while the overlay is shown.
		camera.setHUD(null);
		camera.setChaseEntity(null);
		
		Text titletext= new Text(centerX-160, centerY+180-8,ResourcesManager.getInstance().font, "MFX", new TextOptions(HorizontalAlign.LEFT), ResourcesManager.getInstance().vbom);
		titletext.setScale(0.55f);
		rect.attachChild(titletext);
		
		Text titletext1= new Text(centerX-160, centerY+280+1, ResourcesManager.getInstance().font, "SFX", new TextOptions(HorizontalAlign.LEFT), ResourcesManager.getInstance().vbom);
		titletext1.setScale(0.55f);
		rect.attachChild(titletext1);
		
		// Places the scene at the camera center, shifted up by 20.
		this.setPosition(camera.getCenterX() , camera.getCenterY()+20);
	
	}

}
