/*
 * Drives the order-payment flow through Robolectric against the stub server, and reads the
 * server's `Store` to check order status, balance and saved payment password. Each test logs in as
 * user 1001 and opens screens, either by clicking through from `MainActivity` or by building an
 * activity directly. It presses buttons, then waits for toasts or started activities, because
 * server replies arrive asynchronously. Private helpers find the seed user, order and SMS codes in
 * the store, lay out the order list so a row can be clicked, and press digits on the password
 * dialog's keypad.
 */
package com.yt.lantianstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yt.lantianstore.activity.CashierActivity;
import com.yt.lantianstore.activity.CreatePaypsdActivity;
import com.yt.lantianstore.activity.ForgetPayPsdActivity;
import com.yt.lantianstore.activity.OrderActivity;
import com.yt.lantianstore.activity.PayOrderActivity;
import com.yt.lantianstore.activity.PaySecretActivity;
import com.yt.lantianstore.activity.PaySuccessActivity;
import com.yt.lantianstore.bean.CommitSucessBean;
import com.yt.lantianstore.bean.UserInfo;
import com.yt.lantianstore.util.Md5Util;
import com.yt.lantianstore.util.SettingHelper;
import com.yt.lantianstore.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Pay an order, payment success, payment password. */
public class PayTest extends AppTestCase {

