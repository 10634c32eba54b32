/*
 * Runs the checkout step for an existing order: it shows the amount and, on the pay button, opens
 * a payment-password dialog. The entered password goes to the presenter's getPwSalt call. The
 * getPwSalt callback hashes it with the returned salt and then calls either payMent or pointPay,
 * chosen by the from extra. The success callbacks move on through UiHelper.start. The activity
 * also closes itself whenever an "order_change" event is delivered.
 */
package com.yt.lantianstore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.yt.lantianstore.R;
import com.yt.lantianstore.base.BaseActivity;
import com.yt.lantianstore.activity.web.Config;
import com.yt.lantianstore.bean.DetailBean;
import com.yt.lantianstore.bean.EntityBean;
import com.yt.lantianstore.bean.OrderPayBean;
import com.yt.lantianstore.eventbus.EventAction;
import com.yt.lantianstore.eventbus.EventBusManager;
import com.yt.lantianstore.mvp.contract.LogoConstract;
import com.yt.lantianstore.mvp.presenter.LogoPresenter;
import com.yt.lantianstore.util.Md5Util;
import com.yt.lantianstore.util.SettingHelper;
import com.yt.lantianstore.util.UiHelper;
import com.yt.lantianstore.view.DialogWidget;
import com.yt.lantianstore.view.PayPsdView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CashierActivity extends BaseActivity implements LogoConstract.View, View.OnClickListener {
    /**
     * TAG doubles as the prefix for every Intent extra key: TAG alone carries the money, and TAG
     * plus "1" to "4" carry the pay type, order id, child order id and from.
     */
    public static String TAG = "CashierActivity";
    private LogoPresenter logoPresenter;
    private TextView syPrice;
    private String money;
    private String user_id;
    /**
     * Pay type from the launcher; it is sent to payMent as a string and handed on to
     * UiHelper.start.
     */
    private int payTpe;
    private String orderId;
    /**
     * Entry mode: 1 routes payment through payMent, any other value through pointPay, and 2 also
     * switches orderId to the child order id.
     */
    private int from;
    /**
     * Non-null only while the password dialog is showing; each closing callback dismisses it and
     * clears it.
     */
    private DialogWidget mDialogWidget;

    /**
     * Packs the arguments under TAG-based keys, e.g. start(ctx, 2, 1, "9.90", "A", "B") stores
     * "9.90" under TAG and 2 under TAG+"4", so initView later picks "B" as the order id.
     */
    public static void start(Context context, int from, int payType, String money, String orderId, String orderchildId) {
        Intent starter = new Intent(context, CashierActivity.class);
        starter.putExtra(TAG, money);
        starter.putExtra(TAG + "4", from);
        starter.putExtra(TAG + "1", payType);
        starter.putExtra(TAG + "2", orderId);
        starter.putExtra(TAG + "3", orderchildId);
        context.startActivity(starter);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_cashier;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        from = intent.getIntExtra(TAG + "4", 0);
        money = intent.getStringExtra(TAG);
        // Read once at creation and reused for the salt request; an absent preference yields an
        // empty string.
        user_id = SettingHelper.getSharedPreferences(this, "user_id", "");
        payTpe = intent.getIntExtra(TAG + "1", 0);
        // With from == 2 the child order id is paid, otherwise the parent order id, so the same
        // screen serves both order levels.
        if (from == 2) {
            orderId = intent.getStringExtra(TAG + "3");
        } else {
            orderId = intent.getStringExtra(TAG + "2");
        }

        TextView title_content = (TextView) findViewById(R.id.title_content);
        title_content.setText("支付方式");
        ImageView title_img = (ImageView) findViewById(R.id.title_img_left1);
        title_img.setBackgroundResource(R.drawable.w_back);
        // The presenter is attached here, so initView must run before any click reaches onClick or
        // the dialog callbacks.
        logoPresenter = new LogoPresenter();
        logoPresenter.attachView(this);
        TextView pay = (TextView) findViewById(R.id.txt_pay);
        pay.setOnClickListener(this);
        syPrice = (TextView) findViewById(R.id.sy_price);
        // The money string is shown exactly as passed in, with no formatting or validation.
        syPrice.setText("¥" + money);

    }

    /**
     * 支付密码输入弹窗的视图
     */
    private View getDecorViewDialog() {
        // Every close path dismisses and then nulls mDialogWidget, while the forgot-password path
        // leaves the dialog open underneath the new screen.
        return PayPsdView.getInstance(this, new PayPsdView.OnPayListener() {
            @Override
            public void onSurePay(String psds) {
                // The raw password is only handed over here; the salt arrives later through
                // getPwSalt(EntityBean, String), where the hashing happens.
                logoPresenter.getPwSalt(psds, user_id);
                mDialogWidget.dismiss();
                mDialogWidget = null;
            }

            @Override
            public void Back() {
                mDialogWidget.dismiss();
                mDialogWidget = null;
            }

            @Override
            public void WangJiMiMa() {
                startActivity(new Intent(CashierActivity.this, ForgetPayPsdActivity.class));
            }

            @Override
            public void onCancelPay() {
                mDialogWidget.dismiss();
                mDialogWidget = null;
            }
        }).getView();
    }

    @Override
    public void showError(@NotNull String errorMsg, int errorCode) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onEventBusListener(@NotNull EventAction event) {
        super.onEventBusListener(event);
        switch (event.type) {
            case "order_change"://订单状态发生了改变
                finish();
                break;
        }
    }

    @Override
    public void getdetail(@NotNull DetailBean bean) {

    }

    @Override
    public void getNewPrice(EntityBean entityBean) {

    }

    @Override
    public void getLogo(@NotNull String bean) {

    }

    @Override
    public void getConfig(@NotNull Config bean) {

    }

    @Override
    public void paymentorder(@NotNull EntityBean<OrderPayBean> paymentOrder) {

    }

    /**
     * Goes straight to the result screen; unlike payMent, this callback makes no status check and
     * posts no refresh events.
     */
    @Override
    public void pointPay(OrderPayBean paymentOrder) {
        UiHelper.start(this, money, payTpe, from);
    }

    @Override
    public void getPwSalt(EntityBean<String> bean, String pssss) {
        if (bean.isStatus()) {
            // The password becomes md5(salt + md5(password)), e.g. salt "s" and input "p" give
            // md5("s" + md5("p")), so the plain password is never sent to either pay call.
            String passwor = bean.getData().toString() + Md5Util.md5(pssss);
            String pad = Md5Util.md5(passwor);
            // from == 1 pays through payMent with the pay type and stored user id, otherwise
            // pointPay is used with a fixed "3" argument.
            if (from == 1) {
                logoPresenter.payMent("", payTpe + "", SettingHelper.getSharedPreferences(this, "user_id", ""), orderId, pad, "mobile_payfinsh");
            } else {
                logoPresenter.pointPay(pad, "3", "", orderId, "integralPayfinsh");
            }
        } else {
            Toast.makeText(CashierActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void payMent(EntityBean<Object> bean) {
        if (bean.isStatus()) {
            // The two refresh events are posted before the next screen starts, so listeners update
            // the order and cart views first.
            EventBusManager.post("order_change", "refresh");
            EventBusManager.post("shopping", "refresh");
            UiHelper.start(this, money, payTpe, from);
        } else {
            Toast.makeText(CashierActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_pay:
                // A click with no stored user id does nothing at all, with no message and no
                // dialog.
                if (!SettingHelper.getSharedPreferences(this, "user_id", "").equals("")) {
                    // The password dialog opens only when the stored user's isPay flag is set;
                    // otherwise the user is told no payment password is set and is sent to
                    // ForgetPayPsdActivity.
                    if (SettingHelper.getuser(this).isPay()) {
                        mDialogWidget = new DialogWidget(this, getDecorViewDialog());
                        mDialogWidget.show();
                    } else {
                        Toast.makeText(this, "未设置支付密码", Toast.LENGTH_LONG).show();
                        startActivity(new Intent(this, ForgetPayPsdActivity.class));
                    }
                }

                break;
        }
    }
}
