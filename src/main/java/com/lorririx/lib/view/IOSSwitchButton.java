/*
 * State lives in checked, and the drawn thumb position lives in fraction. animateTo moves fraction
 * toward 0 or 1 over 200 ms, and each step invalidates the view so onDraw repaints the blended
 * track colour and the thumb. Taps go through View's normal click handling: onTouchEvent refuses
 * events while disabled, and performClick flips checked, animates and notifies the listener.
 * Colours and the starting state are read from attributes once, in the constructor.
 */
package com.lorririx.lib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorririx.lib.R;

/**
 * An iOS-style switch: a rounded track with a round thumb that slides to the right when checked.
 * A tap toggles it and tells the SwitchListener; check(boolean) sets the state from code without
 * telling it. A disabled switch ignores taps and is drawn faded.
 */
public class IOSSwitchButton extends View {

    public interface SwitchListener {
        void changeCheck(boolean check);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private boolean disable;
    private int checkColor;
    private int uncheckColor;
    private int switchColor;
    /** The thumb position: 0 at the left (off), 1 at the right (on). */
    private float fraction;
    /**
     * Holds the running animation, if any, so a new target can cancel it and two animators never
     * write fraction at once.
     */
    private ValueAnimator animator;
    private SwitchListener switchListener;

    public IOSSwitchButton(Context context) {
        this(context, null);
    }

    public IOSSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IOSSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IOSSwitchButton);
        checked = a.getBoolean(R.styleable.IOSSwitchButton_check, false);
        disable = a.getBoolean(R.styleable.IOSSwitchButton_disable, false);
        checkColor = a.getColor(R.styleable.IOSSwitchButton_check_color, Color.parseColor("#4CD964"));
        uncheckColor = a.getColor(R.styleable.IOSSwitchButton_uncheck_color, Color.parseColor("#E5E5E5"));
        switchColor = a.getColor(R.styleable.IOSSwitchButton_switchColor, Color.WHITE);
        a.recycle();
        // fraction starts at the final position, so the first draw shows the state without
        // animating.
        fraction = checked ? 1f : 0f;
        // Being clickable lets View.onTouchEvent turn a tap into a performClick call.
        setClickable(true);
    }

    public void setSwitchListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    /**
     * Sets the state without telling the listener.
     */
    public void check(boolean check) {
        // Setting the current state again returns early and does not restart an animation.
        if (checked == check) {
            return;
        }
        checked = check;
        animateTo(check ? 1f : 0f);
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (disable) {
            // Returning false leaves the touch unconsumed, so no press or click happens and a
            // parent can handle it.
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // super.performClick runs any OnClickListener first. Its return value reports whether a
        // listener ran, not whether the switch toggled.
        boolean handled = super.performClick();
        // Also covers performClick called directly from code while the switch is disabled.
        if (!disable) {
            checked = !checked;
            animateTo(checked ? 1f : 0f);
            if (switchListener != null) {
                switchListener.changeCheck(checked);
            }
        }
        return handled;
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current fraction rather than from 0 or 1, so a reversal mid-slide
        // continues from where the thumb is.
        animator = ValueAnimator.ofFloat(fraction, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 51 by 31 dp. resolveSize keeps it unless the spec is EXACTLY or a
        // smaller AT_MOST; at density 2 that is 102 by 62 px.
        int w = resolveSize((int) (51 * density), widthMeasureSpec);
        int h = resolveSize((int) (31 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Stops when padding leaves no room, which avoids a negative radius.
        if (w <= 0 || h <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Half the height as corner radius makes both ends of the track full semicircles.
        float radius = h / 2f;
        // Disabled draws at about half opacity.
        int alpha = disable ? 0x80 : 0xFF;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blend(uncheckColor, checkColor, fraction));
        // This alpha replaces the blended colour's own alpha, so the track's opacity depends only
        // on disable.
        paint.setAlpha(alpha);
        rect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // The gap around the thumb is 6% of the height, but never under 1 px: h 62 gives 3.72, so
        // thumbRadius is 31 - 3.72 = 27.28.
        float inset = Math.max(1f, h * 0.06f);
        float thumbRadius = radius - inset;
        // The thumb centre moves from left + radius at 0 to left + w - radius at 1: with w 102 and
        // h 62, from 31 to 71 past the left padding.
        float cx = left + radius + (w - 2 * radius) * fraction;
        paint.setColor(switchColor);
        paint.setAlpha(alpha);
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
    }

    private static int blend(int from, int to, float f) {
        // Each channel moves linearly by f; for example, red 229 toward 76 at f 0.5 gives 229 -
        // 76.5 = 152.5, truncated to 152.
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.argb(a, r, g, b);
    }
}
