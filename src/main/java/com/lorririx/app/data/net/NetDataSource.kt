/*
 * Declares the network contract the app's data layer calls for account login and tokens, user
 * profile, device binding and reporting, cloud file sync, transcription, AI summarization and
 * version checks. Most operations are suspend functions returning the server's Response wrapper,
 * while the summarization calls return SummarizeResponse instead, so the two families are
 * unwrapped separately. hasBind returns a plain Boolean and download a nullable ResponseBody, and
 * transFileContent and summarizeText return nothing, so callers get no result from their return
 * value. cancelTransTask and cancelSummarizeTask are the only non-suspending methods and can be
 * called outside a coroutine.
 */
package com.lorririx.app.data.net

import com.lorririx.app.bean.FileBean
import com.lorririx.lib.net.ProgressRequestBody
import com.altemex.UserConfig
import com.altemex.server.bean.response.AiModelList
import com.altemex.server.bean.response.AiModelType
import com.altemex.server.bean.response.AnalysisResult
import com.altemex.server.bean.response.BleResult
import com.altemex.server.bean.response.CloudFileInfo
import com.altemex.server.bean.response.DeviceDetail
import com.altemex.server.bean.response.DeviceVersion
import com.altemex.server.bean.response.HelpResult
import com.altemex.server.bean.response.Response
import com.altemex.server.bean.response.SummarizeResponse
import com.altemex.server.bean.response.SummarizeToken
import com.altemex.server.bean.response.UserResult

import java.text.ParseException

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Multipart
import retrofit2.http.POST

/**
 * No method here has a default body, so adding a method forces every implementation to change.
 * Account, token and profile calls share the Response<UserResult> return type, so callers read the
 * same UserResult shape whether they registered, logged in, refreshed or validated a token.
 */
interface NetDataSource {

    /**
     * Exposes the UserConfig an implementation works with, read-only through this interface;
     * callers cannot replace it through this property.
     */
    val config: UserConfig

    //注册
    suspend fun register(account: String, phoneCode: String, pwd: String): Response<UserResult>

    //登录
    suspend fun login(account: String, pwd: String): Response<UserResult>

    //登录刷新令牌
    suspend fun refreshAccessToken(): Response<UserResult>

    //验证令牌是否过期
    suspend fun validateAccessToken(): Response<UserResult>

    //获取令牌
    suspend fun getAccessToken(): Response<UserResult>

    //验证码登录
    suspend fun loginByPhoneCode(account: String, phoneCode: String): Response<UserResult>

    //退出
    suspend fun logout(): Response<UserResult>

    //发送验证码
    suspend fun sendCode(userCell: String): Response<UserResult>

    //重置密码
    suspend fun resetPwd(
        userCell: String, phoneCode: String, password: String
    ): Response<UserResult>

    //激活码
    suspend fun activeCode(deviceAppkey: String, mac: String): Response<Map<String, String>>

    /**
     * Takes a full URL rather than a path and returns the raw body unparsed, so the caller owns
     * reading and closing the stream; a null result has to be handled before reading.
     */
    suspend fun download(url: String): ResponseBody?

    // 提交反馈
    suspend fun faceBack(content: String, userResult: UserResult): Response<String>

    // 获取帮助
    suspend fun getHelps(): Response<List<HelpResult>>

    // 新用户创建
    suspend fun userSave(
        phoneNumber: String, nickName: String, avatarUrll: String
    ): Response<UserResult>

    // 上传头像
    suspend fun avatarUpload(path: String): Response<UserResult>

    // 绑定手机
    suspend fun bindPhone(body: RequestBody): Response<UserResult>

    // 用户信息查询
    suspend fun getUserInfo(): Response<UserResult>

    // 用户注销
    suspend fun userLogoff(): Response<UserResult>

    // 用户激活
    suspend fun userActive(activeCode: String): Response<UserResult>

    // 用户查询
    suspend fun userSelect(): Response<UserResult>

    // 创建绑定设备
    suspend fun deviceRome(
        deviceVersion: String, bluetoothName: String, deviceAppkey: String, mac: String,
        deviceModel: String
    ): Response<UserResult>

    // 设备更新
    suspend fun deviceSave(
        deviceVersion: String, bluetoothName: String, deviceAppkey: String, mac: String,
        deviceModel: String
    ): Response<UserResult>

    // 用戶設備列表
    suspend fun deviceList(): Response<List<BleResult>>

    // 获取指定的设备
    suspend fun queryDetail(appKey: String): Response<List<DeviceDetail>>

    // 当前设备绑定
    suspend fun hasBind(currentUDID: String): Boolean

    // 文件同步
    suspend fun syncFileList(passportId: String): Response<List<CloudFileInfo>>

    // 上传文件
    suspend fun uploadFileBean(fileBean: FileBean, userId: String): Response<Any>

    // 修改文件备注
    suspend fun updateEditName(fileBean: FileBean, userId: String): Response<Any>

    // 删除云端文件
    suspend fun deleteCloudFile(id: MutableList<Long>): Response<Any>

    // 文件转写
    suspend fun transFileContent(
        fileBean: FileBean,
        textId: String,
        speakerSeperate: Boolean,
        speakerNum: Int,
        md5: String,
    )

    // 文件上传返回内容
    @Multipart
    @POST("v1/upload")
    suspend fun fileUpload(
        body: ProgressRequestBody,
        textId: String,
        format: String,
        md5: String
    ): Response<String>

    // 取消转写
    fun cancelTransTask(names: List<String?>)

    // 取消摘要
    fun cancelSummarizeTask(names: List<String?>)

    // 刷新摘要Token
    suspend fun refreshSummarizeToken(mobile: String): SummarizeResponse<SummarizeToken>

    // 获取摘要模型类型列表
    suspend fun getSummarizeTypedList(): SummarizeResponse<List<AiModelType>>

    // 获取摘要模板列表
    suspend fun getSummarizeTemplateList(type: String): SummarizeResponse<List<AiModelList>>

    // 摘要
    suspend fun summarizeText(fileBean: FileBean, agentId: String, content: String)

    // 获取摘要内容
    suspend fun getAnalysisRecord(id: String): SummarizeResponse<AnalysisResult>

    // 调用通用摘要接口获取摘要对象
    @Throws(ParseException::class)
    suspend fun uploadSummarizeTransTxt(
        agentId: RequestBody,
        contentId: RequestBody,
        name: RequestBody,
        filePart1: MultipartBody.Part
    ): SummarizeResponse<AnalysisResult>

    // 智能摘要
    suspend fun analysis(
        agentId: String,
        content: String
    ): SummarizeResponse<AnalysisResult>

    // 檢查升級
    suspend fun deviceVersion(version: String): Response<DeviceVersion>

    // 檢查升級
    suspend fun appVersion(): Response<DeviceVersion>

    // 设备上报
    suspend fun deviceReport(
        deviceUdid: String, requestId: String, gmtAsrStart: String, asrDuration: String
    ): Response<UserResult>
}
