// Stand-in for the FastBle library (com.clj.fastble), written for this build.
// BleDevice: a Bluetooth LE peripheral (the framework BluetoothDevice plus its scan record).
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {

    private final BluetoothDevice device;
    private final byte[] scanRecord;

    public BleDevice(BluetoothDevice device) {
        this(device, null);
    }

    /** Used by BleManager.addDevice for a registered peripheral and its advertised scan record. */
    public BleDevice(BluetoothDevice device, byte[] scanRecord) {
        this.device = device;
        this.scanRecord = scanRecord;
    }

    /** The device's advertised name, or null if unknown or not readable. */
    public String getName() {
        if (device == null) {
            return null;
        }
        try {
            return device.getName();
        } catch (SecurityException e) {
            return null;
        }
    }

    /** The device's hardware address ("AA:BB:CC:DD:EE:FF"), or null without a device. */
    public String getMac() {
        return device != null ? device.getAddress() : null;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    @Override
    public String toString() {
        return "BleDevice{name=" + getName() + ", mac=" + getMac() + "}";
    }
}
