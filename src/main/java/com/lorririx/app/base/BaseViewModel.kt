/*
 * Provides a base view model that turns navigation, toast, progress and finish requests into
 * events on one UIChangeLiveData, which an observing screen consumes. Most helpers build a
 * parameter map or value and post it, while runMain keeps work that touches the UI on the main
 * thread. request and requestIO launch coroutines and pass their uncaught failures to a callback
 * the caller supplies. The lifecycle hooks run once the object is registered as a lifecycle
 * observer, and onStop hides any progress dialog.
 */
package com.lorririx.app.base

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorririx.app.data.Repository
import com.lorririx.app.ui.login.LoginActivity
import com.lorririx.lib.bean.UIChangeLiveData
import com.lorririx.lib.utils.LogUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.LazyThreadSafetyMode

open class BaseViewModel : ViewModel(), LifecycleObserver {

    var application = MyApp.instance

    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T = application as T

    val repository: Repository = MyApp.instance.repository

    /**
     * Created on first access without synchronization, so every event stream comes from this one
     * instance per view model.
     */
    val ud:UIChangeLiveData by lazy(LazyThreadSafetyMode.NONE) {
        UIChangeLiveData()
    }

    /**
     * Handler() binds to the looper of the thread that constructs the view model, and delay posts
     * its work there.
     */
    private val MAIN_EXECUTOR = Handler()

    /**
     * Only non-null arguments become map keys. For example, navigate(navId = 5) posts a map
     * holding just NAV_ID, and unlike startActivity no CODE entry is added.
     */
    fun navigate(navId: Int?=null, bundle: Bundle?=null,graphId: Int?=null) {
        val params: MutableMap<String, Any> = HashMap()
        if (graphId!=null){
            params[UIChangeLiveData.ParameterField.GRAPH_ID] = graphId
        }
        if (navId!=null){
            params[UIChangeLiveData.ParameterField.NAV_ID] = navId
        }
        if (bundle!=null) {
            params[UIChangeLiveData.ParameterField.BUNDLE] = bundle
        }
        // postValue delivers on the main thread. If it is posted twice before delivery, only the
        // latest map reaches observers.
        ud.startActivityEvent.postValue(params)
    }

    fun goLogin(){
        // Order matters here: the token is cleared and the connection dropped before the login
        // screen opens with exit set to true.
        viewModelScope.launch {
            LogUtil.d("MyApp", "goLogin")
            TokenBatteryBleHandler.instance.notifyLoginOut()
            repository.config.save("accessToken", "")
            repository.disconnect(true)
            withContext(Dispatchers.Main) {
                startActivity(LoginActivity::class.java, bundleOf("exit" to true))
            }
        }
    }

    @JvmOverloads
    fun startActivity(clz: Class<*>, bundle: Bundle? = null) {
        val params: MutableMap<String, Any> = HashMap()
        params[UIChangeLiveData.ParameterField.CLASS] = clz
        bundle?.let { params[UIChangeLiveData.ParameterField.BUNDLE] = it }
        // Code 0 marks a plain start rather than one that waits for a result.
        params[UIChangeLiveData.ParameterField.CODE] = 0
        ud.startActivityEvent.postValue(params)
    }

    fun startActivityForResult(intent: Intent, code: Int = 0) {
        val params: MutableMap<String, Any> = HashMap()
        params[UIChangeLiveData.ParameterField.INTENT] = intent
        params[UIChangeLiveData.ParameterField.CODE] = code
        ud.startActivityEvent.postValue(params)
    }

    open fun toast(msg: String?){
        // viewModelScope dispatches on the main thread, which setting value directly requires.
        runMain {
            ud.showToastEvent.value=msg
        }
    }

    open fun toast(msg:Int){
        runMain {
            ud.showToastEvent.value=application.getString(msg)
        }
    }

    /**
     * 显示加载对话框
     */
    fun showProgress(title: String?, needAutoClose: Boolean = true) {
        runMain {
            ud.showProgressEvent.postValue(Pair(title, needAutoClose))
        }
    }

    fun showProgress() {
        runMain {
            // Uses an empty title with auto-close on, the same as calling showProgress with an
            // empty title.
            ud.showProgressEvent.postValue(Pair("", true))
        }
    }

    /**
     * 隐藏加载对话框
     */
    fun dismissProgress() {
        runMain {
            ud.dismissProgressEvent.postValue(null)
        }
    }

    /**
     * Null is allowed and posted as is, and the default reports 0.
     */
    open fun pop(resultCode: Int? = 0){
        ud.finishEvent.postValue(resultCode)
    }

    open fun backPress(resId :Int?=0){
        runMain {
            ud.onPopEvent.postValue(resId)
            // Going back also hides any open progress dialog.
            ud.dismissProgressEvent.postValue(null)
        }
    }

    fun delay(f: () -> Unit, time: Long) {
        MAIN_EXECUTOR.postDelayed({ f() }, time)
    }

    fun cancelDelay() {
        // Removes queued messages with code 0 from the handler that delay posts to.
        MAIN_EXECUTOR.removeMessages(0)
    }

    fun runMain(f: () -> Unit) {
        viewModelScope.launch { f() }
    }

    fun <T> request(
        onError: (Throwable) -> Unit = {},
        execute: suspend CoroutineScope.() -> T
    ) {
        // The handler receives failures the block doesn't catch, and with the default onError they
        // are dropped silently. Cancellation is not passed to it.
        viewModelScope.launch(errorHandler(onError)) { execute() }
    }

    fun <T> requestIO(
        onError: (Throwable) -> Unit = {},
        execute: suspend CoroutineScope.() -> T
    ) {
        viewModelScope.launch(errorHandler(onError)) {
            // Only execute runs on the IO pool, and its result is discarded.
            withContext(Dispatchers.IO) { execute() }
        }
    }

    private fun errorHandler(onError: (Throwable) -> Unit): CoroutineExceptionHandler {
        return CoroutineExceptionHandler { _, throwable ->
            onError(throwable)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate(){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onStop() {
        // Hides the progress dialog so it doesn't stay open after the screen stops.
        dismissProgress()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open  fun onDestory(){
    }
}
