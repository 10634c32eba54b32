/*
 * Binds order rows for a RecyclerView: each row shows the store name, a status label, one inflated
 * child view per goods item, the order totals, and up to five action buttons. The buttons' labels,
 * visibility and click handlers depend on the order's status string. Some actions start activities
 * or web pages directly through UiHelper.start. Others report an action code and the row position
 * to the ClickListener stored by setClickListener, so that listener should be registered before
 * rows are tapped. Tapping a whole row is routed back through onItemClick, because each
 * OrderHolder is created with this adapter as its item listener.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.yt.lantianstore.R
import com.yt.lantianstore.activity.CommitPraiseActivity
import com.yt.lantianstore.activity.LogisticsActivity
import com.yt.lantianstore.activity.OrderDetailActivity
import com.yt.lantianstore.activity.PayOrderActivity
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.CommitSucessBean
import com.yt.lantianstore.bean.OrderListBean
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.ItemClickListener
import com.yt.lantianstore.util.UiHelper

/**
 * 订单列表适配器，需要根据不同的状态进行显示
 */
class OrderListAdapter(context: Activity, list: List<OrderListBean>) : BaseRecyclerAdapter<OrderListBean>(context, list),
    ItemClickListener {
    /**
     * Receives action codes from the row buttons (0 cancel order, 2 confirm receipt, 3 change
     * address, 4 delete order) together with the adapter position. While it is null, those buttons
     * do nothing.
     */
    private var clickListener: ClickListener? = null
    private var ordertype: String? = null

    fun setordertype(ordertype: String) {
        this.ordertype = ordertype
    }


    /**
     * Row tap handler. It passes the tapped order to OrderDetailActivity as a Serializable under
     * the key "orderlist". Using startActivityForResult with request code 0 means the result comes
     * back to the hosting activity's onActivityResult, not to this adapter.
     */
    override fun onItemClick(view: View?, position: Int) {
        // The list has no header row, so the layout position is the data index.
        val orderListBean = mDatas[position]
        val it = Intent(mContext, OrderDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("orderlist", orderListBean)
        it.putExtras(bundle)
        mContext.startActivityForResult(it, 0)
    }

    override fun onItemLongClick(view: View?, position: Int) {
        TODO("not implemented")
    }

    /**
     * Each row inflates order_item and wraps it in an OrderHolder. Passing this adapter as the
     * second argument is how row taps reach onItemClick.
     */
    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        val view = mInflater!!.inflate(R.layout.order_item, null, false)
        return OrderHolder(view, this)
    }

    /**
     * Fills a recycled holder in three passes: the status label, the goods list, and then the
     * status-specific buttons. Anything a previous binding left behind must be overwritten here,
     * which is why the goods container is cleared and every button branch sets the visibility of
     * all five buttons.
     */
    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (holder is OrderHolder) {
            val orderListBean = mDatas!![position]
            holder.store_name.text = orderListBean.store_name
            // Maps the server status code to a display label. For example, "10" shows 待买家付款 and
            // "45" shows 申请退款中.
            when (orderListBean.status) {
                "0" -> holder.order_type.text = "交易关闭"
                "10" ->
                    //还未付款
                    holder.order_type.text = "待买家付款"

                "15" -> holder.order_type.text = "线下支付待审核"

                "17" -> holder.order_type.text = "拼团中"

                "18" ->
                    //已付定金，未付尾款
                    holder.order_type.text = "预付定金"
                "20" ->
                    //已付款，未发货
                    holder.order_type.text = "待卖家发货"

                "27" -> holder.order_type.text = "待审核"

                "30" -> holder.order_type.text = "卖家已发货"

                "40" -> holder.order_type.text = "已收货"

                "45" -> holder.order_type.text = "申请退款中"

                "47" -> holder.order_type.text = "退款成功"

                "48" -> holder.order_type.text = "卖家拒绝退款"

                "50" -> holder.order_type.text = "交易成功"

            }

            //取得layout_goods
            val layout_goods = holder.layout_goods
            //先移除所有子view
            layout_goods!!.removeAllViews()
            // gcpList must be non-null, because the !! on the next line throws otherwise. An empty
            // list simply leaves the goods area empty.
            val gcpList = orderListBean.gcpList
            val size = gcpList!!.size
            // Builds one order_itemgoods view per goods entry and appends it to layout_goods. Rows
            // are added in list order, so the displayed order matches gcpList.
            for (i in 0 until size) {
                val gcpBean = orderListBean.gcpList!![i]
                val inflate = LayoutInflater.from(mContext).inflate(R.layout.order_itemgoods, null, false)
                val goodsPic = inflate.findViewById<ImageView>(R.id.goods_pic)
                val goodsName = inflate.findViewById<TextView>(R.id.goods_name)
                val goodsType = inflate.findViewById<TextView>(R.id.goods_type)
                val goodsPrice = inflate.findViewById<TextView>(R.id.goods_price)
                val goodsNum = inflate.findViewById<TextView>(R.id.goods_num)

                Glide.with(mContext)
                        .load(gcpBean.goodsMainPhotos)
                        .skipMemoryCache(false) //使用内存缓存
                        .into(goodsPic!!)
                goodsName!!.text = gcpBean.goodsName
                goodsType!!.text = gcpBean.specInfo
                // The price text is the R.string.dollar resource followed by storePrice. With
                // storePrice 12.5, the text is that resource text followed by "12.5".
                goodsPrice!!.text = mContext.resources.getString(R.string.dollar) + gcpBean.storePrice
                // The count is shown with an "x" prefix, so a count of 2 displays as "x2".
                goodsNum!!.text = "x" + gcpBean.count
                holder.layout_goods!!.addView(inflate)


            }

            val totalPrice = orderListBean.totalPrice
            // totalPrice is appended after 合计. A total of 99.0 displays as 合计99.0.
            holder.goods_allprice!!.text = "合计$totalPrice"
            val goods_num = orderListBean.totalcount//使用的是总的商品数目
            // This uses the order's own totalcount rather than summing the gcpList counts. With
            // totalcount 3, it shows 共3件商品.
            holder.goods_allnum.text = "共" + goods_num + "件商品"

            // Chooses the action buttons from the same status code. Statuses without a branch
            // here, such as "15", "17", "18", "27" and "48", fall into else, which hides every
            // button.
            when (orderListBean.status) {
                "0" //交易关闭
                -> {
                    holder.text_complaint.visibility = View.GONE
                    holder.text_praise.visibility = View.GONE
                    holder.text_link.visibility = View.GONE
                    holder.text_ordercancel.visibility = View.GONE
                    // For a closed order, only text_pay stays visible, and it is relabelled as
                    // delete. The handler reports code 4 for this position.
                    holder.text_pay.visibility = View.VISIBLE
                    //只显示“删除订单”
                    holder.text_pay.text = "删除订单"
                    //删除订单
                    holder.text_pay.setOnClickListener { if (clickListener != null) clickListener!!.clicklisnter(4, position) }
                }
                "10" //待买家付款
                -> {
                    holder.text_complaint.visibility = View.GONE
                    holder.text_praise.visibility = View.GONE
                    holder.text_link.visibility = View.VISIBLE
                    holder.text_ordercancel.visibility = View.VISIBLE
                    holder.text_pay.visibility = View.VISIBLE
                    // While the order awaits payment, text_link opens the seller-contact page,
                    // text_ordercancel reports code 0, and text_pay starts payment.
                    holder.text_link.text = "联系卖家"
                    holder.text_ordercancel.text = "取消订单"
                    holder.text_pay.text = "付款"

                    holder.text_link.setOnClickListener { UiHelper.start(mContext, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=示例商城", 0) }
                    //取消订单
                    holder.text_ordercancel.setOnClickListener { if (clickListener != null) clickListener!!.clicklisnter(0, position) }
                    //付款
                    holder.text_pay.setOnClickListener {
                        // Builds the payment request from the row. lineType becomes 1 when
                        // isLineType is true and 0 otherwise. The bean also carries the order's id
                        // and its totalPrice converted to Double.
                        val bean = CommitSucessBean().also { bean ->
                            if(orderListBean.isLineType) bean.lineType = 1 else bean.lineType = 0
                            bean.totalPrice = orderListBean.totalPrice.toDouble()
                            bean.orderId = orderListBean.id
                        }
                        // The amount string passed here comes from the converted Double. A
                        // totalPrice of 99 is therefore passed as "99.0".
                        PayOrderActivity.start(mContext, bean, bean.totalPrice.toString(), "", 1, true)
                    }
                }
                "20" //已付款，待商家发货
                -> {
                    holder.text_complaint.visibility = View.GONE
                    holder.text_praise.visibility = View.GONE
                    holder.text_link.visibility = View.VISIBLE
                    holder.text_ordercancel.visibility = View.VISIBLE
                    holder.text_pay.visibility = View.VISIBLE
                    // In the paid-but-unshipped state, the buttons are reassigned:
                    // text_ordercancel opens contact, text_pay opens the complaint page, and
                    // text_link (change address) reports code 3.
                    holder.text_ordercancel.text = "联系卖家"
                    holder.text_pay.text = "投诉"
                    holder.text_link.text = "修改地址"
                    holder.text_ordercancel.setOnClickListener { UiHelper.start(mContext, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=示例商城", 0) }
                    // The complaint page URL is built from the order id and store_id. Both values
                    // are concatenated into the query string as they are.
                    holder.text_pay.setOnClickListener {
                        //投诉
                        UiHelper.start(mContext, "http://203.0.113.10:8080/phoneh5_zh/chooseSubmitPro.html?order_id=" + orderListBean.id + "&storeId=" + orderListBean.store_id, 0)
                    }
                    holder.text_link.setOnClickListener {
                        //修改地址
                        if (clickListener != null)
                            clickListener!!.clicklisnter(3, position)
                    }
                }
                "30" //卖家已发货
                -> {
                    holder.text_complaint.visibility = View.GONE
                    holder.text_praise.visibility = View.VISIBLE
                    holder.text_link.visibility = View.VISIBLE
                    holder.text_ordercancel.visibility = View.VISIBLE
                    holder.text_pay.visibility = View.VISIBLE
                    // After shipment, text_praise is reused as the complaint button.
                    // text_ordercancel confirms receipt through code 2, and text_pay opens
                    // logistics.
                    holder.text_praise.text = "投诉"
                    holder.text_link.text = "联系卖家"
                    holder.text_ordercancel.text = "确定收货"
                    holder.text_pay.text = "查看物流"
                    holder.text_link.setOnClickListener { UiHelper.start(mContext, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=示例商城", 0) }
                    holder.text_praise.setOnClickListener {
                        //投诉
                        UiHelper.start(mContext, "http://203.0.113.10:8080/phoneh5_zh/chooseSubmitPro.html?order_id=" + orderListBean.id + "&storeId=" + orderListBean.store_id, 0)
                    }
                    holder.text_ordercancel.setOnClickListener {
                        //确定收货
                        if (clickListener != null) clickListener!!.clicklisnter(2, position)
                    }
                    // LogisticsActivity receives three extras. "orderid" holds the bean's
                    // order_id, while "order_id" holds the bean's id, so the receiving code must
                    // read each key with that meaning.
                    holder.text_pay.setOnClickListener {
                        //查看物流
                        val it = Intent(mContext, LogisticsActivity::class.java)
                        it.putExtra("store_id",orderListBean.store_id)
                        it.putExtra("orderid",orderListBean.order_id)
                        it.putExtra("order_id",orderListBean.id)
                        mContext.startActivity(it)
                    }

                }
                "40" //已收货，根据是否已经评价显示
                -> {
                    // Received orders split on isEvaluate(). Already-evaluated orders get a
                    // view-evaluation button. Unevaluated ones get a go-evaluate button.
                    if (orderListBean.isEvaluate()) {
                        //已经评论了
                        holder.text_complaint.visibility = View.GONE
                        holder.text_praise.visibility = View.VISIBLE
                        holder.text_link.visibility = View.VISIBLE
                        holder.text_ordercancel.visibility = View.VISIBLE
                        holder.text_pay.visibility = View.VISIBLE
                        holder.text_praise.text = "投诉"
                        holder.text_link.text = "联系卖家"
                        holder.text_ordercancel.text = "查看评价"
                        holder.text_pay.text = "查看物流"
                        holder.text_link.setOnClickListener { UiHelper.start(mContext, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=示例商城", 0) }
                        holder.text_praise.setOnClickListener {
                            //投诉
                            UiHelper.start(mContext, "http://203.0.113.10:8080/phoneh5_zh/chooseSubmitPro.html?order_id=" + orderListBean.id + "&storeId=" + orderListBean.store_id, 0)
                        }
                        // The evaluation detail page is keyed by the order's id, passed as the
                        // menuId parameter.
                        holder.text_ordercancel.setOnClickListener {
                            //查看评价
                            UiHelper.start(mContext, "http://203.0.113.10:8080/phoneh5_zh/evaluationDetail.html?menuId=" + orderListBean.id, 0)
                        }
                        holder.text_pay.setOnClickListener {
                            //查看物流
                            val it = Intent(mContext, LogisticsActivity::class.java)
                            it.putExtra("store_id",orderListBean.store_id)
                            it.putExtra("orderid",orderListBean.order_id)
                            it.putExtra("order_id",orderListBean.id)
                            mContext.startActivity(it)
                        }
                    } else {
                        //尚未评论
                        holder.text_complaint.visibility = View.GONE
                        holder.text_praise.visibility = View.VISIBLE
                        holder.text_link.visibility = View.VISIBLE
                        holder.text_ordercancel.visibility = View.VISIBLE
                        holder.text_pay.visibility = View.VISIBLE
                        // In this branch, text_praise and text_link swap roles compared with the
                        // evaluated branch: text_praise contacts the seller and text_link opens
                        // the complaint page.
                        holder.text_praise?.text = "联系卖家"
                        holder.text_link?.text = "投诉"
                        holder.text_ordercancel?.text = "去评价"
                        holder.text_pay?.text = "查看物流"
                        holder.text_link?.setOnClickListener {
                            //投诉
                            UiHelper.start(mContext, "http://203.0.113.10:8080/phoneh5_zh/chooseSubmitPro.html?order_id=" + orderListBean.id + "&storeId=" + orderListBean.store_id, 0)
                        }
                        holder.text_praise?.setOnClickListener {
                            //联系卖家
                            UiHelper.start(mContext, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=示例商城", 0)
                        }
                        // Starts CommitPraiseActivity with the whole order under the key
                        // "orderListBean". Request code 1 lets the hosting activity tell this
                        // result apart from the detail screen's code 0.
                        holder.text_ordercancel?.setOnClickListener {
                            //去评价
                            val it = Intent(mContext, CommitPraiseActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("orderListBean", orderListBean)
                            it.putExtras(bundle)
                            mContext.startActivityForResult(it, 1)
                        }
                        holder.text_pay?.setOnClickListener {
                            //查看物流
                            val it = Intent(mContext, LogisticsActivity::class.java)
                            it.putExtra("store_id",orderListBean.store_id)
                            it.putExtra("orderid",orderListBean.order_id)
                            it.putExtra("order_id",orderListBean.id)
                            mContext.startActivity(it)
                        }

                    }
                }
                "45", "47" -> {
                    // Refund states "45" and "47" branch on the status the order had before the
                    // refund. Above 30, for example 40, only complaint and contact are offered. At
                    // 30 or below, for example 20, a logistics button is also shown.
                    if (orderListBean.before_refund_status > 30) {
                        holder.text_complaint.visibility = View.GONE
                        holder.text_praise.visibility = View.GONE
                        holder.text_link.visibility = View.GONE
                        holder.text_ordercancel.visibility = View.VISIBLE
                        holder.text_pay.visibility = View.VISIBLE
                        holder.text_ordercancel.text = "投诉"
                        holder.text_pay.text = "联系卖家"
                        holder.text_pay.setOnClickListener { UiHelper.start(mContext, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=示例商城",0) }
                        holder.text_ordercancel.setOnClickListener {
                            //投诉
                            UiHelper.start(mContext, "http://203.0.113.10:8080/phoneh5_zh/chooseSubmitPro.html?order_id=" + orderListBean.id + "&storeId=" + orderListBean.store_id, 0)
                        }
                    } else {
                        // Here text_ordercancel is contact, text_link is complaint, and text_pay
                        // opens logistics with the same three extras as the shipped state.
                        holder.text_complaint.visibility = View.GONE
                        holder.text_praise.visibility = View.GONE
                        holder.text_link.visibility = View.VISIBLE
                        holder.text_ordercancel.visibility = View.VISIBLE
                        holder.text_pay.visibility = View.VISIBLE
                        holder.text_ordercancel.text = "联系卖家"
                        holder.text_pay.text = "查看物流"
                        holder.text_link.text = "投诉"
                        holder.text_ordercancel.setOnClickListener {
                            UiHelper.start(mContext, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=示例商城",0)
                        }
                        holder.text_link.setOnClickListener {
                            UiHelper.start(mContext, "http://203.0.113.10:8080/phoneh5_zh/chooseSubmitPro.html?order_id=" + orderListBean.id + "&storeId=" + orderListBean.store_id, 0)
                        }
                        holder.text_pay.setOnClickListener {
                            //查看物流
                            val it = Intent(mContext, LogisticsActivity::class.java)
                            it.putExtra("store_id",orderListBean.store_id)
                            it.putExtra("orderid",orderListBean.order_id)
                            it.putExtra("order_id",orderListBean.id)
                            mContext.startActivity(it)
                        }
                    }
                }
                "50" //交易成功
                -> {
                    // A successful trade shows two buttons: text_pay opens the evaluation detail
                    // page, and text_ordercancel reports code 4 to delete the order.
                    holder.text_complaint.visibility = View.GONE
                    holder.text_praise.visibility = View.GONE
                    holder.text_link.visibility = View.GONE
                    holder.text_ordercancel.visibility = View.VISIBLE
                    holder.text_pay.visibility = View.VISIBLE
                    holder.text_pay.text = "查看评价"
                    holder.text_pay.setOnClickListener { UiHelper.start(mContext, "http://203.0.113.10:8080/phoneh5_zh/evaluationDetail.html?menuId="+orderListBean.id,0) }
                    holder.text_ordercancel.text = "删除订单"
                    holder.text_ordercancel.setOnClickListener { if ((clickListener != null)) (clickListener!!.clicklisnter(4, position)) }
                }
                else -> {
                    // Every other status hides all five buttons, so a recycled holder shows no
                    // actions left over from an earlier binding.
                    holder.text_complaint.visibility = View.GONE
                    holder.text_praise.visibility = View.GONE
                    holder.text_link.visibility = View.GONE
                    holder.text_ordercancel.visibility = View.GONE
                    holder.text_pay.visibility = View.GONE
                }
            }

        }

    }

    /**
     * Replaces the stored listener. The button handlers read the field when they are clicked, not
     * when the row is bound, so a new listener applies to rows that are already bound. Passing
     * null makes those buttons do nothing.
     */
    override fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }
}
