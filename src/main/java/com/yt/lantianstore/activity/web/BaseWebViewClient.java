/*
 * Decides how each URL is loaded in an in-app WebView and which links the app handles itself. URLs
 * on the starting host get an "h5token" query parameter; pages can also ask the app to close, call
 * a number, pay, share, log out or open an external browser. The constructor records the starting
 * host, clears the stored token and calls initWebUrl. If a user is logged in but no token is
 * stored, getH5Token asks LogoPresenter for one; the presenter calls setlistener, which saves the
 * token and reruns initWebUrl on the remembered URL. The finished URL goes to
 * onH5TokenUrlCallback, and each result is recorded in mUrlList for back navigation.
 */
package com.yt.lantianstore.activity.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.yt.lantianstore.activity.PayOrderActivity;
import com.yt.lantianstore.bean.CommitSucessBean;
import com.yt.lantianstore.listener.H5Listener;
import com.yt.lantianstore.mvp.presenter.LogoPresenter;
import com.yt.lantianstore.util.SettingHelper;

import java.util.ArrayList;
import java.util.List;

public class BaseWebViewClient extends WebViewClient implements H5Listener {

    /**
     * Fetches the h5 token; getH5Token registers this client as its listener before each request.
     */
    private LogoPresenter logoPresenter;

    OnWebClientListener mOnWebClientListener;

    private WebView mWebView;

    private Activity mActivity;

    /**
     * Token-decorated URLs, newest first, one per path before '?'. Stays null until initWebUrl
     * first finishes a URL, which can wait for a token fetch.
     */
    private List<String> mUrlList;

    /**
     * URL held while a token request is in flight; setlistener reloads it once the token arrives.
     */
    private String webUrl;

    /**
     * Host of the URL the client was built with; only http links to this host are rewritten with a
     * token.
     */
    private String mTokenHost;

    BaseWebViewClient(Activity activity, WebView webView, String webUrl, OnWebClientListener onWebClientListener) {
        mActivity = activity;
        mWebView = webView;
        mOnWebClientListener = onWebClientListener;
        logoPresenter = new LogoPresenter();
        // The host is read before the token is cleared, so a logged-in user always fetches a fresh
        // token when a client is built.
        mTokenHost = Uri.parse(webUrl).getHost();
        saveH5Token("");
        initWebUrl(webUrl);
    }

    public void initWebUrl(String webUrl) {
        // baidu.com pages are passed on unchanged and never get a token.
        if (webUrl.contains("baidu.com")) {
            initUrlList(webUrl);
            mOnWebClientListener.onH5TokenUrlCallback(webUrl);
            return;
        }
        String h5Token = getH5Token();
        // Logged in but no token: fetch one asynchronously and stop here. If nobody is logged in,
        // the code falls through and adds "h5token=" with an empty value.
        if (!SettingHelper.getSharedPreferences(mActivity, "user_id", "").equals("") && TextUtils.isEmpty(h5Token)) {
            getH5Token(webUrl);
            return;
        } else if (!TextUtils.isEmpty(h5Token) && webUrl.contains(h5Token)) {
            initUrlList(webUrl);
            mOnWebClientListener.onH5TokenUrlCallback(webUrl);
            return;
        }

        if (webUrl.contains("h5token")) {
            // replace the existing h5token parameter with the current token
            int h5tokenL = webUrl.indexOf("h5token");
            // If h5token is the last parameter, indexOf gives -1 and the substring runs to the
            // end. For example, "h5token=OLD&a=1" becomes "h5token=T&a=1".
            int end = webUrl.indexOf("&", h5tokenL);
            String temp = webUrl.substring(h5tokenL, end > 0 ? end : webUrl.length());
            webUrl = webUrl.replace(temp, "h5token=" + h5Token);
            initUrlList(webUrl);
            mOnWebClientListener.onH5TokenUrlCallback(webUrl);
            return;
        }
        if (webUrl.contains("?")) {
            webUrl += "&h5token=" + h5Token;
        } else {
            webUrl += "?h5token=" + h5Token;
        }
        initUrlList(webUrl);
        mOnWebClientListener.onH5TokenUrlCallback(webUrl);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The loading dialog is shown on each page start and hidden in onPageFinished.
        mOnWebClientListener.onDialogOn();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mOnWebClientListener.onPageFinished(url);
        mOnWebClientListener.onDialogOff();
    }

