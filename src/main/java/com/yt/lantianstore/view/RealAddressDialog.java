/*
 * Collects one line of text, titled as a detailed address, inside the shared user-dialog frame,
 * using the refund layout's edit box as its body. Pressing ok with empty text shows a toast and
 * keeps the dialog open. Otherwise the text goes to the DialogListener with code 4, and the dialog
 * stays open for the caller to dismiss. Cancel only dismisses. Only the listener constructor
 * stores the context and listener that onCreate and onClick use.
 */
package com.yt.lantianstore.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yt.lantianstore.R;
import com.yt.lantianstore.listener.DialogListener;

public class RealAddressDialog extends Dialog  implements View.OnClickListener{

    private Context context;
    private DialogListener mClickListenerInterface;
    private Button bt_ok, bt_cancel;
    private EditText usernameedit;
    private LinearLayout layout;


    public RealAddressDialog(@NonNull Context context, DialogListener listener) {
        super(context, R.style.RoundProgressDialog_Theme);
        this.context = context;
        this.mClickListenerInterface = listener;
    }

    public RealAddressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

    }

    protected RealAddressDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_userdialog);
        bt_ok = findViewById(R.id.dialog_ok);
        bt_cancel = findViewById(R.id.dialog_cancel);
        layout = findViewById(R.id.layout_condiary);
        TextView title = findViewById(R.id.dialog_title);
        title.setText("详细地址");
        // Inflated without a parent, so the container assigns layout params when the body is
        // added.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_refund, null, false);
        usernameedit = view.findViewById(R.id.refuned_edit);
        layout.addView(view);
        bt_ok.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_ok:
               String username =  usernameedit.getText().toString();
               // TextUtils.isEmpty rejects only zero-length text, so text made of spaces still
               // reaches the listener.
               if(TextUtils.isEmpty(username)){
                   Toast.makeText(context,"请输入内容",Toast.LENGTH_SHORT).show();
               }else {
                   // Not dismissed here; closing is left to the listener.
                   mClickListenerInterface.click(4,username);
               }
                break;

        }
    }
}
