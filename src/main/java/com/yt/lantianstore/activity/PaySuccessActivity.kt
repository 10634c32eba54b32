/*
 * Confirmation screen shown after a payment. initView reads the paid amount and payment type from
 * the launching intent, shows the amount with a yuan sign, posts a change_shopping event and
 * labels the payment method with its name highlighted. One button posts order_change and moves to
 * the order list; the other posts getShowHome and closes.
 */
package com.yt.lantianstore.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.eventbus.EventBusManager
import com.yt.lantianstore.util.StringFormatUtil

class PaySuccessActivity : BaseActivity(), View.OnClickListener {
    var look: TextView? = null
    var mainhome: TextView? = null
    var money: String? = null
    var payType = 0
    var from :Int = 0
    var tvPrice: TextView? = null
    var tvFanshi: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun layoutId(): Int {
        return R.layout.activity_pay_sucess
    }

    override fun initData() {
    }

    override fun initView() {
        // Extras are keyed tag (amount text), tag1 (payment type, default 0) and tag2 (default 0).
        money = intent.getStringExtra("tag")
        payType = intent.getIntExtra("tag1",0)
        from = intent.getIntExtra("tag2", 0)
        val title_content = findViewById<TextView>(R.id.title_content)
        title_content.setText("支付成功")
        val title_img_left1 = findViewById<ImageView>(R.id.title_img_left1)
        title_img_left1.setImageResource(R.drawable.w_back)
        look = findViewById<TextView>(R.id.chakandingdan)
        look?.setOnClickListener(this)
        mainhome = findViewById(R.id.huishouye)
        mainhome?.setOnClickListener(this)
        title_img_left1.setOnClickListener {
          finish()
        }
        tvPrice = findViewById(R.id.chongzhijine)
        tvFanshi = findViewById(R.id.zhifufangshi)
        tvPrice?.setText("¥"+money)
        // Notifies change_shopping subscribers each time this screen is built.
        EventBusManager.post("change_shopping")
        // Each branch yields a StringFormatUtil and .result is read from whichever was built; for
        // payType 2 the text becomes 支付方式微信 with 微信 in main_color. Type 1 is Alipay, 3 is account
        // balance, and any other value, including the default 0, shows 免费 (free).
        tvFanshi?.text = when(payType){
            1->{
                var allContent = String.format("支付方式%s",  "支付宝")
                StringFormatUtil(this, allContent, "支付宝", R.color.main_color).fillColor()
            }
            2->{
                var allContent = String.format("支付方式%s","微信")
                StringFormatUtil(this, allContent, "微信", R.color.main_color).fillColor()
            }
            3->{
                var allContent = String.format("支付方式%s", "账户余额")
                StringFormatUtil(this, allContent, "账户余额", R.color.main_color).fillColor()
            }
           else -> {
                var allContent = String.format("支付方式%s", "免费")
                StringFormatUtil(this, allContent, "免费", R.color.main_color).fillColor()
            }
        }.result
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.chakandingdan -> {
                // order_change is posted before this screen is replaced by the order list.
                EventBusManager.post("order_change")
                finish()
                startActivity(Intent(this@PaySuccessActivity, OrderActivity::class.java))
                 finish()
            }
            R.id.huishouye -> {
                // Posts getShowHome (MainActivity shows the home tab) and closes this screen.
                EventBusManager.post("getShowHome")
                finish()
            }
        }
    }
}
