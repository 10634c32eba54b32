/*
 * Shows one store's home page: a header with the store logo, name, follower count, follow toggle,
 * credit badges and coupon grid, above a two-column grid of the store's goods. initView wires the
 * views and reads the user id and store id, then starts the coupon request; onCreate calls
 * initData afterwards, which requests the store info. StorePresenter answers through store_info
 * and savecancelfocus, and DiscountPresenter through getCouponByStoreId. The follow state lives in
 * storeInfoBean and is kept in step with the header from the follow button, from that presenter
 * reply, and from the detail screen's result.
 */
package com.yt.lantianstore.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.StoreAdapter
import com.yt.lantianstore.adapter.StoreCouponAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.CouponBean
import com.yt.lantianstore.bean.CouponInfoBean
import com.yt.lantianstore.bean.DiscountBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.GoodsInfoBean
import com.yt.lantianstore.bean.StoreInfoBean
import com.yt.lantianstore.mvp.contract.DiscountContract
import com.yt.lantianstore.mvp.contract.StoreContract
import com.yt.lantianstore.mvp.presenter.DiscountPresenter
import com.yt.lantianstore.mvp.presenter.StorePresenter
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.Tools
import com.yt.lantianstore.util.UiHelper

class StoreActivity : BaseActivity(), StoreContract.View ,DiscountContract.View{
    override fun discountlist(list: List<DiscountBean>) {

    }

    /**
     * Appends rather than replaces, so each reply adds its coupons after any already shown. The
     * grid is then refreshed from the same list instance the coupon adapter was built with.
     */
    override fun getCouponByStoreId(list: List<CouponBean>) {
        couponlist?.addAll(list)
        storeCouponAdapter.notifyDataSetChanged()
    }

    override fun getConponByUserId(list: List<CouponInfoBean>) {

    }

    override fun reciveStoreCoupon(entityBean: EntityBean<Any>) {

    }

    /**
     * Store id from the launching intent's "id" extra. It is used for the store info and coupon
     * requests, the follow toggle and the sorted goods screen.
     */
    var id:String?=null
    var token:String?=null

    private val storePresenter by lazy { StorePresenter() }
    private val discountPresenter by lazy { DiscountPresenter() }
    /**
     * Lazy, so the adapter is built on first access in initView, with the list instance that
     * store_info later fills. Reassigning list would leave the adapter on the old one.
     */
    private val storeAdapter by lazy { StoreAdapter(this,list!!) }
    private val storeCouponAdapter by lazy { StoreCouponAdapter(this,couponlist!!) }
    var recycleview:RecyclerView?=null
    var storerecycle: RecyclerView?=null
    var store_detail:TextView?=null
    var store_type:TextView?=null
    var store_believe:LinearLayout?=null
    var user_id:String?=null

    var store_message:TextView?=null

    var layout_att:LinearLayout?=null
    var text_att:TextView?=null
    var head_img:ImageView?=null
    var head_storename:TextView?=null
    var head_storeattac:TextView?=null

    var storeInfoBean:StoreInfoBean?=null

    var list:MutableList<GoodsInfoBean> ?=java.util.ArrayList<GoodsInfoBean>()

