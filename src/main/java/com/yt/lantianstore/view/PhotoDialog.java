/*
 * Offers two choices, the take and photo texts, in a dialog widened to 95% of the screen width. A
 * tap on take reports code 1 and a tap on photo reports code 0 to the DialogListener, each with 0
 * as the second value. Neither choice dismisses the dialog here, so the listener decides when it
 * closes.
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

public class PhotoDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private DialogListener mClickListenerInterface;


    public PhotoDialog(@NonNull Context context, DialogListener listener) {
        super(context, R.style.RoundProgressDialog_Theme);
        this.context  =  context;
        this.mClickListenerInterface = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_dialog);
        TextView take = findViewById(R.id.take);
        TextView photo = findViewById(R.id.photo);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        take.setOnClickListener(this);
        photo.setOnClickListener(this);
        double width = DensityUtil.getScreenWidth(context);
        // Truncated to whole pixels: a width of 720 gives 684.
        wl.width = (int) (width * 0.95);

        window.setAttributes(wl);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
        case R.id.take:
            mClickListenerInterface.click(1,0);
            break;
      case R.id.photo:
         mClickListenerInterface.click(0,0);

    }

    }
}
