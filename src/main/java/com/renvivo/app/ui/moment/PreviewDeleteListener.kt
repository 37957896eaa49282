/*
 * Keeps the publish screen in step when a picture is deleted from the external preview: the item
 * leaves the horizontal adapter, the remaining list is handed back to the picker fragment, and the
 * activity redraws. When the last item goes, the bottom sheet's peek height and bottom margin are
 * reset together.
 */
package com.renvivo.app.ui.moment

import android.content.Context
import com.renvivo.app.app.ext.getDp
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import androidx.constraintlayout.widget.ConstraintLayout

class PreviewDeleteListener(
    private val activity: PublishMomentActivity
) : OnExternalPreviewEventListener {

    override fun onPreviewDelete(position: Int) {
        activity.mHorAdapter.removeAt(position)
        if (activity.mHorAdapter.data.isEmpty()) {
            // Peek height and bottom margin get the same 410 dp, so the sheet and scroll area stay
            // aligned once empty.
            activity.mBehavior.peekHeight = 410.getDp()
            activity.mBind.sclBottom.layoutParams = (activity.mBind.sclBottom.layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    bottomMargin = 410.getDp()
                }
        }
        // Runs after removal, so the picker receives the shortened list.
        activity.mPictureSelectorFragment?.updateSelectedData(
            activity.mHorAdapter.data as ArrayList<LocalMedia>
        )
        activity.refreshUI()
    }

    override fun onLongPressDownload(context: Context, media: LocalMedia): Boolean {
        return false
    }

}
