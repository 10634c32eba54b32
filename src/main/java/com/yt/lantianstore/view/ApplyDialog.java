/*
 * onCreate fills the shared frame with three things: the title, a centred message view built in
 * code with 16dp padding and added to layout_condiary, and a window width of 95% of the screen.
 * The cancel button only dismisses, so the listener learns nothing of a cancel.
 */
package com.yt.lantianstore.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yt.lantianstore.R;
import com.yt.lantianstore.listener.DialogListener;
import com.yt.lantianstore.util.DensityUtil;

/**
 * Asks to confirm cancelling an after-sales application. Built on the shared layout_userdialog
 * frame; confirming dismisses it and calls the listener with click(0, null).
 */
public class ApplyDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept to build the message view and read the screen width in onCreate.
     */
    private Context context;
    private DialogListener mClickListenerInterface;

    public ApplyDialog(@NonNull Context context, DialogListener listener) {
        super(context, R.style.RoundProgressDialog_Theme);
        this.context = context;
        this.mClickListenerInterface = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_userdialog);
        Button bt_ok = findViewById(R.id.dialog_ok);
        Button bt_cancel = findViewById(R.id.dialog_cancel);
        bt_ok.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
        TextView title = findViewById(R.id.dialog_title);
        title.setText("撤销申请");
        // The message is placed into this container of the shared frame.
        LinearLayout layout = findViewById(R.id.layout_condiary);
        TextView content = new TextView(context);
        content.setText("确定要撤销本次申请吗？");
        content.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dip2px(context, 16);
        content.setPadding(padding, padding, padding, padding);
        layout.addView(content, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Example: a 1080px-wide screen gives a 1026px-wide dialog.
        lp.width = (int) (DensityUtil.getScreenWidth(context) * 0.95);
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_ok:
                // The dialog is dismissed first, then the listener is called. The 0 type and null
                // value are all it receives.
                dismiss();
                mClickListenerInterface.click(0, null);
                break;
        }
    }
}
