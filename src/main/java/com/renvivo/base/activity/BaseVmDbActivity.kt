package com.renvivo.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.renvivo.base.network.manager.NetState
import com.renvivo.base.network.manager.NetworkStateManager
import com.renvivo.base.viewmodel.BaseViewModel

/**
 * Activity with a view model and a binding, both made from the subclass's type arguments: the
 * binding by the binding class's own inflate, the view model by this activity's
 * ViewModelProvider. Then initView and createObserver run, and the view model's loading requests
 * go to showLoading / hideLoading.
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mBind: DB

    /** Function form of [mViewModel]. */
    @JvmName("viewModelOf")
    fun getMViewModel(): VM = mViewModel

    /** Function form of [mBind]. */
    @JvmName("bindOf")
    fun getMBind(): DB = mBind

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = BindingTypes.inflate(BindingTypes.typeArgument(javaClass, BaseVmDbActivity::class.java, 1), layoutInflater, null)
        mBind.lifecycleOwner = this
        setContentView(mBind.root)
        mViewModel = ViewModelProvider(this)[BindingTypes.typeArgument(javaClass, BaseVmDbActivity::class.java, 0)]
        mViewModel.loadingChange.showDialog.observeInActivity(this) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observeInActivity(this) { hideLoading() }
        initView(savedInstanceState)
        createObserver()
        NetworkStateManager.getInstance().mNetworkStateCallback.observeInActivity(this) { onNetworkStateChanged(it) }
    }

    abstract fun initView(savedInstanceState: Bundle?)

    /** Registers the observers of the view model's data. */
    open fun createObserver() {}

    /** Shows a loading dialog with [message]; the app's base activity draws it. */
    open fun showLoading(message: String) {}

    open fun hideLoading() {}

    /** Called when the network goes away or comes back. */
    open fun onNetworkStateChanged(netState: NetState) {}
}
