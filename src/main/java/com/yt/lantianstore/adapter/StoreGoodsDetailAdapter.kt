/*
 * Binds a goods-detail list that mixes three kinds of item: a header with a photo pager, price,
 * name and share button; a review section with four filter tabs and a nested review list; and an
 * HTML section shown in a WebView. TypeFactory turns each item into a layout id, which is both the
 * view type and the layout to inflate, and it also builds the matching holder. showViewHolder
 * picks its branch by the item's class and casts the holder to match. Two pieces of state live
 * across binds: clickint, which sets the highlighted review tab, and height, a running total of
 * review-section heights. Heights are measured only after setListener has been called.
 */
package com.yt.lantianstore.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.GoodsDetailPraiseBean
import com.yt.lantianstore.bean.HeaderGoodsDetail
import com.yt.lantianstore.bean.WebGoodsDetail
import com.yt.lantianstore.factory.TypeFactory
import com.yt.lantianstore.factory.Visibable
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.view.SharePopup
import com.yt.lantianstore.wxapi.WXManager

/**
 * Items are Visibable; each one reports its view type through the shared typeFactory, and the
 * adapter inflates that same int as a layout resource.
 */
class StoreGoodsDetailAdapter(context: Activity, data: List<Visibable>, var typeFactory: TypeFactory) : BaseRecyclerAdapter<Visibable>(context, data) {

    /**
     * Receives the tapped review tab index (0 to 3) and the adapter position of the review item.
     */
    private var clickListener: ClickListener? = null
    override fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * Review tab to highlight whenever the review item is bound: 0 for all, 1 for good, 2 for
     * middle, 3 for bad. Any other value matches no branch, so the labels keep whatever colours
     * the recycled views already had.
     */
    private var clickint: Int? = 0
    /**
     * Only stores the index; nothing changes on screen until the review item is bound again.
     */
    fun clickint(clickint: Int) {
        this.clickint = clickint
    }

    /**
     * While this is null, the layout callback in getMeasureHeight does nothing and stays
     * registered.
     */
    private var listener: OnItemHeightListener? = null
    fun setListener(listener: OnItemHeightListener) {
        this.listener = listener
    }

    /**
     * Running sum of type 1 heights, where 0 means nothing has been measured yet.
     */
    var height: Int? = 0

