/*
 * Draws a loading spinner as a custom View: a faint white circle with a 100-degree white arc that
 * rotates around it. onMeasure sizes the ring to the smaller side of the view, and onDraw paints
 * both shapes with one shared stroke paint. start() drives a repeating ValueAnimator whose updates
 * set startAngle and request a redraw. stop() halts any animator that is running, and the end
 * listener puts startAngle back to 0.
 */
package com.badlogic.gdx;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import app.check.Sentinel;

public class LVCircularRing extends View {
    private Paint paint;   
    /**
     * Side of the square the ring is drawn in, set on each measure pass.
     */
    private float diameter = 0;
    /**
     * Margin from the view edge to the stroke's centre line. At 5 it exceeds half the 8-pixel
     * stroke, so the stroke stays inside the square.
     */
    private float inset = 0;
    /**
     * Degrees at which the arc begins, between 0 and 360 while animating.
     */
    private float startAngle = 0;

    
    public LVCircularRing(Context context) {
        this(context, null);
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
    }

    public LVCircularRing(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
    }

    public LVCircularRing(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        initPaint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The smaller side keeps the ring inside a non-square view. A 200x120 view gives diameter
        // 120 and a circle centred at (60, 60), anchored at the top-left.
        if (getMeasuredWidth() > getMeasuredHeight()) {
			diameter = getMeasuredHeight();
		} else {
			diameter = getMeasuredWidth();
		}

		inset = 5f;
    }    

    @Override
    protected void onDraw(Canvas canvas) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        super.onDraw(canvas);
        // Alpha 100 of 255 makes the full circle a faint track under the opaque arc.
        paint.setColor(Color.argb(100, 255, 255, 255));
        canvas.drawCircle(diameter / 2, diameter / 2, diameter / 2 - inset, paint);
		paint.setColor(Color.WHITE);       
        // Same bounds as the circle, so the arc lies exactly on the track.
        RectF oval = new RectF(inset, inset, diameter - inset, diameter - inset);
        // The sweep is fixed at 100 degrees, and useCenter false draws only the curved outline,
        // not a wedge.
        canvas.drawArc(oval, startAngle, 100, false, paint);        
        
    }

    private void initPaint() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(8f);
    }

    ValueAnimator animator;

    public void start() {
        
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        // Ending any earlier animator first keeps two animators from writing startAngle at once.
        stop();
		// The value runs from 0 to 1 every 1000 ms, which is one full turn per second.
		startAnimator(0f, 1f, 1000);
    }
    
    public void stop() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        if (animator != null) {
            clearAnimation();
            // cancel and end both stop the animator, and the end listener then resets startAngle
            // to 0.
            animator.setRepeatCount(1);
            animator.cancel();
            animator.end();
        }
    }    

    private ValueAnimator startAnimator(float startFraction, float endFraction, long duration) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        animator = ValueAnimator.ofFloat(startFraction, endFraction);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            {
                Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
            }

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                float value = (Float) animation.getAnimatedValue();
                // Maps the fraction to degrees; for example, 0.25 gives an arc starting at 90.
                startAngle = 360f * value;
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            {
                Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                startAngle = 0;
            }
        });
        if (!animator.isRunning())
		{
            animator.start();
        }
        return animator;
    }
}
