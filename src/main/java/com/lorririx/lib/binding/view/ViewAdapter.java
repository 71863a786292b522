package com.lorririx.lib.binding.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import com.lorririx.lib.command.BindingCommand;

public class ViewAdapter {

    /**
     * A click runs the command's execute(). A null command removes the listener.
     */
    public static void onClickCommand(View view, final BindingCommand clickCommand) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCommand.execute();
            }
        });
    }

    /**
     * res is a resource id: a colour fills the background, anything else (a drawable) is set as
     * the background. 0 clears it.
     */
    public static void setBackgound(View view, int res) {
        if (res == 0) {
            view.setBackgroundResource(0);
        } else if ("color".equals(view.getResources().getResourceTypeName(res))) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), res));
        } else {
            view.setBackgroundResource(res);
        }
    }

    /**
     * Sets the width and height in pixels; 0 leaves that side as it is.
     */
    public static void setWH(View view, int w, int h) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (w != 0) {
            lp.width = w;
        }
        if (h != 0) {
            lp.height = h;
        }
        view.setLayoutParams(lp);
    }

    /**
     * Starts the animation on the view; null stops the running one.
     */
    public static void setAnimal(View view, Animation animation) {
        if (animation == null) {
            view.clearAnimation();
        } else {
            view.startAnimation(animation);
        }
    }
}
