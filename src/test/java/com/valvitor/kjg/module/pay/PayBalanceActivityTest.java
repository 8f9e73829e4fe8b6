package com.valvitor.kjg.module.pay;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.valvitor.kjg.ShopTestBase;
import com.valvitor.kjg.shared.bean.event.EventMessage;
import com.valvitor.kjg.shared.constant.Event;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PayBalanceActivityTest extends ShopTestBase {
    private final List<Event> mEvents = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage message) {
        mEvents.add(message.getEvent());
    }

    @Test
    public void wrongSmsCodeFailsAndTheRightOnePaysFromTheBalance() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayBalanceActivity.class).putExtra("orderCode", "O1001");
        PayBalanceActivity activity = Robolectric.buildActivity(PayBalanceActivity.class, intent).setup().get();
        assertEquals("13800000001", activity.mPhoneTv.getText().toString());
        click(activity.mCaptchaBtn);
        waitFor(() -> server.find("smsCodes", "phone", "13800000001") != null && !activity.mCaptchaBtn.isEnabled());
        String code = server.find("smsCodes", "phone", "13800000001").get("code").getAsString();
        activity.mPasswordEt.setText("123456");
        EventBus.getDefault().register(this);
        try {
            activity.mCaptchaEt.setText(code.equals("000000") ? "111111" : "000000");
            click(activity.findViewById(com.valvitor.kjg.R.id.confirmBtn));
            waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(0, server.find("orders", "orderCode", "O1001").get("status").getAsInt());

            activity.mCaptchaEt.setText(code);
            click(activity.findViewById(com.valvitor.kjg.R.id.confirmBtn));
            waitFor(() -> mEvents.contains(Event.paySuccess));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, server.find("orders", "orderCode", "O1001").get("status").getAsInt());
        assertEquals(50000 - 2200, server.find("users", "id", "u1").get("balance").getAsLong());
    }
}
