/*
 * Abstract view model base, built on ToolbarViewModel, whose subclasses must implement notifyBle.
 */
package com.lorririx.app.view

/**
 * 自定义ViewModel基类
 */
abstract class BaseViewModel : ToolbarViewModel() {
    companion object{
        const val TAG = "BaseViewModel"
    }
   abstract fun notifyBle()

}
