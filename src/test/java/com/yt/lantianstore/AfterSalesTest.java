/*
 * Drives the after-sales screens end to end against the test server: refunds of paid goods,
 * returns and exchanges of shipped goods, withdrawals and the negotiation history. Each test logs
 * in user 1001, opens an order's detail screen, clicks a button in one goods row and follows each
 * activity the screens start with started(). It then checks both the after_sales rows the server
 * store recorded and what the next screen shows. The shop's side of a case is played by writing
 * status values straight into the store, under its lock, before a fresh detail screen is opened.
 */
package com.yt.lantianstore;

import static com.yt.lantianstore.OrdersTest.addPhoto;
import static com.yt.lantianstore.OrdersTest.detail;
import static com.yt.lantianstore.OrdersTest.order;
import static com.yt.lantianstore.OrdersTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yt.lantianstore.activity.ActivityExpressCompany;
import com.yt.lantianstore.activity.ApplyChangeActivity;
import com.yt.lantianstore.activity.ApplyRefunedActivity;
import com.yt.lantianstore.activity.ApplyReturnDetailActivity;
import com.yt.lantianstore.activity.ConsuHisActivity;
import com.yt.lantianstore.activity.LogisticsDetailsActivity;
import com.yt.lantianstore.activity.OrderDetailActivity;
import com.yt.lantianstore.activity.RefundDetailsActivity;
import com.yt.lantianstore.activity.ReturnGoodDetailsActivity;
import com.yt.lantianstore.activity.ReturnSuccessActivity;
import com.yt.lantianstore.activity.ServiceTypeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import stubserver.Store;

/** After-sales: refund, return with the parcel sent back, edit and withdraw, history. */
public class AfterSalesTest extends AppTestCase {

    @Test
    public void paidGoodsRefundedWithPhotoThenWithdrawn() throws IOException {
        login("1001");
        // Order 2 is the paid order here; its rows carry the goods_status button that opens the
        // refund form.
        OrderDetailActivity paid = detail(2);
        goodsButton(paid, 0, R.id.goods_status).performClick();
        ApplyRefunedActivity apply = started(paid, ApplyRefunedActivity.class);
        // The hint is the most this row can get back, ¥39.90; refundCannotExceedTheGoodsPaidShare
        // shows 50 being refused against it.
        assertEquals("¥39.90", ((EditText) apply.findViewById(R.id.return_money_edittext)).getHint().toString());

        // Each picker opens a dialog; clicking a layout in the latest dialog chooses that reason
        // or goods state.
        click(apply, R.id.refuned_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.nowant_layout).performClick();
        click(apply, R.id.goods_state_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.noget_layout).performClick();
        ((EditText) apply.findViewById(R.id.goods_refun_)).setText("买多了");
        // amount() also idles the main looper two seconds, so the form's one-second check on the
        // amount has run before apply.
        amount(apply, "30");
        RecyclerView photos = apply.findViewById(R.id.photo_recycle);
        addPhoto(apply, photos);
        waitUntil("the photo", () -> photos.getAdapter().getItemCount() == 2);
        click(apply, R.id.return_apply);
        // The form finishes itself only after the application is accepted, so the store row can be
        // read once it is finishing.
        waitUntil("the refund applied", apply::isFinishing);

        JsonObject refund = server.store().find("after_sales", "order_id", 2);
        assertEquals("refund", Store.text(refund, "kind"));
        assertEquals(30.0, Store.number(refund, "amount"), 0.001);
        assertEquals("买多了", Store.text(refund, "content"));
        // The stored reason is the text the form showed for the chosen option, so the two are
        // compared directly.
        assertEquals(Store.text(refund, "reason"), text(apply, R.id.refuned_text));
        assertEquals("未收到货", Store.text(refund, "goods_state"));
        assertTrue(refund.getAsJsonArray("imgs").get(0).getAsString().endsWith(".jpg"));
        // Applying moves the order to status -1; the withdrawal below puts it back to 20.
        assertEquals(-1, Store.integer(order(2), "order_status"));

        // The form started the refund's detail screen; started() waits for it and builds it.
        RefundDetailsActivity shown = started(apply, RefundDetailsActivity.class);
        // The typed 30 comes back formatted as ¥30.00 once the detail has loaded.
        waitUntil("the refund shown", () -> "¥30.00".equals(text(shown, R.id.text_price)));
        assertEquals(Store.text(refund, "sn"), text(shown, R.id.text_no));
        click(shown, R.id.text_cancel);
        waitUntil("the refund withdrawn", shown::isFinishing);
        // A withdrawn case has status 4.
        assertEquals(4, Store.integer(refund, "status"));
        assertEquals(20, Store.integer(order(2), "order_status"));
    }

