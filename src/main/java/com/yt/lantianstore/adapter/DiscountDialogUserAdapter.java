/*
 * Lists the user's coupons in a dialog and lets at most one coupon in the list be chosen at a
 * time. Each coupon carries its own HashMap of choices. A type-1 coupon is chosen under the key
 * set by setstore_id, and any other type under the fixed key "tongyong". A tap wipes every
 * coupon's map and then toggles the tapped coupon's entry between its id and "". It then reports
 * code 1 and the position to the ClickListener and redraws the list. getView reads the map back
 * and labels the row 已选 when the stored value equals the coupon id, otherwise 立即使用.
 */
package com.yt.lantianstore.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yt.lantianstore.R;
import com.yt.lantianstore.bean.CouponInfoBean;
import com.yt.lantianstore.listener.ClickListener;

import java.util.HashMap;
import java.util.List;

public class DiscountDialogUserAdapter extends BaseAdapter {

    private List<CouponInfoBean> list;
    private Activity activity;
    private LayoutInflater inflater;
    private ClickListener clickListener;
    /**
     * Key under which type-1 coupon choices are stored and read. It must be set through
     * setstore_id before rows are drawn or tapped.
     */
    private String id;

    public DiscountDialogUserAdapter(Activity activity, List<CouponInfoBean> list) {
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
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setClicklistener(ClickListener clicklistener){
        this.clickListener = clicklistener;
    }

    public void setstore_id(String id){
        this.id = id ;
    }

    /**
     * Gives every coupon a new empty map, dropping any earlier choice. Only the coupon the caller
     * writes to afterwards holds an entry.
     */
    private void setchoosetype() {
        for (int i = 0; i < list.size(); i++) {
          HashMap<String,String> map = new HashMap<>();
          list.get(i).setHashmap(map);
        }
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
        CouponInfoBean couponinfo = list.get(position);
        if(!couponinfo.isState()){
        }
        discount_orno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle example: coupon 17 with {id:"17"} is tapped, so the maps are wiped and
                // its entry becomes "" (deselected). A second tap finds "" and stores "17" again.
                // The containsKey test reads the old map before setchoosetype replaces it.
                if (couponinfo.getCoupon().getCouponType() == 1){
                  if (couponinfo.getHashmap().containsKey(id)==true){
                      if (!couponinfo.getHashmap().get(id).toString().equals("")){
                          setchoosetype();
                          couponinfo.getHashmap().put(id,"");
                      }else{
                          setchoosetype();
                          couponinfo.getHashmap().put(id,couponinfo.getId()+"");
                      }
                  }else{
                      setchoosetype();
                      couponinfo.getHashmap().put(id,couponinfo.getId()+"");
                  }
                    // Reports the tap only after the map is updated, then redraws every row so
                    // previously chosen coupons lose their 已选 label.
                    clickListener.clicklisnter(1,position);
                    notifyDataSetChanged();
                }else{
                    // Coupons that are not type 1 follow the same toggle, but under the shared
                    // "tongyong" key, so choosing one clears any store-keyed choice too.
                    if (couponinfo.getHashmap().containsKey("tongyong")==true){
                        if (!couponinfo.getHashmap().get("tongyong").toString().equals("")) {
                            setchoosetype();
                            couponinfo.getHashmap().put("tongyong","" );
                        }else{
                            setchoosetype();
                            couponinfo.getHashmap().put("tongyong",couponinfo.getId()+"");
                        }
                    }else{
                        setchoosetype();
                        couponinfo.getHashmap().put("tongyong",couponinfo.getId()+"");
                    }
                    clickListener.clicklisnter(1,position);
                    notifyDataSetChanged();
                }
            }
        });
        String dialogmoney = ""+couponinfo.getCoupon().getCoupon_amount();
        discount_dialogmoney.setText( activity.getResources().getString(R.string.dollar) + dialogmoney);
        // Here the order amount is numeric, and 0 means no threshold, giving 代金券 and 代金 as in the
        // other coupon adapter.
        discount_usefulmoney.setText( !(couponinfo.getCoupon().getCoupon_order_amount() == 0) ?  "满"+couponinfo.getCoupon().getCoupon_order_amount() +"可用": "代金券");
        allmoney_minus.setText(couponinfo.getCoupon().getCoupon_order_amount() == 0 ?  "代金" : "满减");
        text_discounttitle.setText(couponinfo.getCoupon().getCoupon_name());
        // Show only the date part of begin and end time
        discount_time.setText((couponinfo.getCoupon().getCoupon_begin_time().contains(" ") ?  couponinfo.getCoupon().getCoupon_begin_time().split(" ")[0] : couponinfo.getCoupon().getCoupon_begin_time())+"-" + (couponinfo.getCoupon().getCoupon_end_time().contains(" ") ?  couponinfo.getCoupon().getCoupon_end_time().split(" ")[0] : couponinfo.getCoupon().getCoupon_end_time() ));
        // Records which key this coupon's choice lives under, either the store id or "tongyong",
        // for code that reads the cart id later.
        if (couponinfo.getCoupon().getCouponType() == 1){
            couponinfo.setCart_id(id);
        }else{
            couponinfo.setCart_id("tongyong");
        }
        // Only type 2 is labelled 通用; types 1 and any others show 专用.
        discount_area.setText("使用范围:" +( couponinfo.getCoupon().getCouponType()== 2  ?  "通用" : "专用"));
          // The map is non-null whenever a tap can happen, because the first draw of a coupon
          // without a map creates one.
          if (couponinfo.getHashmap() != null){
            if (couponinfo.getHashmap().containsKey(id)){
                // A cleared entry "" is parsed as "0" so parseInt does not throw. The row shows 已选
                // only when the stored id equals this coupon's id.
                if ( Integer.parseInt(!couponinfo.getHashmap().get(id).toString().equals("")? couponinfo.getHashmap().get(id).toString() : "0")  == couponinfo.getId()){
                    Log.d("dddddddddddddddddd", couponinfo.getId()+"");
                    discount_orno.setText("已选");
                }else{
                    Log.d("eeeeeeeeeeeeeeeeeee", couponinfo.getId()+"");
                    discount_orno.setText( "立即使用");
                }
            }else if (couponinfo.getHashmap().containsKey("tongyong")){
                if (Integer.parseInt(!couponinfo.getHashmap().get("tongyong").toString().equals("")?  couponinfo.getHashmap().get("tongyong").toString(): "0")  == couponinfo.getId()){
                    discount_orno.setText("已选");
                }else{
                    discount_orno.setText( "立即使用");
                }
            }else{
                discount_orno.setText( "立即使用");
            }
        }else{
            // Creates the map on first draw, so later taps and redraws can read it without null
            // checks.
            couponinfo.setHashmap(new HashMap<>());
            discount_orno.setText( "立即使用");
        }
        return view;
    }

}
