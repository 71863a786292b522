/*
 * Builds dialogs in three forms from a fluent Builder: a bottom action sheet, a centered alert, or
 * a bare full-width window around a caller-supplied view. The Builder setters only record fields.
 * create() reads those fields once, picks a theme and inflates the matching data-binding layout,
 * then fills in the title, message, cancel text and custom view. The private addItem helper then
 * appends one tappable row per stored item. Setters must be called before create(), because a
 * dialog that is already built does not see later changes.
 */
package com.lorririx.lib.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.lorririx.lib.R;
import com.lorririx.lib.databinding.DialogCustomBottomBinding;
import com.lorririx.lib.databinding.DialogCustomCenterBinding;
import com.lorririx.lib.databinding.LayoutTextBinding;
import com.lorririx.lib.utils.AppUtil;

import java.util.ArrayList;

/**
 * description:自定义弹窗、中间居中，底部居中
 */
public class SDialog extends Dialog {
    public SDialog(Context context) {
        super(context);
    }

    public SDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void show() {
        super.show();
    }

    // 内部接口OnItemClickListener
    public interface OnItemClickListener {
        /**
         * position is the zero-based index of the tapped row, in the order its item was added to
         * the Builder.
         */
        void itemClick(SDialog dialog, int position);
    }

    /**
     * empty skips every built-in layout and shows only the view given to setContentView.
     */
    public enum DialogStyle {
        bottom,
        center,
        empty
    }

    // 弹窗对象
    public static class Builder {
        private Context context;
        private String message;
        private String title;
        private View view;
        /**
         * Default label for the cancel button; setCancel with an empty string keeps the layout's
         * own label instead.
         */
        private String cancelBtnText = "取消";
        /**
         * Row height for items in the bottom style; the constructor sets it to 48dp converted to
         * pixels, while center rows ignore it.
         */
        private int height;
        private DialogStyle style = DialogStyle.center;
        /**
         * When set, the cancel button calls this instead of dismissing, so the listener must
         * dismiss the dialog itself if needed.
         */
        private DialogInterface.OnCancelListener cancelListener;
        private OnItemClickListener itemListener;
        /**
         * Items accumulate in call order, duplicates included; the Builder offers no way to remove
         * one.
         */
        private ArrayList<String> items = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
            height = AppUtil.dip2Px(context, 48);
        }