    /** An amount typed and applied at once, before the form's one-second check has run, is taken. */
    @Test
    public void refundAmountAppliedAtOnce() {
        login("1001");
        // applyRefund types the amount and applies without idling, unlike amount(), so the
        // one-second check has not run yet; the store still records 30.
        applyRefund(0, "30");
        assertEquals(30.0, Store.number(server.store().find("after_sales", "order_id", 2), "amount"), 0.001);
    }

    /** An applied refund: its detail (from the goods row), an edit, the history and the withdrawal. */
    @Test
    public void appliedRefundIsShownEditedAndRevoked() {
        login("1001");
        // With no amount typed the stored amount is what the form takes by itself for row 1, 22.8.
        ApplyRefunedActivity apply = applyRefund(1, null);
        // Looked up by goods_cart_id rather than order_id, since the case belongs to one row of
        // the order.
        JsonObject refund = server.store().find("after_sales", "goods_cart_id", "103");
        assertEquals(22.8, Store.number(refund, "amount"), 0.001);
        started(apply, RefundDetailsActivity.class);

        // A fresh detail screen reads the order's new state: 申请退款中, and the row's button is now
        // goods_status_returngood.
        OrderDetailActivity refunding = detail(2);
        assertEquals("申请退款中", text(refunding, R.id.order_type));
        goodsButton(refunding, 1, R.id.goods_status_returngood).performClick();
        ApplyReturnDetailActivity status = started(refunding, ApplyReturnDetailActivity.class);
        // This screen shows the amount without the ¥ sign.
        waitUntil("the refund's detail", () -> "22.80".equals(text(status, R.id.return_money)));
        assertEquals(Store.text(refund, "sn"), text(status, R.id.return_applynum));
        assertEquals(Store.text(refund, "reason"), text(status, R.id.return_cause));

        click(status, R.id.history_consult);
        // getNextStartedActivity also takes the intent off the queue; the history screen is only
        // checked by class here.
        Intent history = shadowOf(status).getNextStartedActivity();
        assertEquals(ConsuHisActivity.class.getName(), history.getComponent().getClassName());

        click(status, R.id.cancelapply);
        // Withdrawing from this screen asks for confirmation first; dialog_ok gives it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        waitUntil("the refund revoked", status::isFinishing);
        // Same end state as withdrawing from the refund detail screen: case 4, order 20.
        assertEquals(4, Store.integer(refund, "status"));
        assertEquals(20, Store.integer(order(2), "order_status"));
    }

    /** A refunded good opens its success screen, and its negotiation history lists the case's steps. */
    @Test
    public void refundedGoodsShowTheirNegotiationHistory() {
        login("1001");
        // Clearing the started activities drops the refund detail the form launched, so started()
        // below does not take it for the success screen.
        shadowOf(applyRefund(0, null)).clearNextStartedActivities();
        JsonObject refund = server.store().find("after_sales", "order_id", 2);
        // Status changes are made under the store's lock, the same monitor the store is
        // synchronized on elsewhere.
        synchronized (server.store()) {
            // Case status 3 with order status -2 is what makes the row button open
            // ReturnSuccessActivity.
            refund.addProperty("status", 3);
            order(2).addProperty("order_status", -2);
        }

        OrderDetailActivity refunded = detail(2);
        goodsButton(refunded, 0, R.id.goods_status_returngood).performClick();
        ReturnSuccessActivity success = started(refunded, ReturnSuccessActivity.class);
        click(success, R.id.history_consult);
        RecyclerView steps = next(success, ConsuHisActivity.class).findViewById(R.id.consuhis_recycleview);
        // This case has one negotiation step.
        waitUntil("the history", () -> steps.getAdapter().getItemCount() == 1);
    }

