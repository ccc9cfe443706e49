/*
 * Builds a package explanation dialog in code as one vertical column: the title, one text line per
 * remark and a closing button labelled "知道了".
 */
package com.ixrolix.beehive.common.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import org.json.JSONArray

/**
 * 套餐说明：标题（如"日卡说明"）、逐条说明（remark 数组的每一项一行）和一个关闭按钮。
 */
class PackageDetailDialog(activity: Activity, remarks: JSONArray, title: String) : Dialog(activity) {

    val titleView = TextView(activity)
    val remarkViews = ArrayList<TextView>()

    init {
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.VERTICAL
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        layout.setPadding(padding, padding, padding, padding)
        titleView.text = title
        layout.addView(titleView)
        // Adds one TextView per array element in array order and also keeps it in remarkViews; an
        // empty array leaves only the title and the button.
        for (i in 0 until remarks.length()) {
            val line = TextView(activity)
            line.text = remarks.getString(i)
            remarkViews.add(line)
            layout.addView(line)
        }
        val close = Button(activity)
        close.text = "知道了"
        close.setOnClickListener { dismiss() }
        layout.addView(close)
        setContentView(layout)
    }
}
