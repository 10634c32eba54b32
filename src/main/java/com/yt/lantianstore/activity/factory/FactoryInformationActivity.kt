/*
 * A screen with a back control and a submit button. Back closes this screen. Submit opens
 * FactorySettleinActivity and keeps this screen on the back stack, so pressing back there returns
 * here.
 */
package com.yt.lantianstore.activity.factory

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity

class FactoryInformationActivity : BaseActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun layoutId(): Int {
        return R.layout.activity_factory_information
    }

    override fun initView() {
        findViewById<View>(R.id.line_back).setOnClickListener(this)
        findViewById<View>(R.id.receivelayout_Submit).setOnClickListener(this)
    }

    override fun initData() {
    }

    /**
     * Submit does not call finish(), unlike back.
     */
    override fun onClick(view: View?) {
        when(view?.id){
            R.id.line_back->{finish()}
            R.id.receivelayout_Submit->{
                val intentt = Intent(this@FactoryInformationActivity,FactorySettleinActivity::class.java)
                startActivity(intentt)
            }
        }
    }
}
