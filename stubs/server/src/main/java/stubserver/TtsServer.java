/*
 * STAND-IN of the speech synthesis (TTS) service the Dialogue screen speaks its translations with
 * (com.altemex.tts.TTSPlay, host the setting tts.host, default ws://127.0.0.1:8091/v1/tts?).
 * It synthesises no speech: it answers a text with a tone per character, computed from the text:
 * each letter or ideograph sounds for 200 ms at a pitch from its code point (two octaves up from
 * 220 Hz), each space or punctuation mark is 150 ms of silence.
 *
 * Protocol: a WebSocket at /v1/tts?appkey=..&time=..&sign=.., sign being the SHA-256 hex of
 * appkey + time + secret (as for the live ASR service); the client sends the text as one text
 * message; the answer is binary messages of 16 kHz 16-bit mono PCM (100 ms each), then the server
 * closes (1000). An empty text closes at once.
 *
 * Start (JDK only), from the project root:
 *     mvn -B -q -f stubs/server/pom.xml compile exec:java -Dexec.mainClass=stubserver.TtsServer
 * Settings (-D): tts.port (8091), tts.host (127.0.0.1), tts.tls (false; true serves wss with
 * tts.keystore, default target/stub-tls.p12, password tts.keystorePassword "changeit"),
 * tts.appKey / tts.secret (YOUR_APP_KEY / YOUR_APP_SECRET, as Config.appKey / appSecure).
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.NoSuchAlgorithmException;

public final class TtsServer implements Closeable {

    private static final int SAMPLE_RATE = 16000;
    private static final int TONE_MS = 200;
    private static final int PAUSE_MS = 150;
    private static final int FADE_SAMPLES = SAMPLE_RATE / 100;
    private static final int FRAME_BYTES = SAMPLE_RATE * 2 / 10;
    private static final double AMPLITUDE = 8000;

    private final ServerSocket server;
    private final String appKey;
    private final String secret;

    public static void main(String[] args) throws Exception {
        TtsServer s = start();
        System.out.println("TTS stand-in on " + (Boolean.parseBoolean(AsrServer.prop("tts.tls", "false")) ? "wss" : "ws")
                + "://" + AsrServer.prop("tts.host", "127.0.0.1") + ":" + s.getPort() + "/v1/tts");
    }

    /** Starts a server from the tts.* settings. */
    public static TtsServer start() throws Exception {
        boolean tls = Boolean.parseBoolean(AsrServer.prop("tts.tls", "false"));
        return new TtsServer(AsrServer.prop("tts.host", "127.0.0.1"), Integer.getInteger("tts.port", 8091),
                tls ? Paths.get(AsrServer.prop("tts.keystore", "target/stub-tls.p12")) : null,
                AsrServer.prop("tts.keystorePassword", "changeit"), AsrServer.prop("tts.appKey", "YOUR_APP_KEY"),
                AsrServer.prop("tts.secret", "YOUR_APP_SECRET"));
    }

    /** A server on host:port (port 0: any free port), TLS with the keystore when given. */
    public TtsServer(String host, int port, Path keystore, String password, String appKey, String secret)
            throws Exception {
        this.appKey = appKey;
        this.secret = secret;
        server = AsrServer.listen(host, port, keystore, password);
        AsrServer.acceptInBackground(server, "tts", this::serve);
    }

    public int getPort() {
        return server.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    /** The PCM of a text: a tone per character, silence for spaces and punctuation. */
    static byte[] synthesize(String text) {
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        text.codePoints().forEach(cp -> {
            if (Character.isLetterOrDigit(cp)) {
                double hz = 220 * Math.pow(2, (cp % 24) / 12.0);
                int n = SAMPLE_RATE * TONE_MS / 1000;
                for (int i = 0; i < n; i++) {
                    double fade = Math.min(1, Math.min(i, n - 1 - i) / (double) FADE_SAMPLES);
                    int v = (int) Math.round(Math.sin(2 * Math.PI * hz * i / SAMPLE_RATE) * AMPLITUDE * fade);
                    pcm.write(v);
                    pcm.write(v >> 8);
                }
            } else {
                pcm.writeBytes(new byte[SAMPLE_RATE * PAUSE_MS / 1000 * 2]);
            }
        });
        return pcm.toByteArray();
    }

    // ---- one connection ----

    private void serve(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(30_000);
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            if (AsrServer.upgrade(in, out, appKey, secret) == null) {
                return;
            }
            String text = readText(in, out);
            if (text != null) {
                byte[] pcm = synthesize(text);
                for (int pos = 0; pos < pcm.length; pos += FRAME_BYTES) {
                    byte[] part = new byte[Math.min(FRAME_BYTES, pcm.length - pos)];
                    System.arraycopy(pcm, pos, part, 0, part.length);
                    AsrServer.frame(out, 2, part);
                }
                System.out.println("tts: \"" + text + "\" -> " + pcm.length + " bytes of PCM");
            }
            AsrServer.frame(out, 8, new byte[] {(byte) (1000 >> 8), (byte) 1000});
            // the client's close answers ours
            readText(in, out);
        } catch (IOException | NoSuchAlgorithmException | RuntimeException e) {
            if (!server.isClosed()) {
                System.out.println("tts session: " + e);
            }
        }
    }

    /** The next text message (fragments joined), answering pings; null once the client closes. */
    private static String readText(InputStream in, OutputStream out) throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        while (true) {
            int b0 = in.read();
            if (b0 < 0) {
                return null;
            }
            byte[] payload = AsrServer.payload(in, AsrServer.readByte(in));
            int opcode = b0 & 0x0f;
            if (opcode == 8) {
                return null;
            } else if (opcode == 9) {
                AsrServer.frame(out, 10, payload);
            } else if (opcode == 1 || opcode == 0) {
                message.write(payload);
                if ((b0 & 0x80) != 0) {
                    return message.toString(StandardCharsets.UTF_8);
                }
            }
        }
    }
}
