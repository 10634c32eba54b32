/*
 * Shows search keyword strings in a RecyclerView, capping how many appear by the isall flag. A tap
 * goes to the registered ClickListener with code 0 and the position when one is set. Otherwise it
 * opens SearchDetailActivity with the tapped string under the goods_name extra.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import com.yt.lantianstore.R
import com.yt.lantianstore.activity.SearchDetailActivity
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.ItemClickListener

class SearchGoodsAdapter(activity: Activity, datas: List<String>) : BaseRecyclerAdapter<String>(activity, datas), ItemClickListener {
    override fun onItemClick(v: View?, position: Int) {
        if (clickListener != null) {
            if (clickListener != null) {
                clickListener!!.clicklisnter(0,position)
            }
        } else {
            var bean = mDatas[position]
            var intent = Intent(mContext, SearchDetailActivity::class.java)
            // The keyword string itself is put as the extra, so the detail screen receives text,
            // not a bean.
            intent.putExtra("goods_name", bean)
            mContext.startActivity(intent)
        }
    }

    override fun onItemLongClick(v: View?, position: Int) {
    }

    /**
     * Changing this through setall does not refresh the list by itself; a redraw is needed before
     * the new cap shows.
     */
    private var isall: Boolean = false
    private var clickListener: ClickListener? = null
    fun setall(isall: Boolean) {
        this.isall = isall
    }

    override fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (holder is SearchGoodsHolder) {
            var text = mDatas[position]
            holder.textView.text = text
        }
    }

    // Shows up to 20 entries when expanded, otherwise up to 6
    override fun getItemCount(): Int {
        // With 8 keywords the collapsed list shows 6 and the expanded one all 8; with 25 it shows
        // 6 or 20.
        if (isall) {
            if (mDatas.size > 20) {
                return 20
            } else {
                return super.getItemCount()

            }
        } else {
            if (mDatas.size > 6) {
                return 6
            } else {
                return super.getItemCount()

            }
        }

    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        val view = mInflater.inflate(R.layout.search_goodsitem, null, false)
        return SearchGoodsHolder(view, this)
    }

}
