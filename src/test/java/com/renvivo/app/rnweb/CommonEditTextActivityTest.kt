/*
 * Starts the editor with a "text" extra, then checks its title and prefilled text. It also checks
 * that the delete icon empties the field and disables saving, and that saving sets RESULT_OK with
 * the new text under the same "text" key.
 */
package com.renvivo.app.rnweb

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.renvivo.app.R
import com.renvivo.app.ui.common.activity.CommonEditTextActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The text editor (route app/common/editText) returns the edited text to its caller (waits on the data-binding mapper). */
@RunWith(RobolectricTestRunner::class)
class CommonEditTextActivityTest {
    @Test
    fun editorReturnsTheEditedText() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonEditTextActivity::class.java).putExtra("text", "旧名字")
        val activity = Robolectric.buildActivity(CommonEditTextActivity::class.java, intent).setup().get()
        assertEquals("修改文本", activity.titleBar!!.title.toString())
        val text = activity.findViewById<EditText>(R.id.etText)
        assertEquals("旧名字", text.text.toString())
        // ivDel empties the field, and with empty text btSave is disabled.
        activity.findViewById<View>(R.id.ivDel).performClick()
        assertFalse(activity.findViewById<View>(R.id.btSave).isEnabled)
        text.setText("新名字")
        activity.findViewById<View>(R.id.btSave).performClick()
        // Robolectric's shadow records what setResult was given, so the result is read without a
        // calling activity.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("新名字", shadowOf(activity).resultIntent.getStringExtra("text"))
    }
}
