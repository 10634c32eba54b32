/*
 * Checks the my-coupons screen (DiscountActivity) under Robolectric against the server's in-memory
 * store. Its ViewPager holds one DiscountFragment per kind, told apart by the "id" argument "1" to
 * "4" (all, unused, used, expired). A page's fragment is found by that argument once its view
 * exists, and its list rows are bound by laying the list out by hand. The second test seeds eleven
 * more unused coupons and steps through page-by-page loading with the fragment's
 * SmartRefreshLayout.
 */
package com.yt.lantianstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yt.lantianstore.activity.DiscountActivity;
import com.yt.lantianstore.fragment.DiscountFragment;

import org.junit.Test;

/** My coupons: the me tab's coupon entry, its four tabs and their pages. */
public class CouponsTest extends AppTestCase {

    @Test
    public void theMeTabOpensMyCouponsWithOneTabPerKind() {
        login("1001");
        MainActivity main = launch();
        ((RadioButton) main.findViewById(R.id.tab_me)).setChecked(true);
        waitUntil("the me tab", () -> main.findViewById(R.id.couponlayout) != null);
        // couponlayout exists only once the me tab's fragment has its view, hence the wait before
        // the click.
        click(main, R.id.couponlayout);
        DiscountActivity coupons = next(main, DiscountActivity.class);
        assertEquals("我的优惠券", ((TextView) coupons.findViewById(R.id.toolbar_title)).getText().toString());
        ViewPager pager = coupons.findViewById(R.id.order_viewpager);

        // The first page lists all four of the user's seeded coupons.
        RecyclerView all = list(coupons, "1");
        waitUntil("all coupons", () -> all.getAdapter().getItemCount() == 4);

        // The page is changed before its list is asked for so that the pager creates that page's
        // fragment, which fragment then waits for.
        pager.setCurrentItem(1);
        RecyclerView unused = list(coupons, "2");
        waitUntil("unused coupons", () -> unused.getAdapter().getItemCount() == 2);
        // Row 1 of the unused list is the store coupon with the 199.0 threshold, scoped to
        // 蓝天粮油旗舰店.
        assertEquals("使用范围:蓝天粮油旗舰店", text(row(unused, 1), R.id.text_area));
        assertEquals("满¥199.0", text(row(unused, 1), R.id.text_usefulmoney));

        pager.setCurrentItem(2);
        RecyclerView used = list(coupons, "3");
        waitUntil("used coupons", () -> used.getAdapter().getItemCount() == 1);
        assertEquals("生鲜无门槛券", text(row(used, 0), R.id.text_title));
        // The coupon_type view is shown on used and expired rows.
        assertEquals(View.VISIBLE, row(used, 0).findViewById(R.id.coupon_type).getVisibility());

        pager.setCurrentItem(3);
        RecyclerView expired = list(coupons, "4");
        waitUntil("expired coupons", () -> expired.getAdapter().getItemCount() == 1);
        assertEquals("年货节优惠券", text(row(expired, 0), R.id.text_title));
        assertEquals(View.VISIBLE, row(expired, 0).findViewById(R.id.coupon_type).getVisibility());
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshStartsAgain() {
        // Eleven more unused coupons, ids 100 to 110, join the two unused seed coupons, making 13
        // in all.
        for (int i = 0; i < 11; i++) {
            JsonObject coupon = new JsonObject();
            coupon.addProperty("id", 100 + i);
            coupon.addProperty("user_id", 1001);
            coupon.addProperty("coupon_name", "满减券" + i);
            coupon.addProperty("coupon_amount", 3);
            coupon.addProperty("coupon_order_amount", 30);
            coupon.addProperty("coupon_begin_time", "2026-01-01 00:00:00");
            coupon.addProperty("coupon_end_time", "2099-12-31 23:59:59");
            coupon.addProperty("coupon_type", 0);
            coupon.addProperty("status", 0);
            server.store().table("coupons").add(coupon);
        }
        login("1001");
        DiscountActivity coupons = org.robolectric.Robolectric.buildActivity(DiscountActivity.class).setup().get();
        ((ViewPager) coupons.findViewById(R.id.order_viewpager)).setCurrentItem(1);
        RecyclerView unused = list(coupons, "2");
        // The first answer holds 10 rows; loading more appends the other 3, making 13.
        waitUntil("the first page", () -> unused.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = fragment(coupons, "2").getView().findViewById(R.id.discount_smart_refresh);
        refresh.autoLoadMore();
        waitUntil("the second page", () -> unused.getAdapter().getItemCount() == 13);
        // Removing ids 105 to 110 leaves 5 of the added coupons, so a refresh that starts again at
        // page one shows 5 + 2 = 7 rows instead of appending.
        server.store().table("coupons").removeIf(c -> c.get("id").getAsInt() >= 105);
        refresh.autoRefresh();
        waitUntil("page one again", () -> unused.getAdapter().getItemCount() == 7);
    }

    private static DiscountFragment fragment(DiscountActivity activity, String kind) {
        // A one-element array carries the match out of the lambda, which can capture only
        // effectively final locals.
        DiscountFragment[] found = new DiscountFragment[1];
        waitUntil("the tab " + kind, () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // The fragment must already have its view, since callers read their lists from it.
                if (f instanceof DiscountFragment && kind.equals(f.getArguments().getString("id")) && f.getView() != null) {
                    found[0] = (DiscountFragment) f;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static RecyclerView list(DiscountActivity activity, String kind) {
        return fragment(activity, kind).getView().findViewById(R.id.discount_recycleview);
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying the list out at an exact 1080 by 4000 makes it bind the rows that
        // fit; a position not laid out has no holder and fails the assertNotNull.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
