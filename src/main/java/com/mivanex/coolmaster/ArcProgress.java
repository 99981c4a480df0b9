/*
 * Draws the progress as two stroked arcs on one oval: first a full grey track, then a red arc over
 * it whose sweep is the progress share of the track. setProgress clamps the value and invalidates,
 * and each onDraw recomputes the stroke and oval from the view's current size.
 */
package com.mivanex.coolmaster;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a progress of 0 to 100 as an arc over a grey track; the track opens at the bottom.
 */
public class ArcProgress extends View {

    /**
     * Canvas angles run clockwise from the right, so 135 is the lower left and a 270 degree sweep
     * ends at 45, leaving a 90 degree gap at the bottom.
     */
    private static final float START_ANGLE = 135f, SWEEP_ANGLE = 270f;

    int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(int progress) {
        // For example, 130 becomes 100 and -5 becomes 0, so the red sweep never passes the track.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 12f;
        paint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(getResources().getColor(R.color.disable));
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE, false, paint);
        paint.setColor(getResources().getColor(R.color.redcolor));
        // For example, progress 50 sweeps 135 degrees and ends straight up at 270.
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE * progress / 100f, false, paint);
    }
}
