/*
 * Builds the shop overlay, which is shown as a child scene over a parent scene, and has two tabs:
 * one buys coin packs through in-app billing and the other spends saved coins on tools. The coin
 * balance is kept in the "play_games" preferences and tool counts in "in_app_billing_prefs";
 * updateCoins reads both back into the labels. The constructor loads the shop graphics, reads the
 * balance, builds every entity and stores itself on the resources manager. changeButtn switches
 * the tabs, and the cancel button clears that stored reference and unloads the shop textures.
 */
package com.bellelio.scene;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.bellelio.manager.ResourcesManager;

import org.andengine.audio.music.Music;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationByModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class StoreScene extends Scene {

	private VertexBufferObjectManager vbom;
	private Engine engine;
	private BoundCamera camera;
	private Scene parentScene;

	private ResourcesManager resourcesManager;

	private Text coinsTxt;

	private Sprite shopbg, shopbg1;

	private Rectangle rect;

	/**
	 * True selects the coin-pack tab; buyItem branches on it, and the constructor's coinORbags
	 * argument sets it.
	 */
	private boolean buycoins = true;

	private ButtonSprite buycoinbutton;

	private ButtonSprite buytoolsbutton;

	/**
	 * Four slots: buybutton, buyText and the four arrays below all share the same index 0 to 3.
	 */
	private ButtonSprite[] buybutton=new ButtonSprite[4];

	private Text[] buyText=new Text[4];

	private Text text1,text2,text3,text4;

	private String[] price={"$0.99","$1.99","$4.99","$9.99"};
	/**
	 * Tool costs in coins, matched by index with toolsName and sharedPrefsSuccess.
	 */
	private int[] toolsPrice={800,1500,1200,1000};
	private String[] SKUS={"buyitems099","buyitems199","buyitems499",
			"buyitems999"};
	/**
	 * Preference keys that hold how many of each tool is owned; updateCoins reads the same keys by
	 * their literal names.
	 */
	private String[] sharedPrefsSuccess={"power","bomb","shield","hidden_block"};

	private String[] toolsName={"Power","Bomb","Shield","Show hidden block"};
	boolean restoreHud;
	private SharedPreferences inAppBillingPreferences;
	private Music music;

	private SharedPreferences prefsGP;

	/**
	 * Cached balance, re-read from prefsGP by updateCoins and written back after each tool
	 * purchase.
	 */
	private int coins;

	public StoreScene(BoundCamera camera, ResourcesManager resourcesManager,
			VertexBufferObjectManager vbom, Scene pscene, Engine engine,boolean restoreHud, Music music,boolean coinORbags) {
		this.restoreHud=restoreHud;
		this.camera = camera;
		this.resourcesManager = resourcesManager;
		this.vbom = vbom;
		this.parentScene = pscene;
		this.engine = engine;
		this.music=music;
		resourcesManager.storeOpened=true;
		this.buycoins=coinORbags;
		// The first opening loads the whole shop atlas; later openings take the other loading
		// path.
		if (resourcesManager.shopTextureAtlas1 == null)
			resourcesManager.loadShopGraphics();
		else
			resourcesManager.loadShop();
		prefsGP = ResourcesManager.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
		coins= prefsGP.getInt("coinsCollectedGP", 0);
		createScene();
		resourcesManager.storeScene = this;
		// Keeps a touch bound to the area that got the down event, so a drag off a button still
		// reaches it.
		setTouchAreaBindingOnActionDownEnabled(true);
	}

	public void createScene() {

		inAppBillingPreferences = resourcesManager.activity.getSharedPreferences("in_app_billing_prefs", Context.MODE_PRIVATE);

		// The 1200x704 rectangle centred at (600,352) covers the whole scene with a
		// half-transparent black dim.
		rect=new Rectangle(600, 352, 1200, 704, vbom);
		rect.setColor(Color.BLACK);
		rect.setAlpha(0.5f);
		attachChild(rect);
		// Moves the scene so its centre, (600,352) in local terms, lands on the camera centre.
		setPosition(camera.getCenterX() - 600,
				camera.getCenterY() - 352);
		setBackgroundEnabled(false);

		shopbg = new Sprite(600, 352,resourcesManager.shop_coin_buy_bg_region,vbom);

		shopbg1 = new Sprite(600, 352,resourcesManager.shop_tools_buy_bg_region,vbom);


		// In AndEngine the starting string sets the label's character capacity, so the longer
		// string leaves room for later values; the next setText shows the real balance.
		coinsTxt = new Text(340,180,
				resourcesManager.fontSmall," XXXXXX"+String.valueOf(coins),resourcesManager.vbom);

		coinsTxt.setScale(0.7f);
		coinsTxt.setText(String.valueOf(coins));
		attachChild(coinsTxt);

		text1 = new Text(721,159,resourcesManager.fontSmall,"00",
				new TextOptions(HorizontalAlign.CENTER), vbom);
		text2 = new Text(800,159,resourcesManager.fontSmall,"00",
				new TextOptions(HorizontalAlign.CENTER), vbom);
		text3 = new Text(875,159,resourcesManager.fontSmall,"00",
				new TextOptions(HorizontalAlign.CENTER), vbom);
		text4 = new Text(959,159,resourcesManager.fontSmall,"00",
				new TextOptions(HorizontalAlign.CENTER), vbom);
		text1.setScale(0.7f);
		text2.setScale(0.7f);
		text3.setScale(0.7f);
		text4.setScale(0.7f);
		attachChild(text1);
		attachChild(text2);
		attachChild(text3);
		attachChild(text4);

		buycoinbutton = new ButtonSprite(320, 500,
				resourcesManager.shop_coin_button_region,vbom);
		attachChild(buycoinbutton);

		buytoolsbutton = new ButtonSprite(500, 500,
				resourcesManager.shop_tools_button_region,vbom);
		attachChild(buytoolsbutton);
		
		for(int iii=0;iii<4;iii++){
			// The listener needs a final copy of the loop index so that each button buys its own
			// slot.
			final int i=iii;
			// Slots sit 192 apart: x is 312, 504, 696 and 888 for i = 0 to 3.
			buybutton[i]=new ButtonSprite(312+i*192,275,resourcesManager.shop_buy_button_region,vbom);
			buybutton[i].setOnClickListener(new ButtonSprite.OnClickListener() {
				@Override
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
						float pTouchAreaLocalY) {
					if(resourcesManager.bubble_sound!=null) {resourcesManager.bubble_sound.play();}
					buyItem(i);
				}
			});
			attachChild(buybutton[i]);			
			registerTouchArea(buybutton[i]);
			buyText[i] = new Text(312+i*192,273,resourcesManager.fontSmall,"XXXXXX"+String.valueOf(coins),resourcesManager.vbom);
			attachChild(buyText[i]);
			buyText[i].setScale(0.9f);
		}	
		// Called only after the loop, because it writes into buyText, which must exist first.
		changeButtn(buycoins);
		ButtonSprite cancelButton = new ButtonSprite(1010,590, resourcesManager.cancelbutton_region,vbom);
		cancelButton.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(resourcesManager.bubble_sound!=null) {resourcesManager.bubble_sound.play();}
				// Closing undoes the constructor's setup: it clears the store flags and reference,
				// unloads the textures and resumes the music and the HUD position.
				parentScene.clearChildScene();
				resourcesManager.storeOpened=false;
				resourcesManager.storeScene=null;
				resourcesManager.unloadShopTextures();
				if(music!=null){music.resume();}
				// Tool counters in the game scene are refreshed only while a game scene exists and
				// the in-app finished flag is not set.
				if(ResourcesManager.getInstance().gameScene!=null&&!ResourcesManager.getInstance().gameFinishedInApp)
				ResourcesManager.getInstance().gameScene.updateToolsText();
				if(restoreHud)
					camera.getHUD().setY(0);
				if(resourcesManager.isBossFight)
				{
					try {
						resourcesManager.bossFightSound.resume();
					} catch (Exception e) {
					}
				}
			}
		});
		cancelButton.setScale(0.7f);
		registerTouchArea(cancelButton);
		attachChild(cancelButton);

		Sprite shop_adwatch = new Sprite(780, 514,	resourcesManager.shop_adwatch_region,vbom);
		attachChild(shop_adwatch);
		
		Sprite shop_light = new Sprite(900, 520,	resourcesManager.shop_light_region,vbom);
		attachChild(shop_light);
		// Turns 20 degrees every 0.1 s without end, which is 200 degrees per second.
		shop_light.registerEntityModifier(new LoopEntityModifier(new RotationByModifier(0.1f, 20f)) );

		ButtonSprite freeadButton = new ButtonSprite(900, 520,resourcesManager.shop_freead_button_region,vbom);
		attachChild(freeadButton);
		registerTouchArea(freeadButton);
		freeadButton.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(resourcesManager.bubble_sound!=null) {resourcesManager.bubble_sound.play();}
				resourcesManager.activity.showRewardedVideoAd();	
			}
		});

		Sprite free_vip = new Sprite(900, 500,	resourcesManager.shop_free_region,vbom);
		attachChild(free_vip);

		// Fills the four tool counters, which were created with "00".
		updateCoins();
	}

	/**
	 * The selected tab shows tile 0 and has no listener and no touch area, so only the other tab
	 * can be tapped to switch back.
	 */
	private void changeButtn(boolean buycoins) {
		if (buycoins) {
			rect.attachChild(shopbg);
			rect.detachChild(shopbg1);
			buycoinbutton.setCurrentTileIndex(0);
			buytoolsbutton.setCurrentTileIndex(1);
			buycoinbutton.setOnClickListener(null);
			buytoolsbutton
			.setOnClickListener(new ButtonSprite.OnClickListener() {
				@Override
				public void onClick(ButtonSprite pButtonSprite,
						float pTouchAreaLocalX,
						float pTouchAreaLocalY) {
					if(resourcesManager.bubble_sound!=null) {resourcesManager.bubble_sound.play();}
					changeButtn(false);
					// changeButtn does not update the field itself, so the listener sets it after
					// switching.
					StoreScene.this.buycoins=false;
				}
			});
			registerTouchArea(buytoolsbutton);
			unregisterTouchArea(buycoinbutton);
			for(int i=0;i<4;i++){
				buyText[i].setText(""+price[i]);
			}
		} else {
			rect.detachChild(shopbg);
			rect.attachChild(shopbg1);
			buycoinbutton.setCurrentTileIndex(1);
			buytoolsbutton.setCurrentTileIndex(0);
			buytoolsbutton.setOnClickListener(null);
			buycoinbutton.setOnClickListener(new ButtonSprite.OnClickListener() {
				@Override
				public void onClick(ButtonSprite pButtonSprite,
						float pTouchAreaLocalX,
						float pTouchAreaLocalY) {
					if(resourcesManager.bubble_sound!=null) {resourcesManager.bubble_sound.play();}
					changeButtn(true);
					StoreScene.this.buycoins=true;
				}
			});
			registerTouchArea(buycoinbutton);
			unregisterTouchArea(buytoolsbutton);
			for(int i=0;i<4;i++){
				buyText[i].setText(""+toolsPrice[i]);
			}
		}

	}
	/**
	 * On the coin tab, slot i launches the billing flow for SKUS[i] and logs a click event. Any
	 * exception is caught and only printed, so the scene stays open.
	 */
	private void buyItem(int i){
		if(buycoins){
			try {
				resourcesManager.activity.mHelper.launchPurchaseFlow(resourcesManager.activity, SKUS[i], 10001, 
						resourcesManager.activity.mPurchaseFinishedListener);
				resourcesManager.activity.onPassLevel("clickbuy"+SKUS[i]);
			} catch (Exception e) {
				System.out.println("mHelper error");
			}

		}else{
			// Example: with 2000 coins, Power (800) leaves 1200 and raises the power count by 1;
			// with 1000 coins, Bomb (1500) fails and moves the user to the coin tab.
			if(coins>=toolsPrice[i]){
				coins-=toolsPrice[i];
				// The balance is saved before the tool count is raised, and both use commit, which
				// writes synchronously.
				prefsGP.edit().putInt("coinsCollectedGP", coins).commit();
				int num=inAppBillingPreferences.getInt(sharedPrefsSuccess[i], 0);
				inAppBillingPreferences.edit().putInt(sharedPrefsSuccess[i], num+1).commit();
				updateCoins();
				showToast("Purchase "+toolsName[i]+" success.");
				// The event name drops underscores from the key, so "hidden_block" becomes
				// "buyhiddenblock".
				resourcesManager.activity.onPassLevel("buy"+sharedPrefsSuccess[i].replace("_", ""));
			}else{
				showToast("You don't have enough coins.please buy coins first.");
				changeButtn(true);
				buycoins=true;
			}
		}
	}

	/**
	 * Reads from preferences rather than trusting the cached field, so a balance changed elsewhere
	 * also shows up here.
	 */
	public void updateCoins(){

		coins= prefsGP.getInt("coinsCollectedGP", 0);
		coinsTxt.setText(String.valueOf(coins));
		text1.setText(""+inAppBillingPreferences.getInt("power", 0));
		text2.setText(""+inAppBillingPreferences.getInt("bomb", 0));
		text3.setText(""+inAppBillingPreferences.getInt("shield", 0));
		text4.setText(""+inAppBillingPreferences.getInt("hidden_block", 0));
	}

	private void showToast(final String msg){
		// AndEngine runs touch callbacks off the Android UI thread, so the toast is posted to the
		// UI thread to be shown.
		resourcesManager.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(resourcesManager.activity, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

}
