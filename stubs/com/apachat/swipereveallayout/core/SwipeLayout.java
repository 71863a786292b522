// Stand-in for SwipeRevealLayout (com.apachat.swipereveallayout), written for this build.
// SwipeLayout: a ViewGroup whose last child is the main (front) view and whose other children are
// the secondary views laid behind it, right-aligned. Opening slides the main view left by the
// secondary views' total width to reveal them; closing slides it back. Both happen through
// open(boolean) / close(boolean) or by dragging the main view horizontally.
package com.apachat.swipereveallayout.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

public class SwipeLayout extends ViewGroup {

    private static final int ANIMATION_DURATION_MS = 200;

    private final int touchSlop;
    private final int minFlingVelocity;

    /** Horizontal offset of the main view from its closed position, in [-revealWidth, 0]. */
    private int offset;
    private boolean opened;
    private ValueAnimator animator;

    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    /**
     * The attrs are only passed to ViewGroup, so no drag edge is read from the layout and the main
     * view always slides left. The library's layout instead takes its drag edge from an XML
     * attribute.
     */
    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    /** Slides the main view to reveal the secondary views, animated or at once. */
    public void open(boolean animation) {
        opened = true;
        moveTo(-revealWidth(), animation);
    }

    /** Slides the main view back over the secondary views, animated or at once. */
    public void close(boolean animation) {
        opened = false;
        moveTo(0, animation);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int maxWidth = 0;
        int maxHeight = 0;
        boolean exactWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;
        boolean exactHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // As in FrameLayout, a match_parent child does not size a wrap_content parent.
            LayoutParams lp = child.getLayoutParams();
            if (exactWidth || lp.width != LayoutParams.MATCH_PARENT) {
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            }
            if (exactHeight || lp.height != LayoutParams.MATCH_PARENT) {
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            }
        }
        int width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);

        // Second pass: the main view fills the content area, the secondary views take its height.
        int contentWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int contentHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int childHeightSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidthSpec;
            if (i == count - 1) {
                childWidthSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY);
            } else {
                childWidthSpec = getChildMeasureSpec(
                        MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.AT_MOST), 0,
                        child.getLayoutParams().width);
            }
            child.measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int x = right;
        for (int i = 0; i < count - 1; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            child.layout(x - w, top, x, top + child.getMeasuredHeight());
            x -= w;
        }
        boolean moving = dragging || (animator != null && animator.isRunning());
        offset = moving ? clamp(offset) : (opened ? -revealWidth() : 0);
        View main = mainView();
        if (main != null) {
            main.layout(left + offset, top, left + offset + main.getMeasuredWidth(),
                    top + main.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                return dragging || checkStartDrag(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endGesture();
                return false;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                return revealWidth() > 0;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                if (!dragging) {
                    checkStartDrag(ev);
                }
                if (dragging) {
                    setOffset(offset + Math.round(ev.getX() - lastX));
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                trackVelocity(ev);
                if (dragging) {
                    settle(true);
                } else {
                    performClick();
                }
                endGesture();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle(false);
                }
                endGesture();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void startGesture(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        lastX = downX;
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.clear();
        }
        trackVelocity(ev);
    }

    private boolean checkStartDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (revealWidth() > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            lastX = ev.getX();
            if (animator != null) {
                animator.cancel();
            }
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    /** After a drag: a fling decides the direction, otherwise the nearer end wins. */
    private void settle(boolean useVelocity) {
        float velocityX = 0f;
        if (useVelocity && velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000);
            velocityX = velocityTracker.getXVelocity();
        }
        dragging = false;
        if (velocityX <= -minFlingVelocity) {
            open(true);
        } else if (velocityX >= minFlingVelocity) {
            close(true);
        } else if (offset < -revealWidth() / 2) {
            open(true);
        } else {
            close(true);
        }
    }

    private void endGesture() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void moveTo(int target, boolean animation) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!isLaidOut()) {
            requestLayout(); // onLayout places the main view from the opened flag
            return;
        }
        target = clamp(target);
        if (!animation || target == offset) {
            setOffset(target);
            return;
        }
        ValueAnimator a = ValueAnimator.ofInt(offset, target);
        a.setDuration(ANIMATION_DURATION_MS);
        a.addUpdateListener(va -> setOffset((Integer) va.getAnimatedValue()));
        animator = a;
        a.start();
    }

    private void setOffset(int newOffset) {
        newOffset = clamp(newOffset);
        View main = mainView();
        if (main != null && newOffset != offset) {
            main.offsetLeftAndRight(newOffset - offset);
            invalidate();
        }
        offset = newOffset;
    }

    private int clamp(int value) {
        return Math.max(-revealWidth(), Math.min(0, value));
    }

    private View mainView() {
        int count = getChildCount();
        return count == 0 ? null : getChildAt(count - 1);
    }

    /** Total width of the secondary (behind) views. */
    private int revealWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }
}
