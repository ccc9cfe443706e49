/*
 * Adapts an optional Kotlin lambda to a dialog dismiss listener; a null lambda turns dismissal
 * into a no-op.
 */
package com.ixrolix.beehive.base.view

import android.content.DialogInterface

internal class ToastDialogOnDismissListener constructor(private val onDismiss : (() -> Unit)?) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (onDismiss != null) {
            onDismiss.invoke()
        }
    }
}