    /** A shipped good returned: type, reason, amount; the shop agrees; the parcel goes back; the case is shown done. */
    @Test
    public void shippedGoodsReturnedWithATrackingNumber() {
        login("1001");
        // Order 3 is shipped; its row button leads first to a choice of service type.
        OrderDetailActivity shipped = detail(3);
        goodsButton(shipped, 0, R.id.goods_status_returngood).performClick();
        ServiceTypeActivity kinds = started(shipped, ServiceTypeActivity.class);
        // changegoodsmoney is the return-with-refund choice; the same ApplyRefunedActivity form
        // then stores kind "return".
        click(kinds, R.id.changegoodsmoney);
        ApplyRefunedActivity apply = started(kinds, ApplyRefunedActivity.class);
        click(apply, R.id.refuned_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.quality_layout).performClick();
        ((EditText) apply.findViewById(R.id.goods_refun_)).setText("壳是空的");
        click(apply, R.id.return_apply);
        waitUntil("the return applied", apply::isFinishing);
        JsonObject ret = server.store().find("after_sales", "order_id", 3);
        assertEquals("return", Store.text(ret, "kind"));
        // No amount was typed; the store records 45.8 for this row.
        assertEquals(45.8, Store.number(ret, "amount"), 0.001);
        assertEquals("壳是空的", Store.text(ret, "content"));
        RefundDetailsActivity applied = started(apply, RefundDetailsActivity.class);
        waitUntil("the return shown", () -> Store.text(ret, "sn").equals(text(applied, R.id.text_no)));

        synchronized (server.store()) {
            // Status 10 makes the row button open ReturnGoodDetailsActivity with the shop's
            // address to send the parcel to.
            ret.addProperty("status", 10);
        }
        OrderDetailActivity again = detail(3);
        goodsButton(again, 0, R.id.goods_status_returngood).performClick();
        ReturnGoodDetailsActivity agreed = started(again, ReturnGoodDetailsActivity.class);
        waitUntil("the shop's address", () -> text(agreed, R.id.text_address).contains("洛阳"));
        click(agreed, R.id.text_edit);
        LogisticsDetailsActivity parcel = started(agreed, LogisticsDetailsActivity.class);
        click(parcel, R.id.receivelayout_check);
        // Waiting on the peek leaves the courier list in the queue for getNextStartedActivity
        // below.
        waitUntil("the couriers", () -> shadowOf(parcel).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(parcel).getNextStartedActivity();
        assertEquals(ActivityExpressCompany.class.getName(), pick.getComponent().getClassName());
        // The result carries the courier's id and companyName, the extras the parcel screen reads
        // back.
        shadowOf(parcel).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("id", "1").putExtra("companyName", "顺丰速运"));
        ((EditText) parcel.findViewById(R.id.text_oddnumber)).setText("SF1234567890");
        click(parcel, R.id.return_apply);
        waitUntil("the parcel sent back", parcel::isFinishing);
        // Sending the parcel moves the case to 21 and stores both the tracking number and the
        // courier name.
        assertEquals(21, Store.integer(ret, "status"));
        assertEquals("SF1234567890", Store.text(ret, "express_sn"));
        assertEquals("顺丰速运", Store.text(ret, "ec_name"));

        synchronized (server.store()) {
            // Status 30 is the finished state, which the screen shows as 已完成。.
            ret.addProperty("status", 30);
        }
        OrderDetailActivity done = detail(3);
        goodsButton(done, 0, R.id.goods_status_returngood).performClick();
        ReturnGoodDetailsActivity finished = started(done, ReturnGoodDetailsActivity.class);
        assertEquals("已完成。", text(finished, R.id.text));
    }

