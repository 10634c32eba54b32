/*
 * Feeds the home screen list: an optional header view on top, then rows built from HomeParentBean
 * items, each bound in one of three layouts. Position 1 is always the countdown row, later rows
 * whose bean carries adv_data become advert rows, and the rest are tabbed ViewPager rows whose
 * height follows the goods count of the selected tab. getItemViewType picks the layout,
 * createViewHoldeHolder inflates the matching holder, and showViewHolder maps the adapter position
 * back to mDatas through getRealPosition before filling nested adapters. Every countdown started
 * while binding is also stored in timerArray so cancelAllTimers can stop them all in one call.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.support.v4.app.FragmentActivity
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.yt.lantianstore.R
import com.yt.lantianstore.activity.ContentTypeActivity
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.HomeBean
import com.yt.lantianstore.bean.HomeParentBean
import com.yt.lantianstore.glide.CornerTransform
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.util.StringFormatUtil

/**
 * 主页
 */
class HomeAdapter(val context: Activity, datas: List<HomeParentBean>) : BaseRecyclerAdapter<HomeParentBean>(context, datas) {
    /**
     * View type ids returned by getItemViewType and matched in createViewHoldeHolder and
     * showViewHolder; the header uses 0.
     */
    private val TYPE_TIMER = 1
    private var TYPE_ADVS = 2
    private var TYPE_NORMAL = 3
    private var TYPE_HEADER = 0  //说明是带有Header的
    /**
     * Null means the list has no header row; once set, every data row sits one position lower.
     */
    private var mHeaderView: View? = null
    /**
     * Handed to the RushGoodsAdapter of countdown rows only; the other row kinds do not receive
     * it.
     */
    private var clickListener: ClickListener? = null
    /**
     * Registry of every countdown started in showViewHolder, keyed by the timer's hash code, so
     * cancelAllTimers can reach timers whose holders were recycled.
     */
    private var timerArray: SparseArray<CountDownTimer>? = SparseArray()

    /**
     * Reading before any assignment throws, because of the !! on the backing field.
     */
    var headerView: View
        get() = mHeaderView!!
        set(headerView) {
            // After storing the view, notifyItemInserted(0) tells the list that a row appeared on
            // top and every existing row moved down by one.
            mHeaderView = headerView
            notifyItemInserted(0)
        }

    /**
     * The header adds one row above the data, e.g. 5 beans plus a header give 6 items.
     */
    override fun getItemCount(): Int {
        if (mHeaderView != null) {
            return super.getItemCount() + 1
        }
        return super.getItemCount()
    }

