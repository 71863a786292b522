/*
 * Shows a centred dialog from the dialog_input layout with an optional message; it cannot be
 * closed by an outside tap or the back key. A handler message dismisses it if still showing, and
 * dismiss() clears any such pending message.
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

import com.lorririx.app.R;
import com.lorririx.lib.utils.LogUtil;

public class InputDialog extends Dialog {
    private TextView tvMsg;
    private int status=0;
    public InputDialog(Context context, String strMessage) {
        this(context, true, R.style.CustomProgressDialog, strMessage);
    }

    public InputDialog(Context context, boolean flag, int theme, String strMessage) {
        super(context, theme);
        this.setContentView(R.layout.dialog_input);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(flag);
        this.getWindow().getAttributes().gravity = Gravity.CENTER;
        tvMsg = (TextView) findViewById(R.id.tv);
        // A null or empty message hides the text view.
        if (!TextUtils.isEmpty(strMessage) && tvMsg != null) {
            tvMsg.setText(strMessage);
            tvMsg.setVisibility(View.VISIBLE);
        } else {
            tvMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the message and shows the view, even when the constructor hid it for an empty
     * message.
     */
    public void setContext(String str) {
        LogUtil.d("InputDialog.java", "setContext 67\t: " + str);
        if (tvMsg != null) {
            LogUtil.d("InputDialog.java", "setContext 70\t: " + str);
            tvMsg.setText(str);
            tvMsg.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing pending what-0 messages keeps a queued handler message from calling dismiss
        // again later.
        mHandler.removeMessages(0);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismisses only while showing; any exception from dismiss is printed and swallowed.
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
        // Returning true for the back key keeps it from the default handling that would cancel the
        // dialog, whatever the cancelable flag.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
