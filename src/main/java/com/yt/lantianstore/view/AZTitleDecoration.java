/*
 * Each of the three drawing hooks asks getLetters for sort letters, so they agree on where groups
 * start. getItemOffsets reserves a band of mItemHeight above each group's first row. onDraw paints
 * the title into that gap. onDrawOver runs after the rows are drawn and paints the pinned copy
 * over them. A list whose adapter is not an AZBaseAdapter gets null letters everywhere, so no band
 * is reserved or drawn.
 */
package com.yt.lantianstore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.yt.lantianstore.base.AZBaseAdapter;

/**
 * Draws a letter title band above the first row of each letter group of an AZBaseAdapter list,
 * and keeps the current group's title pinned at the top while scrolling.
 */
public class AZTitleDecoration extends RecyclerView.ItemDecoration {

    private final TitleAttributes mTitleAttributes;
    private final Paint mBackgroundPaint;
    private final Paint mTextPaint;
    /**
     * Reused by every drawTitle call, so measuring text allocates no new Rect while drawing.
     */
    private final Rect mTextBounds = new Rect();

    public AZTitleDecoration(TitleAttributes attributes) {
        mTitleAttributes = attributes;
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(attributes.mBackgroundColor);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(attributes.mTextColor);
        mTextPaint.setTextSize(attributes.mTextSize);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (titleAttachedToPosition(parent, position)) {
            // The band goes into the top offset, so the row is pushed down by exactly the height
            // that onDraw later paints into.
            outRect.set(0, mTitleAttributes.mItemHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (titleAttachedToPosition(parent, position)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The band ends just above the row's top margin. Example: a child with top 200,
                // topMargin 0 and a 60px band gets its title drawn from 140 to 200.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, right, bottom - mTitleAttributes.mItemHeight, bottom,
                        getLetters(parent, position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        // Child 0 is taken as the row at the top, and its group's title is the one pinned.
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        String letters = getLetters(parent, position);
        if (TextUtils.isEmpty(letters)) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop();
        int height = mTitleAttributes.mItemHeight;
        // The next group's title pushes the pinned one up as it arrives.
        String next = getLetters(parent, position + 1);
        // Push-up example: with top padding 0 and height 60, a first row whose bottom is at 40 and
        // whose next row starts a new group gives top = 40 - 60 = -20. The pinned band slides up
        // 20px as the next band meets it.
        if (next != null && !next.equals(letters) && first.getBottom() < top + height) {
            top = first.getBottom() - height;
        }
        drawTitle(c, left, right, top, top + height, letters);
    }

    private void drawTitle(Canvas c, int left, int right, int top, int bottom, String letters) {
        c.drawRect(left, top, right, bottom, mBackgroundPaint);
        // A band with null letters still gets its background painted; only the text is skipped.
        if (letters == null) {
            return;
        }
        mTextPaint.getTextBounds(letters, 0, letters.length(), mTextBounds);
        // The baseline is the band's middle plus half the measured text height, which centres the
        // glyphs. Example: a 60px band at top 0 with 20px-tall text gives y = 30 + 10 = 40.
        float y = top + (bottom - top) / 2f + mTextBounds.height() / 2f;
        c.drawText(letters, left + mTitleAttributes.mTextPadding, y, mTextPaint);
    }

    private boolean titleAttachedToPosition(RecyclerView parent, int position) {
        String letters = getLetters(parent, position);
        if (TextUtils.isEmpty(letters)) {
            return false;
        }
        if (position == 0) {
            return true;
        }
        // A new group starts wherever the letters differ, by equals, from the previous row's
        // letters.
        return !letters.equals(getLetters(parent, position - 1));
    }

    private String getLetters(RecyclerView parent, int position) {
        // A child with no adapter position and any other adapter type both give null, which every
        // caller treats as having no title.
        if (position == RecyclerView.NO_POSITION || !(parent.getAdapter() instanceof AZBaseAdapter)) {
            return null;
        }
        return ((AZBaseAdapter<?, ?>) parent.getAdapter()).getSortLetters(position);
    }

    /**
     * Look of the title band: 30dp high, 14sp grey text 16dp from the left on a light grey band.
     */
    public static class TitleAttributes {

        int mItemHeight;
        int mTextPadding;
        float mTextSize;
        int mTextColor = Color.parseColor("#666666");
        int mBackgroundColor = Color.parseColor("#F2F2F2");

        public TitleAttributes(Context context) {
            // applyDimension returns float pixels, and the cast truncates them. Example: 30dp at
            // density 2.75 is 82.5, stored as 82.
            mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                    context.getResources().getDisplayMetrics());
            mTextPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    context.getResources().getDisplayMetrics());
            mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                    context.getResources().getDisplayMetrics());
        }
    }
}
