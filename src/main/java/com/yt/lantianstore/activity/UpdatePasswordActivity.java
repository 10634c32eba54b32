/*
 * Lets a signed-in user change the account password. The two entries are checked locally. If they
 * pass, RetreiePresenter.updatePsd is called with the "user_id" stored in shared preferences, the
 * new password and the fixed string "1". Success comes back through the updatePsd view callback,
 * which shows a toast and goes back, and failures arrive in showError. The remaining
 * RetrieveContract.View callbacks are empty.
 */
package com.yt.lantianstore.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.yt.lantianstore.util.SettingHelper;
import com.yt.lantianstore.util.ValidateUtil;

import org.jetbrains.annotations.Nullable;

//修改账号密码
public class UpdatePasswordActivity extends BaseActivity implements View.OnClickListener,RetrieveContract.View {

    private EditText firstpassword, againpassword;
    private Button btn_ok;
    private RetreiePresenter retreiePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        initView();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        TextView title_content = (TextView) findViewById(R.id.title_content);
        title_content.setText("修改密码");
        ImageView imageView = (ImageView) findViewById(R.id.title_img_left1);
        imageView.setImageResource(R.drawable.w_back);
        // The back arrow does the same thing as the system back key.
        imageView.setOnClickListener(view -> onBackPressed());
        firstpassword = (EditText) findViewById(R.id.onepass);
        againpassword = (EditText) findViewById(R.id.twopass);
        btn_ok = (Button) findViewById(R.id.update_ok);
        btn_ok.setOnClickListener(this);
        retreiePresenter = new RetreiePresenter();
        // Attaching connects this activity to the presenter, so the presenter can deliver
        // updatePsd or showError back to it.
        retreiePresenter.attachView(this);

    }

    /**
     * Only btn_ok registers this listener, so every click that reaches here is a submit.
     */
    @Override
    public void onClick(View view) {
        updateLoginPass();
    }

    /**
     * These are the same checks in the same order as the forgotten-password screen, without the
     * agreement step: not empty, length 6 to 20, checkPassWord returning exactly 2, confirmation
     * not empty, then equality. For example, a 21-character entry is rejected at the length step.
     */
    void updateLoginPass() {
        String password = firstpassword.getText().toString();
        String confirmPassword = againpassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, getResources().getString(R.string.shurupassword), Toast.LENGTH_LONG).show();
            return;
        }
        int pass = password.length();
        if (pass < 6 || pass > 20) {
            Toast.makeText(this, "密码不符合要求，请输入密码6到20字母,数字或特殊符号(!@#$%&.)组合", Toast.LENGTH_LONG).show();
            return;
        }
        if (ValidateUtil.checkPassWord(password) != 2) {
            Toast.makeText(this, "密码不符合要求，请输入密码6到20字母,数字或特殊符号(!@#$%&.)组合", Toast.LENGTH_LONG).show();
            return;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            Toast.makeText(this, getResources().getString(R.string.querenmima), Toast.LENGTH_LONG).show();
            return;
        }
        if (!password.equals(confirmPassword)) {
            Toast.makeText(this, getResources().getString(R.string.mimabuyi), Toast.LENGTH_LONG).show();
            return;
        }
        // The user id is read from preferences at submit time, not cached when the screen opens.
        retreiePresenter.updatePsd(SettingHelper.getSharedPreferences(this, "user_id", ""),password,"1");
    }

    @Override
    public void showError(String message, int errorCode) {
        Toast.makeText(this,message,Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void getMsgCode(EntityBean<String> stringEntityBean) {

    }

    @Override
    public void checkPhone(EntityBean<Object> objectEntityBean) {

    }

    @Override
    public void retrieve(EntityBean<RetrieveBean> retrieveBeanEntityBean) {

    }

    @Override
    public void updatePsd(Object o) {
        Toast.makeText(this,"修改成功",Toast.LENGTH_LONG).show();
        onBackPressed();
    }
    /**
     * Left empty because this screen only issues updatePsd requests.
     */
    @Override
    public void updatepasswordnew(EntityBean<Object> objectEntityBean) {

    }
}
