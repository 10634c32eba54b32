/*
 * Adds a fixed space on the left, right and bottom of RecyclerView grid items while leaving
 * full-width rows such as headers without offsets. getItemOffsets compares an item's span size
 * with the layout's span count, both read through the private helpers, which return -1 for
 * unsupported layout managers.
 */
package com.yt.lantianstore.util;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class HeaderSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public HeaderSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int spaceCount = this.getSpanCount(parent);
        // Only a staggered-grid item flagged full-span counts here; grid layouts are tested
        // through the span size lookup instead.
        boolean fullSpan = view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams
                && ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).isFullSpan();
        //header应撑满
        if (!fullSpan && this.getSpanSize(position, parent) != spaceCount) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
        }
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = -1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }

        return spanCount;
    }

    private int getSpanSize(int position, RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanSizeLookup().getSpanSize(position);
        }
        return -1;
    }
}
