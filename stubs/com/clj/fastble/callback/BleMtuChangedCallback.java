// Stand-in for the FastBle library (com.clj.fastble), written for this build.
// BleMtuChangedCallback: the MTU agreed with the peripheral, or why it could not be set.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleMtuChangedCallback {

    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
