/*
 * Hosts a web page in a WebView and links it to native features. The start URL comes from the
 * "tag" extra, and a JavaScript bridge registered as "android" lets the page call back. H5Listener
 * callbacks such as toPay run native payment in steps: toPay stores the type and amount, shows a
 * progress dialog and asks the presenter for order data; payMent then goes to the Alipay or WeChat
 * path, and the Alipay result comes back to the main thread through mHandler. The presenter also
 * returns store config, product detail and H5 token URLs through the View callbacks, and page file
 * uploads return in onActivityResult.
 */
package com.yt.lantianstore.activity.web;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.igexin.sdk.PushManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yt.lantianstore.AppContext;
import com.yt.lantianstore.R;
import com.yt.lantianstore.base.BaseActivity;
import com.yt.lantianstore.activity.web.Config;
import com.yt.lantianstore.bean.DetailBean;
import com.yt.lantianstore.bean.EntityBean;
import com.yt.lantianstore.bean.OrderPayBean;
import com.yt.lantianstore.base.PayResult;
import com.yt.lantianstore.eventbus.EventAction;
import com.yt.lantianstore.eventbus.EventBusManager;
import com.yt.lantianstore.eventbus.EventType;
import com.yt.lantianstore.listener.H5Listener;
import com.yt.lantianstore.mvp.contract.LogoConstract;
import com.yt.lantianstore.mvp.presenter.LogoPresenter;
import com.yt.lantianstore.service.IntentService;
import com.yt.lantianstore.service.PushService;
import com.yt.lantianstore.util.SettingHelper;
import com.yt.lantianstore.util.UiHelper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * h5交互界面
 */
public class WebViewActivity extends BaseActivity implements BaseWebViewClient.OnWebClientListener, LogoConstract.View, H5Listener {
    /**
     * 网页标题
     */
    private String title;
    /**
     * 网页访问地址
     */
    private String url;

    /**
     * 分类
     */
    private String category;
    /**
     * 商品id
     */
    private String goods_id;
    /**
     * 退出当前界面
     */
    private ImageView imgBack;
    /**
     * 进度条显示
     */
    private ProgressBar progressBar;
    /**
     * Created once by toPay and reused; payWX and payZFB call dismiss on it, so they rely on toPay
     * having run first.
     */
    private ProgressDialog dialog;
    /**
     * 网页显示
     */
    private WebView webDetails;
    /**
     * 网页的适配器
     */
    private BaseWebViewClient mBaseWebViewClient;
    /**
     * 状态栏的显示
     */
    private View titleWeb;
    /**
     * 推送信息
     */
    private Class userPushService = PushService.class;
    /**
     * 图片选择的返回值
     */
    private ValueCallback mUploadMessage;
    /**
     * 文件选择的请求码
     */
    private static final int FileChosser_RESULTCODE = 10000;
    /**
     * url H5跳转JavaScriptinterface
     */
    private JavaScriptinterface javaScriptinterface;
    /**
     * Built in initView and attached to this activity, so onCreate must call initView before
     * asking it for the config.
     */
    private LogoPresenter logoPresenter;
    /**
     * Set by toPay and parsed with Integer.parseInt in payMent and mHandler; in payMent "1"
     * selects Alipay and any other number selects WeChat.
     */
    String payType;
    String money;
    /**
     * Message code that mHandler looks for; payZFB's worker thread tags the Alipay result with it.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Static and replaced on every initView, so it always holds the handler made by the most
     * recently created instance.
     */
    public static MyHandler handler;
    List<String> mPermissionList = new ArrayList<>();

