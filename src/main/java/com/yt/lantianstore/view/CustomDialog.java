/*
 * Builds a reusable two-button dialog with a title, an optional message and an optional extra
 * view, at 95% of the screen width. Labels and the callback come in through the constructor. An
 * extra view given to addView is stored and attached only when onCreate calls init. Both buttons
 * go to one click handler, which calls doConfirm or doCancel on the ClickListenerInterface and
 * then dismisses the dialog.
 */
package com.yt.lantianstore.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.yt.lantianstore.R;
import com.yt.lantianstore.util.DensityUtil;

public class CustomDialog extends Dialog {
    private Context mContext;
    private MyLinearLayout layout;

    private String title;
    private String message;
    private String bt_okText;
    private String bt_cancelText;

    private TextView tv_title,tv_message;
    private Button bt_ok,bt_cancel;
    private ClickListenerInterface mClickListenerInterface;

    /**
     * This holds the view passed to addView until init adds it to the layout. It stays null if
     * addView was never called.
     */
    private View views;

    /**
     * No message is set here, so init hides the message view.
     */
    public CustomDialog(Context context, String title, String bt_okText, String bt_cancelText, ClickListenerInterface clickListener) {
        super(context, R.style.RoundProgressDialog_Theme);
        this.mContext = context;
        this.title = title;
        this.bt_cancelText = bt_cancelText;
        this.bt_okText = bt_okText;
        this.mClickListenerInterface = clickListener;
    }

    public CustomDialog(Context context, String title, String message, String bt_okText, String bt_cancelText, ClickListenerInterface clickListener) {
        super(context, R.style.RoundProgressDialog_Theme);
        this.mContext = context;
        this.title = title;
        this.message = message;
        this.bt_cancelText = bt_cancelText;
        this.bt_okText = bt_okText;
        this.mClickListenerInterface = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog);
        init();
    }

    /**
     * The view is only stored. It is attached when init runs during onCreate, so it must be
     * supplied before the dialog is first shown, and later calls do not change a dialog already
     * built.
     */
    public void addView(View views){
        this.views=views;

    }

    private void init() {
        tv_title = (TextView) findViewById(R.id.dialog_title);
        tv_message = (TextView) findViewById(R.id.dialog_message);
        bt_cancel = (Button) findViewById(R.id.dialog_cancel);
        bt_ok = (Button) findViewById(R.id.dialog_ok);
        layout = (MyLinearLayout) findViewById(R.id.dialog_mian);

        tv_title.setText(title);
        bt_ok.setText(bt_okText);
        bt_cancel.setText(bt_cancelText);
        // TextUtils.isEmpty treats both null and "" as empty, so either hides the message line.
        if (!TextUtils.isEmpty(message)){
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(message);
        }else {
            tv_message.setVisibility(View.GONE);
        }
        if (views != null){
            layout.addView(views);
        }

        // Each button gets its own handler instance, and the view id decides which callback runs.
        bt_ok.setOnClickListener(new clickListener());
        bt_cancel.setOnClickListener(new clickListener());
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (DensityUtil.getScreenWidth(mContext) * 0.95); // 宽度设置为屏幕的0.95
        dialogWindow.setAttributes(p);
    }

    private class clickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.dialog_ok:
                    // The callback runs before dismiss, so the dialog is still showing while the
                    // caller's code executes.
                    mClickListenerInterface.doConfirm();
                    dismiss();
                    break;
                case R.id.dialog_cancel:
                    mClickListenerInterface.doCancel();
                    dismiss();
                    break;
            }
        }
    }
    /**
     * The caller implements this to receive the button choice. Both methods are called just before
     * the dialog dismisses itself.
     */
    public interface ClickListenerInterface {
        void doCancel();
        void doConfirm();
    }
}
