// Stand-in for the FastBle library (com.clj.fastble), written for this build.
// BleManager: process-wide singleton for Bluetooth LE work. Bluetooth on/off comes from the
// framework BluetoothAdapter. Peripherals "in range" are registered with addDevice and are what a
// scan reports; the simulated recorder of standin.recorder is put in range on first use. A
// peripheral registered with a GattPeripheral can be connected; connect, setMtu, notify and write
// then reach it, and its notifications come back to the BleNotifyCallback. Writes are split into
// packets of splitWriteNum bytes and reported packet by packet. Every callback runs on the main
// looper. Only connected devices accept writes.
package com.clj.fastble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.peripheral.GattLink;
import com.clj.fastble.peripheral.GattPeripheral;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import standin.recorder.SimulatedRecorder;

public class BleManager {

    private static final int DEFAULT_SPLIT_WRITE_NUM = 20;
    private static final long SCAN_TIMEOUT_MS = 10_000L;
    private static final long CONNECT_TIMEOUT_MS = 10_000L;
    private static final long CONNECT_DELAY_MS = 50L;
    private static final int DEFAULT_MTU = 23;
    private static final int MAX_MTU = 512;
    private static final int GATT_CONN_TERMINATE_PEER_USER = 19;
    private static final int ERROR_NOT_CONNECTED = 100;
    private static final int ERROR_NO_DATA = 101;
    private static final int ERROR_BLUETOOTH_OFF = 102;
    private static final int ERROR_CONNECT_TIMEOUT = 103;
    private static final int ERROR_NO_CHARACTERISTIC = 104;
    private static final int ERROR_MTU = 105;

    private static final BleManager INSTANCE = new BleManager();

