/*
 * Holds one entry of the analysis list that Gson fills from the response data array; each
 * @SerializedName key matches its field name, and because the class has a no-argument constructor,
 * keys missing from the JSON leave the Kotlin defaults in place.
 */
package com.altemex.server.bean.response

import com.google.gson.annotations.SerializedName

/*
{
    "code": "200",
    "description": "success",
    "data": [
        {
            "id": "c7dd1743106b490ab4a9e8480570fc0c",
            "name": "音频智能总结",
            "contentId": "453234373918042112",
            "analysisResult": "[{\"conversation\":[{\"speaker\":\"管理员\",\"text\":\"请大家用合适的音色讲解一下不同情绪对声学特征设计的分析，包括语速、音调、音量方面。\"},{\"speaker\":\"...\",\"text\":\"在声学设计中，语速对于传达情感至关重要。快速说话通常被认为是兴奋或紧张的信号，而慢速则可能表示严肃或沉思的态度。根据这个逻辑，我们可以将语速分为三种基本模式：快速、中速和慢速。\"}],\"summary\":[\"不同的语速模式能显著影响听众对说话者情绪的感知。\"],\"action_items\":[]}]",
            "agentId": "10509433",
            "agentName": "0402摘要",
            "inputTokens": "0",
            "outputTokens": "0",
            "totalTokens": "0",
            "uploadTime": "2025-04-03 18:35:30"
        }
    ]
}
*/

class AnalysisResult {
    /**
     * status is absent from the sample reply, so it stays 0 unless the server sends it.
     */
    @SerializedName("status")
    var status = 0

    @SerializedName("id")
    var id = ""

    @SerializedName("name")
    var name = ""

    @SerializedName("contentId")
    var contentId = ""

    /**
     * Kept as a raw String: the sample carries the conversation and summary as escaped JSON text,
     * which callers must parse themselves.
     */
    @SerializedName("analysisResult")
    var analysisResult = ""

    @SerializedName("agentId")
    var agentId = ""

    @SerializedName("agentName")
    var agentName = ""

    /**
     * Token counts arrive as quoted strings, so the default is "0" rather than a number.
     */
    @SerializedName("inputTokens")
    var inputTokens = "0"

    @SerializedName("outputTokens")
    var outputTokens = "0"

    @SerializedName("totalTokens")
    var totalTokens = "0"

    @SerializedName("uploadTime")
    var uploadTime = ""
}
