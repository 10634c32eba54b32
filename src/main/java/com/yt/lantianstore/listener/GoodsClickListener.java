/*
 * Its single method passes an int Style and an int goods_id to the implementer.
 */
package com.yt.lantianstore.listener;

/**
 * 订单详情按钮点击事件
 *
 */
public interface GoodsClickListener {
    void clicklisnter(int Style,int goods_id);
}
