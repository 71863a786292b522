/*
 * Room-style implementation of ConnectedRecordDao: each method runs SQL on the given RoomDatabase,
 * binding bean fields or the user ID as parameters. Inserts go through a reusable insertion
 * adapter, deletes through one shared prepared statement, and reads build a new
 * BluetoothRecordBean for each cursor row. Writes run inside a transaction that commits only if
 * setTransactionSuccessful is reached before endTransaction.
 */
package com.lorririx.app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorririx.app.bean.BluetoothRecordBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"deprecation", "unchecked"})
public final class ConnectedRecordDao_Impl implements ConnectedRecordDao {

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<BluetoothRecordBean> __insertionAdapterOfBluetoothRecordBean;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public ConnectedRecordDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBluetoothRecordBean = new EntityInsertionAdapter<BluetoothRecordBean>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 5 map to _id, userID, name, mac and uuid, and bind below must
                // use the same numbering.
                return "INSERT OR REPLACE INTO `BluetoothRecordBean` (`_id`,`userID`,`name`,`mac`,`uuid`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final BluetoothRecordBean value) {
                // Each nullable getter is bound as NULL instead of being passed to bindLong or
                // bindString; calling bindLong with a null Long would throw on unboxing.
                if (value.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.get_id());
                }
                if (value.getUserID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserID());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getMac() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMac());
                }
                if (value.getUuid() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUuid());
                }
            }
        };
        // One statement object is reused across calls: acquire hands it out and release returns
        // it.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE  FROM BluetoothRecordBean where userID ==? ";
                return _query;
            }
        };
    }

    @Override
    public void insert(final BluetoothRecordBean connectedRecord) {
        // Rejects a call from inside a suspending transaction before any work starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBluetoothRecordBean.insert(connectedRecord);
            // Without this call, endTransaction rolls back the insert.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final String userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        if (userId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, userId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released only after endTransaction, so the shared statement is not handed to another
            // caller in the middle of a transaction.
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public List<BluetoothRecordBean> getRecord(final String userId) {
        final String _sql = "SELECT * FROM BluetoothRecordBean where userID==?";
        // Takes a pooled query with one bind argument; it is released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once by name and throw if a column is missing, so
            // SELECT * works whatever the column order.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            // Sized to the row count; for an unknown user the list is empty, never null.
            final List<BluetoothRecordBean> _result = new ArrayList<BluetoothRecordBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BluetoothRecordBean _item;
                _item = new BluetoothRecordBean();
                final Long _tmp;
                // Checked with isNull first, so a NULL _id stays null instead of becoming a
                // number.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfId);
                }
                _item.set_id(_tmp);
                _item.setUserID(_cursor.getString(_cursorIndexOfUserID));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setMac(_cursor.getString(_cursorIndexOfMac));
                _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if reading throws, closing the cursor and returning the query to its pool.
            _cursor.close();
            _statement.release();
        }
    }
}
