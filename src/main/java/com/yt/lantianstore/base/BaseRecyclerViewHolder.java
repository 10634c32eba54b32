/*
 * Abstract holder type that the base adapter creates and binds; it only passes the item view up.
 */
package com.yt.lantianstore.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public  abstract class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
