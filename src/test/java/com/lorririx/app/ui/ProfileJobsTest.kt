package com.lorririx.app.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.core.content.FileProvider
import com.liulishuo.filedownloader.FileDownloader
import com.lorririx.app.R
import com.lorririx.app.start.Screens
import com.lorririx.app.start.Screens.app
import com.lorririx.app.start.Screens.awaitStarted
import com.lorririx.app.start.Screens.idleUntil
import com.lorririx.app.start.Screens.latestDialog
import com.lorririx.app.start.Screens.root
import com.lorririx.app.start.Screens.tap
import com.lorririx.app.start.Screens.type
import com.lorririx.app.start.Screens.visibleTexts
import com.lorririx.app.start.StandIn
import com.lorririx.app.ui.login.LoginActivity
import com.lorririx.app.ui.name.NameActivity
import com.lorririx.app.ui.setting.SettingActivity
import com.lorririx.app.ui.suggest.SuggestActivity
import com.lorririx.app.ui.user_info.UserInfoActivity
import com.lorririx.app.ui.version.VersionActivity
import com.lorririx.app.ui.vip.VipActivity
import com.lorririx.lib.utils.SPUtils
import com.lorririx.lib.view.IOSSwitchButton
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/**
 * The profile jobs (6: delete the account, 31-34, 36), each from its screen with a user logged in
 * on the stand-in server of stubs/server: nickname, avatar, account deletion, VIP, the
 * background-audio setting, the app update, feedback.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val password = "abc12345"
    /**
     * Set by StandIn.loggedInUser before each test. The user-info screen shows this number while
     * no nickname is set, and the deletion test tries to log in with it afterwards.
     */
    private lateinit var phone: String

    @Before
    fun loggedIn() {
        phone = StandIn.loggedInUser(password)
    }

    @After
    fun signOut() {
        // Blank tokens leave the shared repository's config signed out, whatever this test did to
        // it.
        app.repository.config.save("flushToken", "")
        app.repository.config.save("accessToken", "")
        // Restores the value that theBackgroundAudioSwitchSurvivesARestart turns off. That test
        // first waits for isBg to read true, so it depends on this reset.
        SPUtils.getInstance().put("background_audio", true)
        // FileProvider keeps the roots it read in a static cache, which would hold this test's folders
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @Test
    fun aNewNicknameShowsOnUserInfoAndOneCharacterKeepsSubmitDisabled() {
        val info = Screens.start(Intent(app, UserInfoActivity::class.java))
        val profile = root(info.get())
        // no nickname yet: the phone stands in for it
        idleUntil("the profile") { phone in visibleTexts(profile) }
        // The tap launches NameActivity; awaitStarted takes the recorded intent, and Screens.start
        // builds the form from it.
        tap(profile, "昵称")
        val name = Screens.start(awaitStarted(NameActivity::class.java)).get() as NameActivity
        val form = root(name)
        // One character leaves the view model's enable flag false, yet tapping save still reacts:
        // it toasts the 2-12 character rule, and the form stays open.
        type(form, "请输入昵称", "小")
        assertFalse(name.viewModel!!.enable.get())
        tap(form, "保存")
        assertEquals("请输入2-12个字符", ShadowToast.getTextOfLatestToast())
        assertFalse(name.isFinishing)

        type(form, "请输入昵称", "小明同学")
        tap(form, "保存")
        idleUntil("Name to close") { name.isFinishing }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        // The info screen is paused and resumed, as on returning from the form, before the test
        // waits for the new nickname to appear.
        info.pause().resume()
        idleUntil("the new nickname") { "小明同学" in visibleTexts(profile) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAlbumPictureCroppedSquareIsUploadedAsTheAvatar() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
        val picture = File(app.cacheDir, "album.png")
        picture.outputStream().use {
            // A 300x200 picture. The final assertions expect the avatar to come back 200x200, a
            // square cut to the shorter side.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val info = Screens.start(Intent(app, UserInfoActivity::class.java)).get() as UserInfoActivity
        tap(root(info), "头像")
        tap(latestDialog(), "从相册选择")
        val album = shadowOf(info).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.action)
        // The album request is answered directly with the file URI, in place of a system picker.
        shadowOf(info).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        val crop = shadowOf(info).nextStartedActivityForResult
        // The next launch that waits for a result must be the cropper, recognised by its request
        // code.
        assertEquals(69, crop.requestCode)
        // The cropper activity really runs over the picked file, and its own result code and
        // intent are passed back to UserInfoActivity, which then uploads the crop.
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        shadowOf(info).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        // Polls until the view model holds a non-empty avatar URL. The test then checks that the
        // server stores that same URL and that the image served there is 200 by 200.
        idleUntil("the new avatar") { !info.viewModel!!.user.get()?.avatarUrl.isNullOrEmpty() }
        val url = info.viewModel!!.user.get()!!.avatarUrl!!
        assertEquals(url, runBlocking { app.repository.userSelect() }.result!!.avatarUrl)
        val avatar = ImageIO.read(URL(url))
        assertEquals(200, avatar.width)
        assertEquals(200, avatar.height)
    }

    @Test
    fun deletingTheAccountReturnsToLoginAndTheStandInNoLongerLogsItIn() {
        val info = Screens.start(Intent(app, UserInfoActivity::class.java)).get()
        tap(root(info), "退出登录")
        tap(latestDialog(), "注销")
        awaitStarted(LoginActivity::class.java)
        idleUntil("UserInfo to close") { info.isFinishing }
        assertEquals("", app.repository.config.accessToken)
        assertEquals("", app.repository.config.flushToken)
        assertFalse(runBlocking { app.repository.login(phone, password) }.isSuccess)
    }

    @Test
    fun vipActivationIsRefusedAndTheStatusStaysInactive() {
        LiveRig.connect()
        val vip = Screens.start(Intent(app, VipActivity::class.java)).get()
        tap(root(vip), "立即激活")
        tap(latestDialog(), "确定")
        idleUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "该设备没有激活授权，无法获取激活码" }
        assertFalse(vip.isFinishing)
        assertFalse("您已是VIP会员" in visibleTexts(root(vip)))
        assertEquals(0, runBlocking { app.repository.userSelect() }.result!!.vipStatus)
        // the recorder goes as it came (the later tests' screens expect none)
        app.repository.disconnect(true)
        // Waits for the disconnect to complete; a later test's screen would otherwise find a
        // recorder still connected.
        LiveRig.waitFor { !app.repository.isConnect() }
    }

    @Test
    fun theBackgroundAudioSwitchSurvivesARestart() {
        val setting = Screens.start(Intent(app, SettingActivity::class.java))
        val vm = { (setting.get() as SettingActivity).viewModel!! }
        // isBg is loaded off the main thread, so the test waits for the stored true before it
        // flips the switch.
        idleUntil("the stored setting") { vm().isBg.get() }
        // the switch shows the value once the binding runs (the value is set off the main thread)
        (setting.get() as SettingActivity).binding!!.executePendingBindings()
        setting.get().findViewById<IOSSwitchButton>(R.id.ios_switch)!!.performClick()
        assertFalse(SPUtils.getInstance().getBoolean("background_audio", true))
        // recreate builds a new activity and view model, so the false that is expected afterwards
        // has to come back from SPUtils.
        setting.recreate()
        Screens.idleFor(1000)
        assertFalse(vm().isBg.get())
    }

    @Test
    fun anUpdateIsFoundDownloadedAndHandedToTheInstaller() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val downloads = Screens.serveDownloads(app.getExternalFilesDir("apk")!!)
        val version = Screens.start(Intent(app, VersionActivity::class.java)).get()
        idleUntil("the new version") { visibleTexts(root(version)).any { it.contains("1.9.6") } }
        tap(root(version), "立即更新")
        var install: Intent? = null
        LiveRig.waitFor(30_000) {
            // Started activities are taken off the queue one per poll, and intents that are not
            // VIEW are skipped. Once a VIEW intent is found it is kept, even when later polls
            // return null.
            install = shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } ?: install
            install != null
        }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals("${app.packageName}.fileprovider", install!!.data!!.authority)
        assertTrue(install!!.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val apk = app.contentResolver.openInputStream(install!!.data!!)!!.use { it.readBytes() }
        assertArrayEquals(File("stubs/server/data/update/app/1960_1.9.6.apk").readBytes(), apk)
        // the downloader's singletons outlive the test: its binding and service end with it
        FileDownloader.getImpl().unBindService()
        downloads.destroy()
    }

    @Test
    fun feedbackReachesTheStandInThenToastAndBack() {
        val suggest = Screens.start(Intent(app, SuggestActivity::class.java)).get()
        val text = "希望录音列表能按时长排序 " + System.nanoTime()
        type(root(suggest), "请描述您遇到的问题或建议", text)
        tap(root(suggest), "提交")
        idleUntil("Suggest to close") { suggest.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        assertTrue(StandIn.feedback().contains(text))
    }
}
