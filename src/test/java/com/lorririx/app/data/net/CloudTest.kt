/*
 * Sends Repository's cloud calls, made through MyApp's repository, to the local server that
 * StandIn starts before each test. The tests cover sign-up through token refresh, a chip update
 * check for a device set on BleDataSourceImpl, an upload followed by a transcription polled to its
 * end, and a summary polled until done. Several steps first set shared state that later calls
 * read: tokens saved in repository.config, the current user, ApiConstants.ai_Token and the device
 * bean.
 */
package com.lorririx.app.data.net

import com.alibaba.fastjson.JSONObject
import com.altemex.server.bean.request.UserLoginBody
import com.altemex.server.bean.response.UserResult
import com.altemex.server.network.ApiConstants
import com.altemex.server.network.ApiFactory
import com.altemex.server.utils.MD5Utils
import com.lorririx.app.base.MyApp
import com.lorririx.app.bean.DeviceBean
import com.lorririx.app.bean.FileBean
import com.lorririx.app.data.Repository
import com.lorririx.app.data.ble.BleDataSourceImpl
import com.lorririx.app.start.StandIn
import com.lorririx.app.ui.test.PCMAudioTransUtils
import com.lorririx.app.utils.SystemUtils
import com.lorririx.lib.net.ProgressRequestBody
import com.lorririx.lib.net.UploadCallbacks
import java.io.File
import java.net.URL
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The data layer's cloud calls, made through Repository against the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class CloudTest {
    private lateinit var repository: Repository

    @Before
    fun pointAtStandIn() {
        // front is lazy, so only the first test in the JVM brings up the server and its HTTPS
        // front.
        StandIn.start()
        repository = MyApp.getInstance().repository
    }

    @Test
    fun accountSignaturesAndTokens() = runBlocking {
        // An 8-digit random suffix after "139" gives an 11-digit number that is new in most runs,
        // so register rarely meets an existing account.
        val cell = "139" + Random.nextInt(10_000_000, 99_999_999)
        assertTrue(repository.sendCode(cell).isSuccess)
        // The code comes from the server's stub/sms endpoint, which reports the code last sent to
        // this number.
        val code = JSONObject.parseObject(URL("${ApiConstants.baseUrl}stub/sms?userCell=$cell").readText()).getString("code")
        assertTrue(repository.register(cell, code, "pass123").isSuccess)

        // the client's own login form, a field changed after signing: the server refuses it
        val tampered = UserLoginBody(cell, MD5Utils.MD5("pass123"))
        // Swaps the password hash inside the already-built params, so they no longer match the
        // signature made from the original fields.
        tampered.params = tampered.params.replace(MD5Utils.MD5("pass123"), MD5Utils.MD5("other"))
        // Goes to the service API directly, past Repository, to send the altered form as it
        // stands.
        val refused = ApiFactory.userServiceApi.login(tampered.create())
        assertFalse(refused.isSuccess)
        assertEquals("签名错误", refused.message)
        assertFalse(repository.login(cell, "wrong").isSuccess)

        val login = repository.login(cell, "pass123")
        assertTrue(login.isSuccess)
        // Each token is saved in config before the next call, in the order the later calls use
        // them: flush token, then access token, then user info.
        repository.config.save("flushToken", login.result!!.flushToken!!)
        val access = repository.getAccessToken()
        assertTrue(access.isSuccess)
        repository.config.save("accessToken", access.result!!.accessToken!!)
        val info = repository.getUserInfo()
        assertTrue(info.isSuccess)
        assertEquals(cell, info.result!!.userCell)
        assertEquals(0, info.result!!.vipStatus)

        val refreshed = repository.refreshAccessToken()
        assertTrue(refreshed.isSuccess)
        // A refresh must issue a new access token, and that token must still resolve to the same
        // passportId.
        assertNotEquals(access.result!!.accessToken, refreshed.result!!.accessToken)
        repository.config.save("accessToken", refreshed.result!!.accessToken!!)
        assertEquals(info.result!!.passportId, repository.getUserInfo().result!!.passportId)
        // A malformed token makes getUserInfo fail.
        repository.config.save("accessToken", "not-a-token")
        assertFalse(repository.getUserInfo().isSuccess)
    }

    @Test
    fun chipUpdateCheck() = runBlocking {
        // The BLE data source is a singleton; its device bean is restored in finally so the one
        // set here does not reach other tests.
        val ble = BleDataSourceImpl.getInstance()
        val connected = ble.sDeviceBean
        ble.sDeviceBean = DeviceBean().apply { appkey = "YOUR_XD01_APP_KEY".toByteArray() }
        try {
            // Version "1205" is older than the 1300 package the server holds for this appkey, so
            // it answers "0001" with a download URL.
            val answer = repository.deviceVersion("1205")
            assertEquals("0001", answer.returnCode) // the nonce-digit signature was accepted: a newer package
            assertEquals(1300, answer.result!!.version)
            assertTrue(answer.result!!.downloadUrl.endsWith("/YOUR_XD01_APP_KEY/1300.ufw"))
            // The downloaded byte count equals the package file's length on disk, so the URL
            // serves that file.
            assertEquals(File("stubs/server/data/update/chip/YOUR_XD01_APP_KEY/1300.ufw").length(),
                URL(answer.result!!.downloadUrl).readBytes().size.toLong())
            assertEquals("0000", repository.deviceVersion("1300").returnCode) // up to date
        } finally {
            ble.sDeviceBean = connected
        }
    }

    @Test
    fun transcriptionPolledToItsEnd() = runBlocking {
        val app = MyApp.getInstance()
        // passportId 77 matches the file row's userId "77" below.
        repository.setCurrentUser(UserResult().apply { passportId = 77L })
        val audio = File(app.filesDir, "tone.mp3").apply { writeBytes(File("src/test/resources/unnamed/tone.mp3").readBytes()) }
        val bean = FileBean().apply { name = "tone.mp3"; userId = "77"; filePath = audio.path; deviceUdid = "AA:BB" }
        repository.insertFile(bean)

        // as DetailViewModel.upFile and upTranslate do it
        val taskId = JSONObject.parseObject(PCMAudioTransUtils.appendUploadInit(PCMAudioTransUtils.host)).getString("task_id")
        val md5 = audio.inputStream().use { SystemUtils.getMd5Hex(it) }
        val body = ProgressRequestBody(audio, PCMAudioTransUtils.format, object : UploadCallbacks {
            override fun onProgressUpdate(percentage: Int) {}
            override fun onError() {}
            override fun onFinish() {}
        })
        assertTrue(repository.fileUpload(body, taskId, PCMAudioTransUtils.format, md5).isSuccess)
        // Returns once polling has ended, so the stored row can be read right after.
        repository.transFileContent(bean, taskId, false, 2, md5)

        // Read back from the database rather than the in-memory bean, to check what was persisted.
        val stored = repository.getFileByName("77", "tone.mp3")!!
        assertTrue(stored.isTranslate)
        assertTrue(stored.tryParseWrts()) // the segments, kept in the file at contentPath
        assertTrue(stored.wrts[0].text, stored.wrts[0].text.startsWith("第1段语音："))
        // The bean passed in is updated too: its content starts with the first segment's text.
        assertTrue(bean.content.startsWith(stored.wrts[0].text))
    }

    @Test
    fun summaryPolledToDone() = runBlocking {
        repository.setCurrentUser(UserResult().apply { passportId = 78L; phoneNumber = "13900000000" })
        // Clearing the token makes the next call fetch a new one, checked right after.
        ApiConstants.ai_Token = ""
        val types = repository.getSummarizeTypedList() // signs /api/auth first
        assertTrue(ApiConstants.ai_Token.isNotEmpty())
        assertTrue(types.isSuccess && types.result!!.isNotEmpty())
        val models = repository.getSummarizeTemplateList(types.result!![0].id)
        assertTrue(models.isSuccess)
        // The first agent of the first model list under the first summary type.
        val agent = models.result!![0].list[0]

        val bean = FileBean().apply { name = "meeting.mp3"; userId = "78" }
        repository.insertFile(bean)
        val content = "今天讨论新版本的发布计划。测试组下周完成回归测试。市场部准备发布会材料。发布日期定在月底。"
        repository.summarizeText(bean, agent.id, content)

        // summarizeText leaves the markdown in the file named by the bean's summarizeContentPath.
        val markdown = File(bean.summarizeContentPath).readText()
        assertTrue(markdown, markdown.startsWith("#"))
        assertTrue(markdown, markdown.contains("发布"))
    }
}
