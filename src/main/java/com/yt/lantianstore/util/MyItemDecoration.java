/*
 * Gives every RecyclerView item a fixed 2-pixel gap below it and no offset on other sides.
 */
package com.yt.lantianstore.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyItemDecoration extends RecyclerView.ItemDecoration{
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //left和top根据业务需求来定 我这里只要bottom
        outRect.set(0, 0, 0, 2);
    }

}
