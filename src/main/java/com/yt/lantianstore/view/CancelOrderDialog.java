/*
 * Asks the user to confirm cancelling an order and to pick one of three reasons, shown as image
 * radio rows. onCreate fills the shared user-dialog frame with the cancel-order body, starts every
 * row image unchecked and sets the reason string to the value the order_other row uses. Tapping a
 * row stores its reason string and checks only that row's image. Confirming dismisses the dialog
 * and passes 1 and the current reason to the DialogListener, while cancel only dismisses it. The
 * window is sized to 95% of screen width.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yt.lantianstore.R;
import com.yt.lantianstore.listener.DialogListener;
import com.yt.lantianstore.util.DensityUtil;

public class CancelOrderDialog extends Dialog implements View.OnClickListener {

    private Button bt_ok;
    private Button bt_cancel;
    private LinearLayout layout;
    private Context context;
    private DialogListener mClickListenerInterface;
    private ImageView img_other, img_nowant, img_noaddress;
    private String orderid;
    public void setorderid(String orderid) {
        this.orderid = orderid;
    }
    /**
     * Holds the reason sent on confirm: the string of the last tapped row, or the onCreate default
     * if no row was tapped.
     */
    private String type;

    /**
     * Applies the RoundProgressDialog theme and keeps the context used for inflation and sizing,
     * plus the listener told on confirm.
     */
    public CancelOrderDialog(@NonNull Context context, DialogListener mClickListenerInterface) {
        super(context, R.style.RoundProgressDialog_Theme);
        this.context = context;
        this.mClickListenerInterface = mClickListenerInterface;
    }

    public CancelOrderDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CancelOrderDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_userdialog);
        bt_ok = (Button) findViewById(R.id.dialog_ok);
        bt_cancel = (Button) findViewById(R.id.dialog_cancel);

        layout = (LinearLayout) findViewById(R.id.layout_condiary);
        // The body is inflated detached, so its three row images are looked up on the body view
        // itself below; the dialog's own findViewById would not reach them until addView runs.
        View layout_contect = LayoutInflater.from(context).inflate(R.layout.layout_cancelorder, null, false);

        img_other = (ImageView) layout_contect.findViewById(R.id.order_other);
        img_nowant = (ImageView) layout_contect.findViewById(R.id.order_nowant);
        img_noaddress = (ImageView) layout_contect.findViewById(R.id.order_noaddress);

        TextView text_title = (TextView)findViewById(R.id.dialog_title);
        text_title.setText("您确定要取消此订单吗?");
        // This default matches the order_other case in onClick, so confirming without tapping a
        // row still sends a reason.
        type = "其它原因";
        layout.addView(layout_contect);

        bt_ok.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
        img_other.setOnClickListener(this);
        img_nowant.setOnClickListener(this);
        img_noaddress.setOnClickListener(this);

        // All three markers start unchecked, whatever the default reason is.
        img_other.setBackgroundResource(R.drawable.nocheck);
        img_nowant.setBackgroundResource(R.drawable.nocheck);
        img_noaddress.setBackgroundResource(R.drawable.nocheck);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        int screenwidth = DensityUtil.getScreenWidth(context);
        // For example, a 720-pixel-wide screen gives (int) 684.0 = 684.
        lp.width = (int)(screenwidth*0.95);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                break;
            // dismiss() runs before the listener, so the dialog is already closing when the
            // callback receives 1 and the reason.
            case R.id.dialog_ok:
                dismiss();
                mClickListenerInterface.click(1,type);
                break;
            // Each row case sets all three images so that exactly one is checked; for example,
            // tapping order_nowant after order_other moves the check mark and replaces type.
            case R.id.order_other:
                type = "其它原因";
                img_other.setBackgroundResource(R.drawable.check_radios);
                img_nowant.setBackgroundResource(R.drawable.nocheck);
                img_noaddress.setBackgroundResource(R.drawable.nocheck);
                break;
            case R.id.order_nowant:
                type = "不想要了";
                img_other.setBackgroundResource(R.drawable.nocheck);
                img_nowant.setBackgroundResource(R.drawable.check_radios);
                img_noaddress.setBackgroundResource(R.drawable.nocheck);
                break;
            case R.id.order_noaddress:
                type = "地址填写错误";
                img_noaddress.setBackgroundResource(R.drawable.check_radios);
                img_other.setBackgroundResource(R.drawable.nocheck);
                img_nowant.setBackgroundResource(R.drawable.nocheck);
                break;
        }
    }
}
