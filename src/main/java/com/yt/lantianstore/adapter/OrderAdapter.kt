/*
 * Binds a list of OrderListBean orders to recycler rows. Each row shows the store name, a status
 * label, one inflated sub-row per goods entry, the totals and up to five action buttons.
 * showViewHolder picks which buttons show, their labels and their click handlers from the order's
 * status code, so every rebind of a reused holder rewrites them. A tap is handled in one of three
 * ways: it starts an activity from mContext, it hands a link to UiHelper.start, or it forwards a
 * numeric action code and the row position to the ClickListener given through setClickListener.
 * Tapping the whole row opens the order's detail screen through onItemClick.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.content.Context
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
import com.yt.lantianstore.activity.greencard.CommentActivity
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.CommitSucessBean
import com.yt.lantianstore.bean.OrderListBean
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.ItemClickListener
import com.yt.lantianstore.util.UiHelper

/**
 * Implements ItemClickListener itself and passes itself to each OrderHolder it creates, so
 * onItemClick below is the listener those holders receive.
 */
class OrderAdapter(context: Activity, list: List<OrderListBean>): BaseRecyclerAdapter<OrderListBean>(context, list),
        ItemClickListener {
    private var ordertype: String? = null
    /**
     * Receives numeric action codes from the buttons. Going by the labels beside them, 0 is
     * cancel, 2 is confirm receipt, 3 is change address and 4 is delete. Every use is
     * null-checked, so until setClickListener is called those buttons do nothing when tapped.
     */
    private var clickListener: ClickListener? = null

    fun setordertype(ordertype: String) {
        this.ordertype = ordertype
    }

    /**
     * Inflates order_item without attaching it to parent and wraps it in an OrderHolder that gets
     * this adapter as its item-click listener.
     */
    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        val view = mInflater.inflate(R.layout.order_item, null, false)

        val holder = OrderHolder(view, this)

        return holder
    }

    /**
     * Opens OrderDetailActivity for the tapped order and passes the whole bean as a Serializable
     * extra under "orderlist". The size check only skips an empty list, and a null bean is skipped
     * too.
     */
    override fun onItemClick(view: View?, position: Int) {
        if (mDatas.size > 0) {

            val orderListBean = mDatas.get(position)

            if (orderListBean != null) {
                val intent = Intent(mContext, OrderDetailActivity::class.java)

                val bundle = Bundle()
                bundle.putSerializable("orderlist", orderListBean)
                intent.putExtras(bundle)
                // Starts the screen for a result with request code 0. The review screen below uses
                // code 1, so a result handler can tell the two apart.
                mContext.startActivityForResult(intent, 0)
            }

        }

    }

    override fun onItemLongClick(view: View?, position: Int) {
        TODO("not implemented")
    }

    /**
     * Replaces any earlier listener; passing null turns the forwarded actions off again.
     */
    override fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * Ignores holders that are not OrderHolder. Holders are reused, so each status branch below
     * sets the visibility of all five buttons and attaches new listeners. That keeps labels and
     * handlers from an earlier order off the row.
     */
    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (holder is OrderHolder) {
            val orderListBean = mDatas.get(position)
            holder.store_name.setText(orderListBean.store_name)
            // 订单状态文字
            when (orderListBean.getStatus()) {
                "0" -> holder.order_type.setText("交易关闭")
                "10" -> holder.order_type.setText("待买家付款")
                "15" -> holder.order_type.setText("线下支付待审核")
                "17" -> holder.order_type.setText("拼团中")
                "18" -> holder.order_type.setText("预付定金")
                "20" -> holder.order_type.setText("待卖家发货")
                "27" -> holder.order_type.setText("待卖家发货")
                "30" -> holder.order_type.setText("卖家已发货")
                "40" -> holder.order_type.setText("已收货")
                "48" -> holder.order_type.setText("卖家拒绝退款")
                "50" -> holder.order_type.setText("交易成功")
                "-1" -> holder.order_type.setText("申请退款中")
                "-2" -> holder.order_type.setText("退款成功")
                else -> {
                }
            }
            // Clears goods rows left from the order this holder showed before. Without this, rows
            // would pile up on every rebind.
            holder.layout_goods.removeAllViews()
            // Inflates a fresh order_itemgoods view for each goods entry on every bind. An empty
            // goods list leaves the goods area blank.
            val size = orderListBean.getGcpList().size
            for (i in 0 until size) {

                val gcpbean = orderListBean.getGcpList().get(i)

                // Inflated without a parent; the addView call at the end of the loop attaches it
                // to layout_goods.
                val removeView = LayoutInflater.from(mContext).inflate(R.layout.order_itemgoods, null, false)
                val goods_pic = removeView.findViewById<ImageView>(R.id.goods_pic)
                val goods_name = removeView.findViewById<TextView>(R.id.goods_name)
                val goods_type = removeView.findViewById<TextView>(R.id.goods_type)
                val goods_price = removeView.findViewById<TextView>(R.id.goods_price)
                val goods_num = removeView.findViewById<TextView>(R.id.goods_num)
                val goods_flag = removeView.findViewById<TextView>(R.id.goods_flag)

                // skipMemoryCache(false) leaves Glide's memory cache on for these images.
                Glide.with(mContext).load(gcpbean.goodsMainPhotos).skipMemoryCache(false).into(goods_pic)
                goods_name.text = gcpbean.getGoodsName()
                goods_type.text = gcpbean.getSpecInfo()
                // Puts the dollar string resource in front of the store price. The leading empty
                // string only makes the whole expression a String.
                goods_price.text = "" + mContext.resources.getString(R.string.dollar) + gcpbean.getStorePrice()
                // A count of 3 shows as "x3".
                goods_num.text = "x" + gcpbean.getCount()

                // 无退款状态时隐藏退款标记
                if (orderListBean.getTk_Status().isNullOrBlank()) {
                    // isNullOrBlank is true for null, "" or whitespace only. Each goods view is
                    // freshly inflated, so the flag keeps its layout default unless the order has
                    // no refund status.
                    goods_flag.visibility = View.GONE;
                }
                holder.layout_goods.addView(removeView)
            }
            // Totals come from the order's own fields, not from adding up the goods rows above.
            holder.goods_allprice.text = "合计" + orderListBean.getTotalPrice()
            holder.goods_allnum.text = "共" + orderListBean.getTotalcount() + "件商品"
            // 按订单状态显示操作按钮
            when (orderListBean.getStatus()) {
                "0" -> {
                    // Status "0": only text_pay stays visible. It is relabelled as delete and
                    // forwards action code 4.
                    holder.text_complaint.visibility = View.GONE
                    holder.text_praise.visibility = View.GONE
                    holder.text_link.visibility = View.GONE
                    holder.text_ordercancel.visibility = View.GONE

                    holder.text_pay.visibility = View.VISIBLE
                    holder.text_pay.text = "删除订单"

                    holder.text_pay.setOnClickListener {
                        if (clickListener != null) {
                            clickListener!!.clicklisnter(4, position)
                        }
                    }
                }
                "10" -> {
                    // Status "10" (awaiting payment) shows three buttons: contact seller, cancel
                    // (forwards code 0) and pay.
                    holder.text_complaint.setVisibility(View.GONE)
                    holder.text_praise.setVisibility(View.GONE)
                    holder.text_link.setVisibility(View.VISIBLE)
                    holder.text_ordercancel.setVisibility(View.VISIBLE)
                    holder.text_pay.setVisibility(View.VISIBLE)

                    holder.text_link.setText("联系卖家")
                    holder.text_ordercancel.setText("取消订单")
                    holder.text_pay.setText("付款")
                    // In every branch, the contact-seller button passes the same fixed chat link
                    // to UiHelper.start with 0 as the last argument.
                    holder.text_link.setOnClickListener {

                        UiHelper.start(mContext, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop-site.example&urlTitle=示例店铺", 0)

                    }
                    holder.text_ordercancel.setOnClickListener {
                        if (clickListener != null) {
                            clickListener!!.clicklisnter(0, position)
                        }
                    }
                    // Builds a CommitSucessBean from the order and starts PayOrderActivity with
                    // it. lineType is 1 when isLineType is true and 0 otherwise.
                    holder.text_pay.setOnClickListener {
                        val commitSucessBean = CommitSucessBean()
                        if (orderListBean.isLineType)
                            commitSucessBean.lineType = 1
                        else
                            commitSucessBean.lineType = 0
                        // The price goes to a Double and back to text for the amount argument, so
                        // a price of 99.50 arrives as "99.5".
                        commitSucessBean.totalPrice = orderListBean.totalPrice.toDouble()
                        commitSucessBean.orderId = orderListBean.id
                        PayOrderActivity.start(
                            mContext as Context,
                            commitSucessBean,
                            commitSucessBean.totalPrice.toString(), "", 1, true
                        )
                    }
                }
                "20" -> {
                    // Statuses "20" and "27" set the same buttons: text_ordercancel becomes
                    // contact seller, and text_pay becomes change address, forwarding code 3.
                    holder.text_complaint.setVisibility(View.GONE)
                    holder.text_praise.setVisibility(View.GONE)
                    holder.text_link.setVisibility(View.GONE)
                    holder.text_ordercancel.setVisibility(View.VISIBLE)
                    holder.text_pay.setVisibility(View.VISIBLE)

                    holder.text_ordercancel.setText("联系卖家")
                    holder.text_pay.setText("修改地址")

                    holder.text_ordercancel.setOnClickListener {

                        UiHelper.start(mContext, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop-site.example&urlTitle=示例店铺", 0)

                    }

                    holder.text_pay.setOnClickListener {
                        if (clickListener != null) {
                            clickListener!!.clicklisnter(3, position)
                        }
                    }

                    // Hides text_link here and gives it an empty listener, so no handler from an
                    // earlier bind stays on it.
                    holder.text_link.setOnClickListener(View.OnClickListener {
                    })
                }
                "27" -> {
                    // Same buttons, labels and handlers as the "20" branch.
                    holder.text_complaint.setVisibility(View.GONE)
                    holder.text_praise.setVisibility(View.GONE)
                    holder.text_link.setVisibility(View.GONE)
                    holder.text_ordercancel.setVisibility(View.VISIBLE)
                    holder.text_pay.setVisibility(View.VISIBLE)

                    holder.text_ordercancel.setText("联系卖家")
                    holder.text_pay.setText("修改地址")

                    holder.text_ordercancel.setOnClickListener {

                        UiHelper.start(mContext, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop-site.example&urlTitle=示例店铺", 0)

                    }

                    holder.text_pay.setOnClickListener {
                        if (clickListener != null) {
                            clickListener!!.clicklisnter(3, position)
                        }
                    }

                    holder.text_link.setOnClickListener(View.OnClickListener {
                    })
                }
                "30" -> {
                    // Status "30" (shipped) shows three buttons: contact seller, confirm receipt
                    // (forwards code 2) and view logistics.
                    holder.text_complaint.setVisibility(View.GONE)
                    holder.text_praise.setVisibility(View.GONE)
                    holder.text_link.setVisibility(View.VISIBLE)
                    holder.text_ordercancel.setVisibility(View.VISIBLE)
                    holder.text_pay.setVisibility(View.VISIBLE)

                    holder.text_praise.setText("投诉")
                    holder.text_link.setText("联系卖家")
                    holder.text_ordercancel.setText("确定收货")
                    holder.text_pay.setText("查看物流")

                    holder.text_link.setOnClickListener {

                        UiHelper.start(mContext, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop-site.example&urlTitle=示例店铺", 0)

                    }

                    // Passes a page link to UiHelper.start with the order's getId and getStore_id
                    // appended as query parameters. The same link is built in the "40" and refund
                    // branches.
                    holder.text_praise.setOnClickListener {
                        val id = orderListBean.getId()
                        UiHelper.start(mContext, "http://203.0.113.10:8080/phoneh5_zh/chooseSubmitPro.html?order_id=" + id + "&storeId=" + orderListBean.getStore_id(), 0)
                    }

                    holder.text_ordercancel.setOnClickListener {
                        if (clickListener != null) {
                            clickListener!!.clicklisnter(2, position)
                        }
                    }

                    // LogisticsActivity gets store_id plus two different ids: getOrder_id under
                    // "orderid" and getId under "order_id". Every logistics button in this method
                    // sends these same three extras.
                    holder.text_pay.setOnClickListener {
                        val intent = Intent(mContext, LogisticsActivity::class.java)
                        intent.putExtra("store_id", orderListBean.getStore_id())
                        intent.putExtra("orderid", orderListBean.getOrder_id())
                        intent.putExtra("order_id", orderListBean.getId())
                        mContext.startActivity(intent)
                    }

                }
                "40" -> {
                    // Status "40" (received) splits on isEvaluate. A reviewed order gets a
                    // view-reviews button; any other order gets a go-review button.
                    val isEvaluate = orderListBean.isEvaluate
                    if (isEvaluate) {
                        holder.text_complaint.setVisibility(View.GONE)
                        holder.text_praise.setVisibility(View.GONE)
                        holder.text_link.setVisibility(View.VISIBLE)
                        holder.text_ordercancel.setVisibility(View.VISIBLE)
                        holder.text_pay.setVisibility(View.VISIBLE)

                        holder.text_praise.setText("投诉")
                        holder.text_link.setText("联系卖家")
                        holder.text_ordercancel.setText("查看评价")
                        holder.text_pay.setText("查看物流")

                        holder.text_link.setOnClickListener { UiHelper.start(mContext, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop-site.example&urlTitle=示例店铺", 0) }

                        holder.text_praise.setOnClickListener {
                            val id = orderListBean.getId()
                            UiHelper.start(mContext, "http://203.0.113.10:8080/phoneh5_zh/chooseSubmitPro.html?order_id=" + id + "&storeId=" + orderListBean.getStore_id(), 0)
                        }

                        holder.text_pay.setOnClickListener {
                            val intent = Intent(mContext, LogisticsActivity::class.java)
                            intent.putExtra("store_id", orderListBean.getStore_id())
                            intent.putExtra("orderid", orderListBean?.getOrder_id())
                            intent.putExtra("order_id", orderListBean?.getId())
                            mContext.startActivity(intent)
                        }

                        // Passes the order's getId to CommentActivity under "of_id", the same way
                        // the "50" branch does.
                        holder.text_ordercancel.setOnClickListener {
                            val intent = Intent(mContext, CommentActivity::class.java)
                            intent.putExtra("of_id", orderListBean.getId())
                            mContext.startActivity(intent)
                        }


                    } else {
                        // Not yet reviewed: text_praise is reused as contact seller,
                        // text_ordercancel opens the review screen, and text_pay shows logistics.
                        holder.text_complaint.setVisibility(View.GONE)
                        holder.text_praise.setVisibility(View.VISIBLE)
                        holder.text_link.setVisibility(View.GONE)
                        holder.text_ordercancel.setVisibility(View.VISIBLE)
                        holder.text_pay.setVisibility(View.VISIBLE)

                        holder.text_praise?.setText("联系卖家")
                        holder.text_link?.setText("投诉")
                        holder.text_ordercancel?.setText("去评价")
                        holder.text_pay?.setText("查看物流")

                        // Passes the whole bean to CommitPraiseActivity as a Serializable extra
                        // under "orderListBean".
                        holder.text_ordercancel?.setOnClickListener {
                            val intent = Intent(mContext, CommitPraiseActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("orderListBean", orderListBean)
                            intent.putExtras(bundle)
                            // Request code 1 keeps the review screen's result apart from the
                            // detail screen opened with code 0.
                            mContext.startActivityForResult(intent, 1)
                        }
                        holder.text_praise?.setOnClickListener { UiHelper.start(mContext, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop-site.example&urlTitle=示例店铺", 0) }

                        holder.text_link?.setOnClickListener {
                            val id = orderListBean.getId()
                            UiHelper.start(mContext, "http://203.0.113.10:8080/phoneh5_zh/chooseSubmitPro.html?order_id=" + id + "&storeId=" + orderListBean.getStore_id(), 0)
                        }

                        holder.text_pay?.setOnClickListener {
                            val intent = Intent(mContext, LogisticsActivity::class.java)
                            intent.putExtra("store_id", orderListBean.getStore_id())
                            intent.putExtra("orderid", orderListBean.getOrder_id())
                            intent.putExtra("order_id", orderListBean.getId())
                            mContext.startActivity(intent)
                        }

                    }
                }
                "50" -> {
                    // Status "50" (completed): text_pay opens the reviews and text_ordercancel
                    // deletes the order, forwarding code 4.
                    holder.text_complaint.setVisibility(View.GONE)
                    holder.text_praise.setVisibility(View.GONE)
                    holder.text_link.setVisibility(View.GONE)
                    holder.text_ordercancel.setVisibility(View.VISIBLE)
                    holder.text_pay.setVisibility(View.VISIBLE)

                    holder.text_pay.text = "查看评价"

                    holder.text_pay.setOnClickListener {
                        val intent = Intent(mContext, CommentActivity::class.java)
                        intent.putExtra("of_id", orderListBean.getId())
                        mContext.startActivity(intent)
                    }
                    holder.text_ordercancel.text = "删除订单"
                    holder.text_ordercancel.setOnClickListener {
                        if (clickListener != null) {
                            clickListener?.clicklisnter(4, position)
                        }
                    }
                }
                "-1", "-2" -> {
                    // Refund statuses "-1" and "-2" branch on the status the order had before the
                    // refund. The test is strictly above 30, so 40 takes this branch while 30 or
                    // 20 take the else branch.
                    if (orderListBean.before_refund_status > 30) {
                        // Only text_pay stays visible, and it acts as contact seller.
                        holder.text_complaint.setVisibility(View.GONE)
                        holder.text_praise.setVisibility(View.GONE)
                        holder.text_link.setVisibility(View.GONE)
                        holder.text_ordercancel.setVisibility(View.GONE)
                        holder.text_pay.setVisibility(View.VISIBLE)

                        holder.text_ordercancel.setText("投诉")
                        holder.text_pay.setText("联系卖家")

                        holder.text_pay.setOnClickListener { UiHelper.start(mContext, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop-site.example&urlTitle=示例店铺", 0) }

                        holder.text_ordercancel.setOnClickListener {
                            val id = orderListBean.getId()
                            UiHelper.start(mContext, "http://203.0.113.10:8080/phoneh5_zh/chooseSubmitPro.html?order_id=" + id + "&storeId=" + orderListBean.getStore_id(), 0)
                        }

                    } else {
                        // A pre-refund status of 30 or below shows contact seller through
                        // text_ordercancel and logistics through text_pay.
                        holder.text_complaint.setVisibility(View.GONE)
                        holder.text_praise.setVisibility(View.GONE)
                        holder.text_link.setVisibility(View.GONE)
                        holder.text_ordercancel.setVisibility(View.VISIBLE)
                        holder.text_pay.setVisibility(View.VISIBLE)

                        holder.text_ordercancel.setText("联系卖家")
                        holder.text_pay.setText("查看物流")
                        holder.text_link.text = "投诉"
                        holder.text_ordercancel.setOnClickListener {
                            UiHelper.start(mContext, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop-site.example&urlTitle=示例店铺", 0)
                        }

                        holder.text_link.setOnClickListener {
                            val id = orderListBean.getId()
                            UiHelper.start(mContext, "http://203.0.113.10:8080/phoneh5_zh/chooseSubmitPro.html?order_id=" + id + "&storeId=" + orderListBean.getStore_id(), 0)
                        }

                        holder.text_pay.setOnClickListener {
                            val intent = Intent(mContext, LogisticsActivity::class.java)
                            intent.putExtra("store_id", orderListBean.getStore_id())
                            intent.putExtra("orderid", orderListBean.getOrder_id())
                            intent.putExtra("order_id", orderListBean.getId())
                            mContext.startActivity(intent)
                        }
                    }


                }
                else -> {
                    // Any other status shows no buttons. This includes "15", "17", "18" and "48",
                    // which still get a status label in the first when.
                    holder.text_complaint.setVisibility(View.GONE)
                    holder.text_praise.setVisibility(View.GONE)
                    holder.text_link.setVisibility(View.GONE)
                    holder.text_ordercancel.setVisibility(View.GONE)
                    holder.text_pay.setVisibility(View.GONE)
                }
            }
        }

    }


}
