/*
 * Shows factory goods as list rows, each with an id, name, add time, status label and main
 * picture. setData swaps in a new list and stores the Activity that binding later uses for Glide
 * and for starting FactoryGoodDetailsActivity, so setData has to run before any row binds. addData
 * appends more goods to the current list. Both methods redraw every row.
 */
package com.yt.lantianstore.adapter.factoryadapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.facebook.drawee.view.SimpleDraweeView
import com.yt.lantianstore.R
import com.yt.lantianstore.activity.factory.FactoryGoodDetailsActivity
import com.yt.lantianstore.bean.factoryBean.FactoryGoodsBan

class FactoryGoodListAdapter: RecyclerView.Adapter<FactoryGoodListAdapter.ViewHolder>() {
    //定义回调用，内部类
    interface onClickMyTextView{
        fun myTextViewClick(id: Int)
    }

    /**
     * Starts empty so getItemCount works before setData. setData keeps the caller's list itself,
     * so addData then grows that same list.
     */
    var list: MutableList<FactoryGoodsBan.ListDTO>? = ArrayList()
    var context: Activity?=null
    var onClick: onClickMyTextView? = null
    /**
     * Starts at -1. This adapter only stores and returns it, and row binding never reads it.
     */
    private var mPosition=-1
    //获取点击的状态位置
    fun getmPosition():Int{
        return mPosition
    }
    //设置点击状态的位置
    fun setmPosition(mPosition: Int){
        this.mPosition=mPosition
    }

    class ViewHolder (view: View): RecyclerView.ViewHolder(view){
        var text_number:TextView=view.findViewById(R.id.text_number)
        var text_state:TextView=view.findViewById(R.id.text_state)
        var good_img:SimpleDraweeView=view.findViewById(R.id.good_img)
        var good_name:TextView=view.findViewById(R.id.good_name)
        var text_time:TextView=view.findViewById(R.id.text_time)
        var text_seedetails:TextView=view.findViewById(R.id.text_seedetails)
    }

    fun setData(list: MutableList<FactoryGoodsBan.ListDTO>,context: Activity) {
        this.list = list
        this.context=context
        notifyDataSetChanged() //刷新页面
    }
    //增加数据

    fun addData(list: List<FactoryGoodsBan.ListDTO>) {
        this.list?.addAll(list)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view= LayoutInflater.from(parent.context).inflate(R.layout.factory_goodlist_item,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val good=list?.get(position)
        holder.text_number.text=good?.id.toString()
        holder.good_name.text=good?.goodsName
        holder.text_time.text=good?.addTime

        holder.text_seedetails.setOnClickListener(View.OnClickListener {
            val intent=Intent(context,FactoryGoodDetailsActivity::class.java)
            // The details screen gets the good's id under the key "id".
            intent.putExtra("id",good?.id)
            context!!.startActivity(intent)
        })
        // Status 0, 1 and 2 each pick a fixed label. Any other value, null included, sets no text
        // and leaves the label as it was.
        when(good?.status){
            0->{holder.text_state.text="录入中"}
            1->{holder.text_state.text="通过审核"}
            2->{holder.text_state.text="审核驳回"}
        }

        // The good must carry a main picture, or !! throws. Its picUrl is loaded into the image
        // view with the memory cache left on.
        Glide.with(context!!).load(good?.merGoodsMainPic!!.picUrl).skipMemoryCache(false).into(holder.good_img)

    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    fun setOnClickMyTextView(onClick : onClickMyTextView){
        this.onClick = onClick
    }



}
