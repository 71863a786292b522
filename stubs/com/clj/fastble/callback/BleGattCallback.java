// Stand-in for the FastBle library (com.clj.fastble), written for this build.
// BleGattCallback: the course of a connection started with BleManager.connect: start, failure,
// success with the device's BluetoothGatt, and the later disconnection (active when the app asked
// for it, passive when the peripheral went away).
package com.clj.fastble.callback;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public abstract class BleGattCallback {

    public abstract void onStartConnect();

    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
