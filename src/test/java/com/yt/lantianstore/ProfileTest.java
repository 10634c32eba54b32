/*
 * Drives the account screens reached from the me tab through Robolectric against the stub server,
 * and checks the stored user row after each change. Covered are the name, login password, bound
 * phone, birthday, address, the me tab's waiting-payment count, the complaint and service tiles,
 * and logout. Each test logs in as user 1001 and either clicks through from `MainActivity` or
 * builds an activity with the intent extras it reads. It then waits for server-driven toasts,
 * finishes or started activities. Typing, tab switching, reading text, fetching SMS codes and
 * reading saved settings come from `LoginTest`'s static helpers.
 */
package com.yt.lantianstore;

import static com.yt.lantianstore.LoginTest.code;
import static com.yt.lantianstore.LoginTest.saved;
import static com.yt.lantianstore.LoginTest.tab;
import static com.yt.lantianstore.LoginTest.text;
import static com.yt.lantianstore.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yt.lantianstore.activity.AccountSafeActivity;
import com.yt.lantianstore.activity.ChangePhoneActivity;
import com.yt.lantianstore.activity.ComplaintWebActivity;
import com.yt.lantianstore.activity.LoginActivity;
import com.yt.lantianstore.activity.PaySecretActivity;
import com.yt.lantianstore.activity.PhoneChangeActivity;
import com.yt.lantianstore.activity.UpdateLoginPwdActivity;
import com.yt.lantianstore.activity.UpdateOldPwdActivity;
import com.yt.lantianstore.activity.UpdatePasswordActivity;
import com.yt.lantianstore.activity.UserManageActivity;
import com.yt.lantianstore.activity.ValidatePayActivity;
import com.yt.lantianstore.activity.ValidatePayNextActivity;
import com.yt.lantianstore.activity.web.WebViewActivity;
import com.yt.lantianstore.bean.Memer_InfoBean;
import com.yt.lantianstore.bean.UserInfo;
import com.yt.lantianstore.eventbus.EventBusManager;
import com.yt.lantianstore.util.SettingHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTestCase {

    /**
     * The seed user's bound mobile; codes for the first verification step are sent to it.
     */
    private static final String SEED_PHONE = "13800138000";
    /**
     * The number bound in the phone-change tests.
     */
    private static final String NEW_PHONE = "13900001111";


    @Test
    public void nameLoginPasswordAndPhoneChangedFromTheMeTab() {
        login("1001");
        MainActivity main = meTab();
        click(main, R.id.usermanage);
        UserManageActivity profile = next(main, UserManageActivity.class);
        assertEquals(SEED_PHONE, text(profile, R.id.usermanage_phone));

        click(profile, R.id.usermanage_nickname);
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.username_edit)).setText("李雷");
        name.findViewById(R.id.dialog_ok).performClick();
        waitUntil("the new name", () -> "李雷".equals(text(profile, R.id.usermanage_nickname)));
        // The name dialog's value is saved in the user's `truename` field.
        assertEquals("李雷", user().get("truename").getAsString());

        // The login password, changed with the old one.
        click(profile, R.id.usermanage_usersafe);
        AccountSafeActivity safe = next(profile, AccountSafeActivity.class);
        click(safe, R.id.safe_loginpwd);
        UpdateLoginPwdActivity ways = next(safe, UpdateLoginPwdActivity.class);
        click(ways, R.id.updateoldpwd);
        UpdateOldPwdActivity oldWay = next(ways, UpdateOldPwdActivity.class);
        type(oldWay, R.id.update_oldpwd, "123456");
        type(oldWay, R.id.update_newpwd, "abc456");
        type(oldWay, R.id.update_aganewpwd, "abc456");
        click(oldWay, R.id.updateoldpwd_ok);
        waitUntil("the new password", oldWay::isFinishing);
        // A successful change finishes the old-password screen with result code 1.
        assertEquals(1, shadowOf(oldWay).getResultCode());
        assertEquals("abc456", user().get("password").getAsString());
        // Proves the stored password is used by a fresh login: it finishes, and the saved token
        // matches the store's token.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_name, SEED_PHONE);
        type(login, R.id.login_pwd, "abc456");
        click(login, R.id.login_ok);
        waitUntil("the login with the new password", login::isFinishing);
        assertEquals(user().get("token").getAsString(), saved("token_new"));

        // The phone, by a code to the old number and one to the new number; a wrong one is refused.
        click(profile, R.id.usermanage_phone);
        PhoneChangeActivity phone = next(profile, PhoneChangeActivity.class);
        click(phone, R.id.getmessage);
        Dialog verify = ShadowDialog.getLatestDialog();
        verify.findViewById(R.id.getmessages).performClick();
        ((EditText) verify.findViewById(R.id.edit_change)).setText(code(SEED_PHONE, "4"));
        verify.findViewById(R.id.dialog_ok).performClick();
        waitUntil("the old number checked", () -> shadowOf(phone).peekNextStartedActivity() != null);
        ChangePhoneActivity bind = next(phone, ChangePhoneActivity.class);
        type(bind, R.id.change_phone, NEW_PHONE);
        click(bind, R.id.changephone_textcode);
        // Appending "9" to the real code makes a wrong one. The server refuses it and the stored
        // mobile is unchanged.
        type(bind, R.id.change_code, code(NEW_PHONE, "4") + "9");
        click(bind, R.id.changephone_ok);
        waitUntil("the wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(SEED_PHONE, user().get("mobile").getAsString());
        type(bind, R.id.change_code, code(NEW_PHONE, "4"));
        click(bind, R.id.changephone_ok);
        waitUntil("the new number bound", bind::isFinishing);
        // Binding finishes the screen with result code 1, and the store now holds the new number.
        assertEquals(1, shadowOf(bind).getResultCode());
        assertEquals(NEW_PHONE, user().get("mobile").getAsString());

        // Back hands the changed user to the me tab.
        profile.onBackPressed();
        // Back from the profile returns code 2 with the changed user. That result is handed to
        // `MainActivity` by hand, and the tabs are toggled so the me tab shows the new name.
        assertEquals(2, shadowOf(profile).getResultCode());
        shadowOf(main).receiveResult(profile.getIntent(), 2, shadowOf(profile).getResultIntent());
        tab(main, R.id.tab_home);
        tab(main, R.id.tab_me);
        TextView shown = main.findViewById(R.id.my_fragmentusername);
        waitUntil("the me tab shows the new name", () -> "李雷".equals(shown.getText().toString()));
    }

    @Test
    public void passwordChangeBySmsChecksTheCodeAndTheAnswer() {
        login("1001");
        Intent intent = new Intent(context(), UpdateLoginPwdActivity.class).putExtra("phone", SEED_PHONE);
        UpdateLoginPwdActivity ways = Robolectric.buildActivity(UpdateLoginPwdActivity.class, intent).setup().get();
        click(ways, R.id.update_phonepwd);
        Dialog verify = ShadowDialog.getLatestDialog();
        verify.findViewById(R.id.getmessages).performClick();
        ((EditText) verify.findViewById(R.id.edit_change)).setText(code(SEED_PHONE, "3"));
        verify.findViewById(R.id.dialog_ok).performClick();
        waitUntil("the code checked", () -> shadowOf(ways).peekNextStartedActivity() != null);
        UpdatePasswordActivity update = next(ways, UpdatePasswordActivity.class);
        type(update, R.id.onepass, "xyz789");
        type(update, R.id.twopass, "xyz789");
        click(update, R.id.update_ok);
        waitUntil("the new password", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("xyz789", user().get("password").getAsString());

        // A refused change shows the server's message, not success.
        SettingHelper.setEditor(context(), "user_id", "");
        UpdatePasswordActivity refused = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        type(refused, R.id.onepass, "qqq111");
        type(refused, R.id.twopass, "qqq111");
        click(refused, R.id.update_ok);
        waitUntil("the refusal", () -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!refused.isFinishing());
        assertEquals("xyz789", user().get("password").getAsString());
    }

    @Test
    public void birthdayIsSentWithItsCalendarMonthAndTheAddressComesBack() {
        login("1001");
        Intent intent = new Intent(context(), UserManageActivity.class)
                .putExtra("userinfo", new UserInfo()).putExtra("memer_infoBean", new Memer_InfoBean());
        UserManageActivity profile = Robolectric.buildActivity(UserManageActivity.class, intent).setup().get();
        click(profile, R.id.usermanage_birth);
        Dialog birthday = ShadowDialog.getLatestDialog();
        ((DatePicker) birthday.findViewById(R.id.datePicker_customDatePickerDialog)).updateDate(1990, 2, 5);
        birthday.findViewById(R.id.dialog_ok).performClick();
        waitUntil("the birthday", () -> "1990-3-5".equals(text(profile, R.id.usermanage_birth)));
        assertEquals("1990-3-5", user().get("birthday").getAsString());

        click(profile, R.id.realaddress_layout);
        Dialog address = ShadowDialog.getLatestDialog();
        ((EditText) address.findViewById(R.id.refuned_edit)).setText("长安街1号");
        address.findViewById(R.id.dialog_ok).performClick();
        waitUntil("the address", () -> "长安街1号".equals(text(profile, R.id.usermanage_realaddress)));
    }

    @Test
    public void phoneChangeByPaymentPasswordOrFirstSettingOne() {
        // The stored payment password is set before login, and the cached `UserInfo` says one
        // exists. The get-code entry therefore opens `ValidatePayActivity` instead of sending an
        // SMS.
        user().addProperty("pay_pwd", "135790");
        login("1001");
        UserInfo info = new UserInfo();
        info.setMobile(SEED_PHONE);
        info.setPay(true);
        PhoneChangeActivity phone = phoneChange(info);
        click(phone, R.id.getsmessage);
        ValidatePayActivity validate = next(phone, ValidatePayActivity.class);
        type(validate, R.id.validatepay_pwd, "111111");
        click(validate, R.id.validatepay_ok);
        // A wrong payment password is refused by the server; the right one starts
        // `ValidatePayNextActivity`.
        waitUntil("the refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(validate, R.id.validatepay_pwd, "135790");
        click(validate, R.id.validatepay_ok);
        waitUntil("the password checked", () -> shadowOf(validate).peekNextStartedActivity() != null);
        ValidatePayNextActivity bind = next(validate, ValidatePayNextActivity.class);
        type(bind, R.id.change_phone, NEW_PHONE);
        click(bind, R.id.changephone_textcode);
        type(bind, R.id.change_code, code(NEW_PHONE, "4"));
        click(bind, R.id.changephone_ok);
        waitUntil("the new number bound", bind::isFinishing);
        assertEquals(NEW_PHONE, user().get("mobile").getAsString());

        // With `pay` false, the same entry opens `PaySecretActivity` to set a password first;
        // `next` checks that start.
        info.setPay(false);
        PhoneChangeActivity noPassword = phoneChange(info);
        click(noPassword, R.id.getsmessage);
        next(noPassword, PaySecretActivity.class);
    }

    @Test
    public void meTabRefreshesItsOrderCountAfterAPurchase() {
        login("1001");
        MainActivity main = meTab();
        TextView toPay = main.findViewById(R.id.paywaittext);
        // Reads the displayed count of orders waiting for payment, before adding one more.
        int before = Integer.parseInt(toPay.getText().toString());
        JsonObject order = new JsonObject();
        order.addProperty("user_id", 1001);
        order.addProperty("order_status", 10);
        // Holds the store's lock while adding, so the add cannot overlap other code that locks the
        // store. The new row has status 10, which counts as waiting for payment.
        synchronized (server.store()) {
            server.store().table("orders").add(order);
        }
        // The "change_shopping" event makes the me tab reload its counts; without it the shown
        // number would not change.
        EventBusManager.post("change_shopping", "refresh");
        waitUntil("the new count", () -> String.valueOf(before + 1).equals(toPay.getText().toString()));
    }

    @Test
    public void complaintAndServiceTilesOpenTheirPagesAndProfileLogoutLeavesForHome() {
        login("1001");
        MainActivity main = meTab();
        click(main, R.id.complaintlayout);
        ComplaintWebActivity complaint = next(main, ComplaintWebActivity.class);
        // The complaint tile opens the complaint page by URL, and the online-service tile passes a
        // tag containing "webchat".
        assertTrue(complaint.getIntent().getStringExtra("url").contains("complaintManage.html"));
        click(main, R.id.onlinelayout);
        WebViewActivity service = next(main, WebViewActivity.class);
        assertTrue(service.getIntent().getStringExtra("tag").contains("webchat"));

        click(main, R.id.usermanage);
        UserManageActivity profile = next(main, UserManageActivity.class);
        click(profile, R.id.usermanage_outlogin);
        // Logout finishes the profile and blanks the saved `user_id`. Result code 5, delivered to
        // `MainActivity`, switches it to the home tab.
        assertTrue(profile.isFinishing());
        assertEquals("", saved("user_id"));
        shadowOf(main).receiveResult(profile.getIntent(), 5, null);
        assertTrue(((RadioButton) main.findViewById(R.id.tab_home)).isChecked());
    }

    /** The me tab of the logged-in user, once its name, counts and account entry are there. */
    private static MainActivity meTab() {
        MainActivity main = launch();
        tab(main, R.id.tab_me);
        // Waits for the seed user's name, a non-empty waiting-payment count and an enabled account
        // entry. Tests click these, and they appear only after the server replies.
        waitUntil("the me tab", () -> "王晓明".equals(text(main, R.id.my_fragmentusername))
                && text(main, R.id.paywaittext).length() > 0 && main.findViewById(R.id.usermanage).isEnabled());
        return main;
    }

    private static PhoneChangeActivity phoneChange(UserInfo info) {
        // Builds the phone-change screen with the given `UserInfo`. Its `pay` flag decides which
        // screen the get-code entry opens.
        Intent intent = new Intent(context(), PhoneChangeActivity.class).putExtra("userinfo", info);
        return Robolectric.buildActivity(PhoneChangeActivity.class, intent).setup().get();
    }

    private static JsonObject user() {
        return server.store().find("users", "id", 1001);
    }
}
