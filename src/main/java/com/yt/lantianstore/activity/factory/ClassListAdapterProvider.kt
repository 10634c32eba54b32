/*
 * Acts as a no-argument function that returns a new ClassListAdapter on each call.
 */
package com.yt.lantianstore.activity.factory

import com.yt.lantianstore.adapter.factoryadapter.ClassListAdapter

internal object ClassListAdapterProvider : () -> ClassListAdapter {
        override fun invoke() = ClassListAdapter()
}
