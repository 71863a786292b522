/*
 * Supplies the shared setup for data-bound screens. onCreate sets the status bar mode, calls
 * initParam, inflates the layout from initLayoutId and gets the view model, either as a fresh
 * instance or from the app-level provider. It then attaches the view model to the lifecycle, wires
 * its UI events and finally calls initData. The view model drives dialogs, toasts, navigation and
 * closing through the LiveData events in its ud field, not by calling the activity directly.
 */
package com.lorririx.app.base

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lorririx.lib.bean.UIChangeLiveData
import com.lorririx.lib.utils.BarUtils
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.ToastUtil
import com.lorririx.lib.view.progress.ProgressDialog

abstract class BaseActivity<V : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {

    var binding: V? = null
    var viewModel: VM? = null

    var dialog: ProgressDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.info("BaseActivity", " ${javaClass.simpleName} onCreate : ${isBarLightMode()}")
        BarUtils.setStatusBarLightMode(this, isBarLightMode())
        initParam()
        // A binding that is already set is kept, and only a null one is inflated from
        // initLayoutId.
        binding = binding ?: DataBindingUtil.setContentView(this, initLayoutId());
        // The view model is created and bound only when none was set. A preset one is still
        // observed and wired below, but it is not passed to setVariable.
        if (viewModel == null) {
            // newInstance needs a public no-argument constructor on the view model class,
            // otherwise it throws.
            if (!isDefaultViewModelLife()) viewModel = initViewModel().newInstance()
            else viewModel = MyApp.getInstance().getAppViewModelProvider(this).get(initViewModel())
            binding!!.setVariable(6, viewModel)
        }
        lifecycle.addObserver(viewModel!!)


        setContentView(binding!!.root)
        // Observers use this activity as owner, so events arrive only while it is at least
        // started, and observation ends when it is destroyed.
        registorUIChangeLiveDataCallBack(viewModel!!)
        initData()
    }

    /**
     * 是否通过应用级 ViewModelProvider 获取 ViewModel，默认 false（直接创建实例）
     */
    open fun isDefaultViewModelLife(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
    }

    open fun initParam() {}

    open fun isBarLightMode(): Boolean {
        return true
    }


    abstract fun initLayoutId(): Int
    abstract fun initViewModel(): Class<VM>

    protected open fun registorUIChangeLiveDataCallBack(viewModel: BaseViewModel) {
        //加载框
        viewModel.ud.showProgressEvent.observe(this) {
            showDialog(it.first, it.second)
        }

        viewModel.ud.dismissProgressEvent.observe(this) {
            dismissDialog()
        }

        viewModel.ud.showToastEvent.observe(this) {
            toast(it)
        }

        //跳转页面
        viewModel.ud.startActivityEvent.observe(this) {
            // An event carrying a ready Intent is started as is. Otherwise CLASS, BUNDLE and CODE
            // describe the target.
            val intent = it!![UIChangeLiveData.ParameterField.INTENT] as Intent?
            Log.w("NavTrace", "startActivity: $intent")
            if (intent == null) {
                val clz: Class<*>? = it[UIChangeLiveData.ParameterField.CLASS] as Class<*>?
                val bundle: Bundle? = it[UIChangeLiveData.ParameterField.BUNDLE] as Bundle?
                val done: Int = it[UIChangeLiveData.ParameterField.CODE] as Int
                // CODE 0 means a plain start. Any other value, for example 100, becomes the
                // request code, so the result later comes back tagged 100.
                if (done == 0) {
                    startActivity(clz, bundle)
                } else {
                    val intent1 = Intent(this, clz)
                    bundle?.let { intent1.putExtras(bundle) }
                    startActivityForResult(intent1, done)
                }
            } else {
                startActivity(intent)
            }
        }

        //关闭页面
        viewModel.ud.finishEvent.observe(this) {
            // Both close events check isFinishing and isDestroyed, so a repeated or late event
            // does not call finish on an activity that is already closing.
            val f = isFinishing
            val d = isDestroyed
            LogUtil.d("BaseActivity", " finishEvent   observe f $f  d $d")
            if (!f && !d) finish()
        }

        //关闭界面
        viewModel.ud.onPopEvent.observe(this) {
            val f = isFinishing
            val d = isDestroyed
            LogUtil.d("BaseActivity", "onPopEvent  observe f $f  d $d")
            if (!f && !d) finish()
        }
    }


    open fun showDialog(title: String?, needAutoClose:Boolean = true) {
        // A visible dialog only has its text replaced, so repeated show events during loading do
        // not stack dialogs.
        if (dialog?.isShowing == true) {
            // 只修改提示
            dialog!!.setContext(title)
        } else {
            //先关闭
            dismissDialog()
            // 从头创建
            try {
                // Any exception from creating or showing the dialog is printed and swallowed,
                // which can leave dialog set but not shown.
                dialog = ProgressDialog(this, title, needAutoClose)
                dialog!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    open fun dismissDialog() {
        //关闭
        if (dialog?.isShowing == true) {
            dialog!!.dismiss()
            dialog = null
        }
    }

    open fun toast(msg: String?) {
        ToastUtil.showShort(this, msg)
    }

    open fun toast(msg: Int) {
        ToastUtil.showShort(this, msg)
    }

    /**
     * This is the overload the navigation observer uses for CODE 0. The default null bundle starts
     * a screen with no extras.
     */
    open fun startActivity(clz: Class<*>?, bundle: Bundle? = null) {
        val intent = Intent(this, clz)
        bundle?.let {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }


    open fun initData() {}
}
