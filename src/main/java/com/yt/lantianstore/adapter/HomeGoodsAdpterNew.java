/*
 * Builds the home page's section list. Each row shows the name of its first child group and a
 * nested two-column grid of that group's goods, driven by HomeGoodsNewAdapter. Every bind creates
 * a new GridLayoutManager and inner adapter and installs them on the holder's RecyclerView,
 * replacing whatever a recycled holder had.
 */
package com.yt.lantianstore.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yt.lantianstore.R;
import com.yt.lantianstore.bean.IndexDateBean;
import com.yt.lantianstore.util.SpaceItemDecoration;

import java.util.List;

public class HomeGoodsAdpterNew extends RecyclerView.Adapter<HomeGoodsAdpterNew.VH> {

    private List<IndexDateBean.DataBean> mDatas;
    private Activity context;

    public HomeGoodsAdpterNew(List<IndexDateBean.DataBean> dataBeans, Activity context) {
        this.mDatas = dataBeans;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(VH vh, int position) {
        IndexDateBean.DataBean data_position = mDatas.get(position);
        List<IndexDateBean.DataBean.ChildsBean> child = data_position.getChilds();
        // A row whose childs list is null keeps the title and grid its recycled holder last
        // showed. An empty, non-null list throws at get(0).
        if (child != null) {
            // Only the first child group of each section is shown; any further groups are ignored.
            vh.title.setText(child.get(0).getGf_name());
            List<IndexDateBean.DataBean.ChildsBean.GfListGoodsBean> list = child.get(0).getGf_list_goods();
            // Span count 2 lays the goods out two per row.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            HomeGoodsNewAdapter homeGoodsAdp = new HomeGoodsNewAdapter(context, list);
            vh.recycleview.setLayoutManager(layoutManager);
            vh.recycleview.setAdapter(homeGoodsAdp);
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.homegoodsadpnew_item, parent, false);
        return new VH(view);
    }

    public static class VH extends RecyclerView.ViewHolder {
        public final TextView title;
        public final RecyclerView recycleview;

        public VH(View rootView) {
            super(rootView);
            this.title = (TextView) rootView.findViewById(R.id.title);
            this.recycleview = (RecyclerView) rootView.findViewById(R.id.home_recycleview);
            // The decoration is added once when the holder is created, not on each bind, so
            // spacing does not stack up when rows are rebound.
            this.recycleview.addItemDecoration(new SpaceItemDecoration(8));
        }
    }
}