    /**
     * Positions 0 and 1 are fixed types; from position 2 on the bean at position - 1 decides, so
     * position 3 becomes an advert row when mDatas[2] has adv_data.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TYPE_HEADER
        }
        return if (position == 1) {
            TYPE_TIMER
        } else if (mDatas[position - 1].adv_data != null) {
            TYPE_ADVS
        } else TYPE_NORMAL
    }

    //取消所有计时器
    fun cancelAllTimers() {
        // A null registry means there is nothing to cancel; otherwise each stored timer is
        // cancelled, including ones that already finished.
        val timerArray = this.timerArray ?: return
        (0 until timerArray.size())
            .mapNotNull { timerArray.valueAt(it) }
            .forEach { it.cancel() }
    }

    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        // The header row has nothing to bind; its whole view comes from headerView.
        if (getItemViewType(position) == TYPE_HEADER) return
        // With a header, layout position 3 binds mDatas[2]; without one, it binds mDatas[3].
        val realPosition = getRealPosition(holder!!)
        val homeListBean = mDatas[realPosition]
        Log.d("pos", realPosition.toString())
        // When a row has no childs, nothing new is bound and the holder's previous lists, pager
        // and countdown are cleared.
        if (homeListBean.childs.size > 0) {
            if (getItemViewType(position) == TYPE_NORMAL) {
                if (holder is NormalHolder) {
                    // Goods count of the first tab, used before any page is selected; an empty
                    // numbers list throws here.
                    val count = homeListBean.numbers[0]
                    // The pager shows a two-column grid: rows = ceil(count / 2), each (width - 24)
                    // / 2 × 1.44375 tall plus 8 for spacing. With width 1080 and count 5: 3 rows,
                    // 528 × 1.44375 × 3 = 2286.9 → 2286, plus 24 = 2310; count 4 gives 1524 + 16 =
                    // 1540.
                    val height:Int = when (count % 2 == 0){
                        true -> {
                            var height = ((width - 24) / 2.0 * 1.44375 * (count / 2)).toInt()
                            height += count / 2 * 8
                            height
                        }
                        false -> {
                            var height = ((width - 24) / 2.0 * 1.44375 * (count / 2 + 1)).toInt()
                            height += (count / 2 + 1) * 8
                            height
                        }

                    }

                    // The height is only written into layout params that already exist; a pager
                    // without params keeps its size.
                    if (holder.viewpager?.layoutParams != null) {
                        holder.viewpager?.layoutParams?.height = height
                    }

                    // The pager adapter and tabs are set up only when titles exist, and the
                    // as-cast throws ClassCastException unless mContext is a FragmentActivity.
                    if (homeListBean.getmTitles() != null) {
                        val adapter = TabPageIndicatorAdapter((mContext as FragmentActivity).supportFragmentManager, holder.viewpager, homeListBean.getmFragments(), homeListBean.getmTitles())
                        holder.viewpager?.adapter  = adapter
                        holder.tab_home?.setupWithViewPager(holder.viewpager!!)
                        // Each page switch recomputes the pager height from numbers at the
                        // selected page index, using the formula above, so the row grows or
                        // shrinks with that tab's goods count.
                        holder.viewpager?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                            }

                            override fun onPageSelected(position: Int) {
                                val count = homeListBean.numbers[position]
                                var height = 0
                                when (count % 2 == 0){
                                    true -> {
                                        height = ((width - 24) / 2.0 * 1.44375 * (count / 2)).toInt()
                                        height += count / 2 * 8
                                    }
                                    false -> {
                                        height = ((width - 24) / 2.0 * 1.44375 * (count / 2 + 1)).toInt()
                                        height += (count / 2 + 1) * 8
                                    }
                                }
                                if (holder.viewpager?.layoutParams != null) {
                                    holder.viewpager?.layoutParams?.height = height
                                }
                            }

                            override fun onPageScrollStateChanged(state: Int) {

                            }
                        })
                    }
                }
            } else if (getItemViewType(position) == TYPE_TIMER) {
                if (holder is Home_timerHolder) {
                    // Only the first child's goods are shown, in a horizontal list, and taps on
                    // them go to the listener stored through setClickListener.
                    val manager = LinearLayoutManager(mContext)
                    manager.orientation = LinearLayoutManager.HORIZONTAL
                    holder.shop_goodsrecycle?.layoutManager = manager
                    val adapter = RushGoodsAdapter(mContext, homeListBean.childs[0].gf_list_goods)
                    adapter.setClickListener(clickListener)
                    holder.shop_goodsrecycle?.adapter = adapter

                    // A recycled holder may still own the timer from an earlier bind; cancelling
                    // it first keeps two timers from writing into the same text views.
                    if (holder.countDownTimer != null) {
                        holder.countDownTimer?.cancel()
                    }
                    val currentTime = System.currentTimeMillis()
                    // Without both times, no countdown is built and the digits, their unit labels
                    // and the caption are all hidden.
                    if (homeListBean.ac_begin_time == null || homeListBean.ac_end_time == null) {
                        holder.day?.visibility = View.GONE
                        holder.seconds?.visibility = View.GONE
                        holder.minutes?.visibility = View.GONE
                        holder.hour?.visibility = View.GONE
                        holder.time?.visibility = View.GONE

                        holder.daytext?.visibility = View.GONE
                        holder.hourtext?.visibility = View.GONE
                        holder.minutetext?.visibility = View.GONE
                        holder.secondtext?.visibility = View.GONE
                    } else {
                        var startTime: Long = 0
                        var endTime: Long = 0
                        // Only the begin time decides the format for both values: date strings go
                        // through getString2Date, anything else through toLong, which throws
                        // NumberFormatException on non-numeric text. The results are compared with
                        // System.currentTimeMillis.
                        if (StringFormatUtil.isValidDate(homeListBean.ac_begin_time ?: "")) {
                            startTime = StringFormatUtil.getString2Date(homeListBean.ac_begin_time)
                            endTime = StringFormatUtil.getString2Date(homeListBean.ac_end_time)
                        } else {
                            startTime = homeListBean.ac_begin_time.toLong()
                            endTime = homeListBean.ac_end_time.toLong()
                        }
                        // Three windows: running (count down to the end), not yet started (count
                        // down to the start), otherwise over (zeros, no timer). Example: start
                        // 1000, end 5000, now 3000 is running and the timer lasts 2000 ms.
                        if (currentTime >= startTime && currentTime < endTime) {
                            holder.time?.text = "距活动结束:"
                            holder.countDownTimer = object : CountDownTimer(endTime - currentTime, 1000) { //1000 相当于1秒

                                override fun onTick(millisUntilFinished: Long) {
                                    Log.d("millisUntilFinished", millisUntilFinished.toString() + "")
                                    // Remaining whole seconds go through getDateFromSeconds, and
                                    // its result is split on ':' into day, hour, minute and
                                    // second; fewer than four fields throws. A field of exactly
                                    // "0" is shown as "00" for hour, minute and second, while day
                                    // stays "0", so "2:0:15:0" is shown as 2, 00, 15, 00.
                                    val timeStr = StringFormatUtil.getDateFromSeconds((millisUntilFinished / 1000).toInt())
                                    val day = timeStr.split(":")[0]
                                    val hour = timeStr.split(":")[1]
                                    val minutes = timeStr.split(":")[2]
                                    val seconds = timeStr.split(":")[3]
                                    if(day == "0"){
                                        holder.day?.text = "0"
                                    }else {
                                        holder.day?.text = day
                                    }

                                    if(hour == "0"){
                                        holder.hour?.text = "00"
                                    }else {
                                        holder.hour?.text = hour
                                    }

                                    if(minutes == "0"){
                                        holder.minutes?.text = "00"
                                    }else {
                                        holder.minutes?.text = minutes
                                    }

                                    if(seconds == "0"){
                                        holder.seconds?.text = "00"
                                    }else {
                                        holder.seconds?.text = seconds
                                    }
                                }

                                // Nothing here rebinds the row, so the digits stay at zero until
                                // the next bind.
                                override fun onFinish() {
                                    holder.day?.text = "0"
                                    holder.seconds?.text = "00"
                                    holder.minutes?.text = "00"
                                    holder.hour?.text = "00"
                                }
                            }.start()
                            // Registered by identity hash so cancelAllTimers can stop it later.
                            timerArray?.put((holder.countDownTimer?.hashCode() ?: 0), holder.countDownTimer)
                        } else if (currentTime < startTime) {
                            // Same display logic as the running case, but it counts down to the
                            // start time.
                            holder.time?.text = "距活动开始:"
                            holder.countDownTimer = object : CountDownTimer(startTime - currentTime, 1000) { //1000 相当于1秒

                                override fun onTick(millisUntilFinished: Long) {
                                    Log.d("millisUntilFinished", millisUntilFinished.toString() + "")
                                    val timeStr = StringFormatUtil.getDateFromSeconds((millisUntilFinished / 1000).toInt())
                                    val day = timeStr.split(":")[0]
                                    val hour = timeStr.split(":")[1]
                                    val minutes = timeStr.split(":")[2]
                                    val seconds = timeStr.split(":")[3]
                                    if(day == "0"){
                                        holder.day?.text = "0"
                                    }else {
                                        holder.day?.text = day
                                    }

                                    if(hour == "0"){
                                        holder.hour?.text = "00"
                                    }else {
                                        holder.hour?.text = hour
                                    }

                                    if(minutes == "0"){
                                        holder.minutes?.text = "00"
                                    }else {
                                        holder.minutes?.text = minutes
                                    }

                                    if(seconds == "0"){
                                        holder.seconds?.text = "00"
                                    }else {
                                        holder.seconds?.text = seconds
                                    }
                                }

                                override fun onFinish() {
                                    holder.day?.text = "0"
                                    holder.seconds?.text = "00"
                                    holder.minutes?.text = "00"
                                    holder.hour?.text = "00"
                                }
                            }.start()
                            timerArray?.put((holder.countDownTimer?.hashCode() ?: 0), holder.countDownTimer)
                        } else {
                            // Activity over: the digits show zero and no timer is started.
                            holder.day?.text = "0"
                            holder.seconds?.text = "00"
                            holder.minutes?.text = "00"
                            holder.hour?.text = "00"
                        }
                    }

                }
            } else if (getItemViewType(position) == TYPE_ADVS) {
                if (holder is Home_advsHolder) {
                    val manager = LinearLayoutManager(mContext)
                    manager.orientation = LinearLayoutManager.HORIZONTAL
                    holder.recycleview?.layoutManager = manager
                    val layoutParams = holder.advs_img?.layoutParams
                    // The banner keeps a 1312 : 392 ratio to the width; width 1080 gives 392 ×
                    // 1080 / 1312 = 322.7 → 322.
                    val width = width
                    val height = (392 * width / 1312.0).toInt()
                    layoutParams?.height = height
                    // Tapping the banner opens ContentTypeActivity and passes the row's gf_name as
                    // both title_name and type_name.
                    holder.advs_img?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            val intent = Intent(mContext, ContentTypeActivity::class.java)
                            intent.putExtra("title_name", homeListBean.gf_name)
                            intent.putExtra("type_name", homeListBean.gf_name)
                            mContext.startActivity(intent)
                        }
                    })
                    if (homeListBean.adv_data != null) {
                        // Every bind replaces transformation with a new one of radius 8 dp
                        // converted by dip2px.
                        transformation = CornerTransform(context, dip2px(context, 8f))
                        //只是绘制左上角和右上角圆角
                        transformation.setExceptCorner(false, false, true, true)
                        // Only the first advert's image is loaded, so an empty advs list throws
                        // here.
                        Glide.with(mContext).load(homeListBean.adv_data.advs[0].imgPath).skipMemoryCache(false).transform(transformation).into(holder.advs_img!!)
                    }
                    if (homeListBean.childs.size > 0) {
                        // The goods of all children are joined in child order into one list, e.g.
                        // children with 3 and 6 goods give 9 items. That is more than 8, so the
                        // footer layout is attached.
                        val tempList = ArrayList<HomeBean>()
                        for (i in 0..homeListBean.childs.size-1) {
                            val childsBeanList = homeListBean.childs[i]
                            tempList.addAll(childsBeanList.gf_list_goods)
                        }
                        val adapter = HomeOtherGoodsAdapter(mContext, tempList)
                        adapter.setgf_name(homeListBean.gf_name)
                        if (tempList.size > 8) {
                            val footerView = mInflater.inflate(R.layout.layout_otherfooter, null, false)
                            adapter.setfooter(footerView)
                        }
                        holder.recycleview?.adapter = adapter
                    }

                }
            }
        } else {
            if (holder is NormalHolder) {
                holder.viewpager?.adapter = null
                holder.tab_home?.removeAllTabs()
            } else if (holder is Home_timerHolder) {
                // Stops the old countdown from ticking into the reused views. The timer stays in
                // timerArray.
                holder.countDownTimer?.cancel()
                holder.shop_goodsrecycle?.adapter = null
            } else if (holder is Home_advsHolder) {
                holder.recycleview?.adapter = null
                holder.advs_img?.setImageDrawable(null)
            }
        }
    }

    /**
     * A header holder is created only while a header view is set; otherwise a TYPE_HEADER request
     * falls through to the normal layout.
     */
    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        when {
            mHeaderView != null && viewType == TYPE_HEADER -> return HeaderHolder(mHeaderView!!)
            viewType == TYPE_TIMER -> {
                val view = mInflater.inflate(R.layout.home_timer, null, false)
                return Home_timerHolder(view)
            }
            viewType == TYPE_ADVS -> {
                val view = mInflater.inflate(R.layout.home_advsitem, null, false)
                return Home_advsHolder(view)
            }
            else -> {
                val view = mInflater.inflate(R.layout.home_otheritem, null, false)
                return NormalHolder(view)
            }
        }
    }

    //用这个方法获取被点击的View的position
    fun getRealPosition(holder: RecyclerView.ViewHolder): Int {
        // layoutPosition is the position from the latest layout pass, and one is taken off for the
        // header. Position 0 with a header would give -1, which showViewHolder never reaches
        // because it returns early for the header type.
        val position = holder.layoutPosition
        return if (mHeaderView == null) position else position - 1
    }

    /**
     * Only countdown rows bound after this call get the new listener; rows already bound keep the
     * listener they received.
     */
    override fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }
}
