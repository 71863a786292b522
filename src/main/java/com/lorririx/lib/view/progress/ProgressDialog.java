package com.lorririx.lib.view.progress;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lorririx.lib.R;

/**
 * The loading dialog of the base screens: a spinner and an optional text. With needAutoClose it
 * closes itself AUTO_CLOSE_MS after show(), unless cancelDelay() runs first. Back does not close
 * it.
 */
public class ProgressDialog extends Dialog {

    private static final long AUTO_CLOSE_MS = 15000;

    private final TextView tvMsg;
    private final boolean needAutoClose;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoClose = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                dismiss();
            }
        }
    };

    public ProgressDialog(Context context, String message, boolean needAutoClose) {
        super(context, R.style.CustomProgressDialog);
        this.needAutoClose = needAutoClose;
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        tvMsg = findViewById(R.id.tv);
        setContext(message);
    }

    /**
     * Shows the text; empty text hides it.
     */
    public void setContext(String message) {
        if (TextUtils.isEmpty(message)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(message);
            tvMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        super.show();
        if (needAutoClose) {
            handler.removeCallbacks(autoClose);
            handler.postDelayed(autoClose, AUTO_CLOSE_MS);
        }
    }

    /**
     * Drops the pending auto-close, so the dialog stays until dismissed.
     */
    public void cancelDelay() {
        handler.removeCallbacks(autoClose);
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(autoClose);
        super.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
