package com.yt.lantianstore.base;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import java.util.List;

/**
 * RecyclerView adapter over items sorted by their sort letters, for lists with an A-Z side bar.
 * The list is held, not copied, so changes to it show after notifyDataSetChanged.
 */
public abstract class AZBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<AZItemEntity<T>> mDataList;

    public AZBaseAdapter(List<AZItemEntity<T>> dataList) {
        mDataList = dataList;
    }

    /**
     * Sort letters of the row, or null when position is outside the list.
     */
    public String getSortLetters(int position) {
        if (mDataList == null || position < 0 || position >= mDataList.size()) {
            return null;
        }
        return mDataList.get(position).getSortLetters();
    }

    /**
     * Position of the first row with these sort letters, or -1 when no row has them.
     */
    public int getSortLettersFirstPosition(String letters) {
        if (mDataList == null || TextUtils.isEmpty(letters)) {
            return -1;
        }
        for (int i = 0; i < mDataList.size(); i++) {
            if (letters.equals(mDataList.get(i).getSortLetters())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
