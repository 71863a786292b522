package com.altemex.server.bean.response

/*
{
    "code": "200",
    "description": "成功",
    "data": {
        "name": "声音复刻Pro",
        "id": "...",
        "type": 1
    }
}
*/

class AiModelType {
    /**
     * The sample's numeric "type" key has no property here and is ignored.
     */
    var id = ""
    var name = ""
}
