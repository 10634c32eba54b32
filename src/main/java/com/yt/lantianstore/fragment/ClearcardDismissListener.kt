/*
 * Dismisses a clear-card dialog held in a shared reference when its listener reports type 0.
 */
package com.yt.lantianstore.fragment

import com.yt.lantianstore.listener.DialogListener
import com.yt.lantianstore.view.ClearcardDialog
import kotlin.jvm.internal.Ref

internal class ClearcardDismissListener(private val clearcardDialog: Ref.ObjectRef<ClearcardDialog?>) : DialogListener {
    override fun click(type: Int, data: Any?) {
        if (type == 0) {
            // The reference is read at click time, and nothing happens while it is still null.
            clearcardDialog.element?.dismiss()
        }
    }

}
