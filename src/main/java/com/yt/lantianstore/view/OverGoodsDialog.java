/*
 * Lets the user pick a quantity of one product before confirming. setgoods stores the image URL,
 * price, stock, name and starting quantity. onCreate, which runs on first show, reads them into
 * the views, so setgoods must be called before show. The minus and plus icons step the quantity
 * between 1 and the stock, and a toast appears once the stock is reached. The ok button dismisses
 * the dialog and, when stock is at least 1, passes code 1 and the quantity text to the
 * DialogListener.
 */
package com.yt.lantianstore.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.yt.lantianstore.R;
import com.yt.lantianstore.listener.DialogListener;

public class OverGoodsDialog  extends Dialog{
    private Context context;
    private ImageView img_goods,img_minus,img_plus;
    private TextView text_price,text_num,text_goodsname,edit_content;
    private Button btn_ok;
    private DialogListener mClickListenerInterface;
    /**
     * goodscount is the stock on hand and goods_count is the quantity shown on opening; the click
     * handlers parse both as integers.
     */
    private String img,price,goodscount,goodsname,goods_count;
    public OverGoodsDialog(@NonNull Context context, DialogListener mClickListenerInterface) {
        super(context, R.style.RoundProgressDialog_Theme);
        this.context = context;
        this.mClickListenerInterface = mClickListenerInterface;
    }
    public   void  setgoods(String img,String price,String goodscount,String goodsname,String goods_count){
        this.img = img;
        this.price = price;
        this.goodscount = goodscount;
        this.goodsname = goodsname;
        this.goods_count  = goods_count;

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_overgoods);

        img_goods = findViewById(R.id.dialog_image);
        text_price = findViewById(R.id.dialog_price);
        text_num = findViewById(R.id.dialog_num);
        text_goodsname = findViewById(R.id.dialog_goodsname);

        // Glide loads the image asynchronously into the view, with memory caching left on.
        Glide.with(context)
                .load(img)
                .skipMemoryCache(false)
                .into(img_goods);
        // The price text is appended after the currency string resource without any number
        // formatting.
        text_price.setText(context.getResources().getString(R.string.dollar)+price);
        text_num.setText("库存"+goodscount);

        img_minus = findViewById(R.id.goodsitem_minus);
        edit_content = findViewById(R.id.goodsitem_count);
        img_plus = findViewById(R.id.goodsitem_add);
        btn_ok = findViewById(R.id.dialog_ok);

        text_goodsname.setText(goodsname);
        edit_content.setText(goods_count);
        findViewById(R.id.dilaog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        img_minus .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quantity text must hold an integer, or parseInt throws.
                int num  = Integer.parseInt(edit_content.getText().toString()) ;
                // The floor is 1: when 1 is shown, a press changes nothing.
                if(num>1){
                    num = num -1;
                    edit_content.setText(""+num);
                }
            }
        });
        img_plus .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num  = Integer.parseInt(edit_content.getText().toString()) ;
                // A null stock counts as 0, so every plus press then only shows the toast.
                // Example: with stock 3 and quantity 2, one press gives 3 and the next press shows
                // the toast.
                int goodsnum = Integer.parseInt(goodscount==null?"0":goodscount);
                if(num<goodsnum){
                    num = num + 1;
                    edit_content.setText(""+num);
                }else {
                    Toast.makeText(context,"库存不足",Toast.LENGTH_SHORT).show();
                }
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed first, so the dialog closes whether or not the stock check passes.
                dismiss();
                int count = Integer.parseInt(goodscount==null?"0":goodscount);
                if (count>=1){
                    // The quantity is sent as the text shown in the view.
                    final String count_number = edit_content.getText().toString();
                    mClickListenerInterface.click(1,count_number);//调用确定调用此方法
                }else  Toast.makeText(context,"库存不足",Toast.LENGTH_SHORT).show();


            }
        });


    }


}
