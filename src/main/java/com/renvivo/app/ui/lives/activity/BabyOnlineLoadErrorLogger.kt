/*
 * Load-error handler: prints the stack trace, then writes the message to the file log.
 */
package com.renvivo.app.ui.lives.activity

import com.renvivo.app.app.utils.log.ALog

internal object BabyOnlineLoadErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
        ALog.eToFile(t.message ?: "")
    }
}
