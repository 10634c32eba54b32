/*
 * Lists the chosen goods pictures behind a leading add tile. Slot 0 is the add tile and slot n
 * shows mDatas[n-1], which is why getItemCount adds one. A tap on the add tile goes out through
 * ClickListener. A tap on a picture's delete area passes that picture's list index to
 * onClickMyTextView and then redraws, so a removal shows only if the listener changed the list.
 * The first picture is labelled as the main picture and the rest as additional pictures.
 */
package com.yt.lantianstore.adapter.factoryadapter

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

class ImgGoodAdater(context: Activity, list: List<String>) :
    BaseRecyclerAdapter<String>(context, list),

    ItemClickListener {

    private var clickListener: ClickListener? = null
    var onClick: onClickMyTextView? = null

    interface onClickMyTextView{
        fun myTextViewClick(id: Int)
    }

    override fun getItemCount(): Int {
        // One extra slot holds the add tile: three paths give four items.
        return super.getItemCount()+1
    }

    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {

        if (holder is FactoryPhotoHolder) {
            val photoHolder = holder
            if(position==0){
                photoHolder.image_normal?.setOnClickListener(View.OnClickListener {
                    //事件的回调用上面的接口
                    if (clickListener != null) {
                        // Reports the add tile as (0, 0), since this branch only runs for position
                        // 0.
                        clickListener!!.clicklisnter(0, position)
                    }
                })
                photoHolder.img_pic?.visibility=View.GONE
                photoHolder.image_delete?.visibility=View.GONE
                holder.image_normal?.visibility=View.VISIBLE
                holder.image_normal?.setBackgroundResource(R.drawable.img_factoryaddimg)

            }else {
                // Shifts past the add tile: position 3 shows mDatas[2].
                val smallPics = mDatas[position-1]

                photoHolder.img_pic?.visibility = View.VISIBLE
                photoHolder.image_delete?.visibility = View.VISIBLE
                holder.image_normal?.visibility = View.GONE
                Log.d("path",smallPics)
                photoHolder.line_delete?.setOnClickListener(View.OnClickListener {
                    if (onClick != null) {
                        // Sends the picture's data index, not its adapter position.
                        onClick!!.myTextViewClick(position-1)
                    }
                    // A full redraw renumbers the cells, so whichever picture is now at position 1
                    // becomes the main picture.
                    notifyDataSetChanged()
                })
                // Position 1 is the first picture and is shown as the main picture.
                if(position==1){
                    photoHolder.text_flag!!.text="主图"
                }else{
                    photoHolder.text_flag!!.text="附图"
                }

                Glide.with(mContext).load(smallPics).skipMemoryCache(false)
                    .into(photoHolder.img_pic!!)

            }

        }
    }

    override fun createViewHoldeHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val view = mInflater.inflate(R.layout.factory_photo_item, null, false)
        return FactoryPhotoHolder(view, this)
    }

    override fun onItemClick(view: View?, position: Int) {


    }

    override fun onItemLongClick(view: View?, position: Int) {
    }

    //点击事件的回调
    override fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    fun setOnClickMyTextView(onClick: onClickMyTextView){
        this.onClick = onClick
    }


}
