/*
 * Lets the user pick how many units of one product to take, showing its image, price and stock.
 * setgoods must be called before show, because onCreate reads those values once when building the
 * views. The minus and plus buttons keep the number in the text field between 1 and the stock, and
 * OK closes the dialog and passes the field text to DialogListener.click with type 0.
 */
package com.yt.lantianstore.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.yt.lantianstore.R;
import com.yt.lantianstore.listener.DialogListener;

public class GoodsDetail_Dialog extends Dialog {

    public GoodsDetail_Dialog(@NonNull Context context, DialogListener dialogListener) {
        super(context, R.style.RoundProgressDialog_Theme);
        this.context = context;
        this.mClickListenerInterface = dialogListener;
    }

    private Context context;
    private ImageView img_minus;
    private EditText edit_content;
    private ImageView img_plus;
    private Button btn_ok;
    private DialogListener mClickListenerInterface;
    private ImageView img_goods;
    private TextView text_price,text_num;
    /**
     * Set by setgoods; onCreate reads them only once, so later calls do not change the views
     * already shown.
     */
    private String img,price,goodscount;

    public void setgoods(String img,String price,String goodscount){
        this.img=img;
        this.price=price;
        this.goodscount=goodscount;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goodsdetail);

        img_goods=(ImageView) findViewById(R.id.dialog_image);
        text_price=(TextView)findViewById(R.id.dialog_price);
        text_num=(TextView)findViewById(R.id.dialog_num);

        Glide.with(context).load(img).skipMemoryCache(false).into(img_goods);
        // The price is shown after the R.string.dollar prefix.
        text_price.setText(context.getResources().getString(R.string.dollar)+price);
        text_num.setText("库存"+goodscount);


        img_minus=(ImageView)findViewById(R.id.goodsitem_minus);
        edit_content=(EditText)findViewById(R.id.goodsitem_count);
        img_plus=(ImageView)findViewById(R.id.goodsitem_add);
        btn_ok=(Button)findViewById(R.id.dialog_ok);
        findViewById(R.id.dilaog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });



        img_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field counts as 0, so nothing changes. The quantity never drops below 1.
                int num = Integer.parseInt(edit_content.getText().toString().equals("") ? "0" : edit_content.getText().toString());
                if (num > 1) {
                    num = num - 1;
                    edit_content.setText("" + num);

                }
            }
        });

        img_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // An empty field and a null stock both count as 0, so with no stock every tap
                // shows the toast. With stock "10", the field goes up to 10, and the next tap
                // shows the toast.
                int num = Integer.parseInt(edit_content.getText().toString().equals("") ? "0" : edit_content.getText().toString());
                int count = Integer.parseInt(goodscount == null ? "0" : goodscount);
                if (num < count) {
                    num = num + 1;
                    edit_content.setText("" + num);

                }else {
                    Toast.makeText(context,"库存不足",Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The raw text is passed without parsing, so an empty field reaches the listener
                // as an empty string.
                String num = edit_content.getText().toString();
                mClickListenerInterface.click(0, num);
            }
        });
    }
}
