/*
 * Binding helpers that set an IOSSwitchButton's checked and disabled state and pass its check
 * changes to a BindingCommand. The change is not passed on when the command is null.
 */
package com.lorririx.lib.binding.iosswitchbutton;

import com.lorririx.lib.command.BindingCommand;
import com.lorririx.lib.view.IOSSwitchButton;

public class ViewAdapter {

    public static void setCheck(IOSSwitchButton button, final boolean check) {
        button.check(check);
    }

    public static void setDisable(IOSSwitchButton button, final boolean disable) {
        button.setDisable(disable);
    }

    public static void setCheckCommand(IOSSwitchButton button, final BindingCommand<Boolean> bindingCommand) {
        button.setSwitchListener(new IOSSwitchButton.SwitchListener() {
            @Override
            public void changeCheck(boolean check) {
                if (bindingCommand != null) {
                    bindingCommand.execute(check);
                }
            }
        });
    }
}
