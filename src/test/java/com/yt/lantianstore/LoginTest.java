/*
 * Drives the shopper's login screens from start to finish against the test server: SMS login,
 * two-step registration, password login, logout through the account web page, forgotten password
 * with a picture code, and the help centre. Each flow types into views, clicks, and follows the
 * chain of started activities with next(). It then checks both the server's users table and the
 * values SettingHelper saved. Steps that wait for a request use waitUntil. The package-private
 * helpers at the end read SMS codes recorded by the server, set tabs, fill or read views, and read
 * saved values.
 */
package com.yt.lantianstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yt.lantianstore.activity.ForgetPsdActivity;
import com.yt.lantianstore.activity.HelpCenterActivity;
import com.yt.lantianstore.activity.LoginActivity;
import com.yt.lantianstore.activity.LoginOutActivty;
import com.yt.lantianstore.activity.MessageLoginActivity;
import com.yt.lantianstore.activity.RegisterActivity;
import com.yt.lantianstore.activity.RegisterStepOneActivity;
import com.yt.lantianstore.activity.StoleanActivity;
import com.yt.lantianstore.activity.UpdateLogPwdActivity;
import com.yt.lantianstore.activity.web.WebViewActivity;
import com.yt.lantianstore.util.SettingHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

public class LoginTest extends AppTestCase {

    /**
     * This phone is not in the seeded users, so registering it succeeds and the forgotten-password
     * screen refuses it.
     */
    private static final String NEW_PHONE = "13912345678";
    /**
     * This phone belongs to seeded user 1001, whose password starts as 123456.
     */
    private static final String SEED_PHONE = "13800138000";


    @Test
    public void newUserRegistersLogsOutAndLogsInAgainByPassword() {
        MainActivity main = launch();
        // While logged out, checking the me tab starts the SMS login screen.
        tab(main, R.id.tab_me);
        MessageLoginActivity smsLogin = next(main, MessageLoginActivity.class);
        // The right header button of the SMS screen leads to registration step one.
        click(smsLogin, R.id.base_btnright);
        RegisterStepOneActivity stepOne = next(smsLogin, RegisterStepOneActivity.class);
        type(stepOne, R.id.register_phone, NEW_PHONE);
        click(stepOne, R.id.register_textcode);
        // Registration codes are recorded with template "2". code() waits until the server has
        // stored one, so the typed code is the real one.
        type(stepOne, R.id.register_code, code(NEW_PHONE, "2"));
        click(stepOne, R.id.register_next);
        RegisterActivity register = next(stepOne, RegisterActivity.class);
        type(register, R.id.register_pwd, "abc123");
        type(register, R.id.register_againpwd, "abc123");
        click(register, R.id.image_check);
        click(register, R.id.register_ok);
        // The register screen finishes only after the server has answered, so its finishing marks
        // the end of registration.
        waitUntil("the new user logged in", register::isFinishing);

        JsonObject user = server.store().find("users", "mobile", NEW_PHONE);
        assertEquals("abc123", user.get("password").getAsString());
        // The saved user_id and token_new must equal the server's row, which shows the login is
        // recorded on the device as well as on the server.
        assertEquals(user.get("id").getAsString(), saved("user_id"));
        assertEquals(user.get("token").getAsString(), saved("token_new"));
        assertTrue(stepOne.isFinishing());
        // The SMS screen closes with the me tab's result, and the me tab opens.
        assertTrue(smsLogin.isFinishing());
        // Result code 4 is what the SMS screen returns when the me tab opened it. Robolectric does
        // not deliver results by itself, so the test passes it to main.
        assertEquals(4, shadowOf(smsLogin).getResultCode());
        shadowOf(main).receiveResult(smsLogin.getIntent(), 4, null);
        assertTrue(((RadioButton) main.findViewById(R.id.tab_me)).isChecked());
        waitUntil("the me tab names the user", () -> NEW_PHONE.equals(text(main, R.id.my_fragmentusername)));

        // Log out: the account page going to index.html clears the saved user.
        click(main, R.id.my_fragmenthead);
        // While logged in, tapping the head opens the account page instead of a login screen.
        LoginOutActivty account = next(main, LoginOutActivty.class);
        WebView page = account.findViewById(R.id.web_details);
        // Robolectric's WebView loads nothing, so the test calls the client's
        // shouldOverrideUrlLoading itself. It uses a URL ending in index.html, the case that logs
        // out.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://shop.example/phoneh5_zh/index.html");
        assertTrue(account.isFinishing());
        assertEquals("", saved("user_id"));
        assertEquals("", saved("token_new"));

        // The cart tab asks for a login again; the password login answers it.
        tab(main, R.id.tab_home);
        // The home tab is checked first, so checking the cart tab is a real change. While logged
        // out, that change starts the SMS login with type 3.
        tab(main, R.id.tab_shop);
        MessageLoginActivity again = next(main, MessageLoginActivity.class);
        // The type extra 3 marks the cart tab as the caller. It comes back below as the result
        // code that checks the cart tab.
        assertEquals(3, again.getIntent().getIntExtra("type", 0));
        type(again, R.id.edit_phone, NEW_PHONE);
        // This button carries the typed phone over to the password login, as login_name shows
        // below.
        click(again, R.id.zhuce);
        LoginActivity byPassword = next(again, LoginActivity.class);
        assertEquals(NEW_PHONE, text(byPassword, R.id.login_name));
        type(byPassword, R.id.login_pwd, "abc123");
        click(byPassword, R.id.login_ok);
        waitUntil("the password login", byPassword::isFinishing);
        assertEquals(user.get("id").getAsString(), saved("user_id"));
        // The token is read from the server afresh rather than from user, so the check holds
        // whether or not this login replaced it.
        assertEquals(server.store().find("users", "mobile", NEW_PHONE).get("token").getAsString(), saved("token_new"));
        assertTrue(again.isFinishing());
        assertEquals(3, shadowOf(again).getResultCode());
        shadowOf(main).receiveResult(again.getIntent(), 3, null);
        assertTrue(((RadioButton) main.findViewById(R.id.tab_shop)).isChecked());
    }

