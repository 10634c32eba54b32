/*
 * Holds the list and a LayoutInflater for subclasses' getView. getCount and getItem read that
 * list, and each item's id is simply its position.
 */
package com.yt.lantianstore.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for AbsListView adapters (ListView, GridView) over a list set with setData; subclasses
 * write getView.
 */
public abstract class BaseAblistViewAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> data = new ArrayList<>();

    public BaseAblistViewAdapter(Context mContext) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<T> data) {
        // A null list becomes an empty one, so getCount does not meet null after setData. A
        // non-null list is kept as the same object, so changes made to it outside show only after
        // another notifyDataSetChanged.
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
