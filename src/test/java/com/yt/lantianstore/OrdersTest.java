/*
 * Exercises the buyer's order screens under Robolectric as user 1001, against a stub server whose
 * seeded orders 1 to 5 each sit in a different state. Tests click through the list, the detail,
 * the payment, address and logistics screens and the review form, then check both the views and
 * the store rows. Helpers find a pager tab's list by its fragment argument, lay rows out so every
 * row has a view, and read the visible action buttons in a fixed order. Some screens take the
 * order bean that the list itself passes on. listBean gets that bean by clicking a row and reading
 * the started intent, so detail and review screens can be opened directly.
 */
package com.yt.lantianstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yt.lantianstore.activity.CommitPraiseActivity;
import com.yt.lantianstore.activity.GoodsAddressActivity;
import com.yt.lantianstore.activity.LogisticsActivity;
import com.yt.lantianstore.activity.OrderActivity;
import com.yt.lantianstore.activity.OrderDetailActivity;
import com.yt.lantianstore.activity.OrderListActivity;
import com.yt.lantianstore.activity.PayOrderActivity;
import com.yt.lantianstore.activity.greencard.CommentActivity;
import com.yt.lantianstore.bean.Cart_addressBean;
import com.yt.lantianstore.bean.CityBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** My orders: lists, detail, cancel, delete, receipt, address, parcel, review. */
public class OrdersTest extends AppTestCase {

    /** Seed orders of user 1001 (ids 1-5), listed newest first: 5, 4, 3, 2, 1. */
    static int at(int orderId) {
        // Maps a seeded order id to its row when the list is newest first. For example, at(3) is 2
        // and at(1) is 4, which holds only for the five seed orders.
        return 5 - orderId;
    }

