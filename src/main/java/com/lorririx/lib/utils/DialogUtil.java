/*
 * Builds and shows SDialog instances in one call and returns them so callers can dismiss them
 * later. showSimple offers one action button plus a cancel label and turns the item click into a
 * plain View.OnClickListener call. showMore passes a style, several button labels and the caller's
 * item listener straight to the builder. The overloads that take a
 * DialogInterface.OnCancelListener differ only in passing it to setCancel along with the cancel
 * text.
 */
package com.lorririx.lib.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.lorririx.lib.view.SDialog;

public class DialogUtil {

    public static SDialog showSimple(Context context, String title, String message, String buttonText, String cancelText, View.OnClickListener onClickListener) {
        // The style is fixed to center here, while showMore lets the caller choose it.
        SDialog build = new SDialog.Builder(context)
                .setStyle(SDialog.DialogStyle.center)
                .setTitle(title)
                .setMessage(message)
                .addItem(buttonText)
                .setOnItemClickListener(new SDialog.OnItemClickListener() {
                    @Override
                    public void itemClick(SDialog dialog, int position) {
                        // The dialog is dismissed before the caller's action runs.
                        dialog.dismiss();
                        if (onClickListener != null) {
                            // The listener receives null instead of a View, and the clicked
                            // position is dropped, so the callback must not rely on its argument.
                            onClickListener.onClick(null);
                        }
                    }
                })
                .setCancel(cancelText)
                .create();
        build.show();
        return build;
    }

    public static SDialog showSimple(Context context, String title, String message, String buttonText, String cancelText, DialogInterface.OnCancelListener cancelListener, View.OnClickListener onClickListener) {
        // Same as the overload above, except that the cancel listener is passed to setCancel.
        SDialog build = new SDialog.Builder(context)
                .setStyle(SDialog.DialogStyle.center)
                .setTitle(title)
                .setMessage(message)
                .addItem(buttonText)
                .setOnItemClickListener(new SDialog.OnItemClickListener() {
                    @Override
                    public void itemClick(SDialog dialog, int position) {
                        dialog.dismiss();
                        if (onClickListener != null) {
                            onClickListener.onClick(null);
                        }
                    }
                })
                .setCancel(cancelText, cancelListener)
                .create();
        build.show();
        return build;
    }

    /**
     * The button labels come last and are added as one array. Nothing here dismisses the dialog on
     * click; onItemClickListener receives the dialog and the position to do so.
     */
    public static SDialog showMore(Context context, SDialog.DialogStyle style, String title, String message, String cancelText, SDialog.OnItemClickListener onItemClickListener, String[] buttonText) {
        SDialog build = new SDialog.Builder(context)
                .setStyle(style)
                .setTitle(title)
                .setMessage(message)
                .addItem(buttonText)
                .setOnItemClickListener(onItemClickListener)
                .setCancel(cancelText)
                .create();
        build.show();
        return build;
    }

    /**
     * Note the parameter order: cancelListener comes before cancelText here, whereas showSimple
     * takes cancelText first.
     */
    public static SDialog showMore(Context context, SDialog.DialogStyle style, String title, String message, DialogInterface.OnCancelListener cancelListener, String cancelText, SDialog.OnItemClickListener onItemClickListener, String[] buttonText) {
        SDialog build = new SDialog.Builder(context)
                .setStyle(style)
                .setTitle(title)
                .setMessage(message)
                .addItem(buttonText)
                .setOnItemClickListener(onItemClickListener)
                .setCancel(cancelText, cancelListener)
                .create();
        build.show();
        return build;
    }
}
