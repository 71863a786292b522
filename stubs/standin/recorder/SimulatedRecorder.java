// Stand-in for the recorder device, written for this build (a device is not rebuilt: a plain
// simulated recorder that lets the app run). BleManager (the FastBle stand-in) puts one in range
// on first use: it advertises the name "录音笔XD01-" + the last four hex digits of its MAC.
//
// GATT: service ae20 with write ae21 and notify ae22 (commands), service ae00 with write ae01 and
// notify ae02 (firmware upgrade). Every frame either way is 5A seq crc16(lo, hi) len(lo, hi)
// payload, the CRC16-XMODEM taken over the two length bytes and the payload; payload byte 0 is the
// type (0 control, 1 audio, 2 file, 3 ACK), byte 1 the command. Frames longer than one packet
// (MTU - 3 bytes) are split over several writes or notifications. Each good frame the app sends is
// answered with ACK 03 seq, then with its reply:
//   control 00 time          -> ACK, then 0E status (mode: 0 idle, 2 USB; bound 0/1)
//   control 01 storage       -> 02 total KB (u32 LE), used KB (u32 LE)
//   control 03 battery       -> 04 percent (110 while charging)
//   control 05 settings      -> 06 clear, hidden, privacy (0/1 each)
//   control 07/08/09 set     -> 06 as above, after the change
//   control 0A version       -> 0B version text ("1.2.5")
//   control 0C MAC, app key  -> 0D MAC (6 bytes) + app key text (its model's product key)
//   control 10 bind / 11 unbind -> ACK, then 0E status
//   audio 00 start           -> ACK, then 01 PCM frames (16 kHz, 16-bit mono, real time)
//   audio 03 pause/continue  -> 04 01 / 04 00; audio 02 stop -> 04 02 (04 03: cannot record)
//   file 00 list             -> 01 count (u32) + entries; file 20 page (start, count) -> 21 same
//   file 1E total            -> 1F count (u32)
//   file 02 import (offset, name) -> 03 name, 04 data..., 05 status (0 done, 1 no such file,
//                                    2 offset past the end, 3 stopped for another reason)
//   file 07 / 06 stop import -> 0B when one was running; file 0A pause(1)/continue(0)/stop(2)
//   file 08 delete names / 09 delete all -> 22 (done)
// An entry is the name in 20 bytes, its size (u32) and duration in ms (u32).
// Settings (system properties): recorder.audio.dir, the folder holding its recordings (none: no
// recordings); recorder.pcm.file, the raw PCM (or WAV) it hears while recording, looped (none:
// silence). Data written to ae01 is kept as firmware, each packet acknowledged on ae02 with
// "JL!RECV" + its length (u16 LE); on the next disconnection it is installed and the version is
// the one the package's text names ("version 1.3.0"). The packet "JL?INFO" on ae01 is the OTA
// manager's question whether an upgrade is mandatory: answered on ae02 with "JL!INFO" + 1 (it is,
// see setNeedsFirmware) or 0.
package standin.recorder;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.clj.fastble.BleManager;
import com.clj.fastble.peripheral.GattLink;
import com.clj.fastble.peripheral.GattPeripheral;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SimulatedRecorder implements GattPeripheral {

    public static final String SERVICE = "0000ae20-0000-1000-8000-00805f9b34fb";
    public static final String WRITE = "0000ae21-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY = "0000ae22-0000-1000-8000-00805f9b34fb";
    public static final String OTA_SERVICE = "0000ae00-0000-1000-8000-00805f9b34fb";
    public static final String OTA_WRITE = "0000ae01-0000-1000-8000-00805f9b34fb";
    public static final String OTA_NOTIFY = "0000ae02-0000-1000-8000-00805f9b34fb";

    public static final String PROP_AUDIO_DIR = "recorder.audio.dir";
    public static final String PROP_PCM_FILE = "recorder.pcm.file";

    public static final String MAC = "C0:D1:5E:01:3A:7F";
    public static final String NAME_PREFIX = "录音笔XD01-";

    private static final int MAX_MTU = 247;
    private static final int NAME_SLOT = 20;
    private static final long CAPACITY_KB = 32L * 1024 * 1024;
    private static final int PCM_BYTES_PER_SECOND = 16000 * 2;
    private static final int PCM_TICK_MS = 20;
    private static final int IMPORT_FRAMES_PER_TICK = 8;
    private static final int IMPORT_TICK_MS = 5;
    private static final int MP3_BYTES_PER_SECOND = 4000;

    private static SimulatedRecorder instance;

    private final String name;
    private final byte[] macBytes;
    private final long poweredOnAt = System.currentTimeMillis();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "recorder-commands");
        t.setDaemon(true);
        return t;
    });
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final ByteArrayOutputStream firmware = new ByteArrayOutputStream();

    private volatile GattLink link;
    private int sequence;
    private boolean corruptNext;

    private volatile boolean clear;
    private volatile boolean hidden;
    private volatile boolean privacy;
    private volatile boolean bound;
    private volatile boolean usbMode;
    private volatile boolean charging;
    private volatile boolean needsFirmware;
    private volatile String version = "1.2.5";
    private volatile long clockOffsetMs;

    private volatile Stream recording;
    private volatile Stream importing;

    /** Puts the recorder in range of the BleManager (once per process). */
    public static synchronized void placeInRange(BleManager manager) {
        if (instance == null) {
            instance = new SimulatedRecorder(MAC);
        }
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        manager.addDevice(device, instance.scanRecord(), instance);
    }

    /** The recorder in range, or null before BleManager first placed it. */
    public static synchronized SimulatedRecorder get() {
        return instance;
    }

    SimulatedRecorder(String mac) {
        macBytes = new byte[6];
        String[] parts = mac.split(":");
        for (int i = 0; i < 6; i++) {
            macBytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        name = NAME_PREFIX + parts[4] + parts[5];
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public boolean isBound() {
        return bound;
    }

    /** The recorder is plugged into a computer as a USB drive (or taken out again). */
    public void setUsbMode(boolean usb) {
        usbMode = usb;
        worker.execute(this::sendStatus);
    }

    /** The firmware is damaged: only an upgrade helps (the OTA query answers "mandatory"). */
    public void setNeedsFirmware(boolean needsFirmware) {
        this.needsFirmware = needsFirmware;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    /** The user unbinds on the recorder itself; the app is told with control 0F. */
    public void unbindOnDevice() {
        worker.execute(() -> {
            bound = false;
            sendFrame(new byte[]{0, 15});
        });
    }

    /** The next frame the recorder sends carries a wrong CRC (as a noisy link would deliver it). */
    public synchronized void corruptNextFrame() {
        corruptNext = true;
    }

    /** The firmware bytes received on ae01 and not yet installed. */
    public synchronized int pendingFirmwareSize() {
        return firmware.size();
    }

    /** The recordings, oldest first, as the list commands report them. */
    public List<File> recordings() {
        String dir = System.getProperty(PROP_AUDIO_DIR);
        List<File> files = new ArrayList<>();
        File[] all = dir == null ? null : new File(dir).listFiles();
        if (all == null) {
            return files;
        }
        for (File f : all) {
            if (f.isFile() && f.getName().getBytes(StandardCharsets.UTF_8).length <= NAME_SLOT) {
                files.add(f);
            }
        }
        files.sort(Comparator.comparingLong(File::lastModified).thenComparing(File::getName));
        return files;
    }

    /** Complete Local Name (AD type 0x09) and flags, as the recorder advertises them. */
    private byte[] scanRecord() {
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        byte[] record = new byte[3 + 2 + n.length];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = (byte) (n.length + 1);
        record[4] = 0x09;
        System.arraycopy(n, 0, record, 5, n.length);
        return record;
    }

    // ---- GattPeripheral ----

    @Override
    public boolean hasCharacteristic(String serviceUuid, String characteristicUuid, int property) {
        String s = serviceUuid.toLowerCase(Locale.ROOT);
        String c = characteristicUuid.toLowerCase(Locale.ROOT);
        if (property == PROPERTY_NOTIFY) {
            return (s.equals(SERVICE) && c.equals(NOTIFY)) || (s.equals(OTA_SERVICE) && c.equals(OTA_NOTIFY));
        }
        if (property == PROPERTY_WRITE) {
            return (s.equals(SERVICE) && c.equals(WRITE)) || (s.equals(OTA_SERVICE) && c.equals(OTA_WRITE));
        }
        return false;
    }

    @Override
    public int getMaxMtu() {
        return MAX_MTU;
    }

    @Override
    public void onConnected(GattLink link) {
        synchronized (this) {
            received.reset();
        }
        this.link = link;
    }

    @Override
    public void onNotificationEnabled(String serviceUuid, String characteristicUuid) {
    }

    @Override
    public void onWrite(String serviceUuid, String characteristicUuid, byte[] value) {
        String c = characteristicUuid.toLowerCase(Locale.ROOT);
        if (c.equals(OTA_WRITE)) {
            if (Arrays.equals(value, "JL?INFO".getBytes(StandardCharsets.US_ASCII))) {
                GattLink l = link;
                byte[] answer = Arrays.copyOf("JL!INFO".getBytes(StandardCharsets.US_ASCII), 8);
                answer[7] = (byte) (needsFirmware ? 1 : 0);
                if (l != null) {
                    l.notifyValue(OTA_SERVICE, OTA_NOTIFY, answer);
                }
                return;
            }
            synchronized (this) {
                firmware.write(value, 0, value.length);
            }
            GattLink l = link;
            if (l != null) {
                byte[] receipt = Arrays.copyOf("JL!RECV".getBytes(StandardCharsets.US_ASCII), 9);
                receipt[7] = (byte) value.length;
                receipt[8] = (byte) (value.length >> 8);
                l.notifyValue(OTA_SERVICE, OTA_NOTIFY, receipt);
            }
            return;
        }
        if (!c.equals(WRITE)) {
            return;
        }
        List<byte[]> frames = new ArrayList<>();
        synchronized (this) {
            received.write(value, 0, value.length);
            byte[] buf = received.toByteArray();
            int pos = 0;
            while (true) {
                while (pos < buf.length && buf[pos] != 0x5A) {
                    pos++;
                }
                if (buf.length - pos < 6) {
                    break;
                }
                int len = (buf[pos + 4] & 0xff) | (buf[pos + 5] & 0xff) << 8;
                if (buf.length - pos < 6 + len) {
                    break;
                }
                frames.add(Arrays.copyOfRange(buf, pos, pos + 6 + len));
                pos += 6 + len;
            }
            received.reset();
            received.write(buf, pos, buf.length - pos);
        }
        for (byte[] frame : frames) {
            worker.execute(() -> handle(frame));
        }
    }

    @Override
    public void onDisconnected() {
        link = null;
        stop(recording);
        stop(importing);
        recording = null;
        importing = null;
        installFirmware();
    }

    // ---- frames ----

    private void handle(byte[] frame) {
        int len = (frame[4] & 0xff) | (frame[5] & 0xff) << 8;
        byte[] payload = Arrays.copyOfRange(frame, 6, 6 + len);
        int crc = (frame[2] & 0xff) | (frame[3] & 0xff) << 8;
        if (crc != crc16(frame, 4, len + 2) || len < 1) {
            return;
        }
        int type = payload[0];
        if (type == 3) {
            return;
        }
        sendFrame(new byte[]{3, frame[1]});
        if (len < 2) {
            return;
        }
        int cmd = payload[1] & 0xff;
        switch (type) {
            case 0:
                control(cmd, payload);
                break;
            case 1:
                audio(cmd, payload);
                break;
            case 2:
                file(cmd, payload);
                break;
            default:
                break;
        }
    }

    private void control(int cmd, byte[] p) {
        switch (cmd) {
            case 0:
                if (p.length >= 9) {
                    java.util.Calendar c = java.util.Calendar.getInstance();
                    c.set((p[2] & 0xff) | (p[3] & 0xff) << 8, p[4] - 1, p[5], p[6], p[7], p[8]);
                    clockOffsetMs = c.getTimeInMillis() - System.currentTimeMillis();
                }
                sendStatus();
                break;
            case 1: {
                long used = 0;
                for (File f : recordings()) {
                    used += (f.length() + 1023) / 1024;
                }
                byte[] r = new byte[10];
                r[1] = 2;
                putInt(r, 2, (int) CAPACITY_KB);
                putInt(r, 6, (int) used);
                sendFrame(r);
                break;
            }
            case 3:
                sendFrame(new byte[]{0, 4, (byte) battery()});
                break;
            case 5:
                sendSettings();
                break;
            case 7:
            case 8:
            case 9: {
                boolean on = p.length > 2 && p[2] != 0;
                if (cmd == 7) {
                    clear = on;
                } else if (cmd == 8) {
                    hidden = on;
                } else {
                    privacy = on;
                }
                sendSettings();
                break;
            }
            case 10: {
                byte[] v = version.getBytes(StandardCharsets.US_ASCII);
                byte[] r = new byte[2 + v.length];
                r[1] = 11;
                System.arraycopy(v, 0, r, 2, v.length);
                sendFrame(r);
                break;
            }
            case 12: {
                byte[] key = appKey().getBytes(StandardCharsets.US_ASCII);
                byte[] r = new byte[8 + key.length];
                r[1] = 13;
                System.arraycopy(macBytes, 0, r, 2, 6);
                System.arraycopy(key, 0, r, 8, key.length);
                sendFrame(r);
                break;
            }
            case 16:
                bound = true;
                sendStatus();
                break;
            case 17:
                bound = false;
                sendStatus();
                break;
            default:
                break;
        }
    }

    private void audio(int cmd, byte[] p) {
        switch (cmd) {
            case 0:
                if (usbMode) {
                    sendFrame(new byte[]{1, 4, 3});
                    return;
                }
                stop(recording);
                recording = startPcm();
                break;
            case 3: {
                boolean pause = p.length > 2 && p[2] == 1;
                Stream s = recording;
                if (s != null) {
                    s.paused = pause;
                }
                sendFrame(new byte[]{1, 4, (byte) (pause ? 1 : 0)});
                break;
            }
            case 2:
                stop(recording);
                recording = null;
                sendFrame(new byte[]{1, 4, 2});
                break;
            default:
                break;
        }
    }

    private void file(int cmd, byte[] p) {
        switch (cmd) {
            case 0:
                sendList(1, 0, Integer.MAX_VALUE);
                break;
            case 30: {
                byte[] r = new byte[6];
                r[0] = 2;
                r[1] = 31;
                putInt(r, 2, recordings().size());
                sendFrame(r);
                break;
            }
            case 32:
                if (p.length >= 10) {
                    sendList(33, getInt(p, 2), getInt(p, 6));
                }
                break;
            case 2:
                if (p.length >= 6) {
                    long offset = getInt(p, 2) & 0xffffffffL;
                    startImport(offset, nameIn(p, 6));
                }
                break;
            case 6:
            case 7:
                stopImport();
                break;
            case 10: {
                int action = p.length > 2 ? p[2] : 0;
                Stream s = importing;
                if (action == 2) {
                    stopImport();
                } else if (s != null) {
                    s.paused = action == 1;
                }
                break;
            }
            case 8: {
                int count = p.length >= 6 ? getInt(p, 2) : 0;
                for (int i = 0; i < count && 6 + i * NAME_SLOT < p.length; i++) {
                    String n = nameIn(p, 6 + i * NAME_SLOT);
                    for (File f : recordings()) {
                        if (f.getName().equals(n)) {
                            f.delete();
                        }
                    }
                }
                sendFrame(new byte[]{2, 34});
                break;
            }
            case 9:
                for (File f : recordings()) {
                    f.delete();
                }
                sendFrame(new byte[]{2, 34});
                break;
            default:
                break;
        }
    }

    private void sendStatus() {
        sendFrame(new byte[]{0, 14, (byte) (usbMode ? 2 : 0), (byte) (bound ? 1 : 0)});
    }

    private void sendSettings() {
        sendFrame(new byte[]{0, 6, (byte) (clear ? 1 : 0), (byte) (hidden ? 1 : 0), (byte) (privacy ? 1 : 0)});
    }

    private void sendList(int replyCmd, int start, int count) {
        List<File> files = recordings();
        int from = Math.max(0, Math.min(start, files.size()));
        int to = (int) Math.min(files.size(), (long) from + Math.max(0, count));
        byte[] r = new byte[6 + (to - from) * (NAME_SLOT + 8)];
        r[0] = 2;
        r[1] = (byte) replyCmd;
        putInt(r, 2, to - from);
        for (int i = from; i < to; i++) {
            File f = files.get(i);
            int at = 6 + (i - from) * (NAME_SLOT + 8);
            byte[] n = f.getName().getBytes(StandardCharsets.UTF_8);
            System.arraycopy(n, 0, r, at, n.length);
            putInt(r, at + NAME_SLOT, (int) f.length());
            putInt(r, at + NAME_SLOT + 4, (int) durationMs(f));
        }
        sendFrame(r);
    }

    /** Sends one frame, split into notifications of MTU - 3 bytes; false when not connected. */
    private synchronized boolean sendFrame(byte[] payload) {
        GattLink l = link;
        if (l == null) {
            return false;
        }
        byte[] frame = new byte[payload.length + 6];
        frame[0] = 0x5A;
        frame[1] = (byte) (sequence++ & 0xff);
        frame[4] = (byte) (payload.length & 0xff);
        frame[5] = (byte) (payload.length >> 8 & 0xff);
        System.arraycopy(payload, 0, frame, 6, payload.length);
        int crc = crc16(frame, 4, payload.length + 2);
        if (corruptNext) {
            corruptNext = false;
            crc ^= 0x5555;
        }
        frame[2] = (byte) (crc & 0xff);
        frame[3] = (byte) (crc >> 8 & 0xff);
        int packet = l.getMtu() - 3;
        for (int from = 0; from < frame.length; from += packet) {
            if (!l.notifyValue(SERVICE, NOTIFY, Arrays.copyOfRange(frame, from, Math.min(frame.length, from + packet)))) {
                return false;
            }
        }
        return true;
    }

    /** Payload room of one data frame that fits one notification. */
    private int dataRoom() {
        GattLink l = link;
        int mtu = l == null ? 23 : l.getMtu();
        return Math.max(1, mtu - 3 - 6 - 2);
    }

    // ---- streams ----

    private static final class Stream {
        volatile boolean stopped;
        volatile boolean paused;
        Thread thread;
    }

    private static void stop(Stream s) {
        if (s != null) {
            s.stopped = true;
            if (s.thread != null) {
                s.thread.interrupt();
            }
        }
    }

    private Stream startPcm() {
        Stream s = new Stream();
        s.thread = new Thread(() -> streamPcm(s), "recorder-pcm");
        s.thread.setDaemon(true);
        s.thread.start();
        return s;
    }

    /** Sends what the microphone hears, 20 ms at a time, in real time. */
    private void streamPcm(Stream s) {
        byte[] source = pcmSource();
        int pos = 0;
        int tick = PCM_BYTES_PER_SECOND * PCM_TICK_MS / 1000;
        long next = System.nanoTime();
        while (!s.stopped) {
            next += PCM_TICK_MS * 1_000_000L;
            if (!s.paused) {
                byte[] chunk = new byte[tick];
                if (source.length > 0) {
                    for (int i = 0; i < tick; i++) {
                        chunk[i] = source[pos];
                        pos = (pos + 1) % source.length;
                    }
                }
                int room = dataRoom() & ~1;
                for (int from = 0; from < chunk.length && !s.stopped; from += room) {
                    int n = Math.min(room, chunk.length - from);
                    byte[] f = new byte[2 + n];
                    f[0] = 1;
                    f[1] = 1;
                    System.arraycopy(chunk, from, f, 2, n);
                    sendFrame(f);
                }
            }
            long wait = (next - System.nanoTime()) / 1_000_000L;
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** The PCM file of recorder.pcm.file (a WAV's header skipped); empty for silence. */
    private static byte[] pcmSource() {
        String path = System.getProperty(PROP_PCM_FILE);
        if (path == null) {
            return new byte[0];
        }
        try {
            byte[] data = Files.readAllBytes(new File(path).toPath());
            if (data.length > 44 && data[0] == 'R' && data[1] == 'I' && data[2] == 'F' && data[3] == 'F') {
                int at = 12;
                while (at + 8 <= data.length) {
                    int size = getInt(data, at + 4);
                    if (data[at] == 'd' && data[at + 1] == 'a' && data[at + 2] == 't' && data[at + 3] == 'a') {
                        return Arrays.copyOfRange(data, at + 8, Math.min(data.length, at + 8 + size));
                    }
                    at += 8 + size;
                }
            }
            return Arrays.copyOf(data, data.length & ~1);
        } catch (IOException e) {
            return new byte[0];
        }
    }

    private void startImport(long offset, String fileName) {
        Stream previous = importing;
        if (takeImport(previous)) {
            stop(previous);
        }
        File file = null;
        for (File f : recordings()) {
            if (f.getName().equals(fileName)) {
                file = f;
            }
        }
        if (file == null) {
            sendFrame(new byte[]{2, 5, 1});
            return;
        }
        if (offset > file.length()) {
            sendFrame(new byte[]{2, 5, 2});
            return;
        }
        byte[] started = new byte[2 + NAME_SLOT];
        started[0] = 2;
        started[1] = 3;
        byte[] n = fileName.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(n, 0, started, 2, n.length);
        sendFrame(started);
        Stream s = new Stream();
        File source = file;
        s.thread = new Thread(() -> streamFile(s, source, offset), "recorder-import");
        s.thread.setDaemon(true);
        importing = s;
        s.thread.start();
    }

    private void streamFile(Stream s, File file, long offset) {
        int status = 0;
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(offset);
            int frames = 0;
            while (!s.stopped) {
                if (s.paused) {
                    Thread.sleep(IMPORT_TICK_MS);
                    continue;
                }
                byte[] data = new byte[dataRoom()];
                int n = in.read(data);
                if (n < 0) {
                    break;
                }
                byte[] f = new byte[2 + n];
                f[0] = 2;
                f[1] = 4;
                System.arraycopy(data, 0, f, 2, n);
                if (!sendFrame(f)) {
                    return;
                }
                if (++frames % IMPORT_FRAMES_PER_TICK == 0) {
                    Thread.sleep(IMPORT_TICK_MS);
                }
            }
        } catch (IOException e) {
            status = 3;
        } catch (InterruptedException e) {
            return;
        }
        if (takeImport(s)) {
            sendFrame(new byte[]{2, 5, (byte) status});
        }
    }

    /** Stops a running import and reports it with file 0B. */
    private void stopImport() {
        Stream s = importing;
        if (s == null || !takeImport(s)) {
            return;
        }
        stop(s);
        try {
            s.thread.join(1000);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
        sendFrame(new byte[]{2, 11});
    }

    /** Ends the import s once: true for the one caller that ended it. */
    private synchronized boolean takeImport(Stream s) {
        if (importing != s || s == null) {
            return false;
        }
        importing = null;
        return true;
    }

    private synchronized void installFirmware() {
        if (firmware.size() == 0) {
            return;
        }
        Matcher named = Pattern.compile("version (\\d+(\\.\\d+)+)").matcher(firmware.toString(StandardCharsets.US_ASCII));
        firmware.reset();
        needsFirmware = false;
        if (named.find()) {
            version = named.group(1);
        }
    }

    // ---- device facts ----

    /** Full at power-on, one percent less for each ten minutes on, 110 while charging. */
    private int battery() {
        if (charging) {
            return 110;
        }
        long minutes = (System.currentTimeMillis() - poweredOnAt) / 60_000L;
        return (int) Math.max(5, 100 - minutes / 10);
    }

    /**
     * The product key of its model, the one the app sends with the firmware check (deviceVersion)
     * and that the stand-in server knows (stubs/server/data/devices.json, update/chip).
     */
    private String appKey() {
        return "YOUR_XD01_APP_KEY";
    }

    /** MPEG audio frames summed; recordings that are not MPEG count 4000 bytes a second. */
    static long durationMs(File f) {
        try (InputStream in = Files.newInputStream(f.toPath())) {
            byte[] d = in.readAllBytes();
            int pos = 0;
            if (d.length > 10 && d[0] == 'I' && d[1] == 'D' && d[2] == '3') {
                pos = 10 + ((d[6] & 0x7f) << 21 | (d[7] & 0x7f) << 14 | (d[8] & 0x7f) << 7 | (d[9] & 0x7f));
            }
            double seconds = 0;
            int frames = 0;
            while (pos + 4 <= d.length) {
                int h = (d[pos] & 0xff) << 24 | (d[pos + 1] & 0xff) << 16 | (d[pos + 2] & 0xff) << 8 | (d[pos + 3] & 0xff);
                if ((h & 0xffe00000) != 0xffe00000) {
                    break;
                }
                int ver = h >> 19 & 3;
                int layer = h >> 17 & 3;
                int bitrateIndex = h >> 12 & 15;
                int rateIndex = h >> 10 & 3;
                int padding = h >> 9 & 1;
                if (ver == 1 || layer != 1 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
                    break;
                }
                int[] v1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
                int[] v2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
                int[] rates = {44100, 48000, 32000};
                int rate = rates[rateIndex] >> (ver == 3 ? 0 : ver == 2 ? 1 : 2);
                int bitrate = (ver == 3 ? v1 : v2)[bitrateIndex] * 1000;
                int samples = ver == 3 ? 1152 : 576;
                int length = samples / 8 * bitrate / rate + padding;
                seconds += (double) samples / rate;
                frames++;
                pos += length;
            }
            if (frames > 0) {
                return Math.round(seconds * 1000);
            }
        } catch (IOException e) {
            return 0;
        }
        return f.length() * 1000 / MP3_BYTES_PER_SECOND;
    }

    // ---- bytes ----

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
        b[at + 2] = (byte) (v >> 16);
        b[at + 3] = (byte) (v >> 24);
    }

    private static int getInt(byte[] b, int at) {
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8 | (b[at + 2] & 0xff) << 16 | (b[at + 3] & 0xff) << 24;
    }

    private static String nameIn(byte[] b, int at) {
        int end = at;
        while (end < Math.min(b.length, at + NAME_SLOT) && b[end] != 0) {
            end++;
        }
        return new String(b, at, end - at, StandardCharsets.UTF_8);
    }

    /** CRC16-XMODEM (polynomial 0x1021, initial 0). */
    static int crc16(byte[] b, int from, int length) {
        int crc = 0;
        for (int i = from; i < from + length; i++) {
            crc ^= (b[i] & 0xff) << 8;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xffff;
    }
}
