package com.valvitor.kjg.module.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;
import com.valvitor.kjg.module.order.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PayBalanceActivityTest extends ShopTestBase {
    @Test
    public void wrongSmsCodeFailsAndTheRightOnePaysFromTheBalance() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayBalanceActivity.class).putExtra("orderCode", "O1001");
        PayBalanceActivity activity = Robolectric.buildActivity(PayBalanceActivity.class, intent).setup().get();
        assertEquals("13800000001", activity.mPhoneTv.getText().toString());
        click(activity.mCaptchaBtn);
        waitFor(() -> !activity.mCaptchaBtn.isEnabled());
        String code = server.find("smsCodes", "phone", "13800000001").get("code").getAsString();
        activity.mPasswordEt.setText("123456");
        activity.mCaptchaEt.setText(code.equals("000000") ? "111111" : "000000");
        click(activity.findViewById(R.id.confirmBtn));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        activity.mCaptchaEt.setText(code);
        click(activity.findViewById(R.id.confirmBtn));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, server.find("orders", "orderCode", "O1001").get("status").getAsInt());
        assertEquals(50000 - 2200, server.find("users", "id", "u1").get("balance").getAsLong());
    }
}
