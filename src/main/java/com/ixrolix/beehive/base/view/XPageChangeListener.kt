/*
 * Moves an indicator line beneath a row of equal-width tabs so it follows the selected ViewPager
 * page; only onPageSelected does any work.
 */
package com.ixrolix.beehive.base.view

import android.app.Activity
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.RelativeLayout

class XPageChangeListener(private val container : View, private val line : View, val context : Activity, val size : Int) : ViewPager.OnPageChangeListener{
    /**
     * Read lazily from the container's measured width on the first selection, so the width is
     * taken after layout rather than at construction.
     */
    private var screenWidth  = 0
    private var currentIndex : Int = 0
    private var execute : Int = 0

    private fun width() {
        screenWidth = container.measuredWidth
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    // Centers the indicator line under the selected tab.
    override fun onPageSelected(position: Int) {
        currentIndex = position
        if (screenWidth == 0){
            width()
        }
        val layoutParams = line.layoutParams as RelativeLayout.LayoutParams
        val measuredWidth = line.measuredWidth
        // Example: a width of 1080, size 3 and a line of 100 give a slot of 360, so position 1
        // gets a margin of (360-100)/2+360 = 490.
        execute = (screenWidth / size - measuredWidth) / 2 + position * (screenWidth / size)
        layoutParams.leftMargin = execute
        line.layoutParams = layoutParams
    }
}
