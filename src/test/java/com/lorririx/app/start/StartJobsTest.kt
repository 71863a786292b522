/*
 * Runs the app's start and account screens under Robolectric, with MyApp taken from the manifest.
 * The helpers in Screens type into fields, tap views and wait, and the tests check the activity
 * each step starts, the toast shown and what the repository saved. Accounts are made through the
 * repository, using StandIn.smsCode, before a screen is opened, so each login test starts with a
 * registered number. Robolectric records activity starts instead of performing them: a test waits
 * for the intent with awaitStarted and, to go on, creates the next screen with Screens.start.
 * SPUtils' "NotFirstOpen" flag and the saved access token decide where the launcher activity
 * leads, and the tests set both before launching.
 */
package com.lorririx.app.start

import android.app.Activity
import android.app.ActivityManager
import android.os.Process
import android.text.InputType
import android.text.Spanned
import android.text.style.ClickableSpan
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import com.lorririx.app.base.MyApp
import com.lorririx.app.start.Screens.app
import com.lorririx.app.start.Screens.idleUntil
import com.lorririx.app.start.Screens.awaitStarted
import com.lorririx.app.start.Screens.root
import com.lorririx.app.start.Screens.tap
import com.lorririx.app.start.Screens.type
import com.lorririx.app.start.Screens.views
import com.lorririx.app.start.Screens.visibleTexts
import com.lorririx.app.ui.login.LoginActivity
import com.lorririx.app.ui.main.MainActivity
import com.lorririx.app.ui.password.PasswordActivity
import com.lorririx.app.ui.registry.RegistryActivity
import com.lorririx.app.ui.web.WebActivity
import com.lorririx.app.view.PrivacyDialog
import com.lorririx.lib.utils.SPUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView

