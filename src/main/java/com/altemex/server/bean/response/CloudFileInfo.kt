package com.altemex.server.bean.response

import com.google.gson.annotations.SerializedName

/*
"data": [
    {
        "duration": 3,
        "id": 338145712645644289,
        "type": 1,
        "fileName": "20250228_100423.mp3",
        "passportId": ...,
        "audioUrl": "...",
        "content": "测试文本",
        "transResultUrl": "...",
        "createTime": 1586868993000,
        "modifyTime": 1586868993000
        "editName": "", //编辑过的文件名称，如果有编辑则为新名称
        "result": { //转写结果直接结构化数据
            "ems": [...],
            "words": [...],
            "sentences": [...],
            "roles": [...],
            ...
        }
    }
]

{
    "ems": [
        {
            "end": 14160,
            "start": 11440,
            "text": "这次真的有点翻车了",
            "words": [
                {
                    "word": "这次",
                    "start": 11440,
                    "end": 11760
                },
                {
                    "word": "真的",
                    "start": 11760,
                    "end": 12080
                },
                {
                    "word": "有点",
                    "start": 12080,
                    "end": 12400
                },
                {
                    "word": "翻车",
                    "start": 12400,
                    "end": 13200
                },
                {
                    "word": "了",
                    "start": 13200,
                    "end": 13440
                }
            ],
            "role": "E3SwenH7R9A",
            "language": "cn"
        },
        ...
    ],
    "words": [
        {
            "start": 11440,
            "end": 11760,
            "word": "这次"
        },
        ...
    ],
    "sentences": [
        {
            "end": 14160,
            "start": 11440,
            "text": "这次真的有点翻车了",
            "language": "cn"
        },
        ...
    ],
    "roles": [
        {
            "role": "E3SwenH7R9A",
            "name": "",
            "start": 31680,
            "end": 250400
        },
        ...
    ]
}
*/

data class CloudFileInfo(@SerializedName("result") val result: Any? = null) {
    /**
     * Being a data class, equals, hashCode and copy cover only result, so two files with different
     * ids but equal results compare equal. As Any, result arrives as nested maps and lists, with
     * numbers as Double. createTime holds 13-digit values like 1586868993000, hence Long.
     */
    @SerializedName("createTime")
    var createTime: Long = 0

    /**
     * Whole seconds in the sample (3) still read as 3.0f.
     */
    @SerializedName("duration")
    var duration = 0f

    @SerializedName("editName")
    var editName: String? = null

    /**
     * Ids like 338145712645644289 exceed Int and need Long.
     */
    @SerializedName("id")
    var id: Long? = null

    @SerializedName("modifyTime")
    var modifyTime: Long = 0

    /**
     * Bound to "name"; the sample's "fileName" key does not fill it.
     */
    @SerializedName("name")
    var name: String? = null

    /**
     * Stays -1 when the payload omits passportId.
     */
    @SerializedName("passportId")
    var passportId = -1

    @SerializedName("content")
    var content: String? = ""

    @SerializedName("type")
    var type = -1

    @SerializedName("audioUrl")
    var audioUrl: String? = ""

    @SerializedName("transResultUrl")
    var transResultUrl: String? = ""
}
