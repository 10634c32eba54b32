/*
 * Callbacks for tap and long press, each given the View and its position.
 */
package com.yt.lantianstore.listener;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View view, int position);
    void onItemLongClick(View view, int postion);
}
