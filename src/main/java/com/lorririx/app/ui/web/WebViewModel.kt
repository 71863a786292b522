/*
 * Sets a default privacy-agreement title, passes false to setNeedUserInfo, and shows a toast if
 * the network is down at creation.
 */
package com.lorririx.app.ui.web

import com.lorririx.app.view.ToolbarViewModel
import com.lorririx.lib.utils.AppUtil

class WebViewModel : ToolbarViewModel {
    constructor() : super() {
        this.setTitleText("隐私协议")
        this.setNeedUserInfo(false)
        if (!AppUtil.isNetworkConnected(getApplication())) {
            toast("网络已断开，请稍后重试")
        }
    }
}
