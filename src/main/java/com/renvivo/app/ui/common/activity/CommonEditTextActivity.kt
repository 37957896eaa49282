/*
 * Lets the user edit one piece of text and hands it back to the screen that opened this one. The
 * title, starting text and hint come from the public fields, each with a fixed fallback. A text
 * watcher keeps the delete icon and save button in step with the field's content. Save returns the
 * text under the "text" extra with RESULT_OK and closes the screen, while delete only empties the
 * field.
 */
package com.renvivo.app.ui.common.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.databinding.ActivityCommonEditTextBinding
import com.renvivo.base.ext.util.setOnClick
import com.renvivo.base.viewmodel.BaseViewModel

class CommonEditTextActivity : BaseActivity<BaseViewModel, ActivityCommonEditTextBinding>(),
    View.OnClickListener {

    /**
     * 标题
     */
    var title: String? = null

    /**
     * 默认文本
     */
    var text: String? = null

    /**
     * 提示
     */
    var hint: String? = null

    /**
     * 页面初始化
     * @param savedInstanceState Bundle?
     */
    override fun initView(savedInstanceState: Bundle?) {

        titleBar?.setTitle(title ?: "修改文本")

        // The watcher is attached before the starting text is set at the end of this method, so
        // the preset text also passes through it and sets the icon and button state.
        mBind.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The icon appears for any content, but save needs non-blank text: "  " shows the
                // delete icon while save stays disabled.
                mBind.ivDel.isVisible = !s.isNullOrEmpty()
                mBind.btSave.isEnabled = mBind.etText.text.toString().trim().isNotEmpty()
            }
        })

        mBind.etText.setText(text ?: "")
        mBind.etText.hint = hint ?: "请输入内容"

        setOnClick(mBind.ivDel, mBind.btSave)
    }

    /**
     * 点击事件
     * @param v View?
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivDel -> {
                // Clearing the field fires the watcher, which hides the icon and disables save.
                mBind.etText.setText("")
            }

            R.id.btSave -> {
                val intent = Intent()
                // The text is returned untrimmed, even though the enable check trims it.
                intent.putExtra("text", mBind.etText.text.toString())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
