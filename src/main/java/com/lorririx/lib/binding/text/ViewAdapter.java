package com.lorririx.lib.binding.text;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.MovementMethod;
import android.widget.EditText;
import android.widget.TextView;

public class ViewAdapter {
    public static void requestMovementMethod(TextView textView, MovementMethod movement) {
        textView.setMovementMethod(movement);
    }

    /**
     * 设置文字修改后光标移动到内容后方
     *
     * @param editText
     * @param text
     */
    public static void setText(EditText editText, SpannableStringBuilder text) {
        editText.setText(text);
        editText.setSelection(text.length());//光标移到最后
    }

    /**
     * 设置文字修改后光标移动到内容后方
     *
     * @param editText
     * @param text
     */
    public static void setText(EditText editText, Spanned text) {
        editText.setText(text);
        editText.setSelection(text.length());//光标移到最后
    }

    /**
     * 设置文字颜色
     *
     * @param textView
     * @param textColor
     */
    public static void setTextColor(TextView textView, int textColor) {
        // textColor is a color resource id, not a color value. Context.getColor(int) needs API 23.
        textView.setTextColor(textView.getContext().getColor(textColor));
    }
    /**
     * 设置文字尺寸
     *
     * @param textView
     * @param textSize 单位sp
     */
    public static void setTextSize(TextView textView, int textSize) {
        // setTextSize(float) reads the value as sp.
        textView.setTextSize(textSize);
    }

    /**
     * 设置drawable
     *
     * @param view
     * @param drawableLeft
     * @param drawableTop
     * @param drawableRight
     * @param drawableBottom
     */
    public static void setTextDrawable(TextView view, Drawable drawableLeft, Drawable drawableTop, Drawable drawableRight, Drawable drawableBottom) {
        // setCompoundDrawables draws each drawable at the bounds it already has. A drawable whose
        // bounds were never set draws at zero size.
        view.setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }
}
