/*
 * Drives one recorder device over BLE through FastBle and streams its live audio to a
 * speech-recognition WebSocket. Each connect takes a new connectGeneration, so callbacks of older
 * attempts are ignored. On success the MTU is requested and MtuSuccessTask takes over, and once
 * the bean reaches BLE_NOTIFY, notifyConnectStatus queues the first queries. Outgoing frames pass
 * through sendQueue and pump on the main-thread handler, with at most one frame waiting for its
 * ACK. Incoming notifications are reassembled in rxBuffer, checked by CRC and dispatched by type.
 * While recording, PCM frames are appended to the audio file and fed to an AsrSession, whose
 * results fill sentences, translations and dialogueList under the sentences lock until
 * finishRecord writes the transcript.
 */
package com.lorririx.app.data.ble;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.altemex.auth.Config;
import com.altemex.server.bean.response.UserResult;
import com.altemex.server.utils.EncryptSha256Util;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.lorririx.app.base.MyApp;
import com.lorririx.app.bean.BleSendData;
import com.lorririx.app.bean.DeviceBean;
import com.lorririx.app.bean.Dialogue;
import com.lorririx.app.bean.FileBean;
import com.lorririx.app.bean.TransBean;
import com.lorririx.app.config.Cmd;
import com.lorririx.app.config.CmdNameAndData;
import com.lorririx.app.config.Constants;
import com.lorririx.app.config.Notifys;
import com.lorririx.app.data.input.manager.ImportAudioManager;
import com.lorririx.app.data.net.XiaoNiuTranslate;
import com.lorririx.app.utils.ByteArrayPool;
import com.lorririx.app.utils.CRC16Util;
import com.lorririx.app.utils.ConvertCMDNames;
import com.lorririx.app.utils.FileUtils;
import com.lorririx.app.utils.GsonInstance;
import com.lorririx.app.utils.TimeUtil;
import com.lorririx.app.utils.ota.MyBluetoothOTAManager;
import com.lorririx.lib.utils.AppUtil;
import com.lorririx.lib.utils.LogUtil;
import com.lorririx.lib.utils.NotifyUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * The recorder device over BLE (FastBle): connection states 0-3, the frames of Cmd (5A seq crc16
 * len payload, answered with ACK 03 seq) sent one at a time and resent while their ACK is missing,
 * the replies read back from the notify characteristic, import of the device's recordings, live
 * recording with its PCM written to the recording's file and streamed to the live ASR service, and
 * the OTA channel.
 */
public class BleDataSourceImpl implements BleDataSource {

    private static final String TAG = "UNI_Bluetooth";

    /** The OTA service of the device and its notify characteristic (writes go to ae01). */
    private static final String UUID_OTA_SERVICE = "0000ae00-0000-1000-8000-00805f9b34fb";
    private static final String UUID_OTA_NOTIFY = "0000ae02-0000-1000-8000-00805f9b34fb";

    /**
     * Asked for once the link is up. When the request fails, DEFAULT_MTU, the BLE minimum of 23,
     * is handed on instead.
     */
    private static final int REQUEST_MTU = 512;
    private static final int DEFAULT_MTU = 23;
    /**
     * How long the head frame waits for its ACK before onReplyTimeout resends it; each resend
     * waits this long again.
     */
    private static final long REPLY_TIMEOUT_MS = 1500L;
    /**
     * Limit on writes of one frame, first try included. write counts every try and onReplyTimeout
     * resends only while the count is below 3, so the writes go out at 1, 2 and 3; after the third
     * timeout the frame is dropped.
     */
    private static final int MAX_SEND_COUNT = 3;
    /**
     * How long requestAudioList blocks for the list reply before returning with no files.
     */
    private static final long LIST_TIMEOUT_MS = 8000L;
    /**
     * Notify failures tolerated in a row. The check is count > 5, so the sixth consecutive failure
     * gives up: the command channel disconnects and the OTA channel reports failure.
     */
    private static final int MAX_NOTIFY_ERROR = 5;
    /**
     * Bytes a file name takes in a list entry; nameIn stops earlier at a zero byte.
     */
    private static final int NAME_SLOT = 20;
    /**
     * One list entry is the name slot followed by size and duration, each a 4-byte little-endian
     * value read by getInt.
     */
    private static final int LIST_ENTRY = NAME_SLOT + 8;
    /** 16 kHz, 16-bit mono PCM: 32 bytes a millisecond. */
    private static final int PCM_BYTES_PER_MS = 32;
    /**
     * Silence from the ASR service longer than this makes the session's watchdog report
     * WEB_TRANS_TIMEOUT, once per session.
     */
    private static final long ASR_REPLY_TIMEOUT_MS = 10_000L;
    /**
     * How long finish waits for the service to close after the end message before it cancels the
     * socket.
     */
    private static final long ASR_FINISH_WAIT_MS = 3000L;
    /** Close code of the live ASR service when it got no audio for too long. */
    private static final int ASR_CLOSE_IDLE = 4001;

    /**
     * Double-checked singleton: volatile makes the fully built instance visible to threads that
     * skip the lock.
     */
    private static volatile BleDataSourceImpl instance;

    public static BleDataSourceImpl getInstance() {
        if (instance == null) {
            synchronized (BleDataSourceImpl.class) {
                if (instance == null) {
                    instance = new BleDataSourceImpl();
                }
            }
        }
        return instance;
    }

    /** The device connected or being connected; null when none. */
    public volatile DeviceBean sDeviceBean;
    /** The OTA manager of the connected device (getOtaManager() makes one when there is none). */
    public volatile MyBluetoothOTAManager ota;
    /** The device is in its firmware-upload (mandatory upgrade) state. */
    public volatile boolean deviceUploadStatus;
    /**
     * Returned by needMandatoryUpdate.
     */
    public volatile boolean mandatoryUpdate;
    /** Notifications of the command characteristic are on. */
    public volatile boolean notifyStatus;
    /**
     * Consecutive failures to enable command notifications; reset on success and by every
     * startConnect.
     */
    public volatile int notifyErrorCount;
    /** The last disconnection was asked for by the user (no auto-reconnect). */
    public volatile boolean isUserDisconnect;

    /**
     * Main-looper handler: pump, the reply timeout, the ASR watchdog and the handling of ASR
     * results all run on it, so these timed steps never overlap each other.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A read timeout of 0 turns OkHttp's read timeout off, so the ASR socket is not dropped during
     * long silences; AsrSession's own watchdog reports those instead.
     */
    private final OkHttpClient asrClient = new OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build();

    private volatile UserResult currentUser;
    /**
     * Raised by each startConnect and by a disconnect that finds no live link. A GattCallback
     * whose generation no longer matches is stale and ignored.
     */
    private volatile int connectGeneration;
    private volatile boolean otaNotify;
    private volatile int otaNotifyErrorCount;
    /**
     * A value of 1 makes isBusy true.
     */
    private volatile int upgradeStatus;
    /**
     * When true, a ready device does not restore imports; send clears it whenever an import
     * command is queued.
     */
    private volatile boolean userStopFileInput;
    /**
     * Set while an import runs; startRecord refuses to start while it is set.
     */
    private volatile boolean inputAudio;
    /**
     * Signed count from the last file-total reply.
     */
    private volatile int fileTotal;
    /**
     * Whether FIRST_DEVICE_CONNECT was already sent during the life of this singleton.
     */
    private boolean everReady;

    // ---- sending ----
    private final LinkedList<BleSendData> sendQueue = new LinkedList<>();
    /**
     * The frame written and still awaiting its ACK. While it is non-null, pump sends nothing.
     * Guarded by sendQueue.
     */
    private BleSendData waiting;
    /**
     * True while a delayed send is posted, so pump does not schedule a second one.
     */
    private boolean sendScheduled;
    /**
     * Kept as one instance so that removeCallbacks can cancel the pending timeout.
     */
    private final Runnable replyTimeout = this::onReplyTimeout;

    // ---- receiving ----
    private final ByteArrayOutputStream rxBuffer = new ByteArrayOutputStream();

    // ---- device list ----
    private final Object listLock = new Object();
    /**
     * The list request now waiting. onAudioList fills and releases it, and failPendingList
     * releases it empty on disconnect.
     */
    private volatile PendingList pendingList;

