/*
 * Runs the first step of password recovery: the user enters a phone number, types a locally
 * generated image code and requests an SMS code, then moves on to the password update screen. Text
 * watchers on the phone and image-code fields enable the send-code button only when both look
 * usable. The click handler asks the retrieve presenter for an SMS code, and its getMsgCode
 * callback starts a 60-second countdown on that button. provingAccount checks every field in order
 * and forwards the phone number and SMS code to UpdateLogPwdActivity. Two presenters are attached
 * to this view, and most of their callbacks are left empty.
 */
package com.yt.lantianstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.bugly.Bugly;
import com.yt.lantianstore.R;
import com.yt.lantianstore.base.BaseActivity;
import com.yt.lantianstore.bean.EntityBean;
import com.yt.lantianstore.bean.RegisterBeanNew;
import com.yt.lantianstore.bean.RetrieveBean;
import com.yt.lantianstore.eventbus.EventAction;
import com.yt.lantianstore.mvp.contract.RegisterContract;
import com.yt.lantianstore.mvp.contract.RetrieveContract;
import com.yt.lantianstore.mvp.presenter.RegisterPresenter;
import com.yt.lantianstore.mvp.presenter.RetreiePresenter;
import com.yt.lantianstore.util.RandomText;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Several contract callbacks are empty; only getMsgCode and register act on results, and the
 * register presenter is attached but never called from this screen.
 */
public class ForgetPsdActivity extends BaseActivity implements View.OnClickListener, RegisterContract.View, RetrieveContract.View {

    private EditText edit_phone, edit_code, edit_msgcode;
    private RegisterPresenter registerPresenter;
    private TextView text_sendcode;
    /**
     * The image code currently shown in retrie_pwd; provingAccount compares the typed text against
     * it without regard to case.
     */
    private String code;
    private Button btn_forget;
    private ImageView img_cancel;
    private TextView retrie_pwd;
    private RetreiePresenter retreiePresenter;

    private String mobile;

