/*
 * Landing screen with two image buttons. One opens CategoryDetailActivity with a fixed name,
 * gc_id, orderby and signtype, and the other shows an LvkUseDialog. All setup happens in onCreate,
 * and initView and initData do nothing.
 */
package com.yt.lantianstore.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.view.LvkUseDialog

class GrainActivity:BaseActivity() {
    private var img_click:ImageView?=null
    private var img_rule:ImageView?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        img_click=findViewById(R.id.grain_btn) as ImageView
        img_rule=findViewById(R.id.grain_rule) as ImageView
        var istrue = intent.getStringExtra("isvisible")
        img_click?.setOnClickListener {
            var intent = Intent(this, CategoryDetailActivity::class.java)
            intent.putExtra("name", "粮油绿卡")
            intent.putExtra("gc_id", "66306")
            // orderby and signtype are put as Int extras while gc_id is a String, so the receiver
            // has to read each one with the matching getter type.
            intent.putExtra("orderby", 3)
            intent.putExtra("signtype", 1)
            startActivity(intent)
        }
        img_rule?.setOnClickListener {
            LvkUseDialog(this).show()
        }
    }

    override fun initView() {
    }

    override fun layoutId():Int{
        return R.layout.activity_grain
    }

    override fun initData() {
    }
}
