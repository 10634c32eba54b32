/*
 * Closes the referenced dialog on any click, whichever view was clicked.
 */
package com.yt.lantianstore.fragment

import android.view.View
import com.yt.lantianstore.util.MyDialog
import kotlin.jvm.internal.Ref

internal class ShowDialogcDismissListener(private val myDialog: Ref.ObjectRef<MyDialog>) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The reference is read at click time and throws if still null.
        myDialog.element!!.dismiss()
    }

}
