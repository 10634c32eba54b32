/*
 * Screen for entering a grain-and-oil card number, looking up its holder and requesting to bind
 * the card. initView finds the views, wires the listeners and registers this activity with the
 * presenter. A keyboard search on a number of at least 8 characters sends a lookup, and the
 * presenter's qryLykBySn callback shows the holder's name. The confirm button sends the number and
 * the stored user_id through bindmastercard, and that callback reports the result in a toast. Both
 * the text watcher and the search action enable or disable the confirm button using the same
 * 8-character threshold.
 */
package com.yt.lantianstore.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.AllUserBean
import com.yt.lantianstore.bean.AppBindBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.HomeByUser
import com.yt.lantianstore.bean.UserLykBean
import com.yt.lantianstore.mvp.contract.QryAppContract
import com.yt.lantianstore.mvp.presenter.QryAppPresenter
import com.yt.lantianstore.util.SettingHelper

class AddCardActivity: BaseActivity(), QryAppContract.View {
    /**
     * Built on first access, which is the attachView call at the end of initView, since the
     * listeners only fire after user input.
     */
    private val qryAppPresenter:QryAppPresenter by lazy { QryAppPresenter() }
    override fun nodata(msg: String, errorCode: Int) {
        TODO("not implemented")
    }

    /**
     * Shows only the message; errorCode is not used.
     */
    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
    }

    /**
     * Result of the lookup sent from the keyboard search action. The stored bean and the holder
     * label change only when the status is true; on failure the previous holder text stays.
     */
    override fun qryLykBySn(entityBean: EntityBean<UserLykBean>) {
        if (entityBean.isStatus){
            userLykBean = entityBean.data
            hold_card?.apply {
                text = "持卡人:${userLykBean?.trueName}"
            }
        }
    }

    /**
     * Result of the bind request sent by the confirm button. Success shows a fixed notice, and
     * failure shows the server's message.
     */
    override fun bindmastercard(entityBean: EntityBean<Any>) {
        if (entityBean.isStatus) {
            Toast.makeText(this,"您的请求已发送，通过后可加入主卡，享受主卡折扣。",Toast.LENGTH_SHORT).show()
        }else{
            Toast.makeText(this,entityBean.message,Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Discards both arguments, so errors delivered here produce no feedback.
     */
    override fun showErrors(msg: String, errorCode: Int) {
    }

    override fun AuApp(entityBean: EntityBean<Any>) {
        TODO("not implemented")
    }

    override fun bindlist(entityBean: EntitysBean<AppBindBean>) {
        TODO("not implemented")
    }

    override fun homeinfobyuserid(entityBean: EntityBean<HomeByUser>) {
        TODO("not implemented")
    }

    override fun qryAllUserByUsrId(entityBean: EntitysBean<AllUserBean>) {
        TODO("not implemented")
    }

    override fun bindbyanuserid(entityBean: EntityBean<Any>) {
        TODO("not implemented")
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }


    /**
     * View references are null until initView assigns them, which is why every use goes through a
     * safe call.
     */
    private var img_cancel:ImageView? = null
    private var editText_addcard:EditText? = null
    private var btn_addcard:TextView? = null//确定
    private var hold_card:TextView? = null//持卡人
    override fun layoutId(): Int {
        return R.layout.activity_addcard
    }
    /**
     * Set only by a successful lookup. The confirm handler does not read it, and the clear button
     * does not reset it.
     */
    private var userLykBean:UserLykBean? = null

    /**
     * Loads the layout from layoutId, then wires the views through initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun initView() {
        val tvTitle =  findViewById<TextView>(R.id.toolbar_title)
        tvTitle.text = "添加粮油卡"
        tvTitle.visibility = View.VISIBLE
        val tvLeft =  findViewById<TextView>(R.id.text_left)
        tvLeft.setBackgroundResource(R.drawable.icon_back)
        tvLeft.visibility = View.VISIBLE
        tvLeft.setOnClickListener {
            finish()
        }

        img_cancel = findViewById(R.id.image_cancel)
        editText_addcard = findViewById(R.id.addcard_edittext)
        btn_addcard = findViewById(R.id.addcard_btn)
        hold_card = findViewById(R.id.addcard_holdcard)

        //确定
        btn_addcard?.setOnClickListener {
            // user_id comes from shared preferences with an empty default. When it is empty, the
            // click sends nothing and shows no message; for example, card "12345678" with no saved
            // user_id does nothing.
            val user_id = SettingHelper.getSharedPreferences(this,"user_id","")
            editText_addcard?.text.toString().let {
                if (!TextUtils.isEmpty(it)) {
                    if(!TextUtils.isEmpty(user_id)){
                        qryAppPresenter?.bindmastercard(it, user_id)
                    }
                }else {
                    Toast.makeText(this,"请输入粮油卡卡号",Toast.LENGTH_SHORT).show()
                }
            }
        }
        //清空按钮状态
        img_cancel?.setOnClickListener {
            editText_addcard?.setText("")
            hold_card?.text = ""
        }
        //键盘点击，查询持卡人
        editText_addcard?.setOnEditorActionListener { v, actionId, event ->
            if ( actionId == EditorInfo.IME_ACTION_SEARCH){
                val cardNum = editText_addcard?.text?.toString()
                if ((cardNum?.length ?: 0) >= 8) {
                    cardNum?.let {
                        val user_id = SettingHelper.getSharedPreferences(this,"user_id","")
                        qryAppPresenter?.qryLykBySn(it, user_id)
                        btn_addcard?.setBackgroundResource(R.drawable.btn_confirm_selecte)
                        btn_addcard?.isFocusable = true
                        btn_addcard?.isClickable = true
                        btn_addcard?.isEnabled = true
                    }
                }else {
                    btn_addcard?.isFocusable = false
                    btn_addcard?.isClickable = false
                    btn_addcard?.isEnabled = false
                    btn_addcard?.setBackgroundResource(R.drawable.btn_confirm)
                }
            }
            // Returning false reports the action as unhandled, leaving the default editor handling
            // in place.
            false

        }
         // Applies the threshold on every edit, so typing the 8th character enables the button
         // even before a search is made.
         editText_addcard?.addTextChangedListener(object:TextWatcher{
             override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
             }

             override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                 if (s.toString().length >= 8){
                     btn_addcard?.setBackgroundResource(R.drawable.btn_confirm_selecte)
                     btn_addcard?.isFocusable = true
                     btn_addcard?.isClickable = true
                     btn_addcard?.isEnabled = true
                 }else {
                     btn_addcard?.isFocusable = false
                     btn_addcard?.isClickable = false
                     btn_addcard?.isEnabled = false
                     btn_addcard?.setBackgroundResource(R.drawable.btn_confirm)
                 }
             }

             override fun afterTextChanged(s: Editable?) {
             }
         })

        // Registers this activity as the receiver of the presenter's callbacks.
        qryAppPresenter?.attachView(this)
    }

    /**
     * No data is loaded here; requests are made only from the listeners above.
     */
    override fun initData() {
    }
}
