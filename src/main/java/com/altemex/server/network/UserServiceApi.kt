package com.altemex.server.network

import com.altemex.server.bean.response.Response
import com.altemex.server.bean.response.UserResult

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * @Description: 智能硬件快速接入平台请求接口 (用户服务)
 */
interface UserServiceApi {

    /**
     * 手机号登录
     * @param body RequestBody
     * @return Response<UserResult>
     */
    @POST("/rest/v2/phone/login")
    suspend fun loginByPhoneCode(@Body body: RequestBody): Response<UserResult>

    /**
     * 用户登录
     * @param body RequestBody
     * @return Response<UserResult>
     */
    @POST("/rest/v2/user/login")
    suspend fun login(@Body body: RequestBody): Response<UserResult>

    /**
     * 用户注册
     * @param body RequestBody
     * @return Response<UserResult>
     */
    @POST("/rest/v2/phone/register_user")
    suspend fun register(@Body body: RequestBody): Response<UserResult>

    /**
     * 获取accessToken
     * @param body RequestBody
     * @return Response<UserResult>
     */
    @POST("/rest/v2/token/get_access_token")
    suspend fun getAccessToken(@Body body: RequestBody): Response<UserResult>

    /**
     * 刷新accessToken
     * @param body RequestBody
     * @return Response<UserResult>
     */
    @POST("/rest/v2/token/refresh_access_token")
    suspend fun refreshAccessToken(@Body body: RequestBody): Response<UserResult>

    /**
     * 用户详细信息
     * @param body RequestBody
     * @return Response<UserResult>
     */
    @POST("/rest/v2/user/get_user_info")
    suspend fun getUserInfo(@Body body: RequestBody): Response<UserResult>

    /**
     * 登出账号
     * @param body RequestBody
     * @return Response<UserResult>
     */
    @POST("/rest/v2/user/logout")
    suspend fun logout(@Body body: RequestBody): Response<UserResult>

    /**
     * 发送验证码
     * @param body RequestBody
     * @return Response<UserResult>
     */
    @POST("/rest/v2/phone/send_phone_code")
    suspend fun sendCode(@Body body: RequestBody): Response<UserResult>

    /**
     * 绑定手机号
     * @param body RequestBody
     * @return Response<UserResult>
     */
    @POST("/rest/v2/phone/bind_phone")
    suspend fun bindPhone(@Body body: RequestBody): Response<UserResult>

    /**
     * 重置密码
     * @param body RequestBody
     * @return Response<UserResult>
     */
    @POST("/rest/v2/phone/reset_pwd")
    suspend fun resetPwd(@Body body: RequestBody): Response<UserResult>

}
