/*
 * A loading spinner view: a translucent white ring with a bright 100-degree white arc circling
 * over it. onMeasure picks the side of a square drawing area from the smaller measured dimension.
 * start runs a repeating one-second linear animator that maps 0..1 to the arc's start angle and
 * redraws each frame, so the arc spins once per second. Until start is called, the arc stays still
 * at angle 0.
 */
package com.bellelio.common.ui;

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

/**
 * 画中圈圈的效果
 */
public class LVCircularRing extends View {

    /**
     * size is the side of the square ring area; inset pulls the ring inward so the stroke stays
     * inside the view.
     */
    private float size = 0, inset = 0;

    /**
     * Used as the arc's start angle in degrees, while the sweep is fixed at 100.
     */
    float sweepAngle = 0;

    private Paint paint;

    private ValueAnimator animator;

    public LVCircularRing(Context context) {
        this(context, null);
    }

    public LVCircularRing(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LVCircularRing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // Half of the 8-pixel stroke is 4, which is less than the 5-pixel inset, so the ring is
        // not clipped at the edges.
        paint.setStrokeWidth(8);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A 200x120 view gives size 120, and the ring is drawn in the top-left 120-pixel square
        // rather than centred.
        if (getMeasuredWidth() > getMeasuredHeight()) {
            size = getMeasuredHeight();
        } else {
            size = getMeasuredWidth();
        }
        inset = 5;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /**
         * 画底下的圈  drawCircle(float cx, float cy, float radius, @NonNull Paint paint)
         * cx 圆心位置x的坐标
         * cy 圆心位置y的坐标
         * radius 半径的大小
         */
        paint.setColor(Color.argb(100,255,255,255)); // 底部层用半透明白色来画
        // The paint is shared, so its colour is set just before each shape is drawn.
        canvas.drawCircle(size / 2, size / 2, size / 2 - inset, paint);
        paint.setColor(Color.WHITE);

        /**
         * 变化的扇形
         *     drawArc(float left, float top, float right, float bottom, float startAngle,
         *             float sweepAngle, boolean useCenter, @NonNull Paint paint)
         *
         * left 左边x的位置
         * top 顶上y的位置
         * right 右边x的位置
         * bottom 底部y的位置
         * startAngle 开始扫描的角度
         * sweepAngle 一共扫描角度
         */
        canvas.drawArc(new RectF(inset, inset, size - inset, size - inset), sweepAngle, 100, false, paint);
    }


    public final void start() {
        // Stopping first keeps repeated start calls from leaving two animators updating the same
        // angle.
        stop();
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                float c = (Float) animation.getAnimatedValue();
                // A value of 0.25 gives a start angle of 90 degrees, so the arc covers 90 to 190
                // degrees.
                sweepAngle = c * 360;
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        if (!animator.isRunning()) animator.start();
    }

    public final void stop() {
        // Does nothing before the first start; the animator reference is kept after stopping.
        if (animator != null) {
            clearAnimation();
            animator.setRepeatCount(1);
            animator.cancel();
            animator.end();
        }
    }

}
