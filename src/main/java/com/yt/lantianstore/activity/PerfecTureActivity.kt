/*
 * Shows a vertical list of card columns loaded through a presenter, with an optional full-width
 * banner header above it. onCreate sets the layout and then runs initView before initData, and
 * that order matters: initView attaches this view to the presenter and sets up the adapter, then
 * initData asks the presenter for data. The presenter answers through grainCardColumn, which
 * appends to the list the adapter reads from and refreshes it. The activity and the adapter share
 * one ArrayList, so the adapter shows whatever is added to it.
 */
package com.yt.lantianstore.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.PerfectAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.CardColumnBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.mvp.contract.PerfectureContract
import com.yt.lantianstore.mvp.presenter.PerfecturePresenter
import com.yt.lantianstore.util.Tools

/*
*粮油专区
*/
class PerfecTureActivity : BaseActivity(),PerfectureContract.View {
    private var recycleview:RecyclerView? = null
    /**
     * The same ArrayList instance is handed to the adapter, so additions made here appear in the
     * adapter without passing the list again.
     */
    private var list:ArrayList<CardColumnBean>? = ArrayList()
    /**
     * Built on first use in initView (setHeaderView or the adapter assignment), which is after
     * list has been filled with an empty ArrayList.
     */
    private val perfectAdapter:PerfectAdapter by lazy {PerfectAdapter(this,list!!)}
    private val perfecturePresenter:PerfecturePresenter by lazy {PerfecturePresenter()}
    override fun grainCardColumn(entitysBean: EntitysBean<CardColumnBean>) {
        // Appends without clearing, so each callback adds to the rows already shown.
        list?.addAll(entitysBean.data)
        perfectAdapter.notifyDataSetChanged()
    }
    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    override fun showError(msg: String, errorCode: Int) {
            // Errors are only shown as a long toast; the list keeps whatever it already holds.
            Toast.makeText(this,msg,Toast.LENGTH_LONG).show()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }


    override fun initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar_title)
                .keyboardEnable(true)
                .init()
        val tolbarleftext = findViewById<TextView>(R.id.text_left)
        tolbarleftext.setBackgroundResource(R.drawable.icon_back)
        tolbarleftext.visibility = View.VISIBLE
        tolbarleftext.setOnClickListener(View.OnClickListener {
            finish()
        })
        val title = findViewById<TextView>(R.id.toolbar_title)
        title.text = "粮油专区"
        title.visibility = View.VISIBLE
        val header:View = LayoutInflater.from(this).inflate(R.layout.layout_perfecturehead,null,false)

        val ivad: ImageView = header.findViewById(R.id.banner)
        val layoutParams = ivad.layoutParams
        val manager = Tools.getwindows(this)
        val defaultDisplay = manager.getDefaultDisplay()
        layoutParams.width = defaultDisplay.getWidth()
        // The banner keeps a fixed ratio to the screen width: for a 1080-pixel width the height is
        // 1080 × 0.384 = 414.72, truncated to 414.
        layoutParams.height = (layoutParams.width * 0.384).toInt()
        ivad.layoutParams = layoutParams
        // The header is added only when the "isvisible" extra is missing or empty; any non-empty
        // value hides it.
        if (TextUtils.isEmpty(intent.getStringExtra("isvisible"))) {
            perfectAdapter.setHeaderView(header)
        }
        recycleview = findViewById(R.id.perfect_recyleview)
        val manager1 = LinearLayoutManager(this)
        manager1.orientation = LinearLayoutManager.VERTICAL
        recycleview?.layoutManager = manager1
        // Must run before initData triggers the request, so the presenter has a view to deliver
        // grainCardColumn and showError to.
        perfecturePresenter.attachView(this)
        recycleview?.adapter = perfectAdapter
    }

    override fun initData() {
        perfecturePresenter.grainCardColumn()
    }

    override fun layoutId(): Int = R.layout.activity_perfect
}
