package com.lorririx.app.base

import android.bluetooth.BluetoothAdapter
import com.clj.fastble.BleManager
import com.lorririx.app.config.Notifys
import com.lorririx.app.data.ble.BleDataSourceImpl
import com.lorririx.app.start.Screens.app
import com.lorririx.app.start.StandIn
import com.lorririx.app.ui.LiveRig
import com.lorririx.app.ui.setting.SettingActivity
import com.lorririx.lib.utils.NotifyUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.recorder.SimulatedRecorder
import java.util.concurrent.atomic.AtomicInteger

/**
 * What MyApp's TokenBatteryBleHandler does with nobody asking: the token refreshed once a
 * user logs in, the recorded device reconnected after the link drops while the app is in front,
 * the battery polled.
 */
@RunWith(RobolectricTestRunner::class)
class TokenBatteryBleHandlerTest {
    private val batteryReads = AtomicInteger()
    private val listener = NotifyUtil.OnObserverableListener { if (it == Notifys.GET_BATTERY) batteryReads.incrementAndGet() }

    /** The recorder disconnected by the user and forgotten, as the classes after this one find it; the account deleted. */
    @After
    fun end() {
        NotifyUtil.getInstance().unRegister(listener)
        SimulatedRecorder.get()?.setCharging(false)
        LiveRig.end()
        app.repository.disconnect(true)
        LiveRig.waitFor { !app.repository.isConnect }
        BleDataSourceImpl.getInstance()!!.sDeviceBean = null
        runBlocking { app.repository.userLogoff() }
    }

    @Test
    fun refreshesTheTokenReconnectsTheRecordedDeviceAndPollsTheBattery() {
        val repo = app.repository
        // log out (goLogin) and in again (Login saves the tokens and tells the app: notify 69)
        TokenBatteryBleHandler.instance.notifyLoginOut()
        StandIn.loggedInUser("abc12345")
        val loginToken = repo.config.accessToken
        NotifyUtil.getInstance().send(69)
        LiveRig.waitFor { repo.config.accessToken != loginToken }
        assertTrue(runBlocking { repo.getUserInfo().isSuccess })

        // the recorder connected and bound as Connect leaves it, a screen in front
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        LiveRig.bound()
        LiveRig.open(SettingActivity::class.java)

        // the recorder goes out of range and comes back: the link dropped without the user asking
        NotifyUtil.getInstance().register(listener)
        BleManager.getInstance().removeDevice(SimulatedRecorder.MAC)
        LiveRig.waitFor { repo.deviceBean!!.connectStatus == 0 }
        SimulatedRecorder.placeInRange(BleManager.getInstance())
        LiveRig.waitFor(30_000) { repo.isConnect }
        assertEquals(SimulatedRecorder.MAC, repo.deviceBean!!.ble!!.mac)

        // once the reconnected device's first reading is in, the battery changes (charging: 110)
        // and reaches the device bean at the next poll
        LiveRig.waitFor { batteryReads.get() > 0 }
        assertNotEquals(110, repo.deviceBean!!.battery)
        SimulatedRecorder.get().setCharging(true)
        LiveRig.waitFor(TokenBatteryBleHandler.CHECK_BATTERY_INTERVAL + 5_000) { repo.deviceBean!!.battery == 110 }
    }
}
