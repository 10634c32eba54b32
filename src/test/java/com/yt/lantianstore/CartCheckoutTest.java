/*
 * Drives the cart and order-confirmation screens under Robolectric against the server's in-memory
 * store. Every test logs in as user 1001, acts on real views, waits with waitUntil for answers
 * that arrive later, and then checks both the text on screen and the rows the server stored.
 * Screens are reached in one of two ways: by launching MainActivity and walking the cart tab, or
 * by building ConfirmOrderActivity directly with the extras the cart would send (confirm). For
 * activities started for a result, the request intent is peeked and kept so the result can be
 * handed back by hand through receiveResult.
 */
package com.yt.lantianstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yt.lantianstore.activity.ConfirmOrderActivity;
import com.yt.lantianstore.activity.GoodsAddressActivity;
import com.yt.lantianstore.activity.ManageAddressActivity;
import com.yt.lantianstore.activity.PayOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

public class CartCheckoutTest extends AppTestCase {


    /** Two stores' goods in the cart, one removed, the other checked out to the pay screen. */
    @Test
    public void oneOfTwoCartGoodsIsRemovedAndTheOtherPaidFor() {
        login("1001");
        // A second line, id "2", of good 7 at count 1 adds goods of a second store, so the cart
        // shows two store rows; addLine writes it straight into the carts table before the app
        // loads.
        addLine("2", 7, 1);
        MainActivity main = launch();
        RecyclerView cart = cartTab(main);
        // stores(cart) is null until the cart's group row exists, so the null test must come first
        // or getChildCount would throw.
        waitUntil("both stores of the cart", () -> stores(cart) != null && stores(cart).getChildCount() == 2);
        assertEquals("蓝天粮油旗舰店", text(store(cart, 0), R.id.shopfragment_shopname));
        assertEquals("绿源生鲜果蔬", text(store(cart, 1), R.id.shopfragment_shopname));

        // Ticks the first store's only good; then the delete button and the dialog's determine
        // button remove that line on the server.
        good(cart, 0, 0).findViewById(R.id.goods_check).performClick();
        click(main, R.id.base_delright);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_determine).performClick();
        waitUntil("the cart without it", () -> stores(cart) != null && stores(cart).getChildCount() == 1
                && "绿源生鲜果蔬".equals(text(store(cart, 0), R.id.shopfragment_shopname)));
        // Only the added line of good 7 is left on the server.
        assertEquals(1, server.store().table("carts").size());

        // Ticking the remaining store selects its single line; its ¥22.80 plus the ¥10.00 freight
        // checked below give the 合计¥32.8 total.
        store(cart, 0).findViewById(R.id.shop_check).performClick();
        assertEquals("¥22.80", text(store(cart, 0), R.id.shop_allmoney));
        store(cart, 0).findViewById(R.id.shop_fragmentbalance).performClick();
        ConfirmOrderActivity confirm = next(main, ConfirmOrderActivity.class);
        waitUntil("the order", () -> "绿源生鲜果蔬".equals(text(confirm, R.id.order_shopname)));
        assertEquals("王晓明", text(confirm, R.id.address_username));
        assertEquals("¥10.00", text(confirm, R.id.order_faremoney));
        assertEquals("合计¥32.8", text(confirm, R.id.order_backpulses));

