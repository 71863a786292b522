package com.altemex.server.bean.response

import com.google.gson.annotations.SerializedName

/*
{
	"contentType": "json",
	"data": {
		"relatedInfo": {
			"deviceDescription": "描述",
			"deviceModelUrl": "图标url",
			"deviceModelName": "在线测试",
			"deviceAppKey": "01",
			"scanResultFailTips": "描述"
		},
		"deviceExistFlag": "true",
		"appId": "<APP_ID>",
		"deviceSecrt": "<DEVICE_SECRET>",
		"mac": "A1B2C3D4"
	},
	"success": "true",
	"resCode": "200",
	"description": "20251031121545200110461103202402001718",
	"msgCode": "000",
	"code": 200
}
*/

data class DeviceDetail(@SerializedName("result") val result: Any? = null) {
    /**
     * Equality covers only result, not these fields.
     */
    @SerializedName("deviceAppKey")
    var deviceAppKey = ""

    @SerializedName("deviceModelName")
    var deviceModelName = ""

    @SerializedName("deviceModelUrl")
    var deviceModelUrl = ""

    /**
     * In the sample, top-level "description" is a request id; the device text sits under
     * relatedInfo as "deviceDescription".
     */
    @SerializedName("description")
    var description = ""

    /**
     * Bound to "scanFailDesc"; the sample's "scanResultFailTips" key does not map here.
     */
    @SerializedName("scanFailDesc")
    var scanFailDesc = ""
}
