/*
 * Lists categories, with each row showing the category name over a three-column grid of its child
 * categories. Binding a row builds a fresh grid layout manager and a fresh RightCateGoodsAdapter
 * over that row's childs, so every rebind replaces the nested list. The click listener set on this
 * adapter is handed to each nested adapter at bind time. It must therefore be set before rows are
 * bound in order to reach them.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.support.v7.widget.GridLayoutManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.CategoryBean
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.ItemClickListener

class RightOrderAdapter(val context:Activity, val data:List<CategoryBean>): BaseRecyclerAdapter<CategoryBean>(context, data), ItemClickListener, ClickListener {

    private var cate_position:Int = 0
    private var clickListener:ClickListener? = null

    override fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (holder is RightOrderHolder) {
            val itemholder = holder
            Log.d("position", position.toString())
            val bean = mDatas[position]

            //增加标题
            itemholder.cate_name.text = bean.className

            itemholder.cate_recycle?.layoutManager = GridLayoutManager(mContext, 3)

            val params = itemholder.layout.layoutParams
            // Row width is the inherited width less the dip2px result for 98. With a width of 1080
            // and a result of 294, the row is 786.
            params.width = width - BaseRecyclerAdapter.dip2px(mContext, 98f)
            itemholder.layout.layoutParams = params

            itemholder.cate_more?.setOnClickListener({
                Toast.makeText(context, "暂无更多分类", Toast.LENGTH_SHORT).show()
            })

            val adapter = RightCateGoodsAdapter(mContext, bean.childs)
            adapter.setClickListener(clickListener)
            itemholder.cate_recycle.adapter = adapter

            // A row with null or empty childs hides the grid with GONE, so the grid takes no space
            // and only the title remains.
            if (bean.childs != null && bean.childs.size > 0) {
                itemholder.cate_recycle.visibility = View.VISIBLE
            } else {
                itemholder.cate_recycle.visibility = View.GONE
            }
        }
    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        val view = mInflater.inflate(R.layout.order_right_item, null, false)
        return RightOrderHolder(view, this)
    }

    override fun onItemClick(view: View?, position: Int) {
    }

    override fun onItemLongClick(view: View?, position: Int) {

    }

    override fun clicklisnter(tag: Int, position: Int) {
        TODO("not implemented")
    }

}
