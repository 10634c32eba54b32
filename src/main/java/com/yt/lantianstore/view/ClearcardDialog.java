/*
 * Shows a confirm dialog with a content line, a cancel text and an okay text, sized to 80% of the
 * screen width. Cancel only dismisses it. Okay reports click(0, null) to the DialogListener and
 * leaves the dialog open, so the caller decides when it closes. setContent and setcancelvisible
 * act on views that onCreate looks up, so they only work once the dialog has been created, for
 * example after show().
 */
package com.yt.lantianstore.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yt.lantianstore.R;
import com.yt.lantianstore.listener.DialogListener;
import com.yt.lantianstore.util.DensityUtil;

public class ClearcardDialog extends Dialog {

    private TextView text_content;
    private TextView text_cancel;
    private TextView text_ok;
    private DialogListener mClickListenerInterface;
    private Context context;
    public ClearcardDialog(@NonNull Context context,DialogListener mClickListenerInterface) {
        super(context, R.style.RoundProgressDialog_Theme);
        this.context = context;
        this.mClickListenerInterface = mClickListenerInterface;
    }

    /**
     * Before onCreate has run, text_content is still null, so the string is dropped rather than
     * kept for later.
     */
    public void setContent(String str){
        if (text_content != null){
            text_content.setText(str);
        }
    }

    /**
     * This dereferences views found in onCreate, so call it only after the dialog is created. It
     * turns the dialog into a one-button notice.
     */
    public void setcancelvisible(){
        text_cancel.setVisibility(View.GONE);
        text_ok.setText("知道了");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_cleardialog);
        text_content = (TextView) findViewById(R.id.unbindcard_content);
        text_cancel = (TextView) findViewById(R.id.unbind_cancel);
        text_ok = (TextView) findViewById(R.id.unbind_okay);
        text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        text_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking okay never dismisses the dialog here. Action code 0 with a null payload
                // is all the listener receives.
                mClickListenerInterface.click(0,null);
            }
        });
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // For example, a screen 1080 px wide gives a dialog 864 px wide.
        p.width = (int) (DensityUtil.getScreenWidth(context) * 0.80); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
    }
}
