/*
 * Shows a text-entry dialog for a name, with the current name shown as the hint of an EditText.
 * The input view is inflated from a separate layout and added into a LinearLayout of the dialog
 * layout. OK passes the typed text to DialogListener.click(0, text) and leaves the dialog open.
 * Cancel closes the dialog with no callback.
 */
package com.yt.lantianstore.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yt.lantianstore.R;
import com.yt.lantianstore.listener.DialogListener;
import com.yt.lantianstore.mvp.presenter.UserManagerPresenter;
import com.yt.lantianstore.util.DensityUtil;

public class UserNameDialog extends Dialog implements View.OnClickListener{
    private EditText usernameedit;
    private Button bt_ok, bt_cancel;
    private LinearLayout layout;
    private Activity context;
    private String trueName;
    private UserManagerPresenter userManagerPresenter;

    private DialogListener mClickListenerInterface;


    /**
     * onCreate and onClick rely on context, trueName and the listener, and only this constructor
     * sets them.
     */
    public UserNameDialog(@NonNull Activity context, DialogListener mClickListenerInterface,String trueName)
    {
        super(context, R.style.RoundProgressDialog_Theme);
        this.context=context;
        this.trueName=trueName;
        this.mClickListenerInterface = mClickListenerInterface;
        userManagerPresenter = new UserManagerPresenter();
    }

    /**
     * Passes the theme straight to Dialog and leaves all of this class's fields unset.
     */
    public UserNameDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected UserNameDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_userdialog);
        bt_ok = (Button) findViewById(R.id.dialog_ok);
        bt_cancel = (Button) findViewById(R.id.dialog_cancel);

            // Builds the input row at run time and adds it into layout_condiary instead of
            // declaring it in layout_userdialog.
            layout = (LinearLayout)findViewById(R.id.layout_condiary);
            // Inflating with a null root and attachToRoot false drops the root's XML layout_*
            // attributes; addView then gives the view default LinearLayout parameters.
            View viewbottom = LayoutInflater.from(context).inflate(R.layout.layout_username, null, false);
            usernameedit = (EditText)viewbottom.findViewById(R.id.username_edit);

            // The current name is only a hint, not prefilled text, so tapping OK without typing
            // sends an empty string.
            usernameedit.setHint(trueName);
            layout.addView(viewbottom);

        bt_ok.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams m = dialogWindow.getAttributes();
        // Width is 95% of the screen width, truncated to int; for example, a 1080 px screen gives
        // 1026.
        m.width = (int) (DensityUtil.getScreenWidth(context)*0.95);
        dialogWindow.setAttributes(m);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_ok:
                // The dialog stays open after OK; the listener decides whether to dismiss it.
                mClickListenerInterface.click(0,usernameedit.getText().toString());

                break;
            // Cancel closes the dialog without reporting anything to the listener.
            case R.id.dialog_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

}