    /** Seed order 1 of user 1001: 139.8, not paid; the user has 200.0 and no payment password. */
    @Test
    public void unpaidOrderPaidFromTheBalanceAfterSettingThePassword() {
        login("1001");
        MainActivity main = launch();
        ((RadioButton) main.findViewById(R.id.tab_me)).setChecked(true);
        // The order list is reached from the me tab, so the test waits until the fragment has
        // loaded the seed user's name before clicking the entry that opens all orders.
        waitUntil("the me tab", () -> main.findViewById(R.id.my_fragmentusername) != null
                && "王晓明".equals(((TextView) main.findViewById(R.id.my_fragmentusername)).getText().toString()));
        click(main, R.id.lookallmenu);
        OrderActivity orders = next(main, OrderActivity.class);
        // Five rows means the seed user's orders have arrived. Row 4's pay button is used, and the
        // assertions below read order 1, so that row must be order 1.
        RecyclerView all = allOrders(orders);
        waitUntil("the orders", () -> all.getAdapter() != null && all.getAdapter().getItemCount() == 5);
        row(all, 4).findViewById(R.id.order_itempay).performClick();
        PayOrderActivity pay = next(orders, PayOrderActivity.class);
        RadioButton balance = pay.findViewById(R.id.paytype_yue);
        // Balance payment is checked against the user's balance, so the test waits until the label
        // shows the loaded 200.00 before choosing it.
        waitUntil("the balance", () -> balance.getText().toString().contains("200.00"));

        balance.performClick();
        click(pay, R.id.pay_submit);
        CashierActivity cashier = next(pay, CashierActivity.class);
        assertEquals("¥139.8", ((TextView) cashier.findViewById(R.id.sy_price)).getText().toString());
        click(cashier, R.id.txt_pay);
        // With no payment password set, the cashier refuses to pay and goes straight to the
        // forgotten-password screen, which is picked up next.
        assertEquals("未设置支付密码", ShadowToast.getTextOfLatestToast());

        ForgetPayPsdActivity forget = next(cashier, ForgetPayPsdActivity.class);
        click(forget, R.id.phone_zhaohui);
        Dialog sms = ShadowDialog.getLatestDialog();
        // Requests an SMS code; the stub server records it in `sms_codes`, where `code` reads it
        // back by phone number and template "5".
        sms.findViewById(R.id.phone_pwd_yzm).performClick();
        waitUntil("the code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) sms.findViewById(R.id.phone_pwd_dialog_ed)).setText(code("13800138000", "5"));
        // Clears earlier starts so the peek below succeeds only for the activity the dialog's OK
        // starts after the server accepts the code.
        shadowOf(forget).clearNextStartedActivities();
        sms.findViewById(R.id.dialog_ok).performClick();
        waitUntil("the code checked", () -> shadowOf(forget).peekNextStartedActivity() != null);
        CreatePaypsdActivity create = next(forget, CreatePaypsdActivity.class);
        // No password exists yet, so the create screen hides the old-password field and needs only
        // the new password typed twice.
        assertEquals(View.GONE, create.findViewById(R.id.shezhi_zhifu_yuan).getVisibility());
        ((EditText) create.findViewById(R.id.shezhi_zhifu_xin)).setText("123456");
        ((EditText) create.findViewById(R.id.shezhi_zhifu_xintwo)).setText("123456");
        click(create, R.id.shezhi_zhifu_bt);
        waitUntil("the password saved", create::isFinishing);
        // The stub store keeps the digits as plain text, so the saved password is compared
        // directly.
        assertEquals("123456", Store.text(user(), "pay_pwd"));

        click(cashier, R.id.txt_pay);
        typePassword("111111");
        // A wrong password must change nothing: status stays 10 and the balance stays 200.0.
        waitUntil("the refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, Store.integer(order(1), "order_status"));
        assertEquals(200.0, Store.number(user(), "availablebalance"), 0.001);

        click(cashier, R.id.txt_pay);
        typePassword("123456");
        // On success the cashier and the pay screen both finish; status moves from 10 to 20 and
        // the balance drops by the order total, 200.0 − 139.8 = 60.2.
        waitUntil("the payment", cashier::isFinishing);
        assertTrue(pay.isFinishing());
        assertEquals(20, Store.integer(order(1), "order_status"));
        assertEquals(60.2, Store.number(user(), "availablebalance"), 0.001);

        PaySuccessActivity success = next(cashier, PaySuccessActivity.class);
        assertEquals("¥139.8", ((TextView) success.findViewById(R.id.chongzhijine)).getText().toString());
        assertEquals("支付方式账户余额", ((TextView) success.findViewById(R.id.zhifufangshi)).getText().toString());
        // The back-to-home button finishes the success screen and switches `MainActivity` to its
        // home tab.
        click(success, R.id.huishouye);
        assertTrue(success.isFinishing());
        assertTrue(((RadioButton) main.findViewById(R.id.tab_home)).isChecked());
    }

    /** Alipay's stand-in never pays and WeChat is not installed: the order stays unpaid. */
    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() {
        login("1001");
        PayOrderActivity pay = payScreen();

        pay.findViewById(R.id.paytype_zhifubao).performClick();
        click(pay, R.id.pay_submit);
        waitUntil("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, Store.integer(order(1), "order_status"));
        assertNull(shadowOf(pay).getNextStartedActivity());

        pay.findViewById(R.id.paytype_weixin).performClick();
        click(pay, R.id.pay_submit);
        waitUntil("WeChat's answer", () -> "您未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // After the not-installed toast the submit button is enabled again, so another method can
        // be chosen.
        assertTrue(pay.findViewById(R.id.pay_submit).isEnabled());
        assertEquals(10, Store.integer(order(1), "order_status"));

        // WeChat's result screen: a cancelled payment changes nothing, a paid one (WeChat's own
        // answer, made here) reaches the pay screen as the "weixin" event.
        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // errCode −2 is the cancelled answer: the WeChat screen toasts and finishes, while the pay
        // screen stays open and starts nothing.
        cancelled.onResp(payResp(-2));
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());

        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // errCode 0 is a successful payment: the pay screen finishes and opens the success screen,
        // which shows WeChat as the method.
        paid.onResp(payResp(0));
        assertTrue(pay.isFinishing());
        PaySuccessActivity success = next(pay, PaySuccessActivity.class);
        assertEquals("支付方式微信", ((TextView) success.findViewById(R.id.zhifufangshi)).getText().toString());
        // The view-orders button leads to `OrderActivity`.
        click(success, R.id.chakandingdan);
        assertEquals(OrderActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    /** Balance above the amount only; the sent password is md5(salt + md5(password)). */
    @Test
    public void balanceRules() {
        // Pins `Md5Util.md5` to the standard MD5 hex digest, including that of the empty string.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Util.md5("123456"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Util.md5(""));

        login("1001");
        // Lowers the stored balance to 100.0, below the 139.8 total, before the pay screen loads
        // it.
        user().addProperty("availablebalance", 100.0);
        PayOrderActivity pay = payScreen();
        pay.findViewById(R.id.paytype_yue).performClick();
        click(pay, R.id.pay_submit);
        // The insufficient-balance toast appears synchronously, no screen starts, and submit stays
        // enabled.
        assertEquals("余额不足，请充值后再购买", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertTrue(pay.findViewById(R.id.pay_submit).isEnabled());
    }

    /** Change with the old password; PaySecretActivity's two fields. */
    @Test
    public void paymentPasswordChangedAndSet() {
        login("1001");
        // Gives the stored user a payment password, and caches a `UserInfo` marked as having one,
        // so the create screen works as a change screen.
        user().addProperty("pay_pwd", "123456");
        UserInfo cached = new UserInfo();
        cached.setPay(true);
        SettingHelper.setUser(context(), cached);

        CreatePaypsdActivity change = Robolectric.buildActivity(CreatePaypsdActivity.class).setup().get();
        // A cached user with a password makes the old-password field visible.
        assertEquals(View.VISIBLE, change.findViewById(R.id.shezhi_zhifu_yuan).getVisibility());
        fill(change, "123456", "654321", "654322");
        // The mismatch is caught before any request, so this toast needs no wait.
        assertEquals("两次输入支付密码不一致,请重新输入", ShadowToast.getTextOfLatestToast());
        fill(change, "000000", "654321", "654321");
        // A wrong old password is refused by the server, so the toast needs a wait and the screen
        // stays open.
        waitUntil("the refusal", () -> "原支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        fill(change, "123456", "654321", "654321");
        waitUntil("the change", change::isFinishing);
        assertEquals("654321", Store.text(user(), "pay_pwd"));

        // Clears the stored password so `PaySecretActivity` sets a new one rather than changing
        // it.
        user().addProperty("pay_pwd", "");
        PaySecretActivity secret = Robolectric.buildActivity(PaySecretActivity.class).setup().get();
        EditText first = secret.findViewById(R.id.paysecret_pwd);
        EditText again = secret.findViewById(R.id.paysecret_againpwd);
        first.setText("12345");
        click(secret, R.id.paysecret_ok);
        // Five digits are refused as the wrong format; six are accepted below.
        assertEquals("支付密码格式不正确", ShadowToast.getTextOfLatestToast());
        first.setText("135790");
        again.setText("135791");
        click(secret, R.id.paysecret_ok);
        assertEquals("两次输入支付密码不一致", ShadowToast.getTextOfLatestToast());
        again.setText("135790");
        click(secret, R.id.paysecret_ok);
        // After the server saves the password the screen starts `OrderActivity`; the peek waits
        // for that start without consuming it.
        waitUntil("the password set", () -> shadowOf(secret).peekNextStartedActivity() != null);
        assertEquals("135790", Store.text(user(), "pay_pwd"));
        assertEquals(OrderActivity.class.getName(), shadowOf(secret).getNextStartedActivity().getComponent().getClassName());
    }

    /** The pay screen for seed order 1, as the order list starts it, once the user is loaded. */
    private static PayOrderActivity payScreen() {
        // Builds the same intent the order list sends: the bean with order id 1 and total 139.8,
        // then the `TAG`-suffixed extras "1" to "4".
        CommitSucessBean bean = new CommitSucessBean();
        bean.setOrderId("1");
        bean.setTotalPrice(139.8);
        Intent intent = new Intent(context(), PayOrderActivity.class)
                .putExtra(PayOrderActivity.TAG, bean)
                .putExtra(PayOrderActivity.TAG + "1", "139.8")
                .putExtra(PayOrderActivity.TAG + "2", "")
                .putExtra(PayOrderActivity.TAG + "3", 1)
                .putExtra(PayOrderActivity.TAG + "4", true);
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
        RadioButton balance = pay.findViewById(R.id.paytype_yue);
        // The balance label gains a parenthesised part once the user's data arrives; later balance
        // checks depend on it.
        waitUntil("the balance", () -> balance.getText().toString().contains("("));
        return pay;
    }

    /**
     * Clicks keypad cells on the latest dialog's `grid_pay` grid, one per digit.
     */
    private static void typePassword(String digits) {
        GridView pad = ShadowDialog.getLatestDialog().findViewById(R.id.grid_pay);
        for (char c : digits.toCharArray()) {
            // Digits '1' to '9' map to positions 0 to 8 and '0' maps to 10, so position 9 is never
            // pressed; "105" clicks 0, 10, 4.
            int position = c == '0' ? 10 : c - '1';
            pad.performItemClick(null, position, position);
        }
    }

    /**
     * Fills the old, new and repeated password fields of the create/change screen, then submits.
     */
    private static void fill(Activity screen, String old, String password, String again) {
        ((EditText) screen.findViewById(R.id.shezhi_zhifu_yuan)).setText(old);
        ((EditText) screen.findViewById(R.id.shezhi_zhifu_xin)).setText(password);
        ((EditText) screen.findViewById(R.id.shezhi_zhifu_xintwo)).setText(again);
        click(screen, R.id.shezhi_zhifu_bt);
    }

    /**
     * Builds a WeChat pay response with only the error code set, as `WXPayEntryActivity.onResp`
     * receives it.
     */
    private static PayResp payResp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    /**
     * Returns the first code recorded for the phone with the given template id, in table order. It
     * throws if none was sent, so a missing send fails the test here.
     */
    private static String code(String phone, String template) {
        for (JsonObject row : server.store().where("sms_codes", "phone", phone)) {
            if (template.equals(Store.text(row, "templateId"))) {
                return Store.text(row, "code");
            }
        }
        throw new AssertionError("no code for " + phone);
    }

    /**
     * Store row of seed user 1001; changes made to it are seen by the stub server.
     */
    private static JsonObject user() {
        return server.store().find("users", "id", 1001);
    }

    private static JsonObject order(int id) {
        return server.store().find("orders", "id", id);
    }

    /**
     * Idles the main looper so `OrderActivity` attaches its fragments, then picks the one whose
     * "id" argument is "1" (all orders) and returns its list.
     */
    private static RecyclerView allOrders(OrderActivity orders) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if ("1".equals(f.getArguments().getString("id"))) {
                return f.getView().findViewById(R.id.order_recycleview);
            }
        }
        throw new AssertionError("no list of all orders");
    }

    private static View row(RecyclerView list, int position) {
        // An unlaid-out `RecyclerView` has no view holders, so the list is measured and laid out
        // at 1080 × 20000. The large height keeps every row bound, and
        // `findViewHolderForAdapterPosition` can then find row 4.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }
}
