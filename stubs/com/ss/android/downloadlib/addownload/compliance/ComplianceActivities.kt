// Stand-in for Pangle's download compliance activities (com.ss.android.downloadlib.addownload.compliance): named by the app only; plain activities.
package com.ss.android.downloadlib.addownload.compliance

import android.app.Activity

open class AppDetailInfoActivity : Activity()

open class AppPrivacyPolicyActivity : Activity()
