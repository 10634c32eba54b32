/*
 * Feeds a RecyclerView with seal entries, showing each entry's seal_name in a row inflated from
 * chapter_list_item. The caller hands over data through setData, which also stores the Activity,
 * and can append more through addData. Both refresh every row at once with notifyDataSetChanged.
 */
package com.yt.lantianstore.adapter.factoryadapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.bean.factoryBean.ChapterListBean

class ChapterListAdapter : RecyclerView.Adapter<ChapterListAdapter.ViewHolder>() {
    //上下文
    var context: Activity? = null

    //带过来的数据集合
    var list: MutableList<ChapterListBean.DataDTO.MerSealDTO>? = ArrayList()
    var onClick: onClickMyTextView? = null

    private var mPosition = -1

    /**
     * 对外方法 获取数据
     */
    fun setData(list: MutableList<ChapterListBean.DataDTO.MerSealDTO>, context: Activity) {
        // The caller's list is kept by reference, not copied, so later addData calls also grow the
        // caller's own list.
        this.list = list
        this.context = context
        notifyDataSetChanged()
    }

    /**
     * 对外方法 添加数据
     */
    fun addData(list: MutableList<ChapterListBean.DataDTO.MerSealDTO>) {
        // If list was set to null this adds nothing, yet the refresh below still runs.
        this.list?.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.chapter_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val merSealDTO = list?.get(position)
        holder.contarct_name.text = merSealDTO?.seal_name
    }

    override fun getItemCount(): Int {
        // A null list makes this throw instead of reporting zero rows; an empty list reports zero.
        return list?.size ?: throw NullPointerException()
    }

    fun setOnClickMyTextView(onClick: onClickMyTextView) {
        this.onClick = onClick
    }

    fun getmPosition(): Int {
        return mPosition
    }

    fun setmPosition(mPosition: Int) {
        this.mPosition = mPosition
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        //印章名称
        var contarct_name: TextView = view.findViewById(R.id.contarct_name)

    }

    /**
     * 内部接口对点击事件进行回调
     */
    interface onClickMyTextView {
        fun myTextViewClick(id: Int)
    }
}
