/*
 * Displays the platform agreement page by setting its layout in onCreate. Unlike
 * ElectronicsDocumentActivity, its onCreate does not call initView or initData itself.
 */
package com.yt.lantianstore.activity.factory

import android.os.Bundle
import android.view.View
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity

/**
 * Describe:平台协议请看
 */
class FactoryAgreementActivity : BaseActivity(),View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
    }

    override fun layoutId(): Int {
        return R.layout.activity_factory_agreement
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun onClick(v: View?) {

    }
}
