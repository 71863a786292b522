package com.altemex.server.bean.response

import com.google.gson.annotations.SerializedName

/*
{
  "resCode": "200",
  "description": "查询成功",
  "msgCode": "000",
  "code": 200,
  "success": true,
  "data": {
    "title": "智能硬件",
    "content": "..."
  }
}
* */
data class HelpResult(@SerializedName("result") val result: Any?) {
    /**
     * Both stay null when the keys are missing; equality uses only result.
     */
    @SerializedName("title")
    var title: String? = null

    @SerializedName("content")
    var content: String? = null
}
