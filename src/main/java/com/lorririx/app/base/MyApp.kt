/*
 * Sets up the app's main process and keeps app-wide state on the Application object. onCreate
 * looks up the current process name and returns early unless it matches the main process.
 * Otherwise it stores the singleton, creates a shared ViewModelStore and the repository, and
 * launches an IO coroutine that restores file status from user info. It then initializes the
 * managers and libraries. A lifecycle callback counts started activities to tell foreground from
 * background. The view model providers use the application's own store through one lazily created
 * AndroidViewModelFactory, so their view models are shared across screens.
 */
package com.lorririx.app.base

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.gu.toolargetool.TooLargeTool
import com.liulishuo.filedownloader.FileDownloader
import com.lorririx.app.data.Injection
import com.lorririx.app.data.Repository
import com.lorririx.app.data.ble.BleDataSourceImpl
import com.lorririx.app.data.input.manager.ImportAudioManager
import com.lorririx.app.data.input.manager.OTGManager
import com.lorririx.app.data.input.manager.SyncManager
import com.lorririx.app.utils.CrashHandler
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.SPUtils
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.zxy.tiny.Tiny

class MyApp : Application(), ViewModelStoreOwner {

    /**
     * Number of activities started but not yet stopped; zero means background, and only the
     * callbacks registered in onCreate change it.
     */
    private var count = 0
    var currentFragmentLclass: Class<out Fragment>? = null
    private var mAppViewModelStore: ViewModelStore? = null
    private var mFactory: ViewModelProvider.Factory? = null
    lateinit var repository: Repository

    companion object {
        /**
         * Set only in the main process during onCreate; reading it before that, or in another
         * process, throws UninitializedPropertyAccessException.
         */
        private lateinit var Instance: MyApp
        const val TAG = "MyApp"

        @JvmStatic
        fun getInstance(): MyApp {
            return Instance
        }

        /**
         * The same application, for callers that read it as MyApp.instance.
         */
        @get:JvmName("instance")
        val instance: MyApp
            get() = Instance
    }

    override fun onCreate() {
        super.onCreate()
        // Resolved by matching this pid against ActivityManager's process list.
        val processName = getProcessName(this, android.os.Process.myPid())
        LogUtil.d(TAG, "onCreate 46\t: $processName")
        // onCreate runs in every process of the app, but only the process named "com.lorririx.record"
        // initializes anything. In other processes, Instance and the view model store stay unset,
        // so getInstance and getViewModelStore throw there.
        if (processName == null || processName != "com.lorririx.record") {
            return
        }
        Instance = this
        mAppViewModelStore = ViewModelStore()
        // Must be assigned before the coroutine and the handler and SyncManager inits below, which
        // all use it; the !! throws if the provider returns null.
        repository = Injection.provideRepository(this)!!
        LogUtil.d(TAG, "onCreate 41 restart")
        // Runs on its own IO scope without blocking onCreate, so the inits below proceed while
        // user info loads; an unsuccessful or null result skips restoreFileStatus.
        CoroutineScope(Dispatchers.IO).launch {
            repository.getUserInfo().let {
                if (it.isSuccess) {
                    LogUtil.d(TAG, "onCreate 41 restart userInfo $it")
                    it.result?.let { userResult ->
                        repository.restoreFileStatus(userResult)
                    }
                }
            }
        }
        TooLargeTool.startLogging(this)
        OTGManager.getInstance().init(this)
        ImportAudioManager.getInstance().init(BleDataSourceImpl.getInstance()!!)
        TokenBatteryBleHandler.getInstance().init(repository, this)
        SyncManager.getInstance().init(this, repository)
        CrashHandler.getInstance().init(this)
        MMKV.initialize(this)
        SPUtils.init(this)
        Tiny.getInstance().init(this)
        FileDownloader.setup(this)
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        // Registered after SPUtils.init, so the preference read in onActivityStopped can use it;
        // activities started before this point are not counted.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
                count++
            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                // Floors at zero so a stop without a counted start cannot drive the count
                // negative.
                if (count > 0) {
                    count--
                }
                if (count == 0) {
                    // 应用处于后台
                    if (!SPUtils.getInstance().getBoolean("background_audio", true)) {
                        val intent = Intent("com.lorririx.app.action.CTL_ACTION")
                        intent.putExtra("control", 5)
                        sendBroadcast(intent)
                    }
                    LogUtil.d(TAG, " isBackground ")
                }
                LogUtil.d(TAG, "onActivityStopped 82\t: $count")
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }
        })
    }

    /**
     * True until the first activity start and after the last stop, e.g. start A (1), start B (2),
     * stop A (1), stop B (0) gives true.
     */
    val isBackground get() = count == 0

    override fun getViewModelStore(): ViewModelStore {
        // Throws NullPointerException outside the main process, where onCreate returned before
        // creating the store.
        return mAppViewModelStore!!
    }

    fun getAppViewModelProvider(activity: Activity?): ViewModelProvider {
        // Uses the application's store, so a view model outlives the activity; a null activity
        // throws NullPointerException.
        return ViewModelProvider(this, getAppFactory(activity!!))
    }

    fun getAppViewModelProvider(fragment: Fragment?): ViewModelProvider {
        return ViewModelProvider(this, getAppFactory(fragment!!))
    }

    /**
     * Both overloads share mFactory, created from the first caller's Application and reused
     * afterwards.
     */
    private fun getAppFactory(activity: Activity): ViewModelProvider.Factory {
        val application = checkApplication(activity)
        // Use application factory for Activities
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        }
        return mFactory!!
    }

    /**
     * Returns the Factory to be used with ViewModelProviders for Fragments.
     * @param fragment its Activity is used to retrieve the Application instance.
     * @return the Factory to be used with ViewModelProviders
     */
    private fun getAppFactory(fragment: Fragment): ViewModelProvider.Factory {
        // Fails for a fragment not attached to an activity, before any factory is touched.
        val activity: Activity = checkActivity(fragment)
        val application = checkApplication(activity)
        // Use application factory for Fragments
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        }
        return mFactory!!
    }

    private fun checkApplication(activity: Activity): Application {
        return activity.application
                ?: throw IllegalStateException("Your activity/fragment is not yet attached to "
                        + "Application. You can't request ViewModel before onCreate call.")
    }

    private fun checkActivity(fragment: Fragment): Activity {
        return fragment.activity
                ?: throw IllegalStateException("Can't create ViewModelProvider for detached"
                        + " fragment")
    }

    private fun getProcessName(cxt: Context, pid: Int): String? {
        val am = cxt.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Returns null when the system gives no process list; otherwise the first entry with a
        // matching pid wins.
        val runningApps = am.runningAppProcesses ?: return null
        for (procInfo in runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName
            }
        }
        return null
    }
}
