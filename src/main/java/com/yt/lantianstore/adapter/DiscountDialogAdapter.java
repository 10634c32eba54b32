/*
 * Fills a dialog list with coupon rows from item_dialogdiscount, showing the amount, the spending
 * threshold, the name, the validity span, the scope and a claim button. A row whose receive flag
 * is "0" gets a claim action that reports code 0 and the row position to the ClickListener. Any
 * other row is labelled as claimed and gets no action. Each getView call inflates a fresh row and
 * ignores convertView.
 */
package com.yt.lantianstore.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yt.lantianstore.R;
import com.yt.lantianstore.bean.CouponBean;
import com.yt.lantianstore.listener.ClickListener;

import java.util.List;

public class DiscountDialogAdapter extends BaseAdapter {

    private List<CouponBean> list;
    private Activity activity;
    private LayoutInflater inflater;
    private ClickListener clickListener;
    private String store_id;

    public DiscountDialogAdapter(Activity activity, List<CouponBean> list) {
        this.activity = activity;
        this.list = list;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Lookups through getItem and getItemId return nothing useful here, so a caller must read
        // coupons from its own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * This must be called before the user taps a claim button, because the click handler calls the
     * listener directly.
     */
    public void setClicklistener(ClickListener clicklistener){
        this.clickListener = clicklistener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_dialogdiscount, null, false);
        TextView discount_dialogmoney = view.findViewById(R.id.discount_dialogmoney);
        TextView discount_usefulmoney = view.findViewById(R.id.discount_usefulmoney);
        TextView text_discounttitle = view.findViewById(R.id.text_discounttitle);
        TextView allmoney_minus = view.findViewById(R.id.allmoney_minus);
        TextView discount_time = view.findViewById(R.id.discount_time);
        TextView discount_area = view.findViewById(R.id.discount_area);
        TextView discount_orno = view.findViewById(R.id.discount_orno);
        CouponBean couponBean = list.get(position);
        // Only the exact string "0" counts as unclaimed. Any other value shows the 已领取 label with
        // no click handler.
        if (couponBean.getReceive().equals("0")){
         discount_orno.setText("领取");
         discount_orno.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Action code 0 marks a claim request. The user coupon adapter sends 1 for a
                 // selection instead.
                 clickListener.clicklisnter(0,position);
             }
         });
     }else{
         discount_orno.setText("已领取");
     }
        String dialogmoney = ""+couponBean.getCouponAmount();
        discount_dialogmoney.setText( activity.getResources().getString(R.string.dollar) + dialogmoney);
        // An order amount of "0" means there is no threshold: "100" shows 满100可用, while "0" shows
        // 代金券 and the 代金 tag.
        discount_usefulmoney.setText( !couponBean.getCoupon_order_amount().equals("0") ?  "满"+couponBean.getCoupon_order_amount() +"可用": "代金券");
        allmoney_minus.setText(couponBean.getCoupon_order_amount().equals("0") ?  "代金" : "满减");
        text_discounttitle.setText(couponBean.getCouponName());
        discount_time.setText(couponBean.getCouponBeginTime() +"-" + couponBean.getCouponEndTime());
        // Only coupon type "2" is labelled 通用; every other value is labelled 专用.
        discount_area.setText("使用范围:" +(couponBean.getCouponType().equals("2") ?  "通用" : "专用"));
        return view;
    }
}
