/*
 * Checks AppDatabase's file, folder and connected-record DAOs, each test on a fresh in-memory
 * instance opened in open() and closed in close(). The DAO tests insert rows, some built by
 * file(), and check the order of the results, per-user filtering, that a reinserted row replaces
 * the stored one, and deletes. migrates30To31 writes a version 30 SQLite file by hand. It then
 * opens the file through Room with MIGRATION_30_31 and checks that the stored values survive and
 * the version becomes 31.
 */
package com.lorririx.app.data.dao

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.lorririx.app.bean.BluetoothRecordBean
import com.lorririx.app.bean.FileBean
import com.lorririx.app.bean.FolderBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // allowMainThreadQueries lets the DAO calls run on the test thread, which Room otherwise
        // refuses; being in memory, nothing carries over between tests.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    /**
     * userId defaults to "7", the user most checks query; another id puts the row outside that
     * user's results.
     */
    private fun file(name: String, folderId: Long, modifyTime: Long, userId: String = "7") = FileBean().apply {
        this.name = name
        this.folderId = folderId
        this.modifyTime = modifyTime
        this.userId = userId
    }

    @Test
    fun files() {
        val dao = db.getFileDao()
        // Three rows for user 7, with modifyTime 100, 300 and 200, and one for user 8 with 400, so
        // the newest row overall ("d.mp3") must not show up in user 7's lists.
        dao.insertFile(file("a.mp3", 0, 100))
        dao.insertFile(file("b.mp3", 2, 300))
        dao.insertFile(file("c.mp3", 2, 200))
        dao.insertFile(file("d.mp3", 2, 400, userId = "8"))
        // the user's files, newest first; by folder the same order
        assertEquals(listOf("b.mp3", "c.mp3", "a.mp3"), dao.loadAllFile("7").map { it.name })
        // Folder 2 for user 7 holds b (300) and c (200); a sits in folder 0 and d belongs to user
        // 8.
        assertEquals(listOf("b.mp3", "c.mp3"), dao.getFileByFolder(2, "7").map { it.name })

        // The lookup needs both user and name; the returned bean carries the generated _id that
        // the reinsert and delFile below rely on.
        val b = dao.getFileByName("7", "b.mp3")!!
        assertEquals(2L, b.folderId)
        assertNull(dao.getFileByName("8", "b.mp3"))
        // a name already stored replaces that row
        b.folderId = 0
        b.isTranslate = true
        // b still has its _id, so the insert hits the existing row; the count staying 3 shows no
        // new row was added.
        dao.insertFile(b)
        assertEquals(3, dao.loadAllFile("7").size)
        assertTrue(dao.getFileByName("7", "b.mp3")!!.isTranslate)

        // One row is deleted by id and one by name, leaving only a for user 7.
        dao.delFile(b._id!!)
        dao.delFileByName("c.mp3")
        assertEquals(listOf("a.mp3"), dao.loadAllFile("7").map { it.name })
    }

    @Test
    fun folders() {
        val dao = db.getFolderDao()
        dao.insertFolder(FolderBean().apply { name = "work"; location = 2 })
        dao.insertFolder(FolderBean().apply { name = "home"; location = 1 })
        val folders = dao.loadAllFolder()
        // Rows come back by location, "home" (1) before "work" (2), the reverse of insert order.
        assertEquals(listOf("home", "work"), folders.map { it.name })
        assertTrue(folders.all { it._id > 0 })

        // Renames the loaded bean in place; reinserting it with its _id changes that row rather
        // than adding one.
        val work = folders[1].apply { name = "job" }
        dao.insertFolder(work)
        dao.delFolder(folders[0]._id)
        assertEquals(listOf("job" to work._id), dao.loadAllFolder().map { it.name to it._id })
    }

    @Test
    fun connectedRecords() {
        val dao = db.getConnectedRecordDao()
        dao.insert(BluetoothRecordBean().apply { userID = "7"; name = "Rec"; mac = "AA:BB:CC:DD:EE:FF"; uuid = "aabbccddeeff" })
        assertEquals("AA:BB:CC:DD:EE:FF", dao.getRecord("7").single().mac)
        dao.delete("7")
        assertTrue(dao.getRecord("7").isEmpty())
    }

    @Test
    fun migrates30To31() {
        // A version 30 database: FileBean with the same columns in another order and no index.
        val path = context.getDatabasePath("v30.db")
        path.parentFile!!.mkdirs()
        // use closes the raw handle before Room opens the same file.
        SQLiteDatabase.openOrCreateDatabase(path, null).use { old ->
            old.execSQL("CREATE TABLE FileBean (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, type INTEGER NOT NULL, editName TEXT, summarizeContentPath TEXT, duration INTEGER NOT NULL, modifyTime INTEGER NOT NULL, inputSize INTEGER NOT NULL, speakerSeperate INTEGER NOT NULL, inputType INTEGER NOT NULL, isUploaded INTEGER NOT NULL, allTransContent TEXT, recordType INTEGER NOT NULL, filePath TEXT, recordLanguage TEXT, isNew INTEGER NOT NULL, userId TEXT, folderId INTEGER NOT NULL, deviceUdid TEXT, contentPath TEXT, size INTEGER NOT NULL, createTime INTEGER NOT NULL, importSource INTEGER NOT NULL, isTranslate INTEGER NOT NULL)")
            old.execSQL("CREATE TABLE FolderBean (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT, createTime INTEGER NOT NULL, modifyTime INTEGER NOT NULL, fileSize INTEGER NOT NULL, location INTEGER NOT NULL)")
            old.execSQL("CREATE TABLE BluetoothRecordBean (_id INTEGER PRIMARY KEY AUTOINCREMENT, userID TEXT, name TEXT, mac TEXT, uuid TEXT)")
            // Room reads this table when it opens the file; 42 is the key Room uses for its row,
            // and Room writes its own identity hash here after migrating.
            old.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            old.execSQL("INSERT INTO room_master_table VALUES (42, 'version 30')")
            // Distinctive values (duration 65000, folderId 3, size 1024, and 1 in the three flag
            // columns) to read back after the migration; the name is bound as an argument.
            old.execSQL(
                "INSERT INTO FileBean (name, type, duration, modifyTime, inputSize, speakerSeperate, inputType, isUploaded, recordType, isNew, userId, folderId, size, createTime, importSource, isTranslate) VALUES (?, 1, 65000, 5, 0, 1, 2, 1, 0, 0, '7', 3, 1024, 5, 0, 1)",
                arrayOf("old.mp3")
            )
            // user_version 30 makes Room treat the open as an upgrade to 31, which needs the
            // migration registered below.
            old.version = 30
        }
        // "v30.db" resolves to the same path getDatabasePath gave; Room opens the file on the
        // first DAO call.
        val migrated = Room.databaseBuilder(context, AppDatabase::class.java, "v30.db")
            .allowMainThreadQueries().addMigrations(AppDatabase.MIGRATION_30_31).build()
        val f = migrated.getFileDao().getFileByName("7", "old.mp3")!!
        assertEquals(listOf(65000L, 3L, 1024L), listOf(f.duration, f.folderId, f.size))
        assertTrue(f.isSpeakerSeperate && f.isUploaded && f.isTranslate)
        // The file's user_version reads 31 once the migration has run.
        assertEquals(31, migrated.openHelper.readableDatabase.version)
        migrated.close()
    }
}
