/*
 * Binding helper that passes each checked-state change of a CheckBox to a BindingCommand as a
 * Boolean.
 */
package com.lorririx.lib.binding.checkbox;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lorririx.lib.command.BindingCommand;

public class ViewAdapter {
    public static void setCheckedChanged(CheckBox view, BindingCommand<Boolean> bindingCommand) {
        // A CompoundButton holds only one checked-change listener, so this replaces any listener
        // set before.
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bindingCommand.execute(isChecked);
            }
        });
    }

}
