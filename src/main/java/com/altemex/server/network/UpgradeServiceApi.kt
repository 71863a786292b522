package com.altemex.server.network

import com.altemex.server.bean.response.DeviceVersion
import com.altemex.server.bean.response.Response

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * @Description: 智能硬件快速接入平台接口(升级服务)
 */
interface UpgradeServiceApi {

    /**
     * 验证本应用是否有版本升级
     * @param appKey String
     * @param osType String
     * @param version String
     * @param targetVersion String
     * @param timestamp String
     * @param udid String
     * @param channelCode String
     * @param pkgName String
     * @param hardwareType String
     * @param gps String
     * @param signature String
     * @return Response<DeviceVersion>
     */
    @FormUrlEncoded
    @POST("/rest/v1/data/check_update")
    suspend fun appVersion(
        @Field("appKey") appKey: String,
        @Field("osType") osType: String,
        @Field("version") version: String,
        @Field("targetVersion") targetVersion: String,
        @Field("timestamp") timestamp: String,
        @Field("udid") udid: String,
        @Field("channelCode") channelCode: String,
        @Field("pkgName") pkgName: String,
        @Field("hardwareType") hardwareType: String,
        @Field("gps") gps: String,
        @Field("signature") signature: String
    ): Response<DeviceVersion>


    /**
     * 设备版本升级
     * @param appKey String
     * @param version String
     * @param nonce String
     * @param udid String
     * @param signature String
     * @return Response<DeviceVersion>
     */
    @FormUrlEncoded
    @POST("/rest/v1/data/check_update_chip")
    suspend fun deviceVersion(
        @Field("appKey") appKey: String,
        @Field("version") version: String,
        @Field("nonce") nonce: String,
        @Field("udid") udid: String,
        @Field("signature") signature: String
    ): Response<DeviceVersion>

}