    /**
     * Markers are checked in order and the first match wins. Returning true means the WebView does
     * not load the URL itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("webView url", url);
        if (url.contains("/finishWebView")) {
            clearWebView();
            mActivity.finish();
            return true;
        }

        // These markers, and "Appsia_login" below, are swallowed with no action.
        if (url.contains("setOrderVisited")) {
            return true;
        }
        // The page reports an expired token: for a logged-in user, refetch the token and reload
        // the newest history entry. Otherwise the link is just dropped.
        if (url.contains("/tj/token/invalid")) {
            if (!SettingHelper.getSharedPreferences(mActivity, "user_id", "").equals("")) {
                getH5Token(mUrlList.get(0));
            }
            return true;
        }

        if (url.contains("tel:")) {
            boolean permission = mActivity.getPackageManager().checkPermission("android.permission.CALL_PHONE", mActivity.getPackageName()) == PackageManager.PERMISSION_GRANTED;
            // Below Android M the permission is granted at install, so no check is needed. On M
            // and above, without the permission, the app requests it and drops this tap, so the
            // user must tap again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permission) {
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, 0);
                return true;
            } else {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                mActivity.startActivity(intent);
                return true;
            }
        }
        if (url.contains("/guestPayBill")) {
            Uri uri = Uri.parse(url);
            CommitSucessBean commitSucessBean = new CommitSucessBean();
            // A missing or non-numeric lineType or totalPrice makes the parse throw
            // NumberFormatException.
            commitSucessBean.setLineType(Integer.parseInt(uri.getQueryParameter("lineType")));
            String totalPrice = uri.getQueryParameter("totalPrice");
            commitSucessBean.setTotalPrice(Double.parseDouble(uri.getQueryParameter("totalPrice")));
            commitSucessBean.setOrderId(uri.getQueryParameter("orderId"));
            PayOrderActivity.start(mActivity, commitSucessBean, totalPrice, "", 1, true);
            // Once the payment screen is started, this WebView is cleared and its Activity
            // finished.
            back();
            return true;
        }
        if (url.contains("/share")) {
            Uri uri = Uri.parse(url);
            String webUrl = uri.getQueryParameter("url");
            if (webUrl != null && !webUrl.contains("referralGoodsCode")) {
                webUrl += (webUrl.contains("?") ? "&" : "?") + "referralGoodsCode=" + SettingHelper.getuser(mActivity).getReferralCode();
            }
            String goodsName = uri.getQueryParameter("goodsName");
            String shareGoodsImg = uri.getQueryParameter("shareGoodsImg");
            String goodsDesc = uri.getQueryParameter("goodsDesc");
            toShare(view, goodsName, goodsDesc, shareGoodsImg, webUrl);
            return true;
        }
        if (url.contains("/inviteFriends")) {
            Uri uri = Uri.parse(url);
            String webUrl = uri.getQueryParameter("url");
            String goodsName = uri.getQueryParameter("goodsName");
            String shareGoodsImg = uri.getQueryParameter("shareGoodsImg");
            String goodsDesc = uri.getQueryParameter("goodsDesc");
            if (!TextUtils.isEmpty(webUrl)) {
                // The literal text "undefined" in the invite link is replaced with the user's
                // referral code. An empty or missing url sends nothing.
                webUrl = webUrl.replace("undefined", SettingHelper.getuser(mActivity).getReferralCode());
                toShareApp(view, webUrl, goodsName, shareGoodsImg, goodsDesc);
            }
            return true;
        }

        if (url.contains("Appsia_login")) {
            return true;
        }

        if (url.contains("app://logout")) {
            logout();
            return true;
        }
        if (url.contains("app://openurl?url=")) {
            Uri uri = Uri.parse(url);
            String urlStr = uri.getQueryParameter("url");
            openBrowser(mActivity, urlStr);
            return true;
        }
        // The Activity is finished, but the method still returns false, so the WebView also loads
        // the URL.
        if (url.contains("/grainCardColumn")) {
            mActivity.finish();
        } else {
            if (url.startsWith("http")) {
                // Off-host http links load normally without a token. Token-host and baidu.com
                // links go through initWebUrl, and the listener loads the result.
                if (!url.contains("baidu.com") && !isTokenHost(url)) {
                    return false;
                }
                initWebUrl(url);
                return true;
            }
        }
        return false;
    }

    /**
     * Hosts are compared case-insensitively; a URL with no host never matches.
     */
    private boolean isTokenHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(mTokenHost);
    }

    private void toShare(View view, String goodsName, String goodsDesc, String shareGoodsImg, String webUrl) {
    }

    private void toShareApp(View view, String webUrl, String goodsName, String shareGoodsImg, String goodsDesc) {
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start an Activity from any Context, not only an Activity.
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Clears the stored user id and login token and shows a short toast. The stored h5Token and
     * the current page are left as they are.
     */
    private void logout() {
        SettingHelper.setEditor(mActivity, "user_id", "");
        SettingHelper.setEditor(mActivity, "token_new", "");
        Toast.makeText(mActivity, "退出成功", Toast.LENGTH_SHORT).show();
    }

    private void getH5Token(String webUrl) {
        // The dialog shown here is hidden only by a later onPageFinished.
        mOnWebClientListener.onDialogOn();
        this.webUrl = webUrl;
        String userId = SettingHelper.getSharedPreferences(mActivity, "user_id", "");
        String token = SettingHelper.getSharedPreferences(mActivity, "token_new", "");
        logoPresenter.listener(this);
        // The presenter receives the user id and login token joined by '#'.
        logoPresenter.getH5token(userId + "#" + token);
    }

    public void saveH5Token(String h5token) {
        SettingHelper.setEditor(mActivity, "h5Token", h5token);
    }

    private String getH5Token() {
        return SettingHelper.getSharedPreferences(mActivity, "h5Token", "");
    }

    /**
     * Presenter callback carrying a new token: it is saved before initWebUrl reads it back.
     */
    @Override
    public void setlistener(String str) {
        saveH5Token(str);
        initWebUrl(webUrl);
    }


    // keeps the newest url first and drops older entries with the same path
    private void initUrlList(String url) {
        if (mUrlList == null) {
            mUrlList = new ArrayList<>();
        }
        // baidu.com pages are never recorded, so they don't count toward isCanBack.
        if (url.contains("baidu.com")) {
            return;
        }
        // Example: from ["h/a?x=1"], adding "h/a?h5token=T" compares the path "h/a" against the
        // older entry and removes it, leaving ["h/a?h5token=T"].
        mUrlList.add(0, url);
        for (int i = 0; i < mUrlList.size(); i++) {
            String s = mUrlList.get(i);
            int end = s.contains("?") ? s.indexOf("?") : s.length();
            String sub = s.substring(0, end);
            for (int x = i + 1; x < mUrlList.size(); x++) {
                String item = mUrlList.get(x);
                String newItem = item.substring(0, item.indexOf("?"));
                if (sub.equals(newItem)) {
                    mUrlList.remove(x);
                    // Step back after a removal so the element that shifted into slot x is still
                    // checked.
                    x--;
                }
            }
        }
    }

    /**
     * Implemented by the screen hosting the WebView. onH5TokenUrlCallback receives each URL that
     * is ready to load.
     */
    public interface OnWebClientListener {
        void onH5TokenUrlCallback(String url);

        void onPageFinished(String url);

        void onDialogOn();

        void onDialogOff();

        void toPay(String price, String orderId, String goodsName);
    }

    /**
     * Nulls mWebView, so this must be this client's last use of the WebView.
     */
    public void clearWebView() {
        // Created first, as older Android versions need before CookieManager is used.
        CookieSyncManager.createInstance(mActivity);
        CookieManager.getInstance().removeAllCookie();
        mWebView.clearHistory();
        mWebView.clearCache(true);
        mWebView.clearFormData();
        mWebView.loadUrl("about:blank");
        mWebView.clearSslPreferences();
        mWebView = null;
    }

    public void back() {
        clearWebView();
        mActivity.finish();
    }

    /**
     * True when the history holds more than one distinct path. Otherwise it is true only on a
     * baidu.com page that has WebView history of its own.
     */
    public boolean isCanBack() {
        if (mUrlList != null && mUrlList.size() > 1) {
            return true;
        }
        if (mWebView.getUrl() == null) {
            return false;
        }
        return mWebView.getUrl().contains("baidu.com") && mWebView.canGoBack();
    }
}
