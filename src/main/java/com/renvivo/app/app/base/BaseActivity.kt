package com.renvivo.app.app.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.kingja.loadsir.core.LoadService
import com.renvivo.app.app.ext.dismissLoadingExt
import com.renvivo.app.app.ext.showLoadingExt
import com.renvivo.app.app.router.AppRouter
import com.renvivo.base.activity.BaseVmDbActivity
import com.renvivo.base.viewmodel.BaseViewModel

/**
 * The app's screens: view model and binding from the type arguments (see BaseVmDbActivity), plus
 * - the route extras copied into the screen's same-named fields before anything else runs;
 * - [titleBar], the layout's TitleBar, whose back icon goes back until the screen sets its own
 *   listener;
 * - the loading dialog for the view model's loading requests.
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    /** The first TitleBar of the layout, or null when it has none. */
    var titleBar: TitleBar? = null
        @JvmName("titleBarOf") get
        private set

    /** Function form of [titleBar]. */
    fun getTitleBar(): TitleBar? = titleBar

    /** The page states of the list or page the screen registered (see loadServiceInit). */
    lateinit var loadSir: LoadService<Any>
        @JvmName("loadSirOf") get
        @JvmName("loadSirTo") set

    /** Function forms of [loadSir]. */
    fun getLoadSir(): LoadService<Any> = loadSir

    fun setLoadSir(loadService: LoadService<Any>) {
        loadSir = loadService
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppRouter.inject(this, intent?.extras)
        super.onCreate(savedInstanceState)
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        titleBar = view?.let { findTitleBar(it) }
        titleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                @Suppress("DEPRECATION")
                onBackPressed()
            }
        })
    }

    override fun showLoading(message: String) {
        showLoadingExt(this, message)
    }

    override fun hideLoading() {
        dismissLoadingExt()
    }

    private fun findTitleBar(view: View): TitleBar? {
        if (view is TitleBar) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findTitleBar(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
