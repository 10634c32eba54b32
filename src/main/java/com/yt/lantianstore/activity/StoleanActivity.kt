/*
 * Shows one help topic chosen by the integer "type" extra. initView reads the extra, wires the
 * back button, sets the toolbar title and a heading, and fills a LinearLayout with one inflated
 * row per tip. Topics 0, 3 and 4 clear the container and then split a single string into rows.
 * Topics 1, 2 and 5 add one row without clearing. initView looks views up by id, so it must run
 * after setContentView.
 */
package com.yt.lantianstore.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity

class StoleanActivity : BaseActivity() {
    /**
     * Holds the topic code read in initView, which replaces this initial 0. A missing extra gives
     * -1, which matches no branch.
     */
    private var type: Int? = 0
    private var stolen_text: TextView? = null

    private var stolean_layout: LinearLayout? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view has to be set before initView, because every findViewById there depends
        // on this layout being inflated.
        setContentView(layoutId())
        initView()
    }

    override fun layoutId(): Int = R.layout.activity_stolen

    override fun initView() {
        // ImmersionBar adjusts top_layout so the title bar sits clear of the status bar.
        ImmersionBar.with(this).titleBar(R.id.top_layout).keyboardEnable(true).init()
        // When "type" is absent, the value is -1. The toolbar title then becomes visible with
        // whatever text the layout gives it, and no rows are added.
        type = intent.getIntExtra("type", -1)

        var text_left = findViewById<TextView>(R.id.text_left)
        text_left.setBackgroundResource(R.drawable.icon_back)
        text_left.visibility = View.VISIBLE
        text_left.setOnClickListener { finish() }

        stolen_text = findViewById(R.id.stolen_text)
        var toolbar_title = findViewById<TextView>(R.id.toolbar_title)
        stolean_layout = findViewById(R.id.layout_stolean)

        toolbar_title.visibility = View.VISIBLE
        // Each branch sets the title, the heading text and the tip rows for one topic code (0 to
        // 5). Codes outside that range leave the list empty.
        when (type) {
            0 -> {
                toolbar_title.text = "收不到手机验证码"
                stolen_text?.text = "收不到手机验证码可以尝试以下解决办法:"
                val text =
                    "1、请检查您的垃圾短信，并建议您在短信设置中，将示例商城发件人设置为白名单。\n 2、由于网络原因，可能会员延迟，如果您2分钟还未收到，请再次点击发送短信验证码。\n 3、因短信发送延迟导致您收到多条验证码短信，请您输入末次短信的验证码。\n" +
                            "4、若以上办法均无效，请换时段尝试接收或者联系我们的在线客服/电话客服：400-000-0000。"
                // Splitting on "\n" gives four rows. Rows two and three keep a leading space,
                // because their separators are "\n ".
                val list = text.split("\n")
                // Clearing first means the container holds only the rows added here.
                stolean_layout?.removeAllViews()
                list.forEachIndexed { index, s ->
                    val view =
                        LayoutInflater.from(this).inflate(R.layout.layout_stolean, null, false)
                    var stolean_text = view.findViewById<TextView>(R.id.stolean_text)
                    stolean_text.text = s
                    stolean_layout?.addView(view)
                }
            }
            1 -> {
                toolbar_title.text = "如何修改登录密码"
                stolen_text?.text = "如何修改登录密码可以尝试以下解决办法:"
                // Single-tip topics add one row and do not call removeAllViews.
                val view =
                    LayoutInflater.from(this).inflate(R.layout.layout_stolean, null, false)
                var stolean_text = view.findViewById<TextView>(R.id.stolean_text)
                stolean_text.text = "1、登录示例商城，进入“我的”-“账户管理”-”账户安全”中，在登录密码处根据引导即可完成密码修改。"
                stolean_layout?.addView(view)
            }
            2 -> {
                toolbar_title.text = "是否可以修改昵称"
                stolen_text?.text = "修改昵称可以尝试以下解决办法:"
                val view =
                    LayoutInflater.from(this).inflate(R.layout.layout_stolean, null, false)
                var stolean_text = view.findViewById<TextView>(R.id.stolean_text)
                stolean_text.text = "1、可以，登录示例商城，进入“我的”-“账户管理”，点击“用户昵称”即可修改。"
                stolean_layout?.addView(view)
            }
            3 -> {
                toolbar_title.text = "如何提高账号的安全性"
                stolen_text?.text = "为了您的账户安全，在设置密码时，请参考以下建议:"
                val text =
                    "1、密码由6-20位字符组成（字母区分大小写）。/2、请使用数字、字母的组合，如：shili157、89712you等。/3、定期修改密码，并做好记录工作，以免忘记。/4、不要将支付密码和登录密码设置为同一密码。"
                // The '/' separator turns this string into four rows, numbered 1 to 4.
                val list = text.split("/")
                stolean_layout?.removeAllViews()
                list.forEachIndexed { index, s ->
                    val view =
                        LayoutInflater.from(this).inflate(R.layout.layout_stolean, null, false)
                    var stolean_text = view.findViewById<TextView>(R.id.stolean_text)
                    stolean_text.text = s
                    stolean_layout?.addView(view)
                }
            }
            4 -> {
                toolbar_title.text = "如何换绑手机号"
                stolen_text?.text = "换绑手机号可以尝试以下解决办法:"
                val text =
                    "1、登录我的示例商城，进入“我的”-“账户管理”，点击“手机号码”根据引导即可完成手机号码修改。/2、温馨提示：换绑手机号一定要保持原手机号正常使用中。"
                // The '/' separator yields two rows: the steps and a reminder.
                val list = text.split("/")
                stolean_layout?.removeAllViews()
                list.forEachIndexed { index, s ->
                    val view =
                        LayoutInflater.from(this).inflate(R.layout.layout_stolean, null, false)
                    var stolean_text = view.findViewById<TextView>(R.id.stolean_text)
                    stolean_text.text = s
                    stolean_layout?.addView(view)
                }
            }
            5 -> {
                toolbar_title.text = "其他问题"
                stolen_text?.text = "其他问题:"
                val view =
                    LayoutInflater.from(this).inflate(R.layout.layout_stolean, null, false)
                var stolean_text = view.findViewById<TextView>(R.id.stolean_text)
                stolean_text.text =
                    "1、如仍无法解决您的问题，请提供问题的界面截图并尽量详细描出现该情况时的操作步骤，联系在线客服帮您处理，您也可以拨打示例商城客服热线400-000-0000。"
                stolean_layout?.addView(view)
            }
        }
    }

    /**
     * Left empty, so the screen's content comes only from initView.
     */
    override fun initData() {
    }

}
