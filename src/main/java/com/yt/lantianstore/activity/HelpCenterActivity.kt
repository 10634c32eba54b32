/*
 * Shows a help menu screen made of six tappable rows. onCreate inflates the layout and calls
 * initView, which sets up status-bar handling through ImmersionBar, shows a back button and a
 * title in the shared toolbar, and binds a click listener to each row. Every row opens
 * StoleanActivity with an integer "type" extra from 0 to 5. That number is the only thing that
 * tells the opened screen which row was tapped. initData does nothing here.
 */
package com.yt.lantianstore.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity

class HelpCenterActivity:BaseActivity(){
    private var nomsglayout: LinearLayout?=null
    private var updatelayout: LinearLayout?=null
    private var updatenicklayout: LinearLayout?=null
    private var safelayout: LinearLayout?=null
    private var changelayout: LinearLayout?=null
    private var otherlayout: LinearLayout?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because initView looks up its views by id and
        // would fail on views that are not inflated yet.
        setContentView(layoutId())
        initView()
    }


    override fun layoutId(): Int =R.layout.activity_helpcenter

    override fun initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.helpcent_titernav)
                .keyboardEnable(true)
                .init()
        // One variable is reused: first for the back button, then for the toolbar title.
        var temtview = findViewById<TextView>(R.id.text_left)
        temtview.visibility = View.VISIBLE
        temtview.setBackgroundResource(R.drawable.icon_back)
        temtview.setOnClickListener{
            finish()
        }
        temtview = findViewById<TextView>(R.id.toolbar_title)
        temtview.text = "帮助中心"
        temtview.visibility = View.VISIBLE
        nomsglayout = findViewById(R.id.help_nomsglayout)
        updatelayout = findViewById(R.id.help_nophonelayout)
        updatenicklayout = findViewById(R.id.help_updatenicklayout)
        safelayout = findViewById(R.id.help_safelayout)
        changelayout = findViewById(R.id.help_changelayout)
        otherlayout = findViewById(R.id.help_otherlayout)
        // Each row opens the same activity and differs only in its type value: 0 through 5 in the
        // order these rows are bound. Keep the numbers distinct and matched to what the receiving
        // activity reads. The safe calls mean that a row missing from the layout simply gets no
        // listener.
        nomsglayout?.setOnClickListener{
            var intent = Intent(this,StoleanActivity::class.java)
            intent.putExtra("type",0)
            startActivity(intent)
        }
        updatelayout?.setOnClickListener{
            var intent = Intent(this,StoleanActivity::class.java)
            intent.putExtra("type",1)
            startActivity(intent)
        }
        updatenicklayout?.setOnClickListener{
            var intent = Intent(this,StoleanActivity::class.java)
            intent.putExtra("type",2)
            startActivity(intent)
        }
        safelayout?.setOnClickListener{
            var intent = Intent(this,StoleanActivity::class.java)
            intent.putExtra("type",3)
            startActivity(intent)
        }
        changelayout?.setOnClickListener{
            var intent = Intent(this,StoleanActivity::class.java)
            intent.putExtra("type",4)
            startActivity(intent)
        }
        otherlayout?.setOnClickListener{
            var intent = Intent(this,StoleanActivity::class.java)
            intent.putExtra("type",5)
            startActivity(intent)
        }
    }

    override fun initData() {
    }
}
