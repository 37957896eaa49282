package com.renvivo.app.ui.moment

import com.renvivo.app.app.utils.MmkvConstant
import com.renvivo.app.app.utils.putMmkvObject

/** "Save" in the leave-publishing popup: keeps what was written as the draft, then leaves. */
class SaveDraftCallback(private val activity: PublishMomentActivity) : () -> Unit {
    override fun invoke() {
        activity.saveDraft()
        activity.finish()
    }
}

/** "Don't save": drops any kept draft, then leaves. */
class DiscardDraftCallback(private val activity: PublishMomentActivity) : () -> Unit {
    override fun invoke() {
        putMmkvObject(MmkvConstant.KEY_PUBLISH_MOMENT_DRAFT, null)
        activity.finish()
    }
}
