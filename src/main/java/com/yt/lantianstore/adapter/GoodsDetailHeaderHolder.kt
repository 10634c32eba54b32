/*
 * Holds the views of a goods-detail header: an image pager, price, name, parameter and spec rows,
 * a share icon and two number texts.
 */
package com.yt.lantianstore.adapter

import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder

class GoodsDetailHeaderHolder(view: View) : BaseRecyclerViewHolder(view) {


    companion object {

        /**
         * Lets an adapter inflate the same layout this holder looks up ids in.
         */
        const val LAYOUT = R.layout.layout_goodsdetail_header
    }

    /**
     * Resolved once at construction, so the view must come from LAYOUT.
     */
    var viewpager: ViewPager = view.findViewById(R.id.goodsdetail_viewpager)
    var goods_price: TextView = view.findViewById(R.id.goods_price)

    var goods_name: TextView = view.findViewById(R.id.goodsdetail_name)

    var param_layout: RelativeLayout = view.findViewById(R.id.goods_paramter)
    var spec_layout: RelativeLayout = view.findViewById(R.id.goods_specs)

    var share: ImageView = view.findViewById(R.id.share)

    var text_andnum: TextView = view.findViewById(R.id.text_andnum)
    var text_num: TextView = view.findViewById(R.id.text_num)

}