    // ---- recording ----
    private volatile FileBean recordFile;
    /**
     * Append stream to the recording's audio file: opened by startRecord, closed by finishRecord,
     * and guarded by sentences.
     */
    private FileOutputStream recordStream;
    /**
     * Length of the audio file: its size on disk when recording started plus the PCM appended
     * since. Durations are this divided by 32, e.g. 64000 bytes give 2000 ms.
     */
    private long recordBytes;
    /**
     * Last non-empty language given; asrCode maps it to the service's code each time a session
     * opens.
     */
    private volatile String asrLanguage = "cn";
    /**
     * Recognised text by sentence index, with empty strings for gaps. This list is also the lock
     * for all recording and dialogue state.
     */
    private final List<String> sentences = new ArrayList<>();
    /**
     * Kept the same length as sentences: the translation of the sentence at that index, or empty.
     */
    private final List<String> translations = new ArrayList<>();
    /**
     * Maps a sentence index to its row in dialogueList, with -1 while that sentence has no row
     * yet.
     */
    private final List<Integer> dialogueRows = new ArrayList<>();
    /**
     * The live session, or null. A session clears this field only while it still holds that
     * session, so a newer session is never dropped.
     */
    private volatile AsrSession asrSession;
    private volatile AsrTranslateTextCallBack translateCallBack;
    private volatile DialogueAsrTextCallBack dialogueCallBack;
    /**
     * Conversation rows: loadDialogue replaces the list and onAsrResult appends to it. The same
     * list object is handed to the caller of loadDialogue.
     */
    private List<Dialogue> dialogueList = new ArrayList<>();
    /** The conversation dialogueList belongs to (loaded or being recorded). */
    private FileBean dialogueFile;
    /** The ended recording whose transcript is not yet written (guarded by sentences). */
    private FileBean finishingFile;

    /**
     * Private, so getInstance makes the only instance.
     */
    private BleDataSourceImpl() {
    }

    // ================= connection =================

    @Override
    public void connect(BleDevice bleDevice) {
        if (bleDevice == null) {
            return;
        }
        DeviceBean bean = sDeviceBean;
        // The current bean is reused when its MAC matches, so state already read from that device
        // carries over; any other device gets a fresh bean.
        if (bean == null || bean.getBle() == null || !TextUtils.equals(bean.getBle().getMac(), bleDevice.getMac())) {
            bean = new DeviceBean();
        }
        bean.setBle(bleDevice);
        connect(bean);
    }

    @Override
    public void connect(DeviceBean bleDevice) {
        if (bleDevice == null || bleDevice.getBle() == null) {
            return;
        }
        // Set before startConnect, so the new GattCallback's current() check matches this bean.
        sDeviceBean = bleDevice;
        startConnect(bleDevice, bleDevice.getBle().getMac());
    }

    @Override
    public void connect(String dev) {
        if (TextUtils.isEmpty(dev)) {
            return;
        }
        DeviceBean bean = sDeviceBean;
        // Same reuse rule as for a BleDevice. A fresh bean has no BleDevice, so startConnect then
        // connects by the MAC string.
        if (bean == null || bean.getBle() == null || !TextUtils.equals(bean.getBle().getMac(), dev)) {
            bean = new DeviceBean();
        }
        sDeviceBean = bean;
        startConnect(bean, dev);
    }

    private void startConnect(DeviceBean bean, String mac) {
        LogUtil.d(TAG, "connect " + mac);
        // Taking a new generation makes every earlier GattCallback stale, so late callbacks of an
        // abandoned attempt cannot change the bean's state.
        int generation = ++connectGeneration;
        isUserDisconnect = false;
        // Notify state starts over for the new link; startNotify and startOtaNotify set it again.
        notifyStatus = false;
        notifyErrorCount = 0;
        otaNotify = false;
        GattCallback callback = new GattCallback(bean, generation);
        // A bean that carries a BleDevice connects through it; otherwise FastBle connects by
        // address.
        if (bean.getBle() != null) {
            BleManager.getInstance().connect(bean.getBle(), callback);
        } else {
            BleManager.getInstance().connect(mac, callback);
        }
    }

    /** The course of one connection to bean; stale once a newer connect started. */
    private final class GattCallback extends BleGattCallback {
        private final DeviceBean bean;
        private final int generation;

        GattCallback(DeviceBean bean, int generation) {
            this.bean = bean;
            this.generation = generation;
        }

        /**
         * Both must match. A connect to another device replaces sDeviceBean, and a reconnect to
         * the same bean takes a new generation.
         */
        private boolean current() {
            return generation == connectGeneration && sDeviceBean == bean;
        }

        @Override
        public void onStartConnect() {
            if (!current()) {
                return;
            }
            bean.setConnectStatus(BLE_CONNECTING);
            notifyConnectStatus();
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            LogUtil.d(TAG, "onConnectFail " + exception);
            if (!current()) {
                return;
            }
            // A failed attempt is torn down like a lost link, with status 0.
            lostConnection(bean, 0);
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            LogUtil.d(TAG, "onConnectSuccess " + bleDevice);
            // A stale attempt that still succeeded is disconnected at once, so it does not hold a
            // second link. Its onDisConnected only closes the GATT.
            if (!current()) {
                BleManager.getInstance().disconnect(bleDevice);
                return;
            }
            bean.setBle(bleDevice);
            bean.setGatt(gatt);
            bean.setConnectStatus(BLE_CONNECTED);
            // An OTA manager exists from the first successful link on, until releaseOta drops it.
            if (ota == null) {
                ota = new MyBluetoothOTAManager(MyApp.getInstance());
            }
            notifyConnectStatus();
            // Both outcomes hand the bean and an MTU to MtuSuccessTask on the main thread: the
            // granted value on success, or 23 on failure.
            BleManager.getInstance().setMtu(bleDevice, REQUEST_MTU, new BleMtuChangedCallback() {
                @Override
                public void onSetMTUFailure(BleException exception) {
                    LogUtil.d(TAG, "onSetMTUFailure " + exception);
                    if (current()) {
                        launch(Dispatchers.getMain(), (scope, continuation) ->
                                new MtuSuccessTask(bean, DEFAULT_MTU, BleDataSourceImpl.this).run(continuation));
                    }
                }

                @Override
                public void onMtuChanged(int mtu) {
                    if (current()) {
                        launch(Dispatchers.getMain(), (scope, continuation) ->
                                new MtuSuccessTask(bean, mtu, BleDataSourceImpl.this).run(continuation));
                    }
                }
            });
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            LogUtil.d(TAG, "onDisConnected active " + isActiveDisConnected + " status " + status);
            // The GATT is closed on every disconnect, stale or not, before the stale check
            // returns.
            new GattCloseTask(gatt).run();
            if (!current()) {
                return;
            }
            if (ota != null && device != null) {
                // The OTA manager is told that this device's connection is gone, with state 0.
                ota.onBtDeviceConnection(device.getDevice(), 0);
            }
            lostConnection(bean, status);
        }
    }

