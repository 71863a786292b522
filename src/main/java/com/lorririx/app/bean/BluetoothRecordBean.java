package com.lorririx.app.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The device last connected for a user (table BluetoothRecordBean): its name, MAC address and the
 * MAC as a uuid (lowercase, no colons). A null _id gets a new row id on insert.
 */
@Entity
public class BluetoothRecordBean {
    @PrimaryKey(autoGenerate = true)
    private Long _id;
    private String userID;
    private String name;
    private String mac;
    private String uuid;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
