/*
 * Declares the Retrofit endpoints for device records, the user profile, cloud transcription files
 * and the help JSON, all as suspend functions. Every method except getHelps takes a @HeaderMap
 * that the caller fills, so any request headers come from outside this interface. Each path starts
 * with "/", so Retrofit resolves it against the host of the base URL and drops any path the base
 * URL has. Because the return types are body types and not Retrofit's own Response, a non-2xx
 * reply makes the suspend call throw an HttpException rather than return.
 */
package com.altemex.server.network

import com.altemex.server.bean.response.BleResult
import com.altemex.server.bean.response.CloudFileInfo
import com.altemex.server.bean.response.DeviceDetail
import com.altemex.server.bean.response.HelpResult
import com.altemex.server.bean.response.Response
import com.altemex.server.bean.response.UserResult

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming

/**
 * @Description: 智能硬件快速接入平台请求接口（设备状态）
 */
interface DeviceServiceApi {

    /**
     * 设备激活码
     * @param content HashMap<String, Any>
     * @param map Map<String, String>
     * @return Response<Map<String, String>>
     */
    @GET("/api/app/app-voice-recorder/rest/v1/device/active/code")
    suspend fun activeCode(
        @QueryMap content: HashMap<String, Any>,
        @HeaderMap map: Map<String, String>
    ): Response<Map<String, String>>

    /**
     *设备列表 (设备资料 )
     * @return Response<List<BleResult>>
     */
    @GET("/api/app/app-voice-recorder/rest/v1/device/list")
    suspend fun deviceList(
        @Query("accessToken") accessToken: String,
        @HeaderMap map: Map<String, String>
    ): Response<List<BleResult>>

    /**
     * 保存设备资料
     * @param body RequestBody
     * @return Response<UserResult>
     */
    @POST("/api/app/app-voice-recorder/rest/v1/device/save")
    suspend fun deviceSave(
        @Body body: RequestBody,
        @HeaderMap map: Map<String, String>
    ): Response<UserResult>

    /**
     * 删除设备
     * @param body RequestBody
     * @return Response<UserResult>
     */
    @POST("/api/app/app-voice-recorder/rest/v1/device/remove")
    suspend fun deviceRome(
        @Body body: RequestBody,
        @HeaderMap map: Map<String, String>
    ): Response<UserResult>

    /**
     * 查询设备资料
     * @return Response<List<DeviceDetail>>
     */
    @GET("/api/app/app-voice-recorder/rest/v1/device/detail")
    suspend fun queryDetail(
        @Query("deviceAppKey") deviceAppKey: String,
        @HeaderMap map: Map<String, String>
    ): Response<List<DeviceDetail>>

    /**
     * 设备上报
     */
    @POST("/api/app/app-voice-recorder/rest/v1/device/report")
    suspend fun deviceReport(
        @Body body: RequestBody,
        @HeaderMap map: Map<String, String>
    ): Response<UserResult>

    /**
     * This is a GET with no body, so the access token travels in the URL query string.
     */
    @GET("/api/app/app-voice-recorder/rest/v1/user/logoff")
    suspend fun userLogoff(
        @Query("accessToken") accessToken: String,
        @HeaderMap map: Map<String, String>
    ): Response<UserResult>

    /**
     * The interface does not fix the body format: the media type and content of the RequestBody
     * built by the caller are sent as they are.
     */
    @POST("/api/app/app-voice-recorder/rest/v1/user/save")
    suspend fun userSave(
        @Body body: RequestBody,
        @HeaderMap map: Map<String, String>
    ): Response<UserResult>

    /**
     * This follows the same pattern as userSave: the caller builds the whole body, and the only
     * other inputs are the headers.
     */
    @POST("/api/app/app-voice-recorder/rest/v1/user/active")
    suspend fun userActive(
        @Body body: RequestBody,
        @HeaderMap map: Map<String, String>
    ): Response<UserResult>

    /**
     * This is a plain POST, not multipart, so the RequestBody is the entire payload. The token and
     * udid cannot go inside it, so they are appended to the URL as query parameters.
     */
    @POST("/api/app/app-voice-recorder/rest/v1/user/avatar/upload")
    suspend fun avatarUpload(
        @Body body: RequestBody,
        @Query("accessToken") accessToken: String,
        @Query("udid") udid: String,
        @HeaderMap map: Map<String, String>
    ): Response<UserResult>

    /**
     * The udid argument is sent under the query name "phoneUdid", so the server sees that name and
     * not the Kotlin parameter name.
     */
    @GET("/api/app/app-voice-recorder/rest/v1/user/select")
    suspend fun userSelect(
        @Query("accessToken") accessToken: String,
        @Query("phoneUdid") udid: String,
        @HeaderMap map: Map<String, String>
    ): Response<UserResult>

    /**
     * The payload type is Any, so callers get an untyped value and must inspect or cast it at
     * runtime.
     */
    @POST("/api/app/app-voice-recorder/rest/v1/trans/info/delete")
    suspend fun deleteCloudFile(
        @Body body: RequestBody,
        @HeaderMap map: Map<String, String>
    ): Response<Any>

    /**
     * Both file parts carry their own names; a null part is left out (updateEditName sends none).
     * Plain text fields go in params, one part per map entry.
     */
    @Multipart
    @POST("/api/app/app-voice-recorder/rest/v1/trans/audio/upload")
    suspend fun uploadFileBean(@Part filePart1: MultipartBody.Part?,
                               @Part filePart2: MultipartBody.Part?,
                               @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
                               @HeaderMap map: Map<String, String>): Response<Any>

    /**
     * Both the access token and the passportId are passed as query parameters. The reply is the
     * list of cloud file records.
     */
    @GET("/api/app/app-voice-recorder/rest/v1/trans/info/list")
    suspend fun syncFileList(
        @Query("accessToken") accessToken: String,
        @Query("passportId") passportId: String,
        @HeaderMap map: Map<String, String>
    ): Response<List<CloudFileInfo>>

    @Streaming
    @POST("/api/app/app-voice-recorder/rest/v1//trans/info/download")
    suspend fun download(
        @Body body: RequestBody,
        @HeaderMap map: Map<String, String>
    ): ResponseBody

    /**
     * 功能介绍
     * @return Response<List<HelpResult>>
     */
    @GET("/api/app/app-voice-recorder/json/explain.json")
    suspend fun getHelps(): Response<List<HelpResult>>

}
