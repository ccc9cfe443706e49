package com.ixrolix.beehive.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A plain notice: an image, a title, a message and one button that closes it.
 */
class CommonDialog(context: Context,
                   private val title: String,
                   private val content: String,
                   private val buttonText: String,
                   private val imageRes: Int) : Dialog(context) {

    lateinit var titleView: TextView
    lateinit var contentView: TextView
    lateinit var button: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        root.setPadding(padding, padding, padding, padding)
        val image = ImageView(context)
        image.setImageResource(imageRes)
        root.addView(image)
        titleView = TextView(context)
        titleView.text = title
        titleView.textSize = 18f
        titleView.gravity = Gravity.CENTER
        root.addView(titleView)
        contentView = TextView(context)
        contentView.text = content
        contentView.gravity = Gravity.CENTER
        root.addView(contentView)
        button = Button(context)
        button.text = buttonText
        button.setOnClickListener { dismiss() }
        root.addView(button, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setContentView(root)
    }
}
