/*
 * Stores, deletes and lists FolderBean rows on a shared RoomDatabase. The constructor builds an
 * insert-or-replace adapter and a reusable delete statement once, and the write methods borrow
 * them inside their own transactions. loadAllFolder reads every row back as new FolderBean objects
 * ordered by location. Every method first asserts it is not running inside a suspending
 * transaction, so calls must come from blocking code.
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

import com.lorririx.app.bean.FolderBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FolderDao_Impl implements FolderDao {
  // Database shared by every statement and transaction in this class.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FolderBean> __insertionAdapterOfFolderBean;

  private final SharedSQLiteStatement __preparedStmtOfDelFolder;

  public FolderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFolderBean = new EntityInsertionAdapter<FolderBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a bean whose id is still 0 is inserted with no key
        // value of its own. Any other id, say 7, replaces the row that already holds key 7.
        return "INSERT OR REPLACE INTO `FolderBean` (`_id`,`name`,`createTime`,`modifyTime`,`fileSize`,`location`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FolderBean value) {
        // Positions 1 to 6 follow the column order of the INSERT above; name is the only value
        // that can be bound as NULL.
        stmt.bindLong(1, value.get_id());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindLong(4, value.getModifyTime());
        stmt.bindLong(5, value.getFileSize());
        stmt.bindLong(6, value.getLocation());
      }
    };
    this.__preparedStmtOfDelFolder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compiled once and shared, so every caller must acquire it before use and release it
        // afterwards.
        final String _query = "DELETE FROM folderbean where _id == ?";
        return _query;
      }
    };
  }

  @Override
  public void insertFolder(final FolderBean bean) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is never reached and endTransaction rolls the
    // write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFolderBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delFolder(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelFolder.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts; an id that matches no row deletes nothing and
    // raises no error.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally so the shared statement is returned even when the delete throws.
      __preparedStmtOfDelFolder.release(_stmt);
    }
  }

  @Override
  public List<FolderBean> loadAllFolder() {
    final String _sql = "SELECT * FROM folderbean ORDER BY location ASC";
    // Zero bind arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once per query; a missing column throws instead of letting
      // the loop read the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<FolderBean> _result = new ArrayList<FolderBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FolderBean _item;
        _item = new FolderBean();
        final long _tmp_id;
        _tmp_id = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmp_id);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpModifyTime;
        _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
        _item.setModifyTime(_tmpModifyTime);
        final int _tmpFileSize;
        // fileSize and location are read back as int, although they were bound as long on insert.
        _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final int _tmpLocation;
        _tmpLocation = _cursor.getInt(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