/**
 * Start, log in with a password or an SMS code, register, forgot password and the
 * policy pages, each from the launcher activity or the screen the job starts on, through the app's
 * own classes against the stand-in server of stubs/server.
 */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private val password = "abc12345"

    /**
     * ensureRunning starts the server only if nothing already answers on its port.
     */
    @Before
    fun standIn() = StandIn.ensureRunning()

    /**
     * "138" plus a number from 10,000,000 up to 99,999,998 gives a new 11-digit phone in most
     * runs.
     */
    private fun newPhone() = "138" + (10_000_000 + (Math.random() * 89_999_999).toLong())

    /** An account on the stand-in, made through the app's repository as Registry makes it. */
    private fun account(phone: String, pwd: String = password) = runBlocking {
        val repo = app.repository
        assertTrue(repo.sendCode(phone).isSuccess)
        // On failure the assertion shows the server's message.
        val r = repo.register(phone, StandIn.smsCode(phone), pwd)
        assertTrue(r.message, r.isSuccess)
    }

    private fun loginScreen(): Activity {
        // Opened with an explicit intent rather than through the launcher.
        val login = Screens.start(Intent(app, LoginActivity::class.java))
        return login.get()
    }

    private fun assertMainWithUser(phone: String) {
        // After the start of MainActivity, the toast, the current user's phone number and a
        // non-empty access token show that the login stored its results.
        awaitStarted(MainActivity::class.java)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        val user = app.repository.currentUser!!
        assertEquals(phone, user.phoneNumber)
        assertTrue(app.repository.config.accessToken.isNotEmpty())
    }

    @Test
    fun myAppFromTheManifestRunsAllItsInits() {
        assertTrue(MyApp.getInstance() === app)
        val am = app.getSystemService(ActivityManager::class.java)!!
        // The process entry for this pid carries the app's process name.
        assertEquals("com.lorririx.record", am.runningAppProcesses.single { it.pid == Process.myPid() }.processName)
        // No activity has started yet.
        assertTrue(app.isBackground)
        Screens.launch()
        // the activity callbacks, registered last in onCreate, count the started activity
        assertFalse(app.isBackground)
    }

    @Test
    fun firstStartShowsThePrivacyDialogAndAcceptingLeadsToLogin() {
        // In a fresh sandbox NotFirstOpen is unset, so the launcher activity shows PrivacyDialog.
        val cover = Screens.launch().get()
        idleUntil("the privacy dialog") { ShadowDialog.getLatestDialog() is PrivacyDialog }
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        assertTrue(dialog.isShowing)
        assertTrue(visibleTexts(dialog.window!!.decorView).any { it.contains("《隐私协议》") })

        // Accepting sets NotFirstOpen, closes the dialog and starts LoginActivity while no access
        // token is saved.
        tap(dialog.window!!.decorView, "同意")
        val next = awaitStarted(LoginActivity::class.java)
        assertFalse(dialog.isShowing)
        assertTrue(SPUtils.getInstance().getBoolean("NotFirstOpen"))
        assertEquals("", app.repository.config.accessToken)

        // The recorded intent is started by hand to check what the login screen shows.
        val login = Screens.start(next).get()
        assertTrue(visibleTexts(root(login)).contains("登录"))
        assertFalse(cover.isFinishing)
    }

    @Test
    fun thePrivacyDialogsLinksOpenWebAndDecliningEnds() {
        val cover = Screens.launch().get()
        idleUntil("the privacy dialog") { ShadowDialog.getLatestDialog() is PrivacyDialog }
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        // The message text holds two ClickableSpans: the first opens the privacy page and the
        // second the user terms, each in WebActivity with a "title" extra.
        val message = views(dialog.window!!.decorView).filterIsInstance<android.widget.TextView>()
            .single { it.id == com.lorririx.app.R.id.messagePrivacy }
        val links = (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)
        links[0].onClick(message)
        assertEquals("隐私协议", awaitStarted(WebActivity::class.java).getStringExtra("title"))
        links[1].onClick(message)
        assertEquals("用户协议", awaitStarted(WebActivity::class.java).getStringExtra("title"))

        // Declining finishes the launcher activity and leaves NotFirstOpen false.
        tap(dialog.window!!.decorView, "不同意")
        assertTrue(cover.isFinishing)
        assertFalse(SPUtils.getInstance().getBoolean("NotFirstOpen"))
    }

    @Test
    fun passwordLoginReachesMainWithTheUserSaved() {
        val phone = newPhone()
        account(phone)
        val screen = root(loginScreen())
        type(screen, "请输入手机号", phone)
        tap(screen, "密码登录")
        // shown, the password stays a text field
        val field = views(screen).filterIsInstance<EditText>().single { it.hint == "请输入密码" }
        // The one visible ImageView beside the password field switches it to visible-password
        // text, which is checked after typing.
        views(field.parent as View).filterIsInstance<ImageView>().single { it.isShown }.performClick()
        type(screen, "请输入密码", password)
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, field.inputType)
        // The terms box is ticked directly; without it the login is refused, as the last-but-one
        // test shows.
        views(screen).filterIsInstance<CheckBox>().single().isChecked = true
        tap(screen, "登录")
        assertMainWithUser(phone)
    }

    @Test
    fun smsCodeLoginReachesMain() {
        val phone = newPhone()
        account(phone)
        val screen = root(loginScreen())
        type(screen, "请输入手机号", phone)
        tap(screen, "获取验证码")
        // Once the button text changes to the countdown, the code has been requested, so smsCode
        // can read it.
        idleUntil("the countdown") { visibleTexts(screen).none { it == "获取验证码" } }
        type(screen, "请输入验证码", StandIn.smsCode(phone))
        views(screen).filterIsInstance<CheckBox>().single().isChecked = true
        tap(screen, "登录")
        assertMainWithUser(phone)
    }

    @Test
    fun registerThenMain() {
        val phone = newPhone()
        val login = root(loginScreen())
        // The register link starts RegistryActivity, which is then created from the recorded
        // intent.
        tap(login, "注册账号")
        val next = awaitStarted(RegistryActivity::class.java)
        val screen = root(Screens.start(next).get())
        type(screen, "请输入手机号", phone)
        tap(screen, "获取验证码")
        idleUntil("the countdown") { visibleTexts(screen).none { it == "获取验证码" } }
        type(screen, "请输入验证码", StandIn.smsCode(phone))
        type(screen, "请设置密码", password)
        type(screen, "请再次输入密码", password)
        views(screen).filterIsInstance<CheckBox>().single().isChecked = true
        tap(screen, "注册")
        assertMainWithUser(phone)
    }

    @Test
    fun forgotPasswordThenLogInWithTheNewOne() {
        val phone = newPhone()
        account(phone)
        val login = loginScreen()
        tap(root(login), "密码登录")
        tap(root(login), "忘记密码")
        val next = awaitStarted(PasswordActivity::class.java)
        // Type 0 opens the forgot-password form; type 1 gives the set-password form tested below.
        assertEquals(0, next.getIntExtra("type", -1))
        val pwdActivity = Screens.start(next).get()
        val screen = root(pwdActivity)
        assertTrue(visibleTexts(screen).contains("忘记密码"))
        type(screen, "请输入手机号", phone)
        tap(screen, "获取验证码")
        idleUntil("the countdown") { visibleTexts(screen).none { it == "获取验证码" } }
        val newPassword = "xyz98765"
        type(screen, "请输入验证码", StandIn.smsCode(phone))
        type(screen, "请输入新密码", newPassword)
        type(screen, "请再次输入新密码", newPassword)
        tap(screen, "确定")
        // Confirming closes the password screen.
        idleUntil("the password screen to close") { pwdActivity.isFinishing }

        // Logging in on a new login screen with the new password shows the reset took effect on
        // the server.
        val again = root(loginScreen())
        type(again, "请输入手机号", phone)
        tap(again, "密码登录")
        type(again, "请输入密码", newPassword)
        views(again).filterIsInstance<CheckBox>().single().isChecked = true
        tap(again, "登录")
        assertMainWithUser(phone)
    }

    @Test
    fun passwordTypeOneIsTheSetPasswordForm() {
        val screen = root(Screens.start(Intent(app, PasswordActivity::class.java).putExtra("type", 1)).get())
        assertTrue(visibleTexts(screen).contains("设置密码"))
    }

    @Test
    fun aSavedTokenStartsStraightIntoMain() {
        val phone = newPhone()
        account(phone)
        // A past session: the tokens of a login saved as Login saves them, the privacy terms accepted.
        runBlocking {
            val repo = app.repository
            repo.config.save("flushToken", repo.login(phone, password).result!!.flushToken!!)
            repo.config.save("accessToken", repo.getAccessToken().result!!.accessToken!!)
        }
        // With the terms accepted and both tokens saved, the launcher activity goes straight to
        // MainActivity.
        SPUtils.getInstance().put("NotFirstOpen", true)
        Screens.launch()
        assertMainWithUser(phone)
        // A null latest dialog means none was shown.
        assertTrue(ShadowDialog.getLatestDialog() == null)
    }

    @Test
    fun withoutATokenTheStartGoesToLogin() {
        SPUtils.getInstance().put("NotFirstOpen", true)
        // An empty access token with the terms accepted sends the launcher activity to
        // LoginActivity, and it then finishes itself.
        app.repository.config.save("accessToken", "")
        val cover = Screens.launch().get()
        awaitStarted(LoginActivity::class.java)
        idleUntil("the cover to close") { cover.isFinishing }
        assertTrue(ShadowDialog.getLatestDialog() == null)
    }

    @Test
    fun loginWithoutTheTermsTickedShowsItsToastAndStays() {
        val phone = newPhone()
        account(phone)
        val login = loginScreen()
        val screen = root(login)
        type(screen, "请输入手机号", phone)
        tap(screen, "密码登录")
        type(screen, "请输入密码", password)
        // The token before the tap; finding it unchanged afterwards shows no login went through.
        val token = app.repository.config.accessToken
        tap(screen, "登录")
        // the terms row shakes, the toast says why, and nothing is sent
        val terms = views(screen).first { it.id == com.lorririx.app.R.id.lay_check }
        assertTrue(shadowOf(terms).animations.isNotEmpty())
        // Idles long enough for the toast to be posted.
        Screens.idleFor(1000)
        assertEquals("请阅读《隐私协议》和《用户协议》并同意", ShadowToast.getTextOfLatestToast())
        // No activity start was recorded.
        assertTrue(shadowOf(app).nextStartedActivity == null)
        assertFalse(login.isFinishing)
        assertEquals(token, app.repository.config.accessToken)
    }

    @Test
    fun thePolicyLinksOpenWeb() {
        val screen = root(loginScreen())
        // The inline user-terms link on the login screen.
        tap(screen, "《用户协议》")
        val next = awaitStarted(WebActivity::class.java)
        val web = Screens.start(next).get()
        assertTrue(visibleTexts(root(web)).contains("用户协议"))
        val webView = views(root(web)).filterIsInstance<android.webkit.WebView>().single()
        // The WebView's last load is the URL passed in the intent's "url" extra.
        assertEquals(next.getStringExtra("url"), (shadowOf(webView) as ShadowWebView).lastLoadedUrl)
    }
}
