/*
 * Shows the child categories of one category as tiles with an icon and a name, and opens the
 * category detail screen when a tile is tapped. Each tile's holder reports taps back to this
 * adapter. The adapter then reads the tapped entry from its data list and starts the activity.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.yt.lantianstore.R
import com.yt.lantianstore.activity.CategoryDetailActivity
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.CategoryBean
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.ItemClickListener

class RightCateGoodsAdapter(context: Activity, data: List<CategoryBean>?) : BaseRecyclerAdapter<CategoryBean>(context, data), ItemClickListener {
    private var clickListener: ClickListener? = null

    override fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (holder is RightCateGoodsHolder) {
            val itemholder = holder
            val bean = mDatas[position]
            // Loads icon_img into the tile's image with Glide; skipMemoryCache(false) keeps
            // Glide's memory cache in use.
            Glide.with(mContext).load(bean.icon_img).skipMemoryCache(false)
                    .into(itemholder.imageview)

            val params = itemholder.layout.layoutParams
            // Tile width scales with the inherited width. For a width of 1080 it is (1080 *
            // 0.2913...).toInt() = 314, and the icon below gets (1080 * 0.1574...).toInt() = 170.
            params.width = (width * 0.29133858267716534).toInt()
            itemholder.layout.layoutParams = params

            val tp = itemholder.imageview.layoutParams
            tp.width = (width * 0.15748031496062992).toInt()
            itemholder.imageview.layoutParams = tp

            itemholder.text.text = bean.className
        }
    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        val itemView=mInflater.inflate(R.layout.order_rightitem, null,false)
        return RightCateGoodsHolder(itemView, this)
    }

    override fun onItemClick(view: View?, position: Int) {
        // The position comes from the holder's layout position, so the entry read here is the one
        // the tapped tile shows.
        val bean = mDatas.get(position)
        val intent = Intent(mContext, CategoryDetailActivity::class.java)
        intent.putExtra("name", bean.className)  //分类名字
        // The id goes in as a string, while orderby and signtype are fixed ints.
        intent.putExtra("gc_id", bean.id.toString()) //分类id
        intent.putExtra("orderby", 3)
        intent.putExtra("signtype", 1)
        mContext.startActivity(intent)
    }

    override fun onItemLongClick(view: View?, position: Int) {
    }

}
