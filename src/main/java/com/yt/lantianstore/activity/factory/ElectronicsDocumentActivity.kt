/*
 * Shows the electronic certificate update screen: onCreate sets its layout, then calls initView
 * and initData in that order. A private helper opens a cancelable signature dialog whose submit
 * control dismisses it.
 */
package com.yt.lantianstore.activity.factory

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.util.MyDialog

/**
 * Describe:   电子证书更新页
 */
class ElectronicsDocumentActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }

    override fun layoutId(): Int {
        return R.layout.activity_electronics_document
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
    }

    //签名
    private fun showDialog() {
        // Inflated without a parent, then handed straight to MyDialog along with the dialog theme.
        val view = layoutInflater.inflate(R.layout.dialog_sign, null)
        val mMyDialog = MyDialog(this, 0, 0, view, R.style.DialogTheme)
        // Lets the back key close the dialog as well as the submit control.
        mMyDialog.setCancelable(true)
        mMyDialog.show()

        // These lookups run after show(), but the view is already inflated, so they find their
        // children.
        val imgCancel = view!!.findViewById<TextView>(R.id.img_text_cancel)
        val text_new = view.findViewById<TextView>(R.id.text_new)
        val textEvaluate = view.findViewById<EditText>(R.id.signature)
        val textSubmit = view.findViewById<EditText>(R.id.text_Submit)

        textSubmit.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                mMyDialog.dismiss()
            }

        })
    }
}
