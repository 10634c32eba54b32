/*
 * Shows a full-width single-choice dialog with four reason rows, each a RelativeLayout tap target
 * paired with an ImageView check mark. A map passed through setmap before the dialog is first
 * created selects the initially checked row through its "0" entry; an empty map leaves all rows
 * unchecked. A row tap moves the mark, reports the row code 1 to 4 through DialogListener.click(0,
 * type) and closes the dialog. The OK button only closes it.
 */
package com.yt.lantianstore.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.yt.lantianstore.R;
import com.yt.lantianstore.listener.DialogListener;
import com.yt.lantianstore.util.DensityUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles its own clicks, routing the four rows and the OK button through one onClick switch on
 * view id.
 */
public class UnreGoodsDialog extends Dialog implements View.OnClickListener {
    private DialogListener mClickListenerInterface;
    private RelativeLayout layout_nowant, layout_timeout, layout_nogoods, layout_other;
    private ImageView text_nowant, text_timeout, text_nogoods, text_other;
    private Context context;
    /**
     * Holds the code of the last tapped row; it is always reassigned before the listener is
     * called.
     */
    private int type = 1;

    /**
     * Empty by default, which selects the all-unchecked branch in onCreate.
     */
    private Map<String, Integer> map = new HashMap<>();

    /**
     * Takes effect only if called before the first show, since the map is read once in onCreate;
     * it is stored by reference.
     */
    public void setmap(Map<String, Integer> map) {
        this.map = map;
    }

    /**
     * Keeps the context only for computing the window width in onCreate.
     */
    public UnreGoodsDialog(@NonNull Context context, DialogListener mClickListenerInterface) {
        super(context, R.style.RoundProgressDialog_Theme);
        this.context = context;
        this.mClickListenerInterface = mClickListenerInterface;
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout first, so the findViewById calls below can resolve the row views.
        setContentView(R.layout.layout_unregoods);
        text_nowant = (ImageView) findViewById(R.id.nowant);
        text_timeout = (ImageView) findViewById(R.id.timeout);
        text_nogoods = (ImageView) findViewById(R.id.nogoods);
        text_other = (ImageView) findViewById(R.id.other);
        layout_nowant = (RelativeLayout) findViewById(R.id.nowant_layout);
        layout_timeout = (RelativeLayout) findViewById(R.id.timeout_layout);
        layout_nogoods = (RelativeLayout) findViewById(R.id.nogoods_layout);
        layout_other = (RelativeLayout) findViewById(R.id.other_layout);

        // Rows get their listeners before the initial marks are drawn.
        layout_nowant.setOnClickListener(this);
        layout_timeout.setOnClickListener(this);
        layout_nogoods.setOnClickListener(this);
        layout_other.setOnClickListener(this);

        // A non-empty map must contain the key "0", the same value this dialog passes as click's
        // first argument; a missing entry unboxes null and throws.
        if (!map.isEmpty()) {
            switch (map.get("0")) {
                // Both 0 and 1 check the first row, so a stored 0 and the code 1 this row reports
                // show the same state. Values above 4 match no case and leave the layout's own
                // backgrounds.
                case 0:
                case 1:
                    text_nowant.setBackgroundResource(R.drawable.clicked);
                    text_timeout.setBackgroundResource(R.drawable.nocheck);
                    text_nogoods.setBackgroundResource(R.drawable.nocheck);
                    text_other.setBackgroundResource(R.drawable.nocheck);
                    break;
                case 2:
                    text_nowant.setBackgroundResource(R.drawable.nocheck);
                    text_timeout.setBackgroundResource(R.drawable.clicked);
                    text_nogoods.setBackgroundResource(R.drawable.nocheck);
                    text_other.setBackgroundResource(R.drawable.nocheck);
                    break;
                case 3:
                    text_nowant.setBackgroundResource(R.drawable.nocheck);
                    text_timeout.setBackgroundResource(R.drawable.nocheck);
                    text_nogoods.setBackgroundResource(R.drawable.clicked);
                    text_other.setBackgroundResource(R.drawable.nocheck);
                    break;
                case 4:
                    text_nowant.setBackgroundResource(R.drawable.nocheck);
                    text_timeout.setBackgroundResource(R.drawable.nocheck);
                    text_nogoods.setBackgroundResource(R.drawable.nocheck);
                    text_other.setBackgroundResource(R.drawable.clicked);
                    break;
            }
        } else {
            text_nowant.setBackgroundResource(R.drawable.nocheck);
            text_timeout.setBackgroundResource(R.drawable.nocheck);
            text_nogoods.setBackgroundResource(R.drawable.nocheck);
            text_other.setBackgroundResource(R.drawable.nocheck);
        }

        // OK has no callback; it just closes the dialog.
        findViewById(R.id.dialog_ok).setOnClickListener(this);
        // Sets the window width to the screen width from DensityUtil, then writes the attributes
        // back so the change applies.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams m = dialogWindow.getAttributes();
        m.width = DensityUtil.getScreenWidth(context);
        dialogWindow.setAttributes(m);
    }


    @Override
    public void onClick(View v) {
        // Each row case redraws all four marks so that only the tapped one shows clicked, reports
        // click(0, code) and then dismisses. For example, tapping the third row reports click(0,
        // 3).
        switch (v.getId()) {
            case R.id.dialog_ok:
                dismiss();
                break;
            case R.id.nowant_layout:
                type = 1;
                text_nowant.setBackgroundResource(R.drawable.clicked);
                text_timeout.setBackgroundResource(R.drawable.nocheck);
                text_nogoods.setBackgroundResource(R.drawable.nocheck);
                text_other.setBackgroundResource(R.drawable.nocheck);
                mClickListenerInterface.click(0, type);
                dismiss();
                break;
            case R.id.timeout_layout:
                type = 2;
                text_nowant.setBackgroundResource(R.drawable.nocheck);
                text_timeout.setBackgroundResource(R.drawable.clicked);
                text_nogoods.setBackgroundResource(R.drawable.nocheck);
                text_other.setBackgroundResource(R.drawable.nocheck);
                mClickListenerInterface.click(0, type);
                dismiss();
                break;
            case R.id.nogoods_layout:
                type = 3;
                text_nowant.setBackgroundResource(R.drawable.nocheck);
                text_timeout.setBackgroundResource(R.drawable.nocheck);
                text_nogoods.setBackgroundResource(R.drawable.clicked);
                text_other.setBackgroundResource(R.drawable.nocheck);
                mClickListenerInterface.click(0, type);
                dismiss();
                break;
            case R.id.other_layout:
                type = 4;
                text_nowant.setBackgroundResource(R.drawable.nocheck);
                text_timeout.setBackgroundResource(R.drawable.nocheck);
                text_nogoods.setBackgroundResource(R.drawable
                        .nocheck);
                text_other.setBackgroundResource(R.drawable.clicked);
                mClickListenerInterface.click(0, type);
                dismiss();
                break;
        }

    }
}
