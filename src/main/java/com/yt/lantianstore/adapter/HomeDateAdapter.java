/*
 * RecyclerView adapter over a list of goods entries that inflates home_fragment_new for each row.
 * Binding sets no child views, so rows show only the layout's own content. The row count is the
 * list's current size.
 */
package com.yt.lantianstore.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yt.lantianstore.R;
import com.yt.lantianstore.bean.IndexDateBean;

import java.util.List;

public class HomeDateAdapter extends RecyclerView.Adapter<HomeDateAdapter.ViewHolder> {

    private List<IndexDateBean.DataBean.ChildsBean.GfListGoodsBean> mDataList;

    public HomeDateAdapter(List<IndexDateBean.DataBean.ChildsBean.GfListGoodsBean> dataList) {
        this.mDataList = dataList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_fragment_new, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IndexDateBean.DataBean.ChildsBean.GfListGoodsBean gfListGoodsBean = mDataList.get(position);

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * The holder caches no child views; it only wraps the inflated root.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
