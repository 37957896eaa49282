package com.renvivo.base.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renvivo.base.activity.BindingTypes
import com.renvivo.base.network.manager.NetState
import com.renvivo.base.network.manager.NetworkStateManager
import com.renvivo.base.viewmodel.BaseViewModel

/**
 * Fragment with a view model and a binding made from the subclass's type arguments (see
 * BaseVmDbActivity). initView and createObserver run when the view is created; lazyLoadData runs
 * once, just after the first resume, and from then on isFirst is false.
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mBind: DB

    /** The host activity, set when the fragment is attached. */
    lateinit var mActivity: AppCompatActivity

    /** True until lazyLoadData has run. */
    protected var isFirst = true

    private val mainHandler = Handler(Looper.getMainLooper())

    private val lazyLoad = Runnable {
        if (isFirst && view != null) {
            isFirst = false
            lazyLoadData()
        }
    }

    /** Function form of [mViewModel]. */
    @JvmName("viewModelOf")
    fun getMViewModel(): VM = mViewModel

    /** Function form of [mBind]. */
    @JvmName("bindOf")
    fun getMBind(): DB = mBind

    /** Function form of [isFirst]. */
    @JvmName("firstOf")
    fun isFirst(): Boolean = isFirst

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isFirst = true
        mBind = BindingTypes.inflate(BindingTypes.typeArgument(javaClass, BaseVmDbFragment::class.java, 1), inflater, container)
        return mBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBind.lifecycleOwner = viewLifecycleOwner
        mViewModel = ViewModelProvider(this)[BindingTypes.typeArgument(javaClass, BaseVmDbFragment::class.java, 0)]
        mViewModel.loadingChange.showDialog.observeInFragment(this) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observeInFragment(this) { hideLoading() }
        initView(savedInstanceState)
        createObserver()
        NetworkStateManager.getInstance().mNetworkStateCallback.observeInFragment(this) { onNetworkStateChanged(it) }
    }

    /**
     * The first resume posts lazyLoadData, so that the subclass's own onResume still sees isFirst()
     * true and leaves the first load to lazyLoadData.
     */
    override fun onResume() {
        super.onResume()
        if (isFirst) mainHandler.post(lazyLoad)
    }

    override fun onDestroyView() {
        mainHandler.removeCallbacks(lazyLoad)
        super.onDestroyView()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    /** Registers the observers of the view model's data. */
    open fun createObserver() {}

    /** Loads the page's data; runs once, just after the first resume. */
    open fun lazyLoadData() {}

    open fun showLoading(message: String) {}

    open fun hideLoading() {}

    open fun onNetworkStateChanged(netState: NetState) {}
}
