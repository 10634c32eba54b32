/*
 * Lists contracts in a RecyclerView, each row showing the name, creation time, sponsor and a
 * status label derived from sign_state. The caller supplies data through setData, which also
 * stores the Activity, and appends more with addData, each followed by a full refresh. Tapping
 * anywhere on a row hands its position to the callback registered with setOnClickMyTextView.
 */
package com.yt.lantianstore.adapter.factoryadapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.bean.factoryBean.ContractListBean

class ContractListAdapter : RecyclerView.Adapter<ContractListAdapter.ViewHolder>() {
    //上下文
    var context: Activity? = null

    //带过来的数据集合
    var list: MutableList<ContractListBean.ListDTO>? = ArrayList()
    var onClick: onClickMyTextView? = null

    private var mPosition = -1

    /**
     * 对外方法 获取数据
     */
    fun setData(list: MutableList<ContractListBean.ListDTO>, context: Activity) {
        // Kept by reference, so addData below appends into the caller's own list.
        this.list = list
        this.context = context
        notifyDataSetChanged()
    }

    /**
     * 对外方法 添加数据
     */
    fun addData(list: MutableList<ContractListBean.ListDTO>) {
        this.list?.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.contract_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val listDTO = list?.get(position)
        holder.contract_name.text = listDTO?.contract_name
        holder.text_time.text = listDTO?.create_tm
        holder.factory_name.text = listDTO?.sponsor

        // sign_state 1 reads as awaiting signature, while 2 and 3 both read as signed. Any other
        // value, or a null row, sets the label to empty text, so a recycled row keeps no stale
        // status.
        when (listDTO?.sign_state) {
            1 -> holder.contract_statu.text = "待签署"
            2 -> holder.contract_statu.text = "已签署"
            3 -> holder.contract_statu.text = "已签署"
            else -> holder.contract_statu.text = ""
        }
        // Set on the whole item view, replacing the listener from the row's previous binding. The
        // captured position is the one at bind time.
        holder.itemView.setOnClickListener{
            onClick?.myTextViewClick(position)
        }
    }

    override fun getItemCount(): Int {
        // A null list throws rather than reporting zero rows.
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
        //合同名称
        var contract_name: TextView = view.findViewById(R.id.contract_name)
        //创建时间
        var text_time: TextView = view.findViewById(R.id.text_time)
        //发起方
        var factory_name: TextView = view.findViewById(R.id.factory_name)
        //合同状态
        var contract_statu: TextView = view.findViewById(R.id.contract_statu)
    }

    /**
     * 内部接口对点击事件进行回调
     */
    interface onClickMyTextView {
        fun myTextViewClick(id: Int)
    }
}
