/*
 * Shows a gender picker inside the shared layout_userdialog frame, where three text views act as a
 * single-choice group. The selected entry carries the clicked drawable and the other two carry
 * nocheck. The current choice lives in the type field, seeded from the constructor and rewritten
 * on each tap, so the value passed on confirm is whatever was last selected. Confirming reports
 * code 1 and the type to the DialogListener without dismissing, and cancel only dismisses.
 */
package com.yt.lantianstore.view;

import android.app.Dialog;
import android.content.Context;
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

public class SexDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private DialogListener mClickListenerInterface;
    private Button bt_ok,bt_cancel;
    private LinearLayout layout;
    private TextView text_man,text_woman,text_sex;
    /**
     * Selection code: 1 for the man view, 0 for the girl view and -1 for the secret view.
     */
    private int type;

    /**
     * Only this constructor sets the context, listener and initial type that onCreate and onClick
     * depend on.
     */
    public SexDialog(@NonNull Context context, DialogListener dialogListener,int type) {
        super(context, R.style.RoundProgressDialog_Theme);
        this.context = context;
        this.mClickListenerInterface=dialogListener;
        this.type=type;
    }

    public SexDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SexDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_userdialog);
        bt_ok = (Button) findViewById(R.id.dialog_ok);
        bt_cancel= (Button) findViewById(R.id.dialog_cancel);
        layout= (LinearLayout) findViewById(R.id.layout_condiary);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_sex, null, false);
        text_man= (TextView) inflate.findViewById(R.id.man);
        text_woman= (TextView) inflate.findViewById(R.id.girl);
        text_sex= (TextView) inflate.findViewById(R.id.secret);
        TextView title= (TextView) findViewById(R.id.dialog_title);
        title.setText("性别");
        layout.addView(inflate);
        bt_ok.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
        text_man.setOnClickListener(this);
        text_woman.setOnClickListener(this);
        text_sex.setOnClickListener(this);
        // Marks the initial choice. A type other than -1, 0 or 1 matches no case, so the three
        // views keep whatever drawables the layout gives them and none looks selected.
        switch (type){
            case -1:
                text_sex.setCompoundDrawablesWithIntrinsicBounds(R.drawable.clicked,0,0,0);
                text_woman.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nocheck,0,0,0);
                text_man.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nocheck,0,0,0);
                break;
            case 0:
                text_woman.setCompoundDrawablesWithIntrinsicBounds(R.drawable.clicked,0,0,0);
                text_man.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nocheck,0,0,0);
                text_sex.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nocheck,0,0,0);
                break;
            case 1:
                text_man.setCompoundDrawablesWithIntrinsicBounds(R.drawable.clicked,0,0,0);
                text_woman.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nocheck,0,0,0);
                text_sex.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nocheck,0,0,0);
                break;
        }

        // 获取Dialog的window
        Window dialogWindow = getWindow();
        // Window attributes are changed after setContentView so this width overrides the theme's
        // default; with a 1080-pixel screen the dialog becomes (int)(1080 * 0.95) = 1026 pixels
        // wide.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth = DensityUtil.getScreenWidth(context);
        lp.width = (int) (screenWidth * 0.95); // 宽度设置
        dialogWindow.setAttributes(lp);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The dialog stays open here, and closing it is left to whoever handles click(1,
            // type).
            case R.id.dialog_ok:
                mClickListenerInterface.click(1,type);
                break;
            case R.id.dialog_cancel:
                dismiss();
                break;
            // Each option tap updates type and redraws all three indicators, so exactly one stays
            // marked.
            case R.id.man:
                type=1;
                text_man.setCompoundDrawablesWithIntrinsicBounds(R.drawable.clicked,0,0,0);
                text_woman.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nocheck,0,0,0);
                text_sex.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nocheck,0,0,0);
                break;
            case R.id.girl:
                type=0;
                text_woman.setCompoundDrawablesWithIntrinsicBounds(R.drawable.clicked,0,0,0);
                text_man.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nocheck,0,0,0);
                text_sex.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nocheck,0,0,0);
                break;
            case R.id.secret:
                type=-1;
                text_sex.setCompoundDrawablesWithIntrinsicBounds(R.drawable.clicked,0,0,0);
                text_woman.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nocheck,0,0,0);
                text_man.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nocheck,0,0,0);
                break;
        }
    }
}
