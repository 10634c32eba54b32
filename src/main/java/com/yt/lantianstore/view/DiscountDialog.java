/*
 * Shows a coupon picker inside the shared user-dialog layout and fetches its data through a
 * DiscountPresenter that calls back into this class as its view. The presenter and user_id are
 * created in onCreate, which a Dialog runs on its first show, so setstore, setuser or setpingtai
 * must be called after show. setstore lists store coupons, and tapping a row with type 0 asks the
 * presenter to receive that coupon; reciveStoreCoupon then marks the row. setuser and setpingtai
 * list the user's coupons, and OK hands the coupon at the last tapped row to the
 * CartClickListener. The fields showtype, position, list and list2 tie these steps together.
 */
package com.yt.lantianstore.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.yt.lantianstore.R;
import com.yt.lantianstore.adapter.DiscountDialogAdapter;
import com.yt.lantianstore.adapter.DiscountDialogUserAdapter;
import com.yt.lantianstore.bean.CouponBean;
import com.yt.lantianstore.bean.CouponInfoBean;
import com.yt.lantianstore.bean.DiscountBean;
import com.yt.lantianstore.bean.EntityBean;
import com.yt.lantianstore.listener.CartClickListener;
import com.yt.lantianstore.listener.ClickListener;
import com.yt.lantianstore.listener.DialogListener;
import com.yt.lantianstore.mvp.contract.DiscountContract;
import com.yt.lantianstore.mvp.presenter.DiscountPresenter;
import com.yt.lantianstore.util.DensityUtil;
import com.yt.lantianstore.util.SettingHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DiscountDialog extends Dialog implements DiscountContract.View, View.OnClickListener, ClickListener {
    /**
     * id is handed to the user-coupon adapter as its store id, while store_id goes to the
     * presenter queries.
     */
    private String id;
    private String store_id;
    private String store_price;
    private Context context;
    /**
     * Leaves context unset, and onCreate inflates and reads preferences with context; only the
     * constructor taking a DialogListener assigns it.
     */
    protected DiscountDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * list holds store coupons (showtype 1), and list2 holds user or platform coupons (showtype 2
     * and 3).
     */
    private List<CouponBean> list = new ArrayList<>();
    private List<CouponInfoBean> list2=new ArrayList<>();
    private ListView listview;
    private TextView text_discount;
    private Button btn_ok;
    private Button btn_cancel;
    private DiscountPresenter discountPresenter;
    private DiscountDialogAdapter discountAdapter;
    private String user_id;
    /**
     * Last row index reported by an adapter through clicklisnter; used both to mark a received
     * coupon and to pick the coupon sent on OK.
     */
    private int position;
    private DialogListener dialogListener;
    private CartClickListener cartClickListener;
    private HashMap<String,String> hashmap;
    /**
     * 1 means store coupons, 2 the user's coupons for this store, and 3 platform coupons; only 2
     * and 3 send anything on OK.
     */
    private int showtype=1;
    public DiscountDialog(@NonNull Context context, DialogListener dialogListener) {
        super(context, R.style.RoundProgressDialog_Theme);
        this.context = context;
        this.dialogListener = dialogListener;
    }

    public DiscountDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setid(String id) {
        this.id=id;
    }





    public void setmap(HashMap<String,String> hashmap){
        this.hashmap=hashmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_userdialog);

        // The list view and empty text come from this separately inflated view, which is added
        // into layout_condiary below, while the title and buttons come from the dialog's own
        // layout.
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_discount,null,false);


        LinearLayout layout_condiary=(LinearLayout)findViewById(R.id.layout_condiary);
        TextView text_title=(TextView)findViewById(R.id.dialog_title);
        text_title.setText("请选择优惠券");

        listview = (ListView) view.findViewById(R.id.discount_listview);
        text_discount = (TextView) view.findViewById(R.id.discount_text);
        btn_ok = (Button) findViewById(R.id.dialog_ok);
        btn_cancel = (Button) findViewById(R.id.dialog_cancel);

        btn_ok.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        getWindow();

        // The list gets the full screen width and half its height, e.g. a 1920 px tall screen
        // gives 960 px.
        ViewGroup.LayoutParams params = listview.getLayoutParams();
        params.width = DensityUtil.getScreenWidth(context);
        params.height = (int) (DensityUtil.getScreenHeight(context) * 0.5);
        listview.setLayoutParams(params);


        // Clearing the decor padding and using MATCH_PARENT width lets the dialog span the whole
        // screen width.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

        layout_condiary.addView(view);

        discountPresenter = new DiscountPresenter();
        // An empty string is used when no user_id is stored.
        user_id = SettingHelper.getSharedPreferences(context, "user_id", "");
        discountPresenter.attachView(this);


    }

    public void setstoreprice(String price){
        store_price=price;
    }

    public void setstore(){
        showtype=1;
        discountPresenter.getCouponByStoreId(user_id, store_id);
    }

    public void setuser(){
        showtype=2;
        // Passes store_id and store_price, while setpingtai below passes an empty store id to ask
        // for platform coupons.
        discountPresenter.getConponByUserId(user_id,store_id,store_price);
    }

    public void setpingtai(){
        showtype=3;
        discountPresenter.getConponByUserId(user_id,"",store_price);
    }

    @Override
    public void discountlist(@NotNull List<? extends DiscountBean> list) {

    }

    @Override
    public void getCouponByStoreId(@NotNull List<? extends CouponBean> list) {
        // Results are appended to this.list and the adapter is rebuilt, so a second load keeps the
        // earlier entries.
        if (list != null && list.size() > 0) {
            listview.setVisibility(View.VISIBLE);
            text_discount.setVisibility(View.GONE);
            this.list.addAll(list);

            discountAdapter=new DiscountDialogAdapter((Activity) context,this.list);
            discountAdapter.setClicklistener(this);
            listview.setAdapter(discountAdapter);

        } else {
            listview.setVisibility(View.GONE);
            text_discount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void reciveStoreCoupon(@NotNull EntityBean<Object> bean) {

        // Uses the position stored by clicklisnter before the request, so the row tapped last is
        // the one marked received.
        if(bean!=null&&bean.isStatus()){
            list.get(position).setReceive("1");
            discountAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(@NotNull String msg, int errorType) {

    }

    public void setCartClickListener(CartClickListener cartClickListener){
        this.cartClickListener=cartClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                dismiss();

                break;

            case R.id.dialog_ok:
                // The dialog closes first; with showtype 1 nothing is reported. For 2 the listener
                // gets type 0 and for 3 type 1, with the list2 entry at position; an empty list2
                // only shows a toast.
                dismiss();



                if(showtype==2){
                    if(list2.size()>0){
                        cartClickListener.clicklisnter(0,list2.get(position),position);
                    }else {
                        Toast.makeText(context,"暂无优惠券",Toast.LENGTH_LONG).show();
                    }
                }else if(showtype==3){
                    if(list2.size()>0){
                        cartClickListener.clicklisnter(1,list2.get(position),position);
                    }else {
                        Toast.makeText(context,"暂无优惠券",Toast.LENGTH_LONG).show();
                    }
                }


                break;

            default:
                break;
        }
    }

    @Override
    public void clicklisnter(int type, int position) {
        // The position is saved before any request so later callbacks and OK can find the row;
        // only type 0 triggers receiving, and other types just remember the row.
        this.position = position;
        if(type==0){
            discountPresenter.reciveStoreCoupon(user_id, list.get(position).getCouponId());
        }



    }

    @Override
    public void getConponByUserId(@NotNull List<? extends CouponInfoBean> list) {
        if (list != null && list.size() > 0) {

            listview.setVisibility(View.VISIBLE);
            text_discount.setVisibility(View.GONE);
            // Results are appended, and the hash map is attached to the first entry alone before a
            // new adapter is built.
            list2.addAll(list);
            list2.get(0).setHashmap(hashmap);
            DiscountDialogUserAdapter adapter=new DiscountDialogUserAdapter((Activity) context,list2);
            adapter.setstore_id(id);
            adapter.setClicklistener(this);
            listview.setAdapter(adapter);
        }else {
            listview.setVisibility(View.GONE);
            text_discount.setVisibility(View.VISIBLE);
        }
    }


}
