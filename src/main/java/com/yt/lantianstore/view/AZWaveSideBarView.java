/*
 * The touch handler clamps the finger's y into the padded column, turns it into an index into
 * LETTERS, and stores it in mChoose and mTouchY. On each redraw, onDraw reads those fields and
 * mTouching to shift and scale every letter by its distance from the finger. The listener is told
 * only when the index changes, not on every move. Lifting or cancelling resets the state, so the
 * column draws flat again.
 */
package com.yt.lantianstore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A-Z side bar: the letters stand in a column at the right edge. Touching or sliding along the
 * column picks the letter under the finger and reports it to the OnLetterChangeListener; while the
 * finger is down the nearby letters bend out to the left like a wave and the picked letter is shown
 * in a bubble. Touches left of the column are not taken, so the list below stays usable.
 */
public class AZWaveSideBarView extends View {

    /**
     * Holds 27 entries. onMeasure, itemHeight and the index clamp all derive from this length.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel sizes. Bar width, wave shift and bubble radius scale with density. The text size
     * scales with scaledDensity, so it follows the user's font setting.
     */
    private final float mBarWidth;
    private final float mWaveOffset;
    private final float mBubbleRadius;
    private final float mTextSize;
    private final int mTextColor = Color.parseColor("#666666");
    private final int mSelectTextColor = Color.parseColor("#3B7FFF");

    private OnLetterChangeListener mListener;
    private boolean mTouching;
    private float mTouchY;
    /**
     * -1 means nothing is picked. Because it matches no index, the first touch always changes the
     * pick and fires the listener.
     */
    private int mChoose = -1;

    public AZWaveSideBarView(Context context) {
        this(context, null);
    }

    public AZWaveSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AZWaveSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        mBarWidth = 24 * density;
        mWaveOffset = 40 * density;
        mBubbleRadius = 24 * density;
        mTextSize = 12 * scaled;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mBubblePaint.setColor(mSelectTextColor);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Leaves room for the column, the full wave shift and the bubble's diameter: 24 + 40 + 48
        // = 112dp plus padding.
        int width = (int) (mBarWidth + mWaveOffset + 2 * mBubbleRadius + getPaddingLeft() + getPaddingRight());
        // Each letter gets 1.5 times the text size: 27 × 12sp × 1.5 = 486sp plus padding, before
        // resolveSize applies the parent's limits.
        int height = (int) (LETTERS.length * mTextSize * 1.5f + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float itemHeight() {
        // Splits the padded height evenly. It is 0 before layout, which updateChoose guards
        // against.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float columnX = getWidth() - getPaddingRight() - mBarWidth / 2;
        // Only letters within four rows of the finger take part in the wave.
        float waveRadius = itemHeight * 4;
        for (int i = 0; i < LETTERS.length; i++) {
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2;
            float x = columnX;
            float size = mTextSize;
            if (mTouching) {
                float distance = Math.abs(centerY - mTouchY);
                if (distance < waveRadius) {
                    // cos falls from 1 at the finger to 0 at waveRadius. The letter under the
                    // finger moves the full mWaveOffset left and grows to 1.5× size. A letter at
                    // half the radius gets about 0.71, so it moves about 28dp left and grows to
                    // about 1.35× size.
                    float ratio = (float) Math.cos(distance / waveRadius * Math.PI / 2);
                    x -= mWaveOffset * ratio;
                    size = mTextSize * (1 + 0.5f * ratio);
                }
            }
            mTextPaint.setTextSize(size);
            mTextPaint.setColor(i == mChoose && mTouching ? mSelectTextColor : mTextColor);
            mTextPaint.setFakeBoldText(i == mChoose && mTouching);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Ascent is negative, so subtracting the mean of ascent and descent puts the glyph's
            // vertical centre on centerY.
            canvas.drawText(LETTERS[i], x, centerY - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
        if (mTouching && mChoose >= 0) {
            // The bubble sits left of the furthest-shifted letter, with half the bar width as a
            // gap, and follows the finger's clamped y.
            float bubbleX = columnX - mWaveOffset - mBubbleRadius - mBarWidth / 2;
            canvas.drawCircle(bubbleX, mTouchY, mBubbleRadius, mBubblePaint);
            mTextPaint.setTextSize(mTextSize * 2);
            mTextPaint.setColor(Color.WHITE);
            mTextPaint.setFakeBoldText(true);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            canvas.drawText(LETTERS[mChoose], bubbleX, mTouchY - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for a DOWN left of the column means this view takes none of that
                // gesture, so it reaches the views below.
                if (event.getX() < getWidth() - getPaddingRight() - mBarWidth) {
                    return false;
                }
                mTouching = true;
                updateChoose(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mTouching) {
                    updateChoose(event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                mChoose = -1;
                // updateChoose is not called here, so the redraw that clears the wave and bubble
                // is requested directly.
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateChoose(float y) {
        float itemHeight = itemHeight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // Clamping keeps the first or last letter picked, and the bubble inside the column, when
        // sliding past either end.
        mTouchY = Math.max(top, Math.min(y, bottom));
        // Example: 540px high with no padding gives 20px rows, so y 95 gives index 4 (E). A y at
        // the very bottom gives 27, which the next line clamps to 26 (#).
        int index = itemHeight <= 0 ? 0 : (int) ((mTouchY - top) / itemHeight);
        index = Math.max(0, Math.min(index, LETTERS.length - 1));
        if (index != mChoose) {
            mChoose = index;
            if (mListener != null) {
                mListener.onLetterChange(LETTERS[index]);
            }
        }
        // Redraws even when the index is unchanged, because the wave follows every movement of
        // mTouchY.
        invalidate();
    }

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }
}
