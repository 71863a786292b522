/*
 * Backs the settings screen's background-audio switch: it loads the stored flag after a short
 * pause, and every toggle is written straight back to SPUtils.
 */
package com.lorririx.app.ui.setting

import androidx.databinding.ObservableBoolean
import com.lorririx.app.view.ToolbarViewModel
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.utils.SPUtils
import kotlinx.coroutines.delay

class SettingViewModel: ToolbarViewModel() {
    var isBg = ObservableBoolean()
    var bgClick: BindingCommand<Boolean>
    init{
        setTitleText("通用设置")
        requestIO {
            delay(300)
            // An unset key reads as true, so background audio counts as enabled until the user
            // turns it off.
            isBg.set(SPUtils.getInstance().getBoolean("background_audio", true))
        }

        bgClick = BindingCommand{
            SPUtils.getInstance().put("background_audio", it)
        }
    }
}
