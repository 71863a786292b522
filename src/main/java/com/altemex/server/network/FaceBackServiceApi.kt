package com.altemex.server.network

import com.altemex.server.bean.response.Response

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 *
 * @Description: 意见反馈api
 */
interface FaceBackServiceApi {

    /**
     * 意见反馈的上传接口
     * @return Response<String>
     */
    @POST("/v1/feedback/content/add")
    suspend fun faceBackAdd(
        @Body body: RequestBody
    ): Response<String>
}
