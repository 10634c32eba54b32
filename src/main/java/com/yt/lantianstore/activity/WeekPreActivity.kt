/*
 * Shows a weekly-offer screen: a header with an ad image, a paged strip of goods and a countdown
 * sits above a two-column goods grid. onCreate runs initView, which finds the views, inflates the
 * header, installs the grid adapter and attaches the presenter, and then initData, which makes the
 * request. week_benefit takes the resulting EntityBean, sizes the header parts to the screen
 * width, splits the first child's goods into pages of three for the ViewPager and starts a
 * CountDownTimer toward the start or end time. It also appends the second child's goods to the
 * grid's list. The page listener and the strip's startup post messages to a BannerActivityHandler,
 * and onDestroy cancels the running timer.
 */
package com.yt.lantianstore.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.support.v4.app.FragmentActivity
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.BannerActivityHandler
import com.yt.lantianstore.adapter.BannerHandler
import com.yt.lantianstore.adapter.WeekPreAdapter
import com.yt.lantianstore.adapter.Week_picAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.HomeBean
import com.yt.lantianstore.bean.Week_benefitListBean
import com.yt.lantianstore.mvp.contract.Week_BenefitContract
import com.yt.lantianstore.mvp.presenter.Week_BenefitPresenter
import com.yt.lantianstore.util.HeaderSpaceItemDecoration
import com.yt.lantianstore.util.StringFormatUtil
import com.yt.lantianstore.util.Tools
import com.yt.lantianstore.util.UiHelper
import com.yt.lantianstore.view.CircleIndicator

import java.lang.ref.WeakReference

/**
 * Serves as the View side of Week_BenefitContract; errors appear as a short toast, and showLoading
 * and dismissLoading do nothing.
 */
