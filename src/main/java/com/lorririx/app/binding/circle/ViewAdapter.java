/*
 * Data binding adapters that let layout XML set a CircularProgressView's maximum and progress
 * through the setMax and setProgress attributes, passing each value straight to the view.
 */
package com.lorririx.app.binding.circle;

import androidx.databinding.BindingAdapter;

import com.lorririx.app.view.CircularProgressView;

public class ViewAdapter {
    @BindingAdapter("setMax")
    public static void setMax(CircularProgressView bar, long max) {
        bar.setMax(max);
    }


    @BindingAdapter("setProgress")
    public static void setProgress(CircularProgressView bar, int progress) {
        bar.setProgress(progress);
    }
}
