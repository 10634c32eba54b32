/*
 * A BaseActivity subclass whose onCreate only delegates to the base class; it overrides the three
 * BaseActivity hooks without a layout or views of its own.
 */
package com.yt.lantianstore.activity

import android.os.Bundle
import com.yt.lantianstore.base.BaseActivity

class CompComActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun layoutId(): Int {
        TODO("not implemented")
    }

    override fun initData() {
        TODO("not implemented")
    }

    override fun initView() {
        TODO("not implemented")
    }
}
