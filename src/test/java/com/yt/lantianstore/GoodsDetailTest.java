/*
 * Exercises the goods detail screen and what it leads to (cart, order, follow, reviews, store
 * pages) under Robolectric against the server's in-memory store. Detail screens are built directly
 * by open with a goods id, and shown waits until the detail's list has rows. The review row is
 * found among the rows on screen by the view ids it holds. Tests that log in as user 1001 check
 * both the toast or text shown and the server's carts and favorites tables; the logged-out test
 * checks that each action starts MessageLoginActivity.
 */
package com.yt.lantianstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yt.lantianstore.activity.CategoryDetailActivity;
import com.yt.lantianstore.activity.ConfirmOrderActivity;
import com.yt.lantianstore.activity.MessageLoginActivity;
import com.yt.lantianstore.activity.StoreActivity;
import com.yt.lantianstore.activity.StoreDetailActivity;
import com.yt.lantianstore.activity.StoreGoodActivity;
import com.yt.lantianstore.activity.StoreGoodsActivity;
import com.yt.lantianstore.activity.StoreGoodsDetailActivity;
import com.yt.lantianstore.activity.StoreGoodsTypeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import stubserver.Store;

public class GoodsDetailTest extends AppTestCase {


    /** A good of the home page into the cart, followed, and found and dropped in the followed list. */
    @Test
    public void goodFromTheHomePageGoesToTheCartAndTheFollowedList() {
        login("1001");
        MainActivity main = launch();
        LinearLayout floors = main.findViewById(R.id.line_goodlist);
        waitUntil("the home floors", () -> floors.getChildCount() > 0);
        // The first floor's goods list; its first good opens the detail of 五常稻花香大米 5kg at ¥69.90.
        RecyclerView floorGoods = floors.getChildAt(0).findViewById(R.id.RecyclerView_list);
        waitUntil("the floor's goods", () -> floorGoods.getChildCount() > 0);
        floorGoods.getChildAt(0).performClick();
        StoreGoodsDetailActivity detail = next(main, StoreGoodsDetailActivity.class);
        RecyclerView rows = shown(detail);
        assertEquals("五常稻花香大米 5kg", text(rows.getChildAt(0), R.id.goodsdetail_name));
        assertEquals("¥69.90", text(rows.getChildAt(0), R.id.goods_price));

        // The cart button asks for the count in a dialog before anything is sent.
        click(detail, R.id.goodsdetail_trolley);
        Dialog count = ShadowDialog.getLatestDialog();
        // the count field starts empty: minus leaves it so, plus makes it 1
        count.findViewById(R.id.goodsitem_minus).performClick();
        assertEquals("", ((EditText) count.findViewById(R.id.goodsitem_count)).getText().toString());
        count.findViewById(R.id.goodsitem_add).performClick();
        assertEquals("1", ((EditText) count.findViewById(R.id.goodsitem_count)).getText().toString());
        ((EditText) count.findViewById(R.id.goodsitem_count)).setText("2");
        // Confirming sends the typed count, and the server's answer shows as the 加入购物车成功 toast.
        count.findViewById(R.id.dialog_ok).performClick();
        waitUntil("the cart answer", () -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // the seed cart holds 2 of it already, as the same sku
        assertEquals(4, Store.integer(server.store().find("carts", "goods_id", 1), "count"));

        // The follow button stores a favorite of the good, which the followed list then shows.
        click(detail, R.id.goodsdetail_active);
        waitUntil("the follow", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));

        ((RadioButton) main.findViewById(R.id.tab_me)).setChecked(true);
        waitUntil("the profile tab", () -> main.findViewById(R.id.attachgoodslayout) != null);
        click(main, R.id.attachgoodslayout);
        StoreGoodsActivity followed = next(main, StoreGoodsActivity.class);
        ViewPager pages = followed.findViewById(R.id.storegoods_viewpager);
        // The followed list opens on its first page, the goods page.
        assertEquals(0, pages.getCurrentItem());
        RecyclerView list = pages.getChildAt(0).findViewById(R.id.store_recycleview);
        waitUntil("the followed goods", () -> list.getChildCount() == 1);
        assertEquals("五常稻花香大米 5kg", text(list.getChildAt(0), R.id.goods_name));

        // Deleting asks first in a dialog; once confirmed, the row leaves the list and the
        // favorites table is empty.
        list.getChildAt(0).findViewById(R.id.goods_dele).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        waitUntil("the list without it", () -> list.getChildCount() == 0);
        assertTrue(server.store().table("favorites").isEmpty());
    }

