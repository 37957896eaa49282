// Stand-in for Pangle's app-downloader activities (com.ss.android.socialbase.appdownloader.view): named by the app only; plain activities.
package com.ss.android.socialbase.appdownloader.view

import android.app.Activity

open class DownloadTaskDeleteActivity : Activity()

open class JumpUnknownSourceActivity : Activity()