    @Test
    public void smsLoginRefusesAWrongCodeAndLogsInWithTheRightOne() {
        MainActivity main = launch();
        tab(main, R.id.tab_me);
        MessageLoginActivity smsLogin = next(main, MessageLoginActivity.class);
        type(smsLogin, R.id.edit_phone, SEED_PHONE);
        click(smsLogin, R.id.login_textcode);
        String code = code(SEED_PHONE, "2");
        // The send button turns into a countdown containing s后 once the send has started. That is
        // the sign the code went out.
        waitUntil("the countdown", () -> text(smsLogin, R.id.login_textcode).contains("s后"));

        // Appending a digit gives a code that cannot match. The screen must stay open and save
        // nothing.
        type(smsLogin, R.id.edit_code, code + "9");
        click(smsLogin, R.id.login_ok);
        waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(smsLogin.isFinishing());
        assertEquals("", saved("user_id"));

        type(smsLogin, R.id.edit_code, code);
        click(smsLogin, R.id.login_ok);
        waitUntil("the SMS login", smsLogin::isFinishing);
        // The saved id, mobile and name come from the seeded user with SEED_PHONE.
        assertEquals("1001", saved("user_id"));
        assertEquals(SEED_PHONE, saved("mobile"));
        assertEquals("王晓明", saved("truename"));
        assertEquals(server.store().find("users", "id", 1001).get("token").getAsString(), saved("token_new"));
        assertEquals(4, shadowOf(smsLogin).getResultCode());
    }

