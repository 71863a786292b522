package unnamed

fun main() {
    // 文件总大小
    val fileSize = 14399488L
    // 计算持续时间
    val duration = fileSize  / 4000/ 60
    // 输出持续时间
    println("持续时间：" + duration)
}
// 计算持续时间
fun calculateDuration(fileSizeBytes: Long): Long {
    // At 16 kbps a byte lasts half a millisecond, so 14399488 bytes give 7199744 ms.
    val bitrate = 16 * 1000 // bitrate of 16 kbps
    // bits per byte times milliseconds per second, divided by the bitrate
    return (fileSizeBytes * (8 * 1000 / bitrate.toDouble())).toLong() // duration in milliseconds
}
