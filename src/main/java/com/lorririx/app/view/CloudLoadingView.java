/*
 * An image view whose background frame animation runs only while it is visible:
 * onVisibilityChanged starts the AnimationDrawable on VISIBLE and stops it for any other
 * visibility. The background must be an AnimationDrawable, or the cast fails.
 */
package com.lorririx.app.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class CloudLoadingView extends AppCompatImageView {
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        AnimationDrawable ad = (AnimationDrawable) getBackground();
        if (visibility == View.VISIBLE) {
            // The isRunning checks skip redundant start and stop calls when visibility is reported
            // repeatedly without a real change.
            if (!ad.isRunning()) {
                ad.start();
            }
        } else {
            if (ad.isRunning()) {
                ad.stop();
            }
        }
    }
    public CloudLoadingView(Context context) {
        super(context);
    }

    public CloudLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CloudLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
}
