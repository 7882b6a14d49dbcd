/*
 * A scene2d actor that draws one of up to three frames cut from a single texture strip: up,
 * pressed and disabled. loadFrames crops the strip, and setImages stores the frames and installs
 * one input listener. That listener tracks the pressed flag, plays the optional shared click
 * sound, and calls the listener when a touch is released inside the bounds. draw chooses the frame
 * from the disabled and pressed flags.
 */
package com.badlogic.gdx.dialogs;

import app.check.Sentinel;
import com.badlogic.gdx.callback.Callback;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.ui.SoundPlayer;

public class StateButton extends Actor {
  /**
   * Static, so every button shares it; null means no click sound.
   */
  public static String clickSound;
  TextureRegionDrawable upImage;
  TextureRegionDrawable downImage;
  TextureRegionDrawable disabledImage;
  boolean pressed;
  /**
   * When set, touches are ignored and the disabled frame is drawn; a two-frame button has no
   * disabled frame, so it draws nothing while disabled.
   */
  boolean disabled;
  Callback<StateButton> listener;
  /**
   * Keeps a second input listener from being added when setImages runs again; later calls only
   * replace the frames.
   */
  boolean inputAdded;

  public StateButton(String str, int frames) {
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    loadFrames(str, frames);
  }

  public void setImages(TextureRegion r1, TextureRegion r2, TextureRegion r3) {
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    upImage = new TextureRegionDrawable(r1);
    downImage = new TextureRegionDrawable(r2);
    // A null third region keeps whatever disabled frame was set before, if any.
    if (r3 != null) {
      disabledImage = new TextureRegionDrawable(r3);
    }
    a(upImage.e(), upImage.f());
    if (inputAdded) {
      return;
    }
    inputAdded = true;
    a(new InputListener() {
      {
        Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
      }

      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
        if (StateButton.this.disabled) {
          // Returning false on a disabled button means scene2d does not route the matching touchUp
          // here, so no click can fire.
          return false;
        }
        StateButton.this.pressed = true;
        if (StateButton.clickSound != null) {
          SoundPlayer.play(StateButton.clickSound);
        }
        return true;
      }

      @Override
      public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
        if (StateButton.this.disabled) {
          return;
        }
        // Pressed is cleared even for a release outside the bounds, so dragging off the button
        // cancels the click instead of firing it.
        StateButton.this.pressed = false;
        // Only a release inside the button counts as a click.
        if (x >= 0.0f && x < StateButton.this.s_() && y >= 0.0f && y <= StateButton.this.j() && StateButton.this.listener != null) {
          StateButton.this.listener.call(StateButton.this);
        }
      }
    });
  }

  public void loadFrames(String str, int frames) {
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    TextureRegion region = ActorUtil.loadRegion(str);
    // With 2, strip frames 0 and 1 become up and down; with 3, frame 2 also becomes the disabled
    // look. Any other count sets no images and adds no input listener.
    if (frames == 2) {
      setImages(ActorUtil.cropRegion(region, 2, 1, 0, 0), ActorUtil.cropRegion(region, 2, 1, 1, 0), null);
    } else if (frames == 3) {
      setImages(ActorUtil.cropRegion(region, 3, 1, 0, 0), ActorUtil.cropRegion(region, 3, 1, 1, 0), ActorUtil.cropRegion(region, 3, 1, 2, 0));
    }
  }

  public void drawPart(Batch batch, TextureRegionDrawable drawable) {
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    // This null check covers a button with no disabled frame, or one whose frames were never
    // loaded.
    if (drawable != null) {
      drawable.draw(batch, U(), V(), Z(), aa(), s_(), j(), ab(), ac(), ad());
    }
  }

  @Override
  public void draw(Batch batch, float f) {
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    batch.setColor(ae());
    // The disabled look wins over the pressed one.
    if (this.disabled) {
      drawPart(batch, this.disabledImage);
    } else if (this.pressed) {
      drawPart(batch, this.downImage);
    } else {
      drawPart(batch, this.upImage);
    }
  }

  public void setListener(Callback<StateButton> callback) {
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    this.listener = callback;
  }
}
