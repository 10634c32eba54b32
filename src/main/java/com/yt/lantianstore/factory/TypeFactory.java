/*
 * Maps each goods-detail item class to an int view type through overloads, and turns a view type
 * back into a BaseRecyclerViewHolder for a given view.
 */
package com.yt.lantianstore.factory;

import android.view.View;

import com.yt.lantianstore.base.BaseRecyclerViewHolder;
import com.yt.lantianstore.bean.GoodsDetailPraiseBean;
import com.yt.lantianstore.bean.HeaderGoodsDetail;
import com.yt.lantianstore.bean.WebGoodsDetail;

public interface TypeFactory {
    int type(GoodsDetailPraiseBean goodsDetailPraiseBean);

    int type(HeaderGoodsDetail headerGoodsDetail);

    int type(WebGoodsDetail webGoodsDetail);

    BaseRecyclerViewHolder createViewHolder(View view, int viewType);
}
