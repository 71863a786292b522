/*
 * Observable holder for the state of one device: its link objects (BleDevice, BluetoothGatt, ip
 * and port, mtu), its identity (sn, name, model, mac, appkey), firmware versions, storage, battery
 * and its file list. Setters for fields shown on screen call notifyChange so bound views refresh,
 * while the others store silently. setConnectStatus with 0 wipes the per-connection readings in
 * one step, so values from an old session are not shown after a disconnect. Nothing here is
 * synchronized, so callers on different threads share these fields without locking.
 */
package com.lorririx.app.bean;

import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.clj.fastble.data.BleDevice;
import com.lorririx.lib.utils.LogUtil;

import java.util.List;

/**
 * 功能：设备信息实体类
 */

public class DeviceBean extends BaseObservable {
    /**
     * 所属设备
     */
    private BleDevice ble;
    /**
     * Set without notifyChange, so a bound view does not refresh when only this value changes.
     */
    private int hardVersion;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /**
     * Like port, changed without notifyChange, so bound views only see a new value after some
     * other setter notifies.
     */
    private String ip;
    private int port;
    /**
     * Reset to 0 by setConnectStatus(0) and set again through setMtu.
     */
    private int mtu;
    /**
     * 当前版本
     */
    private String ver;
    private String newVer;
    private boolean isHidden;
    private boolean isPrivacy;
    /**
     * 是否校时
     */
    private boolean isCheckTime;
    /**
     * 总容量
     */
    private long allStorage;
    /**
     * 剩余容量
     */
    private long storage;
    /**
     * 电量
     */
    private int battery;
    /**
     * 文件列表
     */
    private List<FileBean> files;
    /**
     * 剩余文件数量
     */
    private int audioSize;
    /**
     * Starts at -1 rather than 0, so a value set through setLocation can be told apart from one
     * that was never set.
     */
    private int location = -1;
    /**
     * 升级路径
     */
    private String upPath;
    /**
     * 发送的指令
     */
    private byte[] send;
    /**
     * 接收的指令
     */
    private byte[] receive;
    private boolean isClear;
    /**
     * 连接类型
     */
    private int connectType;
    /**
     * A value of 0 triggers the reset in setConnectStatus; other values are stored as given.
     */
    private int connectStatus;

    private String sn;
    private String deviceName;
    private int deviceModel;
    private byte status;
    private BluetoothGatt gatt;
    /**
     * Both byte arrays are stored and returned as the same array objects, so changing the array in
     * place also changes the bean.
     */
    private byte[] mac;
    private byte[] appkey;

    public int getConnectType() {
        return connectType;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public int getConnectStatus() {
        return connectStatus;
    }

    /**
     * Logs the new status, and for 0 clears allStorage, storage, battery, status, mtu, both
     * version strings and the time-check flag; sn, name, ble, gatt, files and audioSize are kept.
     * For example, a device that reported battery 80 shows 0 after setConnectStatus(0).
     */
    public void setConnectStatus(int connectStatus) {
        LogUtil.e("DeviceBean.java", "setConnectStatus 100\t: " + connectStatus);
        this.connectStatus = connectStatus;
        if (connectStatus == 0) {
            allStorage = 0;
            isCheckTime = false;
            storage = 0;
            battery = 0;
            status = 0;
            mtu = 0;
            ver = "";
            newVer = "";
        }
        // A single notifyChange covers the status and every field reset above, so bound views
        // redraw once.
        notifyChange();
    }

    public int getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(int deviceModel) {
        this.deviceModel = deviceModel;
    }

    public byte[] getReceive() {
        return receive;
    }

    public void setReceive(byte[] receive) {
        this.receive = receive;
    }

    public byte[] getSend() {
        return send;
    }

    public void setSend(byte[] send) {
        this.send = send;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public String getUpPath() {
        return upPath;
    }

    public void setUpPath(String upPath) {
        this.upPath = upPath;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getHardVersion() {
        return hardVersion;
    }

    public void setHardVersion(int hardVersion) {
        this.hardVersion = hardVersion;
    }

    /**
     * Returns "" for both null and empty, so callers never get null, even before setVer is called.
     */
    public String getVer() {
        if (TextUtils.isEmpty(ver))
            return "";
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
        // Notifies because the version is shown; setNewVer below does not notify, so a new version
        // alone does not refresh bound views.
        notifyChange();
    }

    public String getNewVer() {
        return newVer;
    }

    public void setNewVer(String newVer) {
        this.newVer = newVer;
    }

    public BleDevice getBle() {
        return ble;
    }

    public void setBle(BleDevice ble) {
        this.ble = ble;
        notifyChange();
    }


    public long getStorage() {
        return storage;
    }

    /**
     * Storage and allStorage are kept as separate longs, and each setter notifies on its own, so
     * setting both redraws twice.
     */
    public void setStorage(long storage) {
        this.storage = storage;
        notifyChange();
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
        notifyChange();
    }

    public List<FileBean> getFiles() {
        return files;
    }

    public void setFiles(List<FileBean> files) {
        this.files = files;
        notifyChange();
    }

    public int getAudioSize() {
        return audioSize;
    }

    public void setAudioSize(int audioSize) {
        this.audioSize = audioSize;
        notifyChange();
    }

    public long getAllStorage() {
        return allStorage;
    }

    public void setAllStorage(long allStorage) {
        this.allStorage = allStorage;
        notifyChange();
    }

    public byte[] getMac() {
        return mac;
    }

    public void setMac(byte[] mac) {
        this.mac = mac;
    }

    public byte[] getAppkey() {
        return appkey;
    }

    public void setAppkey(byte[] appkey) {
        this.appkey = appkey;
    }

    public boolean isClear() {
        return isClear;
    }

    public void setClear(boolean clear) {
        isClear = clear;
        notifyChange();
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public boolean isPrivacy() {
        return isPrivacy;
    }

    public void setPrivacy(boolean privacy) {
        isPrivacy = privacy;
    }

    public byte getStatus() {
        return status;
    }

    /**
     * Logs and then notifies; setConnectStatus(0) also puts this back to 0.
     */
    public void setStatus(byte status) {
        this.status = status;
        LogUtil.d("DeviceBean.java", "setStatus 318\t: " + status);
        notifyChange();
    }

    public boolean isCheckTime() {
        return isCheckTime;
    }

    /**
     * No notifyChange; the flag is only cleared again by setConnectStatus(0).
     */
    public void setCheckTime(boolean checkTime) {
        isCheckTime = checkTime;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    public int getMtu() {
        return mtu;
    }

    public void setMtu(int mtu) {
        this.mtu = mtu;
    }
}
