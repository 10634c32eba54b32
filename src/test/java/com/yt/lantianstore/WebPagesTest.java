/*
 * Tests of the app's web screens: WebViewActivity's url interception and its JavaScript bridge,
 * in-page payment, the push client id dialog, and the complaint, account and asset test pages.
 * Each test logs in or clears user_id, then opens a page either from MainActivity's me tab or
 * directly through page(). It then drives the WebView's client and bridge by hand through
 * Robolectric shadows. The h5 token is read back from the test server's users row, so a changed
 * value proves the app fetched a new one.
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
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioButton;
import android.widget.TextView;

import com.yt.lantianstore.activity.ComplaintWebActivity;
import com.yt.lantianstore.activity.ConfirmOrderActivity;
import com.yt.lantianstore.activity.LoginOutActivty;
import com.yt.lantianstore.activity.MessageLoginActivity;
import com.yt.lantianstore.activity.PayOrderActivity;
import com.yt.lantianstore.activity.web.JavaScriptinterface;
import com.yt.lantianstore.activity.web.TestWebView;
import com.yt.lantianstore.activity.web.WebViewActivity;
import com.yt.lantianstore.bean.CommitSucessBean;
import com.yt.lantianstore.eventbus.EventAction;
import com.yt.lantianstore.service.IntentService;
import com.yt.lantianstore.util.SettingHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/** Web pages and their bridge to the app. */
public class WebPagesTest extends AppTestCase {

    /**
     * Urls on this host and path count as in-app pages for the interception checks below.
     */
    private static final String PAGE = "http://203.0.113.10:8080/phoneh5_zh/message.html";

    /** The me tab's online service: the page gets the h5 token, the bridge buys, the page closes. */
    @Test
    public void pageLoadedWithTheH5TokenThenShopnowAndFinishWebView() {
        login("1001");
        MainActivity main = meTab();
        click(main, R.id.onlinelayout);
        WebViewActivity web = next(main, WebViewActivity.class);
        WebView view = web.findViewById(R.id.web_details);
        // The wait ends only when the loaded url carries the user's current h5token, so the token
        // request must have finished.
        waitUntil("the page", () -> String.valueOf(shadowOf(view).getLastLoadedUrl()).contains("h5token=" + h5token()));
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("https://webchat.7moor.com/wapchat.html?accessId="));
        // The logo preference is written once the config request is answered; the test expects the
        // same answer to turn on all three AppContext cash flags.
        waitUntil("the config", () -> !SettingHelper.getSharedPreferences(web, "logo", "").isEmpty());
        assertEquals(server.url() + "/img/app-logo.png", SettingHelper.getSharedPreferences(web, "logo", ""));
        assertTrue(AppContext.zfbSubCash && AppContext.weixinSubCash && AppContext.realSubCash);

        JavaScriptinterface bridge = bridge(web);
        // Earlier start intents are dropped so the null check sees only changeBuyshop, which
        // prompts no login for a logged-in user.
        shadowOf(web).clearNextStartedActivities();
        bridge.changeBuyshop();
        assertNull(shadowOf(web).getNextStartedActivity());
        // shopnow with an empty first argument and count "2" must open ConfirmOrderActivity with
        // order extra "order" and count "2".
        bridge.shopnow("", "2");
        Intent checkout = shadowOf(web).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("order", checkout.getStringExtra("order"));
        assertEquals("2", checkout.getStringExtra("count"));

