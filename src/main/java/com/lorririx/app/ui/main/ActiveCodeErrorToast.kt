/*
 * When invoked, shows the held response's error message as a toast through the view model.
 */
package com.lorririx.app.ui.main

import com.altemex.server.bean.response.Response

private class ActiveCodeErrorToast(
    private val viewModel: MainViewModel,
    private val activeCode: Response<Map<String, String>>
) : () -> Unit {
    override fun invoke() {
        viewModel.toast(activeCode.errorMsg)
    }
}
