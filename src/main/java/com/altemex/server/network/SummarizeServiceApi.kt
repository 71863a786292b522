/*
 * Declares the Retrofit endpoints of the summarization service. refreshSummarizeToken obtains a
 * token using APPID, NONCE and SIGN headers plus a multipart "mobile" field, and every other call
 * sends a token in the TOKEN header. A transcript is submitted either as a file part or inline as
 * a "content" part; both calls yield an AnalysisResult, and getAnalysisRecord fetches a stored
 * result by id. The type and template lists support picking an agent. Text fields are RequestBody,
 * so the caller sets their media type.
 */
package com.altemex.server.network

import com.altemex.server.bean.response.AiModelList
import com.altemex.server.bean.response.AiModelType
import com.altemex.server.bean.response.AnalysisResult
import com.altemex.server.bean.response.SummarizeResponse
import com.altemex.server.bean.response.SummarizeToken

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface SummarizeServiceApi {

    @Multipart
    @POST("/api/record/upload/file")
    suspend fun uploadSummarizeTransTxt(
        @Header("TOKEN") token: String,
        @Part("agentId") agentId: RequestBody,
        @Part("contentId") contentId: RequestBody,
        @Part("name") name: RequestBody,
        @Part filePart1: MultipartBody.Part
    ): SummarizeResponse<AnalysisResult>

    /**
     * 刷新Token
     */
    @POST("/api/auth")
    @Multipart
    suspend fun refreshSummarizeToken(
        @Header("APPID") appid: String,
        @Header("NONCE") nonce: String,
        @Header("SIGN") sign: String,
        @Part("mobile") mobile: RequestBody
    ): SummarizeResponse<SummarizeToken>

    /**
     * 模版类型列表接口
     * @param token String
     * @return SummarizeResponse<List<AiModelType>>
     */
    @GET("/api/agent/type")
    @Headers("Content-Type: text/plain")
    suspend fun getTypedList(
        @Header("TOKEN") token: String
    ): SummarizeResponse<List<AiModelType>>

    /**
     * This sends the same identifying fields as uploadSummarizeTransTxt, but the text goes inline
     * as a "content" part instead of a file.
     */
    @Multipart
    @POST("/api/record/analysis")
    suspend fun analysis(
        @Header("TOKEN") token: String,
        @Part("agentId") agentId: RequestBody,
        @Part("content") content: RequestBody,
        @Part("name") name: RequestBody,
        @Part("contentId") contentId: RequestBody
    ): SummarizeResponse<AnalysisResult>

    /**
     * 模版列表接口
     * @param token String
     * @return SummarizeResponse<List<AiModelList>
     */
    @GET("/api/agent/list")
    @Headers("Content-Type: text/plain")
    suspend fun getTemplateList(
        @Header("TOKEN") token: String,
        @Query("type") type: String
    ): SummarizeResponse<List<AiModelList>>


    /**
     * The record id goes in the query string. Like the list calls, this GET has no body and sends
     * the fixed Content-Type header as given.
     */
    @GET("/api/record")
    @Headers("Content-Type: text/plain")
    suspend fun getAnalysisRecord(
        @Header("TOKEN") token: String,
        @Query("id") id: String
    ): SummarizeResponse<AnalysisResult>

}
