// Stand-in for the FastBle library (com.clj.fastble), written for this build.
// BleDevice: a Bluetooth LE peripheral (the framework BluetoothDevice plus its scan record).
// getName falls back to the name in the scan record, as ScanRecord.getDeviceName reads it.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

import java.nio.charset.StandardCharsets;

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

    /**
     * The device's name: the framework's, else the local name its scan record advertises (AD
     * types 0x09 complete, 0x08 shortened); null if unknown or not readable.
     */
    public String getName() {
        if (device == null) {
            return null;
        }
        String name;
        try {
            name = device.getName();
        } catch (SecurityException e) {
            name = null;
        }
        return name != null ? name : advertisedName();
    }

    private String advertisedName() {
        if (scanRecord == null) {
            return null;
        }
        String shortened = null;
        int i = 0;
        while (i < scanRecord.length) {
            int length = scanRecord[i] & 0xff;
            if (length == 0 || i + length >= scanRecord.length) {
                break;
            }
            int type = scanRecord[i + 1] & 0xff;
            String value = new String(scanRecord, i + 2, length - 1, StandardCharsets.UTF_8);
            if (type == 0x09) {
                return value;
            }
            if (type == 0x08) {
                shortened = value;
            }
            i += length + 1;
        }
        return shortened;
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
