/*
 * Binds the views of an exchange detail screen that has cancel-application, update-application,
 * history-consult and contact controls. onCreate sets the layout from layoutId and calls initView,
 * which only looks up views by id and stores them in the nullable fields. No listeners, text or
 * data loading are set up in this code.
 */
package com.yt.lantianstore.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity

class ChanGoodDetailActivity : BaseActivity() {
    private var cancel_apply: TextView? = null
    private var update_apply: TextView? = null
    private var his_conslt: RelativeLayout? = null
    private var return_cause: TextView? = null
    private var return_time: TextView? = null
    private var return_applytime: TextView? = null
    private var return_num: TextView? = null
    private var ori_goods_pic: ImageView? = null
    private var ori_goods_name: TextView? = null
    private var ori_goods_type: TextView? = null
    private var ori_goods_count: TextView? = null
    private var new_goods_pic: ImageView? = null
    private var new_goods_name: TextView? = null
    private var new_goods_type: TextView? = null
    private var new_goods_count: TextView? = null
    private var link_person: LinearLayout? = null

    /**
     * Must run after setContentView, because each findViewById searches the layout set in
     * onCreate; an id absent from that layout leaves its field null.
     */
    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.head_layout).keyboardEnable(true).init() //解决软件盘弹出的时候沉浸式状态栏消失的问题
        return_time = findViewById(R.id.return_time)
        cancel_apply = findViewById(R.id.cancelapply)
        update_apply = findViewById(R.id.updateapply)
        his_conslt = findViewById(R.id.history_consult)
        ori_goods_pic = findViewById(R.id.goods_pic)
        ori_goods_name = findViewById(R.id.goods_name)
        ori_goods_type = findViewById(R.id.goods_type)
        ori_goods_count = findViewById(R.id.goods_count)

        new_goods_pic = findViewById(R.id.goods_pic)
        new_goods_name = findViewById(R.id.goods_name)
        new_goods_type = findViewById(R.id.goods_type)
        new_goods_count = findViewById(R.id.goods_count)

        return_cause = findViewById(R.id.return_cause)
        return_applytime = findViewById(R.id.return_applytime)
        return_num = findViewById(R.id.return_applynum)
        link_person = findViewById(R.id.linkperson)

    }

    override fun initData() {
        TODO("not implemented")
    }

    /**
     * Calls initView but not initData, so this screen's views stay as the layout defines them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun layoutId(): Int {
        return R.layout.activity_changegoodsdetail
    }

}