    private Timer timerPhone = null;
    private TimerTask taskPhone;
    /**
     * Seconds left in the resend countdown; it is reset to 60 on each countDown call and
     * decremented on the UI thread.
     */
    private int timePhone = 60;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        initView();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_forget_psd;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_textcode:
                String phone = edit_phone.getText().toString();
                // Only the phone number is checked here; the watchers keep this button disabled
                // unless the image-code field is also non-empty.
                if (!TextUtils.isEmpty(phone)) {
                    if (isChinaPhoneLegal(phone)) {
                        // The reply arrives in getMsgCode, which starts the countdown only if the
                        // server reports success.
                        retreiePresenter.getMsgCode(phone, "3");
                    } else {
                        Toast.makeText(ForgetPsdActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ForgetPsdActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.image_cancel:
                edit_phone.setText("");
                break;
            case R.id.forget_next:
                provingAccount();
                break;
            case R.id.retrieve_password:
                // Tapping the code image makes a new code, so any text already typed for the old
                // code will now fail the match in provingAccount.
                code = RandomText.getInstance().getRand();
                retrie_pwd.setText(code);
                break;

        }

    }

    /*
     * 校验输入后进入下一步
     * */
    private void provingAccount() {
        // Checks run from the phone number to the image code to the SMS code, and only the first
        // failure is reported; this local mobile, not the field, is what gets forwarded.
        String imgCode = edit_code.getText().toString().toLowerCase();
        String mobile = edit_phone.getText().toString();
        String msgCode = edit_msgcode.getText().toString();
        if (!TextUtils.isEmpty(mobile)) {
            if (mobile.length() == 11) {
                if (isChinaPhoneLegal(mobile)) {
                    if (!TextUtils.isEmpty(imgCode)) {
                        // Both sides are lowercased, so typing "aB3x" matches a shown "Ab3X".
                        if (imgCode.equals(code.toLowerCase())) {
                            // The SMS code is only checked for being non-empty here; it is passed
                            // on unverified as the "code" extra.
                            if (!TextUtils.isEmpty(msgCode)) {
                                Intent intent = new Intent(ForgetPsdActivity.this, UpdateLogPwdActivity.class);
                                intent.putExtra("mobile", mobile);
                                intent.putExtra("code", msgCode);
                                startActivity(intent);
                                // Finishing removes this screen from the back stack once the user
                                // moves on.
                                finish();
                            } else {
                                Toast.makeText(ForgetPsdActivity.this, "请输入手机验证码", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(ForgetPsdActivity.this, "验证码错误", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(ForgetPsdActivity.this, "请输入验证码", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(ForgetPsdActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(ForgetPsdActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(ForgetPsdActivity.this, "请输入手机号", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onEventBusListener(@NotNull EventAction action) {
        super.onEventBusListener(action);
        // Closes this screen when a "change_shopping" or "shopping" event is posted.
        switch (action.type) {
            case "change_shopping":
            case "shopping":
                finish();
                break;
        }
    }


    @Override
    public void initView() {
        TextView toolbarRightClose = (TextView) findViewById(R.id.toolbar_img_right);
        toolbarRightClose.setBackgroundResource(R.drawable.registe_icon_close);
        toolbarRightClose.setVisibility(View.VISIBLE);
        toolbarRightClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView txt = (TextView) findViewById(R.id.toolbar_title);
        txt.setText("忘记密码");
        txt.setVisibility(View.VISIBLE);
        TextView txt_right = (TextView) findViewById(R.id.base_btnright);
        txt_right.setText("使用短信登录");
        txt_right.setVisibility(View.VISIBLE);
        txt_right.setTextColor(getResources().getColor(R.color.login_blue));
        txt_right.setTextSize(14);
        txt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ForgetPsdActivity.this, MessageLoginActivity.class);
                startActivity(intent);

            }
        });
        edit_phone = (EditText) findViewById(R.id.forget_phone);
        edit_code = (EditText) findViewById(R.id.ed_yzm);
        edit_msgcode = (EditText) findViewById(R.id.forget_code);
        retrie_pwd = (TextView) findViewById(R.id.retrieve_password);
        text_sendcode = (TextView) findViewById(R.id.forget_textcode);
        btn_forget = (Button) findViewById(R.id.forget_next);
        img_cancel = (ImageView) findViewById(R.id.image_cancel);
        // The first image code is generated at setup, so code holds a value before any comparison
        // in provingAccount.
        code = RandomText.getInstance().getRand();
        retrie_pwd.setText(code);
        retrie_pwd.setOnClickListener(this);
        btn_forget.setOnClickListener(this);
        registerPresenter = new RegisterPresenter();
        retreiePresenter = new RetreiePresenter();
        registerPresenter.attachView(this);
        retreiePresenter.attachView(this);
        text_sendcode.setOnClickListener(this);
        img_cancel.setOnClickListener(this);
        // A phone number passed in by the caller is prefilled; setting it before the watchers are
        // added means this prefill does not update the button state.
        String phone = getIntent().getStringExtra("mobile");
        edit_phone.setText(phone);

        edit_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables sending only when an image code has been typed and the phone is 11
                // characters long and matches the pattern. An 11-character number that fails the
                // pattern shows a toast on every change.
                if (edit_code.length() > 0 && s.toString().length() == 11) {
                    if (isChinaPhoneLegal(s.toString())) {
                        text_sendcode.setClickable(true);
                        text_sendcode.setEnabled(true);
                        text_sendcode.setFocusable(true);
                        img_cancel.setVisibility(View.VISIBLE);
                        text_sendcode.setBackgroundResource(R.color.light_blue);
                    } else {
                        Toast.makeText(Bugly.applicationContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The clear icon follows whether the phone field has text, even while sending
                    // is disabled.
                    if (s.toString().length() == 0) {
                        img_cancel.setVisibility(View.GONE);
                    } else {
                        img_cancel.setVisibility(View.VISIBLE);
                    }
                    text_sendcode.setClickable(false);
                    text_sendcode.setEnabled(false);
                    text_sendcode.setFocusable(false);
                    text_sendcode.setBackgroundResource(R.color.lightgray);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edit_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the phone watcher from the other side; this check looks only at the
                // phone length, not the pattern, so which field changed last decides whether the
                // pattern is applied.
                if (s.toString().length() > 0 && edit_phone.length() == 11) {
                    text_sendcode.setClickable(true);
                    text_sendcode.setEnabled(true);
                    text_sendcode.setFocusable(true);
                    img_cancel.setVisibility(View.VISIBLE);
                    text_sendcode.setBackgroundResource(R.color.light_blue);
                } else {
                    if (edit_phone.length() == 0) {
                        img_cancel.setVisibility(View.GONE);
                    } else {
                        img_cancel.setVisibility(View.VISIBLE);
                    }
                    text_sendcode.setClickable(false);
                    text_sendcode.setEnabled(false);
                    text_sendcode.setFocusable(false);
                    text_sendcode.setBackgroundResource(R.color.lightgray);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    @Override
    public void showLoading() {

    }

    /*
      *
      * 获取验证码倒计时
      * */
    private void countDown() {
        // Cancels any running timer before starting a new one, so only one countdown updates the
        // button.
        text_sendcode.setEnabled(false);
        if (timerPhone != null) {
            timerPhone.cancel();
        }
        timerPhone = new Timer();
        taskPhone = new TimerTask() {
            @Override
            public void run() {
                // Timer ticks run on a background thread, and the view changes are posted to the
                // UI thread.
                ForgetPsdActivity.this.runOnUiThread(() -> {
                    // Starting at 60 with a tick every 1000 ms and no delay, the button shows
                    // 60(s) through 1(s), and on the 61st tick, about 60 seconds in, it is enabled
                    // again and the timer stops.
                    if (timePhone <= 0) {
                        text_sendcode.setEnabled(true);
                        text_sendcode.setText(getResources().getString(R.string.huoquyanzhengma));
                        timerPhone.cancel();
                    } else {
                        text_sendcode.setEnabled(false);
                        text_sendcode.setText(getResources().getString(R.string.chongxinhuoqu) + timePhone + "(s)");
                    }
                    timePhone--;
                });
            }
        };
        // Set before scheduling so the first, immediate tick shows the full 60 seconds.
        timePhone = 60;
        timerPhone.schedule(taskPhone, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no ticks touch the views after the activity is gone.
        if (timerPhone != null) {
            timerPhone.cancel();
        }
        super.onDestroy();
    }


    @Override
    public void showError(String errorMsg, int position) {

    }

    @Override
    public void checkPhone(EntityBean<Object> entity) {

    }

    @Override
    public void dismissLoading() {

    }

    //下一步是否成功
    @Override
    public void register(EntityBean entity) {
        // On success this opens the update screen with only the phone number, without a "code"
        // extra, unlike provingAccount.
        if (entity.isStatus()) {
            Intent intent = new Intent(ForgetPsdActivity.this, UpdateLogPwdActivity.class);
            intent.putExtra("mobile", edit_phone.getText().toString());
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(ForgetPsdActivity.this, entity.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void registerNew(RegisterBeanNew entity) {

    }

    @Override
    public void getmsgcode(EntityBean<String> entity) {

    }

    @Override
    public void getMsgCode(EntityBean<String> entity) {
        Toast.makeText(ForgetPsdActivity.this, entity.getMessage(), Toast.LENGTH_SHORT).show();
        if (entity.isStatus()) {
            countDown();
        }
    }

    @Override
    public void retrieve(EntityBean<RetrieveBean> entity) {

    }


    /**
     * 大陆手机号码11位数，匹配格式：前三位固定格式+后8位任意数
     * 此方法中前三位格式有：
     * 13+任意数
     * 15+除4的任意数
     * 17+除9的任意数
     * 18+除1和4的任意数
     * 147
     */
    public static boolean isChinaPhoneLegal(String str) {
        // The number must be exactly a three-digit prefix followed by eight digits, because
        // matches() covers the whole string. For example, "13812345678" passes, while
        // "15412345678" fails because 15 excludes 4, and "14412345678" fails because 147 is the
        // only 14 prefix allowed.
        String regExp = "^((13[0-9])|(15[0-35-9])|(16[0-9])|(19[0-9])|(18[0235-9])|(17[0-8])|(147))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }


    @Override
    public void updatePsd(Object object) {

    }

    @Override
    public void updatepasswordnew(EntityBean<Object> entityBean) {

    }
}
