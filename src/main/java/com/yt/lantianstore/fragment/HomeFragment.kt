/*
 * Builds the store's home screen: a vertical RecyclerView whose HomeAdapter carries a separately
 * inflated banner header with shortcut buttons, a banner pager and a marquee. Loading is a chain
 * of presenter callbacks. initView requests ads, setHomeAdData stores them and requests floor
 * data, setHomeData builds the adapter rows, binds the banner and asks for headlines, and
 * blue_title_list fills the marquee. A second presenter handles add-to-cart taps that come back
 * through clicklisnter and answers in add_cart. Banner paging is driven by posting messages to the
 * shared handler field.
 */
package com.yt.lantianstore.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.activity.ContentTypeActivity
import com.yt.lantianstore.activity.GrainActivity
import com.yt.lantianstore.activity.Grain_shopActivity
import com.yt.lantianstore.activity.SearchActivity
import com.yt.lantianstore.activity.WeekPreActivity
import com.yt.lantianstore.adapter.BannerHandler
import com.yt.lantianstore.adapter.HomeAdapter
import com.yt.lantianstore.adapter.NewsPicAdapter
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.GoodsCartListBean
import com.yt.lantianstore.bean.HomeAdListBean
import com.yt.lantianstore.bean.HomeFloor
import com.yt.lantianstore.bean.HomeListBean
import com.yt.lantianstore.bean.HomeParentBean
import com.yt.lantianstore.bean.IndexDateBean
import com.yt.lantianstore.bean.MessageDataBean
import com.yt.lantianstore.bean.Shopping_CartBean
import com.yt.lantianstore.bean.Shopping_CartGoods
import com.yt.lantianstore.bean.StoryDataBean
import com.yt.lantianstore.bean.Title_ListBean
import com.yt.lantianstore.bean.UpdateCartGoodsNewBean
import com.yt.lantianstore.eventbus.EventBusManager
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.mvp.contract.HomeContract
import com.yt.lantianstore.mvp.contract.Shopping_CarContract
import com.yt.lantianstore.mvp.presenter.HomeAdPresenter
import com.yt.lantianstore.mvp.presenter.Shopping_CarPresenter
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.UiHelper
import com.yt.lantianstore.view.CircleIndicator
import com.yt.lantianstore.view.UPMarqueeView

import noclay.im.zxing.activity.CaptureActivity

