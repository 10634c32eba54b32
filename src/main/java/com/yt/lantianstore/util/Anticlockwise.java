package com.yt.lantianstore.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Countdown text (for the SMS resend wait), shown as mm:ss. initTime sets the length, reStart
 * runs it from the full length again, one second per step, and the OnTimeCompleteListener is
 * told when it reaches zero.
 */
public class Anticlockwise extends TextView {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mTime;
    private long mNextTime;
    private OnTimeCompleteListener mListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mNextTime--;
            updateTimeText();
            if (mNextTime <= 0) {
                if (mListener != null) {
                    mListener.onTimeComplete();
                }
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public Anticlockwise(Context context) {
        super(context);
    }

    public Anticlockwise(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the countdown length, e.g. initTime(1, 0) is one minute.
     */
    public void initTime(long minute, long second) {
        mTime = minute * 60 + second;
        mNextTime = mTime;
        updateTimeText();
    }

    /**
     * Starts the countdown again from the length given to initTime.
     */
    public void reStart() {
        mHandler.removeCallbacks(mTick);
        mNextTime = mTime;
        updateTimeText();
        if (mNextTime > 0) {
            mHandler.postDelayed(mTick, 1000);
        }
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mTick);
    }

    private void updateTimeText() {
        setText(String.format(Locale.CHINA, "%02d:%02d", mNextTime / 60, mNextTime % 60));
    }

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }
}
