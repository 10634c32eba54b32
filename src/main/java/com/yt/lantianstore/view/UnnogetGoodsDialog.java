/*
 * Shows a full-width bottom-style choice dialog with six reason rows, each row pairing a
 * RelativeLayout click target with an ImageView check mark. Before the dialog is created, the
 * caller can hand in a map through setmap; onCreate reads its "1" entry once to pre-check one row,
 * or clears every mark when the map is empty. Tapping a row moves the check mark to that row,
 * stores a code in type, reports it through DialogListener.click(1, type) and then closes the
 * dialog. The OK button closes the dialog without calling the listener.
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
 * Acts as its own click listener for all six row layouts and the OK button, so onClick tells them
 * apart by view id.
 */
public class UnnogetGoodsDialog extends Dialog implements View.OnClickListener {
    /**
     * Receives the chosen row code; it is called before dismiss, so the caller sees the choice
     * while the dialog is still closing.
     */
    private DialogListener mClickListenerInterface;
    /**
     * Tap targets for the rows; each one pairs with the ImageView of the same suffix on the next
     * line.
     */
    private RelativeLayout layout_nowant,layout_timeout,layout_nogoods,layout_noget,layout_logirecord,layout_damgoods;
    /**
     * Check-mark images for the rows, toggled between the clicked and nocheck drawables; despite
     * the prefix, they are ImageViews.
     */
    private ImageView text_nowant,text_timeout,text_nogoods,text_noget,text_logirecord,text_damgoods;
    private Context context;
    /**
     * Code of the last tapped row, starting at 1; onClick overwrites it before every callback, so
     * the initial value is never reported.
     */
    private int type = 1;

     /**
      * Starts empty, so a dialog shown without setmap opens with no row checked.
      */
     private Map<String ,Integer> map = new HashMap<>();

    /**
     * Must be called before the dialog is first shown, because onCreate reads the map only once;
     * later calls do not change the marks already drawn. The map is kept by reference, not copied.
     */
    public void setmap(Map<String, Integer> map) {
        this.map = map;
    }

    /**
     * Uses the RoundProgressDialog_Theme style; the context is kept because onCreate needs it to
     * size the window.
     */
    public UnnogetGoodsDialog(@NonNull Context context,DialogListener mClickListenerInterface)
    {
        super(context, R.style.RoundProgressDialog_Theme);
        this.context=context;
        this.mClickListenerInterface = mClickListenerInterface;
    }

    /**
     * Suppresses the lint warning about casting findViewById results to ImageView and
     * RelativeLayout.
     */
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call, otherwise every lookup returns null and the
        // setBackgroundResource calls below throw.
        setContentView(R.layout.layout_unnogetgoods);
        text_nowant = (ImageView)findViewById(R.id.nowant);
        text_timeout = (ImageView)findViewById(R.id.timeout);
        text_nogoods = (ImageView)findViewById(R.id.nogoods);
        text_noget = (ImageView)findViewById(R.id.noget);
        layout_nowant = (RelativeLayout)findViewById(R.id.nowant_layout);
        layout_timeout = (RelativeLayout)findViewById(R.id.timeout_layout);
        layout_nogoods = (RelativeLayout)findViewById(R.id.nogoods_layout);
        layout_noget = (RelativeLayout)findViewById(R.id.noget_layout);
        text_logirecord = (ImageView)findViewById(R.id.logirecord);
        text_damgoods = (ImageView)findViewById(R.id.damgoods);
        layout_logirecord = (RelativeLayout)findViewById(R.id.logre_layout);
        layout_damgoods = (RelativeLayout)findViewById(R.id.damgoods_layout);



