/*
 * After a fixed three-second pause on the IO dispatcher, this saves the access token and reloads
 * the user info. It then merges profile fields from a user-select call and either refreshes the
 * file list or sends the user to login. The fetched user info is left in the shared reference,
 * where the caller that passed it can read it.
 */
package com.lorririx.app.ui.main

import com.altemex.server.bean.response.Response
import com.altemex.server.bean.response.UserResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private class NotifyUserWorker(
    private val viewModel: MainViewModel,
    private val accessToken: Response<UserResult>,
    private val userInfo: Ref.ObjectRef<Response<UserResult>>
) {

    suspend fun execute() {
        withContext(Dispatchers.IO) {
            delay(3000)
            // Saved before the user info request runs; a null result or token throws here.
            viewModel.repository.config.save("accessToken", accessToken.result!!.accessToken!!)
            userInfo.element = viewModel.repository.getUserInfo()
            if (userInfo.element.isSuccess) {
                val userSelect = viewModel.repository.userSelect()
                // Any errorCode other than "0" ends in goLogin, as a failed info fetch does.
                if ("0" == userSelect.errorCode) {
                    val currentUser = viewModel.repository.currentUser
                    if (currentUser != null) {
                        currentUser.nickName = userSelect.result!!.nickName
                        currentUser.avatarUrl = userSelect.result!!.avatarUrl
                        currentUser.phoneNumber = userSelect.result!!.phoneNumber
                        currentUser.vipStatus = userSelect.result!!.vipStatus
                        viewModel.repository.saveUserInfo(userInfo.element.result!!)
                    } else {
                        val ur = userInfo.element.result!!
                        ur.nickName = userSelect.result!!.nickName
                        ur.avatarUrl = userSelect.result!!.avatarUrl
                        ur.phoneNumber = userSelect.result!!.phoneNumber
                        ur.vipStatus = userSelect.result!!.vipStatus
                        viewModel.repository.saveUserInfo(ur)
                    }
                    viewModel.postNotifyFileList()
                } else {
                    viewModel.goLogin()
                }
            } else {
                viewModel.goLogin()
            }
        }
    }
}
