package com.valvitor.kjg.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PayActivityTest extends ShopTestBase {
    @Test
    public void placedOrderReachesPayOrderWithTheServersTotal() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("skuIds", new String[]{"p1s1", "p2s1"}).putExtra("amounts", new int[]{2, 1}).putExtra("fromCart", true);
        PayActivity activity = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // 2 × 11.00 + 12.00 and 10.00 freight; p1 needs the buyer's ID card
        waitFor(() -> "¥44.00".equals(activity.mTotalTv.getText().toString()) && activity.mTvIdCard.length() > 0
                && activity.mAddressInfoLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.mLayoutIdCard.getVisibility());

        click(activity.couponLayout);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.layoutList)).getChildAt(1));
        waitFor(() -> "¥39.00".equals(activity.mTotalTv.getText().toString()));

        click(activity.mConfirmBtn);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3900, next.getLongExtra("price", 0));
        JsonObject order = server.find("orders", "orderCode", next.getStringExtra("orderCode"));
        assertEquals(3900, order.get("totalMoney").getAsLong());
        assertEquals("rn1", order.get("authId").getAsString());
        assertTrue(server.find("coupons", "id", "cp1").get("used").getAsBoolean());
        assertNull(server.find("carts", "skuId", "p2s1"));
    }
}
