/*
 * Draws without an animator: each onDraw works out the phase from SystemClock.uptimeMillis() and,
 * while the view and its window are visible, posts another frame. The animation therefore stops
 * when the view is hidden and resumes on its next draw. The marks sit at COUNT even angles around
 * the centre, and their alpha, plus their size in ball mode, drops the farther they are behind the
 * leading mark.
 */
package com.lorririx.lib.view.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.lorririx.lib.R;

/**
 * A spinning loading indicator: eight marks on a circle whose brightness runs round it. The
 * indicators attribute picks round marks (BallSpinFadeLoader, the default) or short lines
 * (LineSpinFadeLoader); indicator_colors sets their colour. It animates while shown.
 */
public class AVLoadingIndicatorView extends View {

    private static final int COUNT = 8;
    /**
     * One full turn of the bright head takes this many milliseconds.
     */
    private static final long PERIOD = 1000;
    /**
     * The attribute value that selects balls; any other value draws lines.
     */
    private static final int BALL_SPIN_FADE = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicator;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AVLoadingIndicatorViews);
        indicator = a.getInt(R.styleable.AVLoadingIndicatorViews_indicators, BALL_SPIN_FADE);
        paint.setColor(a.getColor(R.styleable.AVLoadingIndicatorViews_indicator_colors, Color.GRAY));
        a.recycle();
        // Round caps give the line marks rounded ends; the ball style draws filled circles, so it
        // is unaffected.
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default is a 30 dp square, kept unless the measure specs force another size.
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        // A mark is a tenth of the smaller side, and the circle's radius is one mark short of the
        // edge so the marks stay inside: size 60 gives mark 6 and radius 24.
        float mark = size / 10f;
        float radius = size / 2f - mark;
        // Selects the leading mark, advancing one position every 125 ms: at an uptime of 1375 ms,
        // 375 * 8 / 1000 = 3.
        int head = (int) ((SystemClock.uptimeMillis() % PERIOD) * COUNT / PERIOD);
        int baseAlpha = paint.getAlpha();
        for (int i = 0; i < COUNT; i++) {
            // Angle 0 points right, and because screen y grows downward, marks follow clockwise.
            double angle = 2 * Math.PI * i / COUNT;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            // The head mark is brightest; the ones behind it fade out.
            int behind = (head - i + COUNT) % COUNT;
            // The head draws at full base alpha and the others fade by eighths: base 255 with
            // behind 3 gives 255 * 5 / 8 = 159.
            paint.setAlpha(baseAlpha * (COUNT - behind) / COUNT);
            if (indicator == BALL_SPIN_FADE) {
                paint.setStyle(Paint.Style.FILL);
                // The ball radius shrinks with distance: the head is a full mark, and behind 7 is
                // mark * 0.5625.
                canvas.drawCircle(x, y, mark * (1f - 0.5f * behind / COUNT), paint);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(mark * 0.8f);
                // Each line runs inward from the mark's point by 1.5 marks.
                float inner = radius - mark * 1.5f;
                canvas.drawLine(cx + (float) (inner * Math.cos(angle)), cy + (float) (inner * Math.sin(angle)), x, y, paint);
            }
        }
        // Restores the alpha so the next frame's baseAlpha is the configured colour's alpha, not
        // the last mark's.
        paint.setAlpha(baseAlpha);
        if (getVisibility() == VISIBLE && getWindowVisibility() == VISIBLE) {
            // Asks for the next frame, which turns onDraw into a loop that runs only while
            // visible.
            postInvalidateOnAnimation();
        }
    }
}
