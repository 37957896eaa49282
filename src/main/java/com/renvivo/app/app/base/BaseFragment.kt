package com.renvivo.app.app.base

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.kingja.loadsir.core.LoadService
import com.renvivo.app.app.ext.dismissLoadingExt
import com.renvivo.app.app.ext.showLoadingExt
import com.renvivo.base.fragment.BaseVmDbFragment
import com.renvivo.base.viewmodel.BaseViewModel
import org.json.JSONObject

/**
 * The app's fragments: view model and binding from the type arguments, lazy first load (see
 * BaseVmDbFragment), plus the loading dialog and the analytics page properties.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    /** True until the page has been shown to the user once; the page clears it itself. */
    var isFirstShow: Boolean = true

    /** The host activity while attached. */
    val lifecycleActivity: AppCompatActivity?
        @JvmName("lifecycleActivityOf") get() = activity as? AppCompatActivity

    /** Function form of [lifecycleActivity]. */
    fun getLifecycleActivity(): AppCompatActivity? = lifecycleActivity

    /** The page states of the list or page the screen registered (see loadServiceInit). */
    lateinit var loadSir: LoadService<Any>
        @JvmName("loadSirOf") get
        @JvmName("loadSirTo") set

    /** Function forms of [loadSir]. */
    fun getLoadSir(): LoadService<Any> = loadSir

    fun setLoadSir(loadService: LoadService<Any>) {
        loadSir = loadService
    }

    /** Properties sent with this page's analytics page-view event; none by default. */
    open fun getPageCustomProperties(): JSONObject? = null

    override fun showLoading(message: String) {
        showLoadingExt(activity, message)
    }

    override fun hideLoading() {
        dismissLoadingExt()
    }
}
