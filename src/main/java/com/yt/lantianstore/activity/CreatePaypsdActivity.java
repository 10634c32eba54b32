/*
 * Collects a six-character payment password twice and sends it to PayPresenter, either changing an
 * existing password or creating a new one. The stored user's isPay flag decides which mode is
 * used. In change mode the old-password field is shown and required, and updatePaymentOldPwd is
 * called. In create mode that field is hidden and savePmentPwd is called. The savePmentPwd
 * callback records isPay as true and leaves the screen.
 */
package com.yt.lantianstore.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.yt.lantianstore.R;
import com.yt.lantianstore.base.BaseActivity;
import com.yt.lantianstore.mvp.contract.PayContract;
import com.yt.lantianstore.mvp.presenter.PayPresenter;
import com.yt.lantianstore.util.SettingHelper;

import org.jetbrains.annotations.Nullable;

public class CreatePaypsdActivity extends BaseActivity implements View.OnClickListener, PayContract.View {
    /**
     * Old-password field, hidden in initView when isPay is false and then neither read for
     * validation nor sent.
     */
    EditText shezhiZhifuYuan;
    EditText shezhiZhifuXin;
    EditText shezhiZhifuXintwo;
    TextView text_btn;
    PayPresenter payPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        initView();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_creat_pay_psd;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        shezhiZhifuYuan = (EditText) findViewById(R.id.shezhi_zhifu_yuan);
        shezhiZhifuXin = (EditText) findViewById(R.id.shezhi_zhifu_xin);
        shezhiZhifuXintwo = (EditText) findViewById(R.id.shezhi_zhifu_xintwo);
        text_btn = (TextView) findViewById(R.id.shezhi_zhifu_bt);
        TextView title_content = (TextView) findViewById(R.id.title_content);
        title_content.setText(getResources().getString(R.string.setting_zhifumima));
        ImageView title_img = (ImageView) findViewById(R.id.title_img_left1);
        title_img.setImageResource(R.drawable.w_back);
        title_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // isPay is read from SettingHelper at this point and again on every submit, so the form
        // mode follows the stored flag rather than a field.
        if (!SettingHelper.getuser(this).isPay()) {
            shezhiZhifuYuan.setVisibility(View.GONE);
        }
        text_btn.setOnClickListener(this);
        payPresenter = new PayPresenter();
        payPresenter.attachView(this);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {
        toNext();
    }

    /**
     * Checks run in order (old password, new password, confirmation), and the first failure shows
     * a toast and stops, so only one message appears per click.
     */
    void toNext() {
        String oldPassword = shezhiZhifuYuan.getText().toString(); //原密码
        String passwordone = shezhiZhifuXin.getText().toString(); //新密码
        String passwordTwo = shezhiZhifuXintwo.getText().toString(); //确认密码
        if (SettingHelper.getuser(this).isPay()) {
            if (TextUtils.isEmpty(oldPassword)) {
                Toast.makeText(this, "请输入原支付密码", Toast.LENGTH_LONG).show();
                return;
            } else if (oldPassword.length() != 6) {
                Toast.makeText(this, "请输入6位数字的原支付密码", Toast.LENGTH_LONG).show();
                return;
            }

        }

        if (TextUtils.isEmpty(passwordone)) {
            Toast.makeText(this, "请输入新支付密码", Toast.LENGTH_LONG).show();
            return;
        } else if (passwordone.length() != 6) {
            Toast.makeText(this, "请输入6位数字的新支付密码", Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(passwordTwo)) {
            Toast.makeText(this, "请再次输入新支付密码", Toast.LENGTH_LONG).show();
            return;
        } else if (!passwordone.equals(passwordTwo)) {
            Toast.makeText(this, "两次输入支付密码不一致,请重新输入", Toast.LENGTH_LONG).show();
            shezhiZhifuXintwo.setText("");
            shezhiZhifuXin.setText("");
            shezhiZhifuXin.requestFocus();
            return;
        }


        // Chooses the request by the same isPay flag that decided the validation above, so the old
        // password is sent only when it was required.
        if (SettingHelper.getuser(this).isPay()) {
            payPresenter.updatePaymentOldPwd(oldPassword, passwordone, SettingHelper.getSharedPreferences(this, "user_id", ""));
        } else {
            payPresenter.savePmentPwd(passwordone, SettingHelper.getSharedPreferences(this, "user_id", ""));
        }

    }

    @Override
    public void savePmentPwd() {
        Toast.makeText(this, "设置成功", Toast.LENGTH_LONG).show();
        SettingHelper.setIsPay(true, this);
        onBackPressed();
    }

}