        ((EditText) confirm.findViewById(R.id.edit_losespeak)).setText("请尽快发货");
        // Placing the order finishes the confirm screen and starts PayOrderActivity with the
        // amount as text under the key PayOrderActivity.TAG + "1".
        click(confirm, R.id.order_fragmentbalance);
        waitUntil("the pay screen", () -> confirm.isFinishing());
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("32.8", pay.getStringExtra(PayOrderActivity.TAG + "1"));
        // The stored order keeps the 32.8 total and the buyer's message, and the ordered line has
        // left the carts table.
        JsonObject order = lastOrder();
        assertEquals(32.8, Store.number(order, "total_price"), 0.001);
        assertEquals("请尽快发货", Store.text(order, "message"));
        assertTrue(server.store().table("carts").isEmpty());
        ((RadioButton) main.findViewById(R.id.tab_home)).setChecked(true);
        // Leaving for the home tab and coming back makes the cart load again, and with no lines
        // left it shows no group row.
        cartTab(main);
        waitUntil("the empty cart", () -> cart.getChildCount() == 0);
    }

    /** Ticks, +/- and the checkout's count: the count sent is the lines' count. */
    @Test
    public void selectionTotalsFollowTicksAndCounts() {
        login("1001");
        MainActivity main = launch();
        RecyclerView cart = cartTab(main);
        waitUntil("the cart", () -> stores(cart) != null && stores(cart).getChildCount() == 1);
        // With nothing ticked, the balance button only shows the 请选择商品 toast and opens nothing.
        store(cart, 0).findViewById(R.id.shop_fragmentbalance).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // the store check, then the all check, takes the selection off again
        store(cart, 0).findViewById(R.id.shop_check).performClick();
        store(cart, 0).findViewById(R.id.img_check).performClick();
        assertEquals("¥0.0", text(store(cart, 0), R.id.shop_allmoney));
        // the store's only good ticked, the store check takes it off
        good(cart, 0, 0).findViewById(R.id.goods_check).performClick();
        store(cart, 0).findViewById(R.id.shop_check).performClick();
        assertEquals("¥0.0", text(store(cart, 0), R.id.shop_allmoney));

        // The all check ticks the seed line: 2 × 69.90 = ¥139.80.
        store(cart, 0).findViewById(R.id.img_check).performClick();
        assertEquals("¥139.80", text(store(cart, 0), R.id.shop_allmoney));
        // Plus raises the count on the server as well as on screen, so the total becomes 3 × 69.90
        // = ¥209.70.
        good(cart, 0, 0).findViewById(R.id.goodsitem_add).performClick();
        waitUntil("the new count", () -> "3".equals(text(good(cart, 0, 0), R.id.goodsitem_count)));
        assertEquals(3, Store.integer(server.store().find("carts", "id", "1"), "count"));
        assertEquals("¥209.70", text(store(cart, 0), R.id.shop_allmoney));

        // The confirm intent carries the count as text and the cart ids each followed by a comma,
        // here "1,".
        store(cart, 0).findViewById(R.id.shop_fragmentbalance).performClick();
        Intent confirm = shadowOf(main).getNextStartedActivity();
        assertEquals("3", confirm.getStringExtra("count"));
        assertEquals("1,", confirm.getStringExtra("cart_id"));
        // Unticking the only good drops the store total back to ¥0.0.
        good(cart, 0, 0).findViewById(R.id.goods_check).performClick();
        assertEquals("¥0.0", text(store(cart, 0), R.id.shop_allmoney));
    }

    /** A company invoice needs a title and a tax number of digits or letters. */
    @Test
    public void companyInvoiceIsCheckedBeforeTheOrderIsPlaced() {
        login("1001");
        // The orders count is taken beforehand to show that the refused attempts store nothing.
        int orders = server.store().table("orders").size();
        ConfirmOrderActivity confirm = confirmCartLine();
        // order_changebtn turns the invoice to the company kind, which makes the title and tax
        // number required; each missing or bad field stops the order with its own toast, checked
        // in the order title, number, then characters.
        click(confirm, R.id.order_changebtn);
        click(confirm, R.id.order_fragmentbalance);
        assertEquals("请填写发票抬头", ShadowToast.getTextOfLatestToast());
        ((EditText) confirm.findViewById(R.id.confirm_invoicehead)).setText("蓝天商贸有限公司");
        click(confirm, R.id.order_fragmentbalance);
        assertEquals("请填写纳税人识别号", ShadowToast.getTextOfLatestToast());
        ((EditText) confirm.findViewById(R.id.confirm_number)).setText("91410100-MA44XXX");
        click(confirm, R.id.order_fragmentbalance);
        assertEquals("纳税人识别号只能是数字或字母", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, server.store().table("orders").size());

        ((EditText) confirm.findViewById(R.id.confirm_number)).setText("91410100MA44XXXX1A");
        click(confirm, R.id.order_fragmentbalance);
        waitUntil("the order", () -> server.store().table("orders").size() > orders);
        JsonObject order = lastOrder();
        assertEquals(1, Store.integer(order, "invoice_type"));
        assertEquals("91410100MA44XXXX1A", Store.text(order, "tax_payer_num"));
    }

    /** A store coupon claimed at checkout and a whole-shop coupon are chosen and both taken off the order. */
    @Test
    public void claimedStoreCouponAndAWholeShopCouponAreTakenOffTheOrder() {
        login("1001");
        int orders = server.store().table("orders").size();
        ConfirmOrderActivity confirm = confirmCartLine();
        // order_type opens the store's coupons to claim; the one offered is claimed through its
        // discount_orno button, which adds a row with store_coupon_id 801 to the coupons table.
        click(confirm, R.id.order_type);
        ListView offers = ShadowDialog.getLatestDialog().findViewById(R.id.discount_listview);
        waitUntil("the store's coupons", () -> offers.getAdapter() != null && offers.getAdapter().getCount() == 1);
        offers.getAdapter().getView(0, null, offers).findViewById(R.id.discount_orno).performClick();
        waitUntil("the claim", () -> server.store().find("coupons", "store_coupon_id", 801) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();

        // the store's other coupon needs 199 and is not offered
        choose(confirm, R.id.text_choose);
        // 139.8 less the claimed store coupon gives 129.8, so that coupon takes 10 off.
        assertEquals("合计¥129.8", text(confirm, R.id.order_backpulses));
        // the whole-shop coupon needs 99; the expired one is not offered
        choose(confirm, R.id.text_pingtaichoose);
        // 129.8 less the whole-shop coupon gives 119.8.
        assertEquals("合计¥119.8", text(confirm, R.id.order_backpulses));
        // choosing the store coupon again takes it off once
        choose(confirm, R.id.text_choose);
        assertEquals("合计¥119.8", text(confirm, R.id.order_backpulses));

        // After the order, both chosen coupons (the claimed one and the whole-shop one with id 1)
        // are stored with status 1.
        click(confirm, R.id.order_fragmentbalance);
        waitUntil("the order", () -> server.store().table("orders").size() > orders);
        assertEquals(119.8, Store.number(lastOrder(), "total_price"), 0.001);
        assertEquals(1, Store.integer(server.store().find("coupons", "store_coupon_id", 801), "status"));
        assertEquals(1, Store.integer(server.store().find("coupons", "id", 1), "status"));
    }

    /** Opens a coupon list of the order and chooses its one usable coupon. */
    private static void choose(ConfirmOrderActivity confirm, int list) {
        // The row is built by the adapter itself with getView, so its discount_orno button carries
        // the adapter's handler for position 0; dialog_ok then applies the choice to the order.
        click(confirm, list);
        Dialog choose = ShadowDialog.getLatestDialog();
        ListView held = choose.findViewById(R.id.discount_listview);
        // Exactly one usable coupon is expected, and waiting for that count also waits for the
        // list to load.
        waitUntil("the usable coupons", () -> held.getAdapter() != null && held.getAdapter().getCount() == 1);
        held.getAdapter().getView(0, null, held).findViewById(R.id.discount_orno).performClick();
        choose.findViewById(R.id.dialog_ok).performClick();
    }

    /** With no address the checkout opens the picker; a new address is checked, saved and handed back. */
    @Test
    public void checkoutWithoutAddressAddsOneAndUsesIt() {
        login("1001");
        // With no address stored, the confirm screen starts the picker for a result instead of
        // showing an address.
        server.store().table("addresses").clear();
        ConfirmOrderActivity confirm = confirm();
        waitUntil("the address picker", () -> shadowOf(confirm).peekNextStartedActivityForResult() != null);
        // The request intent is kept because receiveResult needs it to send the picker's answer
        // back at the end.
        Intent toPicker = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        GoodsAddressActivity picker = next(confirm, GoodsAddressActivity.class);
        click(picker, R.id.goodsaddress_add);
        Intent toManage = shadowOf(picker).peekNextStartedActivityForResult().intent;
        ManageAddressActivity manage = next(picker, ManageAddressActivity.class);
        // A ten-digit phone is refused with 手机号码位数不正确; the eleven-digit one typed next passes.
        type(manage, R.id.manageaddress_consignee, "李雷");
        type(manage, R.id.manageaddress_phone, "1390013900");
        click(manage, R.id.base_btnright);
        assertEquals("手机号码位数不正确", ShadowToast.getTextOfLatestToast());
        type(manage, R.id.manageaddress_phone, "13900139000");
        // The region dialog lists provinces, then cities, then districts; each level is waited for
        // and then clicked at the position of its name.
        click(manage, R.id.manage_address);
        ListView areas = ShadowDialog.getLatestDialog().findViewById(R.id.area_list);
        for (String name : new String[]{"河南省", "郑州市", "中原区"}) {
            // position returns -1 until the level holding the name has loaded, which keeps the
            // wait going.
            waitUntil(name, () -> areas.getAdapter().getCount() > 0 && position(areas, name) >= 0);
            int at = position(areas, name);
            areas.performItemClick(areas.getAdapter().getView(at, null, areas), at, at);
        }
        waitUntil("the region", () -> "河南省郑州市中原区".equals(((TextView) manage.findViewById(R.id.manage_address)).getText().toString()));
        type(manage, R.id.manageaddress_get, "建设西路66号");
        // A four-digit zip code is refused with 邮政编码格式不正确; six digits are accepted.
        type(manage, R.id.zipcode, "4500");
        click(manage, R.id.base_btnright);
        assertEquals("邮政编码格式不正确", ShadowToast.getTextOfLatestToast());
        type(manage, R.id.zipcode, "450007");
        click(manage, R.id.base_btnright);
        // Saving finishes the screen with result code 20 and stores the address with the area id
        // of the picked district.
        waitUntil("the save", () -> manage.isFinishing());
        assertEquals(20, shadowOf(manage).getResultCode());
        JsonObject saved = server.store().table("addresses").get(0);
        assertEquals(410102, Store.integer(saved, "area_id"));

        // Handing result 20 back to the picker makes it reload its list, which now holds the one
        // new address.
        shadowOf(picker).receiveResult(toManage, 20, null);
        RecyclerView list = picker.findViewById(R.id.goodsaddressrecycleview);
        waitUntil("the new address", () -> list.getChildCount() == 1);
        // Clicking the address finishes the picker; its result, passed on to the confirm screen,
        // makes that screen show the new consignee and phone.
        list.getChildAt(0).performClick();
        waitUntil("the pick", () -> picker.isFinishing());
        shadowOf(confirm).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitUntil("the order", () -> "李雷".equals(text(confirm, R.id.address_username)));
        assertEquals("13900139000", text(confirm, R.id.address_mobile));
    }

    /** Picking for an order hands back the address that is already the default. */
    @Test
    public void pickingTheDefaultAddressForAnOrderHandsItBack() {
        login("1001");
        // With the order extra set, a click on the address finishes the picker with result code 2
        // and address_id "1", and address 1 stays the default.
        GoodsAddressActivity picker = Robolectric.buildActivity(GoodsAddressActivity.class,
                new Intent(context(), GoodsAddressActivity.class).putExtra("order", "order")).setup().get();
        RecyclerView list = picker.findViewById(R.id.goodsaddressrecycleview);
        waitUntil("the addresses", () -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        waitUntil("the pick", () -> picker.isFinishing());
        assertEquals(2, shadowOf(picker).getResultCode());
        assertEquals("1", shadowOf(picker).getResultIntent().getStringExtra("address_id"));
        assertEquals(1, Store.integer(server.store().find("addresses", "id", 1), "defaultAddress"));
    }

    /**
     * The newest order is taken as the last row of the orders table; with no orders, get(-1)
     * throws.
     */
    private static JsonObject lastOrder() {
        List<JsonObject> orders = server.store().table("orders");
        return orders.get(orders.size() - 1);
    }

    /**
     * Writes a cart line for user 1001 straight into the server's carts table; the sku id is the
     * goods id followed by a comma, as in "7,", and the spec info is empty.
     */
    private static void addLine(String id, int goodsId, int count) {
        JsonObject line = new JsonObject();
        line.addProperty("id", id);
        line.addProperty("user_id", 1001);
        line.addProperty("goods_id", goodsId);
        line.addProperty("sku_id", goodsId + ",");
        line.addProperty("count", count);
        line.addProperty("spec_info", "");
        line.addProperty("addTime", 1700000000001L);
        server.store().table("carts").add(line);
    }

    /** The order screen as the cart's balance button opens it for the seed line (2 x 69.90). */
    private static ConfirmOrderActivity confirmCartLine() {
        // The total 合计¥139.8 appears once the order's goods have loaded, so later clicks act on a
        // filled screen.
        ConfirmOrderActivity confirm = confirm();
        waitUntil("the order", () -> "合计¥139.8".equals(text(confirm, R.id.order_backpulses)));
        return confirm;
    }

    private static ConfirmOrderActivity confirm() {
        Intent intent = new Intent(context(), ConfirmOrderActivity.class).putExtra("goods_id", "1,")
                .putExtra("cart_id", "1,").putExtra("store_id", "101,").putExtra("count", "2")
                .putExtra("order", "shop").putExtra("category", "");
        return Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
    }

    /** The cart tab chosen; its fragment is added when the main looper runs. */
    private static RecyclerView cartTab(MainActivity main) {
        ((RadioButton) main.findViewById(R.id.tab_shop)).setChecked(true);
        // The list exists only once the cart fragment's view is made, so it is looked up after the
        // wait.
        waitUntil("the cart tab", () -> main.findViewById(R.id.shopping_cart_recycleview) != null);
        return main.findViewById(R.id.shopping_cart_recycleview);
    }

    /** The list of store rows inside the cart's (ordinary) group. */
    private static RecyclerView stores(RecyclerView cart) {
        // The cart's first child is its group row; the result is null while the cart has no rows,
        // so callers test for null before using it.
        return cart.getChildCount() == 0 ? null : cart.getChildAt(0).findViewById(R.id.shopping_recycleview);
    }

    /**
     * The store row at index in the store list that is shown; it throws if that list is not there
     * yet.
     */
    private static View store(RecyclerView cart, int index) {
        return stores(cart).getChildAt(index);
    }

    /**
     * A goods row inside a store row's itemshop_goods list.
     */
    private static View good(RecyclerView cart, int store, int index) {
        return ((RecyclerView) store(cart, store).findViewById(R.id.itemshop_goods)).getChildAt(index);
    }

    /**
     * Index of the item equal to name, or -1; the adapter's items must be strings for equals to
     * match.
     */
    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Replaces the field's whole text, as a user typing the full value would.
     */
    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * Two overloads because an Activity is not a View; both cast the found view to TextView, so an
     * id that is not found gives a NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
