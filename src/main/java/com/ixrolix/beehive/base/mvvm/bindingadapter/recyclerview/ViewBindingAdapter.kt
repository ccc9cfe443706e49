package com.ixrolix.beehive.base.mvvm.bindingadapter.recyclerview

import android.databinding.BindingAdapter
import android.support.v7.widget.RecyclerView

import com.ixrolix.beehive.base.mvvm.command.Command

/**
 * Binds scrolling to the end of a RecyclerView to a load-more Command from the view model, which
 * receives the number of items already shown.
 */
object ViewBindingAdapter {
    @BindingAdapter("onLoadMoreCommand")
    @JvmStatic
    fun onLoadMoreCommand(recyclerView: RecyclerView, onLoadMoreCommand: Command<Int>?) {
        // This removes every scroll listener on the view, not just earlier ones from here, so
        // rebinding leaves a single load-more listener.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                // Only a downward scroll that can go no further asks for the next page, handing on
                // how many items are already shown.
                if (dy > 0 && !view.canScrollVertically(1)) {
                    onLoadMoreCommand?.execute(view.adapter?.itemCount ?: 0)
                }
            }
        })
    }
}
