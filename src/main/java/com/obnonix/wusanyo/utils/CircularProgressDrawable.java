/*
 * Draws a 270-degree arc and turns it by moving its start angle. The animator moves that angle
 * linearly from 0 to 360 in one second and repeats until stopped, storing each value and asking
 * for a redraw. draw then paints the arc from that angle. The running flag makes repeated start or
 * stop calls no-ops. draw needs the arc rectangle set in onBoundsChange.
 */
package com.obnonix.wusanyo.utils;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * The loading dialog's spinner: an arc in one colour that turns once a second while running.
 */
public class CircularProgressDrawable extends Drawable implements Animatable {
    //圆弧所占的角度
    private static final float SWEEP_ANGLE = 270f;

    /**
     * Stroke only with round caps, so the arc has rounded ends; setAlpha and setColorFilter change
     * this paint.
     */
    private final Paint paint;
    private final RectF arcBounds = new RectF();
    private final float borderWidth;
    private final ValueAnimator angleAnimator;
    /**
     * In degrees, clockwise from the positive x axis; the update listener writes it and draw reads
     * it.
     */
    private float startAngle;
    private boolean running;

    public CircularProgressDrawable(int color, float borderWidth) {
        this.borderWidth = borderWidth;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);

        // A repeat restarts at 0, which points the same way as 360, so the turn shows no jump.
        angleAnimator = ValueAnimator.ofFloat(0f, 360f);
        angleAnimator.setInterpolator(new LinearInterpolator());
        angleAnimator.setDuration(1000);
        angleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        angleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                startAngle = (float) animation.getAnimatedValue();
                // Without this the angle would change but nothing would be redrawn.
                invalidateSelf();
            }
        });
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawArc(arcBounds, startAngle, SWEEP_ANGLE, false, paint);
    }

    /**
     * The arc is inset by half the stroke so the whole stroke stays inside the bounds.
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Example: borderWidth 4 gives inset 2.5; bounds 0 to 100 give an arc rectangle of 2.5 to
        // 97.5, and the stroke covers 0.5 to 99.5.
        float inset = borderWidth / 2f + .5f;
        arcBounds.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Anti-aliased edges and the gap in the arc leave pixels partly or fully transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        angleAnimator.start();
    }

    @Override
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        // cancel keeps the last startAngle, so the redraw shows the arc still, at that angle.
        angleAnimator.cancel();
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
