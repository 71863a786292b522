// Stand-in for the FastBle library (com.clj.fastble), written for this build; FastBle itself has
// no such type. GattPeripheral: the far side of a simulated connection, what a real radio would
// reach. BleManager.addDevice(device, scanRecord, peripheral) puts one in range; connect, notify,
// setMtu and write then reach it, and it answers through the GattLink it gets on connection.
// BleManager calls these methods on the main looper.
package com.clj.fastble.peripheral;

public interface GattPeripheral {

    /** Characteristic properties a peripheral reports (the framework's values). */
    int PROPERTY_WRITE = android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE;
    int PROPERTY_NOTIFY = android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY;

    /** True when the peripheral has that characteristic in that service with that property. */
    boolean hasCharacteristic(String serviceUuid, String characteristicUuid, int property);

    /** The largest ATT MTU the peripheral accepts. */
    int getMaxMtu();

    /** A central connected; the link carries notifications back until onDisconnected. */
    void onConnected(GattLink link);

    /** The central switched notifications of a characteristic on. */
    void onNotificationEnabled(String serviceUuid, String characteristicUuid);

    /** The central wrote one packet (at most MTU - 3 bytes) to a characteristic. */
    void onWrite(String serviceUuid, String characteristicUuid, byte[] value);

    /** The connection ended, whichever side ended it. */
    void onDisconnected();
}
