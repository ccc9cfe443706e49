/*
 * Binding adapter that forwards each pull-to-refresh gesture of a SwipeRefreshLayout to the bound
 * Command. A null command still installs the listener, which then executes nothing.
 */
package com.ixrolix.beehive.base.mvvm.bindingadapter.swiperefresh

import android.databinding.BindingAdapter
import android.support.v4.widget.SwipeRefreshLayout

import com.ixrolix.beehive.base.mvvm.command.Command

object ViewBindingAdapter {
    @BindingAdapter("onRefreshCommand")
    @JvmStatic
    fun onRefreshCommand(swipeRefreshLayout: SwipeRefreshLayout, onRefreshCommand: Command<Void>?) {
        swipeRefreshLayout.setOnRefreshListener { onRefreshCommand?.execute() }
    }
}