    /** The link to bean is gone (or never came): state 0, work stopped, LastConnectInfoTask. */
    private void lostConnection(DeviceBean bean, int status) {
        // The device UUID is taken before any state changes and passed to LastConnectInfoTask.
        String lastUdid = BLEUtils.INSTANCE.getDeviceUUID(bean);
        notifyStatus = false;
        otaNotify = false;
        // Queued frames are dropped first, so no resend runs on the dead link. A waiting list
        // request is released at once and returns no files. Partial frame bytes are discarded, so
        // the next link starts reading on a frame boundary.
        clearSending();
        failPendingList();
        synchronized (rxBuffer) {
            rxBuffer.reset();
        }
        // An import cut off by the disconnect is stopped through its manager.
        if (inputAudio) {
            inputAudio = false;
            ImportAudioManager.getInstance().stopByDisconnect();
        }
        // A recording in progress ends with the audio written so far.
        if (isRecording()) {
            finishRecord();
        }
        // The bean becomes unconnected before the background task starts, so listeners already see
        // the new state.
        bean.setConnectStatus(BLE_UN_CONNECTED);
        // Without an answer from the cloud (hasBind) the bean stays, disconnected, and the
        // screens are told all the same.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO().plus(
                CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, e) -> {
                    LogUtil.d(TAG, "LastConnectInfoTask " + e);
                    NotifyUtil.getInstance().send(Notifys.CONNECT_STATU);
                    return Unit.INSTANCE;
                })), CoroutineStart.DEFAULT, (scope, continuation) ->
                new LastConnectInfoTask(lastUdid, this, status).run(continuation));
    }

    /**
     * Tells every listener of the connection state (notify 1); once the device is ready (state 3)
     * the first queries go out and waiting imports resume.
     */
    public void notifyConnectStatus() {
        // Sent on every call, whatever the state. Everything below runs only for a bean in
        // BLE_NOTIFY.
        NotifyUtil.getInstance().send(Notifys.CONNECT_STATU);
        DeviceBean bean = sDeviceBean;
        if (bean == null || bean.getConnectStatus() != BLE_NOTIFY) {
            return;
        }
        // Clock sync goes first; its ACK sets checkTime in onCommandAcked. Each query waits 100 ms
        // and then for its ACK, so the six queries take at least 600 ms.
        send(Cmd.checkTime(), true, 100L);
        getSn();
        getVersion();
        getBattery();
        getSize();
        getSetting();
        // FIRST_DEVICE_CONNECT is sent only once per singleton lifetime, however often the device
        // reconnects.
        if (!everReady) {
            everReady = true;
            NotifyUtil.getInstance().send(Notifys.FIRST_DEVICE_CONNECT);
        }
        // Imports left from an earlier link resume unless the user stopped them.
        if (!userStopFileInput) {
            ImportAudioManager.getInstance().restore();
        }
    }

    /** Switches notifications of the command characteristic on; retried while they fail. */
    public void startNotify() {
        DeviceBean bean = sDeviceBean;
        if (bean == null || bean.getBle() == null) {
            return;
        }
        BleManager.getInstance().notify(bean.getBle(), Constants.UUID_SERVICE, Constants.UUID_NOTIFY, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                // A callback for a bean that has since been replaced changes nothing.
                if (sDeviceBean != bean) {
                    return;
                }
                notifyStatus = true;
                notifyErrorCount = 0;
                launch(Dispatchers.getMain(), (scope, continuation) ->
                        new NotifySuccessDelayTask(BleDataSourceImpl.this).run(continuation));
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                LogUtil.d(TAG, "onNotifyFailure " + exception);
                if (sDeviceBean != bean || bean.getConnectStatus() == BLE_UN_CONNECTED) {
                    return;
                }
                notifyStatus = false;
                notifyErrorCount++;
                // The sixth failure in a row gives up and disconnects with isUserDisconnect set to
                // false; fewer failures retry through NotifyFailureRetryTask on the main thread.
                if (notifyErrorCount > MAX_NOTIFY_ERROR) {
                    disconnect(false);
                } else {
                    launch(Dispatchers.getMain(), (scope, continuation) ->
                            new NotifyFailureRetryTask(BleDataSourceImpl.this, exception).run(continuation));
                }
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // Every notification of the command characteristic goes to the frame assembler.
                onReceive(data);
            }
        });
    }

    /** Switches notifications of the OTA characteristic on: notify 65, or 66 after repeated failures. */
    public void startOtaNotify() {
        DeviceBean bean = sDeviceBean;
        // With no usable link, the caller hears of the failure at once instead of waiting for a
        // callback.
        if (bean == null || bean.getBle() == null || bean.getConnectStatus() == BLE_UN_CONNECTED) {
            NotifyUtil.getInstance().send(Notifys.DEVICE_OTA_NOTIFY_FAIL);
            return;
        }
        BleManager.getInstance().notify(bean.getBle(), UUID_OTA_SERVICE, UUID_OTA_NOTIFY, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                otaNotify = true;
                otaNotifyErrorCount = 0;
                NotifyUtil.getInstance().send(Notifys.DEVICE_OTA_NOTIFY_SUCCESS);
                // Does the device need a mandatory upgrade? OtaConnectionCallback takes the answer.
                getOtaManager().queryMandatoryUpdate(new OtaConnectionCallback(BleDataSourceImpl.this));
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                LogUtil.d(TAG, "ota onNotifyFailure " + exception);
                otaNotify = false;
                otaNotifyErrorCount++;
                // The sixth failure in a row reports DEVICE_OTA_NOTIFY_FAIL and stops retrying;
                // until startOtaNotifyByUser resets the count, a later failure fails at once.
                if (otaNotifyErrorCount > MAX_NOTIFY_ERROR) {
                    NotifyUtil.getInstance().send(Notifys.DEVICE_OTA_NOTIFY_FAIL);
                } else {
                    launch(Dispatchers.getMain(), (scope, continuation) ->
                            new OtaNotifyFailureRetryTask(BleDataSourceImpl.this).run(continuation));
                }
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // OTA data goes to the manager as it arrives and never passes through onReceive's
                // framing.
                MyBluetoothOTAManager manager = ota;
                if (manager != null && bean.getBle() != null) {
                    manager.onReceiveDeviceData(bean.getBle().getDevice(), data);
                }
            }
        });
    }

    @Override
    public void startOtaNotifyByUser() {
        // Starting the count over gives a user-started attempt six tries before it gives up again.
        otaNotifyErrorCount = 0;
        startOtaNotify();
    }

    @Override
    public void disconnect(Boolean user) {
        // A null argument leaves isUserDisconnect as it was.
        if (user != null) {
            isUserDisconnect = user;
        }
        DeviceBean bean = sDeviceBean;
        LogUtil.d(TAG, "disconnect user " + user + " bean " + bean);
        if (bean == null) {
            NotifyUtil.getInstance().send(Notifys.CONNECT_STATU);
            return;
        }
        // Only a link that FastBle lists as connected is disconnected through FastBle; its
        // onDisConnected then runs lostConnection. A link not in that list, such as one still
        // connecting, gets a new generation so the pending attempt's callbacks turn stale, and it
        // is torn down here.
        if (bean.getBle() != null && BleManager.getInstance().getAllConnectedDevice().stream()
                .anyMatch(d -> TextUtils.equals(d.getMac(), bean.getBle().getMac()))) {
            BleManager.getInstance().disconnect(bean.getBle());
        } else {
            connectGeneration++;
            lostConnection(bean, 0);
        }
    }

    @Override
    public boolean isConnect() {
        DeviceBean bean = sDeviceBean;
        // Only BLE_NOTIFY counts. A linked bean still setting up returns false, so the query
        // methods below send nothing during setup.
        return bean != null && bean.getConnectStatus() == BLE_NOTIFY;
    }

    @Override
    public DeviceBean getDeviceBean() {
        return sDeviceBean;
    }

    @Override
    public boolean getUserDisconnect() {
        return isUserDisconnect;
    }

    @Override
    public void setCurrentUser(UserResult currentUser) {
        this.currentUser = currentUser;
    }

    // ================= commands =================

    /**
     * Queues a frame. Frames go out one at a time, delay ms after the one before; a frame that
     * needs a reply holds the queue until the device's ACK of its sequence, and is resent up to
     * three times while that ACK does not come.
     */
    public void send(CmdNameAndData cmd, boolean needReply, long delay) {
        byte[] data = cmd.getData();
        BleSendData sendData = new BleSendData();
        sendData.setDatas(data);
        // data[1] is the frame's sequence byte, which onAck matches against the device's ACK.
        sendData.setCode(data[1]);
        sendData.setNeedReplay(needReply);
        sendData.setDelay(delay);
        // Bytes 6 and 7, type and command, form a big-endian code (0x02 and 0x05 give 0x0205). A
        // frame with a one-byte payload uses byte 6 alone.
        sendData.setCmd(data.length > 7 ? (data[6] & 0xff) << 8 | (data[7] & 0xff) : data[6] & 0xff);
        sendData.setCmdName(cmd.getCmdStr().toString());
        // An import frame marks the import as running when it is queued, not when the device
        // answers, and clears the user's earlier stop.
        if ("22".equals(sendData.getCmdName()) && data.length > 7 && data[7] == Constants.CMD_SEND_IMPORT_AUDIO) {
            inputAudio = true;
            userStopFileInput = false;
        }
        // Locked because send is also called off the main thread, e.g. from requestAudioList.
        synchronized (sendQueue) {
            sendQueue.add(sendData);
        }
        // All sending decisions are made on the main looper.
        handler.post(this::pump);
    }

    private void pump() {
        BleSendData next;
        synchronized (sendQueue) {
            // Nothing starts while a frame awaits its ACK, a send is already scheduled, or the
            // queue is empty.
            if (waiting != null || sendScheduled || sendQueue.isEmpty()) {
                return;
            }
            // The head is only peeked, so clearSending during the delay removes it; the delayed
            // step then sees a different head and calls pump again instead of sending.
            next = sendQueue.peek();
            sendScheduled = true;
        }
        handler.postDelayed(() -> {
            synchronized (sendQueue) {
                sendScheduled = false;
                if (sendQueue.peek() != next) {
                    pump();
                    return;
                }
                // waiting is set under the same lock as the poll and before the write, so an ACK
                // arriving right after the write finds it.
                sendQueue.poll();
                if (next.isNeedReplay()) {
                    waiting = next;
                }
            }
            write(next);
            // A frame that wants no reply lets the next frame be scheduled at once, after that
            // frame's own delay. Three such frames at 100 ms each go out at about 100, 200 and 300
            // ms.
            if (next.isNeedReplay()) {
                handler.postDelayed(replyTimeout, REPLY_TIMEOUT_MS);
            } else {
                pump();
            }
        }, Math.max(0L, next.getDelay()));
    }

    private void write(BleSendData data) {
        DeviceBean bean = sDeviceBean;
        // The count rises even when there is no bean to write to, so the resend limit still ends
        // the retries.
        data.setSendCount(data.getSendCount() + 1);
        ConvertCMDNames.Companion.getInstance().convertAndPrint(data.getCmdName(), HexUtil.encodeHexStr(data.getDatas()));
        if (bean == null || bean.getBle() == null) {
            return;
        }
        // The bean keeps the last frame written.
        bean.setSend(data.getDatas());
        // The two flags ask FastBle to split a frame longer than a packet and send each packet
        // after the previous one succeeds, with no gap between them.
        BleManager.getInstance().write(bean.getBle(), Constants.UUID_SERVICE, Constants.UUID_WRITE,
                data.getDatas(), true, true, 0L, new CommandWriteCallback());
    }

    private void onReplyTimeout() {
        BleSendData d;
        synchronized (sendQueue) {
            // Read under the lock, because onAck may clear waiting at the same moment.
            d = waiting;
        }
        if (d == null) {
            return;
        }
        // Resent only while fewer than three writes have gone out and the bean is at least
        // BLE_CONNECTED.
        if (d.getSendCount() < MAX_SEND_COUNT && isLinkUp()) {
            LogUtil.d(TAG, "no ACK, resend " + d.getCmdName() + " #" + d.getSendCount());
            write(d);
            handler.postDelayed(replyTimeout, REPLY_TIMEOUT_MS);
            return;
        }
        LogUtil.d(TAG, "no ACK, dropped " + d.getCmdName());
        synchronized (sendQueue) {
            // The frame is given up, and the queue is unblocked.
            waiting = null;
        }
        // A recording the device never took up, or whose stop it never took, ends here.
        if ("10".equals(d.getCmdName()) && isRecording()) {
            NotifyUtil.getInstance().send(Notifys.DEVICE_RECORD_ERROR);
            finishRecord();
        } else if ("12".equals(d.getCmdName())) {
            finishRecord();
        }
        // The queue moves on after a drop as it would after an ACK.
        pump();
    }

    private void onAck(int seq) {
        BleSendData d;
        synchronized (sendQueue) {
            d = waiting;
            // seq is the ACK payload's command byte, compared with the waiting frame's sequence.
            // An ACK for any other frame, or a second ACK after a resend, is ignored.
            if (d == null || (d.getCode() & 0xff) != seq) {
                return;
            }
            waiting = null;
        }
        // Cancelled outside the lock; a timeout that already ran found waiting cleared or will
        // resend nothing.
        handler.removeCallbacks(replyTimeout);
        onCommandAcked(d);
        pump();
    }

    /** Commands whose ACK is their answer. */
    private void onCommandAcked(BleSendData d) {
        DeviceBean bean = sDeviceBean;
        switch (d.getCmdName()) {
            case "00":
                if (bean != null) {
                    bean.setCheckTime(true);
                }
                NotifyUtil.getInstance().send(Notifys.CHECK_TIME_REPLAY_SUCCESS);
                break;
            case "016":
                NotifyUtil.getInstance().send(Notifys.SEND_BIND_DEVICE_REPLAY_SUCCESS);
                break;
            case "017":
                NotifyUtil.getInstance().send(Notifys.SEND_UN_BIND_DEVICE_REPLAY_SUCCESS);
                break;
            case "10":
                FileBean f = recordFile;
                // The start success is sent only while the recording has not already ended.
                if (f != null && f.getRecordType() != 0) {
                    NotifyUtil.getInstance().send(Notifys.START_RECORD_REPLAY_SUCCESS);
                }
                break;
            default:
                break;
        }
    }

    private void clearSending() {
        synchronized (sendQueue) {
            sendQueue.clear();
            waiting = null;
        }
        // Cancels the timeout of the frame that clearSending just dropped.
        handler.removeCallbacks(replyTimeout);
    }

    private boolean isLinkUp() {
        DeviceBean bean = sDeviceBean;
        // Any state from BLE_CONNECTED up counts here, a looser test than isConnect.
        return bean != null && bean.getConnectStatus() >= BLE_CONNECTED;
    }

    /** Acknowledges a frame of the device at once, ahead of the queue. */
    private void ack(int seq) {
        DeviceBean bean = sDeviceBean;
        if (bean == null || bean.getBle() == null) {
            return;
        }
        // Written directly rather than through sendQueue, so the device's frame is acknowledged
        // even while one of this side's frames waits for its own ACK.
        BleManager.getInstance().write(bean.getBle(), Constants.UUID_SERVICE, Constants.UUID_WRITE,
                Cmd.ack(seq).getData(), true, true, 0L, new CommandWriteCallback());
    }

    @Override
    public void getBattery() {
        // These queries are dropped silently unless isConnect is true, and each one waits for its
        // ACK in the queue.
        if (isConnect()) {
            send(Cmd.getBattery(), true, 100L);
        }
    }

    @Override
    public void getSize() {
        if (isConnect()) {
            send(Cmd.getSize(), true, 100L);
        }
    }

    @Override
    public void getSetting() {
        if (isConnect()) {
            send(Cmd.getSetting(), true, 100L);
        }
    }

    @Override
    public void setSetting(byte on, boolean bOn) {
        if (isConnect()) {
            send(Cmd.setSetting(on, bOn), true, 100L);
        }
    }

    @Override
    public void getSn() {
        if (isConnect()) {
            send(Cmd.getSn(), true, 100L);
        }
    }

    @Override
    public void getVersion() {
        if (isConnect()) {
            send(Cmd.getVersion(), true, 100L);
        }
    }

    @Override
    public void sendBindDevice() {
        if (isConnect()) {
            send(Cmd.getBind(), true, 100L);
        }
    }

    @Override
    public void sendUnBindDevice() {
        if (isConnect()) {
            send(Cmd.getUnBind(), true, 100L);
        }
    }

    @Override
    public void requestAudioFileTotal() {
        if (isConnect()) {
            send(Cmd.getAudioFileTotal(), true, 100L);
        }
    }

    @Override
    public int getFileTotal() {
        return fileTotal;
    }

    @Override
    public void delAudio(ArrayList<String> nameList) {
        if (isConnect() && nameList != null) {
            send(Cmd.delAudio(nameList), true, 100L);
        }
    }

    /**
     * One page of the device's recordings (name, size, duration), asked with FILE 20 and answered
     * with FILE 21. Blocks until the answer comes: call it off the main thread. Null when not
     * connected or when no answer came.
     */
    @Override
    public List<FileBean> requestAudioList(int offset, int limit) {
        // pump, which writes the request, runs on the main looper, so waiting on that thread would
        // keep the request from going out until the timeout.
        if (!isConnect() || Looper.myLooper() == Looper.getMainLooper()) {
            LogUtil.d(TAG, "requestAudioList: not connected or on the main thread");
            return null;
        }
        // listLock lets only one request at a time own pendingList; other callers block here in
        // turn.
        synchronized (listLock) {
            PendingList pending = new PendingList();
            // Published before the request is queued, so a fast reply finds it.
            pendingList = pending;
            send(Cmd.fetchAudio(offset, limit), true, 0L);
            try {
                // Without a reply within 8 s, or after failPendingList, files stays null.
                if (!pending.done.await(LIST_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                    LogUtil.d(TAG, "requestAudioList: no answer");
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Cleared before the lock is released, so a late reply to this request is dropped.
            pendingList = null;
            return pending.files;
        }
    }

    private static final class PendingList {
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * Written by the receiving thread and read by the waiter after the latch opens.
         */
        volatile List<FileBean> files;
    }

    private void failPendingList() {
        PendingList pending = pendingList;
        if (pending != null) {
            pending.done.countDown();
        }
    }

    // ================= receiving =================

    /** A notification of the command characteristic: collected into frames, each checked and handled. */
    private void onReceive(byte[] data) {
        // Bytes before a 0x5A are skipped. A frame is 6 header bytes plus the little-endian length
        // at bytes 4 and 5. For 5A 07 c c 03 00 a b c, the length is 3 and the frame is 9 bytes;
        // if only 8 bytes have arrived, they wait for the next notification.
        List<byte[]> frames = new ArrayList<>();
        synchronized (rxBuffer) {
            rxBuffer.write(data, 0, data.length);
            byte[] buf = rxBuffer.toByteArray();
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
            // Only the tail from the last sync position is kept; skipped bytes and complete frames
            // are dropped. With no 0x5A in the buffer, everything is dropped.
            rxBuffer.reset();
            rxBuffer.write(buf, pos, buf.length - pos);
        }
        // Frames are handled outside the lock, so a handler cannot block the assembly of later
        // notifications.
        for (byte[] frame : frames) {
            onFrame(frame);
        }
    }

    private void onFrame(byte[] frame) {
        int len = frame.length - 6;
        byte[] lenPayload = Arrays.copyOfRange(frame, 4, frame.length);
        // The CRC is stored low byte first at bytes 2 and 3. It is CRC-16/XMODEM over the length
        // field and payload, from byte 4 to the end.
        int crc = (frame[2] & 0xff) | (frame[3] & 0xff) << 8;
        // A frame with an empty payload is treated like one with a bad CRC.
        if (crc != CRC16Util.CRC16_XMODEM(lenPayload) || len < 1) {
            // A damaged frame is dropped unanswered; the screens show it (Constants.arr).
            LogUtil.d(TAG, "crc error " + HexUtil.encodeHexStr(frame));
            Constants.arr = frame;
            NotifyUtil.getInstance().send(Notifys.CRC_ERROR);
            return;
        }
        DeviceBean bean = sDeviceBean;
        if (bean != null) {
            bean.setReceive(frame);
        }
        byte[] p = Arrays.copyOfRange(frame, 6, frame.length);
        // The type is the signed payload byte 0; cmd is byte 1 made unsigned, or -1 when absent.
        int type = p[0];
        int cmd = p.length > 1 ? p[1] & 0xff : -1;
        int seq = frame[1] & 0xff;
        // ACK frames are never acknowledged back; one without a command byte is ignored.
        if (type == Cmd.ACK) {
            if (p.length > 1) {
                onAck(cmd);
            }
            return;
        }
        // Live PCM and imported-audio chunks, the bulk stream, are neither logged nor
        // acknowledged.
        boolean stream = (type == Cmd.AUDIO_DATA && cmd == Constants.CMD_REPLY_PCM_DATA)
                || (type == Cmd.FILE_TRANS && cmd == Constants.CMD_REPLY_IMPORT_AUDIO_DATA);
        if (!stream) {
            // The log name is the decimal type followed by the command, plus byte 2 for audio
            // frames and file command 5. Type 2, command 5 and byte 2 equal to 1 give "251".
            String name = "" + type + cmd + (p.length > 2 && (type == Cmd.AUDIO_DATA || (type == Cmd.FILE_TRANS && cmd == 5)) ? "" + p[2] : "");
            ConvertCMDNames.Companion.getInstance().convertAndPrint(name, HexUtil.encodeHexStr(p));
            // Every other frame is acknowledged before its handler runs.
            ack(seq);
        }
        switch (type) {
            case Cmd.CONTROL:
                onControl(cmd, p);
                break;
            case Cmd.AUDIO_DATA:
                onAudio(cmd, p);
                break;
            case Cmd.FILE_TRANS:
                onFile(cmd, p);
                break;
            default:
                break;
        }
    }

    private void onControl(int cmd, byte[] p) {
        DeviceBean bean = sDeviceBean;
        if (bean == null) {
            return;
        }
        switch (cmd) {
            case Constants.CMD_REPLY_STORAGE_SIZE:
                if (p.length >= 10) {
                    // Total and free space arrive as unsigned little-endian KB counts and are
                    // stored in bytes: 0x00010000 KB becomes 65536 × 1024 = 67108864.
                    bean.setAllStorage((getInt(p, 2) & 0xffffffffL) * 1024L);
                    bean.setStorage((getInt(p, 6) & 0xffffffffL) * 1024L);
                }
                break;
            case Constants.CMD_REPLY_BATTERY_CAPACITY:
                if (p.length >= 3) {
                    bean.setBattery(p[2] & 0xff);
                    NotifyUtil.getInstance().send(Notifys.GET_BATTERY);
                }
                break;
            case Constants.CMD_REPLY_SETTING:
                if (p.length >= 5) {
                    bean.setClear(p[2] != 0);
                    bean.setHidden(p[3] != 0);
                    bean.setPrivacy(p[4] != 0);
                    NotifyUtil.getInstance().send(Notifys.GET_SETTING);
                }
                break;
            case Constants.CMD_REPLY_DEVICE_VERSION:
                // The version is the ASCII text from byte 2 to the end, trimmed.
                bean.setVer(new String(p, 2, p.length - 2, StandardCharsets.US_ASCII).trim());
                NotifyUtil.getInstance().send(Notifys.GET_VERSION);
                break;
            case Constants.CMD_REPLAY_MAC_APP_KEY:
                if (p.length >= 8) {
                    // Bytes 2 to 7 are a 6-byte MAC; all the remaining bytes are the key.
                    bean.setMac(Arrays.copyOfRange(p, 2, 8));
                    bean.setAppkey(Arrays.copyOfRange(p, 8, p.length));
                    NotifyUtil.getInstance().send(Notifys.GET_SN);
                }
                break;
            case Constants.CMD_REPLY_DEVICE_STATUS:
                if (p.length >= 3) {
                    bean.setStatus(p[2]);
                }
                break;
            case Constants.CMD_REPLY_DEVICE_UN_BIND:
                NotifyUtil.getInstance().send(Notifys.DEVICE_UNBIND);
                break;
            default:
                break;
        }
    }

    private void onFile(int cmd, byte[] p) {
        ImportAudioManager manager = ImportAudioManager.getInstance();
        try {
            switch (cmd) {
                case Constants.CMD_REPLY_AUDIO_LIST:
                case Constants.CMD_REPLY_NEW_AUDIO_FILE_LIST:
                    onAudioList(p);
                    break;
                case Constants.CMD_REPLY_IMPORT_AUDIO:
                    inputAudio = true;
                    // The reply names the file to import, read from byte 2.
                    manager.replayImport(nameIn(p, 2));
                    break;
                case Constants.CMD_REPLY_IMPORT_AUDIO_DATA:
                    // Each chunk is written from byte 2 on, past the type and command bytes.
                    manager.write(p, 2, p.length - 2);
                    break;
                case Constants.CMD_REPLY_IMPORT_AUDIO_FINISH:
                    inputAudio = false;
                    // The finish status is byte 2, or -1 when the reply has none.
                    manager.replyAudioFinish(p.length > 2 ? p[2] : -1);
                    break;
                case Constants.CMD_REPLY_DEVICE_FINISH_IMPORT:
                    inputAudio = false;
                    manager.replayDeviceStop();
                    NotifyUtil.getInstance().send(Notifys.INPUT_STOP);
                    break;
                case Constants.CMD_REPLY_AUDIO_FILE_TOTAL:
                    if (p.length >= 6) {
                        // Read as a signed 4-byte little-endian value.
                        fileTotal = getInt(p, 2);
                        NotifyUtil.getInstance().send(Notifys.GET_AUDIO_TOTAL);
                    }
                    break;
                case Constants.CMD_REPLY_DEL_AUDIO_FINISH:
                    NotifyUtil.getInstance().send(Notifys.DEL_AUDIO_SUCCESS);
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            LogUtil.d(TAG, "import " + e);
        }
    }

    private void onAudioList(byte[] p) {
        List<FileBean> files = new ArrayList<>();
        // The entry count is read from bytes 2 to 5, and entries start at byte 6, 28 bytes each.
        // The loop stops at the count or when the next entry would run past the payload: a 62-byte
        // payload with a count of 3 yields the entries at 6 and 34 only.
        int count = p.length >= 6 ? getInt(p, 2) : 0;
        for (int i = 0; i < count && 6 + (i + 1) * LIST_ENTRY <= p.length; i++) {
            int at = 6 + i * LIST_ENTRY;
            FileBean f = new FileBean();
            f.setName(nameIn(p, at));
            f.setSize(getInt(p, at + NAME_SLOT) & 0xffffffffL);
            f.setDuration(getInt(p, at + NAME_SLOT + 4) & 0xffffffffL);
            files.add(f);
        }
        // A reply that nobody is waiting for is parsed and dropped.
        PendingList pending = pendingList;
        if (pending != null) {
            pending.files = files;
            pending.done.countDown();
        }
    }

    /** Stops the import running on the device; notify 18 once nothing is left to import. */
    public void stopFileInput() {
        if (isConnect()) {
            // The stop frame is sent only when connected, but the local import flag is cleared
            // either way.
            send(Cmd.stopFileInput(), true, 0L);
        }
        inputAudio = false;
        // INPUT_AUDIO_ALL_OVER is sent here only when the manager has nothing left running.
        if (!ImportAudioManager.getInstance().isImporting()) {
            NotifyUtil.getInstance().send(Notifys.INPUT_AUDIO_ALL_OVER);
        }
    }

    @Override
    public void setUserStopFileInput(boolean userStopFileInput) {
        this.userStopFileInput = userStopFileInput;
    }

    @Override
    public boolean isInputAudio() {
        return inputAudio;
    }

    @Override
    public boolean isBusy() {
        DeviceBean bean = sDeviceBean;
        // True while an upgrade is at status 1 or the device last reported status 1.
        return upgradeStatus == 1 || (bean != null && bean.getStatus() == 1);
    }

    @Override
    public boolean isUSBMode() {
        DeviceBean bean = sDeviceBean;
        return bean != null && bean.getStatus() == 2;
    }

    @Override
    public void delFile(FileBean fileBean) {
        if (fileBean != null && fileBean.getType() == Constants.FILE_TYPE_IMPORT
                && fileBean.getImportSource() == Constants.BLUETOOTH_SOURCE_TYPE) {
            ImportAudioManager.getInstance().delete(fileBean);
        }
    }

    // ================= recording =================

    @Override
    public void startRecord(FileBean fileBean, String language) {
        if (fileBean == null) {
            return;
        }
        // Checks in order: a running import, then the link. Each refusal is reported through its
        // own notify.
        if (isInputAudio()) {
            NotifyUtil.getInstance().send(Notifys.INPUT_AUDIO_IMPORTING);
            return;
        }
        if (!isConnect()) {
            NotifyUtil.getInstance().send(Notifys.CONNECT_STATU);
            return;
        }
        // Everything under the sentences lock. A transcript still pending from the previous
        // recording is written first, because sentences is cleared below.
        synchronized (sentences) {
            if (finishingFile != null) {
                saveTranscript(finishingFile);
                finishingFile = null;
            }
            recordFile = fileBean;
            fileBean.setRecordType(Constants.FILE_RECORDING);
            if (TextUtils.isEmpty(fileBean.getRecordLanguage())) {
                fileBean.setRecordLanguage(language);
            }
            // Without a content path, the file gets a new one in the app's "wrt" folder, named by
            // the time and a four-digit random number such as 0042.
            if (TextUtils.isEmpty(fileBean.getContentPath())) {
                File dir = MyApp.getInstance().getExternalFilesDir("wrt");
                String rand = String.format(Locale.ROOT, "%04d", new Random().nextInt(10000));
                fileBean.setContentPath(new File(dir, TimeUtil.getTime2(System.currentTimeMillis()) + "_" + rand + ".txt").getAbsolutePath());
            }
            sentences.clear();
            translations.clear();
            dialogueRows.clear();
            if (fileBean.getType() == Constants.FILE_TYPE_DIALOGUE) {
                dialogueFile = fileBean;
            }
            // When a recording resumes with text, that text becomes sentence 0 with an empty
            // translation, so new results follow it.
            String before = fileBean.getAllTransContent();
            if (!TextUtils.isEmpty(before)) {
                sentences.add(before);
                translations.add("");
            }
            closeRecordStream();
            try {
                File audio = new File(fileBean.getFilePath());
                // Append mode and a byte count that starts at the file's length keep the duration
                // counting the existing audio: a 320000-byte file starts at 10000 ms.
                recordBytes = audio.exists() ? audio.length() : 0;
                recordStream = new FileOutputStream(audio, true);
            } catch (IOException | NullPointerException e) {
                LogUtil.d(TAG, "startRecord " + e);
                NotifyUtil.getInstance().send(Notifys.TRANSCRIBE_ERROR);
            }
        }
        // The start frame is queued before the socket opens. PCM that arrives before a session
        // exists is only written to the file.
        changeAsrLanguage(language);
        send(Cmd.startRecord(), true, 0L);
        openAsr();
    }

    @Override
    public void pauseRecord() {
        if (isRecording() && isConnect()) {
            send(Cmd.pauseRecord(), true, 0L);
        }
    }

    @Override
    public void continueRecord() {
        if (isRecording() && isConnect()) {
            send(Cmd.continueRecord(), true, 0L);
        }
    }

    @Override
    public void stopRecord() {
        if (!isRecording()) {
            return;
        }
        // Without a link no stop can be acknowledged, so the recording ends here. Otherwise it
        // ends on the device's status reply or when the stop frame is dropped.
        if (isConnect()) {
            send(Cmd.stopRecord(), true, 0L);
        } else {
            finishRecord();
        }
    }

    private void onAudio(int cmd, byte[] p) {
        FileBean f = recordFile;
        if (cmd == Constants.CMD_REPLY_PCM_DATA) {
            onPcm(f, p);
            return;
        }
        // Besides PCM, only the status reply of a recording still in progress is handled.
        if (cmd != Constants.CMD_REPLY_PAUSE_OR_CONTINUE_TRANSCRIBE || p.length < 3 || f == null || f.getRecordType() == 0) {
            return;
        }
        // Byte 2 is 0 for resumed, 1 for paused and 2 for stopped; any other value counts as a
        // device error and ends the recording.
        switch (p[2]) {
            case 0:
                f.setRecordType(Constants.FILE_RECORDING);
                // Resuming opens a new session whose offset follows the sentences already held.
                openAsr();
                NotifyUtil.getInstance().send(Notifys.CONTINUE_RECORD_REPLAY_SUCCESS);
                break;
            case 1:
                f.setRecordType(Constants.FILE_RECORD_PAUSE);
                f.setModifyTime(System.currentTimeMillis());
                // The session ends on a background thread, so the main thread is not blocked, and
                // the paused file is saved to the repository.
                endAsr(false);
                MyApp.getInstance().getRepository().insertFile(f);
                NotifyUtil.getInstance().send(Notifys.PAUSE_RECORD_REPLAY_SUCCESS);
                break;
            case 2:
                finishRecord();
                break;
            default:
                NotifyUtil.getInstance().send(Notifys.DEVICE_RECORD_ERROR);
                finishRecord();
                break;
        }
    }

    private void onPcm(FileBean f, byte[] p) {
        // PCM is taken only while recording and not paused; a payload of just the 2 header bytes
        // carries no audio.
        if (f == null || f.getRecordType() != Constants.FILE_RECORDING || p.length <= 2) {
            return;
        }
        int n = p.length - 2;
        synchronized (sentences) {
            if (recordStream == null) {
                return;
            }
            try {
                recordStream.write(p, 2, n);
                recordBytes += n;
                f.setSize(recordBytes);
                // Duration follows the bytes: 3200 bytes add 100 ms.
                f.setRecordDuration(recordBytes / PCM_BYTES_PER_MS);
            } catch (IOException e) {
                LogUtil.d(TAG, "pcm write " + e);
                NotifyUtil.getInstance().send(Notifys.TRANSCRIBE_ERROR);
            }
        }
        // Fed outside the lock; feed synchronises on the session itself.
        AsrSession s = asrSession;
        if (s != null) {
            s.feed(p, 2, n);
        }
    }

    /**
     * Ends the recording: its file closed, duration set, the transcript written to its content
     * file once the ASR service gave its last words; then notify 51 and 34.
     */
    private void finishRecord() {
        FileBean f = recordFile;
        // A recording that already ended is not finished twice.
        if (f == null || f.getRecordType() == 0) {
            return;
        }
        synchronized (sentences) {
            // recordType goes to 0 at once, so isRecording turns false and later PCM is dropped
            // while the slow wait below runs.
            f.setRecordType(0);
            finishingFile = f;
            closeRecordStream();
            f.setDuration(recordBytes / PCM_BYTES_PER_MS);
            f.setRecordDuration(recordBytes / PCM_BYTES_PER_MS);
            f.setSize(recordBytes);
            f.setModifyTime(System.currentTimeMillis());
        }
        AsrSession s = asrSession;
        // The wait for the service's last results blocks for up to 3 s, so it runs on its own
        // thread. Saving then happens on the main thread, after any results the session posted
        // there.
        new Thread(() -> {
            if (s != null) {
                s.finish(ASR_FINISH_WAIT_MS);
            }
            handler.post(() -> {
                synchronized (sentences) {
                    // The transcript is written only if startRecord has not already written it for
                    // a newer recording.
                    if (finishingFile == f) {
                        finishingFile = null;
                        saveTranscript(f);
                    }
                }
                MyApp.getInstance().getRepository().insertFile(f);
                // recordFile is cleared only if no newer recording has taken its place.
                if (recordFile == f) {
                    recordFile = null;
                }
                NotifyUtil.getInstance().send(Notifys.STOP_RECORD_REPLAY_SUCCESS);
                NotifyUtil.getInstance().send(Notifys.TRANSCRIBE_OVER);
            });
        }, "record-finish").start();
    }

    private void closeRecordStream() {
        if (recordStream != null) {
            try {
                recordStream.close();
            } catch (IOException e) {
                LogUtil.d(TAG, "close " + e);
            }
            // Nulled even when close fails, so a later recording opens a new stream.
            recordStream = null;
        }
    }

    private void saveTranscript(FileBean f) {
        synchronized (sentences) {
            // Dialogue files are saved as JSON rows, not as joined text.
            if (f.getType() == Constants.FILE_TYPE_DIALOGUE) {
                writeDialogue(f);
                return;
            }
            String all = join(sentences, f);
            f.setAllTransContent(all);
            f.setContent(all);
            if (f.getType() == Constants.FILE_TYPE_TRANSLATE) {
                // Translate files hold the recognised text, a blank line, then the translations.
                FileUtils.write(f.getContentPath(), all + "\n\n" + join(translations, f));
            } else {
                FileUtils.write(f.getContentPath(), all);
            }
        }
    }

    @Override
    public FileBean getRecordFile() {
        return recordFile;
    }

    @Override
    public void setRecordFile(FileBean fileBean) {
        recordFile = fileBean;
    }

    @Override
    public boolean isRecording() {
        FileBean f = recordFile;
        // A paused recording also counts as recording.
        return f != null && f.getRecordType() != 0;
    }

    @Override
    public void changeAsrLanguage(String language) {
        // An empty language keeps the previous one.
        if (!TextUtils.isEmpty(language)) {
            asrLanguage = language;
        }
    }

    @Override
    public void regTranslateCallBack(AsrTranslateTextCallBack callBack) {
        translateCallBack = callBack;
    }

    @Override
    public void unRegTranslateCallBack() {
        translateCallBack = null;
    }

    @Override
    public void regDialogueAsrTextCallBack(DialogueAsrTextCallBack callBack) {
        dialogueCallBack = callBack;
    }

    @Override
    public void unRegDialogueAsrTextCallBack() {
        dialogueCallBack = null;
    }

    /** Hands the recognised and translated text so far to the translate screen again. */
    @Override
    public void requestTranslateText() {
        FileBean f = recordFile;
        if (f != null) {
            deliverTranslate(f);
        }
    }

    /** The saved conversation of fileBean (empty for none); the list the recording then extends. */
    @Override
    public List<Dialogue> loadDialogue(FileBean fileBean) {
        List<Dialogue> list = null;
        if (fileBean != null && !TextUtils.isEmpty(fileBean.getContentPath())) {
            String json = FileUtils.read(fileBean.getContentPath());
            if (!TextUtils.isEmpty(json)) {
                try {
                    // Text that is not valid JSON leaves list null, which becomes an empty
                    // conversation below.
                    list = GsonInstance.get().fromJson(json, new DialogueListTypeToken().getType());
                } catch (RuntimeException e) {
                    LogUtil.d(TAG, "loadDialogue " + e);
                }
            }
        }
        synchronized (sentences) {
            dialogueFile = fileBean;
            // A fresh list, which the caller also holds. onAsrResult appends to this same object,
            // so the caller sees the new rows.
            dialogueList = list != null ? new ArrayList<>(list) : new ArrayList<>();
            return dialogueList;
        }
    }

    /** Writes the conversation (its rows as JSON) to its file's content path. */
    @Override
    public void saveDialogue() {
        synchronized (sentences) {
            FileBean f = dialogueFile;
            if (f != null && !TextUtils.isEmpty(f.getContentPath())) {
                writeDialogue(f);
            }
        }
    }

    private void writeDialogue(FileBean f) {
        List<Dialogue> rows = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        for (Dialogue d : dialogueList) {
            // Head rows are left out of both the JSON and the plain text.
            if (!d.getHead()) {
                rows.add(d);
                text.append(d.getAsr()).append('\n');
            }
        }
        // The file's content is the recognised text of each row, one per line.
        f.setContent(text.toString());
        FileUtils.write(f.getContentPath(), GsonInstance.get().toJson(rows));
    }

    // ---- live ASR ----

    private void openAsr() {
        FileBean f = recordFile;
        if (f == null) {
            return;
        }
        // The previous session is cancelled, not finished, so its buffered audio is never sent.
        AsrSession old = asrSession;
        if (old != null) {
            old.cancel();
        }
        // Without a network no session is kept; PCM then goes only to the file.
        if (!AppUtil.isNetworkConnected(MyApp.getInstance())) {
            asrSession = null;
            NotifyUtil.getInstance().send(Notifys.NETWORK_ERROR);
            return;
        }
        AsrSession s;
        synchronized (sentences) {
            // The offset is the number of sentences held now, so result index 0 lands after them:
            // with 4 sentences, result index 2 goes to slot 6.
            s = new AsrSession(f, sentences.size(), asrCode(asrLanguage));
        }
        asrSession = s;
        s.open();
    }

    private void endAsr(boolean wait) {
        AsrSession s = asrSession;
        if (s != null) {
            if (wait) {
                s.finish(ASR_FINISH_WAIT_MS);
            } else {
                // With wait false, the wait of up to 3 s runs on its own thread.
                new Thread(() -> s.finish(ASR_FINISH_WAIT_MS), "asr-finish").start();
            }
        }
    }

    /** The service's language codes: "cn" or "en" ("zh" from the translate screens is "cn"). */
    private static String asrCode(String language) {
        // Anything starting with "en" in any case maps to "en", e.g. "en-US"; everything else,
        // null included, maps to "cn".
        return language != null && language.toLowerCase(Locale.ROOT).startsWith("en") ? "en" : "cn";
    }

    /** The screens' language code of an ASR result. */
    private static String screenCode(FileBean f, String asr) {
        // Transcribe screens take the service's code. The others take Locale codes, "en" or "zh".
        if (f.getType() == Constants.FILE_TYPE_TRANSCRIBE) {
            return asr;
        }
        return "en".equals(asr) ? Locale.ENGLISH.getLanguage() : Locale.SIMPLIFIED_CHINESE.getLanguage();
    }

    /** One result of the live ASR service (on the main thread). */
    private void onAsrResult(AsrSession session, TransBean result) {
        FileBean f = session.file;
        // Results of a session whose recording is no longer current are dropped.
        if (result == null || result.getText() == null || f != recordFile) {
            return;
        }
        // Offset plus the result's index gives the sentence slot, and a later result with the same
        // index replaces the earlier text.
        int at = session.offset + result.getIndex();
        String fromLanguage;
        int row = -1;
        synchronized (sentences) {
            // Both lists are padded together, so translations keeps the same length as sentences.
            while (sentences.size() <= at) {
                sentences.add("");
                translations.add("");
            }
            sentences.set(at, result.getText());
            fromLanguage = screenCode(f, session.language);
            if (f.getType() == Constants.FILE_TYPE_DIALOGUE) {
                while (dialogueRows.size() <= at) {
                    dialogueRows.add(-1);
                }
                row = dialogueRows.get(at);
                // A sentence's first result adds its dialogue row; later results only update that
                // row.
                if (row < 0) {
                    dialogueList.add(new Dialogue("", fromLanguage, "", false, false, false));
                    row = dialogueList.size() - 1;
                    dialogueRows.set(at, row);
                    NotifyUtil.getInstance().send(Notifys.ADD_DIALOGUE);
                }
                dialogueList.get(row).setAsr(result.getText());
            } else {
                String all = join(sentences, f);
                f.setAllTransContent(all);
                f.setContent(all);
            }
        }
        if (f.getType() == Constants.FILE_TYPE_DIALOGUE) {
            DialogueAsrTextCallBack cb = dialogueCallBack;
            if (cb != null) {
                cb.onText(result.getText(), fromLanguage, "", false, row);
            }
        } else if (f.getType() == Constants.FILE_TYPE_TRANSLATE) {
            deliverTranslate(f);
        }
        NotifyUtil.getInstance().send(Notifys.TRANSCRIBE);
        // Only a finished sentence is translated, and only on translate and dialogue files.
        if (result.getEnd() && (f.getType() == Constants.FILE_TYPE_TRANSLATE || f.getType() == Constants.FILE_TYPE_DIALOGUE)) {
            translate(f, at, row, fromLanguage, result.getText());
        }
    }

    /** Translates a finished sentence (XiaoNiuTranslate, off the main thread) and hands it on. */
    private void translate(FileBean f, int at, int row, String from, String text) {
        String to;
        // A translate file with a target language uses its own languages; otherwise the pair flips
        // between English and Chinese.
        if (f.getType() == Constants.FILE_TYPE_TRANSLATE && !TextUtils.isEmpty(f.getToLanguage())) {
            from = TextUtils.isEmpty(f.getFromLanguage()) ? from : f.getFromLanguage();
            to = f.getToLanguage();
        } else {
            to = Locale.ENGLISH.getLanguage().equals(from) ? Locale.SIMPLIFIED_CHINESE.getLanguage() : Locale.ENGLISH.getLanguage();
        }
        String source = from;
        launch(Dispatchers.getIO(), (scope, continuation) -> {
            String translated;
            try {
                translated = XiaoNiuTranslate.INSTANCE.doTranslate(source, to, text);
            } catch (RuntimeException e) {
                LogUtil.d(TAG, "translate " + e);
                translated = "";
            }
            String result = translated;
            handler.post(() -> {
                synchronized (sentences) {
                    // Index checks, because startRecord may have cleared the lists while the
                    // translation ran.
                    if (at < translations.size()) {
                        translations.set(at, result);
                    }
                    if (row >= 0 && row < dialogueList.size()) {
                        Dialogue d = dialogueList.get(row);
                        d.setTranslate(result);
                        // The row is flagged as translated only when the text is non-empty.
                        d.setTranslate(!result.isEmpty());
                    }
                }
                if (f.getType() == Constants.FILE_TYPE_DIALOGUE) {
                    DialogueAsrTextCallBack cb = dialogueCallBack;
                    if (cb != null) {
                        cb.onText(text, source, result, true, row);
                    }
                    // Every translated dialogue sentence saves the whole conversation.
                    saveDialogue();
                } else {
                    deliverTranslate(f);
                }
                NotifyUtil.getInstance().send(Notifys.TRANSCRIBE);
            });
            return Unit.INSTANCE;
        });
    }

    private void deliverTranslate(FileBean f) {
        AsrTranslateTextCallBack cb = translateCallBack;
        if (cb == null) {
            return;
        }
        String asr;
        String trans;
        int indexAsr;
        int indexTrans;
        synchronized (sentences) {
            asr = join(sentences, f);
            trans = join(translations, f);
            // Each index is where the last non-empty sentence starts in the joined text: for
            // "Hello there", whose last part is "there", the index is 11 − 5 = 6.
            indexAsr = asr.length() - lastOf(sentences).length();
            indexTrans = trans.length() - lastOf(translations).length();
        }
        // Clamped at 0 in case the last part is longer than the joined text.
        cb.onText(asr, Math.max(0, indexAsr), trans, Math.max(0, indexTrans));
    }

    private static String lastOf(List<String> list) {
        // Searches from the end, skipping empty slots left by padding.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!list.get(i).isEmpty()) {
                return list.get(i);
            }
        }
        return "";
    }

    /** Sentences joined as the language writes them: English with spaces, Chinese without. */
    private String join(List<String> parts, FileBean f) {
        // With an English recording language, ["Hi", "", "there"] becomes "Hi there"; with any
        // other language it becomes "Hithere".
        String sep = "en".equals(asrCode(f.getRecordLanguage())) ? " " : "";
        StringBuilder sb = new StringBuilder();
        for (String s : parts) {
            if (s.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(sep);
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * One connection to the live ASR service at Config.host: PCM goes up in packets of
     * Constants.UNI_PKG_SIZE bytes, a text {"type":"end"} asks for the last results, and each
     * text message back is a TransBean.
     */
    private final class AsrSession extends WebSocketListener {
        final FileBean file;
        /**
         * Index in sentences of this session's first result.
         */
        final int offset;
        final String language;
        /**
         * Packets are borrowed from a shared pool and returned by flush.
         */
        private final ByteArrayPool pool = ByteArrayPool.getInstance(Constants.UNI_PKG_SIZE);
        private byte[] packet;
        private int packetLength;
        private volatile WebSocket socket;
        private volatile boolean closed;
        /**
         * Set once finish has sent the end message; feed and the watchdog stop then.
         */
        private volatile boolean ending;
        /**
         * Released on close, failure or cancel; finish waits on it.
         */
        private final CountDownLatch finished = new CountDownLatch(1);
        /**
         * Uptime of the last result handled, or of open; the watchdog measures silence from it.
         */
        private volatile long lastHeard;
        private volatile boolean timeoutReported;
        private final Runnable watchdog = this::checkReplies;

        AsrSession(FileBean file, int offset, String language) {
            this.file = file;
            this.offset = offset;
            this.language = language;
        }

        void open() {
            Config config = new Config(language, "pcm");
            String time = String.valueOf(System.currentTimeMillis());
            // The sign is the SHA-256 of the app key, the time and the secret; the time is sent
            // along as well.
            String url = Config.host
                    + "appkey=" + enc(Config.appKey)
                    + "&time=" + time
                    + "&sign=" + EncryptSha256Util.getSha256Str(Config.appKey + time + Config.appSecure)
                    + "&lang=" + enc(config.getLang())
                    + "&format=" + enc(config.getFormat());
            lastHeard = SystemClock.uptimeMillis();
            try {
                socket = asrClient.newWebSocket(new Request.Builder().url(url).build(), this);
            } catch (IllegalArgumentException e) {
                LogUtil.d(TAG, "asr url " + e);
                closed = true;
                finished.countDown();
                NotifyUtil.getInstance().send(Notifys.WEBSOCKET_ERROR);
                return;
            }
            // The watchdog checks once a second until the session ends.
            handler.postDelayed(watchdog, 1000L);
        }

        /**
         * PCM is copied into pool-sized packets, and each full packet is sent at once. A partial
         * packet waits for more audio or for finish.
         */
        synchronized void feed(byte[] data, int from, int length) {
            if (closed || ending) {
                return;
            }
            int pos = from;
            int end = from + length;
            while (pos < end) {
                if (packet == null) {
                    packet = pool.getBuf();
                    packetLength = 0;
                }
                int n = Math.min(end - pos, packet.length - packetLength);
                System.arraycopy(data, pos, packet, packetLength, n);
                packetLength += n;
                pos += n;
                if (packetLength == packet.length) {
                    flush();
                }
            }
        }

        private void flush() {
            if (packet == null) {
                return;
            }
            WebSocket s = socket;
            if (s != null && packetLength > 0) {
                s.send(ByteString.of(packet, 0, packetLength));
            }
            // The buffer goes back to the pool even when there was no socket to send it on.
            pool.returnBuf(packet);
            packet = null;
            packetLength = 0;
        }

        /** Sends what is left and the end message, then waits up to waitMs for the last results. */
        void finish(long waitMs) {
            // Flush and end message happen once per session; later calls only wait.
            synchronized (this) {
                if (!closed && !ending) {
                    flush();
                    ending = true;
                    WebSocket s = socket;
                    if (s != null) {
                        s.send("{\"type\":\"end\"}");
                    }
                }
            }
            try {
                // With no close within waitMs, the socket is cancelled, which also releases the
                // latch.
                if (!finished.await(waitMs, TimeUnit.MILLISECONDS)) {
                    cancel();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        void cancel() {
            closed = true;
            handler.removeCallbacks(watchdog);
            WebSocket s = socket;
            if (s != null) {
                s.cancel();
            }
            // Releases any finish still waiting.
            finished.countDown();
            if (asrSession == this) {
                asrSession = null;
            }
        }

        private void checkReplies() {
            if (closed || ending) {
                return;
            }
            // Reported only once per session, however long the silence lasts.
            if (!timeoutReported && SystemClock.uptimeMillis() - lastHeard > ASR_REPLY_TIMEOUT_MS) {
                timeoutReported = true;
                NotifyUtil.getInstance().send(Notifys.WEB_TRANS_TIMEOUT);
            }
            handler.postDelayed(watchdog, 1000L);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            TransBean bean;
            try {
                // Parsed on OkHttp's thread; a message that does not parse is logged and skipped.
                bean = GsonInstance.get().fromJson(text, new TranscribeTextTypeToken().getType());
            } catch (RuntimeException e) {
                LogUtil.d(TAG, "asr message " + text);
                return;
            }
            handler.post(() -> {
                // Handled on the main thread, so results stay in order with the recording state.
                lastHeard = SystemClock.uptimeMillis();
                onAsrResult(this, bean);
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the server's close with a normal close.
            webSocket.close(1000, null);
            // An idle close while not ending means the service got no audio.
            if (code == ASR_CLOSE_IDLE && !ending) {
                handler.post(() -> NotifyUtil.getInstance().send(Notifys.RECORD_NO_DATA));
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            closed = true;
            handler.removeCallbacks(watchdog);
            // Results posted before the close are handled before the waiting finish goes on.
            handler.post(finished::countDown);
            if (asrSession == this) {
                asrSession = null;
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            LogUtil.d(TAG, "asr failure " + t);
            // A failure after cancel or finish is expected and is not reported.
            boolean expected = closed || ending;
            closed = true;
            handler.removeCallbacks(watchdog);
            finished.countDown();
            if (asrSession == this) {
                asrSession = null;
            }
            if (!expected) {
                // The notify is chosen by whether the network is up when the failure is handled.
                handler.post(() -> NotifyUtil.getInstance().send(
                        AppUtil.isNetworkConnected(MyApp.getInstance()) ? Notifys.WEBSOCKET_ERROR : Notifys.NETWORK_ERROR));
            }
        }
    }

    private static String enc(String s) {
        try {
            // UTF-8 is always supported in Java, so the fallback does not run.
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    // ================= OTA =================

    @Override
    public MyBluetoothOTAManager getOtaManager() {
        // Made on first use when no link has created one yet.
        if (ota == null) {
            ota = new MyBluetoothOTAManager(MyApp.getInstance());
        }
        return ota;
    }

    @Override
    public boolean isOtaNotify() {
        return otaNotify;
    }

    @Override
    public boolean needMandatoryUpdate() {
        return mandatoryUpdate;
    }

    /** Stops any upgrade and drops the OTA manager and its notify channel. */
    @Override
    public void releaseOta() {
        MyBluetoothOTAManager manager = ota;
        // An upgrade is cancelled only when the manager reports one running.
        if (manager != null && manager.isOTA()) {
            manager.cancelOTA();
        }
        ota = null;
        otaNotify = false;
        deviceUploadStatus = false;
    }

    @Override
    public void setUpgradeStatus(int upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }

    @Override
    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    // ================= helpers =================

    private void launch(CoroutineDispatcher dispatcher,
                        Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        // GlobalScope, so the block is tied to no screen's lifecycle and runs until it ends.
        BuildersKt.launch(GlobalScope.INSTANCE, dispatcher, CoroutineStart.DEFAULT, block);
    }

    private static int getInt(byte[] b, int at) {
        // Little-endian: bytes 10 27 00 00 give 0x2710, which is 10000.
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8 | (b[at + 2] & 0xff) << 16 | (b[at + 3] & 0xff) << 24;
    }

    private static String nameIn(byte[] b, int at) {
        int end = at;
        // Stops at the first zero byte, the end of the 20-byte slot, or the end of the array,
        // whichever comes first; the bytes read are decoded as UTF-8.
        while (end < Math.min(b.length, at + NAME_SLOT) && b[end] != 0) {
            end++;
        }
        return new String(b, at, end - at, StandardCharsets.UTF_8);
    }
}
