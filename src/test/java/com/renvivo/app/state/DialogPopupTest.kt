/*
 * Checks that DialogPopup's constructor forms, positional and with named parameters under their
 * several alternative names, put each text and each listener on the right view. shown displays the
 * popup, drains the main looper so its content is laid out, and returns the content view. text
 * gives null for any view that is not visible, so a hidden title or missing button shows up as
 * null in the compared lists.
 */
package com.renvivo.app.state

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.renvivo.app.R
import com.renvivo.app.app.weight.popu.DialogPopup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The callers' many names for the dialog's parts land on the right buttons. */
@RunWith(RobolectricTestRunner::class)
class DialogPopupTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own resumed activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun DialogPopup.shown(): View {
        showPopupWindow()
        ShadowLooper.idleMainLooper()
        return contentView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    @Test
    fun positionalFormHasTwoButtonsAndTheTrailingLambdaIsNegative() {
        val calls = mutableListOf<String>()
        // The trailing lambda is the sixth argument, which is the negative button's listener.
        val view = DialogPopup(activity, "提示", "退出？", "确定", "取消", { calls += "ok" }) { calls += "no" }.shown()
        assertEquals(listOf("提示", "退出？", "确定", "取消"), listOf(R.id.tvTitle, R.id.tvContent, R.id.tvPositive, R.id.tvNegative).map { view.text(it) })
        // Clicking negative and then positive records no before ok, which shows that each lambda
        // is bound to its own button.
        view.findViewById<View>(R.id.tvNegative).performClick()
        view.findViewById<View>(R.id.tvPositive).performClick()
        assertEquals(listOf("no", "ok"), calls)
    }

    @Test
    fun namedAliasesWithoutNegativeTextGiveOneButton() {
        var confirmed = 0
        val popup = DialogPopup(activity, message = "已绑定", positionBtnText = "知道了", positionBtnLambda = { confirmed++ })
        val view = popup.shown()
        // With no title and no negative text given, both views stay hidden.
        assertEquals(listOf(null, "已绑定", "知道了", null), listOf(R.id.tvTitle, R.id.tvContent, R.id.tvPositive, R.id.tvNegative).map { view.text(it) })
        view.findViewById<View>(R.id.tvPositive).performClick()
        // Closing happens on the looper, so it runs before isShowing is read.
        ShadowLooper.idleMainLooper()
        assertEquals(1, confirmed)
        // One click runs the listener once and closes the popup.
        assertEquals(false, popup.isShowing)
        val login = DialogPopup(activity, content = "退出？", cancelBtn = "取消", confirmListener = { confirmed++ }).shown()
        // With no positive text given, the positive button falls back to 确定, while cancelBtn fills
        // the negative button.
        assertEquals(listOf("退出？", "确定", "取消"), listOf(R.id.tvContent, R.id.tvPositive, R.id.tvNegative).map { login.text(it) })
    }
}
