package com.ixrolix.beehive.base.mvvm.bindingadapter.recyclerview

import android.databinding.BindingAdapter
import android.support.v7.widget.RecyclerView

import com.ixrolix.beehive.base.mvvm.command.Command

/**
 * Binds scrolling to the end of a RecyclerView to a load-more Command from the view model.
 */
object ViewBindingAdapter {
    @BindingAdapter("onLoadMoreCommand")
    @JvmStatic
    fun onLoadMoreCommand(recyclerView: RecyclerView, onLoadMoreCommand: Command<Void>?) {
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                // Only a downward scroll that can go no further asks for the next page.
                if (dy > 0 && !view.canScrollVertically(1)) {
                    onLoadMoreCommand?.execute()
                }
            }
        })
    }
}
