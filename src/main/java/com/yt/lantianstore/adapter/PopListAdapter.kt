/*
 * Adapts a list of GoodsBean for a popup list, showing each item's goods_name in a pop_item row
 * and exposing no more than the first ten items.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.yt.lantianstore.R
import com.yt.lantianstore.bean.GoodsBean

class PopListAdapter(context: Activity, var list: List<GoodsBean>) : BaseAdapter() {
    var context: Activity = context
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var bean = list.get(position)
        // A new row is inflated on every call and convertView is never reused, so each visible row
        // costs one inflation.
        var view = LayoutInflater.from(context).inflate(R.layout.pop_item, null, false)
        var textview = view.findViewById<TextView>(R.id.pop_text)
        textview.setText(bean.goods_name)
        return view
    }

    /**
     * Only positions below getCount are asked for, so a list of 15 items is read only at indexes 0
     * to 9.
     */
    override fun getItem(position: Int): Any {
        return list.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // At most 10 entries are shown in the popup
    override fun getCount(): Int {
        if (list.size > 10) {
            return 10
        } else {
            return list.size
        }

    }

}
