// Stand-in for the JieLi OTA library (com.jieli.jl_bt_ota), written for this build.
// BluetoothOTAManager: base class of the app's OTA manager. The subclass supplies the connected
// device and the transport (sendDataToDevice). startOTA reads the firmware file named by
// getBluetoothOption() (progress type 0), then hands its bytes to sendDataToDevice in packets of
// MTU - 3 bytes (progress type 1), one packet per main-looper message, and ends with onStopOTA
// once the device has acknowledged every byte ("JL!RECV" + a packet's length, u16 LE, handed to
// onReceiveDeviceData; onError when the acknowledgements stop for ten seconds).
// Errors end it with onError, cancelOTA with onCancelOTA. queryMandatoryUpdate asks the device
// whether it needs an upgrade (sendDataToDevice "JL?INFO"); the subclass hands the device's answer
// ("JL!INFO" + 1 byte, 1: mandatory) to onReceiveDeviceData. onSuccess means it does, onError that
// it does not or gave no answer within three seconds.
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;

import com.jieli.jl_bt_ota.interfaces.IActionCallback;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.BluetoothOption;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_bt_ota.model.response.TargetInfoResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class BluetoothOTAManager {

    private static final int DEFAULT_MTU = 23;
    private static final int ATT_HEADER_SIZE = 3;
    private static final int READ_SLICE = 64 * 1024;

    private static final int ERR_BUSY = 1;
    private static final int ERR_NO_FIRMWARE = 2;
    private static final int ERR_NO_DEVICE = 3;
    private static final int ERR_READ = 4;
    private static final int ERR_SEND = 5;
    private static final int ERR_DISCONNECTED = 6;
    private static final int ERR_NO_ANSWER = 7;
    private static final int ERR_NOT_MANDATORY = 8;

    private static final byte[] QUERY_INFO = "JL?INFO".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] ANSWER_INFO = "JL!INFO".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] RECEIPT = "JL!RECV".getBytes(StandardCharsets.US_ASCII);
    private static final long QUERY_TIMEOUT_MS = 3000L;
    private static final long RECEIPT_TIMEOUT_MS = 10_000L;

    private final Handler handler;
    private final BluetoothOption option = new BluetoothOption();
    private volatile int mtu = DEFAULT_MTU;
    private volatile Job job;
    private volatile IActionCallback<TargetInfoResponse> pendingQuery;
    private final Runnable queryTimeout = () -> answerQuery(null);
    private final Runnable receiptTimeout = () -> {
        Job j = job;
        if (j != null) {
            fail(j, ERR_NO_ANSWER, "the device stopped acknowledging the firmware");
        }
    };

    public BluetoothOTAManager(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public abstract BluetoothDevice getConnectedDevice();

    public abstract BluetoothGatt getConnectedBluetoothGatt();

    public abstract void connectBluetoothDevice(BluetoothDevice bluetoothDevice);

    public abstract void disconnectBluetoothDevice(BluetoothDevice bluetoothDevice);

    /** Sends one packet to the device; false if it could not be sent. */
    public abstract boolean sendDataToDevice(BluetoothDevice bluetoothDevice, byte[] data);

    public BluetoothOption getBluetoothOption() {
        return option;
    }

    /** True from startOTA until the upgrade stops, fails or is cancelled. */
    public boolean isOTA() {
        return job != null;
    }

    /** Records a successful MTU change; packets sent afterwards are MTU - 3 bytes. */
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS && mtu >= DEFAULT_MTU) {
            this.mtu = mtu;
        }
    }

    /**
     * Connection change of the OTA device. A running upgrade to that device fails when it reports
     * BluetoothProfile.STATE_DISCONNECTED; other states leave it running.
     */
    public void onBtDeviceConnection(BluetoothDevice device, int status) {
        Job running = job;
        if (running != null && device != null && status == BluetoothProfile.STATE_DISCONNECTED
                && device.getAddress().equals(running.device.getAddress())) {
            handler.post(() -> fail(running, ERR_DISCONNECTED, "device disconnected during OTA"));
        }
    }

    /** Asks the connected device whether it must be upgraded (see the top of this file). */
    public void queryMandatoryUpdate(IActionCallback<TargetInfoResponse> callback) {
        BluetoothDevice device = getConnectedDevice();
        if (device == null) {
            callback.onError(new BaseError(ERR_NO_DEVICE, "no connected device"));
            return;
        }
        pendingQuery = callback;
        if (!sendDataToDevice(device, QUERY_INFO.clone())) {
            pendingQuery = null;
            callback.onError(new BaseError(ERR_SEND, "device did not accept the query"));
            return;
        }
        handler.postDelayed(queryTimeout, QUERY_TIMEOUT_MS);
    }

    /** Data the device sent on its OTA channel. */
    public void onReceiveDeviceData(BluetoothDevice device, byte[] data) {
        if (data != null && data.length > ANSWER_INFO.length
                && Arrays.equals(Arrays.copyOf(data, ANSWER_INFO.length), ANSWER_INFO)) {
            handler.post(() -> answerQuery(data[ANSWER_INFO.length] == 1));
        } else if (data != null && data.length >= RECEIPT.length + 2
                && Arrays.equals(Arrays.copyOf(data, RECEIPT.length), RECEIPT)) {
            int n = (data[RECEIPT.length] & 0xff) | (data[RECEIPT.length + 1] & 0xff) << 8;
            handler.post(() -> received(n));
        }
    }

    /** The device acknowledged n more bytes; all of them: the upgrade is done. */
    private void received(int n) {
        Job j = job;
        if (j == null || j.data == null) {
            return;
        }
        j.confirmed += n;
        handler.removeCallbacks(receiptTimeout);
        if (j.confirmed < j.data.length) {
            handler.postDelayed(receiptTimeout, RECEIPT_TIMEOUT_MS);
            return;
        }
        end(j);
        j.callback.onStopOTA();
    }

    private void answerQuery(Boolean mandatory) {
        IActionCallback<TargetInfoResponse> callback = pendingQuery;
        pendingQuery = null;
        handler.removeCallbacks(queryTimeout);
        if (callback == null) {
            return;
        }
        if (mandatory == null) {
            callback.onError(new BaseError(ERR_NO_ANSWER, "no answer from the device"));
        } else if (mandatory) {
            callback.onSuccess(new TargetInfoResponse());
        } else {
            callback.onError(new BaseError(ERR_NOT_MANDATORY, "no mandatory upgrade"));
        }
    }

    public void startOTA(IUpgradeCallback callback) {
        if (job != null) {
            callback.onError(new BaseError(ERR_BUSY, "an OTA is already running"));
            return;
        }
        String path = option.getFirmwareFilePath();
        File firmware = path == null ? null : new File(path);
        if (firmware == null || !firmware.isFile()) {
            callback.onError(new BaseError(ERR_NO_FIRMWARE, "firmware file not found: " + path));
            return;
        }
        BluetoothDevice device = getConnectedDevice();
        if (device == null) {
            callback.onError(new BaseError(ERR_NO_DEVICE, "no connected device"));
            return;
        }
        InputStream in;
        try {
            in = new FileInputStream(firmware);
        } catch (IOException e) {
            callback.onError(new BaseError(ERR_READ, "cannot open firmware: " + e.getMessage()));
            return;
        }
        Job started = new Job(callback, device, in, firmware.length());
        job = started;
        callback.onStartOTA();
        handler.post(() -> readStep(started));
    }

    /** Stops a running upgrade and reports onCancelOTA; does nothing when none is running. */
    public void cancelOTA() {
        Job running = job;
        if (running == null) {
            return;
        }
        end(running);
        running.callback.onCancelOTA();
    }

    private void readStep(Job j) {
        if (job != j) {
            return;
        }
        try {
            byte[] slice = new byte[READ_SLICE];
            int n = j.in.read(slice);
            if (n > 0) {
                j.firmware.write(slice, 0, n);
            }
            long read = j.firmware.size();
            if (n >= 0 && read < j.expectedLength) {
                j.callback.onProgress(0, read * 100f / j.expectedLength);
                handler.post(() -> readStep(j));
                return;
            }
            j.in.close();
        } catch (IOException e) {
            fail(j, ERR_READ, "cannot read firmware: " + e.getMessage());
            return;
        }
        j.data = j.firmware.toByteArray();
        if (j.data.length == 0) {
            fail(j, ERR_NO_FIRMWARE, "firmware file is empty");
            return;
        }
        j.callback.onProgress(0, 100f);
        handler.post(() -> sendStep(j));
    }

    private void sendStep(Job j) {
        if (job != j) {
            return;
        }
        int packetSize = Math.max(1, mtu - ATT_HEADER_SIZE);
        int end = Math.min(j.data.length, j.sent + packetSize);
        byte[] packet = Arrays.copyOfRange(j.data, j.sent, end);
        if (!sendDataToDevice(j.device, packet)) {
            fail(j, ERR_SEND, "device did not accept data at offset " + j.sent);
            return;
        }
        j.sent = end;
        j.callback.onProgress(1, j.sent * 100f / j.data.length);
        handler.removeCallbacks(receiptTimeout);
        handler.postDelayed(receiptTimeout, RECEIPT_TIMEOUT_MS);
        if (j.sent < j.data.length) {
            handler.post(() -> sendStep(j));
        }
    }

    private void fail(Job j, int code, String message) {
        if (job != j) {
            return;
        }
        end(j);
        j.callback.onError(new BaseError(code, message));
    }

    private void end(Job j) {
        job = null;
        handler.removeCallbacksAndMessages(null);
        try {
            j.in.close();
        } catch (IOException ignored) {
            // closing a read-only stream; nothing to recover
        }
    }

    private static final class Job {
        final IUpgradeCallback callback;
        final BluetoothDevice device;
        final InputStream in;
        final long expectedLength;
        final ByteArrayOutputStream firmware = new ByteArrayOutputStream();
        byte[] data;
        int sent;
        int confirmed;

        Job(IUpgradeCallback callback, BluetoothDevice device, InputStream in, long expectedLength) {
            this.callback = callback;
            this.device = device;
            this.in = in;
            this.expectedLength = expectedLength;
        }
    }
}
