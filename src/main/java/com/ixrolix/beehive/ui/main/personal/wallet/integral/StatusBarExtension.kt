package com.ixrolix.beehive.ui.main.personal.wallet.integral

import android.view.View
import android.view.ViewGroup

/**
 * Moves a view down by the status bar's height, for pages drawn under a transparent status bar.
 */
fun View.avoidBlockingStatusBar() {
    // getIdentifier returns 0 when the dimension is not found; the height is then 0 and nothing
    // moves.
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
    val params = layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        // Adds to the margin, so calling this twice on the same view moves it twice.
        params.topMargin += height
        // Setting the params again makes the view lay out with the new margin.
        layoutParams = params
    } else {
        setPadding(paddingLeft, paddingTop + height, paddingRight, paddingBottom)
    }
}
