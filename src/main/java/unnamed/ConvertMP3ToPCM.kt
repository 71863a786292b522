/*
 * Decodes the audio track of a file stream into raw PCM with Android's MediaExtractor and
 * MediaCodec, and passes the result to a callback. start() opens the extractor on the stream's
 * file descriptor, selects an audio track, and configures and starts a decoder. It must return
 * true before run() is called, because run() relies on both fields being set. run() feeds
 * compressed samples in and hands the decoded output to onData in 640-byte pieces, then calls
 * onDecodeEnd and releases both objects, so an instance decodes only once.
 */
package unnamed

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.util.Log
import com.lorririx.lib.utils.LogUtil
import java.io.FileInputStream

/**
 * The extractor reads through input's descriptor, and nothing here closes that stream.
 */
class ConvertMP3ToPCM(private val callback: IDataCallBack, private val input: FileInputStream) {

    /**
     * Both fields stay null until start() sets them, and the finally block in run() releases them.
     */
    var mExtractor: MediaExtractor? = null
    var mDecoder: MediaCodec? = null


    fun start(): Boolean {
        LogUtil.d("test", "start()")
        try {
            LogUtil.d("test", "start() 111")

            mExtractor = MediaExtractor()
            LogUtil.d("test", "start() 222")

            LogUtil.d("test", "start() index -1  input $input fd .." + input.fd)
            mExtractor!!.setDataSource(input.fd)

            LogUtil.d("test", "start() end index -1")
            var index = -1
            val trackCount = mExtractor!!.trackCount
            LogUtil.d("test", "start() trackCount " + mExtractor!!.trackCount)

            // Every track is checked, so the last audio track found wins; if none is found, index
            // stays -1.
            for (i in 0 until trackCount) {
                val format = mExtractor!!.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME)
                if (mime!!.startsWith("audio/")) {
                    index = i
                }
            }
            mExtractor!!.selectTrack(index)
            val format = mExtractor!!.getTrackFormat(index)
            val mime = format.getString(MediaFormat.KEY_MIME)
            if (mime!!.startsWith("audio")) {
                // The decoder is created for MPEG audio whatever the track's exact mime, then
                // configured with the track's own format.
                mDecoder = MediaCodec.createDecoderByType("audio/mpeg")
                mDecoder!!.configure(format, null, null, 0)
                mDecoder!!.start()
            } else {
                LogUtil.d("test", "not audio")
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        // Exceptions are printed and yield false, as does a non-audio selected track.
        return true
    }

    fun run() {
        LogUtil.d("test", "run")
        // outputBuffers is a var because INFO_OUTPUT_BUFFERS_CHANGED replaces the array further
        // down.
        val inputBuffers = mDecoder!!.inputBuffers
        var outputBuffers = mDecoder!!.outputBuffers

        val info = MediaCodec.BufferInfo()
        try {
            while (true) {
                // The timeout is 200 microseconds; when no input buffer is free, this pass skips
                // feeding and only polls for output.
                val inIndex = mDecoder!!.dequeueInputBuffer(200)
                if (inIndex >= 0) {
                    val inputBuffer = inputBuffers[inIndex]

                    val sampleSize = mExtractor!!.readSampleData(inputBuffer, 0)
                    // A negative size means the track is exhausted, so an empty buffer is queued
                    // with the end-of-stream flag to let the decoder flush; otherwise the sample
                    // is queued with its presentation time and the extractor advances.
                    if (sampleSize < 0) {
                        LogUtil.d("tet", "InputBuffer BUFFER_FLAG_END_OF_STREAM")
                        mDecoder!!.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                    } else {
                        mDecoder!!.queueInputBuffer(inIndex, 0, sampleSize, mExtractor!!.sampleTime, 0)
                        mExtractor!!.advance()
                    }
                }

                val outIndex = mDecoder!!.dequeueOutputBuffer(info, 200)
                Log.i("test", "1111run: info.size" + info.size)
                Log.i("test", "1111run: info.flags" + info.flags)
                // Negative status codes carry no data; only a non-negative index names a filled
                // output buffer.
                when (outIndex) {
                    MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {

                    }
                    MediaCodec.INFO_TRY_AGAIN_LATER -> {

                    }
                    MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> {
                        outputBuffers = mDecoder!!.outputBuffers
                    }
                    else -> {
                        val outBuffer = outputBuffers[outIndex]
                        val byte = ByteArray(info.size)
                        Log.i("test", "run: info.size" + info.size)
                        // Copies info.size bytes from the buffer's position into byte, and clear()
                        // resets the buffer before it goes back to the codec.
                        outBuffer[byte]
                        outBuffer.clear()

                        // Hand the decoded PCM to the callback in 640-byte chunks
                        try {
                            // Chunk count rounded up: an info.size of 1500 gives 1500 / 640 = 2,
                            // plus 1, so chunks of 640, 640 and 220 bytes; a size of 0 gives no
                            // chunks.
                            val packButyeCount = if ((info.size % 640 == 0)) {
                                info.size / 640
                            } else {
                                info.size / 640 + 1
                            }
                            val sendBuff = byte
                            // One array is reused for every callback, so onData must copy any bytes it
                            // keeps. The size passed is 640, or what is left for the last chunk.
                            val chunk = ByteArray(640)
                            var packBuffCount = 0
                            while (packBuffCount < packButyeCount) {
                                var chunkSize = 640
                                if (packBuffCount != packButyeCount - 1) {
                                    System.arraycopy(sendBuff, packBuffCount * 640, chunk, 0, 640)
                                } else {
                                    chunkSize = sendBuff.size - packBuffCount * 640
                                    System.arraycopy(sendBuff, packBuffCount * 640, chunk, 0, chunkSize)
                                }
                                callback.onData(chunk, chunkSize)
                                packBuffCount++
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The buffer is released without rendering; exceptions from the callback
                        // are printed and do not skip this release.
                        mDecoder!!.releaseOutputBuffer(outIndex, false)
                    }
                }

                // The loop stops as soon as the latest BufferInfo has any flag set, end of stream
                // among them.
                if (info.flags != 0) {
                    break
                }
            }
            Log.i("test", "解码完毕++++++++++++++")
            callback.onDecodeEnd()
        } finally {
            // This runs on normal completion and on exceptions alike, so the decoder and extractor
            // are released either way and the instance cannot run again.
            mDecoder?.stop()
            mDecoder?.release()
            mExtractor?.release()
        }

    }

    /**
     * onData receives a reused array plus the number of valid bytes in it; onDecodeEnd is called
     * once, after the loop ends without an exception.
     */
    interface IDataCallBack {
        fun onData(bytes: ByteArray, size: Int)
        fun onDecodeEnd()
    }
}
