/*
 * Serves as the base for fragments that share a data-binding layout and a BaseViewModel. It
 * inflates the layout once, then creates or fetches the ViewModel once and binds it to the layout.
 * The ViewModel is registered as a lifecycle observer, and its UI events become progress dialogs,
 * toasts, activity launches, navigation and back presses. In onViewCreated the order is initParam,
 * ViewModel setup, event observers, then initData.
 */
package com.lorririx.app.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.lorririx.lib.bean.UIChangeLiveData
import com.lorririx.lib.utils.ToastUtil
import com.lorririx.lib.view.progress.ProgressDialog

abstract class BaseFragment<V : ViewDataBinding, VM : BaseViewModel> : Fragment() {
    var binding: V? = null
    protected var viewModel: VM? = null
    var dialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives the view, so when the view is recreated the same root is returned
        // and the layout is not inflated again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false)
        }
        return binding!!.root
    }

    /**
     * 推荐在这里初始化数据
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initParam()
        // The ViewModel is built only once per fragment instance: from the app-wide provider when
        // isDefaultViewModelLife is true, otherwise through reflection, which needs a public
        // no-argument constructor.
        if (viewModel == null) {
            viewModel = when {
                isDefaultViewModelLife() -> MyApp.getInstance().getAppViewModelProvider(this).get(initViewModel())
                else -> initViewModel().newInstance()
            }
            // 绑定布局变量 id 6
            binding!!.setVariable(6, viewModel)
        }
        // This runs on every onViewCreated, including when an existing ViewModel is reused.
        lifecycle.addObserver(viewModel!!)
        // Observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
        // registered again with the next view.
        registorUIChangeLiveDataCallBack(viewModel!!)
        initData()
    }

    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    protected open fun registorUIChangeLiveDataCallBack(viewModel: BaseViewModel) {
        //加载对话框显示
        viewModel.ud.showProgressEvent.observe(viewLifecycleOwner, { pair ->
            showDialog(pair.first, pair.second)
        })
        //加载对话框消失
        viewModel.ud.dismissProgressEvent.observe(viewLifecycleOwner, {
            dismissDialog()
        })
        //Toast
        viewModel.ud.showToastEvent.observe(viewLifecycleOwner, {
            toast(it)
        })
        //跳转页面
        viewModel.ud.startActivityEvent.observe(viewLifecycleOwner, { params ->
            val intent: Intent? = params[UIChangeLiveData.ParameterField.INTENT] as Intent?
            val clz = params[UIChangeLiveData.ParameterField.CLASS] as Class<*>?
            if (intent == null) {
                // Without an intent, a class target wins over a navigation target. CODE is cast to
                // a non-null Int, so the event must carry it.
                val bundle: Bundle? = params[UIChangeLiveData.ParameterField.BUNDLE] as Bundle?
                val code: Int = params[UIChangeLiveData.ParameterField.CODE] as Int
                if (clz != null) {
                    // A code of 0 means a plain launch. Any other value, for example 100, launches
                    // for a result with 100 as the request code.
                    if (code == 0) {
                        startActivity(clz, bundle)
                    } else {
                        val intent = Intent(requireActivity(), clz)
                        if (bundle != null) {
                            intent.putExtras(bundle)
                        }
                        startActivityForResult(intent, code)
                    }
                } else {
                    // In the navigation branch navId must be present. graphId is optional and,
                    // when given, replaces the current graph before navigating.
                    val navId: Int? = params[UIChangeLiveData.ParameterField.NAV_ID] as Int?
                    val graphId: Int? = params[UIChangeLiveData.ParameterField.GRAPH_ID] as Int?
                    val control = NavHostFragment.findNavController(this)
                    graphId?.let { control.setGraph(it) }
                    control.navigate(navId!!, bundle)
                }
            } else {
                startActivity(intent)
            }
        })
        //关闭
        viewModel.ud.finishEvent.observe(viewLifecycleOwner, {
            requireActivity().onBackPressed()
        })
        //返回
        viewModel.ud.onPopEvent.observe(viewLifecycleOwner, {
            // A value of 0 acts as a back press. Any other value is a destination id popped to
            // while keeping that destination on the stack.
            if (it == 0) {
                requireActivity().onBackPressed()
            } else {
                val control = NavHostFragment.findNavController(this)
                control.popBackStack(it!!, false)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Stores the class of the fragment that was resumed most recently on the application
        // object.
        MyApp.getInstance().currentFragmentLclass = this::class.java
    }

    /**
     * 布局
     */
    abstract fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int

    /**
     * ViewModel的类型
     */
    abstract fun initViewModel(): Class<VM>

    open fun isDefaultViewModelLife(): Boolean {
        return false
    }

    /**
     * If a dialog is already showing, only its text changes. Otherwise a new dialog replaces it.
     * Exceptions are printed, which may leave the field set to an unshown dialog.
     */
    open fun showDialog(title: String, needAutoClose: Boolean = true) {
        dialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.setContext(title)
                return
            }
        }
        dismissDialog()
        try {
            dialog = ProgressDialog(this.context, title, needAutoClose)
            dialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun dismissDialog() {
        // The reference is cleared only when the dialog was showing.
        dialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
                this.dialog = null
            }
        }
    }

    open fun toast(msg: String) {
        ToastUtil.showShort(context, msg)
    }

    open fun toast(msg: Int) {
        ToastUtil.showShort(context, msg)
    }

    open fun startActivity(clz: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(requireActivity(), clz)
        bundle?.let {
            intent.putExtras(it)
        }
        startActivity(intent)
    }

    /**
     * 须先于initData()执行
     */
    open fun initParam() {

    }

    open fun initData() {

    }

    open fun isBarLightMode(): Boolean {
        return false
    }
}