    /** The review counts, and each review tab asks again with its grade. */
    @Test
    public void reviewTabsReloadTheReviewsOfTheirGrade() {
        // Good 1 has 3 reviews (2 good, 1 medium, 0 bad), and all three are listed at first.
        StoreGoodsDetailActivity detail = open("1");
        RecyclerView rows = shown(detail);
        // The review tab brings the review row into the shown rows so it can be found.
        click(detail, R.id.goodsdetail_praise);
        waitUntil("the review row", () -> has(rows, R.id.all_numpraise));
        View praise = row(rows, R.id.all_numpraise);
        assertEquals("3", text(praise, R.id.all_numpraise));
        assertEquals("2", text(praise, R.id.good_numpraise));
        assertEquals("1", text(praise, R.id.middle_numpraise));
        assertEquals("0", text(praise, R.id.bad_numpraise));
        assertEquals(3, reviews(rows));

        // Each grade tab asks the server again and lists only that grade's reviews; shownReviews
        // clicks the review tab again when a reload has moved the review row off screen.
        praise.findViewById(R.id.middle_praise).performClick();
        waitUntil("the medium reviews", () -> shownReviews(detail, rows) == 1);
        row(rows, R.id.all_numpraise).findViewById(R.id.good_praise).performClick();
        waitUntil("the good reviews", () -> shownReviews(detail, rows) == 2);
    }

    /** Logged out, cart, buy, follow and store each open the login screen. */
    @Test
    public void loggedOutTheButtonsOpenTheLoginScreen() {
        StoreGoodsDetailActivity detail = open("1");
        shown(detail);
        // No login here; each click must start the login screen, and getNextStartedActivity takes
        // each intent off the queue so every pass checks its own.
        for (int id : new int[]{R.id.goodsdetail_trolley, R.id.goodsdetail_buy, R.id.goodsdetail_active, R.id.goodsdetail_entershp}) {
            click(detail, id);
            Intent login = shadowOf(detail).getNextStartedActivity();
            assertNotNull(login);
            assertEquals(MessageLoginActivity.class.getName(), login.getComponent().getClassName());
        }
    }

    /** The detail names the user with one token, so a good followed before shows as followed. */
    @Test
    public void aFollowedGoodIsUnfollowedFromItsDetail() {
        login("1001");
        // A favorite of good 1 by user 1001 (follow_type 0, type_id 1) makes the detail show it as
        // followed, so the button unfollows and empties the table.
        JsonObject follow = new JsonObject();
        follow.addProperty("id", 1);
        follow.addProperty("user_id", 1001);
        follow.addProperty("follow_type", 0);
        follow.addProperty("type_id", 1);
        server.store().table("favorites").add(follow);
        StoreGoodsDetailActivity detail = open("1");
        shown(detail);
        click(detail, R.id.goodsdetail_active);
        waitUntil("the unfollow", () -> server.store().table("favorites").isEmpty());
    }

