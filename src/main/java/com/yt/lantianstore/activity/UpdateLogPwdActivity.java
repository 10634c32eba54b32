/*
 * Final step of resetting a forgotten login password. The phone number and verification code
 * arrive as intent extras. The user types the new password twice and must leave the agreement box
 * ticked; all three values then go to RetreiePresenter.updatepasswordnew. The activity implements
 * RetrieveContract.View, but only showError, updatePsd and updatepasswordnew react; the other
 * callbacks are empty. A toolbar button on the right returns result code 2 to the caller and
 * closes the screen. The presenter is created and attached in initView, so initView must run
 * before any click can reach updateLoginPass.
 */
package com.yt.lantianstore.activity;

import android.os.Bundle;
import android.text.InputType;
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
import com.yt.lantianstore.util.UiHelper;
import com.yt.lantianstore.util.ValidateUtil;

import org.jetbrains.annotations.Nullable;

public class UpdateLogPwdActivity extends BaseActivity implements View.OnClickListener,RetrieveContract.View {
    //    0表示选中状态 1表示未选中状态
    private int int_check = 0;
    private ImageView img_check;
    private TextView text_agree;
    private EditText firstpassword, againpassword;
    private Button btn_ok;
    private RetreiePresenter retreiePresenter;
    /**
     * Both come from the previous screen and are passed unchanged to updatepasswordnew. Each is
     * null if its extra is missing.
     */
    private String mobile ,code;
    /**
     * Visibility toggle for the first password field: 0 masked, 1 shown. It starts at 0 to match
     * the icon_invisible background set in initView.
     */
    private int int_visible = 0;
    private ImageView img_visible;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        initView();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_updatelogpwd;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mobile = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");
        TextView title_back = (TextView) findViewById(R.id.base_btnleft);
        title_back.setBackgroundResource(R.drawable.registe_icon_close);
        title_back.setVisibility(View.VISIBLE);
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("忘记密码");
        toolbar_title.setVisibility(View.VISIBLE);
        TextView btnright = findViewById(R.id.base_btnright);
        btnright.setText("使用短信登录");
        btnright.setVisibility(View.VISIBLE);
        btnright.setTextColor(getResources().getColor(R.color.login_blue));
        btnright.setTextSize(14);
        text_agree = (TextView) findViewById(R.id.text_agree);
        btnright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Result code 2 lets the caller tell this exit apart from the close button, which
                // finishes without setting a result.
                setResult(2);
                finish();
            }
        });
        img_check = (ImageView) findViewById(R.id.img_check);
        firstpassword = (EditText) findViewById(R.id.forget_pwd);
        againpassword = (EditText) findViewById(R.id.forget_againpwd);
        btn_ok = (Button) findViewById(R.id.forget_ok);
        img_visible = (ImageView) findViewById(R.id.image_visible);
        btn_ok.setOnClickListener(this);
        retreiePresenter = new RetreiePresenter();
        // Attached before any click listener is registered, because updateLoginPass calls the
        // presenter directly.
        retreiePresenter.attachView(this);
        img_check.setOnClickListener(this);
        // The box starts ticked, in step with int_check starting at 0.
        img_check.setBackgroundResource(R.drawable.selected);
        text_agree.setOnClickListener(this);
        img_visible.setOnClickListener(this);
        img_visible.setBackgroundResource(R.drawable.icon_invisible);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_ok:
                updateLoginPass();
                break;
            case R.id.image_visible:
                // Only firstpassword switches between visible and masked text; the confirmation
                // field keeps its own input type. The icon is swapped in the same branch so it
                // always matches int_visible.
                if (int_visible == 0) {
                    firstpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    int_visible = 1;
                    img_visible.setBackgroundResource(R.drawable.icon_browse);
                } else {
                    firstpassword.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    int_visible = 0;
                    img_visible.setBackgroundResource(R.drawable.icon_invisible);

                }
                break;
            case R.id.text_agree:
                // Opens the agreement page through UiHelper. The tick state is left unchanged.
                UiHelper.start(this, "http://agreement.example/mobile/doc_agree.html", 0);
                break;
            case R.id.img_check:
                if (int_check == 0) {
                    img_check.setBackgroundResource(R.drawable.unselected);
                    int_check = 1;
                } else {
                    img_check.setBackgroundResource(R.drawable.selected);
                    int_check = 0;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: password not empty,
     * length 6 to 20 inclusive, ValidateUtil.checkPassWord returning exactly 2, confirmation not
     * empty, both fields equal, agreement ticked. For example, "abc12" has length 5 and is
     * rejected before checkPassWord runs.
     */
    void updateLoginPass() {
        String password = firstpassword.getText().toString();
        String confirmPassword = againpassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, getResources().getString(R.string.shurupassword), Toast.LENGTH_LONG).show();
            return;
        }
        // String.length counts UTF-16 code units, so a character outside the Basic Multilingual
        // Plane counts as 2 toward the 6 to 20 limit.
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
        // int_check is 1 once the user has unticked the box, and that blocks the request.
        if(int_check!=0){
            Toast.makeText(this,"请同意用户注册及隐私协议",Toast.LENGTH_LONG).show();
            return;
        }
        // The result comes back later through the updatepasswordnew callback below, and errors
        // come back through showError.
        retreiePresenter.updatepasswordnew(mobile,password,code);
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

    /**
     * This screen never issues this request, but if the callback does arrive it shows the success
     * toast and goes back.
     */
    @Override
    public void updatePsd(Object o) {
        Toast.makeText(this,"修改成功",Toast.LENGTH_LONG).show();
        onBackPressed();
    }
    @Override
    public void updatepasswordnew(EntityBean<Object> objectEntityBean) {
        // A toast and a return to the previous screen happen only when the status is true; a false
        // status produces no feedback in this method.
        if(objectEntityBean.isStatus()){
            Toast.makeText(this,"修改成功",Toast.LENGTH_LONG).show();
            onBackPressed();
        }
    }
}
