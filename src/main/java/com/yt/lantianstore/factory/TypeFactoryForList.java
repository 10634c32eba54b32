/*
 * Uses layout resource ids as view types: each type overload returns the layout id for its item
 * class, and createViewHolder maps the same ids to the matching holder.
 */
package com.yt.lantianstore.factory;

import android.view.View;

import com.yt.lantianstore.R;
import com.yt.lantianstore.adapter.GoodsDetailHeaderHolder;
import com.yt.lantianstore.adapter.GoodsDetailPraiseHolder;
import com.yt.lantianstore.adapter.GoodsDetailWebHolder;
import com.yt.lantianstore.base.BaseRecyclerViewHolder;
import com.yt.lantianstore.bean.GoodsDetailPraiseBean;
import com.yt.lantianstore.bean.HeaderGoodsDetail;
import com.yt.lantianstore.bean.WebGoodsDetail;

public class TypeFactoryForList implements TypeFactory {

    @Override
    public BaseRecyclerViewHolder createViewHolder(View view, int type) {
        BaseRecyclerViewHolder holder = null;
        // Only the three layout ids returned by the type methods are handled; any other value
        // leaves holder null, and that null is returned.
        switch (type) {
            case R.layout.layout_goodsdetail_header:
                holder = new GoodsDetailHeaderHolder(view);
                break;
            case R.layout.layout_goodsdetail_praise:
                holder = new GoodsDetailPraiseHolder(view);
                break;
            case R.layout.layout_goodsdetail_web:
                holder = new GoodsDetailWebHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public int type(GoodsDetailPraiseBean goodsDetailPraiseBean) {
        // For example, a GoodsDetailPraiseBean gets layout_goodsdetail_praise, and passing that id
        // back to createViewHolder yields a GoodsDetailPraiseHolder.
        return R.layout.layout_goodsdetail_praise;
    }

    @Override
    public int type(HeaderGoodsDetail headerGoodsDetail) {
        return R.layout.layout_goodsdetail_header;
    }

    @Override
    public int type(WebGoodsDetail webGoodsDetail) {
        return R.layout.layout_goodsdetail_web;
    }
}
