/*
 * onCreate sets the layout, wires the lvkuse_ok button to dismiss, then sets the window width to
 * 85% of the screen. The window keeps its default height.
 */
package com.yt.lantianstore.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.yt.lantianstore.R;
import com.yt.lantianstore.util.DensityUtil;

/**
 * Shows the usage rules of the grain-and-oil green card (layout dialog_lvkuse); the button
 * closes it.
 */
public class LvkUseDialog extends Dialog {

    /**
     * Kept for the screen-width lookup in onCreate.
     */
    private Context context;

    public LvkUseDialog(@NonNull Context context) {
        super(context, R.style.RoundProgressDialog_Theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lvkuse);
        findViewById(R.id.lvkuse_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Example: a 1080px-wide screen gives a 918px-wide dialog.
        lp.width = (int) (DensityUtil.getScreenWidth(context) * 0.85);
        window.setAttributes(lp);
    }
}
