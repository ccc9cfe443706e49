/*
 * Builds its layout in code: a progress spinner and a message line side by side, since a
 * LinearLayout defaults to horizontal.
 */
package com.ixrolix.beehive.base.view

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * 加载中对话框：转圈与一行提示信息。
 */
class LoadingDialog(context: Context) : Dialog(context) {

    private val messageView = TextView(context)

    init {
        val layout = LinearLayout(context)
        // 16 dp in pixels; at density 3 this is 48 px.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        layout.setPadding(padding, padding, padding, padding)
        layout.addView(ProgressBar(context))
        layout.addView(messageView)
        setContentView(layout)
    }

    fun setMessage(message: String) {
        messageView.text = message
    }

    fun start() = show()
}
