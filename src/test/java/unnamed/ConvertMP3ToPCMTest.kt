package unnamed

import android.app.Application
import android.media.MediaFormat
import javazoom.jl.decoder.Bitstream
import javazoom.jl.decoder.Decoder
import javazoom.jl.decoder.SampleBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConvertMP3ToPCMTest {
    /** 16-bit little-endian PCM of every whole frame of the MP3 bytes, decoded by JLayer. */
    private fun decode(mp3: ByteArray): ByteArray {
        val pcm = ByteArrayOutputStream()
        val stream = Bitstream(ByteArrayInputStream(mp3))
        val decoder = Decoder()
        while (true) {
            val header = stream.readFrame() ?: break
            val samples = decoder.decodeFrame(header, stream) as SampleBuffer
            for (k in 0 until samples.bufferLength) {
                pcm.write(samples.buffer[k].toInt() and 0xFF); pcm.write(samples.buffer[k].toInt() shr 8 and 0xFF)
            }
            stream.closeFrame()
        }
        return pcm.toByteArray()
    }

    @Test
    fun decodesTheGivenStreamToPcm() {
        // One second of a 440 Hz tone: MPEG-2 layer III, 16 kHz mono, 30 frames of 144 bytes.
        val file = File(javaClass.getResource("tone.mp3")!!.toURI())
        val mp3 = file.readBytes()
        // The platform's extractor and decoder, as Robolectric stands them in: the given stream's file
        // descriptor holds the file's bytes as one audio/mpeg track, read a frame at a time, and the
        // audio/mpeg decoder turns each frame into its PCM (JLayer, over all bytes fed so far: layer III
        // frames lean on earlier ones).
        val input = FileInputStream(file)
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(input.fd), MediaFormat.createAudioFormat("audio/mpeg", 16000, 1), mp3)
        val fed = ByteArrayOutputStream()
        var sent = 0
        ShadowMediaCodec.addDecoder("audio/mpeg", ShadowMediaCodec.CodecConfig(144, 4096) { input, output ->
            val bytes = ByteArray(input.remaining()).also { input.get(it) }
            fed.write(bytes)
            val pcm = decode(fed.toByteArray())
            output.put(pcm, sent, pcm.size - sent)
            sent = pcm.size
        })

        val chunks = mutableListOf<ByteArray>()
        var ended = false
        val convert = ConvertMP3ToPCM(object : ConvertMP3ToPCM.IDataCallBack {
            override fun onData(bytes: ByteArray, size: Int) {
                chunks += bytes.copyOf(size)
            }

            override fun onDecodeEnd() {
                ended = true
            }
        }, input)
        assertTrue(convert.start())
        convert.run()
        assertTrue("told the decoding ended", ended)

        // Each frame gives 1152 bytes of PCM, handed on as a packet of 640 bytes and one of 512.
        val expected = decode(mp3)
        assertEquals(30 * 1152, expected.size)
        assertEquals(List(30) { listOf(640, 512) }.flatten(), chunks.map { it.size })
        val got = ByteArrayOutputStream()
        chunks.forEach { got.write(it) }
        assertArrayEquals(expected, got.toByteArray())
        // It is the tone: about 880 zero crossings a second.
        val samples = (0 until expected.size / 2).map { (expected[2 * it].toInt() and 0xFF) or (expected[2 * it + 1].toInt() shl 8) }
        val crossings = samples.zipWithNext().count { (a, b) -> (a < 0) != (b < 0) }
        assertTrue("$crossings crossings", crossings in 800..960)
    }
}
