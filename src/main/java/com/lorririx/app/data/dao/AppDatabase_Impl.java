/*
 * Builds and opens the SQLite database for three tables (BluetoothRecordBean, FileBean,
 * FolderBean) through Room's open helper: it creates them on first use, drops them on destructive
 * migration and compares each against an expected TableInfo on open. createOpenHelper wires a
 * RoomOpenHelper delegate whose callbacks run only when the helper first opens the file. onOpen
 * then stores the connection in mDatabase and starts the invalidation tracker from
 * createInvalidationTracker, which watches the same three tables. clearAllTables empties those
 * tables in one transaction, and each DAO getter lazily builds one DAO implementation that shares
 * this database object.
 */
package com.lorririx.app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase, loaded by name from Room.databaseBuilder(...).build(). The
 * schema below is version 31 as the entities, the DAO Impls and MIGRATION_30_31 have it; the
 * identity hash is Room's hash of that schema, kept in room_master_table. A database opened with
 * another version runs the migrations AppDatabase adds (else the destructive fallback), and
 * onValidateSchema then checks each table against the expected one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, built on first call to its getter; volatile so a thread that skips the lock still
  // sees a fully constructed instance once another thread has set it.
  private volatile ConnectedRecordDao _connectedRecordDao;

  private volatile FolderDao _folderDao;

  private volatile FileDao _fileDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's callbacks run only when the returned helper first opens the file, not here;
    // the two strings are the hashes RoomOpenHelper compares with the one stored in
    // room_master_table to detect a schema that does not match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(31) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Unlike FolderBean, _id here has no NOT NULL, so onValidateSchema marks it notNull false;
        // the DDL and the expected columns must change together or every open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BluetoothRecordBean` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `userID` TEXT, `name` TEXT, `mac` TEXT, `uuid` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FileBean` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `editName` TEXT, `createTime` INTEGER NOT NULL, `modifyTime` INTEGER NOT NULL, `folderId` INTEGER NOT NULL, `filePath` TEXT, `contentPath` TEXT, `summarizeContentPath` TEXT, `type` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL, `inputSize` INTEGER NOT NULL, `inputType` INTEGER NOT NULL, `recordType` INTEGER NOT NULL, `recordLanguage` TEXT, `isTranslate` INTEGER NOT NULL, `speakerSeperate` INTEGER NOT NULL, `deviceUdid` TEXT, `userId` TEXT, `importSource` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `allTransContent` TEXT)");
        // The same unique index on name that MIGRATION_30_31 creates.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `name` ON `FileBean` (`name`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FolderBean` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `createTime` INTEGER NOT NULL, `modifyTime` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `location` INTEGER NOT NULL)");
        // Created alongside the entity tables so a freshly built file already carries the identity
        // hash and is not mistaken for a stale schema on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so running createAllTables again
        // overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8e83d815fe61d06f5d67a770d7628e64')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration; the bare DROP TABLE also removes FileBean's unique
        // index, and createAllTables rebuilds everything afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `BluetoothRecordBean`");
        _db.execSQL("DROP TABLE IF EXISTS `FileBean`");
        _db.execSQL("DROP TABLE IF EXISTS `FolderBean`");
        // mCallbacks is null when no callbacks were registered on the builder, so each loop over
        // it checks for null first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised, because the tracker and later
        // DAO calls work through this open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's standard pre-migration step; this schema defines no FTS tables, so it has no
        // triggers of its own to drop here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty because no table here is FTS-backed, so there are no sync triggers to rebuild after
      // a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, notNull, position in the primary key (1 for _id, 0
        // otherwise), default value and origin; each must equal what TableInfo.read finds in
        // SQLite or the check fails.
        final HashMap<String, TableInfo.Column> _columnsBluetoothRecordBean = new HashMap<String, TableInfo.Column>(5);
        _columnsBluetoothRecordBean.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBluetoothRecordBean.put("userID", new TableInfo.Column("userID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBluetoothRecordBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBluetoothRecordBean.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBluetoothRecordBean.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBluetoothRecordBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBluetoothRecordBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBluetoothRecordBean = new TableInfo("BluetoothRecordBean", _columnsBluetoothRecordBean, _foreignKeysBluetoothRecordBean, _indicesBluetoothRecordBean);
        final TableInfo _existingBluetoothRecordBean = TableInfo.read(_db, "BluetoothRecordBean");
        // Tables are checked in the order BluetoothRecordBean, FileBean, FolderBean, and the first
        // mismatch returns at once with both the expected and the found description, which Room
        // raises as an error on open.
        if (! _infoBluetoothRecordBean.equals(_existingBluetoothRecordBean)) {
          return new RoomOpenHelper.ValidationResult(false, "BluetoothRecordBean(com.lorririx.app.bean.BluetoothRecordBean).\n"
                  + " Expected:\n" + _infoBluetoothRecordBean + "\n"
                  + " Found:\n" + _existingBluetoothRecordBean);
        }
        // Sized for the 24 columns that follow, matching the 24 columns in FileBean's CREATE
        // TABLE.
        final HashMap<String, TableInfo.Column> _columnsFileBean = new HashMap<String, TableInfo.Column>(24);
        _columnsFileBean.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileBean.put("editName", new TableInfo.Column("editName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileBean.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileBean.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileBean.put("folderId", new TableInfo.Column("folderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileBean.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileBean.put("contentPath", new TableInfo.Column("contentPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileBean.put("summarizeContentPath", new TableInfo.Column("summarizeContentPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileBean.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileBean.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileBean.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileBean.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileBean.put("inputSize", new TableInfo.Column("inputSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileBean.put("inputType", new TableInfo.Column("inputType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileBean.put("recordType", new TableInfo.Column("recordType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileBean.put("recordLanguage", new TableInfo.Column("recordLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileBean.put("isTranslate", new TableInfo.Column("isTranslate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileBean.put("speakerSeperate", new TableInfo.Column("speakerSeperate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileBean.put("deviceUdid", new TableInfo.Column("deviceUdid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileBean.put("importSource", new TableInfo.Column("importSource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileBean.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileBean.put("allTransContent", new TableInfo.Column("allTransContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileBean = new HashSet<TableInfo.Index>(1);
        // Must match the unique index in createAllTables: name "name", unique, one column,
        // ascending. SQLite lets several rows have a NULL name, but a second row with the same
        // non-null name breaks the constraint.
        _indicesFileBean.add(new TableInfo.Index("name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoFileBean = new TableInfo("FileBean", _columnsFileBean, _foreignKeysFileBean, _indicesFileBean);
        final TableInfo _existingFileBean = TableInfo.read(_db, "FileBean");
        if (! _infoFileBean.equals(_existingFileBean)) {
          return new RoomOpenHelper.ValidationResult(false, "FileBean(com.lorririx.app.bean.FileBean).\n"
                  + " Expected:\n" + _infoFileBean + "\n"
                  + " Found:\n" + _existingFileBean);
        }
        final HashMap<String, TableInfo.Column> _columnsFolderBean = new HashMap<String, TableInfo.Column>(6);
        // FolderBean is the only table whose _id is declared NOT NULL, hence notNull true here.
        _columnsFolderBean.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolderBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolderBean.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolderBean.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolderBean.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolderBean.put("location", new TableInfo.Column("location", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFolderBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFolderBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFolderBean = new TableInfo("FolderBean", _columnsFolderBean, _foreignKeysFolderBean, _indicesFolderBean);
        final TableInfo _existingFolderBean = TableInfo.read(_db, "FolderBean");
        if (! _infoFolderBean.equals(_existingFolderBean)) {
          return new RoomOpenHelper.ValidationResult(false, "FolderBean(com.lorririx.app.bean.FolderBean).\n"
                  + " Expected:\n" + _infoFolderBean + "\n"
                  + " Found:\n" + _existingFolderBean);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8e83d815fe61d06f5d67a770d7628e64", "a0639e8ef7c3f7dea2232b3b678fef32");
    // The helper opens the file named in the Room configuration with the delegate above as its
    // callback; the factory in the configuration decides which SQLite implementation backs it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table is an FTS table with shadow tables and no views are
    // declared; only the three listed tables are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BluetoothRecordBean","FileBean","FolderBean");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes commit together or not at all; no foreign keys exist, so their order
      // does not matter. DELETE leaves AUTOINCREMENT counters as they were, so if FileBean's
      // highest _id ever was 57, the next insert still gets 58.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BluetoothRecordBean`");
      _db.execSQL("DELETE FROM `FileBean`");
      _db.execSQL("DELETE FROM `FolderBean`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in every case, rolling it back if setTransactionSuccessful was not
      // reached because a delete threw.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the cleared pages reach the main file before
      // VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller already holds an outer
      // transaction; the space is then reclaimed only by a later vacuum.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // No DAO uses a TypeConverter.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists every DAO with an empty converter list, so Room has nothing to require from the
    // builder for any of them.
    _typeConvertersMap.put(ConnectedRecordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FolderDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FileDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed because the next method supplies no auto migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list, so moving between versions relies only on the manual migrations or
    // the destructive fallback.
    return Arrays.asList();
  }

  @Override
  public ConnectedRecordDao getConnectedRecordDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // inside synchronized stops two threads from each building a DAO, so one
    // ConnectedRecordDao_Impl exists per database instance.
    if (_connectedRecordDao != null) {
      return _connectedRecordDao;
    } else {
      synchronized(this) {
        if(_connectedRecordDao == null) {
          _connectedRecordDao = new ConnectedRecordDao_Impl(this);
        }
        return _connectedRecordDao;
      }
    }
  }

  @Override
  public FolderDao getFolderDao() {
    // Same lazy, single-instance pattern as getConnectedRecordDao, locking on this database
    // object.
    if (_folderDao != null) {
      return _folderDao;
    } else {
      synchronized(this) {
        if(_folderDao == null) {
          _folderDao = new FolderDao_Impl(this);
        }
        return _folderDao;
      }
    }
  }

  @Override
  public FileDao getFileDao() {
    // Same lazy, single-instance pattern; FileDao_Impl receives this database, so its queries
    // share the open helper and invalidation tracker set up above.
    if (_fileDao != null) {
      return _fileDao;
    } else {
      synchronized(this) {
        if(_fileDao == null) {
          _fileDao = new FileDao_Impl(this);
        }
        return _fileDao;
      }
    }
  }
}
