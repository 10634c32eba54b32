/*
 * Single-method callback that passes an int type and an int model_id.
 */
package com.yt.lantianstore.listener;

public interface ClickListener {
    void clicklisnter(int type,int model_id);
}
