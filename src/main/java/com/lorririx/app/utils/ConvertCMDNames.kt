/*
 * Maps command codes, held as strings, to readable names for debug logs. init fills the names once
 * into an ArrayMap. instance builds the single shared object lazily, under a lock. convertAndPrint
 * logs the name with extra text, or a not-found note with the raw code, and does so only while
 * DEBUG is true; getName returns the name, or null.
 */
package com.lorririx.app.utils

import androidx.collection.ArrayMap
import com.lorririx.lib.utils.LogUtil

/**
 * 此类仅用于在Log出cmd时，将Log转换为可读内容。除Log外任何地方不要使用此类
 */
class ConvertCMDNames {
    /**
     * Lookups match the whole key string, so codes such as "23" and "230" are separate entries.
     */
    private val cmdNames: MutableMap<String?, String?>

    fun convertAndPrint(cmd: String, otherLog: Any) {
        if (DEBUG) {
            var name: String? = cmdNames.get(cmd)
            // An empty name is treated the same as a missing one.
            if (name == null || "" == name) {
                name = "未找到command对应的名称," + cmd +" "+ otherLog
                LogUtil.d(TAG, name)
            } else {
                name = name + " ----> " + otherLog
                LogUtil.d(TAG, name)
            }
        }
    }

    fun getName(cmd: String): String? {
        return cmdNames.get(cmd)
    }

    /**
     * Each name starts with a direction: 获取 (get), 回复 (reply), 设置 (set) or 发送 (send). Putting the
     * same key again would replace the earlier name. Both "20" and "232" are named as audio list
     * requests.
     */
    init {
        cmdNames = ArrayMap<String?, String?>()
        cmdNames.put("00", "同步->北京时间")

        cmdNames.put("01", "获取->设备容量")
        cmdNames.put("03", "获取->设备电量")

        cmdNames.put("02", "回复->设备容量")
        cmdNames.put("04", "回复->设备电量")

        cmdNames.put("05", "获取->设备设置")
        cmdNames.put("06", "回复->设置")

        cmdNames.put("070", "设置->关闭清除录音")
        cmdNames.put("071", "设置->打开清除录音")
        cmdNames.put("080", "设置->关闭隐藏录音")
        cmdNames.put("081", "设置->打开隐藏录音")
        cmdNames.put("090", "设置->关闭私密模式")
        cmdNames.put("091", "设置->打开私密模式")

        cmdNames.put("010", "获取->固件版本")
        cmdNames.put("011", "回复->固件版本")
        cmdNames.put("012", "获取->SN")
        cmdNames.put("013", "回复->SN")
        cmdNames.put("014", "回复->设备当前模式")
        cmdNames.put("016", "发送->绑定成功")
        cmdNames.put("015", "回复->解除绑定")
        cmdNames.put("017", "发送->用户解除绑定")

        cmdNames.put("10", "发送->开始实时转写")
        cmdNames.put("11", "回复->转写数据")
        cmdNames.put("12", "发送->结束实时转写")

        cmdNames.put("130", "发送->继续实时转写")
        cmdNames.put("131", "发送->暂停实时转写")
        cmdNames.put("140", "回复->继续实时转写")
        cmdNames.put("141", "回复->暂停实时转写")
        cmdNames.put("142", "回复->停止实时转写")

        cmdNames.put("20", "发送->请求音频列表")
        cmdNames.put("21", "回复->音频列表")
        cmdNames.put("22", "发送->请求导入音频")
        cmdNames.put("23", "回复->开始导入")
        cmdNames.put("24", "回复->导入的音频数据")

        cmdNames.put("250", "回复->音频导入结束")
        cmdNames.put("251", "回复->音频导入结束->文件不存在")
        cmdNames.put("252", "回复->音频导入结束->offset过大")
        cmdNames.put("253", "回复->音频导入结束->未知原因停止")

        cmdNames.put("26", "发送->终止所有导入")
        cmdNames.put("27", "发送->终止导入单个文件")
        cmdNames.put("28", "发送->删除单个文件")
        cmdNames.put("29", "发送->删除所有文件")

        cmdNames.put("2100", "发送->继续导入")
        cmdNames.put("2101", "发送->暂停导入")
        cmdNames.put("2102", "发送->终止导入")
        cmdNames.put("230", "发送->获取文件总个数")
        cmdNames.put("231", "回复->文件总数")
        cmdNames.put("232", "发送->请求音频列表")
        cmdNames.put("233", "回复->回复音频列表")

        cmdNames.put("3", "回复->CMD的响应")
    }

    companion object {
        /**
         * 开启Log打印名称
         */
        private val DEBUG: Boolean = false

        const val TAG = "Command"

        // 使用 getInstance 方法获取单例的唯一实例
        val instance: ConvertCMDNames by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ConvertCMDNames()
        }
    }
}
