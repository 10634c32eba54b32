/*
 * Shows the make-up group layout and does nothing more. onCreate sets the content view and never
 * calls initView. The click and data hooks are empty.
 */
package com.yt.lantianstore.activity.makeupgroup

import android.os.Bundle
import android.view.View

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity

class MakeUpGroupActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
    }

    override fun layoutId(): Int {
        return R.layout.activity_make_up_group
    }

    override fun onClick(v: View?) {
    }

    override fun initView() {

    }

    override fun initData() {
    }
}
