// Stand-in for Pangle's download-library activities (com.ss.android.downloadlib.activity): named by the app only; plain activities.
package com.ss.android.downloadlib.activity

import android.app.Activity

open class JumpKllkActivity : Activity()

open class TTDelegateActivity : Activity()
