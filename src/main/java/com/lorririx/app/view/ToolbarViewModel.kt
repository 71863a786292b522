/*
 * Base ViewModel for screens with a toolbar, exposing data-binding observables for the bar
 * heights, title, icons and visibility. Layouts bind to the @JvmField observables and
 * BindingCommands, and the commands call the open click hooks that subclasses override. The init
 * block measures the navigation bar at construction. onResume lazily fills the cached bar heights
 * in the repository.
 */
package com.lorririx.app.view

import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.lorririx.app.R
import com.lorririx.app.base.BaseViewModel
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.utils.AppUtil
import com.lorririx.lib.utils.BarUtils
import com.lorririx.lib.utils.LogUtil

open class ToolbarViewModel : BaseViewModel {
    //状态栏高度
    @JvmField
    val statusHeight = ObservableInt(repository.statusHeight)
    /**
     * Starts from repository.statusHeight, but init always replaces it with the navigation bar
     * height or 0.
     */
    @JvmField
    val navigationBarHeight = ObservableInt(repository.statusHeight)
    @JvmField
    val statusColor = ObservableInt(R.color.white)

    //导航栏高度
    @JvmField
    val navHeight = ObservableInt(repository.navHeight)

    //导航背景色
    @JvmField
    val navColor = ObservableInt(R.color.white)

    // 返回按钮点击事件
    @JvmField
    val backOnClick = BindingCommand<Any?> { leftIconOnClick() }

    // 标题
    @JvmField
    var titleText = ObservableField("")

    // 标题 2
    @JvmField
    var titleSecondText = ObservableField("")

    //右边文字
    @JvmField
    var rightText = ObservableField("更多")
    /**
     * Starts hidden; setRightText makes it visible.
     */
    @JvmField
    var rightTextVisibleObservable = ObservableInt(View.INVISIBLE)
    /**
     * Starts hidden; setRightIcon makes it visible.
     */
    @JvmField
    var rightIconVisibleObservable = ObservableInt(View.INVISIBLE)
    @JvmField
    var leftIconVisibleObservable = ObservableInt(View.VISIBLE)
    @JvmField
    var toolbarVisibleObservable = ObservableInt(View.VISIBLE)


    //右边图标
    @JvmField
    var rightIcon = ObservableField<Int>()

    //左边图标
    @JvmField
    var leftIcon = ObservableField(R.drawable.icon_back_black)

    //右边文字的点击事件
    var rightTextOnClick: BindingCommand<*> = BindingCommand<Any?> { rightTextOnClick() }

    //右边图标的点击事件
    var rightIconOnClick: BindingCommand<*> = BindingCommand<Any?> { rightIconOnClick() }
    /**
     * Renaming the generated setter in the JVM frees the name setNeedUserInfo for the explicit
     * method below.
     */
    @set:JvmName("needUserInfo")
    var needUserInfo = true
    fun setNeedUserInfo(need: Boolean) { needUserInfo = need }


    /**
     * Assigned to this in init.
     */
    lateinit var toolbarViewModel: ToolbarViewModel

    /**
     * Runs after the property initializers above, so its set on navigationBarHeight overrides the
     * initial value.
     */
    init {
        val checkDeviceHasNavigationBar = BarUtils.checkDeviceHasNavigationBar(getApplication<Application>())
        LogUtil.d("ToolbarViewModel.java", "ToolbarViewModel 71\t: $checkDeviceHasNavigationBar")
        if (checkDeviceHasNavigationBar) {
            navigationBarHeight.set(BarUtils.getNavBarHeight())
        } else {
            // With no navigation bar, layouts bound to this height reserve no space.
            navigationBarHeight.set(0)
        }
        toolbarViewModel = this
    }


    constructor() : super()

    /**
     * Only the repository values are filled here; the ObservableInt fields copied repository
     * values at construction and are not updated by this method.
     */
    override fun onResume() {
        super.onResume()
        // 0 is treated as not yet measured, so each height is measured once and then reused.
        if (repository.statusHeight == 0) {
            repository.statusHeight = AppUtil.getStatusBarHeight(getApplication<Application>())
        }

        if (repository.navHeight == 0) {
            repository.navHeight = BarUtils.getNavBarHeight()
        }
    }

    fun setTitleText(text: String?) {
        titleText.set(text)
    }

    fun setTitleSecondText(titleSecondText: String?) {
        this.titleSecondText.set(titleSecondText)
    }

    fun setToolbarVisibleObservable(toolbarVisible: Int) {
        toolbarVisibleObservable.set(toolbarVisible)
    }

    /**
     * Setting text also shows the right-hand text, so callers need not call setRightTextVisible.
     */
    fun setRightText(text: String) {
        rightText.set(text)
        rightTextVisibleObservable.set(View.VISIBLE)
    }

    /**
     * Setting an icon also shows it.
     */
    fun setRightIcon(icon: Int) {
        rightIcon.set(icon)
        rightIconVisibleObservable.set(View.VISIBLE)
    }

    fun setRightTextVisible(visibility: Int) {
        rightTextVisibleObservable.set(visibility)
    }

    fun setRightIconVisible(visibility: Int) {
        rightIconVisibleObservable.set(visibility)
    }

    fun setLeftIconVisible(visibility: Int) {
        leftIconVisibleObservable.set(visibility)
    }

    fun setLeftIcon(img: Int) {
        leftIcon.set(img)
    }

    /**
     * 左边图标的点击事件
     */
    open fun leftIconOnClick() {
        // backOnClick calls this method, so a subclass can override it to change what the back
        // button does.
        backPress(0)
    }

    /**
     * 右边图标的点击事件
     */
    protected open fun rightIconOnClick() {
    }

    /**
     * 右边文字的点击事件
     */
    protected open fun rightTextOnClick() {
    }
}
