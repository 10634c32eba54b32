/*
 * Base RecyclerView adapter holding the item list, host activity, inflater and screen width,
 * leaving view creation and binding to two abstract hooks. onCreateViewHolder and onBindViewHolder
 * forward straight to createViewHoldeHolder and showViewHolder, and add, remove and setmDatas
 * change the list before sending the matching notify call.
 */
package com.yt.lantianstore.base;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.yt.lantianstore.glide.CornerTransform;
import com.yt.lantianstore.listener.ClickListener;
import com.yt.lantianstore.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * ======================类描述================================
 * <p>
 * Base适配器
 *
 * @param <T>
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected List<T> mDatas = new ArrayList<T>();
    protected Activity mContext;
    protected LayoutInflater mInflater;
    public int width;
    protected CornerTransform transformation;
    protected Glide glide=null;
    /**
     * The given list reference replaces the empty default and may be null, which getItemCount
     * reports as zero items.
     */
    public BaseRecyclerAdapter(Activity context, List<T> mDatas) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
        // Width in pixels of the default display, taken once at construction.
        width = Tools.getwindows(context).getDefaultDisplay().getWidth();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * 返回列表长度
     */
    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * 展示条目
     */

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        showViewHolder(holder, position);
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHoldeHolder(parent, viewType);
    }

    /**
     * 生成对象的抽象方法
     */
    protected abstract BaseRecyclerViewHolder createViewHoldeHolder(ViewGroup parent, int viewType);

    /**
     * 展示ViewHolder
     */
    protected abstract void showViewHolder(BaseRecyclerViewHolder holder, int position);

    /**
     * 移除数据
     *
     * @param position
     */
    public void remove(int position) {
        // Editing the list before notifying keeps RecyclerView's view of the size correct; a
        // position outside the list throws from List.remove.
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 添加数据
     *
     * @param position
     */
    public void add(int position, T item) {
        mDatas.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Replaces the list reference and redraws everything, since no per-item change is known.
     */
    public void setmDatas(List<T> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Rounds to the nearest pixel: at density 2.0, 16dp gives 32.5, cast to 32; at density 1.5,
     * 11dp gives 16.5 plus 0.5, so 17.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    public abstract void setClickListener(final ClickListener onClickListener);
}
