/*
 * Shows a two-column grid of goods from a ChildsBean passed in the fragment arguments under
 * "gfListGoods". getInstance keeps the Context in a field, and initview falls back to the host
 * activity when that field is null.
 */
package com.yt.lantianstore.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yt.lantianstore.R;
import com.yt.lantianstore.adapter.HomeGoodsNewAdapter;
import com.yt.lantianstore.bean.IndexDateBean;
import com.yt.lantianstore.util.SpaceItemDecoration;

import java.util.List;

public class LeftFragment extends Fragment {
    private Context context;

    /**
     * This does not set arguments, so the caller must call setArguments with the "gfListGoods"
     * entry before the view is created. The context field is a plain field and is lost when the
     * framework recreates the fragment.
     */
    public static LeftFragment getInstance(Context context) {
        LeftFragment sf = new LeftFragment();
        sf.context = context;
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frament_homegoods, null);
        initview(v);
        return v;
    }

    private void initview(View v) {
        RecyclerView view = (RecyclerView) v.findViewById(R.id.grid_goods);
        // Requires arguments holding a ChildsBean under "gfListGoods"; a missing bundle or entry
        // causes a NullPointerException here or on the next line.
        IndexDateBean.DataBean.ChildsBean childsBean = (IndexDateBean.DataBean.ChildsBean) getArguments().getSerializable("gfListGoods");
        List<IndexDateBean.DataBean.ChildsBean.GfListGoodsBean> list = childsBean.getGf_list_goods();
        if (context == null) {
            context = getActivity();
        }
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        view.addItemDecoration(new SpaceItemDecoration(8));
        view.setLayoutManager(layoutManager);
        // The adapter needs an Activity, so any Context given to getInstance must be one.
        HomeGoodsNewAdapter adapter = new HomeGoodsNewAdapter((Activity) context, list);
        view.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