    @Test
    public void orderCancelledFromTheListAnotherReceivedAndReviewed() throws IOException {
        // Logs in as user 1001, whose orders, name and reviews the stub has seeded.
        login("1001");
        MainActivity main = meTab();
        click(main, R.id.lookallmenu);
        OrderActivity orders = next(main, OrderActivity.class);
        RecyclerView all = tab(orders, 0);
        // The "all" tab lists the five orders once the server reply arrives.
        waitUntil("the orders", () -> count(all) == 5);

        View unpaid = row(all, at(1));
        assertEquals("待买家付款", text(unpaid, R.id.order_type));
        assertEquals("取消订单", text(unpaid, R.id.order_itemcancel));
        unpaid.findViewById(R.id.order_itemcancel).performClick();
        Dialog cancel = ShadowDialog.getLatestDialog();
        // Cancelling asks for a reason in a dialog. The chosen reason is stored as state_info
        // along with order_status 0.
        cancel.findViewById(R.id.order_nowant).performClick();
        cancel.findViewById(R.id.dialog_ok).performClick();
        // The count is checked with the label because the list reloads after the action, and rows
        // must exist before row() is used.
        waitUntil("the list shows it closed", () -> count(all) == 5 && "交易关闭".equals(text(row(all, at(1)), R.id.order_type)));
        assertEquals(0, Store.integer(order(1), "order_status"));
        assertEquals("不想要了", Store.text(order(1), "state_info"));

        View shipped = row(all, at(3));
        assertEquals("确定收货", text(shipped, R.id.order_itemcancel));
        shipped.findViewById(R.id.order_itemcancel).performClick();
        // Confirming receipt sets order_status to 40 in the store, and the same button then offers
        // a review.
        waitUntil("the list shows it received", () -> count(all) == 5 && "去评价".equals(text(row(all, at(3)), R.id.order_itemcancel)));
        assertEquals(40, Store.integer(order(3), "order_status"));

        row(all, at(3)).findViewById(R.id.order_itemcancel).performClick();
        CommitPraiseActivity review = next(orders, CommitPraiseActivity.class);
        RecyclerView goods = review.findViewById(R.id.praise_reycleview);
        // The review list has one row per good plus a footer row for the shop ratings, so order
        // 3's single good gives 2 rows.
        waitUntil("the goods to review", () -> goods.getAdapter().getItemCount() == 2);
        View good = row(goods, 0);
        ((EditText) good.findViewById(R.id.content)).setText("核桃很新鲜");
        good.findViewById(R.id.text_good).performClick();
        addPhoto(review, row(goods, 0).findViewById(R.id.gridview));
        // The grid count includes the add tile, so 2 means one photo.
        waitUntil("the photo", () -> ((RecyclerView) row(goods, 0).findViewById(R.id.gridview)).getAdapter().getItemCount() == 2);
        View footer = row(goods, 1);
        footer.findViewById(R.id.des_4).performClick();
        // The footer's speed rating is stored as ship_eval. Here speed 5 gives ship_eval 5, while
        // des 4 and service 3 keep their own fields.
        footer.findViewById(R.id.speed_5).performClick();
        footer.findViewById(R.id.service_3).performClick();
        click(review, R.id.goodsaddress_add);
        waitUntil("the review sent", review::isFinishing);
        // The review screen finishes with result code 10, and the orders screen reacts to that
        // code.
        assertEquals(10, shadowOf(review).getResultCode());
        JsonObject order = order(3);
        assertTrue(Store.flag(order, "evaluated"));
        assertEquals(4, Store.integer(order, "des_eval"));
        assertEquals(3, Store.integer(order, "service_eval"));
        assertEquals(5, Store.integer(order, "ship_eval"));
        JsonObject evaluate = server.store().find("evaluates", "of_id", 3);
        assertEquals("核桃很新鲜", Store.text(evaluate, "evaluateInfo"));
        assertEquals(1, Store.integer(evaluate, "evaluate_buyer_val"));
        assertEquals(1, evaluate.getAsJsonArray("imgs").size());

        // Delivers the review's result to the orders screen by hand, which makes the list reload
        // and show the view-review button.
        shadowOf(orders).receiveResult(review.getIntent(), 10, null);
        waitUntil("the list shows it reviewed", () -> count(all) == 5 && "查看评价".equals(text(row(all, at(3)), R.id.order_itemcancel)));
        row(all, at(3)).findViewById(R.id.order_itemcancel).performClick();
        CommentActivity comments = next(orders, CommentActivity.class);
        RecyclerView shown = comments.findViewById(R.id.recyclerview_list);
        waitUntil("the review shown", () -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 1);
        assertEquals("核桃很新鲜", text(row(shown, 0), R.id.text_message));
    }

    /** The actions each state offers, in the tab list and in the detail. */
    @Test
    public void eachStateOffersItsActions() {
        login("1001");
        OrderActivity orders = buildOrders();
        RecyclerView all = tab(orders, 0);
        waitUntil("the orders", () -> count(all) == 5);
        // Each seeded state offers its own buttons. Order 1, unpaid, can be cancelled or paid, 2
        // is paid, 3 is shipped, 4 is received, and 5, closed, can only be deleted.
        assertEquals("[联系卖家, 取消订单, 付款]", actions(row(all, at(1))).toString());
        assertEquals("[联系卖家, 修改地址]", actions(row(all, at(2))).toString());
        assertEquals("[联系卖家, 确定收货, 查看物流]", actions(row(all, at(3))).toString());
        assertEquals("[联系卖家, 去评价, 查看物流]", actions(row(all, at(4))).toString());
        assertEquals("[删除订单]", actions(row(all, at(5))).toString());

        // Tab index 2 lists the one paid order.
        RecyclerView toShip = tab(orders, 2);
        waitUntil("the paid orders", () -> count(toShip) == 1);
        assertEquals("绿源生鲜果蔬", text(row(toShip, 0), R.id.orderitem_shopname));

        row(all, at(1)).findViewById(R.id.order_itempay).performClick();
        assertEquals(PayOrderActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());

        // Tapping a row, rather than a button, opens the detail screen with that order.
        row(all, at(2)).performClick();
        OrderDetailActivity paid = next(orders, OrderDetailActivity.class);
        LinearLayout goods = paid.findViewById(R.id.order_itemgoods);
        waitUntil("the paid order", () -> goods.getChildCount() == 2);
        assertEquals("待卖家发货", text(paid, R.id.order_type));
        // The detail shows the same action buttons as the list row, read from the whole window.
        assertEquals("[联系卖家, 修改地址]", actions(paid.getWindow().getDecorView()).toString());
        assertEquals(View.VISIBLE, goods.getChildAt(0).findViewById(R.id.goods_status).getVisibility());
        assertEquals("LT00000002", text(paid, R.id.order_num));
        assertEquals("¥72.70", text(paid, R.id.orderdetail_alltotalmoney));
        // The copy button puts the order number on the system clipboard.
        click(paid, R.id.btn_copy);
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("LT00000002", clipboard.getText().toString());
    }

