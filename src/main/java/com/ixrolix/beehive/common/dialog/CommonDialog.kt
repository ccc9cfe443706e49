/*
 * Builds a simple dialog in code: a centred vertical column of icon, title, content and one
 * button, with the title and content views created up front and exposed so callers can change them
 * after construction.
 */
package com.ixrolix.beehive.common.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 通用提示框：图标、标题、内容和一个关闭按钮。
 */
class CommonDialog(activity: Activity, title: String, content: String, button: String, icon: Int) : Dialog(activity) {

    val titleView = TextView(activity)
    val contentView = TextView(activity)

    init {
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER_HORIZONTAL
        // 16 dp of padding in pixels, truncated to an int: at density 3.0 this is 48 px.
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        layout.setPadding(padding, padding, padding, padding)
        val iconView = ImageView(activity)
        iconView.setImageResource(icon)
        layout.addView(iconView)
        titleView.text = title
        layout.addView(titleView)
        contentView.text = content
        layout.addView(contentView)
        val buttonView = Button(activity)
        buttonView.text = button
        // The button only dismisses the dialog; it runs no other action.
        buttonView.setOnClickListener { dismiss() }
        layout.addView(buttonView)
        setContentView(layout)
    }
}
