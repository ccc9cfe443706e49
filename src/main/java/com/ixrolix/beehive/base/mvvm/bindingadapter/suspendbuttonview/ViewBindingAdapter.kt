/*
 * Data-binding adapters for SuspendButtonLayout that set its main close image from a Drawable,
 * route its button clicks to a bound Command, and turn an integer attribute into show or hide
 * calls.
 */
package com.ixrolix.beehive.base.mvvm.bindingadapter.suspendbuttonview

import android.databinding.BindingAdapter
import android.graphics.drawable.Drawable

import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.util.view.SuspendButtonLayout

object ViewBindingAdapter {

    @BindingAdapter("buttonIconChange")
    @JvmStatic
    fun buttonIconChange(view: SuspendButtonLayout, resId: Drawable) {
        view.setMainCloseImageResource(resId)
    }

    @BindingAdapter("clickButtonCommand")
    @JvmStatic
    fun clickButtonCommand(view: SuspendButtonLayout, clickCommand: Command<*>?) {
        view.setButtonOnClickListener(object : SuspendButtonLayout.OnButtonClickListener{
            override fun onClickListener() {
                // A null command still installs the listener, so clicks do nothing. The cast to
                // Command<Any> lets execute be called on the star-projected type.
                if (clickCommand != null) {
                    (clickCommand as Command<Any>).execute()
                }
            }

        })
    }

    @BindingAdapter("isShowButton")
    @JvmStatic
    fun isShowButton(view: SuspendButtonLayout, visible: Int) {
        // Only 0 shows the button; every other value hides it.
        if (visible == 0) {
            view.showSuspendButton()
        }
        else {
            view.hideSuspendButton()
        }
    }
}
