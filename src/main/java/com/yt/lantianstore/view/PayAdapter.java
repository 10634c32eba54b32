/*
 * Binds the twelve-key payment keypad that PayPsdView builds. Each cell shows a digit with its
 * letter caption, and rows are reused through a holder kept in the view tag. Positions 9 and 11
 * get the line colour as background and every other position gets white; position 11 also shows
 * the cha view.
 */
package com.yt.lantianstore.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yt.lantianstore.R;
import com.yt.lantianstore.bean.PayBean;

public class PayAdapter extends BaseAblistViewAdapter<PayBean> {

    public PayAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder mViewHolder = null;

        // A row is inflated only when there is none to recycle; otherwise the holder in its tag
        // gives the views without looking them up again.
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_pay_num, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }


        mViewHolder.tvNum.setText(data.get(position).getNum());
        mViewHolder.tvKey.setText(data.get(position).getKey());
        // Both branches set background and visibility, because a recycled row may still carry the
        // settings of another position.
        if (position == 9 || position == 11) {
            mViewHolder.llInclude.setBackgroundColor(mContext.getResources().getColor(R.color.alertdialog_line));
        } else {
            mViewHolder.llInclude.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        if (position == 11) {
            mViewHolder.cha.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.cha.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        //FIXME 内部类的 ViewHolder需要声明为 static，避免内存泄露
        //说明:避免ViewHolder 类持有外部类引用，可使用 static修饰

        TextView tvNum;
        TextView tvKey;
        TextView cha;
        FrameLayout llInclude;

        public ViewHolder(View convertView) {
            tvNum = convertView.findViewById(R.id.tv_num);
            tvKey = convertView.findViewById(R.id.tv_en_num);
            cha = convertView.findViewById(R.id.cha);
            llInclude = convertView.findViewById(R.id.ll_include);
        }
    }
}
