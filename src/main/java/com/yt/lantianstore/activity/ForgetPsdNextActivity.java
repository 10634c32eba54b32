/*
 * Runs the SMS-verification step of changing a password for a phone number passed in the "phone"
 * extra. An SMS code is requested as soon as the screen opens, and a countdown view replaces the
 * resend button until it completes. The confirm button stays disabled until a code is typed, and
 * pressing it sends the phone and code to the presenter's checkPhone. On success this screen opens
 * UpdatePasswordActivity and leaves.
 */
package com.yt.lantianstore.activity;

import android.content.Intent;
import android.graphics.Color;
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

import com.yt.lantianstore.R;
import com.yt.lantianstore.base.BaseActivity;
import com.yt.lantianstore.bean.EntityBean;
import com.yt.lantianstore.bean.RetrieveBean;
import com.yt.lantianstore.mvp.contract.RetrieveContract;
import com.yt.lantianstore.mvp.presenter.RetreiePresenter;
import com.yt.lantianstore.util.Anticlockwise;

import org.jetbrains.annotations.Nullable;

public class ForgetPsdNextActivity extends BaseActivity implements RetrieveContract.View, View.OnClickListener {

    private EditText retrnextHintYzm;
    private TextView retrnextrecom, retrnextget;
    private RetreiePresenter retreiePresenter;

    private String phone;
    private String userName;
    private Button btnOk;
    /**
     * A countdown view that is shown in place of the resend button after each successful code
     * request.
     */
    private Anticlockwise anticlockwise;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        initView();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_forget_psd_next;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        TextView toolTitle = (TextView) findViewById(R.id.title_content);
        toolTitle.setText("修改密码");
        ImageView titleImgLeft1 = (ImageView) findViewById(R.id.title_img_left1);
        titleImgLeft1.setImageResource(R.drawable.w_back);
        titleImgLeft1.setOnClickListener(v -> onBackPressed());
        // The phone extra must be present and non-empty; sendCode reads its first character right
        // away.
        phone = getIntent().getStringExtra("phone");
        userName = getIntent().getStringExtra("userName");
        retrnextHintYzm = (EditText) findViewById(R.id.retrtwo_hint_yzm);
        retrnextrecom = (TextView) findViewById(R.id.retrtwo_tishi);
        retrnextget = (TextView) findViewById(R.id.retrtwo_huoqu);
        anticlockwise = (Anticlockwise) findViewById(R.id.chronometer);
        btnOk = (Button) findViewById(R.id.retrtwo_ok);
        btnOk.setOnClickListener(this);
        retrnextget.setOnClickListener(this);
        // The phone number is inserted into the hint string's format placeholder.
        retrnextrecom.setText(String.format(getResources().getString(R.string.retrieve_two_tishi), phone));
        retreiePresenter = new RetreiePresenter();
        retreiePresenter.attachView(this);
        // The code is requested during setup, before the user taps anything.
        sendCode();

        retrnextHintYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only while the code field has text, and colour and
                // background change with it; this runs after each edit.
                if (TextUtils.isEmpty(retrnextHintYzm.getText().toString())) {
                    btnOk.setEnabled(false);
                    btnOk.setBackgroundResource(R.drawable.button_circle_gray);
                    btnOk.setTextColor(Color.parseColor("#cccccc"));
                } else {
                    btnOk.setBackgroundResource(R.drawable.shape_bg_main_corner_5);
                    btnOk.setTextColor(Color.parseColor("#ffffff"));
                    btnOk.setEnabled(true);

                }

            }
        });
    }

    @Override
    public void showLoading() {

    }

    void sendCode() {
        // Strips one leading "+", so "+8613800000000" becomes "8613800000000". The field itself is
        // updated, so later calls find nothing to strip.
        if (phone.substring(0, 1).equals("+")) {
            phone = phone.substring(1, phone.length());
        }
        retreiePresenter.getMsgCode(phone, "3");
    }

    /**
     * This overload sends the check request, and the checkPhone(EntityBean) overload below
     * receives its result.
     */
    void checkPhone(String msgcode) {
        if (phone.substring(0, 1).equals("+")) {
            phone = phone.substring(1, phone.length());
        }
        retreiePresenter.checkPhone(phone, msgcode, "change_pwd");
    }

    @Override
    public void updatePsd(Object object) {
    }

    @Override
    public void showError(String errorMsg, int position) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void getMsgCode(EntityBean<String> entity) {
        Toast.makeText(ForgetPsdNextActivity.this, entity.getMessage(), Toast.LENGTH_SHORT).show();
        if (entity.isStatus()) {
            // Each successful request restarts the countdown and swaps the resend button for the
            // countdown view; the completion listener swaps them back and changes the button text
            // to the resend wording.
            anticlockwise.initTime(1, 0);
            anticlockwise.reStart();
            anticlockwise.setVisibility(View.VISIBLE);
            retrnextget.setVisibility(View.GONE);
            anticlockwise.setOnTimeCompleteListener(() -> {
                retrnextget.setVisibility(View.VISIBLE);
                anticlockwise.setVisibility(View.GONE);
                retrnextget.setText(getString(R.string.chongxinhuoqu));
            });
        }
    }

    @Override
    public void retrieve(EntityBean<RetrieveBean> entity) {
    }

    @Override
    public void checkPhone(EntityBean<Object> entity) {
        if (entity.isStatus()) {
            Intent intent = new Intent(ForgetPsdNextActivity.this, UpdatePasswordActivity.class);
            startActivity(intent);
            // Leaves this screen through back handling after starting the next one, so going back
            // from the update screen skips this step.
            onBackPressed();
        } else {
            Toast.makeText(ForgetPsdNextActivity.this, entity.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updatepasswordnew(EntityBean<Object> entity) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.retrtwo_huoqu:
                sendCode();
                break;
            case R.id.retrtwo_ok:
                checkPhone(retrnextHintYzm.getText().toString());
                break;
        }
    }

}