    private final List<BleDevice> knownDevices = new ArrayList<>();
    private final Map<String, GattPeripheral> peripherals = new HashMap<>();
    private final List<Connection> connections = new ArrayList<>();
    private boolean defaultPeripheralsPlaced;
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
        return addDevice(device, scanRecord, null);
    }

    /**
     * Registers a connectable peripheral as in range: a scan reports it, and connect reaches the
     * given GattPeripheral. Replaces an earlier registration with the same address.
     */
    public synchronized BleDevice addDevice(BluetoothDevice device, byte[] scanRecord,
                                            GattPeripheral peripheral) {
        BleDevice bleDevice = new BleDevice(device, scanRecord);
        removeByMac(knownDevices, bleDevice.getMac());
        knownDevices.add(bleDevice);
        peripherals.remove(bleDevice.getMac());
        if (peripheral != null) {
            peripherals.put(bleDevice.getMac(), peripheral);
        }
        return bleDevice;
    }

    /** Takes a registered peripheral out of range (its connection ends as a passive one). */
    public void removeDevice(String mac) {
        Connection dropped;
        synchronized (this) {
            removeByMac(knownDevices, mac);
            peripherals.remove(mac);
            dropped = connectionOf(mac);
        }
        if (dropped != null) {
            end(dropped, false, GATT_CONN_TERMINATE_PEER_USER);
        }
    }

    /**
     * Starts a scan: onScanStarted(true) at once (false when Bluetooth is off or a scan is already
     * running), then onScanning for each registered peripheral on the main looper, and
     * onScanFinished with all of them after the scan period or on cancelScan.
     */
    public void scan(BleScanCallback callback) {
        placeDefaultPeripherals();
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
        List<BleDevice> devices = new ArrayList<>();
        for (Connection c : connections) {
            if (c.connected) {
                devices.add(c.device);
            }
        }
        return devices;
    }

    /**
     * Connects to a peripheral in range: onStartConnect at once, then onConnectSuccess with the
     * registered device (its scan record included) and its BluetoothGatt, or onConnectFail when
     * Bluetooth is off or no connectable peripheral answers within the connect timeout. A later
     * loss of the link is reported by onDisConnected. Returns the BluetoothGatt handle, or null.
     */
    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        placeDefaultPeripherals();
        callback.onStartConnect();
        Handler h = mainHandler();
        if (bleDevice == null || bleDevice.getMac() == null) {
            h.post(() -> callback.onConnectFail(bleDevice, new BleException(ERROR_NOT_CONNECTED, "no device to connect")));
            return null;
        }
        if (!isBlueEnable()) {
            h.post(() -> callback.onConnectFail(bleDevice, new BleException(ERROR_BLUETOOTH_OFF, "Bluetooth is off")));
            return null;
        }
        String mac = bleDevice.getMac();
        Connection previous;
        Connection connection;
        synchronized (this) {
            previous = connectionOf(mac);
            GattPeripheral peripheral = peripherals.get(mac);
            int known = indexOfMac(knownDevices, mac);
            BleDevice device = known >= 0 ? knownDevices.get(known) : bleDevice;
            connection = new Connection(device, peripheral, callback, openGatt(device));
            if (peripheral != null) {
                connections.add(connection);
            }
        }
        if (previous != null) {
            end(previous, true, 0);
        }
        if (connection.peripheral == null) {
            h.postDelayed(() -> callback.onConnectFail(bleDevice,
                    new BleException(ERROR_CONNECT_TIMEOUT, "no answer from " + mac)), CONNECT_TIMEOUT_MS);
            return connection.gatt;
        }
        h.postDelayed(() -> {
            synchronized (BleManager.this) {
                if (!connections.contains(connection)) {
                    return;
                }
                connection.connected = true;
            }
            connection.peripheral.onConnected(connection);
            callback.onConnectSuccess(connection.device, connection.gatt, BluetoothGatt.GATT_SUCCESS);
        }, CONNECT_DELAY_MS);
        return connection.gatt;
    }

    /** connect(BleDevice, callback) for the device with that address. */
    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        placeDefaultPeripherals();
        BleDevice device;
        synchronized (this) {
            int known = indexOfMac(knownDevices, mac);
            device = known >= 0 ? knownDevices.get(known) : null;
        }
        if (device == null && mac != null) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null && BluetoothAdapter.checkBluetoothAddress(mac)) {
                device = new BleDevice(adapter.getRemoteDevice(mac));
            }
        }
        return connect(device, callback);
    }

    /**
     * Asks the connected peripheral for an MTU (23..512): onMtuChanged with the MTU agreed, at
     * most what the peripheral accepts; onSetMTUFailure when not connected or out of range.
     */
    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        Connection c = connected(bleDevice);
        Handler h = mainHandler();
        if (c == null) {
            h.post(() -> callback.onSetMTUFailure(new BleException(ERROR_NOT_CONNECTED, "device is not connected")));
            return;
        }
        if (mtu < DEFAULT_MTU || mtu > MAX_MTU) {
            h.post(() -> callback.onSetMTUFailure(new BleException(ERROR_MTU, "MTU out of range: " + mtu)));
            return;
        }
        int agreed = Math.max(DEFAULT_MTU, Math.min(mtu, c.peripheral.getMaxMtu()));
        h.post(() -> {
            c.mtu = agreed;
            callback.onMtuChanged(agreed);
        });
    }

    /**
     * Switches notifications of a characteristic on: onNotifySuccess, then
     * onCharacteristicChanged for each value the peripheral notifies; onNotifyFailure when not
     * connected or the peripheral has no such notifying characteristic.
     */
    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        Connection c = connected(bleDevice);
        Handler h = mainHandler();
        if (c == null) {
            h.post(() -> callback.onNotifyFailure(new BleException(ERROR_NOT_CONNECTED, "device is not connected")));
            return;
        }
        if (!c.peripheral.hasCharacteristic(uuidService, uuidNotify, GattPeripheral.PROPERTY_NOTIFY)) {
            h.post(() -> callback.onNotifyFailure(new BleException(ERROR_NO_CHARACTERISTIC,
                    "no notify characteristic " + uuidNotify + " in service " + uuidService)));
            return;
        }
        h.post(() -> {
            synchronized (BleManager.this) {
                c.notifies.put(key(uuidService, uuidNotify), callback);
            }
            c.peripheral.onNotificationEnabled(uuidService, uuidNotify);
            callback.onNotifySuccess();
        });
    }

    /** Ends the connection to the device; its BleGattCallback gets onDisConnected(true, ...). */
    public void disconnect(BleDevice bleDevice) {
        Connection c = null;
        if (bleDevice != null) {
            synchronized (this) {
                c = connectionOf(bleDevice.getMac());
            }
        }
        if (c != null) {
            end(c, true, 0);
        }
    }

    public void disconnectAllDevice() {
        List<Connection> all;
        synchronized (this) {
            all = new ArrayList<>(connections);
        }
        for (Connection c : all) {
            end(c, true, 0);
        }
    }

    /** Ends any scan (without reporting it) and drops all connections. */
    public void destroy() {
        Object token;
        synchronized (this) {
            token = scanToken;
            scanToken = null;
            scanCallback = null;
            scanResults.clear();
        }
        if (token != null) {
            mainHandler().removeCallbacksAndMessages(token);
        }
        disconnectAllDevice();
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
        Connection c = connected(bleDevice);
        synchronized (this) {
            packetSize = splitWriteNum;
        }
        if (c == null) {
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
                if (!c.isUp()) {
                    if (callback != null) {
                        callback.onWriteFailure(new BleException(ERROR_NOT_CONNECTED, "device is not connected"));
                    }
                    return;
                }
                c.peripheral.onWrite(uuidService, uuidWrite, packet);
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

    /** Puts the simulated recorder in range once, when a Bluetooth adapter exists. */
    private void placeDefaultPeripherals() {
        synchronized (this) {
            if (defaultPeripheralsPlaced || BluetoothAdapter.getDefaultAdapter() == null) {
                return;
            }
            defaultPeripheralsPlaced = true;
        }
        SimulatedRecorder.placeInRange(this);
    }

    /** A GATT handle for the device from the framework; null where it gives none. */
    private static BluetoothGatt openGatt(BleDevice device) {
        try {
            return device.getDevice() == null ? null
                    : device.getDevice().connectGatt(null, false, new BluetoothGattCallback() {
            });
        } catch (RuntimeException e) {
            return null;
        }
    }

    private synchronized Connection connected(BleDevice bleDevice) {
        if (bleDevice == null) {
            return null;
        }
        Connection c = connectionOf(bleDevice.getMac());
        return c != null && c.connected ? c : null;
    }

    private Connection connectionOf(String mac) {
        for (Connection c : connections) {
            if (Objects.equals(c.device.getMac(), mac)) {
                return c;
            }
        }
        return null;
    }

    /** Drops a connection and reports it to the peripheral and to the app. */
    private void end(Connection c, boolean active, int status) {
        boolean wasConnected;
        synchronized (this) {
            if (!connections.remove(c)) {
                return;
            }
            wasConnected = c.connected;
            c.connected = false;
            c.notifies.clear();
        }
        if (!wasConnected) {
            return;
        }
        mainHandler().post(() -> {
            c.peripheral.onDisconnected();
            c.callback.onDisConnected(active, c.device, c.gatt, status);
        });
    }

    private static String key(String service, String characteristic) {
        return service.toLowerCase(Locale.ROOT) + "/" + characteristic.toLowerCase(Locale.ROOT);
    }

    /** One link to a GattPeripheral; the peripheral's GattLink. */
    private final class Connection implements GattLink {
        final BleDevice device;
        final GattPeripheral peripheral;
        final BleGattCallback callback;
        final BluetoothGatt gatt;
        final Map<String, BleNotifyCallback> notifies = new HashMap<>();
        volatile int mtu = DEFAULT_MTU;
        boolean connected;

        Connection(BleDevice device, GattPeripheral peripheral, BleGattCallback callback, BluetoothGatt gatt) {
            this.device = device;
            this.peripheral = peripheral;
            this.callback = callback;
            this.gatt = gatt;
        }

        boolean isUp() {
            synchronized (BleManager.this) {
                return connected;
            }
        }

        @Override
        public int getMtu() {
            return mtu;
        }

        @Override
        public boolean notifyValue(String serviceUuid, String characteristicUuid, byte[] value) {
            BleNotifyCallback target;
            synchronized (BleManager.this) {
                target = connected ? notifies.get(key(serviceUuid, characteristicUuid)) : null;
            }
            if (target == null || value == null || value.length > mtu - 3) {
                return false;
            }
            byte[] copy = value.clone();
            mainHandler().post(() -> {
                if (isUp()) {
                    target.onCharacteristicChanged(copy);
                }
            });
            return true;
        }

        @Override
        public void disconnect() {
            end(this, false, GATT_CONN_TERMINATE_PEER_USER);
        }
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
