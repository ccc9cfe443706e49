/*
 * Builds a confirmation dialog in code: a centred title, the page at url in a fixed-height
 * WebView, and a full-width button. The page starts loading as soon as the dialog is constructed.
 * The button's action comes later through setOnClick, which returns the dialog so the call can be
 * chained before show().
 */
package com.ixrolix.beehive.common.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 网页确认框：标题、网页（如用车协议）与一个确认按钮。点击按钮关闭对话框，再执行 [setOnClick] 设置的动作；
 * 关闭对话框不执行。
 */
class WebDialog(context: Context, val url: String, title: String, buttonText: String) : Dialog(context) {

    /**
     * A no-op until setOnClick replaces it.
     */
    private var onClick: () -> Unit = {}

    val titleView = TextView(context)
    val webView = WebView(context)
    val button = TextView(context)

    init {
        val density = context.resources.displayMetrics.density
        val padding = (16 * density).toInt()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setBackgroundColor(Color.WHITE)

        titleView.text = title
        titleView.gravity = Gravity.CENTER
        titleView.textSize = 17f
        titleView.setTextColor(Color.parseColor("#222222"))
        titleView.setPadding(padding, padding, padding, padding)
        layout.addView(titleView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // A plain WebViewClient keeps pages the user navigates to inside this WebView.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(url)
        // 360 dp high whatever the page's length, e.g. 720 px at density 2.0.
        layout.addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (360 * density).toInt()))

        button.text = buttonText
        button.gravity = Gravity.CENTER
        button.setTextColor(Color.WHITE)
        button.setBackgroundColor(Color.parseColor("#FF8F00"))
        // Vertical padding is three quarters of the side padding: 48 px becomes 36 px.
        button.setPadding(padding, padding * 3 / 4, padding, padding * 3 / 4)
        button.setOnClickListener {
            dismiss()
            onClick()
        }
        layout.addView(button, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        setContentView(layout)
    }

    fun setOnClick(listener: () -> Unit): WebDialog {
        onClick = listener
        return this
    }
}
