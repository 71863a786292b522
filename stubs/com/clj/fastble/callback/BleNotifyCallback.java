// Stand-in for the FastBle library (com.clj.fastble), written for this build.
// BleNotifyCallback: whether notifications of a characteristic were switched on, then each value
// the peripheral notifies.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
