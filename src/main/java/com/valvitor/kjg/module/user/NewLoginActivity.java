package com.valvitor.kjg.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvitor.kjg.R;
import com.valvitor.kjg.shared.basic.BaseActivity;
import com.valvitor.kjg.shared.basic.BaseRequestListener;
import com.valvitor.kjg.shared.bean.LoginResult;
import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.IUserService;
import com.valvitor.kjg.shared.util.SessionUtil;
import com.valvitor.kjg.shared.util.ToastUtil;

/**
 * Login by phone and password, or by phone and SMS code (extra "loginByMsg").
 */
public class NewLoginActivity extends BaseActivity {
    private EditText mEtPhone;
    private EditText mEtPassword;
    private TextView mTvGetMsg;
    private TextView mTvSwitch;
    private boolean mByMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        showHeader();
        setLeftBlack();
        mEtPhone = findViewById(R.id.etPhone);
        mEtPassword = findViewById(R.id.etPassword);
        mTvGetMsg = findViewById(R.id.tvGetMsg);
        mTvSwitch = findViewById(R.id.tvSwitch);
        mTvGetMsg.setOnClickListener(v -> sendSms(mTvGetMsg, mEtPhone.getText().toString().trim()));
        mTvSwitch.setOnClickListener(v -> setByMsg(!mByMsg));
        findViewById(R.id.tvLogin).setOnClickListener(v -> login());
        findViewById(R.id.tvRegister).setOnClickListener(v -> {
            startActivity(new Intent(this, NewRegistActivity.class));
            finish();
        });
        setByMsg(getIntent().getBooleanExtra("loginByMsg", false));
    }

    private void setByMsg(boolean byMsg) {
        mByMsg = byMsg;
        setTitle(byMsg ? "验证码登录" : "密码登录");
        mEtPassword.setText("");
        mEtPassword.setHint(byMsg ? "验证码" : "密码");
        mEtPassword.setInputType(byMsg ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mTvGetMsg.setVisibility(byMsg ? View.VISIBLE : View.GONE);
        mTvSwitch.setText(byMsg ? "密码登录" : "验证码登录");
    }

    private void login() {
        String phone = mEtPhone.getText().toString().trim(), secret = mEtPassword.getText().toString().trim();
        IUserService service = ServiceManager.getInstance().createService(IUserService.class);
        APIManager.startRequest(mByMsg ? service.loginByMsg(phone, secret) : service.login(phone, secret), new BaseRequestListener<LoginResult>(this) {
            @Override
            public void onSuccess(LoginResult result) {
                SessionUtil.getInstance().login(result.token, result.user);
                ToastUtil.success("登录成功");
                finish();
            }
        });
    }

    /** Sends an SMS code to the phone; the button counts down a minute before the next. */
    static void sendSms(final TextView button, String phone) {
        IUserService service = ServiceManager.getInstance().createService(IUserService.class);
        APIManager.startRequest(service.sendSmsCode(phone), new BaseRequestListener<Object>(button.getContext()) {
            @Override
            public void onSuccess(Object result) {
                button.setEnabled(false);
                new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        button.setText(millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        button.setEnabled(true);
                        button.setText("获取验证码");
                    }
                }.start();
            }
        });
    }
}
