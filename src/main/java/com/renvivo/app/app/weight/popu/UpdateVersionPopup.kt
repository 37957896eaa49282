/*
 * Builds a centred, 300 dp wide white box in code from an AppUpdateSetting: the version name, the
 * release notes and menuRow buttons. An isForce of 1 makes the update forced. The box then has no
 * "later" row, Back does not close it, and the update button leaves it showing while it opens the
 * download link.
 */
package com.renvivo.app.app.weight.popu

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.renvivo.app.app.ext.dp
import com.renvivo.app.data.model.bean.app.AppUpdateSetting
import razerdp.basepopup.BasePopupWindow

/** Offers a newer version: "update" opens its download link; a forced update cannot be put off. */
class UpdateVersionPopup(context: Context, versionInfo: AppUpdateSetting) : BasePopupWindow(context) {

    init {
        val force = versionInfo.isForce == 1
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(24.dp, 20.dp, 24.dp, 8.dp)
            layoutParams = FrameLayout.LayoutParams(300.dp, FrameLayout.LayoutParams.WRAP_CONTENT)
            addView(TextView(context).apply {
                text = "发现新版本 ${versionInfo.versionName}"
                textSize = 18f
                setTextColor(Color.BLACK)
            })
            addView(TextView(context).apply {
                text = versionInfo.content
                setPadding(0, 12.dp, 0, 12.dp)
            })
            addView(menuRow(context, "立即更新") {
                // A forced popup stays up after the link opens, so coming back to the app still
                // shows it.
                if (!force) dismiss()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(versionInfo.downloadUrl))
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
                // Activity.
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            })
            if (!force) addView(menuRow(context, "以后再说") { dismiss() })
        }
        setContentView(box)
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(!force)
        setOutSideDismiss(false)
    }
}
