/*
 * Presents a full-width bottom sheet with two share targets and dims the host activity while it is
 * open. Showing sets the activity window alpha to 0.6, and the dismiss listener restores 1.0, so
 * any way of closing, including a tap outside, undoes the dimming. Each target calls
 * OnShareListener with a flag and then dismisses.
 */
package com.yt.lantianstore.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.yt.lantianstore.R;

public class SharePopup extends PopupWindow {
    private Activity mContext;
    OnShareListener mOnShareListener;

    public SharePopup(Activity context, OnShareListener onShareListener) {
        super(context);
        mContext = context;
        mOnShareListener = onShareListener;
        initView();
    }

    private void initView() {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.popup_share, null);
        setContentView(mView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable and outside-touchable with a background drawable lets a touch outside
        // the content or the back key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.ActionSheetDialogAnimation);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        update();
        mView.findViewById(R.id.share_haoyou).setOnClickListener(view -> {
            // true marks the share_haoyou target and false marks the share_pengyouquan target.
            mOnShareListener.onShareClick(true);
            dismiss();
        });
        mView.findViewById(R.id.share_pengyouquan).setOnClickListener(view -> {
            mOnShareListener.onShareClick(false);
            dismiss();
        });
        setOnDismissListener(() -> {
            setAlpha(1.0f);
        });
    }

    public void show(View v) {
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
        setAlpha(0.6f);
    }

    /**
     * Changes the alpha of the whole activity window, not of the popup.
     */
    public void setAlpha(float alpha) {
        Window window = mContext.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public interface OnShareListener {
        void onShareClick(boolean isChat);
    }
}
