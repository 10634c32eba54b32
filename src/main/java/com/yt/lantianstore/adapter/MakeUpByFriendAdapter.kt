/*
 * Adapter for ApplyPeopleBean rows shown with the makeupbyfriend_recyclerview_item layout. setData
 * replaces the list, context and id together and then redraws every row, so it is the way to
 * change contents; until it is called the list is empty and getItemCount is 0. ViewHolder finds
 * the image, price, people and message views once per inflated row. A caller registers an
 * onClickMyTextView through setOnClickMyTextView to receive an id and a status.
 */
package com.yt.lantianstore.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.yt.lantianstore.R
import com.yt.lantianstore.bean.greencard.ApplyPeopleBean

class MakeUpByFriendAdapter : RecyclerView.Adapter<MakeUpByFriendAdapter.ViewHolder>() {
    var list:List<ApplyPeopleBean> = emptyList()
    var context: Context? = null
    var onClick: onClickMyTextView? = null
    var id: Int=0
    fun setData(list:List<ApplyPeopleBean>,context: Context,id:Int){
        this.list=list
        this.context=context
        this.id=id
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without being added twice.
        val view= LayoutInflater.from(parent.context).inflate(R.layout.makeupbyfriend_recyclerview_item, parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val innerlist=list[position]

    }
    override fun getItemCount(): Int {
        return list.size
    }
    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var img_good: SimpleDraweeView =view.findViewById(R.id.img_good_photo)
        var before_price:TextView=view.findViewById(R.id.before_price)
        var text_price:TextView=view.findViewById(R.id.text_price)
        var text_people:TextView=view.findViewById(R.id.text_people)
        var text_message:TextView=view.findViewById(R.id.text_message)
    }
    fun setOnClickMyTextView(onClick: onClickMyTextView){
        this.onClick=onClick
    }
    interface onClickMyTextView{
        fun myTextViewClick(id: Int, status: Int)
    }
}
