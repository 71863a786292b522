/*
 * Decides where the cover screen sends the user at launch. Init stores the status and navigation
 * bar heights on the repository, then starts login inside requestIO. Login checks the NotFirstOpen
 * flag, network access and the stored access token. Depending on those, it fires the firstOpen
 * event, calls goLogin, or asks the server for user info. When the user is logged in, the user is
 * saved and MainActivity opens, with toast, startActivity and backPress run on the Main
 * dispatcher.
 */
package com.lorririx.app.ui.cover

import android.text.TextUtils
import com.lorririx.app.config.Notifys
import com.lorririx.app.ui.main.MainActivity
import com.lorririx.app.view.ToolbarViewModel
import com.lorririx.lib.bean.SingleLiveData
import com.lorririx.lib.utils.AppUtil
import com.lorririx.lib.utils.BarUtils
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.NotifyUtil
import com.lorririx.lib.utils.SPUtils
import com.altemex.server.bean.response.Response
import com.altemex.server.bean.response.UserResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoverViewModel : ToolbarViewModel() {
    var isResume = true
    /**
     * Holds the one-shot events the screen observes; firstOpen is the only one.
     */
    var uc = UIChangeObservable()

    init {
        // Bar heights are stored before login starts, so they are set even when login leaves the
        // screen right away.
        repository.statusHeight = AppUtil.getStatusBarHeight(getApplication())
        repository.navHeight = BarUtils.getNavBarHeight()
        needUserInfo = false
        // Login is started from init, so it runs once for each instance of this ViewModel.
        requestIO {
            login()
        }
    }

    fun login() {
        // Until NotFirstOpen is stored as true, only the firstOpen event fires and no server login
        // is tried. Nothing in this class writes that flag.
        if (!SPUtils.getInstance().getBoolean("NotFirstOpen")) {
            request {
                uc.firstOpen.call()
            }
        } else {
            // Without a network, goLogin is called without backPress, unlike the empty-token case
            // below.
            if (!AppUtil.isNetworkConnected(getApplication())) {
                goLogin()
                return
            }
            // TextUtils.isEmpty is true for both null and "", so either case counts as having no
            // session.
            if (TextUtils.isEmpty(repository.config.accessToken)) {
                goLogin()
                backPress()
            } else {
                requestIO {
                    val userResponse: Response<UserResult> = repository.getUserInfo()
                    // A successful user-info call with the stored token is taken as a still-valid
                    // session.
                    if (userResponse.isSuccess) {
                        val resp: Response<UserResult> = repository.refreshAccessToken()
                        // A failed refresh is not treated as fatal: the previously stored token
                        // stays and login continues.
                        if (resp.isSuccess) {
                            repository.config.save("accessToken", resp.result!!.accessToken!!)
                            LogUtil.d("CoverViewModel", "登录更新 accessToken  ")
                        }
                        repository.saveUserInfo(userResponse.result!!)
                        NotifyUtil.getInstance().send(Notifys.ON_LOGIN)
                        LogUtil.d("CoverViewModel", "登录成功 1")
                        repository.restoreFileStatus(userResponse.result!!)
                        // The repository calls above stay on the IO context, and only the UI steps
                        // switch to Main.
                        withContext(Dispatchers.Main) {
                            toast("登录成功")
                            startActivity(MainActivity::class.java)
                            backPress()
                        }
                    } else { //用refreshToken登录
                        // The stored access token was rejected, so getAccessToken is tried. The
                        // new token is saved before getUserInfo is called again.
                        val refreshTokenResponse: Response<UserResult> = repository.getAccessToken()
                        if (refreshTokenResponse.isSuccess) {
                            //存储accessToken
                            repository.config.save(
                                "accessToken",
                                refreshTokenResponse.result!!.accessToken!!
                            )
                            val response: Response<UserResult> = repository.getUserInfo()
                            if (response.isSuccess) {
                                val detailResponse: Response<UserResult> = repository.userSelect()
                                // The detail lookup is judged by errorCode "0" rather than
                                // isSuccess.
                                if (detailResponse.errorCode == "0") {
                                    val user = repository.currentUser
                                    // The nickname, avatar, phone and VIP fields from the detail
                                    // response are copied onto the user already held locally.
                                    if (user != null) { //本地用户状态非登出
                                        //详情与基本组合成一个
                                        user.setNickName(detailResponse.result!!.nickName)
                                        user.setAvatarUrl(detailResponse.result!!.avatarUrl)
                                        user.setPhoneNumber(detailResponse.result!!.phoneNumber)
                                        user.setVipStatus(detailResponse.result!!.vipStatus)
                                        //用户信息保存在本地
                                        repository.saveUserInfo(response.result!!)
                                        repository.restoreFileStatus(response.result!!)
                                        withContext(Dispatchers.Main) {
                                            toast("登录成功")
                                            //跳转到主页
                                            LogUtil.d("CoverViewModel", "登录成功 2")
                                            startActivity(MainActivity::class.java)
                                            backPress()
                                        }
                                    } else {  //  本地用户状态登出，重新保存用户信息，登录
                                        // With no local user, the same four detail fields are
                                        // copied onto the fresh result before it is saved.
                                        // restoreFileStatus is not called on this path.
                                        val userResult = response.result!!
                                        userResult.setNickName(detailResponse.result!!.nickName)
                                        userResult.setAvatarUrl(detailResponse.result!!.avatarUrl)
                                        userResult.setPhoneNumber(detailResponse.result!!.phoneNumber)
                                        userResult.setVipStatus(detailResponse.result!!.vipStatus)
                                        //用户信息保存在本地
                                        repository.saveUserInfo(response.result!!)
                                        withContext(Dispatchers.Main) {
                                            toast("登录成功")
                                            //跳转到主页
                                            LogUtil.d("CoverViewModel", "登录成功 3")
                                            startActivity(MainActivity::class.java)
                                            backPress()
                                        }
                                    }
                                } else {
                                    // The detail lookup failed, so the flow falls back to the
                                    // login screen and leaves this one.
                                    goLogin()
                                    backPress()
                                }
                            } else {
                                goLogin()
                            }
                        } else { //refreshToken过期或出错
                            // The refresh token was also rejected, so only the login screen
                            // remains.
                            goLogin()
                            withContext(Dispatchers.Main) {
                                backPress()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * SingleLiveData<Void?> carries no payload, so observers react only to call().
     */
    class UIChangeObservable {
        val firstOpen = SingleLiveData<Void?>()
    }
}
