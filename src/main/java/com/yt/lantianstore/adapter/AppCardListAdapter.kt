/*
 * Binds AppBindBean rows from item_appcardlist, showing each row's trueName and buttons chosen by
 * au_status. With status "0", the row has approve and reject buttons. A tap on one reports code 1
 * or 2, with the row position, to the ClickListener given to setClickListener. With statuses "1"
 * to "3", only one label is shown and it has no click handler.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.AppBindBean
import com.yt.lantianstore.listener.ClickListener

class AppCardListAdapter : BaseRecyclerAdapter<AppBindBean> {
    constructor(context: Activity, list: List<AppBindBean>) : super(context, list)

    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (holder is AppCardListHolder) {
            // The !! throws if the entry at this position is null.
            val bean: AppBindBean = mDatas[position]!!
            holder.text_name.text = bean.trueName
            // Any au_status other than "0" to "3" leaves the views as they are, so a recycled row
            // keeps the buttons and labels from its earlier binding.
            when (bean.au_status) {
                "0" -> {
                    holder.text_cancel?.visibility = View.VISIBLE
                    holder.text_ok?.visibility = View.VISIBLE
                    holder.text_ok.text = "通过"
                    holder.text_cancel.text = "拒绝"
                    holder.text_cancel?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Code 2 goes with the 拒绝 (reject) button. A null listener turns the
                            // tap into a no-op.
                            clickListener?.clicklisnter(2, position)
                        }
                    })
                    holder.text_ok?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Code 1 goes with the 通过 (approve) button.
                            clickListener?.clicklisnter(1, position)
                        }
                    })
                }
                "1" -> {
                    holder.text_cancel?.visibility = View.VISIBLE
                    holder.text_ok?.visibility = View.GONE
                    holder.text_cancel.text = "已通过"
                    // The listener is cleared so a recycled row does not keep firing the handler
                    // that the "0" case attached.
                    holder.text_cancel?.setOnClickListener(null)
                }
                "2" -> {
                    holder.text_cancel?.visibility = View.VISIBLE
                    holder.text_ok?.visibility = View.GONE
                    holder.text_cancel.text = "已拒绝"
                    holder.text_cancel?.setOnClickListener(null)
                }
                "3" -> {
                    holder.text_cancel?.visibility = View.VISIBLE
                    holder.text_ok?.visibility = View.GONE
                    holder.text_cancel.text = "已失效"
                    holder.text_cancel?.setOnClickListener(null)
                }
            }
        }
    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        // Inflating with a null parent means the root view's layout_* attributes from the XML are
        // not applied.
        val view = mInflater.inflate(R.layout.item_appcardlist, null, false)
        return AppCardListHolder(view)
    }

    /**
     * This field is read when a tap happens, not at bind time, so a listener set after binding
     * still receives taps.
     */
    private var clickListener: ClickListener? = null
    override fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }
}