    /**
     * Created with the activity, so it runs on the main thread; this lets the background Alipay
     * thread reach UI code such as UiHelper.start.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the map returned by PayTask.payV2 in payZFB, cast without a check.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    UiHelper.start(WebViewActivity.this, money, Integer.parseInt(payType), 1);
                }
            }
        }
    };

    /**
     * initView must run before getConfig because it creates and attaches logoPresenter; the config
     * reply arrives in getConfig(Config).
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        initView();
        logoPresenter.getConfig();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        // image_back closes the whole screen, while img_back further down only steps back inside
        // the web view client.
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Stores this instance in a static AppContext field so other code can reach the running
        // screen.
        AppContext.demoActivity = this;
        handler = new MyHandler();
        Intent intent = getIntent();
        // "tag" is the start URL handed to BaseWebViewClient; "tag1" only decides whether the
        // title bar visibility is changed.
        url = intent.getStringExtra("tag");
        String intent1 = intent.getStringExtra("tag1");
        titleWeb = findViewById(R.id.titel_web);
        // With no "tag1" the bar is shown only on notched screens; with "tag1" present the
        // layout's own visibility stays.
        if (TextUtils.isEmpty(intent1)) {
            if (ImmersionBar.hasNotchScreen(this)) {
                titleWeb.setVisibility(View.VISIBLE);
            } else {
                titleWeb.setVisibility(View.GONE);
            }
        }
        logoPresenter = new LogoPresenter();
        logoPresenter.attachView(this);
        webDetails = findViewById(R.id.web_details);
        progressBar = findViewById(R.id.progressBar);
        imgBack = findViewById(R.id.img_back);
        titleWeb = findViewById(R.id.titel_web);
        WebSettings webSettings = webDetails.getSettings();
        // Optional product id; when it is present and not "0", initView asks the presenter for the
        // product detail.
        goods_id = getIntent().getStringExtra("goods_id");
        // Passwords and form data typed into pages are not stored by the WebView.
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setAppCacheEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDatabaseEnabled(true);
        // Location permissions remembered by the page are kept in an app-private directory.
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true);
        // The scale is in percent, so 5 starts the page far zoomed out; wide viewport and overview
        // mode then fit it to the screen width.
        webDetails.setInitialScale(5);
        webSettings.setSupportZoom(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed content mode exists only from API 21, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Every load goes to the network even though app cache and DOM storage are enabled.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webDetails.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Every origin gets location access for this session with no user prompt.
                callback.invoke(origin, true, false);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住

                super.onGeolocationPermissionsShowPrompt(origin, callback);


            }

            // For Android  >= 5.0
            @Override
            @SuppressLint("NewApi")
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Only one upload callback may be pending: an earlier unanswered one is resolved
                // with null so its page does not wait forever.
                if (mUploadMessage != null)
                    mUploadMessage.onReceiveValue(null);
                mUploadMessage = filePathCallback;

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);

                if (fileChooserParams == null || fileChooserParams.getAcceptTypes() == null || fileChooserParams.getAcceptTypes().length <= 0 || "".equals(fileChooserParams.getAcceptTypes()[0]))
                    intent.setType("*/*");
                else
                    intent.setType(fileChooserParams.getAcceptTypes()[0]);

