/*
 * Shows a modal dialog built on the shared layout_userdialog frame, with the layout_refund view
 * inflated into its container so the user can type a reason. Confirming closes the dialog and
 * hands the typed text to the DialogListener with code 4, while cancelling only closes it.
 */
package com.yt.lantianstore.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yt.lantianstore.R;
import com.yt.lantianstore.listener.DialogListener;

public class RefundDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private DialogListener mClickListenerInterface;
    private Button bt_ok,bt_cancel;
    private LinearLayout layout;

    private EditText usernameedit;

    /**
     * Only this constructor stores the context and listener that onCreate and onClick later use;
     * the other two constructors leave both fields unset.
     */
    public RefundDialog(@NonNull Context context, DialogListener dialogListener) {
        super(context, R.style.RoundProgressDialog_Theme);
        this.context = context;
        this.mClickListenerInterface=dialogListener;
    }

    public RefundDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected RefundDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_userdialog);
        bt_ok = (Button) findViewById(R.id.dialog_ok);
        bt_cancel= (Button) findViewById(R.id.dialog_cancel);
        layout= (LinearLayout) findViewById(R.id.layout_condiary);
        TextView title= (TextView) findViewById(R.id.dialog_title);
        title.setText("请说明退款原因");
        // Inflated with a null parent and attachToRoot false so the view can be added to the
        // container below as a separate child.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_refund, null, false);
        usernameedit= (EditText) inflate.findViewById(R.id.refuned_edit);
        layout.addView(inflate);


        bt_ok.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The dialog is dismissed first, then the listener gets code 4 and the raw text, which
            // is an empty string when nothing was typed.
            case R.id.dialog_ok:
                dismiss();
                mClickListenerInterface.click(4,usernameedit.getText().toString());

                break;
            case R.id.dialog_cancel:
                dismiss();
                break;
        }
    }
}
