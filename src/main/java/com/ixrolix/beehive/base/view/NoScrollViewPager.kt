/*
 * Refusing both to intercept and to handle touches leaves child views their touches, while the
 * pager never reacts to swipes.
 */
package com.ixrolix.beehive.base.view

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * 不能左右滑动切换的 ViewPager，只能通过 currentItem 切换页面。
 */
class NoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    override fun onTouchEvent(ev: MotionEvent?): Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false
}