    // Type 1 items accumulate their height; other types report it to the listener directly.
    fun getMeasureHeight(view: View, type: Int) {
        // The listener unregisters itself on the first layout pass that sees a listener, so each
        // bind gives one measurement per view.
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
            if (listener != null) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (type == 1) {
                    // Worked example: with height 0 and a 300 px view, height becomes 300; a later
                    // 120 px measurement makes it 420.
                    height = if (height == 0) {
                        view.height
                    } else {
                        height?.plus(view.height)
                    }
                } else {
                    // showViewHolder sends type 0 for the header and type 2 for the web item along
                    // this path.
                    listener?.setOnitemHeightListener(view.height, type)
                }


            }
            }
        }.apply {
            view.viewTreeObserver.addOnGlobalLayoutListener(this)
        }

    }

    /**
     * Callback that receives a measured item height in pixels together with the type code passed
     * to getMeasureHeight.
     */
    interface OnItemHeightListener {

        fun setOnitemHeightListener(height: Int, type: Int)

    }

    /**
     * The returned int is used as a layout resource id in createViewHoldeHolder, so every item
     * type must map to a real layout.
     */
    override fun getItemViewType(position: Int): Int {
        return mDatas[position].type(typeFactory)
    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // still passed so the layout params get resolved.
        val view = mInflater.inflate(viewType, parent, false)
        // showViewHolder casts by item class, so the factory must return GoodsDetailHeaderHolder,
        // GoodsDetailPraiseHolder or GoodsDetailWebHolder for the matching items, or the cast
        // throws ClassCastException.
        val holder = typeFactory.createViewHolder(view, viewType)
        return holder
    }

    /**
     * Shows a SharePopup anchored at view; when the user picks a target, the product page link is
     * shared through WXManager, with isHaoyou passed through unchanged.
     */
    fun toShare(view: View, name: String, goodsDesc: String, imgUrl: String, goods_id: String) {

        SharePopup(mContext, object : SharePopup.OnShareListener{
            override fun onShareClick(isHaoyou: Boolean) {
                // goods_id is appended to the query string exactly as given.
                val url = "http://203.0.113.5:8080/phoneh5_zh/product.html?goods_id=" + goods_id
                WXManager.getInstance().shareUrl(mContext, isHaoyou, 0, name,
                        imgUrl, goodsDesc, url)
            }

        }).show(view)
    }

    @SuppressLint("SetTextI18n")
    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        // The branch is chosen by the item's runtime class, not by getItemViewType; the log line
        // only records the view type.
        val headerGoodsDetail = mDatas[position]
        Log.d("showViewHolder", getItemViewType(position).toString())
        if (headerGoodsDetail is HeaderGoodsDetail) {
            val goodsDetailHeaderHolder = holder as GoodsDetailHeaderHolder
            // Total photo count, shown next to the current page number in text_num.
            goodsDetailHeaderHolder.text_andnum.text =
                    headerGoodsDetail.goods_photos.size.toString()+""
            // A new PicAdapter is created on every bind, so the pager always shows the current
            // item's photos.
            val picAdapter = PicAdapter(mContext, headerGoodsDetail.goods_photos)
            picAdapter.setgoodsdetail(true)
            goodsDetailHeaderHolder.viewpager.adapter = picAdapter
            goodsDetailHeaderHolder.goods_price.text =
                    mContext.resources.getString(R.string.dollar) + headerGoodsDetail.store_price
            goodsDetailHeaderHolder.goods_name.text = headerGoodsDetail.goods_name
            goodsDetailHeaderHolder.share.setOnClickListener {
                // The first photo is used as the share image, so goods_photos must have at least
                // one entry when share is tapped.
                toShare(goodsDetailHeaderHolder.share, headerGoodsDetail.goods_name, "", headerGoodsDetail.goods_photos[0], headerGoodsDetail.id.toString())
            }
            val view = goodsDetailHeaderHolder.itemView
            // Type 0 height goes straight to the listener.
            getMeasureHeight(view, 0)
            picAdapter.setGetListener(object : PicAdapter.GetListener {
                override fun onClick(position: Int) {

                }

            })

            // ViewPager page indices start at 0, so the shown number adds 1: selecting page 2
            // displays "3" next to the total.
            goodsDetailHeaderHolder.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    val newPos = position + 1
                    goodsDetailHeaderHolder.text_num.text ="$newPos"

                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })


        } else if (headerGoodsDetail is GoodsDetailPraiseBean) {
            val goodsDetailPraiseHolder = holder as GoodsDetailPraiseHolder
            // The four review counts are written into the tab labels before the highlight is
            // applied.
            goodsDetailPraiseHolder.num_allpraise.text = headerGoodsDetail.allEvalCount
            goodsDetailPraiseHolder.num_goodpraise.text = headerGoodsDetail.goodsEvalCount
            goodsDetailPraiseHolder.num_badpraise.text = headerGoodsDetail.badEvalCount
            goodsDetailPraiseHolder.num_middlepraise.text = headerGoodsDetail.genEvalCount

            // Reapplies the stored tab so a rebound or recycled view shows the current selection
            // instead of stale colours.
            when (clickint) {
                0 -> {
                    reset(goodsDetailPraiseHolder)
                    goodsDetailPraiseHolder.text_allpraise.setTextColor(mContext.resources.getColor(R.color.blue))
                    goodsDetailPraiseHolder.num_allpraise.setTextColor(mContext.resources.getColor(R.color.blue))
                }
                1 -> {
                    reset(goodsDetailPraiseHolder)
                    goodsDetailPraiseHolder.text_goodpraise.setTextColor(mContext.resources.getColor(R.color.blue))
                    goodsDetailPraiseHolder.num_goodpraise.setTextColor(mContext.resources.getColor(R.color.blue))
                }
                2 -> {
                    reset(goodsDetailPraiseHolder)
                    goodsDetailPraiseHolder.text_middlepraise.setTextColor(mContext.resources.getColor(R.color.blue))
                    goodsDetailPraiseHolder.num_middlepraise.setTextColor(mContext.resources.getColor(R.color.blue))
                }
                3 -> {
                    reset(goodsDetailPraiseHolder)
                    goodsDetailPraiseHolder.text_badpraise.setTextColor(mContext.resources.getColor(R.color.blue))
                    goodsDetailPraiseHolder.num_badpraise.setTextColor(mContext.resources.getColor(R.color.blue))
                }
            }
            // The tap handlers recolour the tabs at once but leave clickint alone; a later rebind
            // shows whatever clickint was last set to, unless the listener calls clickint() to
            // record the tap.
            goodsDetailPraiseHolder.layout_allpraise.setOnClickListener {
                reset(goodsDetailPraiseHolder)
                goodsDetailPraiseHolder.text_allpraise.setTextColor(mContext.resources.getColor(R.color.blue))
                goodsDetailPraiseHolder.num_allpraise.setTextColor(mContext.resources.getColor(R.color.blue))
                // Reports the tab index together with this item's adapter position.
                clickListener?.clicklisnter(0, position)
            }
            goodsDetailPraiseHolder.layout_goodpraise.setOnClickListener {
                reset(goodsDetailPraiseHolder)
                goodsDetailPraiseHolder.text_goodpraise.setTextColor(mContext.resources.getColor(R.color.blue))
                goodsDetailPraiseHolder.num_goodpraise.setTextColor(mContext.resources.getColor(R.color.blue))
                clickListener?.clicklisnter(1, position)
            }
            goodsDetailPraiseHolder.layout_middlepraise.setOnClickListener {
                reset(goodsDetailPraiseHolder)
                goodsDetailPraiseHolder.text_middlepraise.setTextColor(mContext.resources.getColor(R.color.blue))
                goodsDetailPraiseHolder.num_middlepraise.setTextColor(mContext.resources.getColor(R.color.blue))
                clickListener?.clicklisnter(2, position)
            }
            goodsDetailPraiseHolder.layout_badpraise.setOnClickListener {
                reset(goodsDetailPraiseHolder)
                goodsDetailPraiseHolder.text_badpraise.setTextColor(mContext.resources.getColor(R.color.blue))
                goodsDetailPraiseHolder.num_badpraise.setTextColor(mContext.resources.getColor(R.color.blue))
                clickListener?.clicklisnter(3, position)
            }


            // The nested list is set up only when goodsInfo is non-empty; otherwise praise_recycle
            // keeps any layout manager and adapter it already had.
            if (headerGoodsDetail.goodsInfo != null && headerGoodsDetail.goodsInfo!!.size > 0) {
                val linearLayoutManager = LinearLayoutManager(mContext)
                linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                goodsDetailPraiseHolder.praise_recycle.layoutManager = linearLayoutManager
                val goodsDetailAdapter = GoodsDetailAdapter(mContext, headerGoodsDetail.goodsInfo!!)
                goodsDetailPraiseHolder.praise_recycle.adapter = goodsDetailAdapter
            }
            val view = goodsDetailPraiseHolder.itemView
            // Type 1 height is added to the running total instead of being reported.
            getMeasureHeight(view, 1)
        } else if (headerGoodsDetail is WebGoodsDetail) {
            val goodsDetailWebHolder = holder as GoodsDetailWebHolder
            // This head markup is put in front of the goods HTML. It loads scripts and stylesheets
            // from the app's assets, runs SyntaxHighlighter.all(), and defines showImagePreview to
            // navigate to a given URL. On DOMContentLoaded it calls getAllImgSrc, which no inline
            // script here defines.
            val js = "<script type=\"text/javascript\" src=\"file:///android_asset/shCore.js\"></script>" +
                    "<script type=\"text/javascript\" src=\"file:///android_asset/brush.js\"></script>" +
                    "<script type=\"text/javascript\" src=\"file:///android_asset/client.js\"></script>" +
                    "<script type=\"text/javascript\" src=\"file:///android_asset/detail_page.js\"></script>" +
                    "<script type=\"text/javascript\" src=\"file:///android_asset/jquery.lazyload.js\"></script>" +
                    "<script type=\"text/javascript\">" +
                    "SyntaxHighlighter.all();" +
                    "</script>" +
                    "<script type=\"text/javascript\">" +
                    "function showImagePreview(url){" +
                    "window.location.href= url;" +
                    "}" +
                    "</script>" +
                    "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/shThemeDefault.css\">" +
                    "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/shCore.css\">" +
                    "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/css/common.css\">" +
                    "<script type=\"text/javascript\">" +
                    " var allImgUrls;" +
                    " document.addEventListener('DOMContentLoaded', function(){ allImgUrls = getAllImgSrc(document.body.innerHTML); });" +
                    "</script>"
            // The markup is loaded as UTF-8 text/html with no base URL or history URL.
            goodsDetailWebHolder.webview.loadDataWithBaseURL(null, js + headerGoodsDetail.goods_details, "text/html", "utf-8", null)
            val view = goodsDetailWebHolder.itemView
            // Type 2 height goes straight to the listener.
            getMeasureHeight(view, 2)
        }
    }

    /**
     * Sets all eight tab labels back to black so that the caller can then turn exactly one tab
     * blue.
     */
    fun reset(holder: GoodsDetailPraiseHolder) {
        holder.text_allpraise.setTextColor(mContext.resources.getColor(R.color.black))
        holder.num_allpraise.setTextColor(mContext.resources.getColor(R.color.black))
        holder.text_goodpraise.setTextColor(mContext.resources.getColor(R.color.black))
        holder.num_goodpraise.setTextColor(mContext.resources.getColor(R.color.black))
        holder.text_middlepraise.setTextColor(mContext.resources.getColor(R.color.black))
        holder.num_middlepraise.setTextColor(mContext.resources.getColor(R.color.black))
        holder.text_badpraise.setTextColor(mContext.resources.getColor(R.color.black))
        holder.num_badpraise.setTextColor(mContext.resources.getColor(R.color.black))
    }

}
