/*
 * Fills RecyclerView rows from comment_item, one row per review record. Each row shows the
 * reviewer's name, a round-cropped avatar, and the name, review text, time and picture of that
 * record's first goods entry. The adapter keeps the caller's list object itself, so the row count
 * follows that list's current size.
 */
package com.yt.lantianstore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.yt.lantianstore.R;
import com.yt.lantianstore.bean.CommetDataBean;
import com.yt.lantianstore.util.CircleImageTransformer;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    private List<CommetDataBean.DataBean> mmessageList;
    private Context context;

    public CommentAdapter(Context context, List<CommetDataBean.DataBean> order_info_list) {
        this.mmessageList = order_info_list;
        this.context =context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only goodsInfo index 0 is read below, so a record whose goods list is empty throws
        // IndexOutOfBoundsException when bound.
        CommetDataBean.DataBean orderInfoBeanList = mmessageList.get(position);
        holder.user_name.setText(orderInfoBeanList.getUserName());
        // The avatar goes through Picasso with CircleImageTransformer to get the round crop, while
        // the goods picture further down is loaded through Glide with no transform.
        Picasso.with(context).load(orderInfoBeanList.getImg_url()).transform(new CircleImageTransformer()).into(holder.user_head);
        holder.good_name.setText(orderInfoBeanList.getGoodsInfo().get(0).getGoodsName());
        holder.text_message.setText(orderInfoBeanList.getGoodsInfo().get(0).getEvaluateInfo());
        holder.text_time.setText(orderInfoBeanList.getGoodsInfo().get(0).getAddTime());
        Glide.with(context).load(orderInfoBeanList.getGoodsInfo().get(0).getGoodsAcc()).skipMemoryCache(false).into(holder.good_img);

    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list, so the caller must notify the adapter after
        // adding or removing records.
        return mmessageList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView user_name,good_name,good_commentsize,text_message,text_time;
        ImageView user_head,good_img;

        public ViewHolder(View view) {
            super(view);
            user_name = view.findViewById(R.id.user_name);
            good_name = view.findViewById(R.id.good_name);
            good_commentsize = view.findViewById(R.id.good_commentsize);
            user_head = view.findViewById(R.id.user_head);
            good_img = view.findViewById(R.id.good_img);
            text_message = view.findViewById(R.id.text_message);
            text_time = view.findViewById(R.id.text_time);
        }
    }
}