        // A non-empty map is expected to hold the key "1", the same number this dialog passes as
        // the first argument to click. Unboxing a missing or null value inside the switch throws a
        // NullPointerException.
        if (!map.isEmpty()){
            // Each matched case checks exactly one row and clears the other five. A value with no
            // case, such as 1, leaves every image with the background from the layout file.
            switch (map.get("1")){
                // For example, map {"1"=0} checks the first row and clears the rest.
                case 0:
                    text_nowant.setBackgroundResource(R.drawable.clicked);
                    text_timeout.setBackgroundResource(R.drawable.nocheck);
                    text_nogoods.setBackgroundResource(R.drawable.nocheck);
                    text_noget.setBackgroundResource(R.drawable.nocheck);
                    text_logirecord.setBackgroundResource(R.drawable.nocheck);
                    text_damgoods.setBackgroundResource(R.drawable.nocheck);
                    break;
                case 2:
                    text_nowant.setBackgroundResource(R.drawable.nocheck);
                    text_timeout.setBackgroundResource(R.drawable.clicked);
                    text_nogoods.setBackgroundResource(R.drawable.nocheck);
                    text_noget.setBackgroundResource(R.drawable.nocheck);
                    text_logirecord.setBackgroundResource(R.drawable.nocheck);
                    text_damgoods.setBackgroundResource(R.drawable.nocheck);
                    break;
                case 11:
                    text_nowant.setBackgroundResource(R.drawable.nocheck);
                    text_timeout.setBackgroundResource(R.drawable.nocheck);
                    text_nogoods.setBackgroundResource(R.drawable.clicked);
                    text_noget.setBackgroundResource(R.drawable.nocheck);
                    text_logirecord.setBackgroundResource(R.drawable.nocheck);
                    text_damgoods.setBackgroundResource(R.drawable.nocheck);
                    break;
                case 13:
                    text_nowant.setBackgroundResource(R.drawable.nocheck);
                    text_timeout.setBackgroundResource(R.drawable.nocheck);
                    text_nogoods.setBackgroundResource(R.drawable.nocheck);
                    text_noget.setBackgroundResource(R.drawable.clicked);
                    text_logirecord.setBackgroundResource(R.drawable.nocheck);
                    text_damgoods.setBackgroundResource(R.drawable.nocheck);
                    break;
                case 12:
                    text_nowant.setBackgroundResource(R.drawable.nocheck);
                    text_timeout.setBackgroundResource(R.drawable.nocheck);
                    text_nogoods.setBackgroundResource(R.drawable.nocheck);
                    text_noget.setBackgroundResource(R.drawable.nocheck);
                    text_logirecord.setBackgroundResource(R.drawable.clicked);
                    text_damgoods.setBackgroundResource(R.drawable.nocheck);
                    break;
                case 14:
                    text_nowant.setBackgroundResource(R.drawable.nocheck);
                    text_timeout.setBackgroundResource(R.drawable.nocheck);
                    text_nogoods.setBackgroundResource(R.drawable.nocheck);
                    text_noget.setBackgroundResource(R.drawable.nocheck);
                    text_logirecord.setBackgroundResource(R.drawable.nocheck);
                    text_damgoods.setBackgroundResource(R.drawable.clicked);
                    break;
            }
        }else {
            text_nowant.setBackgroundResource(R.drawable.nocheck);
            text_timeout.setBackgroundResource(R.drawable.nocheck);
            text_nogoods.setBackgroundResource(R.drawable.nocheck);
            text_noget.setBackgroundResource(R.drawable.nocheck);
            text_logirecord.setBackgroundResource(R.drawable.nocheck);
            text_damgoods.setBackgroundResource(R.drawable.nocheck);
        }

