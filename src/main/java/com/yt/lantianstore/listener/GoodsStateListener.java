/*
 * Callback whose goodsclick method hands over an int type and an Object.
 */
package com.yt.lantianstore.listener;

public interface GoodsStateListener {
    void goodsclick(int type, Object obj);
}
