/*
 * TextView whose normal drawing runs on a canvas turned 45° anticlockwise about its centre; save
 * and restore confine the turn to this view.
 */
package com.ixrolix.beehive.common.view

import android.content.Context
import android.graphics.Canvas
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet

/**
 * 斜着（-45°）显示文字的 TextView，用作角标。
 */
class RotateTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.rotate(-45f, width / 2f, height / 2f)
        super.onDraw(canvas)
        canvas.restore()
    }
}
