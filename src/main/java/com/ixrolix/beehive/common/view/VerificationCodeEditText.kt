/*
 * EditText that forwards its own text changes to one listener. The digit count is read once from
 * the layout's android:maxLength, defaulting to 4. onTextChanged is passed through on every
 * change, and afterTextChanged reports completion whenever the text length equals that count.
 */
package com.ixrolix.beehive.common.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText

/**
 * 验证码输入框：位数取布局的 android:maxLength（未设置时为 4）。
 * 每次输入变化都通知 [VerificationAction.OnVerificationCodeChangedListener.onVerCodeChanged]，
 * 输满位数时再通知 onInputCompleted。
 */
class VerificationCodeEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr), VerificationAction {

    /** 验证码位数 */
    private val figures: Int = attrs?.getAttributeIntValue(ANDROID_NS, "maxLength", DEFAULT_FIGURES)
            ?: DEFAULT_FIGURES

    /**
     * While null, both callbacks are silently dropped.
     */
    private var listener: VerificationAction.OnVerificationCodeChangedListener? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listener?.onVerCodeChanged(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {
                // Fires each time the length reaches the count exactly, e.g. with 4 digits: typing
                // the fourth reports, deleting one and typing it again reports again.
                if (s != null && s.length == figures) {
                    listener?.onInputCompleted(s)
                }
            }
        })
    }

    override fun setOnVerificationCodeChangedListener(listener: VerificationAction.OnVerificationCodeChangedListener?) {
        this.listener = listener
    }

    companion object {
        /**
         * Namespace used to read android:maxLength from the layout attributes.
         */
        private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
        private const val DEFAULT_FIGURES = 4
    }
}
