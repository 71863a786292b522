package com.altemex.server.bean.response

/*
"list": [
{
    "id": "...",
    "name": "中文口音极限克隆",
    "tags": "预设",
    "desc": "测试内容显示",
    "detail": "快速了解超强度口音克隆",
    "icon": "...",
    "free": 0
}
*/

class AiModel {
    var id = ""
    var name = ""
    var tags = ""
    var desc = ""
    var detail = ""
    var icon = ""
    /**
     * The sample item has no typeId or typeName, so they keep -1 and empty.
     */
    var typeId = -1
    var typeName = ""
    var free = 0
}
