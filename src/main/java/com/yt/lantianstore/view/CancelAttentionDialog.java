/*
 * Shows a confirm/cancel dialog for removing a follow. It reuses the shared user-dialog frame,
 * sets a fixed title, inflates the cancel-attention body into the frame's container and sizes the
 * window to 95% of screen width. The confirm button dismisses the dialog and then calls the
 * DialogListener with 0, 0, while the cancel button only dismisses it. The context and listener
 * come from the listener constructor and are read later in onCreate and onClick.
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

public class CancelAttentionDialog extends Dialog implements View.OnClickListener {

    private Button bt_ok;
    private Button bt_cancel;
    private LinearLayout layout;
    private TextView text_man;
    private TextView text_sex;
    private TextView text_woman;
    private Context context;
    private DialogListener mClickListenerInterface;

    /**
     * Applies the RoundProgressDialog theme and keeps two things: the context used for inflation
     * and screen sizing, and the listener called on confirm.
     */
    public CancelAttentionDialog(@NonNull Context context, DialogListener mClickListenerInterface) {
        super(context, R.style.RoundProgressDialog_Theme);
        this.context = context;
        this.mClickListenerInterface = mClickListenerInterface;
    }

    public CancelAttentionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CancelAttentionDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_userdialog);
        bt_ok = (Button) findViewById(R.id.dialog_ok);
        bt_cancel = (Button) findViewById(R.id.dialog_cancel);
        bt_ok.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
        layout = (LinearLayout) findViewById(R.id.layout_condiary);
        TextView text_title = (TextView)findViewById(R.id.dialog_title);
        text_title.setText("取消关注");
        // The body is inflated with no parent and added to the frame's layout_condiary container
        // on the next line; with a null root, the body's own layout_ attributes are not applied.
        View layout_contect = LayoutInflater.from(context).inflate(R.layout.layout_cancelattion, null, false);
        layout.addView(layout_contect);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        int screenwidth = DensityUtil.getScreenWidth(context);
        // The cast truncates; on a 1080-pixel-wide screen, 1080 × 0.95 gives 1026.
        lp.width = (int)(screenwidth*0.95);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_ok:
                dismiss();
                // dismiss() runs first, so the dialog is already closing when the listener
                // receives 0, 0.
                mClickListenerInterface.click(0,0);
                break;
        }
    }
}
