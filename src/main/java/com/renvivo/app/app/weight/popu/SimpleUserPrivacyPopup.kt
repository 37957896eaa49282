/*
 * Uses the shared popup_dialog layout as a privacy consent: a title, body text followed by two
 * clickable document titles, and agree and disagree buttons. Each button dismisses and then calls
 * its callback. Back and outside taps are switched off, so those buttons are the only way out.
 * link builds each clickable title, and a tap on one opens the common web route with a URL built
 * from a path.
 */
package com.renvivo.app.app.weight.popu

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.renvivo.app.R
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.network.ApiService
import razerdp.basepopup.BasePopupWindow

/**
 * The privacy consent asked before the SDKs start: [onAgree] when the user agrees,
 * [onDisagree] when not. The two documents open as web pages. Only the buttons close it.
 */
class SimpleUserPrivacyPopup(
    context: Context,
    private val onAgree: () -> Unit,
    private val onDisagree: () -> Unit
) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.popup_dialog)
        setBackPressEnable(false)
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        contentView.findViewById<TextView>(R.id.tvTitle).setText(R.string.privacy_title)
        contentView.findViewById<TextView>(R.id.tvContent).apply {
            text = SpannableStringBuilder(context.getString(R.string.privacy_content))
                .append(link(R.string.privacy_agreement, "content/user-agreement"))
                .append(link(R.string.privacy_policy, "content/privacy-policy"))
            // Without LinkMovementMethod the ClickableSpans would still be drawn, but taps would
            // never reach their onClick.
            movementMethod = LinkMovementMethod.getInstance()
        }
        contentView.findViewById<TextView>(R.id.tvPositive).apply {
            setText(R.string.privacy_agree)
            setOnClickListener { dismiss(); onAgree() }
        }
        contentView.findViewById<TextView>(R.id.tvNegative).apply {
            setText(R.string.privacy_disagree)
            setOnClickListener { dismiss(); onDisagree() }
        }
    }

    private fun link(title: Int, path: String): CharSequence {
        val text = context.getString(title)
        // The span covers the whole title, from 0 to its length. The URL is built only when the
        // link is tapped, by ApiService.getWebDomainNameUrl from the path, and the page title
        // passed along is the same text shown as the link.
        return SpannableStringBuilder(text).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    navigation("app/home/commonWeb", "url" to ApiService.getWebDomainNameUrl(path), "title" to text)
                }
            }, 0, length, 0)
        }
    }
}
