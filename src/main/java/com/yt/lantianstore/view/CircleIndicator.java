/*
 * setViewPager moves a single listener from the old pager to the new one and resets count and
 * selected. The listener and onDraw share selected, and count drives both onMeasure and onDraw.
 * Because the measured width depends on count, setViewPager requests a new layout as well as a
 * redraw.
 */
package com.yt.lantianstore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under a looping banner ViewPager: one dot per real page, the current one filled.
 * The pager's position is taken modulo the page count, since the banner adapters repeat their
 * pages.
 */
public class CircleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int count;
    private int selected;
    private ViewPager viewPager;

    /**
     * One listener instance, so it can be removed from the pager it was added to.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (count > 0) {
                // Example: with 3 real pages, pager position 302 selects dot 302 % 3 = 2.
                selected = position % count;
                invalidate();
            }
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
    }

    /**
     * Binds to the pager; count is the number of real pages (0 shows no dots).
     */
    public void setViewPager(ViewPager viewPager, int count) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        this.count = count;
        this.selected = 0;
        // A null pager removes the binding, but count dots still draw, with dot 0 filled.
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageListener);
            if (count > 0) {
                selected = viewPager.getCurrentItem() % count;
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2: radius 6px and spacing 16px, so 4 dots need 4 × 12 + 3 × 16 = 96px
        // plus padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * spacing);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float total = count * 2 * radius + (count - 1) * spacing;
        // Dots are centred in the view's width, and x starts at the first dot's centre.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // Unselected dots are white at half alpha (0x80).
            paint.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + spacing;
        }
    }
}