        public Builder setStyle(DialogStyle style) {
            this.style = style;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder addItem(String item) {
            items.add(item);
            return this;
        }

        /**
         * Appends each argument in order, so addItem("A", "B") gives A position 0 and B position
         * 1.
         */
        public Builder addItem(String... item) {
            for (int i = 0; i < item.length; i++) {
                items.add(item[i]);
            }
            return this;
        }

        public Builder setContentView(View v) {
            this.view = v;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.itemListener = listener;
            return this;
        }

        /**
         * Changes only the label; a listener set earlier through the two-argument overload stays
         * in place.
         */
        public Builder setCancel(String cancelBtnText) {
            this.cancelBtnText = cancelBtnText;
            return this;
        }

        public Builder setCancel(String cancelBtnText, DialogInterface.OnCancelListener cancelListener) {
            this.cancelBtnText = cancelBtnText;
            this.cancelListener = cancelListener;
            return this;
        }

        @SuppressLint("InflateParams")
        public SDialog create() {
            final SDialog dialog;
            // In this branch only view is used; title, message, items and cancel settings are
            // ignored, so setContentView must have been called.
            if (style == DialogStyle.empty) {
                dialog = new SDialog(context, R.style.CustomProgressDialog);
                dialog.addContentView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                Window window = dialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                // Forces the window to the full screen width, since the content view's own
                // MATCH_PARENT only fills whatever width the window has.
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            } else {
                // Only the bottom style gets the action-sheet theme; center shares the theme used
                // by empty.
                dialog = new SDialog(context, style == DialogStyle.bottom ? R.style.ActionSheetDialogStyle : R.style.CustomProgressDialog);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                if (style == DialogStyle.bottom) {
                    DialogCustomBottomBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_custom_bottom, null, false);
                    // 设置标题
                    if (!TextUtils.isEmpty(title)) {
                        mBinding.title.setText(title);
                    } else {
                        // In the bottom layout, an empty title or message is removed with GONE so
                        // that it takes no space.
                        mBinding.title.setVisibility(View.GONE);
                    }

                    // set the content message
                    if (!TextUtils.isEmpty(message)) {
                        mBinding.message.setText(message);
                    } else {
                        mBinding.message.setVisibility(View.GONE);
                    }

                    // 设置取消按钮名
                    if (!TextUtils.isEmpty(cancelBtnText)) {
                        mBinding.cancelBtn.setText(cancelBtnText);
                    }

                    // 设置popwindow_content
                    if (null != view) {
                        mBinding.messageRl.addView(view);
                    } else {
                        // The message container is hidden only when there is neither a custom view
                        // nor a message text.
                        if (TextUtils.isEmpty(message)) {
                            mBinding.messageRl.setVisibility(View.GONE);
                        }
                    }

                    // addItem returns without change when no items were added, so the sheet then
                    // shows only its header and cancel button.
                    addItem(dialog, mBinding.layout);

                    mBinding.cancelBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (cancelListener != null) {
                                // The dialog is passed to the listener but not dismissed here.
                                cancelListener.onCancel(dialog);
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.addContentView(mBinding.getRoot(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    DialogCustomCenterBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_custom_center, null, false);
                    // 设置标题
                    if (!TextUtils.isEmpty(title)) {
                        mBinding.title.setText(title);
                    }

                    // set the content message
                    if (!TextUtils.isEmpty(message)) {
                        mBinding.message.setText(message);
                    }

                    // 设置取消按钮名
                    if (!TextUtils.isEmpty(cancelBtnText)) {
                        mBinding.cancelBtn.setText(cancelBtnText);
                    }

                    // 设置自定义的窗口View
                    if (null != view) {
                        mBinding.messageRl.addView(view);
                    }

                    // Without items the cancel button is the only button, so it takes the
                    // select_btn_bottom background. With items, the last item row gets
                    // select_btn_right from addItem instead.
                    if (null != items && items.size() != 0) {
                        addItem(dialog, mBinding.layout);
                    } else {
                        mBinding.cancelBtn.setBackgroundResource(R.drawable.select_btn_bottom);
                    }

                    mBinding.cancelBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (cancelListener != null) {
                                cancelListener.onCancel(dialog);
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.addContentView(mBinding.getRoot(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // Applied after the content is added; the empty branch never sets gravity and
                // keeps the theme's default.
                dialog.getWindow().setGravity(style == DialogStyle.bottom ? Gravity.BOTTOM : Gravity.CENTER);
            }

            return dialog;
        }

        private void addItem(SDialog dialog, LinearLayout layout2) {
            if (!items.isEmpty()) {
                int size = items.size();
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Center rows use MATCH_PARENT height with weight 1 so the layout divides its
                // space among them. Bottom rows use the fixed pixel height, for example 48dp times
                // a density of 3 gives 144px.
                int h = (style == DialogStyle.center) ? LinearLayout.LayoutParams.MATCH_PARENT : height;
                // One params object is shared by every row, so changing it would affect all of
                // them.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h, 1);
                for (int i = 0; i < size; i++) {
                    LayoutTextBinding layout = DataBindingUtil.inflate(inflater, R.layout.layout_text, null, false);
                    layout.tv.setText(items.get(i));
                    layout.tv.setTextColor(context.getColor(R.color.dialog_txt_color));
                    // Copies the loop index so that each click lambda keeps its own position.
                    int position = i;
                    layout.tv.setOnClickListener(v -> {
                        // A row click never dismisses the dialog; the listener has to do that if
                        // it wants to.
                        if (null != itemListener) {
                            itemListener.itemClick(dialog, position);
                        }

                    });

                    // Only the last row gets the edge background. With three bottom-style items,
                    // rows 0 and 1 get select_btn_center and row 2 gets select_btn_bottom.
                    if (i == size - 1) {
                        layout.tv.setBackgroundResource(style == DialogStyle.bottom ? R.drawable.select_btn_bottom : R.drawable.select_btn_right);
                    } else {
                        layout.tv.setBackgroundResource(R.drawable.select_btn_center);
                    }
                    layout.getRoot().setLayoutParams(params);
                    layout2.addView(layout.getRoot());
                }
            }
        }
    }
}
