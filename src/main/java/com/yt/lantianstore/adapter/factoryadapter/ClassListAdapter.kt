/*
 * Shows a single-choice list of classes, each row pairing className with a checked or unchecked
 * image taken from the Activity given to setData. A tap on a row's text reports that row's
 * position through the onClickMyTextView callback. The checked row is whichever index was last
 * passed to setmPosition. Data comes in through setData or addData, each followed by a full
 * refresh.
 */
package com.yt.lantianstore.adapter.factoryadapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.bean.factoryBean.ClassListBean

class ClassListAdapter : RecyclerView.Adapter<ClassListAdapter.ViewHolder>() {
    //上下文
    var context: Activity? = null

    //带过来的数据集合
    var list: MutableList<ClassListBean.ListDTO>? = ArrayList()
    var onClick: onClickMyTextView? = null

    /**
     * Index of the checked row. -1 matches no position, so no row shows as checked until
     * setmPosition is called.
     */
    private var mPosition = -1

    /**
     * 对外方法 获取数据
     */
    fun setData(list: MutableList<ClassListBean.ListDTO>, context: Activity) {
        this.list = list
        this.context = context
        notifyDataSetChanged()
    }

    /**
     * 对外方法 添加数据
     */
    fun addData(list: MutableList<ClassListBean.ListDTO>) {
        this.list?.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.classlist_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val listBean = list?.get(position)
        holder.text_message.text = listBean?.className
        // The listener captures the position at bind time, so a row reports the index it had when
        // it was last bound.
        holder.text_message.setOnClickListener {
            onClick?.myTextViewClick(position)
        }

        // With mPosition 2, row 2 gets the check_yes image and every other row gets check_no. With
        // a null context both branches clear the image.
        if(position == mPosition){
            holder.img_RadioRutton.setImageDrawable(context?.getDrawable(R.drawable.img_factory_check_yes))
        }else{
            holder.img_RadioRutton.setImageDrawable(context?.getDrawable(R.drawable.img_factory_check_no))
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: throw NullPointerException()
    }

    fun setOnClickMyTextView(onClick: onClickMyTextView) {
        this.onClick = onClick
    }

    fun getmPosition(): Int {
        return mPosition
    }

    fun setmPosition(mPosition: Int) {
        // Does not refresh the list; the check images only move once rows are rebound, such as
        // after notifyDataSetChanged.
        this.mPosition = mPosition
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        //类别名称
        var text_message: TextView = view.findViewById(R.id.text_message)
        //选中
        var img_RadioRutton: ImageView = view.findViewById(R.id.img_RadioRutton)

    }

    /**
     * 内部接口对点击事件进行回调
     */
    interface onClickMyTextView {
        fun myTextViewClick(id: Int)
    }
}
