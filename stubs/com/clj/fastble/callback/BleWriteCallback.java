// Stand-in for the FastBle library (com.clj.fastble), written for this build.
// BleWriteCallback: told of each written packet (current of total) or of the failure.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
