/*
 * Picks one of two goods states, coded 5 and 6, and reports the choice through a
 * GoodsStateListener. setmap must be called before show, since onCreate reads the entry under key
 * "3" to pre-check an option. Tapping an option updates both check images, calls goodsclick(3,
 * code) and closes the dialog. OK only closes the dialog.
 */
package com.yt.lantianstore.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.yt.lantianstore.R;
import com.yt.lantianstore.listener.GoodsStateListener;
import com.yt.lantianstore.util.DensityUtil;

import java.util.HashMap;
import java.util.Map;

public class GoodsStateDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private GoodsStateListener mClickListenerInterface;
    private RelativeLayout layout_noget,layout_alget;
    private ImageView text_noget,text_alget,text_ok;
    /**
     * Holds the code of the last tapped option, 5 or 6, starting at 5.
     */
    private int type = 5;
    /**
     * Empty by default, so both options show unchecked unless setmap supplies entries.
     */
    private Map<String,Integer> map = new HashMap<>();

    public GoodsStateDialog(@NonNull Context context, GoodsStateListener goodsStateListener) {
        super(context, R.style.RoundProgressDialog_Theme);
        this.context = context;
        mClickListenerInterface = goodsStateListener;
    }

    public void setmap(Map<String,Integer> map){
        this.map = map;
    }
    /**
     * 自定义布局
     *
     * @param savedInstanceState 保存当前Activity的状态集
     */
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 指定布局
        this.setContentView(R.layout.layout_goodsstate);
        text_noget = (ImageView) findViewById(R.id.noget);
        text_alget = (ImageView) findViewById(R.id.alget);
        layout_noget = (RelativeLayout) findViewById(R.id.noget_layout);
        layout_alget = (RelativeLayout) findViewById(R.id.alget_layout);
        text_ok = (ImageView) findViewById(R.id.dialog_ok);
        text_ok.setOnClickListener(this);
        layout_noget.setOnClickListener(this);
        layout_alget.setOnClickListener(this);
        Window dialogWindow = getWindow();
        if (!map.isEmpty()){
            // The value is unboxed into int, so a non-empty map must contain key "3". Both 5 and 0
            // check the first option, 6 checks the second, and any other value leaves the layout's
            // images.
            int state = map.get("3");
            switch (state){
                case 5:
                    text_noget.setBackgroundResource(R.drawable.clicked);
                    text_alget.setBackgroundResource(R.drawable.nocheck);
                    break;
                case 6:
                    text_noget.setBackgroundResource(R.drawable.nocheck);
                    text_alget.setBackgroundResource(R.drawable.clicked);
                    break;
                case 0:
                    text_noget.setBackgroundResource(R.drawable.clicked);
                    text_alget.setBackgroundResource(R.drawable.nocheck);
                    break;
            }

        }else {
            text_noget.setBackgroundResource(R.drawable.nocheck);
            text_alget.setBackgroundResource(R.drawable.nocheck);
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // For example, a 1080 px wide screen gives a 1026 px dialog.
        int width = (int) (DensityUtil.getScreenWidth(context) * 0.95); // 宽度设置为屏幕的0.95
        lp.width = width;
        dialogWindow.setAttributes(lp); // 设置生效
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_ok:
                dismiss();
                break;
            case R.id.noget_layout:
                // Reports under key 3, the same key onCreate reads, so a caller can pass the
                // result back through setmap to pre-check it next time.
                type = 5;
                text_noget.setBackgroundResource(R.drawable.clicked);
                text_alget.setBackgroundResource(R.drawable.nocheck);
                mClickListenerInterface.goodsclick(3, type);
                dismiss();
                break;
            case R.id.alget_layout:
                type = 6;
                text_noget.setBackgroundResource(R.drawable.nocheck);
                text_alget.setBackgroundResource(R.drawable.clicked);
                mClickListenerInterface.goodsclick(3, type);
                dismiss();
                break;
        }
    }


}
