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
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class TtsServer implements Closeable {

    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final int SAMPLE_RATE = 16000;
    private static final int TONE_MS = 200;
    private static final int PAUSE_MS = 150;
    private static final int FADE_SAMPLES = SAMPLE_RATE / 100;
    private static final int FRAME_BYTES = SAMPLE_RATE * 2 / 10;
    private static final double AMPLITUDE = 8000;

    private final ServerSocket server;
    private final String appKey;
    private final String secret;
    private volatile boolean running = true;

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
        if (keystore != null) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keystore)) {
                ks.load(in, password.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            server = ctx.getServerSocketFactory().createServerSocket(port, 50, InetAddress.getByName(host));
        } else {
            server = new ServerSocket(port, 50, InetAddress.getByName(host));
        }
        Thread accept = new Thread(this::acceptLoop, "tts-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        running = false;
        server.close();
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "tts-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (running) {
                    System.out.println("tts accept: " + e);
                }
            }
        }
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
            Map<String, String> headers = new HashMap<>();
            String target = AsrServer.readHead(in, headers).split(" ")[1];
            Map<String, String> query = AsrServer.query(target);
            String key = headers.get("sec-websocket-key");
            if (key == null || !"websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                AsrServer.httpError(out, 400, "not a WebSocket request");
                return;
            }
            String time = query.getOrDefault("time", "");
            if (!appKey.equals(query.get("appkey")) || !AsrServer.sha256(appKey + time + secret).equals(query.get("sign"))) {
                AsrServer.httpError(out, 401, "bad appkey or sign");
                return;
            }
            String accept = Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            String text = readText(in, out);
            if (text != null) {
                byte[] pcm = synthesize(text);
                for (int pos = 0; pos < pcm.length; pos += FRAME_BYTES) {
                    byte[] part = new byte[Math.min(FRAME_BYTES, pcm.length - pos)];
                    System.arraycopy(pcm, pos, part, 0, part.length);
                    frame(out, 2, part);
                }
                System.out.println("tts: \"" + text + "\" -> " + pcm.length + " bytes of PCM");
            }
            frame(out, 8, new byte[] {(byte) (1000 >> 8), (byte) 1000});
            // the client's close answers ours
            readText(in, out);
        } catch (IOException | NoSuchAlgorithmException | RuntimeException e) {
            if (running) {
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
            int b1 = readByte(in);
            long len = b1 & 0x7f;
            if (len == 126) {
                len = (readByte(in) << 8) | readByte(in);
            } else if (len == 127) {
                len = 0;
                for (int i = 0; i < 8; i++) {
                    len = (len << 8) | readByte(in);
                }
            }
            byte[] mask = new byte[4];
            if ((b1 & 0x80) != 0) {
                readFully(in, mask);
            }
            byte[] payload = new byte[(int) len];
            readFully(in, payload);
            for (int i = 0; (b1 & 0x80) != 0 && i < payload.length; i++) {
                payload[i] ^= mask[i & 3];
            }
            int opcode = b0 & 0x0f;
            if (opcode == 8) {
                return null;
            } else if (opcode == 9) {
                frame(out, 10, payload);
            } else if (opcode == 1 || opcode == 0) {
                message.write(payload);
                if ((b0 & 0x80) != 0) {
                    return message.toString(StandardCharsets.UTF_8);
                }
            }
        }
    }

    private static void frame(OutputStream out, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.write(0x80 | opcode);
        if (payload.length < 126) {
            f.write(payload.length);
        } else if (payload.length < 65536) {
            f.write(126);
            f.write(payload.length >> 8);
            f.write(payload.length);
        } else {
            f.write(127);
            for (int i = 7; i >= 0; i--) {
                f.write((int) ((long) payload.length >> (8 * i)));
            }
        }
        f.write(payload);
        out.write(f.toByteArray());
        out.flush();
    }

    private static int readByte(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new EOFException();
        }
        return b;
    }

    private static void readFully(InputStream in, byte[] b) throws IOException {
        int pos = 0;
        while (pos < b.length) {
            int n = in.read(b, pos, b.length - pos);
            if (n < 0) {
                throw new EOFException();
            }
            pos += n;
        }
    }
}