    @Test
    public void phoneAndPasswordChecksOfBothLoginScreens() {
        // The screen is built alone, not through MainActivity, because only its input checks are
        // tested here.
        MessageLoginActivity smsLogin = Robolectric.buildActivity(MessageLoginActivity.class).setup().get();
        // A comma inside the number, a 154 prefix and ten digits are each refused with a toast
        // before any code is sent.
        for (String phone : new String[] {"18,12345678", "15412345678", "1381234567"}) {
            type(smsLogin, R.id.edit_phone, phone);
            click(smsLogin, R.id.login_textcode);
            assertEquals(phone, "请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        }
        type(smsLogin, R.id.edit_phone, "18212345678");
        click(smsLogin, R.id.login_textcode);
        // A valid number does get a code, recorded with template "2", and code() waits for it.
        code("18212345678", "2");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row holds a phone, a password and the expected toast. The 12-digit phone fails the
        // format check, and the passwords of 5 and 21 characters sit just outside 6 to 20.
        String[][] refused = {
                {"", "123456", "请输入手机号码"},
                {"18,12345678", "123456", "请输入正确的手机号"},
                {"138001380001", "123456", "请输入正确的手机号"},
                {SEED_PHONE, "", "请输入登录密码"},
                {SEED_PHONE, "12345", "请输入6到20位密码"},
                {SEED_PHONE, "123456789012345678901", "请输入6到20位密码"},
        };
        for (String[] row : refused) {
            type(login, R.id.login_name, row[0]);
            type(login, R.id.login_pwd, row[1]);
            click(login, R.id.login_ok);
            // The message names the failing row as phone/password.
            assertEquals(row[0] + "/" + row[1], row[2], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void registerRefusesAKnownPhoneAndUntickedAgreementAndShowsBothAgreements() {
        // The extras are what step one would pass. The seeded phone is used so that only the
        // server can refuse it.
        Intent intent = new Intent(context(), RegisterActivity.class)
                .putExtra("phone", SEED_PHONE).putExtra("code", "123456");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        type(register, R.id.register_pwd, "abc123");
        type(register, R.id.register_againpwd, "abc124");
        click(register, R.id.register_ok);
        // The mismatch is caught on the device before the agreement tick is looked at.
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_againpwd, "abc123");
        click(register, R.id.register_ok);
        assertEquals("请先同意用户注册及隐私协议", ShadowToast.getTextOfLatestToast());
        click(register, R.id.image_check);
        click(register, R.id.register_ok);
        // Only after both device checks pass does a request go out, and the server refuses the
        // known phone.
        waitUntil("the refusal", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal added no second user with that phone.
        assertEquals(1, server.store().where("users", "mobile", SEED_PHONE).size());

        click(register, R.id.text_agree);
        // Both agreement links open a page whose tag ends with its document name. The privacy one
        // also has to name WebViewActivity.
        assertTrue(shadowOf(register).getNextStartedActivity().getStringExtra("tag").endsWith("doc_agree"));
        click(register, R.id.text_agree1);
        Intent privacy = shadowOf(register).getNextStartedActivity();
        assertNotNull("the privacy agreement opens", privacy);
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getStringExtra("tag").endsWith("doc_privacy"));
    }

    @Test
    public void forgottenPasswordChecksThePictureCodeAndChangesThePassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_name, SEED_PHONE);
        click(login, R.id.zhaohuimiam);
        // The phone typed on the login screen carries over to the forgotten-password screen.
        ForgetPsdActivity forget = next(login, ForgetPsdActivity.class);
        assertEquals(SEED_PHONE, text(forget, R.id.forget_phone));

        // No code is sent for a phone nobody registered, and the button keeps its text.
        type(forget, R.id.forget_phone, NEW_PHONE);
        // The button text is kept so that its staying unchanged shows no countdown began for an
        // unregistered phone.
        String before = text(forget, R.id.forget_textcode);
        click(forget, R.id.forget_textcode);
        waitUntil("the refusal", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, text(forget, R.id.forget_textcode));

        type(forget, R.id.forget_phone, SEED_PHONE);
        click(forget, R.id.forget_textcode);
        // Reset codes are recorded with template "3".
        String sms = code(SEED_PHONE, "3");
        // The picture code is shown as text in retrieve_password, so the test can read it.
        String picture = text(forget, R.id.retrieve_password);
        type(forget, R.id.forget_code, sms);
        // Whichever of 2345 or 2346 differs from the shown code is typed, so the entry is surely
        // wrong.
        type(forget, R.id.ed_yzm, picture.equals("2345") ? "2346" : "2345");
        click(forget, R.id.forget_next);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(forget).getNextStartedActivity());
        // The shown code with every letter's case swapped is accepted, so the comparison ignores
        // case.
        type(forget, R.id.ed_yzm, swapCase(picture));
        click(forget, R.id.forget_next);
        UpdateLogPwdActivity update = next(forget, UpdateLogPwdActivity.class);
        type(update, R.id.forget_pwd, "new789x");
        type(update, R.id.forget_againpwd, "new789x");
        click(update, R.id.forget_ok);
        waitUntil("the new password", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server stores the new password as typed.
        assertEquals("new789x", server.store().find("users", "mobile", SEED_PHONE).get("password").getAsString());

        LoginActivity old = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(old, R.id.login_name, SEED_PHONE);
        type(old, R.id.login_pwd, "123456");
        click(old, R.id.login_ok);
        // After the change, the old password 123456 gets the server's refusal.
        waitUntil("the old password refused", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(old, R.id.login_pwd, "new789x");
        click(old, R.id.login_ok);
        waitUntil("the new password logs in", old::isFinishing);
        assertEquals("1001", saved("user_id"));
    }

    @Test
    public void helpCenterOpensEachOfItsSixTopics() {
        MessageLoginActivity smsLogin = Robolectric.buildActivity(MessageLoginActivity.class).setup().get();
        click(smsLogin, R.id.zhaohuimiam);
        HelpCenterActivity help = next(smsLogin, HelpCenterActivity.class);
        int[] rows = {R.id.help_nomsglayout, R.id.help_nophonelayout, R.id.help_updatenicklayout,
                R.id.help_safelayout, R.id.help_changelayout, R.id.help_otherlayout};
        Set<String> titles = new HashSet<>();
        // Each row opens StoleanActivity. Six distinct titles show that each row passes its own
        // topic.
        for (int row : rows) {
            click(help, row);
            StoleanActivity topic = next(help, StoleanActivity.class);
            titles.add(text(topic, R.id.toolbar_title));
        }
        assertEquals(6, titles.size());
        assertTrue(titles.contains("如何修改登录密码"));
    }

    /** Waits for the code the stand-in issued for the phone and template, and returns it. */
    static String code(String phone, String template) {
        // A one-element array is used because the lambda may not assign to a local variable, but
        // may write into an array it holds.
        String[] found = new String[1];
        waitUntil("the SMS code for " + phone, () -> {
            for (JsonObject row : server.store().where("sms_codes", "phone", phone)) {
                // Only a row with the requested template counts, since one phone may hold codes of
                // several templates.
                if (row.get("templateId").getAsString().equals(template)) {
                    found[0] = row.get("code").getAsString();
                    return true;
                }
            }
            return false;
        });
        // This runs after waitUntil has seen a match, so found[0] is set.
        return found[0];
    }

    /**
     * setChecked fires the RadioGroup's change listener just as a tap would, so the app reacts as
     * to a real tab switch.
     */
    static void tab(MainActivity main, int id) {
        ((RadioButton) main.findViewById(id)).setChecked(true);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String saved(String key) {
        // The empty default makes a missing key and an emptied one read the same, which the logout
        // and refusal checks rely on.
        return SettingHelper.getSharedPreferences(context(), key, "");
    }

    /**
     * For example, "a3Bk" becomes "A3bK". Digits pass through unchanged, since toUpperCase leaves
     * them as they are.
     */
    private static String swapCase(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            out.append(Character.isUpperCase(c) ? Character.toLowerCase(c) : Character.toUpperCase(c));
        }
        return out.toString();
    }
}
