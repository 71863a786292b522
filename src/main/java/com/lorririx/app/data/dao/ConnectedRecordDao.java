/*
 * Room DAO for saved Bluetooth device records, which are inserted one at a time and read or
 * deleted per user ID.
 */
package com.lorririx.app.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorririx.app.bean.BluetoothRecordBean;

import java.util.List;

@Dao
public interface ConnectedRecordDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BluetoothRecordBean connectedRecord);

    /**
     * A null userId matches no row, because a comparison with NULL in SQL is never true.
     */
    @Query("DELETE  FROM BluetoothRecordBean where userID ==? ")
    void delete(String userId);

    @Query("SELECT * FROM BluetoothRecordBean where userID==?")
    List<BluetoothRecordBean> getRecord(String userId);
}
