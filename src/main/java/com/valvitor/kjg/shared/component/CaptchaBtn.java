package com.valvitor.kjg.shared.component;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.IUserService;
import com.valvitor.kjg.shared.util.ToastUtil;

/**
 * The button that asks for an SMS code; after a code is sent it counts down a minute.
 */
public class CaptchaBtn extends TextView {
    public CaptchaBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Any button that asks for a code counts down the same way. */
    public static void sendSms(TextView button, String phone) {
        APIManager.startRequest(ServiceManager.getInstance().createService(IUserService.class).sendSmsCode(phone), result -> {
            ToastUtil.success("验证码已发送");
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
        });
    }
}
