/*
 * Shows express company names in RecyclerView rows from expresscompany_item. A tap on a row's
 * layout is reported to an onClickMyTextView callback together with the row position. The callback
 * is stored by setOnClickMyTextView and must be set before the first tap, because the click
 * handler calls it directly.
 */
package com.yt.lantianstore.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yt.lantianstore.R;
import com.yt.lantianstore.bean.ExpressCompanyBean;

import java.util.List;

public class ExpressCompanyAdapter extends RecyclerView.Adapter<ExpressCompanyAdapter.ViewHolder> {

    private List<ExpressCompanyBean.DataDTO> mmessageList;
    private onClickMyTextView onClick ;

    public void setOnClickMyTextView(onClickMyTextView onClick) {
        this.onClick = onClick;
    }

    public ExpressCompanyAdapter(List<ExpressCompanyBean.DataDTO> mmessageList2) {
        this.mmessageList = mmessageList2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.expresscompany_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,@SuppressLint("RecyclerView") final int position) {
        ExpressCompanyBean.DataDTO  messageListDTO = mmessageList.get(position);
        holder.text_message.setText(messageListDTO.getCompany_name());
        holder.receivelayout_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClick.myTextViewClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mmessageList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_message;
        RelativeLayout receivelayout_text;
        public ViewHolder(View view) {
            super(view);
            text_message = view.findViewById(R.id.text_message);
            receivelayout_text = view.findViewById(R.id.receivelayout_text);
        }
    }

    /**
     * Receives the position of the tapped row; the caller maps it back to its own company list.
     */
    public interface onClickMyTextView{
        void myTextViewClick(int position);
    }
}
