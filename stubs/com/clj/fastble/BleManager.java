// Stand-in for the FastBle library (com.clj.fastble), written for this build.
// BleManager: process-wide singleton for Bluetooth LE work. Bluetooth on/off comes from the
// framework BluetoothAdapter. Peripherals "in range" are registered with addDevice and are what a
// scan reports; writes are split into packets of splitWriteNum bytes and reported packet by packet
// on the main looper. Only connected devices accept writes.
package com.clj.fastble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class BleManager {

    private static final int DEFAULT_SPLIT_WRITE_NUM = 20;
    private static final long SCAN_TIMEOUT_MS = 10_000L;
    private static final int ERROR_NOT_CONNECTED = 100;
    private static final int ERROR_NO_DATA = 101;

    private static final BleManager INSTANCE = new BleManager();

    private final List<BleDevice> knownDevices = new ArrayList<>();
    private final List<BleDevice> connectedDevices = new ArrayList<>();
    private int splitWriteNum = DEFAULT_SPLIT_WRITE_NUM;

    private Handler handler;
    private Object scanToken;
    private BleScanCallback scanCallback;
    private final List<BleDevice> scanResults = new ArrayList<>();

    private BleManager() {
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /**
     * True when the default Bluetooth adapter exists and is switched on. The app hands this class
     * no Context, so the adapter comes from getDefaultAdapter() rather than BluetoothManager.
     */
    @SuppressWarnings("deprecation")
    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** True when no scan is running. */
    public synchronized boolean isIdle() {
        return scanToken == null;
    }

    /**
     * Registers a peripheral as in range, so later scans report it. Replaces an earlier
     * registration with the same address.
     */
    public synchronized BleDevice addDevice(BluetoothDevice device, byte[] scanRecord) {
        BleDevice bleDevice = new BleDevice(device, scanRecord);
        removeByMac(knownDevices, bleDevice.getMac());
        knownDevices.add(bleDevice);
        return bleDevice;
    }

    /** Takes a registered peripheral out of range (and drops its connection). */
    public synchronized void removeDevice(String mac) {
        removeByMac(knownDevices, mac);
        removeByMac(connectedDevices, mac);
    }

    /**
     * Starts a scan: onScanStarted(true) at once (false when Bluetooth is off or a scan is already
     * running), then onScanning for each registered peripheral on the main looper, and
     * onScanFinished with all of them after the scan period or on cancelScan.
     */
    public void scan(BleScanCallback callback) {
        final Object token;
        final List<BleDevice> inRange;
        synchronized (this) {
            if (!isBlueEnable() || scanToken != null) {
                token = null;
                inRange = null;
            } else {
                token = new Object();
                scanToken = token;
                scanCallback = callback;
                scanResults.clear();
                inRange = new ArrayList<>(knownDevices);
            }
        }
        if (token == null) {
            callback.onScanStarted(false);
            return;
        }
        callback.onScanStarted(true);
        Handler h = mainHandler();
        for (BleDevice device : inRange) {
            h.postAtTime(() -> reportFound(token, device), token, SystemClock.uptimeMillis());
        }
        h.postAtTime(() -> finishScan(token), token, SystemClock.uptimeMillis() + SCAN_TIMEOUT_MS);
    }

    /** Stops a running scan; its callback gets onScanFinished with what was found so far. */
    public void cancelScan() {
        Object token;
        synchronized (this) {
            token = scanToken;
        }
        if (token != null) {
            finishScan(token);
        }
    }

    public synchronized List<BleDevice> getAllConnectedDevice() {
        return new ArrayList<>(connectedDevices);
    }

    public synchronized void disconnect(BleDevice bleDevice) {
        if (bleDevice != null) {
            removeByMac(connectedDevices, bleDevice.getMac());
        }
    }

    public synchronized void disconnectAllDevice() {
        connectedDevices.clear();
    }

    /** Ends any scan (without reporting it) and drops all connections. */
    public void destroy() {
        Object token;
        synchronized (this) {
            token = scanToken;
            scanToken = null;
            scanCallback = null;
            scanResults.clear();
            connectedDevices.clear();
        }
        if (token != null) {
            mainHandler().removeCallbacksAndMessages(token);
        }
    }

    /** Largest packet a split write sends; values below 1 are ignored. */
    public synchronized void setSplitWriteNum(int num) {
        if (num > 0) {
            splitWriteNum = num;
        }
    }

    /**
     * Writes data to a characteristic of a connected device. With split set, data longer than
     * splitWriteNum goes out in packets of that size, one every intervalBetweenTwoPackage ms;
     * onWriteSuccess is called for each with its 1-based index and the packet count. Fails when the
     * device is not connected or data is empty.
     */
    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data,
                      boolean split, boolean sendNextWhenLastSuccess, long intervalBetweenTwoPackage,
                      BleWriteCallback callback) {
        if (data == null || data.length == 0) {
            if (callback != null) {
                callback.onWriteFailure(new BleException(ERROR_NO_DATA, "the data to write is empty"));
            }
            return;
        }
        int packetSize;
        boolean connected;
        synchronized (this) {
            packetSize = splitWriteNum;
            connected = bleDevice != null && indexOfMac(connectedDevices, bleDevice.getMac()) >= 0;
        }
        if (!connected) {
            if (callback != null) {
                callback.onWriteFailure(new BleException(ERROR_NOT_CONNECTED, "device is not connected"));
            }
            return;
        }
        List<byte[]> packets = new ArrayList<>();
        if (split && data.length > packetSize) {
            for (int from = 0; from < data.length; from += packetSize) {
                packets.add(Arrays.copyOfRange(data, from, Math.min(data.length, from + packetSize)));
            }
        } else {
            packets.add(data.clone());
        }
        long interval = Math.max(0L, intervalBetweenTwoPackage);
        Handler h = mainHandler();
        int total = packets.size();
        for (int i = 0; i < total; i++) {
            final int current = i + 1;
            final byte[] packet = packets.get(i);
            h.postDelayed(() -> {
                if (callback != null) {
                    callback.onWriteSuccess(current, total, packet);
                }
            }, interval * i);
        }
    }

    private void reportFound(Object token, BleDevice device) {
        BleScanCallback callback;
        synchronized (this) {
            if (scanToken != token) {
                return;
            }
            scanResults.add(device);
            callback = scanCallback;
        }
        callback.onScanning(device);
    }

    private void finishScan(Object token) {
        BleScanCallback callback;
        List<BleDevice> results;
        synchronized (this) {
            if (scanToken != token) {
                return;
            }
            scanToken = null;
            callback = scanCallback;
            scanCallback = null;
            results = new ArrayList<>(scanResults);
            scanResults.clear();
        }
        mainHandler().removeCallbacksAndMessages(token);
        callback.onScanFinished(results);
    }

    private synchronized Handler mainHandler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private static int indexOfMac(List<BleDevice> list, String mac) {
        for (int i = 0; i < list.size(); i++) {
            if (Objects.equals(list.get(i).getMac(), mac)) {
                return i;
            }
        }
        return -1;
    }

    private static void removeByMac(List<BleDevice> list, String mac) {
        int i;
        while ((i = indexOfMac(list, mac)) >= 0) {
            list.remove(i);
        }
    }
}
