/*
 * Builds a promotion dialog whose picture, loaded with Glide from promotionTips, opens the
 * promotion page when tapped; a separate close button only dismisses.
 */
package com.ixrolix.beehive.common.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.chenenyu.router.Router
import com.ixrolix.beehive.entity.Promotion

/**
 * 活动弹窗：显示活动图片，点击图片打开活动页面，另有关闭按钮。
 */
class PromotionDialog(private val activity: Activity, val promotion: Promotion.Data) : Dialog(activity) {

    val imageView = ImageView(activity)

    init {
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.VERTICAL
        // With adjustViewBounds and the full-width, wrap-content layout params used below, the
        // picture's height follows its aspect ratio.
        imageView.adjustViewBounds = true
        imageView.contentDescription = promotion.promotionName
        Glide.with(activity).load(promotion.promotionTips).into(imageView)
        // Dismisses first, then routes to "webBrowser" with promotionContent as the url and
        // promotionName as the title, so the dialog is already closed when the page opens.
        imageView.setOnClickListener {
            dismiss()
            Router.build("webBrowser").with("url", promotion.promotionContent)
                    .with("title", promotion.promotionName).go(activity)
        }
        layout.addView(imageView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        val close = Button(activity)
        close.text = "关闭"
        close.setOnClickListener { dismiss() }
        layout.addView(close)
        setContentView(layout)
    }
}
