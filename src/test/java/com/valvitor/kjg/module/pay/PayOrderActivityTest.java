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

public class PayOrderActivityTest extends ShopTestBase {
    private PayOrderActivity start(int selectType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class)
                .putExtra("orderCode", "O1001").putExtra("selectType", selectType);
        return Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
    }

    @Test
    public void confirmWithoutPayTypePrompts() throws Exception {
        login();
        PayOrderActivity activity = start(-1);
        waitFor(() -> "¥22.00".equals(activity.mPriceTv.getText().toString()));
        click(activity.findViewById(R.id.confirmBtn));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidAlipayAnswerFailsAndOpensTheOrderDetail() throws Exception {
        login();
        PayOrderActivity activity = start(2);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("O1001", next.getStringExtra("orderCode"));
    }
}
