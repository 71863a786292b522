package com.altemex.server.network

import java.util.concurrent.ConcurrentHashMap
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The cloud services, each a Retrofit client over HttpClient.httpClient with Gson. The paths in
 * the *ServiceApi interfaces are absolute, so only the scheme, host and port of a base URL count.
 * A base URL is read at each use (ApiConstants), and one Retrofit is kept per base URL.
 */
object ApiFactory {
    private val retrofits = ConcurrentHashMap<String, Retrofit>()

    private fun retrofit(baseUrl: String): Retrofit = retrofits.getOrPut(baseUrl) {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(HttpClient.httpClient)
            .build()
    }

    val userServiceApi: UserServiceApi
        get() = retrofit(ApiConstants.baseUrl).create(UserServiceApi::class.java)

    val deviceServiceApi: DeviceServiceApi
        get() = retrofit(ApiConstants.baseUrl).create(DeviceServiceApi::class.java)

    val upgradeServiceApi: UpgradeServiceApi
        get() = retrofit(ApiConstants.baseUrl).create(UpgradeServiceApi::class.java)

    val faceBackServiceApi: FaceBackServiceApi
        get() = retrofit(ApiConstants.baseUrl).create(FaceBackServiceApi::class.java)

    val summarizeServiceApi: SummarizeServiceApi
        get() = retrofit(ApiConstants.summarizeUrl).create(SummarizeServiceApi::class.java)
}