class WeekPreActivity : BaseActivity(), Week_BenefitContract.View {
    /**
     * The view sizing always runs, but the header fills only when the weekly list has entries; the
     * timer and the grid goods are handled only when it has exactly one.
     */
    override fun week_benefit(entrybean: EntityBean<Week_benefitListBean>) {
        var week_bn = entrybean.data
        var weeklist = week_bn.weekly_benefits
        // The header image spans the screen width and its height is that width times a fixed
        // ratio; the !! on the next line requires the image to already have layout params.
        var headerneedview_Parames = headerview_image?.layoutParams
        headerneedview_Parames?.width = Tools.getwindows(this).defaultDisplay.width
        headerneedview_Parames?.height = (headerneedview_Parames!!.width * 0.4861111111111111).toInt()
        headerview_image?.layoutParams = headerneedview_Parames
        // This cast requires the pager's parent to be a RelativeLayout, otherwise it throws
        // ClassCastException.
        var layoutParams = viewpager?.layoutParams as RelativeLayout.LayoutParams

        // Example: on a 1080 px wide screen where 16dp is 48 px, the pager is 1032 px wide and 516
        // px high.
        layoutParams.width = Tools.getwindows(this).defaultDisplay.width - Tools.dip2px(this,16f)
        layoutParams.height = (layoutParams.width * 0.5).toInt()
        viewpager?.layoutParams = layoutParams
        // The container around the pager gets the same width, with a taller ratio so there is room
        // beyond the pager itself.
        var vawidth = head_viewpagerlayout?.layoutParams
        vawidth?.width = Tools.getwindows(this).defaultDisplay.width - Tools.dip2px(this,16f)
        vawidth?.height = (vawidth!!.width * 0.6111111111111112).toInt()
        head_viewpagerlayout?.layoutParams = vawidth
        if (weeklist.size > 0) {
            // The header stays GONE from initView until a non-empty list arrives here.
            headerview?.visibility = View.VISIBLE
            var advs = weeklist!!.get(0).adv_data.advs
            if (advs != null) {
                if (advs.size > 0) {

                    // Only the first ad's image is loaded, and the click handler below likewise
                    // uses only the first ad.
                    Glide.with(this as FragmentActivity).load(advs?.get(0)?.img_url).skipMemoryCache(false).into(headerview_image!!)
                }
            }
            headerview_image?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (advs == null || advs.isEmpty()) return
                    // A URL containing "=" is treated as a goods link, and the text after the
                    // first "=" up to the next "=" or "&" becomes the goods id. For example,
                    // "x?id=12" gives "12" and "x?id=12&y=3" gives "12". Any other URL is opened as a page.
                    if(advs!![0].ad_url.contains("=")){
                        var goodsid = advs!![0].ad_url.split("=")[1].substringBefore("&")
                        UiHelper.showgoodsdetail(this@WeekPreActivity,goodsid,"","")
                    }else{
                        UiHelper.start(this@WeekPreActivity, advs!![0].ad_url,"")
                    }

                }
            })
            var gf_list_goods = weeklist!!.get(0).childs.get(0).gf_list_goods
            // The first child is always read; the second names and fills the grid below when there is
            // one.
            perarea?.text = weeklist!!.get(0).childs.get(0).gf_name
            text_recomm?.text = weeklist!!.get(0).childs.getOrNull(1)?.gf_name
            var childList: MutableList<HomeBean> = mutableListOf()


            var counts: Int = gf_list_goods.size / 3
            // This is the index of the last goods item; for an empty list it is -1, the loop never
            // runs and no pages are made.
            var sumlength = (gf_list_goods.size-1)


            // group the goods into pages of three; the last page takes the remainder
            for (i in gf_list_goods.indices) {
                var bean: HomeBean = gf_list_goods.get(i)
                childList.add(bean)


                if (childList.size == 3) {
                    var newchildList: MutableList<HomeBean>

                    // subList is a view over childList, but childList is replaced right after, so
                    // the stored page is never changed again.
                    newchildList = childList.subList(0, 3)
                    week_piclist?.add(newchildList)
                    childList = mutableListOf()
                }
                // On the last item any partial page is flushed. Example: 7 goods give pages at i=2
                // and i=5 of three each, then at i=6 a page of one, so 3 pages.
                if(i == sumlength){
                    if(childList.size > 0){
                        var newchildList: MutableList<HomeBean>

                        newchildList = childList
                        week_piclist?.add(newchildList)
                        childList = mutableListOf()
                    }

                }
            }
            // Pages are appended to week_piclist and never cleared, so the pager and indicator
            // count every page added so far.
            var adapter = Week_picAdapter(this, week_piclist)
            viewpager?.adapter = adapter
            circleIndicator?.setViewPager(viewpager, week_piclist!!.size);

            // Posting this message starts the banner handler's message cycle for the strip.
            handler?.sendEmptyMessageDelayed(BannerHandler.MSG_BREAK_SILENT, BannerHandler.MSG_DELAY)
            viewpager?.setOnPageChangeListener(MyPageChageListener(viewpager!!))
            // A value left at 0 means the date was missing, and the check below then hides the
            // time row.
            var nowtime: Long = 0
            var startTime: Long
            var endTime: Long
            if (weeklist!!.size == 1) {
                startTime = 0
                endTime = 0
                if(weeklist!!.get(0).childs!=null && weeklist!!.get(0).childs.size > 0){
                if (weeklist!!.get(0).childs.get(0)?.currentDate() != null) {
                    nowtime = StringFormatUtil.getString2Date(
                        weeklist!!.get(0).childs.get(
                            0
                        ).currentDate()
                    )
                }
                if (weeklist!!.get(0).childs.get(0)?.ac_begin_time != null) {
                    startTime = StringFormatUtil.getString2Date(
                        weeklist!!.get(0).childs.get(
                            0
                        ).ac_begin_time
                    )
                }
                if (weeklist!!.get(0).childs.get(0)?.ac_end_time != null) {
                    endTime = StringFormatUtil.getString2Date(
                        weeklist!!.get(0).childs.get(
                            0
                        ).ac_end_time
                    )
                }
            }

                // All three times must be positive. Otherwise there is nothing to count toward,
                // and the time row and its divider are hidden.
                if (startTime>0 && nowtime>0 && endTime > 0 ) {
                    Log.d("eeeeee",Tools.getTimePattern("yyyy-MM-dd HH:mm:ss",endTime) + "," + endTime + "," + nowtime)
                    // A start time counts as inside the activity and the end time does not: now ==
                    // start counts to the end, and now == end falls to the hiding branch.
                    if (nowtime >= startTime && nowtime < endTime) {
                        head_time?.text = "距活动结束"
                        var seconds = endTime - nowtime

                        // The difference is the timer's total in milliseconds, with one tick per
                        // second; the timer is kept so onDestroy can cancel it.
                        countDownTimer = object : CountDownTimer(seconds, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                Log.d("millisUntilFinished", millisUntilFinished.toString() + "")
                                // Whole seconds left are formatted into a string that is split on
                                // ":" as day, hour, minute and second in that order.
                                var retime = StringFormatUtil.getDateFromSeconds((millisUntilFinished / 1000).toInt())
                                var day = retime.split(":")[0]
                                var hour = retime.split(":")[1]
                                var min = retime.split(":")[2]
                                var second = retime.split(":")[3]

                                // A field of exactly "0" is shown as "0" for days and "00" for the
                                // other fields; any other value is shown as formatted.
                                if (day != "0")
                                    headerview_day?.text = day
                                else
                                    headerview_day?.text = "0"
                                if (hour != "0")
                                    headerview_hour?.text = hour
                                else
                                    headerview_hour?.text = "00"
                                if (min != "0")
                                    headerview_minute?.text = min
                                else
                                    headerview_minute?.text = "00"
                                if (second != "0")
                                    headerview_second?.text = second
                                else
                                    headerview_second?.text = "00"
                            }

                            // On finish every field is reset to zero, since the last tick may come
                            // while time still remains.
                            override fun onFinish() {
                                headerview_day?.text = "0"
                                headerview_hour?.text = "00"
                                headerview_minute?.text = "00"
                                headerview_second?.text = "00"
                            }
                        }.start()
                    } else if (nowtime < startTime) {
                        // Before the start, the label changes and the countdown runs to startTime
                        // with the same tick and finish handling as the end countdown.
                        head_time?.text = "距活动开始"
                        var seconds = startTime - nowtime

                        countDownTimer = object : CountDownTimer(seconds, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                Log.d("millisUntilFinished", millisUntilFinished.toString() + "")
                                var retime = StringFormatUtil.getDateFromSeconds((millisUntilFinished / 1000).toInt())
                                var day = retime.split(":")[0]
                                var hour = retime.split(":")[1]
                                var min = retime.split(":")[2]
                                var second = retime.split(":")[3]

                                if (day != "0")
                                    headerview_day?.text = day
                                else
                                    headerview_day?.text = "0"
                                if (hour != "0")
                                    headerview_hour?.text = hour
                                else
                                    headerview_hour?.text = "00"
                                if (min != "0")
                                    headerview_minute?.text = min
                                else
                                    headerview_minute?.text = "00"
                                if (second != "0")
                                    headerview_second?.text = second
                                else
                                    headerview_second?.text = "00"
                            }

                            override fun onFinish() {
                                headerview_day?.text = "0"
                                headerview_hour?.text = "00"
                                headerview_minute?.text = "00"
                                headerview_second?.text = "00"
                            }
                        }.start()
                    } else {
                        // Here now is at or past endTime, so the activity is over and the time row
                        // is hidden rather than counting.
                        layout_weektime?.visibility = View.GONE
                        view_line?.visibility = View.GONE
                    }

                } else {
                    layout_weektime?.visibility = View.GONE
                    view_line?.visibility = View.GONE

                }
                // Only the second child's goods go to the grid. They are added to the same list
                // instance given to weekPreAdapter, and then the adapter is told to redraw.
                if(list !=null && weeklist!!.get(0).childs.size > 1){
                    list?.addAll(weeklist!!.get(0).childs.get(1).gf_list_goods)
                }
                weekPreAdapter.notifyDataSetChanged()
            }
        }

    }

    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

    }

    /**
     * initView must run before initData, because week_benefit writes to the views found there and
     * the presenter is attached there.
     */
    override fun onCreate(saveInstanceBundle: Bundle?) {
        super.onCreate(saveInstanceBundle)
        setContentView(layoutId())
        initView()

        initData()
    }

    override fun initData() {
        weekPresenter.week_benefit("1","2")

    }

    /**
     * The header is inflated with no parent, kept hidden and handed to the grid adapter as its
     * header, so it scrolls with the goods.
     */
    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(R.id.title_bar)
            .keyboardEnable(true)
            .init()
        val toolbar_back: TextView = findViewById(R.id.text_left)
        toolbar_back.visibility = View.VISIBLE
        toolbar_back.setBackgroundResource(R.drawable.icon_back)
        toolbar_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }

        })

        val toolbar_title: TextView = findViewById(R.id.toolbar_title)
        toolbar_title.visibility = View.VISIBLE
        toolbar_title.setText("每周特惠")
        week_recycleview = findViewById(R.id.week_prerecycleview)
        headerview = LayoutInflater.from(this).inflate(R.layout.layout_weekprehead, null, false)
        headerview_image = headerview?.findViewById(R.id.weekprehead_image)
        headerview_day = headerview?.findViewById(R.id.week_day)
        headerview_hour = headerview?.findViewById(R.id.week_hour)
        layout_viewpager = headerview?.findViewById(R.id.layout_viewpager)
        view_line = headerview?.findViewById(R.id.view_line)
        layout_weektime = headerview?.findViewById(R.id.layout_weektime)
        head_time = headerview?.findViewById(R.id.head_time)
        perarea = headerview?.findViewById(R.id.prearea)

        headerview?.visibility = View.GONE
        headerview_minute = headerview?.findViewById(R.id.week_minute)
        headerview_second = headerview?.findViewById(R.id.week_second)
        viewpager = headerview?.findViewById(R.id.weekhead_viewpager)
        text_recomm = headerview?.findViewById(R.id.week_headrecomm)
        circleIndicator = headerview?.findViewById(R.id.indicator_default)
        head_viewpagerlayout = headerview?.findViewById(R.id.weekhead_layout)
        // Two columns, with an 8dp spacing decoration from HeaderSpaceItemDecoration.
        week_recycleview?.layoutManager = GridLayoutManager(this, 2)
        week_recycleview?.addItemDecoration(HeaderSpaceItemDecoration(Tools.dip2px(this, 8f)))
        // This is the first access to the lazy weekPreAdapter, so it is created here from the
        // shared list.
        weekPreAdapter.setHeaderView(headerview!!)
        week_recycleview?.adapter = weekPreAdapter
        // The view is attached here, before initData makes its request.
        weekPresenter.attachView(this@WeekPreActivity)

    }

    override fun dismissLoading() {

    }


    override fun showLoading() {

    }

    /**
     * Cancelling stops a running countdown from ticking onto this activity's views after it is
     * destroyed; with no timer started there is nothing to cancel.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) countDownTimer?.cancel()

    }

    override fun layoutId(): Int {
        return R.layout.activity_weekpre
    }


    /**
     * Lazy creation takes the list at first use; list starts as an empty list, so the !! holds.
     */
    private val weekPreAdapter: WeekPreAdapter by lazy { WeekPreAdapter(this, list!!) }
    private val weekPresenter: Week_BenefitPresenter by lazy {
        Week_BenefitPresenter()
    }

    private var headerview: View? = null
    private var headerview_image: ImageView? = null
    private var headerview_day: TextView? = null
    private var headerview_hour: TextView? = null
    private var headerview_minute: TextView? = null
    private var headerview_second: TextView? = null
    private var countDownTimer: CountDownTimer? = null
    private var week_recycleview: RecyclerView? = null
    var viewpager: ViewPager? = null

    @JvmField
    var handler: BannerActivityHandler? = BannerActivityHandler(WeakReference(this))
    private var list: MutableList<HomeBean>? = mutableListOf()
    /**
     * Each inner list is one pager page of up to three goods, built in week_benefit.
     */
    private var week_piclist: MutableList<MutableList<HomeBean>>? = mutableListOf()

    private var circleIndicator: CircleIndicator? = null

    private var text_recomm: TextView? = null
    private var layout_viewpager: LinearLayout? = null
    private var view_line: View? = null
    private var layout_weektime: LinearLayout? = null
    private var head_time: TextView? = null
    private var head_viewpagerlayout: RelativeLayout? = null
    private var perarea: TextView? = null

    /**
     * Forwards pager scroll states and page changes to handler as BannerHandler messages.
     */
    inner class MyPageChageListener(viewpager: ViewPager) : ViewPager.OnPageChangeListener {
        private var oldPosition = 0
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                // Going idle posts a delayed MSG_UPDATE_IMAGE, and the start of a drag posts
                // MSG_KEEP_SILENT at once; settling sends nothing.
                ViewPager.SCROLL_STATE_IDLE ->                     // 开始播放图片轮播
                    handler?.sendEmptyMessageDelayed(BannerHandler.MSG_UPDATE_IMAGE, BannerHandler.MSG_DELAY)
                ViewPager.SCROLL_STATE_DRAGGING ->
                    handler?.sendEmptyMessage(BannerHandler.MSG_KEEP_SILENT)
                ViewPager.SCROLL_STATE_SETTLING -> {
                }
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // 获得当前正确的位置
            currentItem = position % week_piclist!!.size
            oldPosition = currentItem
            if (handler != null) {
                // The raw, unreduced position travels as arg1 of MSG_PAGE_CHANGED, with arg2 set
                // to 0.
                val msg: Message = Message.obtain(
                    handler, BannerHandler.MSG_PAGE_CHANGED,
                    position, 0
                )
                handler?.sendMessage(msg)
            }
        }


    }

    /**
     * Holds the last selected page index reduced modulo the page count, written only by
     * onPageSelected.
     */
    var currentItem: Int = 0


}