    var couponlist:MutableList<CouponBean> ?=java.util.ArrayList<CouponBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())

        // initView must run first. It sets id and user_id, which initData dereferences with !!.
        initView()

        initData()

    }

    override fun initData() {
        storePresenter?.store_info(id!!,user_id!!)
    }

    override fun initView() {

        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .init()

        var tv_back:TextView=findViewById(R.id.text_left)

        tv_back.setBackgroundResource(R.drawable.icon_back)

        tv_back.visibility=View.VISIBLE


        tv_back.setOnClickListener{
            finish()
        }

        var toolbar_title:TextView=findViewById(R.id.toolbar_title)

        toolbar_title.text="店铺首页"

        toolbar_title.visibility=View.VISIBLE

        recycleview=findViewById(R.id.store_recycleview)

        store_detail=findViewById(R.id.store_detail)

        store_type=findViewById(R.id.store_type)

        store_message =findViewById(R.id.store_message)

        // The header is inflated without a parent and handed to storeAdapter. Every header view
        // below is looked up in headview, not in the activity layout.
        var headview=LayoutInflater.from(this).inflate(R.layout.layout_storehead,null,false)

        storerecycle=headview.findViewById(R.id.store_coupon)

        store_believe=headview.findViewById(R.id.store_beleve)

        storerecycle?.layoutManager=GridLayoutManager(this,2)

        storerecycle?.adapter = storeCouponAdapter



        head_img=headview.findViewById(R.id.store_icon)

        head_storename=headview.findViewById(R.id.storename)

        head_storeattac=headview.findViewById(R.id.storeattach)

        layout_att=headview.findViewById(R.id.layout_atta)

        layout_att?.setOnClickListener {


            // The token is read at click time, so the current stored value is used.
            token = SettingHelper.getSharedPreferences(this, "token_new", "")

            // The first argument joins user id and token with "#", for example "42#abc". The
            // second is the current follow flag as text: "1" when followed, or "null" if store
            // info has not arrived yet.
            storePresenter?.savecancelfocus("" + user_id + "#" + token!!, "" + storeInfoBean?.favorite.toString(), id!!,0)


        }

        store_message?.setOnClickListener {
            UiHelper.start(this,"https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=ExampleMall",0)
        }

        store_type?.setOnClickListener{
            showpop()
        }

        text_att=headview.findViewById(R.id.text_atta)

        // Attaching the header before the adapter is set on the RecyclerView means the first
        // layout already includes it.
        storeAdapter.setHeaderView(headview)

        recycleview?.layoutManager=GridLayoutManager(this,2)

        recycleview?.adapter=storeAdapter



        storePresenter?.attachView(this)

        user_id= SettingHelper.getSharedPreferences(this,"user_id","")

        store_detail?.setOnClickListener {
            var intent=Intent(this,StoreDetailActivity::class.java)
            var bundle=Bundle()
            bundle.putSerializable("storebean",storeInfoBean)
            intent.putExtras(bundle)
            // Request code 0. onActivityResult ignores the request code and acts only on result
            // code 1.
            startActivityForResult(intent,0)
        }

        discountPresenter?.attachView(this)

        id= intent.getStringExtra("id")


        // Coupons are requested here, before initData asks for store info, so either reply may
        // arrive first.
        discountPresenter.getCouponByStoreId(user_id!!,id!!)

    }

    /**
     * Builds a sort menu popup one third of the display wide (1080 px gives 360) and 300 dp tall.
     * Each entry closes the popup and opens the goods list with its own order code.
     */
    fun showpop(){
        var view=LayoutInflater.from(this).inflate(R.layout.store_popwindow,null,false)

        // The final true makes the popup focusable, so it takes touches and the back key.
        var pop = PopupWindow(view,Tools.getwindows(this).getDefaultDisplay().getWidth()/3,dip2px(this, 300f),true)

        // A background drawable is set so that the outside-touch setting below can dismiss the
        // popup.
        pop.setBackgroundDrawable( ColorDrawable(0))

        pop.isOutsideTouchable = true


        pop.isTouchable=true

        var pop_all:TextView=view.findViewById(R.id.pop_all)

        var pop_price:TextView=view.findViewById(R.id.pop_price)

        var pop_person:TextView=view.findViewById(R.id.pop_person)

        var pop_num:TextView=view.findViewById(R.id.pop_num)

        pop_all.setOnClickListener(View.OnClickListener {
            pop.dismiss()
            showweb(1)
        })

        pop_price.setOnClickListener(View.OnClickListener {
            pop.dismiss()
            showweb(2)
        })


        // The codes do not follow the on-screen order: this third entry sends 4 and the fourth
        // entry sends 3.
        pop_person.setOnClickListener(View.OnClickListener {
            pop.dismiss()
            showweb(4)
        })

        pop_num.setOnClickListener(View.OnClickListener {
            pop.dismiss()
            showweb(3)
        })

        var location = IntArray(2)

        store_type?.getLocationOnScreen(location)

        // Show the popup just above the sort button
        pop.showAtLocation(store_type, Gravity.NO_GRAVITY, location[0],location[1] - pop.height)

    }

    /**
     * Opens the category screen in store mode. The store id goes in as gc_id, signtype is 2, and
     * type becomes orderby.
     */
    fun showweb(type:Int){
        var intent=Intent(this,CategoryDetailActivity::class.java)
        intent.putExtra("name","商品")
        intent.putExtra("gc_id",id)
        intent.putExtra("orderby",type)
        intent.putExtra("signtype",2)
        startActivity(intent)
    }

    /**
     * Converts dp to pixels, rounding to nearest. At density 2.0, 300 dp gives 300*2+0.5 = 600.5,
     * which truncates to 600.
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Caches the bean, which the follow toggle and the detail screen both rely on. It then fills
     * the header and appends the goods.
     */
    override fun store_info(storeInfoBean: StoreInfoBean) {
        this.storeInfoBean=storeInfoBean
        Glide.with(this).load(storeInfoBean.store_logo).skipMemoryCache(false).into(head_img!!)
        head_storename?.text=storeInfoBean.store_name

        head_storeattac?.text=(storeInfoBean.favorite_count.toString()+"人关注")

        if (storeInfoBean.favorite==1){
            layout_att?.setBackgroundResource(R.drawable.comfocus)

            text_att?.text="已关注"

            text_att?.setTextColor(resources.getColor(R.color.red))
        }else{
            layout_att?.setBackgroundResource(R.drawable.nofocus)

            text_att?.text="关注"

            text_att?.setTextColor(resources.getColor(R.color.white))
        }


        // Goods are appended to the list the adapter holds. A second store_info call would
        // duplicate them.
        list?.addAll(storeInfoBean.goodsInfo)

        storeAdapter?.notifyDataSetChanged()


        var store_credit=storeInfoBean.store_credit

        // The first value of the credit string picks the badge icon and how many are shown
        var list=store_credit?.split(",")

        if (list?.get(0) =="1"){
            for (i in 0..list!![0].toInt()){
                var imageView=ImageView(this)
                imageView.layoutParams=LinearLayout.LayoutParams(20,20)
                imageView.setBackgroundResource(R.drawable.heart_img)
                store_believe?.addView(imageView)
            }
        }else if (list?.get(0)=="2"){

            for (i in 0..list!![0].toInt()){
                var imageView=ImageView(this)
                imageView.layoutParams=LinearLayout.LayoutParams(20,20)
                imageView.setBackgroundResource(R.drawable.diamond)
                store_believe?.addView(imageView)
            }

        }else if(list?.get(0)=="3"){

            for (i in 0..list!![0].toInt()){
                var imageView=ImageView(this)
                imageView.layoutParams=LinearLayout.LayoutParams(20,20)
                imageView.setBackgroundResource(R.drawable.hg)
                store_believe?.addView(imageView)
            }
        }

    }



    override fun showError(msg: String, erroCode: Int) {
        Toast.makeText(this,msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * The reply body is not read. The local state is flipped from its current value. For example,
     * favorite 1 with count 10 becomes favorite 0 with count 9, and the label shows "9人关注";
     * following again gives 10.
     */
    override fun savecancelfocus(entity: EntityBean<Any>) {
        // This needs store_info to have arrived, because number!! throws if the count is null.
        var number= storeInfoBean?.favorite_count

        if (storeInfoBean?.favorite==1){
            layout_att?.setBackgroundResource(R.drawable.nofocus)

            text_att?.text="关注"

            storeInfoBean?.favorite=0

            storeInfoBean?.favorite_count=number!!-1

            head_storeattac?.text=(number!! -1).toString()+"人关注"

            text_att?.setTextColor(resources.getColor(R.color.white))
        }else{
            layout_att?.setBackgroundResource(R.drawable.comfocus)

            text_att?.text="已关注"

            storeInfoBean?.favorite=1

            storeInfoBean?.favorite_count=number!!+1

            head_storeattac?.text=(number!! +1).toString()+"人关注"

            text_att?.setTextColor(resources.getColor(R.color.red))
        }

    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    override fun layoutId(): Int {
        return R.layout.activity_store
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only result code 1 with data is handled. The follow flag and follower count are taken
        // from the returned bean.
        if (data!=null && resultCode==1){
            // The cast assumes the detail screen always returns a StoreInfoBean under "storebean"
            // with result code 1.
            var storeinfo=data.getSerializableExtra("storebean") as StoreInfoBean

            // Only the follow flag and count are copied into the cached bean, so the object itself
            // stays the one loaded by store_info.
            storeInfoBean?.favorite=storeinfo.favorite

            storeInfoBean?.favorite_count=storeinfo.favorite_count

            head_storeattac?.text=(storeinfo.favorite_count.toString()+"人关注")

            if (storeinfo.favorite==1){
                layout_att?.setBackgroundResource(R.drawable.comfocus)

                text_att?.text="已关注"

                text_att?.setTextColor(resources.getColor(R.color.red))
            }else{
                layout_att?.setBackgroundResource(R.drawable.nofocus)

                text_att?.text="关注"

                text_att?.setTextColor(resources.getColor(R.color.white))
            }
        }
    }

}
