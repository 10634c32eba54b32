/*
 * Confirms removal of a link to a named user. The layout_unbind content shows a message with the
 * user's name colored, and the okay button reports click(0, 0) to the DialogListener without
 * dismissing, while cancel dismisses. The dialog is sized to 80% of the screen width once its
 * window exists.
 */
package com.yt.lantianstore.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yt.lantianstore.R;
import com.yt.lantianstore.listener.DialogListener;
import com.yt.lantianstore.util.DensityUtil;

public class UnbindDialog extends Dialog implements View.OnClickListener{
    private DialogListener mClickListenerInterface;
    private Context context;
    private TextView content,text_cancel,text_okay;


    public UnbindDialog(@NonNull Context context,DialogListener dialogListener) {
        super(context, R.style.RoundProgressDialog_Theme);
        this.context = context;
        this.mClickListenerInterface=dialogListener;
    }
    /**
     * Has effect only after onCreate has run, since content is assigned there; if called earlier
     * it does nothing, and the name is not kept for later.
     */
    public void setcontent(String name){
        if (content!=null){
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("您将解除与用户"+name+"的粮油卡关系，解除后该用户粮油商品消费金额将不再在本卡累计");
            // The span starts at 7 because the fixed prefix before the name is seven characters.
            // For a two-character name it covers indices 7 up to but not including 9, so only the
            // name is colored.
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.login_blue))
                    , 7,name.length()+7
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setText(builder);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_unbind);

        content= (TextView) findViewById(R.id.unbind_content);
        text_cancel= (TextView) findViewById(R.id.unbind_cancel);
        text_okay= (TextView) findViewById(R.id.unbind_okay);

        text_cancel.setOnClickListener(this);
        text_okay.setOnClickListener(this);
        // 获取Dialog的window
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth = DensityUtil.getScreenWidth(context);
        // On a 720-pixel-wide screen this gives (int)(720 * 0.8) = 576 pixels.
        lp.width = (int)(screenWidth * 0.8); // 宽度设置
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.unbind_cancel:
                dismiss();
                break;
            case R.id.unbind_okay:
                mClickListenerInterface.click(0,0);
                break;
        }
    }
}
