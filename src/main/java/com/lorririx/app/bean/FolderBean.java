package com.lorririx.app.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A folder of recordings (table FolderBean). An _id of 0 means "not stored yet": the insert turns
 * it into a new row id. location is the folder's 1-based place in the list, 0 while unset.
 * fileSize is the number of files shown for it, filled in when the list loads.
 */
@Entity
public class FolderBean {
    @PrimaryKey(autoGenerate = true)
    private long _id;
    private String name;
    private long createTime;
    private long modifyTime;
    private int fileSize;
    private int location;

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }
}
