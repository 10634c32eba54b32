/*
 * Declares a module-wide nullable TextView holder, text_life, starting as null.
 */
package com.yt.lantianstore.fragment

import android.widget.TextView

internal var text_life: TextView?  = null
