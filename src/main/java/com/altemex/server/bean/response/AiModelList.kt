package com.altemex.server.bean.response

/*
{
"code": "200",
"description": "成功",
"data": {
     "typeId": 1,
     "typeName": "语音合成",
     "list": [
         {
             "id": "...",
             "name": "中文口音极限克隆",
             "tags": "预设",
             "desc": "测试内容显示",
             "detail": "快速了解超强度口音克隆",
             "icon": "..."
         }
     ]
}
}
*/

class AiModelList {
    /**
     * -1 marks a missing typeId; list starts empty, so an absent key leaves no null.
     */
    var typeId = -1
    var typeName = ""
    var list = emptyList<AiModel>()
}