                // The pick is answered in onActivityResult under FileChosser_RESULTCODE.
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), FileChosser_RESULTCODE);

                // Returning true tells the WebView that mUploadMessage will be answered later.
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (progressBar == null)
                    return;
                // The bar hides at 100 and shows the current value at any lower progress.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        // The client gets the start URL and this activity as its listener; later token handling
        // calls saveH5Token and initWebUrl on it.
        mBaseWebViewClient = new BaseWebViewClient(this, webDetails, url, this);
        webDetails.setWebViewClient(mBaseWebViewClient);
        // Back navigation is left to the web client instead of closing the screen.
        imgBack.setOnClickListener(v -> {
            mBaseWebViewClient.back();
        });
        //html调用app的类
        javaScriptinterface = new JavaScriptinterface(this);
        // The page sees the bridge as window.android; getdetail later fills in its category and
        // goods id.
        webDetails.addJavascriptInterface(javaScriptinterface, "android");
        /**
         * 初始化推送
         */

        initPush();
        // A goods id of "0" counts as no product, so no detail is fetched.
        if (goods_id != null && !goods_id.equals("0")){
            logoPresenter.getdetail(goods_id, SettingHelper.getSharedPreferences(this, "user_id", ""));
        }


    }

    /**
     * WebView.onPause is called through reflection; each of the three failures is only logged, so
     * pausing goes on.
     */
    @RequiresApi(api = 19)
    @Override
    public void onPause() {
        super.onPause();
        // 网页在 resume和 pause 时需要分别执行 WebView.onPause() 和 WebView.onResume() 方法
        try {
            Method method = webDetails.getClass().getMethod("onPause");
            method.invoke(webDetails, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // File chooser branch: each exit answers mUploadMessage and clears it, so the next chooser
        // starts fresh.
        if (requestCode == FileChosser_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            Uri uri = null;
            // A cancelled pick or a result with no data leaves uri null, and the page gets null.
            if (null != intent && resultCode == RESULT_OK)
                uri = intent.getData();

            if (uri == null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
                return;
            }
            // The content URI is turned into a file path; an empty path is also answered with
            // null.
            String pathNew = FileUtils.getPath(this, uri);
            if (TextUtils.isEmpty(pathNew)) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
                return;
            }
            Uri uri2 = Uri.fromFile(new File(pathNew));
            // From Lollipop the callback from onShowFileChooser expects a Uri array; before that
            // it expects a single Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mUploadMessage.onReceiveValue(new Uri[]{uri2});
            } else {
                mUploadMessage.onReceiveValue(uri2);
            }
            mUploadMessage = null;
        } else if (requestCode == 1) {
            if (resultCode != RESULT_CANCELED) {
                String user_id = SettingHelper.getSharedPreferences(this, "user_id", "");
                String token_new = SettingHelper.getSharedPreferences(this, "token_new", "");
                logoPresenter.listener(this);
                // The token key joins user id and token with "#", e.g. "42" and "abc" give
                // "42#abc"; the activity is registered with the presenter first.
                logoPresenter.getH5token(user_id + "#" + token_new);
            }
        }
    }

    /**
     * Mirrors onPause: WebView.onResume by reflection, with failures only logged.
     */
    @RequiresApi(api = 19)
    @Override
    public void onResume() {
        super.onResume();
        // 当页面显示时，webview可以正常加载。
        try {
            Method method = webDetails.getClass().getMethod("onResume");
            method.invoke(webDetails, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Push uses the application context, so the SDK keeps no reference to this activity;
     * PushService and IntentService handle the push traffic.
     */
    private void initPush() {

        PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), IntentService.class);

    }

    /**
     * @param logo 获取logo
     */
    @Override
    public void getLogo(@NotNull String logo) {
        SettingHelper.setEditor(this, "logo", logo);
    }

    /**
     * @param entityBean 支付信息返回
     */
    @Override
    public void payMent(@NotNull EntityBean<Object> entityBean) {
        // A payType that is not a number throws NumberFormatException here.
        int i = Integer.parseInt(payType);
        // Converting the generic data to JSON and back turns it into a typed OrderPayBean,
        // whatever map type the presenter gave.
        OrderPayBean orderPayBean = new Gson().fromJson(new Gson().toJson(entityBean.getData()), OrderPayBean.class);
        if (i == 1) {
            payZFB(orderPayBean);
        } else {
            payWX(orderPayBean);
        }
    }

    /**
     * Builds a WeChat PayReq from the server's order fields and hands it to the WeChat client.
     */
    private void payWX(OrderPayBean orderPayBean) {
        Log.e("--->", orderPayBean.toString());
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        final boolean b = wxApi.registerApp("YOUR_WECHAT_APP_ID");
        Log.e("--->", b + "");
        // The dialog closes before the checks, so it is gone on either early return too.
        dialog.dismiss();
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(this, "您未安装微信", 0).show();
            return;
        }
        //判断微信版本是否支持支付
        boolean isIsSupportWX = wxApi.getWXAppSupportAPI() >= 0x22000001;
        // Payment is refused when the installed client's supported API level is below the fixed
        // minimum above.
        if (!isIsSupportWX) {
            Toast.makeText(this, "由于您的微信版本过低无法完成支付", 0).show();
            return;
        }
        // Every request field is copied as is from the server's order, including the signature.
        PayReq req = new PayReq();
        req.appId = orderPayBean.getAppid();//你创建自定义注册的appid
        req.partnerId = orderPayBean.getPartnerid();//创建你自定义申请的微信appId的商户id
        req.prepayId = orderPayBean.getPrepayid();//微信返回的支付交易会话prepay_id
        req.nonceStr = orderPayBean.getNoncestr();//随机字符串
        req.timeStamp = orderPayBean.getTimestamp();//创建签名的时间
        req.packageValue = orderPayBean.getPackageX();//固定值扩展字段
        req.sign = orderPayBean.getPaySign();//签名
        // sendReq only reports whether the request was handed over; it is logged, and the payment
        // result is not handled in this file.
        boolean weChat = wxApi.sendReq(req);
        Log.e("--->", weChat + "");
    }


    /**
     * Saves the logo, then sets the AppContext payment switches from the config.
     */
    @Override
    public void getConfig(@NotNull Config config) {
        String appLogo = config.getAppLogo();
        SettingHelper.setEditor(this, "logo", appLogo);
        List<Config.PayTypeEntity> payType = config.getPayType();
        // Ids "1", "2" and "3" set the Alipay, WeChat and third switches; any other id is ignored.
        for (Config.PayTypeEntity payTypeEntity : payType) {
            String id = payTypeEntity.getId();
            switch (id) {
                case "1":
                    AppContext.zfbSubCash = payTypeEntity.isOpen();
                    break;
                case "2":
                    AppContext.weixinSubCash = payTypeEntity.isOpen();
                    break;
                case "3":
                    AppContext.realSubCash = payTypeEntity.isOpen();
                    break;
            }
        }
    }

    @Override
    public void getPwSalt(@NotNull EntityBean<String> entityBean, @NotNull String salt) {

    }

    /**
     * @param url 获取h5 token后的网页地址
     */
    @Override
    public void onH5TokenUrlCallback(String url) {
        // An empty URL means token handling failed: show an error and step back.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "网页加载出错", Toast.LENGTH_LONG).show();
            mBaseWebViewClient.back();
            return;
        }
        Log.e("webUrl", url);
        webDetails.loadUrl(url);
    }

    /**
     * @param string h5校验token返回数据
     */

    @Override
    public void setlistener(String string) {
        // The token is saved first so that reloading the original URL through initWebUrl can use
        // it.
        mBaseWebViewClient.saveH5Token(string);
        mBaseWebViewClient.initWebUrl(url);
    }

    /**
     * @param detailBean 返回商品信息
     */
    @Override
    public void getdetail(@NotNull DetailBean detailBean) {
        // Category "lyk" is used only when the parent id equals the grain card id; otherwise it is
        // empty.
        if (detailBean.getParentId()==detailBean.getGrainCardGcId()){
            category="lyk";
        }else {
            category="";
        }
        // Both values go to the JavaScript bridge for the page to read.
        javaScriptinterface.setcategory(category);
        javaScriptinterface.setgoodsid(goods_id);
    }

    @Override
    public void onEventBusListener(@NotNull EventAction action) {
        super.onEventBusListener(action);
        // Only "show" events are handled; data1 is cast to String and shown in a dialog.
        if ("show".equals(action.type)) {
            String title = (String) action.data1;
            showDialog(title);
        }
    }

    /**
     * The dialog cannot be cancelled, so its OK button is the only way out, and tapping it also
     * copies the text to the clipboard.
     */
    public void showDialog(String string) {

        Dialog dialog = new Dialog(this);
//        加载自定义布局
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.version_update, null, false);
        TextView tv = (TextView) view.findViewById(R.id.clientId);
        tv.setText(string);
        view.findViewById(R.id.txt_ok).setOnClickListener(v -> {
            dialog.dismiss();

            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(string);
            Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();


        });

        // The no-title feature must be requested before setContentView, or the request throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(false);
