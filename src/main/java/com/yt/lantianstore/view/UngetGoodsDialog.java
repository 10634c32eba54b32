/*
 * Shows a full-width dialog listing return reasons, where each row pairs a clickable
 * RelativeLayout with an ImageView indicator whose background switches between the clicked and
 * nocheck drawables to show which reason is picked. Before the dialog is first shown, a caller may
 * pass in a map whose entry under "1" holds a reason code, and onCreate reads it once to pre-mark
 * the matching indicator. Tapping a row stores that row's code in type, repaints the indicators,
 * reports the code through the DialogListener as click(1, type) and dismisses. The ok button only
 * dismisses, so nothing is reported unless a row was tapped.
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
 * onCreate and onClick share one row-to-code table: nowant 1, quality 5, parts 6, miss 7, goodsdam
 * 8, losesend 9, other 4, disaccord 10, and onCreate also treats 0 like 1. Any change to a row's
 * code has to be made in both switches so a reported code still restores the same row.
 */
public class UngetGoodsDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept from the constructor only so onCreate can ask DensityUtil for the screen width.
     */
    private Context context;
    /**
     * Tap targets for the reasons, each with this dialog as its click listener, so onClick tells
     * them apart by view id.
     */
    private RelativeLayout layout_nowant, layout_quality, layout_parts, layout_miss, layout_goodsdam, layout_loseend, layout_other,layout_disaccord;
    /**
     * Selection indicators; only their background resource is ever changed, between clicked and
     * nocheck.
     */
    private ImageView text_nowant, text_quality, text_parts, text_miss, text_goodsdam, text_losesend, text_other,text_disaccord;
    /**
     * Last picked reason code, starting at 1. Each row tap overwrites it just before it is passed
     * to the listener.
     */
    private int type = 1;
    /**
     * Read only in onCreate, and only under the key "1".
     */
    private Map<String, Integer> map;
    /**
     * Every row tap calls this without a null check, so it must be non-null for the dialog to
     * handle taps.
     */
    private DialogListener mClickListenerInterface;

    /**
     * Starts with an empty map, so unless setmap replaces it, onCreate takes the else branch and
     * shows every indicator as nocheck.
     */
    public UngetGoodsDialog(@NonNull Context context, DialogListener mClickListenerInterface) {
        super(context, R.style.RoundProgressDialog_Theme);
        this.context = context;
        this.map = new HashMap<>();
        this.mClickListenerInterface = mClickListenerInterface;

    }

    /**
     * Stores the caller's map reference rather than copying entries into the current one. It must
     * be non-null, because onCreate calls isEmpty on it. It only has an effect before the first
     * show, since it is read only in onCreate, which Dialog runs once per instance.
     */
    public void setmap(Map<String, Integer> map) {
        this.map = map;
    }

    /**
     * Silences lint's check on the view types assigned from findViewById below.
     */
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before the lookups below. An id missing from
        // layout_ungetgoods would make findViewById return null, and the setOnClickListener calls
        // would then throw.
        setContentView(R.layout.layout_ungetgoods);
        text_nowant = findViewById(R.id.nowant);
        text_quality = findViewById(R.id.quality);
        text_parts = findViewById(R.id.parts);
        text_miss = findViewById(R.id.miss);
        text_goodsdam = findViewById(R.id.goodsdam);
        text_losesend = findViewById(R.id.losesend);
        text_disaccord = findViewById(R.id.disaccord);
        layout_nowant = findViewById(R.id.nowant_layout);
        layout_quality = findViewById(R.id.quality_layout);
        layout_parts = findViewById(R.id.parts_layout);
        layout_miss = findViewById(R.id.miss_layout);
        layout_goodsdam = findViewById(R.id.goodsdam_layout);
        layout_loseend = findViewById(R.id.losesend_layout);
        layout_other = findViewById(R.id.other_layout);
        text_other = findViewById(R.id.other);
        layout_disaccord = findViewById(R.id.disaccord_layout);

        // All eight rows route to onClick, so adding a row needs both a listener here and a case
        // there.
        layout_quality.setOnClickListener(this);
        layout_parts.setOnClickListener(this);
        layout_nowant.setOnClickListener(this);
        layout_miss.setOnClickListener(this);
        layout_goodsdam.setOnClickListener(this);
        layout_loseend.setOnClickListener(this);
        layout_other.setOnClickListener(this);
        layout_disaccord.setOnClickListener(this);

        // Mark the previously chosen reason stored under key "1"
        if (!map.isEmpty()) {
            // A non-empty map must hold an Integer under "1", because the switch unboxes the
            // value. For example, {"1": 7} reaches case 7, marks text_miss as clicked and the
            // other seven as nocheck. A code with no case, such as 2 or 3, sets no background
            // here, so the indicators keep whatever the layout declares.
            switch (map.get("1")) {
                // Code 0 gives the same marking as code 1, with nowant shown as picked.
                case 0:
                    text_nowant.setBackgroundResource(R.drawable.clicked);
                    text_quality.setBackgroundResource(R.drawable.nocheck);
                    text_parts.setBackgroundResource(R.drawable.nocheck);
                    text_miss.setBackgroundResource(R.drawable.nocheck);
                    text_goodsdam.setBackgroundResource(R.drawable.nocheck);
                    text_losesend.setBackgroundResource(R.drawable.nocheck);
                    text_disaccord.setBackgroundResource(R.drawable.nocheck);
                    text_other.setBackgroundResource(R.drawable.nocheck);
                    break;
                case 1:
                    text_nowant.setBackgroundResource(R.drawable.clicked);
                    text_quality.setBackgroundResource(R.drawable.nocheck);
                    text_parts.setBackgroundResource(R.drawable.nocheck);
                    text_miss.setBackgroundResource(R.drawable.nocheck);
                    text_goodsdam.setBackgroundResource(R.drawable.nocheck);
                    text_losesend.setBackgroundResource(R.drawable.nocheck);
                    text_disaccord.setBackgroundResource(R.drawable.nocheck);
                    text_other.setBackgroundResource(R.drawable.nocheck);
                    break;
                // Code 4 belongs to the other row, which is last in the lookups, so the codes do
                // not follow row order.
                case 4:
                    text_nowant.setBackgroundResource(R.drawable.nocheck);
                    text_quality.setBackgroundResource(R.drawable.nocheck);
                    text_parts.setBackgroundResource(R.drawable.nocheck);
                    text_miss.setBackgroundResource(R.drawable.nocheck);
                    text_goodsdam.setBackgroundResource(R.drawable.nocheck);
                    text_losesend.setBackgroundResource(R.drawable.nocheck);
                    text_disaccord.setBackgroundResource(R.drawable.nocheck);
                    text_other.setBackgroundResource(R.drawable.clicked);
                    break;
                case 5:
                    text_nowant.setBackgroundResource(R.drawable.nocheck);
                    text_quality.setBackgroundResource(R.drawable.clicked);
                    text_parts.setBackgroundResource(R.drawable.nocheck);
                    text_miss.setBackgroundResource(R.drawable.nocheck);
                    text_goodsdam.setBackgroundResource(R.drawable.nocheck);
                    text_losesend.setBackgroundResource(R.drawable.nocheck);
                    text_disaccord.setBackgroundResource(R.drawable.nocheck);
                    text_other.setBackgroundResource(R.drawable.nocheck);
                    break;
                case 6:
                    text_nowant.setBackgroundResource(R.drawable.nocheck);
                    text_quality.setBackgroundResource(R.drawable.nocheck);
                    text_parts.setBackgroundResource(R.drawable.clicked);
                    text_miss.setBackgroundResource(R.drawable.nocheck);
                    text_goodsdam.setBackgroundResource(R.drawable.nocheck);
                    text_losesend.setBackgroundResource(R.drawable.nocheck);
                    text_disaccord.setBackgroundResource(R.drawable.nocheck);
                    text_other.setBackgroundResource(R.drawable.nocheck);
                    break;
                case 7:
                    text_nowant.setBackgroundResource(R.drawable.nocheck);
                    text_quality.setBackgroundResource(R.drawable.nocheck);
                    text_parts.setBackgroundResource(R.drawable.nocheck);
                    text_miss.setBackgroundResource(R.drawable.clicked);
                    text_goodsdam.setBackgroundResource(R.drawable.nocheck);
                    text_losesend.setBackgroundResource(R.drawable.nocheck);
                    text_other.setBackgroundResource(R.drawable.nocheck);
                    text_disaccord.setBackgroundResource(R.drawable.nocheck);
                    break;
                case 8:
                    text_nowant.setBackgroundResource(R.drawable.nocheck);
                    text_quality.setBackgroundResource(R.drawable.nocheck);
                    text_parts.setBackgroundResource(R.drawable.nocheck);
                    text_miss.setBackgroundResource(R.drawable.nocheck);
                    text_goodsdam.setBackgroundResource(R.drawable.clicked);
                    text_losesend.setBackgroundResource(R.drawable.nocheck);
                    text_disaccord.setBackgroundResource(R.drawable.nocheck);
                    text_other.setBackgroundResource(R.drawable.nocheck);
                    break;
                case 9:
                    text_nowant.setBackgroundResource(R.drawable.nocheck);
                    text_quality.setBackgroundResource(R.drawable.nocheck);
                    text_parts.setBackgroundResource(R.drawable.nocheck);
                    text_miss.setBackgroundResource(R.drawable.nocheck);
                    text_goodsdam.setBackgroundResource(R.drawable.nocheck);
                    text_losesend.setBackgroundResource(R.drawable.clicked);
                    text_other.setBackgroundResource(R.drawable.nocheck);
                    text_disaccord.setBackgroundResource(R.drawable.nocheck);
                    break;
                case 10:
                    text_nowant.setBackgroundResource(R.drawable.nocheck);
                    text_quality.setBackgroundResource(R.drawable.nocheck);
                    text_parts.setBackgroundResource(R.drawable.nocheck);
                    text_miss.setBackgroundResource(R.drawable.nocheck);
                    text_goodsdam.setBackgroundResource(R.drawable.nocheck);
                    text_losesend.setBackgroundResource(R.drawable.nocheck);
                    text_disaccord.setBackgroundResource(R.drawable.clicked);
                    text_other.setBackgroundResource(R.drawable.nocheck);
                    break;
            }
        } else {
            // No stored reason, so nothing is shown as picked.
            text_nowant.setBackgroundResource(R.drawable.nocheck);
            text_quality.setBackgroundResource(R.drawable.nocheck);
            text_parts.setBackgroundResource(R.drawable.nocheck);
            text_miss.setBackgroundResource(R.drawable.nocheck);
            text_goodsdam.setBackgroundResource(R.drawable.nocheck);
            text_losesend.setBackgroundResource(R.drawable.nocheck);
            text_disaccord.setBackgroundResource(R.drawable.nocheck);
            text_other.setBackgroundResource(R.drawable.nocheck);
        }

        // The ok button shares onClick, where its case only dismisses, leaving type and the
        // listener untouched.
        findViewById(R.id.dialog_ok).setOnClickListener(this);
        Window dialogWindow = this.getWindow();
        // getAttributes returns the window's layout params. The width is changed on them and
        // written back with setAttributes so the window applies it.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog spans the full screen width reported by DensityUtil, whatever width the theme
        // would give it.
        lp.width = DensityUtil.getScreenWidth(context);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Every row case runs the same steps in order: set type, repaint all eight indicators, notify
     * the listener, then dismiss. For example, tapping goodsdam_layout sets type to 8, marks
     * text_goodsdam as clicked, calls click(1, 8), then dismisses. The listener runs before
     * dismiss, so it sees the dialog still showing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes without reporting, so a caller that waits for click learns nothing from this
            // button.
            case R.id.dialog_ok:
                dismiss();
                break;
            case R.id.nowant_layout:
                // Code 1 matches onCreate's case 1, so storing it under "1" in a map passed to a
                // new dialog through setmap pre-marks this row.
                type = 1;
                // The repaint matters if the same instance is shown again: the view tree survives
                // dismiss and onCreate does not rerun, so this marking is what the user sees next
                // time.
                text_nowant.setBackgroundResource(R.drawable.clicked);
                text_quality.setBackgroundResource(R.drawable.nocheck);
                text_parts.setBackgroundResource(R.drawable.nocheck);
                text_miss.setBackgroundResource(R.drawable.nocheck);
                text_goodsdam.setBackgroundResource(R.drawable.nocheck);
                text_losesend.setBackgroundResource(R.drawable.nocheck);
                text_other.setBackgroundResource(R.drawable.nocheck);
                text_disaccord.setBackgroundResource(R.drawable.nocheck);
                // The first argument is the constant 1 for every row in this dialog. Only the
                // second argument says which reason was picked.
                mClickListenerInterface.click(1 , type);
                dismiss();
                break;
            case R.id.quality_layout:
                // Quality reports 5, matching onCreate's case 5.
                type = 5;
                text_nowant.setBackgroundResource(R.drawable.nocheck);
                text_quality.setBackgroundResource(R.drawable.clicked);
                text_parts.setBackgroundResource(R.drawable.nocheck);
                text_miss.setBackgroundResource(R.drawable.nocheck);
                text_goodsdam.setBackgroundResource(R.drawable.nocheck);
                text_losesend.setBackgroundResource(R.drawable.nocheck);
                text_disaccord.setBackgroundResource(R.drawable.nocheck);
                text_other.setBackgroundResource(R.drawable.nocheck);
                mClickListenerInterface.click(1 , type);
                dismiss();
                break;
            case R.id.parts_layout:
                // Parts reports 6, matching onCreate's case 6.
                type = 6;
                text_nowant.setBackgroundResource(R.drawable.nocheck);
                text_quality.setBackgroundResource(R.drawable.nocheck);
                text_parts.setBackgroundResource(R.drawable.clicked);
                text_miss.setBackgroundResource(R.drawable.nocheck);
                text_goodsdam.setBackgroundResource(R.drawable.nocheck);
                text_losesend.setBackgroundResource(R.drawable.nocheck);
                text_disaccord.setBackgroundResource(R.drawable.nocheck);
                text_other.setBackgroundResource(R.drawable.nocheck);
                mClickListenerInterface.click(1 , type);
                dismiss();
                break;
            case R.id.miss_layout:
                // Miss reports 7, matching onCreate's case 7.
                type = 7;
                text_nowant.setBackgroundResource(R.drawable.nocheck);
                text_quality.setBackgroundResource(R.drawable.nocheck);
                text_parts.setBackgroundResource(R.drawable.nocheck);
                text_miss.setBackgroundResource(R.drawable.clicked);
                text_goodsdam.setBackgroundResource(R.drawable.nocheck);
                text_losesend.setBackgroundResource(R.drawable.nocheck);
                text_other.setBackgroundResource(R.drawable.nocheck);
                text_disaccord.setBackgroundResource(R.drawable.nocheck);
                mClickListenerInterface.click(1 , type);
                dismiss();
                break;
            case R.id.goodsdam_layout:
                // Goodsdam reports 8, matching onCreate's case 8.
                type = 8;
                text_nowant.setBackgroundResource(R.drawable.nocheck);
                text_quality.setBackgroundResource(R.drawable.nocheck);
                text_parts.setBackgroundResource(R.drawable.nocheck);
                text_miss.setBackgroundResource(R.drawable.nocheck);
                text_goodsdam.setBackgroundResource(R.drawable.clicked);
                text_losesend.setBackgroundResource(R.drawable.nocheck);
                text_disaccord.setBackgroundResource(R.drawable.nocheck);
                text_other.setBackgroundResource(R.drawable.nocheck);
                mClickListenerInterface.click(1 , type);
                dismiss();
                break;
            case R.id.losesend_layout:
                // Losesend reports 9, matching onCreate's case 9.
                type = 9;
                text_nowant.setBackgroundResource(R.drawable.nocheck);
                text_quality.setBackgroundResource(R.drawable.nocheck);
                text_parts.setBackgroundResource(R.drawable.nocheck);
                text_miss.setBackgroundResource(R.drawable.nocheck);
                text_goodsdam.setBackgroundResource(R.drawable.nocheck);
                text_losesend.setBackgroundResource(R.drawable.clicked);
                text_other.setBackgroundResource(R.drawable.nocheck);
                text_disaccord.setBackgroundResource(R.drawable.nocheck);
                mClickListenerInterface.click(1 , type);
                dismiss();
                break;
            case R.id.other_layout:
                // Other reports 4, below the codes of the rows before it, matching onCreate's case
                // 4.
                type = 4;
                text_nowant.setBackgroundResource(R.drawable.nocheck);
                text_quality.setBackgroundResource(R.drawable.nocheck);
                text_parts.setBackgroundResource(R.drawable.nocheck);
                text_miss.setBackgroundResource(R.drawable.nocheck);
                text_goodsdam.setBackgroundResource(R.drawable.nocheck);
                text_losesend.setBackgroundResource(R.drawable.nocheck);
                text_disaccord.setBackgroundResource(R.drawable.nocheck);
                text_other.setBackgroundResource(R.drawable.clicked);
                mClickListenerInterface.click(1 , type);
                dismiss();
                break;
            case R.id.disaccord_layout:
                // Disaccord reports 10, the highest code, matching onCreate's case 10.
                type = 10;
                text_nowant.setBackgroundResource(R.drawable.nocheck);
                text_quality.setBackgroundResource(R.drawable.nocheck);
                text_parts.setBackgroundResource(R.drawable.nocheck);
                text_miss.setBackgroundResource(R.drawable.nocheck);
                text_goodsdam.setBackgroundResource(R.drawable.nocheck);
                text_losesend.setBackgroundResource(R.drawable.nocheck);
                text_disaccord.setBackgroundResource(R.drawable.clicked);
                text_other.setBackgroundResource(R.drawable.nocheck);
                // Called after the repaint and before dismiss, as in the other row cases.
                mClickListenerInterface.click(1 , type);
                dismiss();
                break;

        }
    }
}
