/*
 * When invoked, shows the held user response's error message as a toast through the view model.
 */
package com.lorririx.app.ui.main

import com.altemex.server.bean.response.Response
import com.altemex.server.bean.response.UserResult

private class UserActiveErrorToast(
    private val viewModel: MainViewModel,
    private val userActive: Response<UserResult>
) : () -> Unit {
    override fun invoke() {
        viewModel.toast(userActive.errorMsg)
    }
}
