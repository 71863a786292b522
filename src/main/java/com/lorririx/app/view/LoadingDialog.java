/*
 * Builds the same centred dialog on the library module's dialog_loading layout and style. An
 * optional message is shown or hidden at construction, setContext changes it later, and a handler
 * message dismisses the dialog if it is still showing. Outside taps and the back key do not close
 * it.
 */
package com.lorririx.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lorririx.lib.R;

public class LoadingDialog extends Dialog {
    private TextView tvMsg;

    public LoadingDialog(Context context, String strMessage) {
        this(context, true, R.style.CustomProgressDialog, strMessage);
    }

    public LoadingDialog(Context context, boolean flag, int theme, String strMessage) {
        super(context, theme);
        this.setContentView(R.layout.dialog_loading);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(flag);
        this.getWindow().getAttributes().gravity = Gravity.CENTER;
        tvMsg = (TextView) findViewById(R.id.tv);
        // With no message text the view is hidden.
        if (!TextUtils.isEmpty(strMessage) && tvMsg != null) {
            tvMsg.setText(strMessage);
            tvMsg.setVisibility(View.VISIBLE);
        } else {
            tvMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the new text even if construction hid the view.
     */
    public void setContext(String str) {
        if (tvMsg != null) {
            tvMsg.setText(str);
            tvMsg.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void dismiss() {
        super.dismiss();
        // Drops queued what-0 messages so none can dismiss the dialog again after it closes.
        mHandler.removeMessages(0);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (isShowing()) {
                    dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so it does not reach the default cancel handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
