/*
 * Completes sign-up for a phone number and SMS code that arrive as intent extras: the user enters
 * a password twice and ticks the agreement. A tap on register runs the checks in order, shows a
 * dialog and calls RegisterPresenter.registernew. A successful registerNew reply chains into
 * login(), which signs in through LoginPresenter with the same phone and password. The login
 * callbacks save the profile to shared preferences, post refresh events, set result 10 and close
 * the screen.
 */
package com.yt.lantianstore.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.yt.lantianstore.R;
import com.yt.lantianstore.base.BaseActivity;
import com.yt.lantianstore.bean.EntityBean;
import com.yt.lantianstore.bean.RegisterBeanNew;
import com.yt.lantianstore.bean.UserInfoNew;
import com.yt.lantianstore.eventbus.EventBusManager;
import com.yt.lantianstore.mvp.contract.LoginContract;
import com.yt.lantianstore.mvp.contract.RegisterContract;
import com.yt.lantianstore.mvp.presenter.LoginPresenter;
import com.yt.lantianstore.mvp.presenter.RegisterPresenter;
import com.yt.lantianstore.util.SettingHelper;
import com.yt.lantianstore.util.UiHelper;
import com.yt.lantianstore.util.Utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, RegisterContract.View, LoginContract.View {
    private Button btn_register;

    private ImageView img_check,img_visible;
    private TextView text_agree,text_agree1;
    private EditText edit_pwd,edit_againpwd;

    /**
     * int_visible: 0 hides the password, 1 shows it. int_check: 0 means the agreement is ticked;
     * it starts at 1 to match the unselected icon set in initView.
     */
    private int int_visible=0,int_check=1;

    /**
     * Both come from intent extras, not from inputs on this screen, so the checks in onClick test
     * what the caller passed.
     */
    private String phone,code;
    private RegisterPresenter registerPresenter;
    private LoginPresenter loginPresenter;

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
    public int layoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.register_ok:
                String strPwd=edit_pwd.getText().toString();
                String str_againpwd=edit_againpwd.getText().toString();

                // Checks run in order and the first failure shows a toast and stops the tap. The
                // phone must be exactly 11 characters, so a 10-digit value is rejected; the
                // password must pass Utils.checkzeroby and match the second entry.
                if(TextUtils.isEmpty(phone)){
                    Toast.makeText(this,"手机号码不能为空",Toast.LENGTH_LONG).show();
                    return;
                }
                if(phone.length()!=11){
                    Toast.makeText(this,"手机号位数不准确",Toast.LENGTH_LONG).show();
                    return;
                }
                if(TextUtils.isEmpty(code)){
                    Toast.makeText(this,"验证码不能为空",Toast.LENGTH_LONG).show();
                    return;
                }
                if(TextUtils.isEmpty(strPwd)){
                    Toast.makeText(this,"密码不能为空",Toast.LENGTH_LONG).show();
                    return;
                }

                if(!Utils.checkzeroby(strPwd)){
                    Toast.makeText(this,"密码格式不准确",Toast.LENGTH_LONG).show();
                    return;
                }

                if(TextUtils.isEmpty(str_againpwd)){
                    Toast.makeText(this,"再次输入密码不能为空",Toast.LENGTH_LONG).show();
                    return;
                }



                if(!strPwd.equals(str_againpwd)){
                    Toast.makeText(this,"两次输入密码不一致",Toast.LENGTH_LONG).show();
                    return;
                }

                // int_check 为 0 表示已勾选协议
                if(int_check!=0){
                    Toast.makeText(this,"请先同意用户注册及隐私协议",Toast.LENGTH_LONG).show();
                    return;
                }

                // The dialog stays up through registration and login; only showError, a failed
                // registerNew or a login callback dismisses it.
                getDialog().show();

                registerPresenter.registernew("",phone,strPwd,code,"2");

                break;
            case R.id.image_visible:
                // Switches the first password box between visible text and masked input and swaps
                // the icon to match; the confirm box is never unmasked.
                if(int_visible==0){
                    edit_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    int_visible=1;
                    img_visible.setBackgroundResource(R.drawable.icon_browse);
                }else{
                    edit_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    int_visible=0;
                    img_visible.setBackgroundResource(R.drawable.icon_invisible);
                }

                break;
            case R.id.text_agree:
                // Opens the user agreement page through UiHelper; the next case opens the privacy
                // page the same way.
                UiHelper.start(this,"http://203.0.113.10:8080/mobile/doc_agree",0);
                break;

            case R.id.text_agree1:
                UiHelper.start(this,"http://203.0.113.10:8080/mobile/doc_privacy",0);
                break;

            case R.id.image_check:
                // Flips the agreement flag and its icon together, so the icon always shows the
                // state the register check tests.
                if(int_check==0){
                    img_check.setBackgroundResource(R.drawable.unselected);
                    int_check=1;
                }else{
                    img_check.setBackgroundResource(R.drawable.selected);
                    int_check=0;
                }
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(String msg, int errorCode) {
        // Dismisses only a dialog that is showing; the "" prefix turns a null message into the
        // text "null" instead of failing.
        if(getDialog()!=null&&getDialog().isShowing()){
            getDialog().dismiss();
        }
        Toast.makeText(this,""+msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initView() {
        TextView tvTitle =  findViewById(R.id.toolbar_title);
        tvTitle.setText("账号注册");
        tvTitle.setVisibility(View.VISIBLE);
        TextView tvBack =  findViewById(R.id.base_btnleft);
        tvBack.setBackgroundResource(R.drawable.registe_icon_close);
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setOnClickListener(v -> {
            finish();
        });
        TextView submit =  findViewById(R.id.base_btnright);
        submit.setText("登录");
        submit.setTextColor(getResources().getColor(R.color.login_blue));
        submit.setTextSize(14);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Posts "register_login" before closing so that another screen listening for it
                // can react.
                EventBusManager.post("register_login","refresh");
                finish();
            }
        });


        img_visible=findViewById(R.id.image_visible);

        phone=getIntent().getStringExtra("phone");
        code=getIntent().getStringExtra("code");

        edit_pwd=findViewById(R.id.register_pwd);
        edit_againpwd=findViewById(R.id.register_againpwd);

        img_check=findViewById(R.id.image_check);
        text_agree=findViewById(R.id.text_agree);
        btn_register=findViewById(R.id.register_ok);


        btn_register.setOnClickListener(this);
        img_check.setOnClickListener(this);
        img_check.setBackgroundResource(R.drawable.unselected);
        img_visible.setOnClickListener(this);
        // Both presenters report to this activity, which is why it implements both contracts.
        loginPresenter=new LoginPresenter();
        loginPresenter.attachView(this);

        registerPresenter=new RegisterPresenter();
        registerPresenter.attachView(this);


        text_agree.setOnClickListener(this);

        img_visible.setBackgroundResource(R.drawable.icon_invisible);

        text_agree1=findViewById(R.id.text_agree1);
        text_agree1.setOnClickListener(this);

    }

    @Override
    public void getmsgcode(EntityBean<String> model) {

    }

    @Override
    public void login(@NotNull UserInfoNew model, @NotNull String storeId) {
        if(getDialog()!=null&&getDialog().isShowing()){
            getDialog().dismiss();
        }

        // Saves the profile fields the rest of the app reads from preferences; the id is stored as
        // text, e.g. 42 becomes "42".
        SettingHelper.setEditor(this, "user_id", model.getId() + "");
        SettingHelper.setEditor(this, "mobile", model.getMobile());
        SettingHelper.setEditor(this, "truename", model.getTruename());
        SettingHelper.setEditor(this, "username", model.getUsername());
        SettingHelper.setEditor(this, "usertype",model.getUserType());
        SettingHelper.setEditor(this, "sn", model.getSn());

        EventBusManager.post("change_shopping", "refresh");
        EventBusManager.post("shopping", "refresh");

        // Result code 10 tells the launching screen that sign-in finished.
        setResult(10);
        finish();


    }

    /**
     * Reads the password box again at call time, so the password is taken when the registration
     * reply arrives, not when register was tapped.
     */
    void login(){
        String strPwd=edit_pwd.getText().toString();
        loginPresenter.login(phone,strPwd);
    }



    @Override
    public void register(@Nullable EntityBean model) {
        Log.i("login_ok", "login_ok");
        if(model.isStatus()){
            Log.i("login_ok", "login_ok");
            login();
        }else{
            Toast.makeText(this,model.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void registerNew(@Nullable RegisterBeanNew model) {

            Log.i("login_ok", "login_ok");
            // Success keeps the dialog up for the login that follows; failure dismisses it and
            // shows the server message.
            if(model.isStatus()){
                Log.i("login_ok", "login_ok");
                login();
            }else{
                if(getDialog()!=null&&getDialog().isShowing()){
                    getDialog().dismiss();
                }
                Toast.makeText(this,""+model.getMessage(),Toast.LENGTH_SHORT).show();
            }
    }

    @Override
    public void msgloginnew(@NotNull UserInfoNew model, @NotNull String storeId, @NotNull String token) {
        if(getDialog()!=null&&getDialog().isShowing()){
            getDialog().dismiss();
        }
        SettingHelper.setEditor(this, "user_id", model.getId() + "");
        SettingHelper.setEditor(this, "mobile", model.getMobile());
        SettingHelper.setEditor(this, "truename", model.getTruename());
        SettingHelper.setEditor(this, "username", model.getUsername());
        SettingHelper.setEditor(this, "usertype", model.getUserType());
        SettingHelper.setEditor(this, "sn", model.getSn());
        // An empty token leaves any earlier "token_new" value in place; otherwise it is saved as
        // it is.
        if (!token.isEmpty()) {
            SettingHelper.setEditor(this, "token_new", token);
        }

        EventBusManager.post("change_shopping", "refresh");
        EventBusManager.post("shopping", "refresh");

        setResult(10);
        finish();
    }
}