//设置大小
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams parames = window.getAttributes();
        // Width is 9/10 of the display, divided first in integers: 1080 gives 108*9 = 972, and
        // 1085 also gives 972.
        parames.width = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth()/10*9;
        window.setAttributes(parames);
        dialog.show();

    }


    /**
     * payV2 blocks until the user finishes, so it runs on a new thread and posts its result map to
     * mHandler.
     */
    private void payZFB(OrderPayBean orderPayBean) {
        String orderInfo = orderPayBean.getPayUrl();
        // PayTask keeps a reference to this activity for as long as the payment runs.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        // The dialog closes as soon as the thread starts, not when the payment ends.
        dialog.dismiss();
    }



    /**
     * @param payType  支付方式支付宝1 微信2
     * @param totalFee 支付金额
     */
    @Override
    public void toPay(String payType, String attach, String totalFee) {
        // Stores the type and amount for payMent and the success handler before the order request
        // goes out.
        this.payType = payType;
        money = totalFee;
        // Made lazily; the cancelable flag lets the user dismiss it while waiting.
        if (dialog == null) {
            dialog = ProgressDialog.show(this, null, "请稍后...", true, true);
        }
        dialog.show();
        // The server's order data comes back in payMent, which picks the payment path.
        logoPresenter.payMent("", payType + "", SettingHelper.getSharedPreferences(this, "user_id", ""), attach, "", "mobile_payfinsh");


    }


    /**
     * Runs on the looper of the thread that creates it, which is the main thread in initView.
     */
    public static class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Messages with what == 1 become "show" events, which onEventBusListener turns into
            // showDialog.
            if (msg.what == 1) {
                new EventType();
                EventBusManager.post("show", msg.obj);
            }
        }
    }

    /**
     * Code 10000 matches the file chooser request code's value but arrives here as a permission
     * result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 10000:
                for (int i = 0; i < grantResults.length; i++) {
                    // Any result other than 0 (granted) counts as denied; a toast appears only
                    // when the system says a rationale should be shown.
                    if (grantResults[i] != 0) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            Toast.makeText(this, "权限未申请", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            default:
                break;
        }
        // The base class gets the result after this screen's own handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * @param url 网页跳转
     */
    @Override
    public void onPageFinished(String url) {

    }

    /**
     * Error and loading callbacks are empty, so presenter errors get no visible response on this
     * screen.
     */
    @Override
    public void showError(@NotNull String msg, int errorCode) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onDialogOn() {

    }

    @Override
    public void onDialogOff() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * @param r 获取订单编号
     */
    @Override
    public void paymentorder(@NotNull EntityBean<OrderPayBean> r) {

    }

    /**
     * Point payment, order number and price callbacks are empty here; only payMent drives payment
     * in this screen.
     */
    @Override
    public void pointPay(@NotNull OrderPayBean orderPayBean) {

    }

    @Override
    public void getNewPrice(EntityBean r) {
    }
}
