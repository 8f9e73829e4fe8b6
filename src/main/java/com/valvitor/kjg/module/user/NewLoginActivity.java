/*
 * Logs a user in with a phone number plus either a password or an SMS code, using one input field
 * for both modes. setByMsg switches the mode and relabels the screen, and login picks the matching
 * service call. keepSession stores the returned token and user in the session and closes the
 * screen; registration reuses it too. The register link replaces this screen with the registration
 * screen.
 */
package com.valvitor.kjg.module.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.valvitor.kjg.R;
import com.valvitor.kjg.shared.basic.BaseActivity;
import com.valvitor.kjg.shared.bean.LoginResult;
import com.valvitor.kjg.shared.component.CaptchaBtn;
import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.IUserService;
import com.valvitor.kjg.shared.util.SessionUtil;

/** Login by phone and password, or by phone and SMS code (extra "loginByMsg"). */
public class NewLoginActivity extends BaseActivity {
    private EditText mEtPhone, mEtPassword;
    private TextView mTvGetMsg, mTvSwitch;
    /**
     * True when the second field holds an SMS code rather than a password; only setByMsg changes
     * it.
     */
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
        mTvGetMsg.setOnClickListener(v -> CaptchaBtn.sendSms(mTvGetMsg, mEtPhone.getText().toString().trim()));
        mTvSwitch.setOnClickListener(v -> setByMsg(!mByMsg));
        findViewById(R.id.tvLogin).setOnClickListener(v -> login());
        findViewById(R.id.tvRegister).setOnClickListener(v -> {
            startActivity(new Intent(this, NewRegistActivity.class));
            finish();
        });
        // Runs after all views are found because setByMsg touches them. It sets the starting mode
        // from the intent.
        setByMsg(getIntent().getBooleanExtra("loginByMsg", false));
    }

    private void setByMsg(boolean byMsg) {
        mByMsg = byMsg;
        setTitle(byMsg ? "验证码登录" : "密码登录");
        // Clearing the field on every switch keeps a typed password from being sent as a code, and
        // the reverse.
        mEtPassword.setText("");
        mEtPassword.setHint(byMsg ? "验证码" : "密码");
        mEtPassword.setInputType(byMsg ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        show(mTvGetMsg, byMsg);
        mTvSwitch.setText(byMsg ? "密码登录" : "验证码登录");
    }

    private void login() {
        // Both values are trimmed, and no local check for empty input happens before the request.
        String phone = mEtPhone.getText().toString().trim(), secret = mEtPassword.getText().toString().trim();
        IUserService service = ServiceManager.getInstance().createService(IUserService.class);
        APIManager.startRequest(mByMsg ? service.loginByMsg(phone, secret) : service.login(phone, secret), keepSession(this));
    }

    /** Keeps the session that the server answers and closes the screen. */
    static APIManager.SuccessListener<LoginResult> keepSession(Activity activity) {
        return result -> {
            SessionUtil.getInstance().login(result.token, result.user);
            activity.finish();
        };
    }
}
