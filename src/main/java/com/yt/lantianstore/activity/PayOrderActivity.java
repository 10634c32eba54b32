/*
 * Takes an amount and either an order or a points item from the launching intent, lets the user
 * pick balance, Alipay or WeChat, and starts that payment. On open it asks MyPresenter for the
 * account (to show and cache the balance) and LogoPresenter for the payment config. Balance
 * payment is checked here against the cached balance and then handed to CashierActivity. For the
 * other two types, topay asks LogoPresenter for server payment data, and paymentorder routes it to
 * payZFB or payWX. Alipay results come back through mHandler; the WeChat result arrives as a
 * "weixin" event in onEventBusListener.
 */
package com.yt.lantianstore.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yt.lantianstore.R;
import com.yt.lantianstore.base.BaseActivity;
import com.yt.lantianstore.base.PayResult;
import com.yt.lantianstore.bean.CommitSucessBean;
import com.yt.lantianstore.activity.web.Config;
import com.yt.lantianstore.bean.DetailBean;
import com.yt.lantianstore.bean.EntityBean;
import com.yt.lantianstore.bean.Memer_InfoBean;
import com.yt.lantianstore.bean.OrderCountBean;
import com.yt.lantianstore.bean.OrderListBean;
import com.yt.lantianstore.bean.OrderPayBean;
import com.yt.lantianstore.bean.UserInfo;
import com.yt.lantianstore.bean.UserInfoNew;
import com.yt.lantianstore.eventbus.EventAction;
import com.yt.lantianstore.eventbus.EventBusManager;
import com.yt.lantianstore.mvp.contract.LogoConstract;
import com.yt.lantianstore.mvp.contract.MyConstract;
import com.yt.lantianstore.mvp.presenter.LogoPresenter;
import com.yt.lantianstore.mvp.presenter.MyPresenter;
import com.yt.lantianstore.util.MoneyUtils;
import com.yt.lantianstore.util.SettingHelper;
import com.yt.lantianstore.util.StringFormatUtil;
import com.yt.lantianstore.util.UiHelper;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PayOrderActivity extends BaseActivity implements View.OnClickListener, MyConstract.View, RadioGroup.OnCheckedChangeListener, LogoConstract.View {
    /**
     * Message code the Alipay worker thread puts on its result so mHandler can pick it out.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Also the base of every intent extra key: TAG holds the order bean, TAG+"1" the amount,
     * TAG+"2" the point id, TAG+"3" the source and TAG+"4" the commit flag; start and showLogo
     * must use the same keys.
     */
    public static String TAG = PayOrderActivity.class.getSimpleName();
    private RadioGroup paytypeRg;
    /**
     * Pay type codes: 1 Alipay, 2 WeChat, 3 balance, set in onCheckedChanged; until the user
     * checks a button, a submit pays by WeChat.
     */
    private int payType = 2;
    private int from;//1订单2积分
    private CommitSucessBean model;
    private String orderId;
    private String pointId;
    /**
     * Amount text as passed in, possibly prefixed with "¥", which topay strips before parsing;
     * getNewPrice replaces it with a two-decimal form.
     */
    private String money;
    private boolean isCommit = false;//是否是下单后的

    private ProgressDialog dialog;
    private RadioButton paytypeYue;
    private TextView totlPrice;
    private RadioButton paytype_zhifubao;
    private RadioButton paytype_weixin;
    private MyPresenter myPresenter;
    private LogoPresenter logoPresenter;
    private ImageView imgRefresh;
    private TextView txtPaySubmit;
    private ObjectAnimator icon_anim;

    /**
     * Leaves the TAG+"4" extra unset, so showLogo reads the commit flag as false.
     */
    public static void start(Context context, CommitSucessBean model, String money, String good_combox, int from) {
        Intent i = new Intent(context, PayOrderActivity.class);
        i.putExtra(TAG, model);
        i.putExtra(TAG + "1", money);
        i.putExtra(TAG + "2", good_combox);
        i.putExtra(TAG + "3", from);
        context.startActivity(i);
    }

    public static void start(Context context, CommitSucessBean model, String money, String good_combox, int from, boolean whreCommit) {
        Intent i = new Intent(context, PayOrderActivity.class);
        i.putExtra(TAG, model);
        i.putExtra(TAG + "1", money);
        i.putExtra(TAG + "2", good_combox);
        i.putExtra(TAG + "3", from);
        i.putExtra(TAG + "4", whreCommit);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        initView();
    }

    @Override
    public void initView() {
        totlPrice = findViewById(R.id.tol_price);
        paytypeYue = findViewById(R.id.paytype_yue);
        paytype_zhifubao = findViewById(R.id.paytype_zhifubao);
        paytype_weixin = findViewById(R.id.paytype_weixin);
        paytypeRg = findViewById(R.id.paytype_rg);
        imgRefresh = findViewById(R.id.img_refresh);
        txtPaySubmit = findViewById(R.id.pay_submit);
        TextView tvTitle = findViewById(R.id.title_content);
        tvTitle.setText("支付方式");
        ImageView limg_back = findViewById(R.id.title_img_left1);
        limg_back.setBackgroundResource(R.drawable.w_back);

        showLogo();
        initData();
    }

    private void showLogo() {
        money = getIntent().getStringExtra(TAG + "1");
        from = getIntent().getIntExtra(TAG + "3", 0);
        // Source 1 pays an existing order and needs the parcelable bean; a missing bean shows a
        // toast and calls finish, but finish does not return, so the setup below still runs. Any
        // other source reads the point id instead.
        if (from == 1) {//直接购买订单号传入
            model = getIntent().getParcelableExtra(TAG);
            orderId = model != null ? model.getOrderId() : null;
            if (model == null) {
                Toast.makeText(PayOrderActivity.this, "订单提交失败", Toast.LENGTH_LONG).show();
                finish();
            }
        } else {
            pointId =  getIntent().getStringExtra(TAG + "2");
        }
        isCommit = getIntent().getBooleanExtra(TAG + "4", false);
        totlPrice.setText("¥ " + money);
        //刷新动画
        icon_anim = ObjectAnimator.ofFloat(imgRefresh, "rotationY", 0.0F, 359.0F);//旋转一圈
        icon_anim.setRepeatCount(ValueAnimator.INFINITE);//无限旋转
        icon_anim.setDuration(200);//这是旋转一次的动画，如果要实现匀速旋转，旋转时间要与这里的时间相同，不然看到的就是转一下停一下的效果；
        LinearInterpolator lin = new LinearInterpolator();
        icon_anim.setInterpolator(lin);

        myPresenter = new MyPresenter();
        paytypeRg.setOnCheckedChangeListener(this);

        imgRefresh.setOnClickListener(this);
        txtPaySubmit.setOnClickListener(this);
        logoPresenter = new LogoPresenter();
        logoPresenter.attachView(this);
        myPresenter.attachView(this);
        // The account query key is the stored user id and token joined by "#", e.g. "42#abc"; the
        // reply arrives in getuserInfo.
        String storeId = SettingHelper.getSharedPreferences(this, "user_id", "");
        String token = SettingHelper.getSharedPreferences(this, "token_new", "");
        myPresenter.getuserinfo(storeId + "#" + token);
        logoPresenter.getConfig();
    }


    @Override
    public void getuserInfo(@NotNull UserInfo model) {
        // Caches the user; topay's balance check reads it back through SettingHelper.getuser, so
        // it relies on this reply having arrived.
        SettingHelper.setUser(this, model);
        String money = MoneyUtils.checkMoneys(model.getAvailablebalance() + "");
        String str = "账户余额" + "(¥" + money + ")";
        // Colours only the "(¥…)" part of the label, e.g. in "账户余额(¥12.50)" only "(¥12.50)" takes
        // main_color.
        StringFormatUtil spanStr = new StringFormatUtil(
                this, str, "(¥" + money + ")",
                R.color.main_color).fillColor();
        paytypeYue.setText(spanStr.getResult());
    }

    @Override
    public void payMent(@Nullable EntityBean<Object> model) {

    }

    @Override
    public void paymentorder(@NotNull EntityBean<OrderPayBean> model) {
        // Only pay type 1 goes to Alipay; any other value is treated as WeChat. topay requests
        // this data only when the type is not 3.
        if (payType == 1) {
            payZFB(model.getData());//支付宝
        } else {
            payWX(model.getData());//微信
        }
    }

    @Override
    public void pointPay(@NotNull OrderPayBean model) {

    }


    @Override
    public void orderCount(@NotNull OrderCountBean model) {

    }

    @Override
    public void getdetail(@NotNull DetailBean model) {

    }

    @Override
    public void memberInfo(@NotNull Memer_InfoBean model) {

    }

    @Override
    public void order(@NotNull List<? extends OrderListBean> data) {

    }

    @Override
    public void getuserInfoNew(@NotNull UserInfoNew model) {

    }

    @Override
    public void initData() {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_pay_order;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {


    }

    @Override
    public void showError(@NotNull String msg, int errorCode) {
        // Undoes topay's busy state (dialog, disabled button, spinning icon) so the user can try
        // again after a failed request.
        if (null != dialog) {
            dialog.dismiss();
        }
        txtPaySubmit.setEnabled(true);
        icon_anim.end();
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_refresh:
                toRef();
                break;
            case R.id.pay_submit:
                topay();
                break;
        }
    }

    private void toRef() {
    }

    private void topay() {
        // The progress dialog is created once and reused for later taps; the submit button stays
        // disabled until one of the branches below re-enables it.
        if (null == dialog)
            dialog = ProgressDialog.show(this, null, "请稍后...", true, true);
        dialog.show();
        txtPaySubmit.setEnabled(false);
        if (payType == 3) {
            // Strips "¥" and compares with the cached available balance, e.g. "¥30.00" against
            // 25.0 gives the insufficient-balance toast. Otherwise CashierActivity gets the order
            // id, or "" when there is none.
            if (Double.parseDouble(money.replace("¥", "")) > SettingHelper.getuser(this).getAvailablebalance()) {
                Toast.makeText(this, "余额不足，请充值后再购买", Toast.LENGTH_LONG).show();
                dialog.dismiss();
                txtPaySubmit.setEnabled(true);
            } else {
                dialog.dismiss();
                txtPaySubmit.setEnabled(true);
                CashierActivity.start(this, from, payType, money, model == null || model.getOrderId() == null ? "" : model.getOrderId(), pointId);
            }
        }  else {
            // Orders use paymentorder with "mobile_payfinsh", points use pointPay with
            // "integralPayfinsh". In both, the id falls back to pointId when the bean or its order
            // id is null.
            if (from == 1) {//普通下单
                logoPresenter.paymentorder("", payType + "", SettingHelper.getSharedPreferences(this, "user_id", ""), model == null || model.getOrderId() == null ? pointId : model.getOrderId(), "", "mobile_payfinsh");
            } else {
                logoPresenter.pointPay("", payType + "", SettingHelper.getSharedPreferences(this, "user_id", "") , model == null || model.getOrderId() == null ? pointId : model.getOrderId(), "integralPayfinsh");
            }
        }
    }

    /**
     * call alipay sdk pay. 调用支付宝支付
     */
    private void payZFB(final OrderPayBean data) {
        final String orderInfo = data.getPayUrl();   // 订单信息
        Log.d("orderInfo", orderInfo);
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
        // wrapped in a Message tagged SDK_PAY_FLAG and passed to mHandler, so the UI work happens
        // on the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("AlipaySdk", "AlipaySdkApiHelper.Pay res=" + result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        // The busy state is cleared as soon as the thread starts, not when the result comes back.
        dialog.dismiss();
        txtPaySubmit.setEnabled(true);
    }

    /**
     * call wechat api
     */
    private void payWX(final OrderPayBean model) {
        Log.e("--->", model.toString());
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        Log.e("--->", msgApi.registerApp("YOUR_WX_APP_ID") + "");
        // The busy state is cleared before the checks below, so every early return leaves the
        // button usable.
        dialog.dismiss();
        txtPaySubmit.setEnabled(true);
        if (!msgApi.isWXAppInstalled()) {
            Toast.makeText(this, "您未安装微信", Toast.LENGTH_LONG).show();
            return;
        }
        // 微信支付所需的最低 SDK 版本
        boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
        if (!isPaySupported) {
            Toast.makeText(this, "由于您的微信版本过低无法完成支付", Toast.LENGTH_LONG).show();
            return;
        }
        // Every PayReq field is copied from the server response unchanged. sendReq only reports
        // whether the request was handed to WeChat; the payment outcome comes later as the
        // "weixin" event.
        PayReq request = new PayReq();
        request.appId = model.getAppid();
        request.partnerId = model.getPartnerid();
        request.prepayId = model.getPrepayid();
        request.nonceStr = model.getNoncestr();
        request.timeStamp = model.getTimestamp();
        request.packageValue = model.getPackageX();
        request.sign = model.getPaySign();
        boolean isSuc = msgApi.sendReq(request);
        Log.e("--->", isSuc + "");
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Ids other than these three leave payType unchanged.
        switch (i) {
            case R.id.paytype_yue:
                payType = 3;
                break;
            case R.id.paytype_zhifubao:
                payType = 1;
                break;
            case R.id.paytype_weixin:
                payType = 2;
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    EventBusManager.post("shopping", "refresh");
                    // Only "9000" opens the result screen (amount, type, 1) and closes this one.
                    // Any other status just shows a toast and keeps the page open for another try.
                    String resultStatus = payResult.getResultStatus();
                    Log.e("dddd", resultStatus);


                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。


                        UiHelper.start(PayOrderActivity.this, money, payType, 1);
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(PayOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();


                    }
                    break;
                }
                default:


            }

        }
    };

    @Override
    public void onEventBusListener(@NotNull EventAction eventBean) {
        super.onEventBusListener(eventBean);
        // "order_change" only closes the page. "weixin" opens the result screen with the real
        // source, where the Alipay path always passes 1.
        if (eventBean.type.equals("order_change")) {
            finish();
        } else if (eventBean.type.equals("weixin")) {
            UiHelper.start(PayOrderActivity.this, money, payType, from);
            finish();
        }
    }

    @Override
    public void getLogo(@NotNull String url) {

    }

    @Override
    public void getConfig(@NotNull Config model) {
        for (Config.PayTypeEntity payTypeEntity : model.getPayType()
        ) {
            switch (payTypeEntity.getId()) {
                case "1":

                    break;
                case "2":

                    break;

            }
        }
    }

    @Override
    public void getPwSalt(@NotNull EntityBean<String> salt, @NotNull String pwd) {

    }

    @Override
    public void getNewPrice(EntityBean model) {
        // Only a true status updates the amount. For example, data 12.5 becomes "12.50" and
        // 1234.567 becomes "1234.57"; the stored amount then has no "¥", and the label adds it
        // back.
        if (model.isStatus()) {
            icon_anim.end();
            DecimalFormat decimalFormat = new DecimalFormat("###0.00");
            money = decimalFormat.format(Double.parseDouble(String.valueOf(model.getData())));//格式化到小数点两位
            totlPrice.setText("¥ " + money);
            Toast.makeText(this, "刷新成功", Toast.LENGTH_LONG).show();
        }

    }
}
