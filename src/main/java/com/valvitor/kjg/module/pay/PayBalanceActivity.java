/*
 * Pays one order, named by the "orderCode" extra, from the account balance. The user sends an SMS
 * code to the logged-in user's phone, then enters that code and the pay password. On success the
 * screen posts a paySuccess event carrying the returned order, shows a toast, opens the order
 * detail and closes.
 */
package com.valvitor.kjg.module.pay;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvitor.kjg.R;
import com.valvitor.kjg.shared.basic.BaseActivity;
import com.valvitor.kjg.shared.bean.event.EventMessage;
import com.valvitor.kjg.shared.component.CaptchaBtn;
import com.valvitor.kjg.shared.constant.Event;
import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.IBalanceService;
import com.valvitor.kjg.shared.util.EventUtil;
import com.valvitor.kjg.shared.util.SessionUtil;
import com.valvitor.kjg.shared.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Pays an order from the balance with an SMS code and the pay password. Extra: "orderCode".
 */
public class PayBalanceActivity extends BaseActivity {
    TextView mPhoneTv;
    EditText mCaptchaEt, mPasswordEt;
    CaptchaBtn mCaptchaBtn;

    private String mOrderCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_balance);
        ButterKnife.bind(this);
        showHeader();
        setTitle("余额支付");
        setLeftBlack();
        mOrderCode = getIntent().getStringExtra("orderCode");
        // The phone shown here also serves as the SMS target in getCaptcha, so it comes from the
        // session user rather than from an input field.
        mPhoneTv.setText(SessionUtil.getInstance().getUser().phone);
    }

    void getCaptcha() {
        CaptchaBtn.sendSms(mCaptchaBtn, mPhoneTv.getText().toString());
    }

    void confirmToPay() {
        IBalanceService service = ServiceManager.getInstance().createService(IBalanceService.class);
        String captcha = mCaptchaEt.getText().toString().trim();
        // The captcha and password are trimmed before sending. Nothing is checked locally, so
        // empty values go to the server as they are.
        APIManager.startRequest(service.payOrder(mOrderCode, captcha, mPasswordEt.getText().toString().trim()), order -> {
            // Posts the returned order on the default EventBus with the paySuccess event, before
            // this screen opens the order detail and finishes.
            EventBus.getDefault().post(new EventMessage(Event.paySuccess, order));
            ToastUtil.success("支付成功");
            EventUtil.viewOrderDetail(this, mOrderCode);
            finish();
        });
    }
}
