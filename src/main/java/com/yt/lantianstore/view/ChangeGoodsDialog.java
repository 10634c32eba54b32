/*
 * Presents a full-width list of six reason rows for returning or exchanging goods, each pairing a
 * tappable RelativeLayout with an ImageView marker. Before the dialog is shown, a caller may pass
 * a map through setmap; onCreate reads the reason code stored under key "2" to pre-check one
 * marker, or leaves every marker unchecked when the map is empty. Tapping a row records that row's
 * code in type, redraws the markers so only one is checked, reports 2 and the code to the
 * DialogListener, and dismisses the dialog. The dialog_ok button closes the dialog without
 * reporting anything.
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

public class ChangeGoodsDialog extends Dialog implements View.OnClickListener {

    /**
     * Marker images for four of the reasons; each background toggles between the clicked and
     * nocheck drawables to show the selection.
     */
    private ImageView text_nowant;
    private ImageView text_timeout;
    private ImageView text_nogoods;
    private ImageView text_noget;
    /**
     * Tappable row containers; each holds a marker image, and its id selects the case in onClick.
     */
    private RelativeLayout layout_nowant;
    private RelativeLayout layout_timeout;
    private RelativeLayout layout_nogoods;
    private RelativeLayout layout_noget;
    /**
     * Markers for the logre and damgoods rows, handled the same way as the four above.
     */
    private ImageView text_logirecord;
    private ImageView text_damgoods;
    private RelativeLayout layout_logirecord;
    private RelativeLayout layout_damgoods;
    private Context context;
    private DialogListener mClickListenerInterface;
    /**
     * Holds the reason code last sent to the listener; each row case overwrites it before the
     * click call, so the initial 1 is never sent.
     */
    private int type = 1;
    /**
     * Starts empty, so onCreate takes the all-unchecked branch when setmap was never called.
     */
    private Map<String, Integer> map = new HashMap<>();
    /**
     * Replaces the map field; this affects the markers only if called before the dialog is first
     * created, because onCreate reads the map once.
     */
    public void setmap(Map<String, Integer> map) {
        this.map = map;
    }

    public ChangeGoodsDialog(@NonNull Context context, DialogListener mClickListenerInterface) {
        super(context, R.style.RoundProgressDialog_Theme);
        // Applies the RoundProgressDialog theme and keeps the context used for sizing, plus the
        // listener that row taps report to.
        this.context = context;
        this.mClickListenerInterface = mClickListenerInterface;
    }

    /**
     * Lint's WrongViewCast check is silenced for the casts below, so an id that names a different
     * view type in layout_changegoods fails only at runtime, with a ClassCastException.
     */
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_changegoods);
        text_nowant = (ImageView) findViewById(R.id.nowant);
        text_timeout = (ImageView) findViewById(R.id.timeout);
        text_nogoods = (ImageView) findViewById(R.id.nogoods);
        text_noget = (ImageView) findViewById(R.id.noget);
        layout_nowant = (RelativeLayout) findViewById(R.id.nowant_layout);
        layout_timeout = (RelativeLayout) findViewById(R.id.timeout_layout);
        layout_nogoods = (RelativeLayout) findViewById(R.id.nogoods_layout);
        layout_noget = (RelativeLayout) findViewById(R.id.noget_layout);
        text_logirecord = (ImageView) findViewById(R.id.logirecord);
        text_damgoods = (ImageView) findViewById(R.id.damgoods);
        layout_logirecord = (RelativeLayout) findViewById(R.id.logre_layout);
        layout_damgoods = (RelativeLayout) findViewById(R.id.damgoods_layout);

        // Mark the previously chosen reason, if any
        if (!map.isEmpty()) {
            // Only key "2" is read, and its Integer is unboxed for the switch. The default case,
            // listed first, checks the nowant marker just as 15 does, so an unlisted code such as
            // 1 shows nowant checked. For example, {"2": 16} checks only the timeout marker.
            switch (map.get("2")) {
                default:
                    text_nowant.setBackgroundResource(R.drawable.clicked);
                    text_timeout.setBackgroundResource(R.drawable.nocheck);
                    text_nogoods.setBackgroundResource(R.drawable.nocheck);
                    text_noget.setBackgroundResource(R.drawable.nocheck);
                    text_logirecord.setBackgroundResource(R.drawable.nocheck);
                    text_damgoods.setBackgroundResource(R.drawable.nocheck);
                    break;
                case 8:
                    text_nowant.setBackgroundResource(R.drawable.nocheck);
                    text_timeout.setBackgroundResource(R.drawable.nocheck);
                    text_nogoods.setBackgroundResource(R.drawable.nocheck);
                    text_noget.setBackgroundResource(R.drawable.clicked);
                    text_logirecord.setBackgroundResource(R.drawable.nocheck);
                    text_damgoods.setBackgroundResource(R.drawable.nocheck);
                    break;
                case 9:
                    text_nowant.setBackgroundResource(R.drawable.nocheck);
                    text_timeout.setBackgroundResource(R.drawable.nocheck);
                    text_nogoods.setBackgroundResource(R.drawable.nocheck);
                    text_noget.setBackgroundResource(R.drawable.clicked);
                    text_logirecord.setBackgroundResource(R.drawable.nocheck);
                    text_damgoods.setBackgroundResource(R.drawable.nocheck);
                    break;
                case 15:
                    text_nowant.setBackgroundResource(R.drawable.clicked);
                    text_timeout.setBackgroundResource(R.drawable.nocheck);
                    text_nogoods.setBackgroundResource(R.drawable.nocheck);
                    text_noget.setBackgroundResource(R.drawable.nocheck);
                    text_logirecord.setBackgroundResource(R.drawable.nocheck);
                    text_damgoods.setBackgroundResource(R.drawable.nocheck);
                    break;
                // Codes 5, 16 and 4 map back to the nogoods, timeout and damgoods markers, the
                // rows that send those codes in onClick.
                case 5:
                    text_nowant.setBackgroundResource(R.drawable.nocheck);
                    text_timeout.setBackgroundResource(R.drawable.nocheck);
                    text_nogoods.setBackgroundResource(R.drawable.clicked);
                    text_noget.setBackgroundResource(R.drawable.nocheck);
                    text_logirecord.setBackgroundResource(R.drawable.nocheck);
                    text_damgoods.setBackgroundResource(R.drawable.nocheck);
                    break;
                case 16:
                    text_nowant.setBackgroundResource(R.drawable.nocheck);
                    text_timeout.setBackgroundResource(R.drawable.clicked);
                    text_nogoods.setBackgroundResource(R.drawable.nocheck);
                    text_noget.setBackgroundResource(R.drawable.nocheck);
                    text_logirecord.setBackgroundResource(R.drawable.nocheck);
                    text_damgoods.setBackgroundResource(R.drawable.nocheck);
                    break;
                case 4:
                    text_nowant.setBackgroundResource(R.drawable.nocheck);
                    text_timeout.setBackgroundResource(R.drawable.nocheck);
                    text_nogoods.setBackgroundResource(R.drawable.nocheck);
                    text_noget.setBackgroundResource(R.drawable.nocheck);
                    text_logirecord.setBackgroundResource(R.drawable.nocheck);
                    text_damgoods.setBackgroundResource(R.drawable.clicked);
                    break;
            }
        } else {
            // With an empty map, no reason is pre-checked.
            text_nowant.setBackgroundResource(R.drawable.nocheck);
            text_timeout.setBackgroundResource(R.drawable.nocheck);
            text_nogoods.setBackgroundResource(R.drawable.nocheck);
            text_noget.setBackgroundResource(R.drawable.nocheck);
            text_logirecord.setBackgroundResource(R.drawable.nocheck);
            text_damgoods.setBackgroundResource(R.drawable.nocheck);
        }

        // Listeners go on the whole row layouts rather than on the marker images, and onClick
        // switches on these row ids.
        layout_logirecord.setOnClickListener(this);
        layout_damgoods.setOnClickListener(this);
        layout_nowant.setOnClickListener(this);
        layout_timeout.setOnClickListener(this);
        layout_nogoods.setOnClickListener(this);
        layout_noget.setOnClickListener(this);

        // The ok button is looked up without a field; its click only dismisses the dialog.
        findViewById(R.id.dialog_ok).setOnClickListener(this);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenwidth = DensityUtil.getScreenWidth(context);
        // Uses the full screen width, unlike the 95% sizing of the other dialogs here; for
        // example, 1080 stays 1080.
        lp.width = screenwidth;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Closes without calling the listener, so the caller learns of a choice only through a
            // row tap.
            case R.id.dialog_ok:
                dismiss();
                break;

            // Each row case follows the same order: set type, redraw all six markers with one
            // checked, report click(2, type), then dismiss. The listener therefore runs while the
            // dialog is still showing, the reverse of the order in the other dialogs' confirm
            // buttons.
            case R.id.nowant_layout:
                type = 15;
                text_nowant.setBackgroundResource(R.drawable.clicked);
                text_timeout.setBackgroundResource(R.drawable.nocheck);
                text_nogoods.setBackgroundResource(R.drawable.nocheck);
                text_noget.setBackgroundResource(R.drawable.nocheck);
                text_logirecord.setBackgroundResource(R.drawable.nocheck);
                text_damgoods.setBackgroundResource(R.drawable.nocheck);
                // The report comes before dismiss, so if the listener throws, dismiss is never
                // reached and the dialog stays open.
                mClickListenerInterface.click(2, type);
                dismiss();
                break;
            // The timeout row sends 16, and the restore switch maps 16 back to this row's marker.
            case R.id.timeout_layout:
                type = 16;
                text_nowant.setBackgroundResource(R.drawable.nocheck);
                text_timeout.setBackgroundResource(R.drawable.clicked);
                text_nogoods.setBackgroundResource(R.drawable.nocheck);
                text_noget.setBackgroundResource(R.drawable.nocheck);
                text_logirecord.setBackgroundResource(R.drawable.nocheck);
                text_damgoods.setBackgroundResource(R.drawable.nocheck);
                mClickListenerInterface.click(2, type);
                dismiss();
                break;
            // The nogoods row sends 5, which case 5 in onCreate restores to the same marker.
            case R.id.nogoods_layout:
                type = 5;
                text_nowant.setBackgroundResource(R.drawable.nocheck);
                text_timeout.setBackgroundResource(R.drawable.nocheck);
                text_nogoods.setBackgroundResource(R.drawable.clicked);
                text_noget.setBackgroundResource(R.drawable.nocheck);
                text_logirecord.setBackgroundResource(R.drawable.nocheck);
                text_damgoods.setBackgroundResource(R.drawable.nocheck);
                mClickListenerInterface.click(2, type);
                dismiss();
                break;
            // This row sends 8 and marks its own noget image, and the logre row sends 9 and marks
            // the noget image. The restore switch in onCreate uses the same pairing, so changing
            // only one side makes a preset choice show on a different row than the one tapped.
            case R.id.noget_layout:
                type = 8;
                text_nowant.setBackgroundResource(R.drawable.nocheck);
                text_timeout.setBackgroundResource(R.drawable.nocheck);
                text_nogoods.setBackgroundResource(R.drawable.nocheck);
                text_noget.setBackgroundResource(R.drawable.clicked);
                text_logirecord.setBackgroundResource(R.drawable.nocheck);
                text_damgoods.setBackgroundResource(R.drawable.nocheck);
                mClickListenerInterface.click(2, type);
                dismiss();
                break;
            // Follows the same path as the other rows, differing only in sending code 9 and in
            // which marker it checks.
            case R.id.logre_layout:
                type = 9;
                text_nowant.setBackgroundResource(R.drawable.nocheck);
                text_timeout.setBackgroundResource(R.drawable.nocheck);
                text_nogoods.setBackgroundResource(R.drawable.nocheck);
                text_noget.setBackgroundResource(R.drawable.clicked);
                text_logirecord.setBackgroundResource(R.drawable.nocheck);
                text_damgoods.setBackgroundResource(R.drawable.nocheck);
                mClickListenerInterface.click(2, type);
                dismiss();
                break;
            // Tapping damgoods sends 4, the same code that the restore switch maps back to the
            // damgoods marker.
            case R.id.damgoods_layout:
                type = 4;
                text_nowant.setBackgroundResource(R.drawable.nocheck);
                text_timeout.setBackgroundResource(R.drawable.nocheck);
                text_nogoods.setBackgroundResource(R.drawable.nocheck);
                text_noget.setBackgroundResource(R.drawable.nocheck);
                text_logirecord.setBackgroundResource(R.drawable.nocheck);
                text_damgoods.setBackgroundResource(R.drawable.clicked);
                mClickListenerInterface.click(2, type);
                dismiss();
                break;
        }
    }
}
