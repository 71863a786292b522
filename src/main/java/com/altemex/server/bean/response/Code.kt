/*
 * Collects the business result codes as string constants, each value spelled exactly like its
 * name, so a code read from a reply can be compared directly against them; Response.isSuccess does
 * this with uc_0000. Going by the comments, the digits group by area: 01xx user accounts, 02xx
 * file upload and transcription, 03xx voice settings, and 90xx parameter and system errors.
 */
package com.altemex.server.bean.response

/**
 * These are const val strings, so they are inlined at each use and must keep matching the text the
 * server sends.
 */
object Code {
    /**
     * This is the only code Response treats as success. It is also the default returnCode there,
     * so a reply that lacks that key counts as successful.
     */
    const val uc_0000 = "uc_0000"      //成功
    const val uc_0001 = "uc_0001"      //签名错误
    const val uc_0101 = "uc_0101"      //用户未授权
    const val uc_0102 = "uc_0102"      //数据库错误
    const val uc_0103 = "uc_0103"      //用户名为空
    const val uc_0104 = "uc_0104"      //已有该用户
    const val uc_0105 = "uc_0105"
    const val uc_0106 = "uc_0106"      //用户未授权
    const val uc_0107 = "uc_0107"      //用户不存在
    const val uc_0201 = "uc_0201"      //文件内容为空
    const val uc_0202 = "uc_0202"      //文件转码失败
    const val uc_0203 = "uc_0203"      //文件上传失败
    const val uc_0204 = "uc_0204"      //文件不存在
    const val uc_0205 = "uc_0205"      //阿里 TraceId 不存在
    const val uc_0206 = "uc_0206"      //语音识别失败
    const val uc_0207 = "uc_0207"      //url为空
    const val uc_0208 = "uc_0208"      //文件大小
    const val uc_0209 = "uc_0209"      //uses为空
    const val uc_0210 = "uc_0210"      //文件时长超过
    const val uc_0211 = "uc_0211"      //文件大小超过
    const val uc_0212 = "uc_0212"      //文件处理失败
    const val uc_0213 = "uc_0213"      //文件元数据解析失败
    const val uc_0214 = "uc_0214"      //录音文件无语音
    const val uc_0215 = "uc_0215"      //转写任务创建失败
    const val uc_0216 = "uc_0216"      //转写任务查询失败
    const val uc_0217 = "uc_0217"      //音频文件内无语音内容
    const val uc_0218 = "uc_0218"      //录音文件失效
    const val uc_0219 = "uc_0219"      //文件服务转写时长不足
    const val uc_0301 = "uc_0301"
    const val uc_0302 = "uc_0302"
    const val uc_0303 = "uc_0303"      //声音大于5个
    const val uc_0304 = "uc_0304"      //基础声音只能设置一个
    const val uc_0305 = "uc_0305"      //语音识别失败
    const val uc_0306 = "uc_0306"      //声音名称重复，请更换其他名称
    const val uc_0401 = "uc_0401"
    const val uc_0402 = "uc_0402"
    const val uc_0403 = "uc_0403"
    const val uc_0501 = "uc_0501"
    const val uc_0502 = "uc_0502"
    const val uc_0503 = "uc_0503"
    const val uc_0504 = "uc_0504"
    const val uc_0505 = "uc_0505"
    const val uc_9001 = "uc_9001"      //参数错误
    const val uc_9002 = "uc_9002"      //系统错误
    const val uc_9999 = "uc_9999"      //参数错误
}
