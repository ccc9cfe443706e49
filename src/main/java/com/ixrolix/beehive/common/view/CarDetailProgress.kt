/*
 * Draws a rounded grey track across the whole view, then, when progress is above 0, a coloured bar
 * over it sized to that share of the width.
 */
package com.ixrolix.beehive.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 车辆卡片上的油量条：圆角底条上按 [progress]（0..100）画出已有部分。
 */
class CarDetailProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFE5E5E5.toInt() }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF40A1BC.toInt() }
    private val rect = RectF()

    /** 0..100; values outside are clamped. */
    var progress: Int = 0
        set(value) {
            // Clamps and redraws: 150 becomes 100, -5 becomes 0.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the height as radius gives fully round ends.
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, backPaint)
        if (progress > 0) {
            // Float division keeps fractions: 35 on a 200 px view draws 70 px.
            rect.set(0f, 0f, width * progress / 100f, height.toFloat())
            canvas.drawRoundRect(rect, radius, radius, progressPaint)
        }
    }
}