    /** Detail actions: the address of a paid order, receipt, delete, and the parcel's track. */
    @Test
    public void detailChangesAddressReceivesDeletesAndTracks() {
        login("1001");
        OrderDetailActivity paid = detail(2);
        // On a paid order the pay slot is the change-address button. It opens the address picker
        // for a result.
        click(paid, R.id.order_itempay);
        Intent pick = shadowOf(paid).getNextStartedActivityForResult().intent;
        assertEquals(GoodsAddressActivity.class.getName(), pick.getComponent().getClassName());
        Cart_addressBean address = new Cart_addressBean();
        CityBean area = new CityBean();
        area.setId(410105);
        address.setArea(area);
        address.setId(1);
        address.setTrueName("李雷");
        address.setMobile("13900001111");
        address.setZip("450001");
        address.setArea_info("河南省,郑州市,金水区,花园路9号,450001");
        // Returns a built address bean as the picker's result. The screen sends it and finishes.
        shadowOf(paid).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", address));
        waitUntil("the address sent", paid::isFinishing);
        JsonObject sent = order(2).getAsJsonObject("address");
        assertEquals("李雷", Store.text(sent, "trueName"));
        // The stored address drops the commas of area_info and sets the postcode off after a
        // space.
        assertEquals("河南省郑州市金水区花园路9号 450001", Store.text(sent, "address"));

        OrderDetailActivity shipped = detail(3);
        TextView track = shipped.findViewById(R.id.change_logicstext);
        waitUntil("the last tracking entry", () -> track.getText().toString().contains("金水区营业部"));
        // On a shipped order the cancel slot confirms receipt. The detail then shows the received
        // state, and the store has order_status 40.
        click(shipped, R.id.order_itemcancel);
        waitUntil("the detail shows it received", () -> "已收货".equals(text(shipped, R.id.order_type)));
        assertEquals(40, Store.integer(order(3), "order_status"));
        // After receipt the pay slot opens the parcel track, which lists three entries from the
        // stub.
        click(shipped, R.id.order_itempay);
        LogisticsActivity parcel = next(shipped, LogisticsActivity.class);
        RecyclerView entries = parcel.findViewById(R.id.logistic_recycleview);
        waitUntil("the track", () -> entries.getAdapter().getItemCount() == 3);

        OrderDetailActivity closed = detail(5);
        // On a closed order the pay slot deletes the order. The screen finishes with code 10, and
        // the store no longer finds the order.
        click(closed, R.id.order_itempay);
        waitUntil("the order deleted", closed::isFinishing);
        assertEquals(10, shadowOf(closed).getResultCode());
        assertNull(order(5));
    }

    /** The me tab's quick entries: a row of the status list opens its own order. */
    @Test
    public void quickEntryListOpensTheTappedOrder() {
        login("1001");
        MainActivity main = meTab();
        // The me tab's received shortcut opens a status list titled for received orders, holding
        // only order 4.
        click(main, R.id.alreadreceivelayout);
        OrderListActivity received = next(main, OrderListActivity.class);
        assertEquals("已收货", text(received, R.id.toolbar_title));
        RecyclerView list = received.findViewById(R.id.orderlist_recycleview);
        waitUntil("the received order", () -> count(list) == 1);
        row(list, 0).performClick();
        OrderDetailActivity detail = next(received, OrderDetailActivity.class);
        waitUntil("its goods", () -> ((LinearLayout) detail.findViewById(R.id.order_itemgoods)).getChildCount() == 2);
        assertEquals("LT00000004", text(detail, R.id.order_num));
    }

