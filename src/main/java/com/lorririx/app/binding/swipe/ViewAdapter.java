/*
 * Data binding adapter that maps a boolean setText attribute on a SwipeLayout to a state: true
 * calls close and false calls open, each with true passed.
 */
package com.lorririx.app.binding.swipe;

import androidx.databinding.BindingAdapter;

import com.apachat.swipereveallayout.core.SwipeLayout;

public class ViewAdapter {
    /**
     * description ： true 关闭侧滑，false 打开侧滑
     */
    @BindingAdapter("setText")
    public static void setText(SwipeLayout view, boolean text) {
        if (text) {
            view.close(true);
        } else {
            view.open(true);
        }
    }


}
