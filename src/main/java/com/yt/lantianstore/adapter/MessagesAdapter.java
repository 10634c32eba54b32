/*
 * Shows messages in RecyclerView rows from message_item, each with its content text and add time.
 * The adapter keeps the caller's list object, so the row count follows that list's current size.
 */
package com.yt.lantianstore.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yt.lantianstore.R;
import com.yt.lantianstore.bean.MessageDataBean;

import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ViewHolder> {

    private List<MessageDataBean.DataBean> mmessageList;

    public MessagesAdapter(List<MessageDataBean.DataBean> mmessageList2) {
        this.mmessageList = mmessageList2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the content and add time of each entry are shown.
        MessageDataBean.DataBean  messageListDTO = mmessageList.get(position);
        holder.text_message.setText(messageListDTO.getContent());
        holder.text_time.setText(messageListDTO.getAddTime());
    }

    @Override
    public int getItemCount() {
        return mmessageList.size();
    }

    /**
     * Both text views are looked up once per inflated row, so binding does not search the view
     * tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_message,text_time;

        public ViewHolder(View view) {
            super(view);
            text_message = view.findViewById(R.id.text_message);
            text_time = view.findViewById(R.id.text_time);

        }
    }


}