    /** A shipped good exchanged: reason, the goods to take instead, explanation; shown as an exchange. */
    @Test
    public void shippedGoodsExchanged() throws IOException {
        login("1001");
        OrderDetailActivity shipped = detail(3);
        goodsButton(shipped, 0, R.id.goods_status_returngood).performClick();
        ServiceTypeActivity kinds = started(shipped, ServiceTypeActivity.class);
        click(kinds, R.id.changegoods);
        ApplyChangeActivity apply = started(kinds, ApplyChangeActivity.class);
        click(apply, R.id.btn_apply);
        click(apply, R.id.refuned_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.nowant_layout).performClick();
        // With a reason chosen but no goods to take, apply is refused with a toast.
        click(apply, R.id.btn_apply);
        assertEquals("请输入换货商品", ShadowToast.getTextOfLatestToast());
        click(apply, R.id.change_goodslayout);
        // The goods dialog fills once its request answers, so the wait checks that the dialog
        // exists and that it already lists 核桃.
        waitUntil("the goods to take", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_goodsname) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_goodsname)).getText().toString().contains("核桃"));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) apply.findViewById(R.id.container_info)).setText("换一袋新的");
        RecyclerView photos = apply.findViewById(R.id.photo_recycle);
        addPhoto(apply, photos);
        waitUntil("the photo", () -> photos.getAdapter().getItemCount() == 2);
        shadowOf(apply).clearNextStartedActivities(); // the screen's permission request
        click(apply, R.id.btn_apply);
        // The detail screen is awaited first; once it has been started the store already holds the
        // exchange row.
        ReturnGoodDetailsActivity shown = started(apply, ReturnGoodDetailsActivity.class);
        JsonObject exchange = server.store().find("after_sales", "order_id", 3);
        assertEquals("exchange", Store.text(exchange, "kind"));
        assertEquals("换一袋新的", Store.text(exchange, "content"));
        assertTrue(exchange.getAsJsonArray("imgs").get(0).getAsString().endsWith(".jpg"));
        assertEquals(Store.text(exchange, "reason"), text(apply, R.id.refuned_text));
        // The same ReturnGoodDetailsActivity titles itself 换货详情 for an exchange.
        waitUntil("the exchange shown", () -> "换货详情".equals(text(shown, R.id.text_title))
                && Store.text(exchange, "sn").equals(text(shown, R.id.text_no)));
    }

    /** The refundable amount: more than the good's paid share is refused by the form and the stand-in. */
    @Test
    public void refundCannotExceedTheGoodsPaidShare() {
        login("1001");
        OrderDetailActivity paid = detail(2);
        goodsButton(paid, 0, R.id.goods_status).performClick();
        ApplyRefunedActivity apply = started(paid, ApplyRefunedActivity.class);
        click(apply, R.id.refuned_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.nowant_layout).performClick();
        // 50 is above the ¥39.90 this row allows, so apply shows a toast instead of sending.
        amount(apply, "50");
        click(apply, R.id.return_apply);
        assertEquals("金额不能大于支付金额", ShadowToast.getTextOfLatestToast());
        // Zero is refused too; neither attempt writes an after_sales row or closes the form.
        amount(apply, "0");
        click(apply, R.id.return_apply);
        assertEquals("金额不能为0", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().table("after_sales").isEmpty());
        assertFalse(apply.isFinishing());
    }

    // --- helpers ---

    private static android.view.View goodsButton(OrderDetailActivity detail, int row, int id) {
        // order_itemgoods has one child per goods row; a row past the end gives null from
        // getChildAt and a NullPointerException here.
        LinearLayout goods = detail.findViewById(R.id.order_itemgoods);
        return goods.getChildAt(row).findViewById(id);
    }

    /**
     * The refund of order 2's goods row applied with the form's first reason and the amount, when one is
     * given, typed just before; the form has closed.
     */
    private static ApplyRefunedActivity applyRefund(int row, String amount) {
        OrderDetailActivity paid = detail(2);
        goodsButton(paid, row, R.id.goods_status).performClick();
        ApplyRefunedActivity apply = started(paid, ApplyRefunedActivity.class);
        click(apply, R.id.refuned_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.nowant_layout).performClick();
        // Without amount() there is no idle here, so the one-second check is still pending when
        // apply is clicked.
        if (amount != null) {
            ((EditText) apply.findViewById(R.id.return_money_edittext)).setText(amount);
        }
        click(apply, R.id.return_apply);
        waitUntil("the refund applied", apply::isFinishing);
        return apply;
    }

    /** The activity `from` started (after its requests answered), created and shown. */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        // Waits until anything has been started; next() then fails if it is not of the expected
        // type rather than waiting for another.
        waitUntil(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    /** Types the amount and lets the form's one-second check run. */
    private static void amount(ApplyRefunedActivity apply, String value) {
        ((EditText) apply.findViewById(R.id.return_money_edittext)).setText(value);
        // Two seconds of main-looper time, more than the one-second check needs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
