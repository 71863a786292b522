/*
 * Helpers for BLE devices: reading a model from an advertised name, converting between
 * colon-separated MAC strings and colon-free hex ids, and reading or replacing the current user's
 * stored connection record. The record helpers reach the repository through MyApp, so the app and
 * its repository must exist before they run. The getConnected* readers use the first record stored
 * for the user. updateConnectedRecord removes the user's records, then inserts one built from the
 * repository's current device.
 */
package com.lorririx.app.data.ble

import com.clj.fastble.data.BleDevice
import com.clj.fastble.utils.HexUtil
import com.lorririx.app.base.MyApp
import com.lorririx.app.bean.BluetoothRecordBean
import com.lorririx.app.bean.DeviceBean
import com.lorririx.app.data.Repository
import com.lorririx.lib.utils.LogUtil
import java.util.Locale

object BLEUtils {
    private const val PRE_NAME = "录音笔"
    const val TAG = "BLEUtils"

    /**
     * Returns the text between PRE_NAME and the first '-', lowercased, so PRE_NAME followed by
     * "A2-01" gives "a2"; it is empty when PRE_NAME is absent or the first '-' comes before the
     * model.
     */
    fun getDeviceModel(dviceName: String): String {

        val index: Int = dviceName.indexOf(PRE_NAME)
        val start = index + PRE_NAME.length
        var deviceModel:String = ""
        if ((index >= 0) && (dviceName.indexOf("-") >= start)) {
            LogUtil.d(TAG, "matchDevice index $index")
            deviceModel = dviceName.substring(start, dviceName.indexOf("-")).lowercase(Locale.getDefault())
            LogUtil.d(
                TAG,
                "matchDevice device model $deviceModel , dviceName $dviceName"
            )
        }
        return deviceModel
    }

    // Inserts ':' every two characters, e.g. "aabbccddeeff" -> "AA:BB:CC:DD:EE:FF"
    fun convertUUID2Mac(uuid: String): String {
        val buffer = StringBuffer()
        if (uuid.isNotEmpty()) {
            buffer.append(uuid.uppercase(Locale.getDefault()))
            // Inserting from the highest index down keeps the lower positions valid, so 12
            // characters get 5 colons; input shorter than 10 characters makes insert throw.
            buffer.insert(10, ":")
            buffer.insert(8, ":")
            buffer.insert(6, ":")
            buffer.insert(4, ":")
            buffer.insert(2, ":")
        }
        return buffer.toString()
    }

    /**
     * A missing record and a null field both give an empty string.
     */
    fun getConnectedRecordMac(): String {

        val rules: BluetoothRecordBean? = getBluetoothRecord()
        if (rules != null) {
            return rules!!.mac ?: ""
        } else return ""


    }

    fun getConnectedRecordUUID(): String {
        val rules: BluetoothRecordBean? = getBluetoothRecord()
        if (rules != null) {
            return rules!!.uuid ?: ""
        } else return ""

    }

    fun getConnectedRecordName(): String {
        val rules: BluetoothRecordBean? = getBluetoothRecord()
        if (rules != null) {
            return rules!!.name ?: ""
        } else return ""

    }

    /**
     * Gives the first record for the current user's passportId, or null when there is no user or
     * no record.
     */
    private fun getBluetoothRecord(): BluetoothRecordBean? {
        val repository: Repository = MyApp.getInstance().repository

        val user = repository.getCurrentUser()

        if (user != null) {
            var userID: String = user.passportId.toString()

            var rules: List<BluetoothRecordBean> = repository.getBluetoothRecord(userID)
            if (rules.isNotEmpty()) {
                return rules!!.get(0)
            }
        }


        return null


    }

    fun existsConnectedRecord(): Boolean {

        // With no current user, the safe call yields null and toString() turns it into "null",
        // which is then used as the lookup id.
        var userID: String = MyApp.getInstance().repository.currentUser?.passportId.toString()
        var rules: List<BluetoothRecordBean> =
            MyApp.getInstance().repository.getBluetoothRecord(userID)
        if (rules.isNotEmpty()) {
            return true
        } else {
            return false
        }


    }

    fun updateConnectedRecord()  {

        var userID: String = MyApp.getInstance().repository.currentUser?.passportId.toString()
        // Removes this user's existing records before the new one is inserted.
        MyApp.getInstance().repository.removeBluetoothRecord(userID)

         var tempBluetooth: BluetoothRecordBean = BluetoothRecordBean()
         var pBle: com.clj.fastble.data.BleDevice? = MyApp.getInstance().repository.deviceBean?.ble
        if (pBle != null) {
            tempBluetooth.userID = userID
            // Strips colons and lowercases, so "AA:BB:CC:DD:EE:FF" becomes "aabbccddeeff".
            tempBluetooth.uuid = pBle!!.mac.toString().replace(":","").lowercase(Locale.ROOT)
            tempBluetooth.name = pBle!!.name
            tempBluetooth.mac = pBle!!.mac

        }



        // Runs even with no current device; the record then has none of the fields above set.
        MyApp.getInstance().repository.insertConnectedRecord(tempBluetooth)



    }


    /**
     * Reverses convertUUID2Mac apart from letter case.
     */
    fun convertMac2UUID(mac: String): String {

        return mac.replace(":","").lowercase(Locale.getDefault())  }

    /**
     * Prefers the hex encoding of the raw mac bytes, falls back to the ble device's MAC string
     * without colons, and returns "" when both are missing.
     */
    fun getDeviceUUID(deviceBean: DeviceBean?): String {

        val uuid: String?
        uuid = if(deviceBean!=null&&deviceBean.mac!=null&&deviceBean.mac.size>0) {

             HexUtil.encodeHexStr(deviceBean.mac)

        } else { null}
        // A null from encodeHexStr also falls through to the ble fallback.
        if (uuid != null) return uuid

        return if(deviceBean!=null&&deviceBean.ble!=null&&deviceBean.ble.mac!=null) {
                convertMac2UUID(deviceBean.ble.mac)

        }else ""

    }

    fun getDeviceUUID(deviceBean: BleDevice?): String {

        return if(deviceBean!=null&&deviceBean.mac!=null) {
            convertMac2UUID(deviceBean.mac)

        }else ""
    }

    fun convertBleMac2UUID(deviceBean: BleDevice?): String {

        if(deviceBean!=null&&deviceBean.mac!=null) {
            var mac  = convertMac2UUID(deviceBean.mac)


            // Decoding and re-encoding the colon-free MAC gives the result in HexUtil's hex
            // formatting.
            var u =  HexUtil.decodeHex(mac.toCharArray())
            var g =  HexUtil.encodeHexStr(u)

            return g ?: ""








        }
        return ""
    }

    fun convertBleMac2UUIDByte(deviceBean: BleDevice?): ByteArray? {

        if(deviceBean!=null&&deviceBean.mac!=null) {
            var mac  = convertMac2UUID(deviceBean.mac)

            // "AA:BB:CC:DD:EE:FF" becomes six bytes, 0xAA through 0xFF.
            return HexUtil.decodeHex(mac.toCharArray())


        }
        return null
    }

    //获取设备名称
    fun getDeviceName(deviceBean: DeviceBean): String {

        var string: String? = null

        // deviceName wins over the ble device's name, and if both are null the result is "".
        if (deviceBean.deviceName != null) string = deviceBean.deviceName else {
            if (deviceBean.ble != null) string = deviceBean.ble.name
        }

        if (string == null) {
             string = ""
        }
        return string
    }


}