    /** Buy now asks the count and opens the order screen with the good and count. */
    @Test
    public void buyNowOpensTheOrderWithTheGoodAndCount() {
        login("1001");
        // Good 3: two at ¥139.90 give the ¥279.80 on the order screen.
        StoreGoodsDetailActivity detail = open("3");
        shown(detail);
        click(detail, R.id.goodsdetail_buy);
        Dialog count = ShadowDialog.getLatestDialog();
        ((EditText) count.findViewById(R.id.goodsitem_count)).setText("2");
        count.findViewById(R.id.dialog_ok).performClick();
        // peekNextStartedActivity reads the intent without taking it off the queue, unlike
        // getNextStartedActivity.
        waitUntil("the order screen", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent order = shadowOf(detail).peekNextStartedActivity();
        assertEquals("3", order.getStringExtra("goods_id"));
        assertEquals("2", order.getStringExtra("count"));
        assertEquals("order", order.getStringExtra("order"));
        ConfirmOrderActivity confirm = next(detail, ConfirmOrderActivity.class);
        waitUntil("the order", () -> ((LinearLayout) confirm.findViewById(R.id.order_itemgoods)).getChildCount() == 1);
        assertEquals("x2", text(confirm, R.id.goods_num));
        assertEquals("¥279.80", text(confirm, R.id.order_allmoney));
    }

    /** The store from a good: its data, follow there and in its details, handed back. */
    @Test
    public void storePageFollowsAndItsDetailHandsTheFollowBack() {
        login("1001");
        StoreGoodsDetailActivity detail = open("1");
        shown(detail);
        click(detail, R.id.goodsdetail_entershp);
        StoreActivity store = next(detail, StoreActivity.class);
        waitUntil("the store", () -> "蓝天粮油旗舰店".equals(text(store, R.id.storename)));
        // The store starts at 0 followers; following shows 1人关注 and 已关注.
        assertEquals("0人关注", text(store, R.id.storeattach));
        // header and the four goods on sale
        assertEquals(5, ((RecyclerView) store.findViewById(R.id.store_recycleview)).getAdapter().getItemCount());
        assertEquals(3, ((ViewGroup) store.findViewById(R.id.store_beleve)).getChildCount());
        RecyclerView coupons = store.findViewById(R.id.store_coupon);
        // The store offers one coupon.
        waitUntil("the store's coupons", () -> coupons.getAdapter().getItemCount() == 1);

        click(store, R.id.layout_atta);
        waitUntil("the follow", () -> "1人关注".equals(text(store, R.id.storeattach)));
        assertEquals("已关注", text(store, R.id.text_atta));

        click(store, R.id.store_detail);
        // The details screen is opened for a result, so the request intent is kept for
        // receiveResult.
        Intent toDetail = shadowOf(store).peekNextStartedActivityForResult().intent;
        StoreDetailActivity details = next(store, StoreDetailActivity.class);
        assertEquals("已关注", text(details, R.id.text_atta));
        click(details, R.id.layout_atta);
        waitUntil("the unfollow", () -> "关注".equals(text(details, R.id.text_atta)));
        assertTrue(server.store().table("favorites").isEmpty());
        // Back finishes the details screen with result code 1; handing that to the store page
        // turns its follow text back to 关注.
        details.onBackPressed();
        assertEquals(1, shadowOf(details).getResultCode());
        shadowOf(store).receiveResult(toDetail, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        assertEquals("关注", text(store, R.id.text_atta));
    }

    /** The store's sort popup lists its goods; its classes list each class's goods. */
    @Test
    public void storeClassesListTheirGoods() {
        login("1001");
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class,
                new Intent(context(), StoreActivity.class).putExtra("id", "101")).setup().get();
        // The sort popup's price entry opens the store's four goods in CategoryDetailActivity.
        click(store, R.id.store_type);
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sort.getContentView().findViewById(R.id.pop_price).performClick();
        CategoryDetailActivity goods = next(store, CategoryDetailActivity.class);
        RecyclerView all = goods.findViewById(R.id.category_detailrecycle);
        waitUntil("the store's goods", () -> all.getAdapter().getItemCount() == 4);
        assertEquals("分类", text(goods, R.id.category_detailchoose));

        click(goods, R.id.category_detailchoose);
        StoreGoodsTypeActivity classes = next(goods, StoreGoodsTypeActivity.class);
        RecyclerView types = classes.findViewById(R.id.type_recycle);
        waitUntil("the store's classes", () -> types.getChildCount() == 2);
        // The second class lists two goods.
        types.getChildAt(1).performClick();
        StoreGoodActivity oils = next(classes, StoreGoodActivity.class);
        RecyclerView list = oils.findViewById(R.id.xrecycleview);
        waitUntil("the class's goods", () -> list.getAdapter().getItemCount() == 2);
    }

    /**
     * Builds the detail screen for a goods id with empty img and price extras and no login of its
     * own; callers log in first when they need a user.
     */
    private static StoreGoodsDetailActivity open(String goodsId) {
        Intent intent = new Intent(context(), StoreGoodsDetailActivity.class)
                .putExtra("goods_id", goodsId).putExtra("img", "").putExtra("price", "");
        return Robolectric.buildActivity(StoreGoodsDetailActivity.class, intent).setup().get();
    }

    /** The detail's list once the goods and its reviews have answered. */
    private static RecyclerView shown(StoreGoodsDetailActivity detail) {
        RecyclerView rows = detail.findViewById(R.id._recycycleview);
        // A non-null adapter and at least one child row show that the goods answer has come back.
        waitUntil("the goods detail", () -> rows.getAdapter() != null && rows.getChildCount() > 0);
        return rows;
    }

    private static boolean has(RecyclerView rows, int id) {
        // has and row see only rows currently laid out, since getChildAt covers only the children
        // on screen.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(id) != null) {
                return true;
            }
        }
        return false;
    }

    /** The shown row holding the view id. */
    private static View row(RecyclerView rows, int id) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(id) != null) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + id);
    }

    /** Reviews listed in the review row. */
    private static int reviews(RecyclerView rows) {
        // A review row whose list has no adapter yet counts as 0 reviews.
        RecyclerView list = row(rows, R.id.all_numpraise).findViewById(R.id.praise_recycle);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Reviews listed in the review row; a reload shows the list from its top, and the review tab scrolls back. */
    private static int shownReviews(StoreGoodsDetailActivity detail, RecyclerView rows) {
        // With the review row off screen, the review tab is clicked to scroll back, and -1 keeps
        // the wait going since no expected count is negative.
        if (!has(rows, R.id.all_numpraise)) {
            click(detail, R.id.goodsdetail_praise);
            return -1;
        }
        return reviews(rows);
    }

    /**
     * Two overloads because an Activity is not a View; an id that is not found gives a
     * NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
