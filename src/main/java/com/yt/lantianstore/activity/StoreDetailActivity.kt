/*
 * Shows a store's detail page built from a StoreInfoBean passed in the launching intent under
 * "storebean", and lets the user follow or unfollow that store. onCreate calls initView, which
 * binds the views, reads the bean and attaches this view to StorePresenter, and then initData,
 * which fills the views from the bean; initData dereferences both, so initView must run first. A
 * click on the follow layout sends the bean's current favorite flag to the presenter, whose
 * savecancelfocus callback flips that flag, the follower count and the button style. On back, the
 * possibly changed bean is handed back to the caller.
 */
package com.yt.lantianstore.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.StoreInfoBean
import com.yt.lantianstore.eventbus.EventBusManager
import com.yt.lantianstore.mvp.contract.StoreContract
import com.yt.lantianstore.mvp.presenter.StorePresenter
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.UiHelper

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "UNCHECKED_CAST", "DEPRECATION")
class StoreDetailActivity : BaseActivity(),StoreContract.View{
    override fun showLoading() {
        TODO("not implemented")
    }
    override fun dismissLoading() {
        TODO("not implemented")
    }
    /**
     * The error code is ignored; only the message is shown, as a short toast.
     */
    override fun showError(msg: String, erroCode: Int) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
    override fun store_info(storeInfoBean: StoreInfoBean) {
        TODO("not implemented")
    }
    /**
     * The direction is taken from the bean's current favorite flag, not from the entity: favorite
     * 1 means the request just sent was an unfollow, so favorite 1 with count 10 becomes favorite
     * 0 with count 9, and the reverse adds one. The !! relies on initView having set the bean.
     */
    override fun savecancelfocus(entity: EntityBean<Any>) {
        if (storeInfoBean?.favorite==1){
            store_layoutatta?.setBackgroundResource(R.drawable.nofocus)
            store_textatta?.text = "关注"
            storeInfoBean?.favorite = 0
            storeInfoBean?.favorite_count = storeInfoBean!!.favorite_count - 1
            // Both branches post the same "change_shopping" refresh event through EventBusManager.
            EventBusManager.post("change_shopping","refresh")
            store_textatta?.setTextColor(resources.getColor(R.color.white))
        }else{
            store_layoutatta?.setBackgroundResource(R.drawable.comfocus)
            store_textatta?.text = "已关注"
            storeInfoBean?.favorite = 1
            storeInfoBean?.favorite_count = storeInfoBean!!.favorite_count + 1
            EventBusManager.post("change_shopping","refresh")
            store_textatta?.setTextColor(resources.getColor(R.color.red))
        }
    }
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        // initView must come before initData, which reads the views and the bean that initView
        // assigns.
        initView()
        initData()
    }
    override fun initView() {
        //返回按钮
        findViewById<TextView>(R.id.text_left).apply {
            setBackgroundResource(R.drawable.icon_back)
            visibility = View.VISIBLE
            setOnClickListener({onBackPressed()})
        }
        findViewById<TextView>(R.id.toolbar_title).apply {
            text = "店铺详情"
            visibility = View.VISIBLE
        }
        img_icon = findViewById(R.id.store_icon)
        store_name = findViewById(R.id.storename)
        store_atta = findViewById(R.id.storeattach)
        store_textatta = findViewById(R.id.text_atta)
        store_layoutatta = findViewById(R.id.layout_atta)
        storename = findViewById(R.id.store_name)
        store_grade = findViewById(R.id.store_grade)
        store_link = findViewById(R.id.store_link)
        store_believe = findViewById(R.id.store_beleve)
        store_des = findViewById(R.id.store_des)
        store_service = findViewById(R.id.store_service)
        store_speed = findViewById(R.id.store_speed)
        // The cast is to a non-null type, so a missing extra or one of another type throws here.
        storeInfoBean = intent.getSerializableExtra("storebean") as StoreInfoBean
        //请求关注取消关注请求
        storePresenter.attachView(this)
        store_layoutatta?.setOnClickListener({
            // The token is read again on every click, so the value in shared preferences at that
            // moment is used. The request key joins user_id and the token with "#", and the
            // current favorite value tells the presenter which way to toggle.
            token = SettingHelper.getSharedPreferences(this,"token_new","")
            storePresenter.savecancelfocus(user_id+"#"+token!!,storeInfoBean?.favorite.toString(),storeInfoBean?.store_id.toString(),0)
        })
        // user_id is read after the listener is set, but the listener only reads it when it is
        // clicked, by which time it has been assigned.
        user_id = SettingHelper.getSharedPreferences(this,"user_id","")
    }
    override fun initData() {
        //全屏
        ImmersionBar.with(this).titleBar(R.id.layout).keyboardEnable(true)
            .init()
        // img_icon!! requires initView to have bound the view first.
        Glide.with(this).load(storeInfoBean?.store_logo).skipMemoryCache(false).into(img_icon!!)
        store_name?.text = storeInfoBean?.store_name
        store_atta?.text = storeInfoBean?.favorite_count.toString()+"人关注"
        // The starting button state uses the same backgrounds and text colours as savecancelfocus:
        // favorite 1 gets the followed style with red text, and any other value gets the
        // unfollowed style.
        if (storeInfoBean?.favorite==1){
            store_layoutatta?.setBackgroundResource(R.drawable.comfocus)
            store_textatta?.text = "已关注"
            store_textatta?.setTextColor(resources.getColor(R.color.red))
        }else{
            store_layoutatta?.setBackgroundResource(R.drawable.nofocus)
            store_textatta?.text = "关注"
            store_textatta?.setTextColor(resources.getColor(R.color.white))
        }
        storename?.text = storeInfoBean?.store_name
        store_grade?.text = storeInfoBean?.gradeName
        // Opens a web chat page, passing the current user's stored user_id and truename and the
        // store owner's id and name as query parameters.
        store_link?.setOnClickListener({
            UiHelper.start(this,"http://203.0.113.5:8080/phoneh5_zh/talkingMessage.html?fromUserId="+SettingHelper.getSharedPreferences(this,"user_id","")+
            "&fromUserName="+ SettingHelper.getSharedPreferences(this,"truename","")+"&toUserId="+storeInfoBean?.store_userId+"&toUserName="+storeInfoBean?.store_userName,0)

        })
        // store_credit is comma-separated, and only its first field is used. "1" picks heart_img
        // icons, "2" picks diamond and "3" picks hg, while any other value adds no icons to
        // store_believe. The icons are 20 by 20 pixels.
        val split = storeInfoBean?.store_credit?.split(",")
        if (split?.get(0)=="1"){
            for (i in 0..(split?.get(0)?.toInt()!!)) {
                val imageView = ImageView(this)
                val layoutParams = LinearLayout.LayoutParams(20, 20)
                imageView.layoutParams = layoutParams
                imageView.setBackgroundResource(R.drawable.heart_img)
                store_believe?.addView(imageView)
            }
        }else if (split?.get(0)=="2"){
            for (i in 0..(split?.get(0)?.toInt()!!)) {
                val imageView = ImageView(this)
                val layoutParams = LinearLayout.LayoutParams(20, 20)
                imageView.layoutParams = layoutParams
                imageView.setBackgroundResource(R.drawable.diamond)
                store_believe?.addView(imageView)
            }
        }else if (split?.get(0)=="3"){
            for (i in 0..(split?.get(0)?.toInt()!!)) {
                val imageView = ImageView(this)
                val layoutParams = LinearLayout.LayoutParams(20, 20)
                imageView.layoutParams = layoutParams
                imageView.setBackgroundResource(R.drawable.hg)
                store_believe?.addView(imageView)
            }
        }
        // Each half-year rating fills its own row with redstar images. The !! means a null rating
        // throws.
        for (i in 0..(storeInfoBean?.description_evaluate_halfyear?.toInt()!!)) {
            val imageView = ImageView(this)
            imageView.setBackgroundResource(R.drawable.redstar)
            store_des?.addView(imageView)
        }
        for (i in 0..(storeInfoBean?.service_evaluate_halfyear?.toInt()!!)) {
            val imageView = ImageView(this)
            imageView.setBackgroundResource(R.drawable.redstar)
            store_service?.addView(imageView)
        }
        for (i in 0..(storeInfoBean?.ship_evaluate_halfyear?.toInt()!!)) {
            val imageView = ImageView(this)
            imageView.setBackgroundResource(R.drawable.redstar)
            store_speed?.addView(imageView)
        }
    }
    var user_id : String? = null
    var token : String? = null
    private var storeInfoBean : StoreInfoBean? = null
    /**
     * The presenter is created lazily, on first use in initView.
     */
    private val storePresenter by lazy { StorePresenter() }
    override fun layoutId(): Int = R.layout.activity_storedetail
    private var img_icon : ImageView? = null
    private var store_name: TextView? = null
    private var store_atta : TextView? = null
    private var store_textatta : TextView? = null
    private var store_layoutatta : LinearLayout? = null
    private var storename : TextView? = null
    private var store_grade : TextView? = null
    private var store_link : ImageView? = null
    private var store_believe :LinearLayout? = null
    private var store_des :LinearLayout? = null
    private var store_service :LinearLayout? = null
    private var store_speed :LinearLayout? = null
    /**
     * Returns the bean under the same "storebean" key with result code 1, so the caller receives
     * any change to favorite and favorite_count, then finishes instead of calling the default back
     * behaviour.
     */
    override fun onBackPressed() {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("storebean",storeInfoBean)
        intent.putExtras(bundle)
        setResult(1,intent)
        finish()
    }
}
