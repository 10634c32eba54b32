/*
 * Shows a notice dialog built from layout_cardhigh whose only control, cardhigh_okay, dismisses
 * it; the window is widened to 95% of screen width.
 */
package com.yt.lantianstore.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yt.lantianstore.R;
import com.yt.lantianstore.listener.DialogListener;
import com.yt.lantianstore.util.DensityUtil;

public class CardHighDialog extends Dialog implements View.OnClickListener {

    private TextView text_ok;
    private Context context;
    private DialogListener mClickListenerInterface;

    /**
     * Applies the RoundProgressDialog theme and keeps the context that onCreate needs for the
     * screen-width lookup.
     */
    public CardHighDialog(@NonNull Context context, DialogListener mClickListenerInterface) {
        super(context, R.style.RoundProgressDialog_Theme);
        this.context = context;
        this.mClickListenerInterface = mClickListenerInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_cardhigh);
        text_ok = (TextView) findViewById(R.id.cardhigh_okay);
        text_ok.setOnClickListener(this);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        int screenwidth = DensityUtil.getScreenWidth(context);
        // On a 720-pixel-wide screen this gives (int) 684.0 = 684.
        lp.width = (int)(screenwidth*0.95);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only this id has a listener, so any click reaching onClick dismisses the dialog
            // without calling the DialogListener.
            case R.id.cardhigh_okay:
                dismiss();
                break;
        }
    }
}