    /** Review rules: each good keeps its own rating and photos, and a deleted photo is not sent. */
    @Test
    public void reviewSendsEachGoodsRatingAndOnlyItsKeptPhotos() throws IOException {
        // Order 4 has two goods, so the review list shows two good rows and a footer at position
        // 2.
        login("1001");
        Intent intent = new Intent(context(), CommitPraiseActivity.class)
                .putExtra("orderListBean", listBean(4));
        CommitPraiseActivity review = org.robolectric.Robolectric.buildActivity(CommitPraiseActivity.class, intent).setup().get();
        RecyclerView goods = review.findViewById(R.id.praise_reycleview);
        waitUntil("the goods to review", () -> goods.getAdapter().getItemCount() == 3);
        ((EditText) row(goods, 0).findViewById(R.id.content)).setText("油很香");
        row(goods, 0).findViewById(R.id.text_good).performClick();
        ((EditText) row(goods, 1).findViewById(R.id.content)).setText("米一般");
        row(goods, 1).findViewById(R.id.text_middle).performClick();
        addPhoto(review, row(goods, 1).findViewById(R.id.gridview));
        // photos() leaves out the add tile, so these counts are pictures only.
        waitUntil("the first photo", () -> photos(goods, 1) == 1);
        addPhoto(review, row(goods, 1).findViewById(R.id.gridview));
        waitUntil("the second photo", () -> photos(goods, 1) == 2);
        assertEquals(0, photos(goods, 0));
        RecyclerView grid = row(goods, 1).findViewById(R.id.gridview);
        // Grid position 1 is the first picture after the add tile. Deleting it leaves one picture
        // in the second good's grid.
        row(grid, 1).findViewById(R.id.photo_delete).performClick();
        waitUntil("one photo left", () -> photos(goods, 1) == 1);

        click(review, R.id.goodsaddress_add);
        // Submitting before the footer ratings are set is refused with a toast, and the screen
        // stays open.
        assertEquals("请完善评论内容", ShadowToast.getTextOfLatestToast());
        View footer = row(goods, 2);
        footer.findViewById(R.id.des_5).performClick();
        footer.findViewById(R.id.speed_4).performClick();
        footer.findViewById(R.id.service_2).performClick();
        click(review, R.id.goodsaddress_add);
        waitUntil("the review sent", review::isFinishing);
        // One evaluation is stored per good, matched by goods_cart_id 105 and 106. The good rated
        // as good gets evaluate_buyer_val 1, and the middle rating gets 0.
        List<JsonObject> sent = server.store().where("evaluates", "of_id", 4);
        assertEquals(2, sent.size());
        JsonObject oil = server.store().find("evaluates", "goods_cart_id", "105");
        JsonObject rice = server.store().find("evaluates", "goods_cart_id", "106");
        assertEquals(1, Store.integer(oil, "evaluate_buyer_val"));
        assertEquals(0, Store.integer(rice, "evaluate_buyer_val"));
        assertEquals(0, oil.getAsJsonArray("imgs").size());
        assertEquals(1, rice.getAsJsonArray("imgs").size());
        assertTrue(rice.getAsJsonArray("imgs").get(0).getAsString().endsWith(".jpg"));
        // The store holds two uploads, but the rice evaluation names only the second, under the
        // /upload/ path.
        assertEquals(2, server.store().table("uploads").size());
        assertEquals("/upload/" + Store.text(server.store().table("uploads").get(1), "name"),
                rice.getAsJsonArray("imgs").get(0).getAsString());
    }

    // --- helpers ---

    static MainActivity meTab() {
        // Launches the main screen, switches to the me tab and waits for the user's name, which
        // proves the profile has loaded.
        MainActivity main = launch();
        ((RadioButton) main.findViewById(R.id.tab_me)).setChecked(true);
        waitUntil("the me tab", () -> main.findViewById(R.id.my_fragmentusername) != null
                && "王晓明".equals(text(main, R.id.my_fragmentusername)));
        return main;
    }

