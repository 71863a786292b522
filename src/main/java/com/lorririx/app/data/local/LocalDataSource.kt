/*
 * Sets out the local storage contract: cached screen bar heights, folders, files, connected-device
 * records, and in-memory state such as the current user, the selected detail device and a pending
 * list of files to move. restoreFileStatus returns nothing, so callers cannot tell from the call
 * when the repair work is done.
 */
package com.lorririx.app.data.local

import com.lorririx.app.bean.BluetoothRecordBean
import com.lorririx.app.bean.DeviceBean
import com.lorririx.app.bean.FileBean
import com.lorririx.app.bean.FolderBean
import com.altemex.server.bean.response.UserResult

interface LocalDataSource {
    var statusHeight: Int
    var navHeight: Int

    fun insertFolder(bean: FolderBean?)
    fun loadAllFolder() : List<FolderBean>
    fun delFolder(id: Long)

    fun saveUserInfo(user: UserResult?)
    fun getCurrentUser(): UserResult?
    fun setCurrentUser(user: UserResult)

    fun insertFile(bean: FileBean?)
    fun getFileByName(userId: String?, name: String?): FileBean?
    fun loadAllFile(userId: String): List<FileBean>
    fun getFileByFolder(id: Long, userId: String): List<FileBean>
    /**
     * Takes the whole bean rather than an id, so an implementation can use its paths and name as
     * well as its id.
     */
    fun delFile(file: FileBean)

    var moveFiles: List<FileBean>?

    fun setDetailDevice(deviceBean: DeviceBean?)
    fun getDetailDevice(): DeviceBean?

    fun restoreFileStatus(user: UserResult)

    /**
     * Records are inserted whole and are looked up and removed by user id.
     */
    fun insertConnectedRecord(data: BluetoothRecordBean)
    fun getBluetoothRecord(userId: String): List<BluetoothRecordBean>
    fun removeBluetoothRecord(userId: String)
}
