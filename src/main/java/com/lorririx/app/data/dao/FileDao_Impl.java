/*
 * Stores and reads FileBean rows in the filebean table through one shared RoomDatabase. Writes
 * (insert-or-replace, delete by id, delete by name) each run inside their own transaction and
 * commit only if the statement completes. Reads bind the caller's filters to a pooled query, walk
 * the cursor, and copy each column into a new FileBean. Every method runs on the calling thread
 * and returns when the database work is done. Each method returns its statement or query object in
 * a finally block, together with its cursor on reads, so a failed call does not leave any of them
 * in use.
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

import com.lorririx.app.bean.FileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements FileDao over a single RoomDatabase, with fixed SQL for the filebean table and no
 * caching of results between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FileDao_Impl implements FileDao {
    // Database handle used by every method for transactions and queries; it is never replaced
    // after construction.
    private final RoomDatabase __db;

    // Built once in the constructor and reused for each insert; it turns a FileBean into the 24
    // bound values of the INSERT OR REPLACE statement.
    private final EntityInsertionAdapter<FileBean> __insertionAdapterOfFileBean;

    // Shared holder for the delete-by-id statement; each use must acquire it, bind the id,
    // execute, then release it, as delFile does.
    private final SharedSQLiteStatement __preparedStmtOfDelFile;

    // Same acquire, bind, execute, release cycle as the id delete, but the single argument is
    // matched against the name column.
    private final SharedSQLiteStatement __preparedStmtOfDelFileByName;

    // Only sets up the three statement holders against the given database; no rows are read or
    // written until a DAO method is called.
    public FileDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFileBean = new EntityInsertionAdapter<FileBean>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a new row that clashes with an existing key or unique
                // constraint replaces that row, so insertFile also acts as an update; the 24
                // placeholders pair up in order with the 24 listed columns.
                return "INSERT OR REPLACE INTO `FileBean` (`_id`,`name`,`editName`,`createTime`,`modifyTime`,`folderId`,`filePath`,`contentPath`,`summarizeContentPath`,`type`,`isNew`,`duration`,`size`,`inputSize`,`inputType`,`recordType`,`recordLanguage`,`isTranslate`,`speakerSeperate`,`deviceUdid`,`userId`,`importSource`,`isUploaded`,`allTransContent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FileBean value) {
                // _id is a boxed Long, so a null id is bound as SQL NULL here rather than being
                // unboxed.
                if (value.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.get_id());
                }
                // Each object-typed field gets the same pattern: null binds SQL NULL, anything
                // else binds its value.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getEditName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEditName());
                }
                // Primitive long and int fields have no null branch and bind their value directly.
                stmt.bindLong(4, value.getCreateTime());
                stmt.bindLong(5, value.getModifyTime());
                stmt.bindLong(6, value.getFolderId());
                if (value.getFilePath() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFilePath());
                }
                if (value.getContentPath() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getContentPath());
                }
                if (value.getSummarizeContentPath() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSummarizeContentPath());
                }
                stmt.bindLong(10, value.getType());
                final int _tmp;
                // Booleans are stored as integers: isNew true binds 1 at index 11, false binds 0;
                // the read methods turn them back with != 0.
                _tmp = value.isNew() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                stmt.bindLong(12, value.getDuration());
                stmt.bindLong(13, value.getSize());
                stmt.bindLong(14, value.getInputSize());
                stmt.bindLong(15, value.getInputType());
                stmt.bindLong(16, value.getRecordType());
                if (value.getRecordLanguage() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getRecordLanguage());
                }
                final int _tmp_1;
                // isTranslate and speakerSeperate follow the same 1/0 rule at indexes 18 and 19.
                _tmp_1 = value.isTranslate() ? 1 : 0;
                stmt.bindLong(18, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isSpeakerSeperate() ? 1 : 0;
                stmt.bindLong(19, _tmp_2);
                if (value.getDeviceUdid() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getDeviceUdid());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getUserId());
                }
                stmt.bindLong(22, value.getImportSource());
                final int _tmp_3;
                // isUploaded also becomes 1 or 0, at index 23, just before the last column.
                _tmp_3 = value.isUploaded() ? 1 : 0;
                stmt.bindLong(23, _tmp_3);
                if (value.getAllTransContent() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getAllTransContent());
                }
            }
        };
        this.__preparedStmtOfDelFile = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM filebean where _id == ?";
                return _query;
            }
        };
        this.__preparedStmtOfDelFileByName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM filebean where name == ?";
                return _query;
            }
        };
    }

    @Override
    public void insertFile(final FileBean bean) {
        // Room check that refuses this blocking call while a suspending Room transaction is
        // active.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        try {
            __insertionAdapterOfFileBean.insert(bean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delFile(final long id) {
        __db.assertNotSuspendingTransaction();
        // Borrows the statement from the shared holder; the matching release in finally hands it
        // back for the next call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelFile.acquire();
        int _argIndex = 1;
        // Binding touches only the statement, so it can happen before the transaction opens.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // The affected-row count is discarded, so deleting an id that does not exist completes
            // without any error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release runs after endTransaction and inside finally, so the statement is returned
            // even when the delete throws.
            __preparedStmtOfDelFile.release(_stmt);
        }
    }

    @Override
    public void delFileByName(final String name) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelFileByName.acquire();
        int _argIndex = 1;
        // A null name binds SQL NULL; name == NULL is never true in SQL, so that call deletes no
        // rows.
        if (name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, name);
        }
        __db.beginTransaction();
        try {
            // Removes every row whose name equals the argument, across all userId values, because
            // the statement has no user filter.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelFileByName.release(_stmt);
        }
    }

    @Override
    public List<FileBean> loadAllFile(final String userId) {
        // Newest modifyTime first; rows with equal modifyTime have no fixed relative order.
        final String _sql = "SELECT * FROM filebean where userId ==? ORDER BY modifyTime DESC";
        // Borrows a pooled query object sized for one argument; it is released in the finally
        // block after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null userId binds NULL, and because userId == NULL is never true, the result is then
        // an empty list.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        // false keeps the cursor as returned rather than copying it; null means the query cannot
        // be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once before the loop; getColumnIndexOrThrow throws if
            // the result lacks a named column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfEditName = CursorUtil.getColumnIndexOrThrow(_cursor, "editName");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
            final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "contentPath");
            final int _cursorIndexOfSummarizeContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "summarizeContentPath");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfInputSize = CursorUtil.getColumnIndexOrThrow(_cursor, "inputSize");
            final int _cursorIndexOfInputType = CursorUtil.getColumnIndexOrThrow(_cursor, "inputType");
            final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
            final int _cursorIndexOfRecordLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "recordLanguage");
            final int _cursorIndexOfIsTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTranslate");
            final int _cursorIndexOfSpeakerSeperate = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerSeperate");
            final int _cursorIndexOfDeviceUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUdid");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfImportSource = CursorUtil.getColumnIndexOrThrow(_cursor, "importSource");
            final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
            final int _cursorIndexOfAllTransContent = CursorUtil.getColumnIndexOrThrow(_cursor, "allTransContent");
            // getCount presizes the list; with no matching rows the loop never runs and an empty,
            // non-null list is returned.
            final List<FileBean> _result = new ArrayList<FileBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FileBean _item;
                _item = new FileBean();
                final Long _tmp;
                // _id is read through isNull so a NULL key stays null in the bean instead of being
                // read as a number.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfId);
                }
                _item.set_id(_tmp);
                // String columns go through getString, so a NULL column gives a null field.
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setEditName(_cursor.getString(_cursorIndexOfEditName));
                _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
                _item.setModifyTime(_cursor.getLong(_cursorIndexOfModifyTime));
                _item.setFolderId(_cursor.getLong(_cursorIndexOfFolderId));
                _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
                _item.setContentPath(_cursor.getString(_cursorIndexOfContentPath));
                _item.setSummarizeContentPath(_cursor.getString(_cursorIndexOfSummarizeContentPath));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                final boolean _tmp_1;
                // Any nonzero integer reads as true: a stored 1 or 2 gives isNew true, and only 0
                // gives false.
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew) != 0;
                _item.setNew(_tmp_1);
                _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
                _item.setSize(_cursor.getLong(_cursorIndexOfSize));
                _item.setInputSize(_cursor.getLong(_cursorIndexOfInputSize));
                _item.setInputType(_cursor.getInt(_cursorIndexOfInputType));
                _item.setRecordType(_cursor.getInt(_cursorIndexOfRecordType));
                _item.setRecordLanguage(_cursor.getString(_cursorIndexOfRecordLanguage));
                final boolean _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsTranslate) != 0;
                _item.setTranslate(_tmp_2);
                final boolean _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfSpeakerSeperate) != 0;
                _item.setSpeakerSeperate(_tmp_3);
                _item.setDeviceUdid(_cursor.getString(_cursorIndexOfDeviceUdid));
                _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
                _item.setImportSource(_cursor.getInt(_cursorIndexOfImportSource));
                final boolean _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsUploaded) != 0;
                _item.setUploaded(_tmp_4);
                _item.setAllTransContent(_cursor.getString(_cursorIndexOfAllTransContent));
                // Items are added in cursor order, so the list keeps the modifyTime DESC ordering.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor closed and pooled query released even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public FileBean getFileByName(final String userId, final String name) {
        // SQLite LIKE ignores ASCII letter case and treats % and _ in the bound name as wildcards,
        // so "a_c" also matches "ABC"; userId still has to match exactly.
        final String _sql = "SELECT * FROM filebean where userId ==? and name LIKE ? ";
        // Pooled query sized for two arguments, matching the two placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // Indexes follow the order of the ? marks: 1 is userId, 2 is the name pattern.
        _argIndex = 2;
        // A null name binds NULL, and LIKE NULL matches nothing, so the method then returns null.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfEditName = CursorUtil.getColumnIndexOrThrow(_cursor, "editName");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
            final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "contentPath");
            final int _cursorIndexOfSummarizeContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "summarizeContentPath");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfInputSize = CursorUtil.getColumnIndexOrThrow(_cursor, "inputSize");
            final int _cursorIndexOfInputType = CursorUtil.getColumnIndexOrThrow(_cursor, "inputType");
            final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
            final int _cursorIndexOfRecordLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "recordLanguage");
            final int _cursorIndexOfIsTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTranslate");
            final int _cursorIndexOfSpeakerSeperate = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerSeperate");
            final int _cursorIndexOfDeviceUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUdid");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfImportSource = CursorUtil.getColumnIndexOrThrow(_cursor, "importSource");
            final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
            final int _cursorIndexOfAllTransContent = CursorUtil.getColumnIndexOrThrow(_cursor, "allTransContent");
            final FileBean _result;
            // Only the first row is mapped; with several matches and no ORDER BY, which row comes
            // first is not fixed.
            if (_cursor.moveToFirst()) {
                _result = new FileBean();
                final Long _tmp;
                // Same null-preserving read of _id as in loadAllFile.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfId);
                }
                _result.set_id(_tmp);
                _result.setName(_cursor.getString(_cursorIndexOfName));
                _result.setEditName(_cursor.getString(_cursorIndexOfEditName));
                _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
                _result.setModifyTime(_cursor.getLong(_cursorIndexOfModifyTime));
                _result.setFolderId(_cursor.getLong(_cursorIndexOfFolderId));
                _result.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
                _result.setContentPath(_cursor.getString(_cursorIndexOfContentPath));
                _result.setSummarizeContentPath(_cursor.getString(_cursorIndexOfSummarizeContentPath));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                final boolean _tmp_1;
                // Same nonzero-is-true rule for the four boolean columns as in the list readers.
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew) != 0;
                _result.setNew(_tmp_1);
                _result.setDuration(_cursor.getLong(_cursorIndexOfDuration));
                _result.setSize(_cursor.getLong(_cursorIndexOfSize));
                _result.setInputSize(_cursor.getLong(_cursorIndexOfInputSize));
                _result.setInputType(_cursor.getInt(_cursorIndexOfInputType));
                _result.setRecordType(_cursor.getInt(_cursorIndexOfRecordType));
                _result.setRecordLanguage(_cursor.getString(_cursorIndexOfRecordLanguage));
                final boolean _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsTranslate) != 0;
                _result.setTranslate(_tmp_2);
                final boolean _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfSpeakerSeperate) != 0;
                _result.setSpeakerSeperate(_tmp_3);
                _result.setDeviceUdid(_cursor.getString(_cursorIndexOfDeviceUdid));
                _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
                _result.setImportSource(_cursor.getInt(_cursorIndexOfImportSource));
                final boolean _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsUploaded) != 0;
                _result.setUploaded(_tmp_4);
                _result.setAllTransContent(_cursor.getString(_cursorIndexOfAllTransContent));
            } else {
                // No matching row gives null rather than an empty bean, so callers must check
                // before use.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Cleanup mirrors loadAllFile: cursor first, then the pooled query.
            _statement.release();
        }
    }

    @Override
    public List<FileBean> getFileByFolder(final long id, final String userId) {
        // Both conditions must hold: folder 5 for user "u1" returns only u1's rows whose folderId
        // is 5, newest modifyTime first.
        final String _sql = "SELECT * FROM filebean  where folderId ==? and userId ==? ORDER BY modifyTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The folder id is a primitive long, so it needs no null branch; userId at index 2 keeps
        // the NULL-matches-nothing rule.
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        // Same cursor options as the other queries: not copied, not cancellable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The column lookup and row mapping match loadAllFile field for field, so any column
            // change must be made in all three readers.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfEditName = CursorUtil.getColumnIndexOrThrow(_cursor, "editName");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
            final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "contentPath");
            final int _cursorIndexOfSummarizeContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "summarizeContentPath");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfInputSize = CursorUtil.getColumnIndexOrThrow(_cursor, "inputSize");
            final int _cursorIndexOfInputType = CursorUtil.getColumnIndexOrThrow(_cursor, "inputType");
            final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
            final int _cursorIndexOfRecordLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "recordLanguage");
            final int _cursorIndexOfIsTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTranslate");
            final int _cursorIndexOfSpeakerSeperate = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerSeperate");
            final int _cursorIndexOfDeviceUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUdid");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfImportSource = CursorUtil.getColumnIndexOrThrow(_cursor, "importSource");
            final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
            final int _cursorIndexOfAllTransContent = CursorUtil.getColumnIndexOrThrow(_cursor, "allTransContent");
            // An empty result again gives an empty list, never null.
            final List<FileBean> _result = new ArrayList<FileBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FileBean _item;
                _item = new FileBean();
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfId);
                }
                _item.set_id(_tmp);
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setEditName(_cursor.getString(_cursorIndexOfEditName));
                _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
                _item.setModifyTime(_cursor.getLong(_cursorIndexOfModifyTime));
                _item.setFolderId(_cursor.getLong(_cursorIndexOfFolderId));
                _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
                _item.setContentPath(_cursor.getString(_cursorIndexOfContentPath));
                _item.setSummarizeContentPath(_cursor.getString(_cursorIndexOfSummarizeContentPath));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                final boolean _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew) != 0;
                _item.setNew(_tmp_1);
                _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
                _item.setSize(_cursor.getLong(_cursorIndexOfSize));
                _item.setInputSize(_cursor.getLong(_cursorIndexOfInputSize));
                _item.setInputType(_cursor.getInt(_cursorIndexOfInputType));
                _item.setRecordType(_cursor.getInt(_cursorIndexOfRecordType));
                _item.setRecordLanguage(_cursor.getString(_cursorIndexOfRecordLanguage));
                final boolean _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsTranslate) != 0;
                _item.setTranslate(_tmp_2);
                final boolean _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfSpeakerSeperate) != 0;
                _item.setSpeakerSeperate(_tmp_3);
                _item.setDeviceUdid(_cursor.getString(_cursorIndexOfDeviceUdid));
                _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
                _item.setImportSource(_cursor.getInt(_cursorIndexOfImportSource));
                final boolean _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsUploaded) != 0;
                _item.setUploaded(_tmp_4);
                _item.setAllTransContent(_cursor.getString(_cursorIndexOfAllTransContent));
                // Each row becomes a separate FileBean; the beans share no state with the cursor
                // once it is closed.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The query object goes back to the pool only after the cursor is closed.
            _statement.release();
        }
    }
}
