/*
 * Drives a countdown on a TextView used as a resend button. Each tick disables it and shows the
 * remaining whole seconds, and finishing re-enables it with retry text and the normal background.
 */
package com.lorririx.app.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.lorririx.app.R;

public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;

    /**
     * Nothing happens until the inherited start() is called.
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false); //设置不可点击
        mTextView.setTextColor(mTextView.getContext().getResources().getColor(R.color.main_color));
        // Integer division truncates, so 4999 ms left shows "4s".
        mTextView.setText(millisUntilFinished / 1000 + "s");  //设置倒计时时间

        mTextView.setBackgroundResource(R.drawable.shape_login_yzm_loading);//倒计时中的背景，这时是不能点击的
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);//重新获得点击
        mTextView.setTextColor(mTextView.getContext().getResources().getColor(R.color.white));

        mTextView.setBackgroundResource(R.drawable.shape_login_yzm);  //还原背景色


    }
}
