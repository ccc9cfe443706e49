package com.ixrolix.beehive.common.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.TextView

/**
 * 旋转显示的文字（任务列表进度角标上的“已完成/未完成”），绕中心旋转 [degrees] 度绘制
 */
class RotateTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    var degrees = DEFAULT_DEGREES
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.rotate(degrees, width / 2f, height / 2f)
        super.onDraw(canvas)
        canvas.restore()
    }

    companion object {
        private const val DEFAULT_DEGREES = -45f
    }
}
