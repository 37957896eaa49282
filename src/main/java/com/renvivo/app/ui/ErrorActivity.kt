/*
 * Writes the crash's full details from the intent to the log file when the page is set up. On back
 * it restarts the app with the crash library's config, or just closes when the intent carries
 * none.
 */
package com.renvivo.app.ui

import android.os.Bundle
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.databinding.ActivityErrorBinding
import com.renvivo.base.viewmodel.BaseViewModel

/** The crash page that CustomActivityOnCrash opens: it logs the crash; back restarts the app. */
class ErrorActivity : BaseActivity<BaseViewModel, ActivityErrorBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        ALog.eToFile("crash", CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, intent))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val config = CustomActivityOnCrash.getConfigFromIntent(intent)
        // getConfigFromIntent answers null when the intent holds no config, and then the page
        // closes instead of restarting.
        if (config != null) CustomActivityOnCrash.restartApplication(this, config) else finish()
    }
}
