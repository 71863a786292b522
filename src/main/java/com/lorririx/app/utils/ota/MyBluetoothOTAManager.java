/*
 * Adapts the Jieli BluetoothOTAManager to the app's own BLE connection. Device and GATT lookups
 * read the repository's current DeviceBean, connects go through the repository, and disconnects go
 * through FastBle. Outgoing OTA packets are copied into a shared queue and drained by a Handler
 * that keeps only one FastBle write in flight. The isSend flag is set before each write and
 * cleared in the write callback, which then signals the handler for the next packet.
 * sendDataToDevice returns true once a packet is queued, not when it is delivered.
 */
package com.lorririx.app.utils.ota;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;
import com.lorririx.app.base.MyApp;
import com.lorririx.app.bean.DeviceBean;
import com.clj.fastble.utils.HexUtil;
import com.lorririx.lib.utils.LogUtil;

import java.util.Vector;

public class MyBluetoothOTAManager extends BluetoothOTAManager {
    public MyBluetoothOTAManager(Context context) {
        super(context);
    }

    @Override
    public BluetoothDevice getConnectedDevice() {
        // Returns null instead of throwing when the repository holds no DeviceBean or the bean has
        // no BleDevice.
        DeviceBean deviceBean = MyApp.getInstance().getRepository().getDeviceBean();
        return deviceBean != null && deviceBean.getBle() != null ? deviceBean.getBle().getDevice() : null;
    }

    @Override
    public BluetoothGatt getConnectedBluetoothGatt() {
        LogUtil.d("MyBluetoothOTAManager.java", "getConnectedBluetoothGatt 64\t: ");
        // Returns null when no DeviceBean is held.
        DeviceBean deviceBean = MyApp.getInstance().getRepository().getDeviceBean();
        return deviceBean != null ? deviceBean.getGatt() : null;
    }
    @Override
    public void connectBluetoothDevice(BluetoothDevice bluetoothDevice) {
        LogUtil.d("MyBluetoothOTAManager.java", "connectBluetoothDevice 74\t: ");
        // Connecting is handed to the repository by address, so connection state stays with the
        // app's BLE layer rather than this manager.
        MyApp.getInstance().getRepository().connect(bluetoothDevice.getAddress());
    }

    @Override
    public void disconnectBluetoothDevice(BluetoothDevice bluetoothDevice) {
        LogUtil.d("MyBluetoothOTAManager.java", "disconnectBluetoothDevice 81\t: ");
        // Wraps the raw device in a new BleDevice because FastBle's disconnect takes its own
        // device type.
        BleManager.getInstance().disconnect(new BleDevice(bluetoothDevice));
    }

    @Override
    public boolean sendDataToDevice(BluetoothDevice bluetoothDevice, byte[] bArr) {
        // Stored in a field because the handler writes to this field, not to a per-packet device,
        // so every queued packet goes to the most recently passed device.
        this.bluetoothDevice = bluetoothDevice;
        LogUtil.d("MyBluetoothOTAManager.java", "sendDataToDevice 87\t: " + HexUtil.encodeHexStr(bArr));
        // Boxes the bytes into Byte[] for the Vector queue; the handler unboxes them again before
        // writing.
        Byte[] bt = new Byte[bArr.length];
        for (int i = 0; i < bArr.length; i++) {
            bt[i] = bArr[i];

        }

        sendDatas.add(bt);
        // If a write is already in flight, the handler returns at once and this packet waits until
        // that write's callback signals again.
        sendHandler.sendEmptyMessage(0);
        return true;
    }

    BluetoothDevice bluetoothDevice;
    /**
     * FIFO of pending packets; entries are removed from index 0, so they go out in call order.
     */
    Vector<Byte[]> sendDatas = new Vector<Byte[]>();
    /**
     * True from the moment a write starts until its final chunk succeeds or the write fails.
     */
    boolean isSend = false;

    // Sends queued packets one at a time; the next one goes out after the previous write completes.
    Handler sendHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isSend) {
                return;
            }
            if (sendDatas.size() == 0) {
                return;
            }
            // Takes the oldest packet.
            Byte[] senData = sendDatas.remove(0);
            byte[] bytes = new byte[senData.length];
            for (int i = 0; i < senData.length; i++) {
                bytes[i] = senData[i];
            }
            isSend = true;
            // FastBle splits the packet into chunks and sends each chunk only after the previous
            // one succeeds, so one packet can call onWriteSuccess several times.
            BleManager.getInstance().write(
                new BleDevice(bluetoothDevice),
                    "0000ae00-0000-1000-8000-00805F9B34FB",
                    "0000ae01-0000-1000-8000-00805F9B34FB",
                    bytes,
                    true,
                    true,
                    30,
                    new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            LogUtil.d("MyBluetoothOTAManager.java", "onWriteSuccess 95\t: current:" + current + "\t total:" + total + "\t justWrite:" + HexUtil.encodeHexStr(justWrite));
                            // Only the last chunk releases the queue; for example, a packet split
                            // into 3 chunks reports 1/3, 2/3 and 3/3, and only 3/3 sends the next
                            // packet.
                            if (current == total) {
                                isSend = false;
                                sendHandler.sendEmptyMessage(0);
                            }
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                            LogUtil.d("MyBluetoothOTAManager.java", "onWriteFailure 100\t: ");
                            // The failed packet is not requeued; the queue simply moves on to the
                            // next one.
                            isSend = false;
                            sendHandler.sendEmptyMessage(0);
                        }
                    }
            );
        }
    };
}
