/*
 * Builds a notice dialog in code: the reason text on top and a row of two equal buttons below,
 * "知道了" on the left and "联系客服" on the right. Both buttons close the dialog; only the right one
 * then runs the action given to setOnClick, which is a no-op until one is set.
 */
package com.ixrolix.beehive.common.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 车辆暂不可用的提示（如限行、周末停用）：显示原因 [message]，“联系客服”按钮关闭提示并执行
 * [setOnClick] 设置的动作，“知道了”只关闭提示。
 */
class WeekendDialog(context: Context, message: String?) : Dialog(context) {

    private var onClick: () -> Unit = {}

    val messageView = TextView(context)
    val callButton = TextView(context)
    val closeButton = TextView(context)

    init {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setBackgroundColor(Color.WHITE)
        layout.setPadding(padding, padding, padding, padding)

        // A null or empty message falls back to the generic text "该车辆暂不可用".
        messageView.text = if (message.isNullOrEmpty()) "该车辆暂不可用" else message
        messageView.gravity = Gravity.CENTER
        messageView.setTextColor(Color.parseColor("#333333"))
        messageView.setPadding(0, padding, 0, padding)
        layout.addView(messageView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        val buttons = LinearLayout(context)
        buttons.orientation = LinearLayout.HORIZONTAL
        closeButton.text = "知道了"
        closeButton.gravity = Gravity.CENTER
        closeButton.setTextColor(Color.parseColor("#999999"))
        // Half the padding above and below each button: 48 px of padding gives 24 px at density
        // 3.0.
        closeButton.setPadding(0, padding / 2, 0, padding / 2)
        closeButton.setOnClickListener { dismiss() }
        // Zero width with weight 1 on both buttons splits the row's width evenly between them.
        buttons.addView(closeButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        callButton.text = "联系客服"
        callButton.gravity = Gravity.CENTER
        callButton.setTextColor(Color.parseColor("#FF8F00"))
        callButton.setPadding(0, padding / 2, 0, padding / 2)
        callButton.setOnClickListener {
            dismiss()
            onClick()
        }
        buttons.addView(callButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        layout.addView(buttons, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        setContentView(layout)
    }

    /**
     * Replaces any earlier action and returns the dialog, so it can be chained as
     * WeekendDialog(context, message).setOnClick { ... }.show().
     */
    fun setOnClick(listener: () -> Unit): WeekendDialog {
        onClick = listener
        return this
    }
}
