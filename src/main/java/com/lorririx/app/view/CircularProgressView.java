/*
 * Draws a circular progress ring in the largest square that fits inside the padding. The
 * constructor reads colours and stroke widths from the CircularProgressView styleable.
 * onSizeChanged fits the arc's rectangle and, in gradient mode, builds the shader from it. onDraw
 * paints the full back ring and then an arc for progress over max. setMax, setProgress and
 * setProgColor store their value and invalidate, so the next draw uses it.
 */
package com.lorririx.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorririx.app.R;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to max: a back ring
 * (backColor, backWidth) under the progress arc (progColor, progWidth). With progStartColor and
 * progFirstColor both given, the arc is a gradient between them until setProgColor picks one
 * colour.
 */
public class CircularProgressView extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progStartColor;
    private int progFirstColor;
    private boolean gradient;
    /**
     * Progress 0..100 out of the box; setMax changes the scale without touching progress.
     */
    private long max = 100;
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default stroke width of 3 is in dp, so it is scaled to pixels by the screen density.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setColor(a.getColor(R.styleable.CircularProgressView_backColor, Color.LTGRAY));
        backPaint.setStrokeWidth(a.getDimension(R.styleable.CircularProgressView_backWidth, 3 * density));
        progPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStrokeCap(Paint.Cap.ROUND);
        progPaint.setColor(a.getColor(R.styleable.CircularProgressView_progColor, Color.BLUE));
        progPaint.setStrokeWidth(a.getDimension(R.styleable.CircularProgressView_progWidth, 3 * density));
        // Both attributes must be present: with only one of them set, the arc stays in progColor.
        gradient = a.hasValue(R.styleable.CircularProgressView_progStartColor)
                && a.hasValue(R.styleable.CircularProgressView_progFirstColor);
        progStartColor = a.getColor(R.styleable.CircularProgressView_progStartColor, 0);
        progFirstColor = a.getColor(R.styleable.CircularProgressView_progFirstColor, 0);
        // The TypedArray is a shared resource and must be recycled once all attributes are read.
        a.recycle();
    }

    /**
     * A max of 0 or less is stored as is, and onDraw then draws no progress arc.
     */
    public void setMax(long max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Paints the arc in one colour, given as a colour resource id.
     */
    public void setProgColor(int colorRes) {
        // A shader on the paint takes over its colour, so the gradient must be removed for the
        // colour to show. With gradient false, later size changes do not rebuild it.
        gradient = false;
        progPaint.setShader(null);
        progPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rectangle is inset by half the wider stroke, so neither ring's stroke is cut off at
        // the edges.
        float stroke = Math.max(backPaint.getStrokeWidth(), progPaint.getStrokeWidth());
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2f + stroke / 2f;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2f + stroke / 2f;
        // Example: w=200, h=100, no padding, stroke 10 gives size 100, left 55, top 5 and an oval
        // from (55,5) to (145,95), centred horizontally.
        oval.set(left, top, left + size - stroke, top + size - stroke);
        // The gradient runs diagonally across the oval's bounds, so it must be rebuilt whenever
        // the size changes.
        if (gradient) {
            progPaint.setShader(new LinearGradient(oval.left, oval.top, oval.right, oval.bottom,
                    progStartColor, progFirstColor, Shader.TileMode.CLAMP));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // Progress above max is capped, so the arc never goes past a full circle. Example:
        // progress 25 of 100 sweeps 90 degrees, from -90 (the top) round to the right.
        if (max > 0 && progress > 0) {
            float sweep = 360f * Math.min(progress, max) / max;
            canvas.drawArc(oval, -90, sweep, false, progPaint);
        }
    }
}
