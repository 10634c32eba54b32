/*
 * Hides the soft keyboard on every touch event dispatched through this layout while the flag is
 * on, and still passes the event to its children.
 */
package com.yt.lantianstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

/**
 * 触摸界面时自动隐藏输入法
 **/
public class MyLinearLayout extends LinearLayout {
    private Context mContext = null;
    /**
     * True by default; setAutoHideKeyboardEnabled turns the hiding on or off.
     */
    private boolean isAutoHideEnabled = true;


    public MyLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }


    public void setAutoHideKeyboardEnabled(boolean enabled) {
        isAutoHideEnabled = enabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
             if (isAutoHideEnabled) {
                 // Each event of a gesture, including moves, asks the input method service to hide
                 // the keyboard for this layout's window.
                 InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                 imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
             }


        // Dispatch continues after hiding, so child views still receive the touch.
        return super.dispatchTouchEvent(event);
    }
}
