/*
 * Draws a two-part horizontal bar along the top edge of the view: the left share, the width times
 * the stored fraction, in the progress colour and the rest in the base colour. Callers move the
 * split with setPercentage, which asks for a redraw. The two colour setters rebuild their Paint
 * objects from colour resource ids, using the stroke widths that init computes before calling
 * them.
 */
package com.ixdevex.timmusic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

public class ProgressCounterView extends View {

    private Paint progressPaint;
    private Paint basePaint;
    private float percentageValue;
    private int progressColor;
    private int baseColor;
    /**
     * Stroke widths in pixels, derived from 3 dp and 2 dp at construction, so the progress line is
     * the thicker one.
     */
    private int PROGRESS_STROKE_WIDTH;
    private int BASE_STROKE_WIDTH;

    public ProgressCounterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // Stroke widths must be known before the paints are created
        PROGRESS_STROKE_WIDTH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, metrics);
        BASE_STROKE_WIDTH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics);

        setProgressColor(android.R.color.white);
        setBaseColor(android.R.color.darker_gray);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The fraction is expected between 0 and 1: on a 400 px wide view, 0.25 puts the split at
        // 100 px.
        float progressBarWidth = (getMeasuredWidth() * percentageValue);

        canvas.drawLine(0, 0,
                progressBarWidth, 0, progressPaint);

        // The base line starts where the progress line ends, so together they span the full
        // measured width.
        canvas.drawLine(progressBarWidth, 0,
                getMeasuredWidth(), 0, basePaint);
    }

    /**
     * Takes a colour resource id, not a colour value, and does not trigger a redraw, so the new
     * paint shows only at the next draw.
     */
    public void setBaseColor(int baseColor) {
        this.baseColor = baseColor;

        basePaint = new Paint();
        basePaint.setStrokeWidth(BASE_STROKE_WIDTH);
        basePaint.setAntiAlias(true);
        basePaint.setColor(getResources().getColor(this.baseColor));
        basePaint.setStyle(Paint.Style.STROKE);
    }

    public void setPercentage(float percentageValue) {
        this.percentageValue = percentageValue;

        invalidate();
    }

    /**
     * Same as setBaseColor but with the progress stroke width; both widths must already be set, or
     * the paint gets width 0.
     */
    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;

        progressPaint = new Paint();
        progressPaint.setColor(getResources().getColor(this.progressColor));
        progressPaint.setStrokeWidth(PROGRESS_STROKE_WIDTH);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
    }
}