        // Listeners are attached only after the initial marks are drawn.
        layout_logirecord.setOnClickListener(this);
        layout_damgoods.setOnClickListener(this);
        layout_nowant.setOnClickListener(this);
        layout_timeout.setOnClickListener(this);
        layout_nogoods.setOnClickListener(this);
        layout_noget.setOnClickListener(this);
        // OK just dismisses, so closing with it reports nothing to the listener.
        findViewById(R.id.dialog_ok).setOnClickListener(this);
        // Widens the window to the value DensityUtil.getScreenWidth returns, so the dialog spans
        // the screen width instead of the theme's default width.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams m = dialogWindow.getAttributes();
        m.width = DensityUtil.getScreenWidth(context);
        // The width change takes effect only after the modified attributes are written back with
        // setAttributes.
        dialogWindow.setAttributes(m);
    }


    @Override
    public void onClick(View v)
    {
        // Every row branch follows the same order: set type, redraw the six marks, notify the
        // listener, then dismiss. Ids with no case are ignored.
        switch (v.getId()){
            case R.id.dialog_ok:
                dismiss();
                break;
            // Tapping this row reports click(1, 1).
            case R.id.nowant_layout:
                type = 1;
                text_nowant.setBackgroundResource(R.drawable.clicked);
                text_timeout.setBackgroundResource(R.drawable.nocheck);
                text_nogoods.setBackgroundResource(R.drawable.nocheck);
                text_noget.setBackgroundResource(R.drawable.nocheck);
                text_logirecord.setBackgroundResource(R.drawable.nocheck);
                text_damgoods.setBackgroundResource(R.drawable.nocheck);
                mClickListenerInterface.click(1,type);
                dismiss();
                break;
            // Tapping this row reports click(1, 11).
            case R.id.timeout_layout:
                type = 11;
                text_nowant.setBackgroundResource(R.drawable.nocheck);
                text_timeout.setBackgroundResource(R.drawable.clicked);
                text_nogoods.setBackgroundResource(R.drawable.nocheck);
                text_noget.setBackgroundResource(R.drawable.nocheck);
                text_logirecord.setBackgroundResource(R.drawable.nocheck);
                text_damgoods.setBackgroundResource(R.drawable.nocheck);
                mClickListenerInterface.click(1,type);
                dismiss();
                break;
            // Tapping this row reports click(1, 12).
            case R.id.nogoods_layout:
                type = 12;
                text_nowant.setBackgroundResource(R.drawable.nocheck);
                text_timeout.setBackgroundResource(R.drawable.nocheck);
                text_nogoods.setBackgroundResource(R.drawable.clicked);
                text_noget.setBackgroundResource(R.drawable.nocheck);
                text_logirecord.setBackgroundResource(R.drawable.nocheck);
                text_damgoods.setBackgroundResource(R.drawable.nocheck);
                mClickListenerInterface.click(1,type);
                dismiss();
                break;
            // Tapping this row reports click(1, 14).
            case R.id.noget_layout:
                type = 14;
                text_nowant.setBackgroundResource(R.drawable.nocheck);
                text_timeout.setBackgroundResource(R.drawable.nocheck);
                text_nogoods.setBackgroundResource(R.drawable.nocheck);
                text_noget.setBackgroundResource(R.drawable.clicked);
                text_logirecord.setBackgroundResource(R.drawable.nocheck);
                text_damgoods.setBackgroundResource(R.drawable.nocheck);
                mClickListenerInterface.click(1,type);
                dismiss();
                break;
            case R.id.logre_layout:
                type = 13;
                text_nowant.setBackgroundResource(R.drawable.nocheck);
                text_timeout.setBackgroundResource(R.drawable.nocheck);
                text_nogoods.setBackgroundResource(R.drawable.nocheck);
                text_noget.setBackgroundResource(R.drawable.clicked);
                text_logirecord.setBackgroundResource(R.drawable.nocheck);
                text_damgoods.setBackgroundResource(R.drawable.nocheck);
                mClickListenerInterface.click(1,type);
                dismiss();
                break;
            // Tapping this row reports click(1, 15) and checks only the last image.
            case R.id.damgoods_layout:
                type = 15;
                text_nowant.setBackgroundResource(R.drawable.nocheck);
                text_timeout.setBackgroundResource(R.drawable.nocheck);
                text_nogoods.setBackgroundResource(R.drawable.nocheck);
                text_noget.setBackgroundResource(R.drawable.nocheck);
                text_logirecord.setBackgroundResource(R.drawable.nocheck);
                text_damgoods.setBackgroundResource(R.drawable.clicked);
                mClickListenerInterface.click(1,type);
                dismiss();
                break;
        }

    }
}