class HomeFragment : Fragment(), HomeContract.View, Shopping_CarContract.View, ClickListener {
    /**
     * Raw floors copied from the floor response, at most seven. clicklisnter reads goods from the
     * first entry.
     */
    private val list = ArrayList<HomeListBean>()
    /**
     * The adapter is built with this same list instance, so setHomeData clears and refills it in
     * place before calling notifyDataSetChanged.
     */
    private val list2 = ArrayList<HomeParentBean>()
    //轮播图地址
    var adlist=ArrayList<HomeAdListBean>()
    private var homeListBean: HomeListBean?=null
    /**
     * Host activity kept from onAttach. It is the context for intents, inflaters, toasts and
     * preferences, and initView force-unwraps it when building the adapter.
     */
    private var activity: Activity? = null
    private var recycleview:RecyclerView?=null
    private var homeAdapter:HomeAdapter?=null
    private var headerview: View?=null
    private var homeAdPresenter:HomeAdPresenter?=null
    private var shopping_cartPresenter:Shopping_CarPresenter?=null
    //滚动摆动放的textview
     var messagecontents:MutableList<View>?=ArrayList()
    private var user_id:String?=null
    private var toolbar:Toolbar?=null
    private var text_right:ImageView?=null
    private var text_left:TextView?=null
    var text_more:TextView?=null
    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        this.activity=activity
    }
    /**
     * Inflates without a parent, then runs initView. That also fires the first ad request, so
     * loading restarts every time the view is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view=inflater.inflate(R.layout.home_fragment,null)
        initView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after initView has assigned toolbar, so the immersion bar gets the inflated title
        // bar rather than null.
        ImmersionBar.setTitleBar(this,toolbar)
    }

    /**
     * Header views are looked up before their listeners are set. The header is hidden before the
     * adapter takes it, and both presenters are attached before requestadData, because replies
     * arrive through this fragment's callbacks.
     */
    fun initView(view: View) {
        toolbar=view.findViewById(R.id.toolbar)
        text_right=view.findViewById(R.id.base_btnright)
        //首页分类
        recycleview=view.findViewById(R.id.home_recycleview)
        val manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.VERTICAL
        recycleview?.layoutManager = manager

        //轮播图头部
        val inflater = LayoutInflater.from(activity)
        headerview=inflater.inflate(R.layout.header_homefragment,null,false)
        header_viewpager=headerview?.findViewById(R.id.header_viewpager)
        text_shop=headerview?.findViewById(R.id.header_shop)
        text_discount=headerview?.findViewById(R.id.header_discount)
        text_eat=headerview?.findViewById(R.id.header_eat)
        text_greendiscount=headerview?.findViewById(R.id.header_greendiscount)
        text_recommend=headerview?.findViewById(R.id.header_recommend)
        text_wise=headerview?.findViewById(R.id.header_wise)
        text_life=headerview?.findViewById(R.id.header_life)
        text_arrive=headerview?.findViewById(R.id.header_arrive)
        upview1=headerview?.findViewById(R.id.upview1)
        text_left=view.findViewById(R.id.base_btnleft)
        LinearLayoutManager(activity)
        //购物车
        shopping_cartPresenter=Shopping_CarPresenter()
        // Replies from this presenter come back to add_cart.
        shopping_cartPresenter?.attachView(this)
        text_more=headerview?.findViewById(R.id.more_content)

        view.findViewById<ImageView>(R.id.base_btnright).setOnClickListener {
            UiHelper.start(activity, "http://203.0.113.10:8080/phoneh5_zh/message.html", 0)
        }
        text_shop?.setOnClickListener {
            val intent = Intent(activity, GrainActivity::class.java)
            startActivity(intent)
        }
        text_discount?.setOnClickListener {
            val intent=Intent(activity,WeekPreActivity::class.java)
            startActivity(intent)
        }

        text_eat?.setOnClickListener {
            val intent=Intent(activity,ContentTypeActivity::class.java)
            // Each category shortcut opens ContentTypeActivity with an int "type" and two label
            // extras. Three shortcuts share type 4 and differ only in their labels.
            intent.putExtra("type",2)
            intent.putExtra("title_name","蓝天检测")
            intent.putExtra("type_name","绿卡专区")
            startActivity(intent)
        }
        text_greendiscount?.setOnClickListener {
            val intent=Intent(activity,ContentTypeActivity::class.java)
            intent.putExtra("type",3)
            intent.putExtra("title_name","经典推荐")
            intent.putExtra("type_name","绿色食品")
            startActivity(intent)
        }
        text_recommend?.setOnClickListener {
            val intent=Intent(activity,ContentTypeActivity::class.java)
            intent.putExtra("type",4)
            intent.putExtra("title_name","共建品牌")
            intent.putExtra("type_name","经典品牌")
            startActivity(intent)
        }
        text_wise?.setOnClickListener {
            val intent=Intent(activity,ContentTypeActivity::class.java)
            intent.putExtra("type",4)
            intent.putExtra("title_name","养生驿站")
            intent.putExtra("type_name","有机产品")
            startActivity(intent)
        }
        text_life?.setOnClickListener {
            val intent=Intent(activity,ContentTypeActivity::class.java)
            intent.putExtra("type",4)
            intent.putExtra("title_name","慢城生活")
            intent.putExtra("type_name","绿色食品")
            startActivity(intent)
        }
        text_arrive?.setOnClickListener {
            val intent=Intent(activity,Grain_shopActivity::class.java)
            startActivity(intent)
        }
        text_left?.setOnClickListener {
            //扫描二维码
            val intent=Intent(activity,CaptureActivity::class.java)
            // Scanner started with request code 1.
            startActivityForResult(intent,1)
        }
        //设置首页无网络时显示默认下标时
        circleIndicator=headerview?.findViewById<CircleIndicator>(R.id.indicator_default)
        edit_content=view.findViewById(R.id.order_edit)
        //数据加载前隐藏头部
        headerview?.visibility=View.INVISIBLE
        homeAdPresenter=HomeAdPresenter()
        homeAdapter= HomeAdapter(activity!!, list2)
        homeAdapter?.setClickListener(this)
        // Safe to unwrap here because headerview was assigned from the inflate call above.
        homeAdapter?.headerView = headerview!!
        recycleview?.adapter=homeAdapter
        edit_content?.setOnClickListener {
            //点击搜索
            var intent=Intent(activity,SearchActivity::class.java)
            startActivity(intent)
        }
        homeAdPresenter?.attachView(this)
        // First step of the loading chain. The reply goes to setHomeAdData, or to showError on
        // failure.
        homeAdPresenter?.requestadData("['AP100004','AP100004','AP100005']")
    }

    /**
     * Second step: replaces the stored banner entries, then requests floor data with the saved
     * user_id, which is "" when nobody is logged in. Binding the ads to the pager waits for
     * setHomeData.
     */
    override fun setHomeAdData(homeAdListBean: List<HomeAdListBean>) {
        //设置轮播图信息
       adlist.clear()
        adlist.addAll(homeAdListBean)
        homeAdPresenter?.requestHomeData("262192",SettingHelper.getSharedPreferences(activity,"user_id",""))

    }

    /**
     * Wrapped banner index written by the page listener.
     */
    var currentItem:Int=0
    @JvmField
    var handler: BannerHandler?=null
    /**
     * Turns pager events into BannerHandler messages: selection changes, resume after idle, and
     * pause while dragging.
     */
    inner class MyPageChageListener(viewpager: ViewPager) : ViewPager.OnPageChangeListener {
        private var oldPosition = 0

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            // Wraps the pager position onto the ad list. With 3 ads, position 7 gives index 1.
            val newPosition = position % adlist.size
            currentItem = newPosition
            oldPosition = newPosition

            if (handler != null) {
                // The raw, unwrapped position travels as arg1, not newPosition.
                handler!!.sendMessage(Message.obtain(handler, BannerHandler.MSG_PAGE_CHANGED,position, 0))
            }
        }
        override fun onPageScrollStateChanged(state: Int) {

            when (state) {
                // Once scrolling settles to idle, the next image update is scheduled after
                // MSG_DELAY. Dragging sends MSG_KEEP_SILENT at once, and settling sends nothing.
                ViewPager.SCROLL_STATE_IDLE ->
                    if (handler != null) {
                        handler!!.sendEmptyMessageDelayed(BannerHandler.MSG_UPDATE_IMAGE, BannerHandler.MSG_DELAY)
                    }
                ViewPager.SCROLL_STATE_DRAGGING -> if (handler != null) {
                    handler!!.sendEmptyMessage(BannerHandler.MSG_KEEP_SILENT)
                }
                ViewPager.SCROLL_STATE_SETTLING -> {
                }
                else -> {
                }
            }
        }
    }
  var header_viewpager:ViewPager?=null
    //插入到父布局
    private var text_shop:TextView?=null
    private var text_discount:TextView?=null
    private var text_eat:TextView?=null
    private var text_greendiscount:TextView?=null
    private var text_recommend:TextView?=null
    private var text_wise:TextView?=null
    private var text_life:TextView?=null
    private var text_arrive:TextView?=null
    private var edit_content:TextView?=null
    private var circleIndicator:CircleIndicator?=null
    private var upview1:UPMarqueeView?=null
    /**
     * Third step of the chain: turns floors into adapter rows, then binds the banner and starts
     * the headline request.
     */
    override fun setHomeData(homeListBean: HomeFloor) {
        list.clear()
        list2.clear()
        if(homeListBean.getIndex_floor()!=null&&homeListBean.getIndex_floor().size>0){
            // 0..6 is inclusive, so more than six floors keeps the first seven. Six or fewer are
            // copied whole.
            if(homeListBean.getIndex_floor().size>6){
                for(k in 0..6){
                    list.add(homeListBean.getIndex_floor().get(k))
                }
            }else{
                list.addAll(homeListBean.getIndex_floor())
            }
        }
        for(k in list.indices){
            val bean=list.get(k)
            val homeParentBean=HomeParentBean()
            // Only floors without ad data get tab titles, counts and HomeTabFragment pages. Floors
            // with ads get just the shared fields below.
            if(bean.getAdv_data()==null){
                //无广告数据时按子分类生成标签页，最多5个
                val numbers=ArrayList<Int>()
                // Sized by the full child count, but only the first five slots at most are filled.
                // With 8 children the array has length 8, indexes 0–4 are set and the rest stay
                // null, while numbers and mFragmentList hold 5 entries.
                val titles= arrayOfNulls<String>(bean.getChilds().size)
                // 标签页对应的Fragment
                val mFragmentList = ArrayList<Fragment>()
                // Last index to read, capped at 4. With 3 children the loop covers 0..2, and with
                // 7 it covers 0..4. With no children size is -1 and 0..-1 runs zero times.
                var size=bean.getChilds().size-1
                if(size>=5){
                    size=4
                }
                for (i in 0..size) {
                    titles[i] = bean.getChilds().get(i).getGf_name()
                    //每个分类的商品数量
                    numbers.add(bean.getChilds().get(i).getGf_list_goods().size)
                    //传递商品列表给fragment
                    mFragmentList.add(HomeTabFragment.newinstance(bean.getChilds().get(i).getGf_list_goods()))
                }
                //设置分类标题和对应信息
                homeParentBean.setmFragments(mFragmentList)
                homeParentBean.setmTitles(titles)
                homeParentBean.setNumbers(numbers)
            }
            //其他是都添加的属性
            homeParentBean.setAc_begin_time(bean.getAc_begin_time())
            homeParentBean.setAc_end_time(bean.getAc_end_time())
            homeParentBean.setAdv_data(bean.getAdv_data())
            homeParentBean.setChilds(bean.getChilds())
            homeParentBean.setGf_advPosEnc(bean.getGf_advPosEnc())
            homeParentBean.setGf_name(bean.getGf_name())
            homeParentBean.setGf_template_type(bean.getGf_template_type())
            homeParentBean.setId(bean.getId())
            list2.add(homeParentBean)
        }

        //刷新展示首页商品信息
        homeAdapter?.notifyDataSetChanged()
        headerview?.visibility=View.VISIBLE
        //轮播图

        val adapter = NewsPicAdapter(activity, adlist)
        header_viewpager?.adapter = adapter
        //指示器绑定viewpager和数量
        circleIndicator?.setViewPager(header_viewpager,adlist.size)
        //开始轮播
        handler?.sendEmptyMessageDelayed(BannerHandler.MSG_BREAK_SILENT, BannerHandler.MSG_DELAY)
        //监听页面切换
        header_viewpager?.let {
            // Each call installs a new listener, which replaces the one set on the previous load.
            it.setOnPageChangeListener(MyPageChageListener(
                    it
            ))
        }
        //滚动字幕
        homeAdPresenter?.blue_title_list()
    }

    /**
     * Presenter errors are shown as a long toast of msg. errorCode is not used.
     */
    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(activity,msg,Toast.LENGTH_LONG).show();
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    /**
     * Only tag 0, add to cart, is handled, and other tags do nothing. The login state is re-read
     * from preferences on every tap, and an empty user_id opens the login prompt instead.
     */
    override fun clicklisnter(tag: Int, position: Int) {
        //点击加入购物车
        if(tag==0){
            user_id= SettingHelper.getSharedPreferences(activity,"user_id","")
            if(!TextUtils.isEmpty(user_id)){
                //加入购物车
               var homeBean = list.get(0).getChilds().get(0).getGf_list_goods().get(position)
                // Quantity is sent as "1", and the last argument is the goods id followed by a
                // comma.
                shopping_cartPresenter?.add_cart(user_id!!,homeBean.getGoodsId().toString(),"1","",homeBean.getGoodsId().toString()+",")
            }else{
                //提示要登陆
                UiHelper.showlogin(activity,1)
            }
        }
    }

    /**
     * Toasts and posts a refresh only when the status is true. A false status gives no feedback.
     */
    override fun add_cart(entityBean: EntityBean<GoodsCartListBean>) {
        if(entityBean.isStatus()){
            Toast.makeText(activity,"加入购物车成功",Toast.LENGTH_SHORT).show()
            //刷新购物车页面
            EventBusManager.post("shopping","refresh")
        }
    }

    override fun setshopping_cart(categorylist: Shopping_CartBean) {
    }

    override fun update_cart_goods(shopping_CartGoods: Shopping_CartGoods) {
    }

    override fun update_cart_goods_new(updateCartGoodsNewBean: UpdateCartGoodsNewBean) {
        TODO("not implemented")
    }

    override fun setshopping_cart_new(storyDataBean: StoryDataBean) {
        TODO("not implemented")
    }

    override fun requestHomeDataNew(indexDateBean: IndexDateBean) {
        TODO("not implemented")
    }

    override fun del_cart(entityBean: EntityBean<Any>) {
        TODO("not implemented")
    }

    override fun messageList(messageDataBean: MessageDataBean) {
        TODO("not implemented")
    }

    override fun blue_title_list(title_ListBean: Title_ListBean) {
        // Each headline becomes its own inflated row, prefixed with the "蓝天头条:" label. Rows
        // replace any earlier ones in messagecontents, so a repeated call shows each headline
        // once.
        if(title_ListBean.getResult()!=null){
            messagecontents?.clear()
            val services =title_ListBean.getResult()
            for (i in services.indices) {
                val view: View = LayoutInflater.from(activity).inflate(R.layout.layout_messageitem, null,
                    false)
                val text=view.findViewById<TextView>(R.id.message_itemtext)
                text.text="蓝天头条"+":"+title_ListBean.getResult().get(i).title_name
                messagecontents?.add(view);
            }

            // The marquee gets the same list object after every rebuild.
            upview1?.setViews(messagecontents)
        }
    }



    /**
     * Timers held by the adapter are cancelled when the fragment itself is destroyed, not when its
     * view is.
     */
    override fun onDestroy() {
        super.onDestroy()
        //取消计时器
        homeAdapter?.cancelAllTimers()
    }


}
