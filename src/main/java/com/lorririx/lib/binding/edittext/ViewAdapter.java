/*
 * Static binding helpers for EditText that focus the field and open the soft keyboard, switch
 * password masking, pass text changes to a BindingCommand, set the input type and set the text.
 * Several of them move the cursor to the end after changing the view, so the caret stays after the
 * last character.
 */
package com.lorririx.lib.binding.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lorririx.lib.command.BindingCommand;
import com.lorririx.lib.utils.LogUtil;

public class ViewAdapter {
    public static void requestFocusCommand(final EditText editText, final Boolean needRequest) {
        // needRequest is unboxed, so a null Boolean throws here. When it is true, the cursor goes
        // to the end, the view takes focus and the keyboard is asked to show implicitly.
        if (needRequest) {
            editText.setSelection(editText.getText().length());
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) editText.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
        // Touch focusability follows the flag, so passing false also stops the field from taking
        // focus by touch.
        editText.setFocusableInTouchMode(needRequest);
    }

    public static void passwordShow(EditText editText, final Boolean needShow) {
        // A false needShow shows plain text through HideReturnsTransformationMethod, and true
        // masks the characters as a password.
        if (!needShow) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        editText.setSelection(editText.getText().length());
    }

    public static void addTextChangedListener(EditText editText, final BindingCommand<String> textChanged) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A null command makes the watcher do nothing. Otherwise every edit sends the full
                // current text, not just the changed span.
                if (textChanged != null) {
                    textChanged.execute(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public static void setInputType(EditText editText, final int inputType) {
        LogUtil.d("ViewAdapter.java", "setInputType 78\t: "+inputType);
        editText.setInputType(inputType);
        editText.setSelection(editText.getText().length());
    }


    public static void setText(EditText editText, final String text) {
        editText.setText(text);
        // Reading text.length() means a null text throws here. The selection goes to the length of
        // the string just passed in.
        editText.setSelection(text.length());
    }


}
