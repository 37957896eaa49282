package com.renvivo.base.ext.util

import android.content.ClipboardManager
import android.content.Context

/** Function form of [clipboardManager]. */
fun Context.getClipboardManager(): ClipboardManager? = clipboardManager
