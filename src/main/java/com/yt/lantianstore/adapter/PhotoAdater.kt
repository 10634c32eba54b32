/*
 * Shows a photo picker grid whose first cell is always an add button; the other cells show the
 * paths in mDatas, each with a delete icon. Because of that extra cell, the item count is one more
 * than the list size, and photo cells read mDatas[position - 1]. The host registers a
 * ClickListener. It gets tag 0 for the add cell, and tag 1 with the photo's index for a delete.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.ItemClickListener

class PhotoAdater(context: Activity, list: List<String>) : BaseRecyclerAdapter<String>(context, list),ItemClickListener {

    override fun getItemCount(): Int {
      // An empty list still gives one row: the add cell.
      return  super.getItemCount()+1
    }
    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (holder is PhotoHolder) {
            // Each branch sets all three visibilities, because a recycled holder can move between
            // the add cell and a photo cell.
            if (position==0)
            {
                holder.image_normal?.setOnClickListener {
                    clickListener?.clicklisnter(0,position)
                }
                holder.img_pic?.visibility=View.GONE
                holder.image_delete?.visibility=View.GONE
                holder.image_normal?.visibility=View.VISIBLE
                holder.image_normal?.setBackgroundResource(R.drawable.img_uploadphoto_default)
            }else{
                // Shifted by one for the add cell, so position 1 shows mDatas[0].
                val bean =mDatas[position-1]
                holder.img_pic?.visibility=View.VISIBLE
                holder.image_delete?.visibility=View.VISIBLE
                holder.image_normal?.visibility=View.GONE
                Log.d("path",bean)
                holder.image_delete?.setOnClickListener {
                    // position was captured at bind time. notifyDataSetChanged rebinds every row,
                    // so later clicks use the shifted positions. Tag 1 tells the host which photo
                    // goes, so it can drop that photo's upload id too.
                    clickListener?.clicklisnter(1, position-1)
                    // Removal happens after the listener call, so the host receives the index
                    // while the photo is still in the list.
                    mDatas.removeAt(position-1)
                    notifyDataSetChanged()
                }
                // The path string is loaded directly through Glide, with memory caching left on.
                Glide.with(mContext).load(bean).skipMemoryCache(false).into(holder.img_pic!!)
            }
        }
    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {

        val view = mInflater.inflate(R.layout.item_photo, null, false)

        return PhotoHolder(view,this)
    }

    /**
     * Stays null until the host calls setClickListener, and the safe calls drop any clicks before
     * that.
     */
    private var clickListener: ClickListener? = null

    override fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    override fun onItemClick(view: View?, position: Int) {

    }

    override fun onItemLongClick(view: View?, position: Int) {

    }
}