    static OrderActivity buildOrders() {
        // setup() runs create, start and resume, so the screen starts loading its tabs at once.
        return org.robolectric.Robolectric.buildActivity(OrderActivity.class).setup().get();
    }

    static OrderDetailActivity detail(int orderId) {
        // Opens the detail with the same bean the list would pass under "orderlist", then waits
        // until at least one good is drawn.
        Intent intent = new Intent(context(), OrderDetailActivity.class).putExtra("orderlist", listBean(orderId));
        OrderDetailActivity detail = org.robolectric.Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        LinearLayout goods = detail.findViewById(R.id.order_itemgoods);
        waitUntil("the order's goods", () -> goods.getChildCount() > 0);
        return detail;
    }

    /** The order as the list hands it on (the list's own bean). */
    static com.yt.lantianstore.bean.OrderListBean listBean(int orderId) {
        // Builds a fresh orders screen on every call and clicks the row of the given order. It
        // then reads the bean from the intent that click started, so the result has exactly the
        // list's data.
        OrderActivity orders = buildOrders();
        RecyclerView all = tab(orders, 0);
        waitUntil("the orders", () -> count(all) > 0);
        row(all, at(orderId)).performClick();
        Intent intent = shadowOf(orders).getNextStartedActivity();
        return (com.yt.lantianstore.bean.OrderListBean) intent.getSerializableExtra("orderlist");
    }

    static RecyclerView tab(OrderActivity orders, int index) {
        android.support.v4.view.ViewPager pager = orders.findViewById(R.id.order_viewpager);
        // Idling after the page change lets the pager create and attach the tab's fragment.
        pager.setCurrentItem(index);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // Tab fragments carry a one-based "id" argument, so tab index 0 is the fragment whose
            // id is "1".
            if (String.valueOf(index + 1).equals(f.getArguments().getString("id"))) {
                return f.getView().findViewById(R.id.order_recycleview);
            }
        }
        // Fails the test when no fragment matches the index.
        throw new AssertionError("no tab " + index);
    }

    static int count(RecyclerView list) {
        // Returns 0 while the list has no adapter yet, so waits can poll before the first load.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at that position, laid out in a tall list so every row has a view. */
    static View row(RecyclerView list, int position) {
        // A fixed 1080 by 20000 layout gives every row of these short lists a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // The message names the position when a row has no holder.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static int photos(RecyclerView goods, int row) {
        // Subtracts the add tile that each photo grid keeps.
        return ((RecyclerView) row(goods, row).findViewById(R.id.gridview)).getAdapter().getItemCount() - 1;
    }

    /** The visible action buttons, left to right. */
    static List<String> actions(View root) {
        List<String> shown = new ArrayList<>();
        // The ids are read in this fixed order, which is the left-to-right order the expected
        // lists use.
        for (int id : new int[] {R.id.order_itemcomplaint, R.id.order_itempraise, R.id.order_itemlink,
                R.id.order_itemcancel, R.id.order_itempay}) {
            TextView button = root.findViewById(id);
            if (button.getVisibility() == View.VISIBLE) {
                // Trims the label text so stray spaces around a label do not change the
                // comparison.
                shown.add(button.getText().toString().trim());
            }
        }
        return shown;
    }

    /** A photo from the album into a photo grid: the add slot, the album, the picked file. */
    static void addPhoto(Activity screen, RecyclerView grid) throws IOException {
        // Grants the storage and camera permissions first, so the photo choice proceeds without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        // Position 0 of the grid is the add tile, whose image opens the photo dialog.
        row(grid, 0).findViewById(R.id.image_normal).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Writes a small file with a .jpg suffix into the cache directory as the picked picture.
        File picked = File.createTempFile("photo", ".jpg", context().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // Returns the file's URI as the album's answer to the pick the screen started.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    static JsonObject order(int id) {
        // Returns the order's row in the stub store, or null once the order is deleted.
        return server.store().find("orders", "id", id);
    }

    static String text(View root, int id) {
        // Reads a TextView's text inside a row or any other view.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
