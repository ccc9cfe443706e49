/*
 * Builds a padded, centred white text view on a rounded drawable background. info, success and
 * error only recolour that drawable, and setText, success and error return the dialog for
 * chaining.
 */
package com.ixrolix.beehive.base.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView

/**
 * 提示框：显示一条信息（普通、成功或错误样式），约 1.5 秒后自动关闭。
 */
class ToastDialog(context: Context, text: String) : Dialog(context) {

    private val textView = TextView(context)
    private val background = GradientDrawable()

    init {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        textView.setPadding(padding, padding, padding, padding)
        textView.gravity = Gravity.CENTER
        textView.setTextColor(Color.WHITE)
        // The corner radius is half the padding, 8 dp.
        background.cornerRadius = padding / 2f
        textView.background = background
        info()
        textView.text = text
        setContentView(textView)
    }

    fun setText(text: String): ToastDialog {
        textView.text = text
        return this
    }

    fun getText(): String = textView.text.toString()

    private fun info() = background.setColor(Color.parseColor("#CC333333"))

    fun success(): ToastDialog {
        background.setColor(Color.parseColor("#CC2E7D32"))
        return this
    }

    fun error(): ToastDialog {
        background.setColor(Color.parseColor("#CCC62828"))
        return this
    }

    fun start() = start(null)

    fun start(onDismiss: (() -> Unit)?) {
        // The callback, which may be null, is handed to ToastDialogOnDismissListener before the
        // dialog shows.
        setOnDismissListener(ToastDialogOnDismissListener(onDismiss))
        show()
        // The delayed close checks isShowing, so a dialog already dismissed within 1500 ms is not
        // dismissed again.
        Handler(Looper.getMainLooper()).postDelayed({ if (isShowing) dismiss() }, 1500)
    }
}
