/*
 * Retrofit endpoint that POSTs a progress-reporting request body to the v2 append-upload path,
 * sending each map entry as a query parameter.
 */
package com.lorririx.app.data.net

import com.lorririx.lib.net.ProgressRequestBody
import com.altemex.server.bean.response.Response

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ServiceApi {
    // 文件上传 v2
    @POST("/utservice/v2/trans/append_upload/upload")
    suspend fun fileUpload(
        @Body body: ProgressRequestBody,
        @QueryMap map: Map<String, String>
    ): Response<String>

}
