package com.altemex.server.bean.response

/*
{
    "code": "200",
    "description": "成功",
    "data": {
        "token": "",
        "expire": ""
    }
}
*/

class SummarizeToken {

    var token = ""

    var expire = ""

    /**
     * No JSON key feeds isExpire, so it stays false unless set in code.
     */
    var isExpire = false
}
