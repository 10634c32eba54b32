/*
 * Shows a confirmation dialog. The shared user-dialog frame gets the ok layout as its body,
 * inflated into the content container, and the window is widened to 95% of the screen width. The
 * ok button dismisses the dialog and then reports code 1 with 0 to the DialogListener. Cancel only
 * dismisses. Only the listener constructor stores the context and listener that onCreate and
 * onClick read.
 */
package com.yt.lantianstore.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yt.lantianstore.R;
import com.yt.lantianstore.listener.DialogListener;
import com.yt.lantianstore.util.DensityUtil;

public class OkDialog extends Dialog implements View.OnClickListener {

    /**
     * Used to inflate the body and to measure the screen width in onCreate.
     */
    private Context context;
    private DialogListener mClickListenerInterface;
    private TextView text_sex, text_man, text_woman;
    private Button bt_ok, bt_cancel;
    private LinearLayout layout;


    public OkDialog(@NonNull Context context,DialogListener listener) {
        super(context, R.style.RoundProgressDialog_Theme);
        this.context = context;
        this.mClickListenerInterface = listener;
    }

    public OkDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OkDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_userdialog);
        bt_ok = findViewById(R.id.dialog_ok);
        bt_cancel = findViewById(R.id.dialog_cancel);
        bt_ok.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
        layout = findViewById(R.id.layout_condiary);
        TextView title = findViewById(R.id.dialog_title);
        title.setText("信息");
        // The body is inflated without a parent and then added, so it takes its layout params from
        // the container when attached.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ok,null,false);
        layout.addView(view);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        double width = DensityUtil.getScreenWidth(context);
        // The cast truncates to whole pixels: a screen 1080 pixels wide gives a dialog 1026 wide.
        wl.width = (int) (width * 0.95);
        window.setAttributes(wl);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.dialog_cancel:
                dismiss();
               break;
            case R.id.dialog_ok:
                // The dialog is dismissed before the listener runs, so it is already closing when
                // the listener acts.
                dismiss();
                mClickListenerInterface.click(1,0);//调用确定调用此方法
                break;
        }
    }
}