        // The finishWebView url is consumed (true), finishes the activity and blanks the view by
        // loading about:blank.
        assertTrue(client(web).shouldOverrideUrlLoading(view, "https://webchat.7moor.com/finishWebView"));
        assertTrue(web.isFinishing());
        assertEquals("about:blank", shadowOf(view).getLastLoadedUrl());
    }

    /** Each intercepted url does what its branch says. */
    @Test
    public void interceptedUrls() {
        login("1001");
        WebViewActivity web = page(PAGE);
        WebView view = web.findViewById(R.id.web_details);
        WebViewClient client = client(web);
        // The first token is kept so the invalid-token branch can be shown to fetch a different
        // one.
        String first = h5token();

        // A same-host page is loaded in place with the token appended, e.g. cart.html becomes
        // cart.html?h5token=<first>; a foreign host returns false, so the WebView loads it itself.
        assertTrue(client.shouldOverrideUrlLoading(view, "http://203.0.113.10:8080/phoneh5_zh/cart.html"));
        assertEquals("http://203.0.113.10:8080/phoneh5_zh/cart.html?h5token=" + first, shadowOf(view).getLastLoadedUrl());
        assertFalse(client.shouldOverrideUrlLoading(view, "https://other.example/a.html"));

        // token/invalid makes the app fetch a new token and reload the last in-app page,
        // cart.html, with it; the wait needs both.
        assertTrue(client.shouldOverrideUrlLoading(view, "http://203.0.113.10:8080/tj/token/invalid"));
        waitUntil("a new token", () -> !first.equals(h5token())
                && shadowOf(view).getLastLoadedUrl().equals("http://203.0.113.10:8080/phoneh5_zh/cart.html?h5token=" + h5token()));

        shadowOf(web).clearNextStartedActivities();
        // tel: urls become an ACTION_CALL intent with the same data.
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:10086"));
        Intent call = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:10086", call.getDataString());

        assertTrue(client.shouldOverrideUrlLoading(view, "app://openurl?url=https%3A%2F%2Fother.example%2Fa.html"));
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example/a.html", browser.getDataString());

        assertTrue(client.shouldOverrideUrlLoading(view, "app://logout"));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // Reading with default "x" proves the stored value is an empty string, not a missing key.
        assertEquals("", SettingHelper.getSharedPreferences(web, "user_id", "x"));
        assertEquals("", SettingHelper.getSharedPreferences(web, "token_new", "x"));

        // guestPayBill starts PayOrderActivity with totalPrice under TAG + "1" and orderId inside
        // a CommitSucessBean under TAG, then finishes the web screen.
        assertTrue(client.shouldOverrideUrlLoading(view, "http://203.0.113.10:8080/guestPayBill?lineType=0&totalPrice=139.8&orderId=1"));
        Intent pay = shadowOf(web).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("139.8", pay.getStringExtra(PayOrderActivity.TAG + "1"));
        assertEquals("1", ((CommitSucessBean) pay.getParcelableExtra(PayOrderActivity.TAG)).getOrderId());
        assertTrue(web.isFinishing());

        // A fresh activity is needed because the previous one is finishing; grainCardColumn.html
        // is not consumed, yet it still finishes the activity.
        WebViewActivity column = page(PAGE);
        assertFalse(client(column).shouldOverrideUrlLoading(column.findViewById(R.id.web_details), "http://203.0.113.10:8080/phoneh5_zh/grainCardColumn.html"));
        assertTrue(column.isFinishing());
    }

    /** The bridge asks a logged-out user to log in (the page then gets a token) and tells the app's screens to refresh. */
    @Test
    public void bridgeLoginPromptsAndRefreshEvents() {
        // With user_id empty the page opens logged out, and the url gets an empty h5token.
        SettingHelper.setEditor(context(), "user_id", "");
        WebViewActivity web = page(PAGE);
        assertEquals(PAGE + "?h5token=", shadowOf((WebView) web.findViewById(R.id.web_details)).getLastLoadedUrl());
        shadowOf(web).clearNextStartedActivities();
        JavaScriptinterface bridge = bridge(web);
        // Each bridge call prompts login with its own type: changeActivity 2, changeBuyshop 5,
        // changeAddshop 6, changeshop 7, changegetfollow 8. assertLogin consumes each intent, so
        // each check sees only the call before it.
        bridge.changeActivity();
        Intent login = assertLogin(web, 2);
        bridge.changeBuyshop();
        assertLogin(web, 5);
        bridge.changeAddshop();
        assertLogin(web, 6);
        bridge.changeshop();
        assertLogin(web, 7);
        bridge.changegetfollow();
        assertLogin(web, 8);

        login("1001");
        // Answering the first login intent with RESULT_OK makes the page reload with the user's
        // new h5token.
        shadowOf(web).receiveResult(login, Activity.RESULT_OK, null);
        waitUntil("the page with a token", () -> (PAGE + "?h5token=" + h5token())
                .equals(shadowOf((WebView) web.findViewById(R.id.web_details)).getLastLoadedUrl()));
        // Six bridge calls must post five EventAction types in the listed order, and none of them
        // may start an activity.
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            bridge.changeshop();
            bridge.changegetfollow();
            bridge.foubtn();
            bridge.buybutton();
            bridge.getAppVersion();
            bridge.shopnow("", "1");
            assertNull(shadowOf(web).getNextStartedActivity());
            assertEquals("[change_shopping, change_shopping, change_shopping, shopping, AppVersion]", events.types.toString());
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving this subscriber on
            // the shared default bus for later tests.
            EventBus.getDefault().unregister(events);
        }
    }

    /** In-page Alipay and WeChat leave the order unpaid. */
    @Test
    public void inPagePaymentLeavesTheOrderUnpaid() throws InterruptedException {
        login("1001");
        WebViewActivity web = page(PAGE);
        // Channel "2" takes the WeChat path; with no WeChat app present the expected toast says
        // so.
        web.toPay("2", "1", "139.8");
        waitUntil("WeChat's answer", () -> "您未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // Channel "1" takes the Alipay path: a progress dialog shows while the pay request runs
        // and closes when it returns.
        web.toPay("1", "1", "139.8");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitUntil("the pay request", () -> !progress.isShowing());
        // The payment result comes from a background thread whose stack contains payZFB; joining
        // it for up to 5 s and then idling the main looper delivers its callback before the
        // checks.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (Arrays.toString(thread.getStackTrace()).contains("payZFB")) {
                thread.join(5000);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(web).getNextStartedActivity());
        // PayTask.payV2 here always answers resultStatus 6001, so no result screen opens and order
        // 1 keeps order_status 10.
        assertEquals(10, Store.integer(server.store().find("orders", "id", 1), "order_status"));
    }

    /** The push SDK starts the app's intent service with the client id; the open page shows it. */
    @Test
    public void pushClientIdReachesTheOpenPage() {
        login("1001");
        MainActivity main = meTab();
        click(main, R.id.onlinelayout);
        next(main, WebViewActivity.class);
        // Opening the page started the app's IntentService with a clientid extra; Robolectric only
        // records started services, so the test builds and runs it itself.
        Intent push = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(IntentService.class.getName(), push.getComponent().getClassName());
        Robolectric.buildService(IntentService.class, push).create().startCommand(0, 1);
        // The open page shows the id in a dialog's clientId view; the wait ends once that dialog
        // exists.
        waitUntil("the client id", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.clientId) != null);
        assertEquals(push.getStringExtra("clientid"), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.clientId)).getText().toString());
    }

    /** The complaint page, the account page and the asset test page. */
    @Test
    public void complaintAccountAndTestPages() {
        login("1001");
        // The token is read before navigating because the expected urls embed it.
        String token = SettingHelper.getSharedPreferences(context(), "token_new", "");
        MainActivity main = meTab();
        click(main, R.id.complaintlayout);
        ComplaintWebActivity complaint = next(main, ComplaintWebActivity.class);
        WebView complaintView = complaint.findViewById(R.id.detail_webview);
        // The complaint url carries the token as appToken, the user id, and the token again as the
        // fragment.
        assertEquals("http://203.0.113.10:8080/phoneh5_zh/complaintManage.html?appToken=" + token + "&userId=1001#" + token,
                shadowOf(complaintView).getLastLoadedUrl());
        // Product pages such as mproduct-12.html are consumed by the complaint client, while
        // complaint.html is left to the WebView.
        assertTrue(shadowOf(complaintView).getWebViewClient().shouldOverrideUrlLoading(complaintView, "http://203.0.113.10:8080/mproduct-12.html"));
        assertFalse(shadowOf(complaintView).getWebViewClient().shouldOverrideUrlLoading(complaintView, "http://203.0.113.10:8080/complaint.html"));

        click(main, R.id.my_fragmenthead);
        LoginOutActivty account = next(main, LoginOutActivty.class);
        WebView accountView = account.findViewById(R.id.web_details);
        assertTrue(shadowOf(accountView).getLastLoadedUrl().contains("myAccount.html?logins=3&appToken=" + token));
        WebViewClient accountClient = shadowOf(accountView).getWebViewClient();
        // address.html is not consumed. aboutMe.html is consumed and finishes the screen but keeps
        // the login, while index.html is consumed and clears user_id and token_new.
        assertFalse(accountClient.shouldOverrideUrlLoading(accountView, "http://203.0.113.10:8080/phoneh5_zh/address.html"));
        assertTrue(accountClient.shouldOverrideUrlLoading(accountView, "http://203.0.113.10:8080/phoneh5_zh/aboutMe.html"));
        assertTrue(account.isFinishing());
        assertEquals("1001", SettingHelper.getSharedPreferences(context(), "user_id", ""));
        assertTrue(accountClient.shouldOverrideUrlLoading(accountView, "http://203.0.113.10:8080/phoneh5_zh/index.html"));
        assertEquals("", SettingHelper.getSharedPreferences(context(), "user_id", "x"));
        assertEquals("", SettingHelper.getSharedPreferences(context(), "token_new", "x"));

        TestWebView test = Robolectric.buildActivity(TestWebView.class).setup().get();
        // TestWebView's WebView is the first child of the content frame and loads demo.html from
        // the assets.
        WebView testView = (WebView) ((android.view.ViewGroup) test.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/demo.html", shadowOf(testView).getLastLoadedUrl());
    }

    /**
     * Collects the type of every EventAction posted while registered, in arrival order.
     */
    public static class Events {
        final List<String> types = new ArrayList<>();

        @Subscribe
        public void on(EventAction action) {
            types.add(action.type);
        }
    }

    /**
     * The wait ends when the username view shows the test user's name, i.e. the user info request
     * has finished.
     */
    private static MainActivity meTab() {
        MainActivity main = launch();
        ((RadioButton) main.findViewById(R.id.tab_me)).setChecked(true);
        waitUntil("the me tab", () -> main.findViewById(R.id.my_fragmentusername) != null
                && "王晓明".equals(((TextView) main.findViewById(R.id.my_fragmentusername)).getText().toString()));
        return main;
    }

    /** WebViewActivity as UiHelper.start(context, url, 0) opens it, once its url is loaded. */
    private static WebViewActivity page(String url) {
        // The tag extra carries the url; the wait accepts any first load, whatever token it has.
        Intent intent = new Intent(context(), WebViewActivity.class).putExtra("tag", url).putExtra("goods_id", "0");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.web_details);
        waitUntil("the page", () -> shadowOf(view).getLastLoadedUrl() != null);
        return web;
    }

    /**
     * Consumes the next started intent and checks it opens MessageLoginActivity with the given
     * type; the intent is returned so a caller can feed a result back to it.
     */
    private static Intent assertLogin(Activity from, int type) {
        Intent login = shadowOf(from).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(MessageLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(type, login.getIntExtra("type", 0));
        return login;
    }

    private static JavaScriptinterface bridge(WebViewActivity web) {
        // The bridge is looked up under "android", the name under which the activity registered it
        // on the WebView.
        return (JavaScriptinterface) shadowOf((WebView) web.findViewById(R.id.web_details)).getJavascriptInterface("android");
    }

    private static WebViewClient client(WebViewActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.web_details)).getWebViewClient();
    }

    private static String h5token() {
        // Row 1001 is the same user that login("1001") signs in.
        return Store.text(server.store().find("users", "id", 1001), "h5token");
    }
}
