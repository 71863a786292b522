/*
 * Room database holding three entity tables (Bluetooth records, files and folders) in one file
 * named app.db, reached through a lazily built process-wide instance. getInstance builds it on the
 * first call, and Room's generated code implements the DAO getters at the end. An upgrade from
 * schema 30 goes through an explicit migration that rebuilds the FileBean table. Any other version
 * change that lacks a migration falls back to dropping and recreating the tables.
 */
package com.lorririx.app.data.dao;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lorririx.app.bean.BluetoothRecordBean;
import com.lorririx.app.bean.FileBean;
import com.lorririx.app.bean.FolderBean;

/**
 * Raising the version needs either a matching Migration added in buildDatabase or acceptance of
 * the destructive fallback, which erases stored data.
 */
@Database(entities = {BluetoothRecordBean.class, FileBean.class, FolderBean.class},  version = 31, exportSchema = true) //exportSchema是否导出json文件
abstract public class AppDatabase extends RoomDatabase {
    private static final String TAG = "AppDatabase";
    // volatile makes a fully built instance visible to other threads in the double-checked locking
    // below.
    private static volatile AppDatabase instance; //单例模式
    public static AppDatabase getInstance(Context context){
        if(instance == null){
            synchronized(AppDatabase.class){
                // Checked again inside the lock, because another thread may have built the
                // database while this one waited.
                if (instance == null){
                    instance = buildDatabase(context);
                }
            }

        }
        return instance;
    }
    private static AppDatabase buildDatabase(Context context) {
        // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing.
        Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "app.db").allowMainThreadQueries();
        builder.addCallback(new Callback() {
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                super.onCreate(db);

            }
        });
        // 如果数据库改变，重新创建数据库而不是崩溃。
        builder.fallbackToDestructiveMigration();
        // Room uses this migration for the 30 to 31 step instead of the destructive fallback, so
        // existing FileBean rows are kept.
        builder.addMigrations(MIGRATION_30_31);

        return builder.build();
    }

    // SQLite cannot change column constraints in place, so the table is rebuilt. The steps are:
    // create FileBean_new, copy the rows, drop the old table, rename the new one and recreate the
    // index.
    static final Migration MIGRATION_30_31 = new Migration(30, 31) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d(TAG, "migrate: " + "30 -> 31");
            database.execSQL("CREATE TABLE IF NOT EXISTS FileBean_new (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "name TEXT, " +
                    "editName TEXT, " +
                    "createTime INTEGER NOT NULL, " +
                    "modifyTime INTEGER NOT NULL, " +
                    "folderId INTEGER NOT NULL, " +
                    "filePath TEXT, " +
                    "contentPath TEXT, " +
                    "summarizeContentPath TEXT, " +
                    "type INTEGER NOT NULL, " +
                    "isNew INTEGER NOT NULL, " +
                    "duration INTEGER NOT NULL, " +
                    "size INTEGER NOT NULL, " +
                    "inputSize INTEGER NOT NULL, " +
                    "inputType INTEGER NOT NULL, " +
                    "recordType INTEGER NOT NULL, " +
                    "recordLanguage TEXT, " +
                    "isTranslate INTEGER NOT NULL, " +
                    "speakerSeperate INTEGER NOT NULL, " +
                    "deviceUdid TEXT, " +
                    "userId TEXT, " +
                    "importSource INTEGER NOT NULL, " +
                    "isUploaded INTEGER NOT NULL, " +
                    "allTransContent TEXT" +
                    ");");

            // Columns pair by position between the INSERT and SELECT lists, which use the same
            // order. A column added to one list must go at the same place in the other.
            database.execSQL("INSERT INTO FileBean_new (_id, name, type, editName, summarizeContentPath, duration, modifyTime, inputSize, speakerSeperate, inputType, isUploaded, allTransContent, recordType, filePath, recordLanguage, isNew, userId, folderId, deviceUdid, contentPath, size, createTime, importSource, isTranslate) " +
                    "SELECT _id, name, type, editName, summarizeContentPath, duration, modifyTime, inputSize, speakerSeperate, inputType, isUploaded, allTransContent, recordType, filePath, recordLanguage, isNew, userId, folderId, deviceUdid, contentPath, size, createTime, importSource, isTranslate " +
                    "FROM FileBean");

            // The old table must be gone before the rename, otherwise the name FileBean would
            // still be taken.
            database.execSQL("DROP TABLE FileBean");

            database.execSQL("ALTER TABLE FileBean_new RENAME TO FileBean");

            // Dropping FileBean also dropped its index, so the index is recreated on the renamed
            // table. Because it is UNIQUE on name, FileDao.insertFile (REPLACE) overwrites any row
            // with the same name.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `name` ON `FileBean` (`name`);");
        }
    };

    abstract public ConnectedRecordDao getConnectedRecordDao();
    abstract public FolderDao getFolderDao();
    abstract  public FileDao getFileDao();

}
