/*
 * Confirms the user by an SMS code sent to their stored mobile number before opening
 * CreatePaypsdActivity to set the payment password. A click on the phone option opens a dialog
 * whose button asks the presenter to send a code. A successful getMsgCode result starts a
 * 60-second countdown on that button. Confirming the dialog sends the entered code through
 * checkPhone, and a successful result opens CreatePaypsdActivity. The Timer, the current task and
 * the seconds counter are shared between countDown, the dialog's dismiss listener and onDestroy.
 */
package com.yt.lantianstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.yt.lantianstore.R;
import com.yt.lantianstore.base.BaseActivity;
import com.yt.lantianstore.bean.EntityBean;
import com.yt.lantianstore.bean.RetrieveBean;
import com.yt.lantianstore.mvp.contract.RetrieveContract;
import com.yt.lantianstore.mvp.presenter.RetreiePresenter;
import com.yt.lantianstore.util.SettingHelper;
import com.yt.lantianstore.util.Utils;
import com.yt.lantianstore.view.CustomDialog;

import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.Nullable;

public class ForgetPayPsdActivity extends BaseActivity implements View.OnClickListener, CustomDialog.ClickListenerInterface, RetrieveContract.View {
    private TextView forgetpwd, findphone;
    /**
     * One Timer serves every countdown; tasks are scheduled on it, and it is cancelled only in
     * onDestroy.
     */
    private Timer timerPhone = new Timer(); // 计时手机验证码
    /**
     * Current countdown task; countDown replaces it, and it is set to null only when the count
     * reaches zero.
     */
    private TimerTask taskPhone;
    private EditText phoneText;
    /**
     * Seconds left on the resend button, reset to 60 at each countdown start.
     */
    private int timePhone = 60;
    private TextView txPhoneYzm;
    private RetreiePresenter retreiePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the Timer before destruction stops further ticks from touching the destroyed
        // views.
        timerPhone.cancel();
        super.onDestroy();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_forget_pay_psd;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        forgetpwd = (TextView) findViewById(R.id.wangji_tishi);
        findphone = (TextView) findViewById(R.id.phone_zhaohui);
        findphone.setOnClickListener(this);
        TextView title_content = (TextView) findViewById(R.id.title_content);
        // Labels depend on isPay: without a password the screen reads as creating one, and with
        // one it reads as changing it.
        if (!SettingHelper.getuser(this).isPay()) {
            forgetpwd.setText(R.string.chuangjian_zhifu_tishi);
            title_content.setText(getResources().getString(R.string.chuanjian_zhifu));
            findphone.setText(R.string.chuanjian_zhifu_phone);
        } else {
            title_content.setText(getResources().getString(R.string.xiugai_zhifu_mima));
        }
        ImageView title_img = (ImageView) findViewById(R.id.title_img_left1);
        title_img.setImageResource(R.drawable.w_back);
        title_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        retreiePresenter = new RetreiePresenter();
        retreiePresenter.attachView(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(String errorMsg, int errorCode) {

    }

    /**
     * An empty mobile number stops here, which is what lets sendPhone and checkphone later take
     * substring(0, 1) without an empty-string exception.
     */
    @Override
    public void onClick(View v) {
        if (SettingHelper.getuser(this).getMobile().isEmpty()) {
            Toast.makeText(this, "未设置手机号", Toast.LENGTH_LONG).show();
            return;
        } else {
            initPhoneDialog();
        }
    }

    /**
     * 手机验证码弹窗
     */
    private void initPhoneDialog() {

        CustomDialog customDialog = new CustomDialog(this, "验证手机号", "确定", "取消", this);

        View phoneView = getLayoutInflater().inflate(R.layout.layout_dialog_phone, null);

        TextView textView = (TextView) phoneView.findViewById(R.id.tishi);

        if (!SettingHelper.getuser(this).getMobile().isEmpty()) {
            textView.setText(getString(R.string.shurushoujiweihao) + Utils.getDisplayPhone(SettingHelper.getuser(this).getMobile()) + "接收的验证码");
        }

        phoneText = (EditText) phoneView.findViewById(R.id.phone_pwd_dialog_ed);
        txPhoneYzm = (TextView) phoneView.findViewById(R.id.phone_pwd_yzm);
        txPhoneYzm.setOnClickListener(v -> {
            sendPhone();
        });

        // Dismissing the dialog cancels the running countdown, but taskPhone keeps pointing at the
        // cancelled task.
        customDialog.setOnDismissListener(dialog -> {
            if (taskPhone != null) {
                taskPhone.cancel();
            }
        });
        customDialog.addView(phoneView);
        customDialog.show();
    }

    /**
     * 发送手机验证码
     */
    void sendPhone() {
        //转换成用户注册的手机号
        String userStr = SettingHelper.getuser(this).getMobile();//用户登录，输入的手机号，有可能包含有+，
        // A leading plus is stripped, e.g. "+123" becomes "123", before the number goes to the
        // presenter.
        if (userStr.substring(0, 1).equals("+")) {
            userStr = userStr.substring(1, userStr.length());
        }
        // The presenter's reply comes back through getMsgCode, which starts the countdown only on
        // success.
        retreiePresenter.getMsgCode(userStr, "5");
    }


    @Override
    public void doConfirm() {
        if (TextUtils.isEmpty(phoneText.getText().toString())) {   //如果验证码为空
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_LONG).show();
            return;
        }

        checkphone(phoneText.getText().toString());
    }

    private void checkphone(String phone) {
        String phones = SettingHelper.getuser(this).getMobile();//用户登录，输入的手机号，有可能包含+
        if (phones.substring(0, 1).equals("+")) {
            phones = phones.substring(1, phones.length());
        }
        // The entered code and the plus-stripped number are checked together; the reply arrives in
        // checkPhone below.
        retreiePresenter.checkPhone(phones, phone, "change_paypwd");
    }

    @Override
    public void doCancel() {

    }

    @Override
    public void getMsgCode(EntityBean<String> bean) {
        Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        // The server message is shown whether or not the call succeeded, and only success locks
        // the button into a countdown.
        if (bean.isStatus()) {
            countDown();
        }
    }

    private void countDown() {
        // run executes on the Timer thread, so all view changes are posted to the UI thread. With
        // a 1000 ms period and no initial delay it shows 60(s) down to 1(s), then resets and
        // cancels on the 61st tick.
        taskPhone = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (timePhone <= 0) {
                        txPhoneYzm.setClickable(true);
                        txPhoneYzm.setText(getString(R.string.huoquyanzhengma));
                        taskPhone.cancel();
                        taskPhone = null;
                    } else {
                        txPhoneYzm.setClickable(false);
                        txPhoneYzm.setText(getString(R.string.chongxinhuoqu) + timePhone + "(s)");
                    }
                    timePhone--;
                });
            }
        };
        // The counter is reset after the task is built but before scheduling, so a new send always
        // restarts from 60.
        timePhone = 60;
        timerPhone.schedule(taskPhone, 0, 1000);
    }

    @Override
    public void updatePsd(Object bean) {

    }

    @Override
    public void retrieve(EntityBean<RetrieveBean> bean) {

    }

    @Override
    public void checkPhone(EntityBean<Object> bean) {
        // On success the creation screen opens on top, and this activity stays on the back stack.
        if (bean.isStatus()) {
            startActivity(new Intent(this, CreatePaypsdActivity.class));
        } else {
            Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updatepasswordnew(EntityBean<Object> bean) {

    }
}
