package com.valvitor.kjg.module.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class OrderDetailActivityTest extends ShopTestBase {
    private OrderDetailActivity open(String orderCode) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderCode", orderCode);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.mOrderCodeTv.getText().toString().endsWith(orderCode));
        return activity;
    }

    private int status(String orderCode) {
        return server.find("orders", "orderCode", orderCode).get("status").getAsInt();
    }

    @Test
    public void cancelAndFinishChangeTheOrdersState() throws Exception {
        login();
        OrderDetailActivity unpaid = open("O1001");
        assertEquals(View.GONE, unpaid.mOrderFinishBtn.getVisibility());
        click(unpaid.mCancelBtn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn));
        waitFor(() -> "已取消".equals(unpaid.mStatusTv.getText().toString()));
        assertEquals(5, status("O1001"));
        assertEquals(View.GONE, unpaid.mPayBtn.getVisibility());

        OrderDetailActivity dispatched = open("O1003");
        click(dispatched.mOrderFinishBtn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn));
        waitFor(() -> "待评价".equals(dispatched.mStatusTv.getText().toString()));
        assertEquals(3, status("O1003"));
    }

    @Test
    public void refundShowsItsReasonAndMoney() throws Exception {
        login();
        OrderDetailActivity paid = open("O1002");
        assertEquals(View.GONE, paid.mRefundLayout.getVisibility());
        click(paid.mApplyRefundMoneyBtn);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.layoutList)).getChildAt(1));
        waitFor(() -> paid.mRefundLayout.getVisibility() == View.VISIBLE);
        assertEquals("商品破损", paid.refundReasonValueTv.getText().toString());
        assertEquals("¥33.00", paid.refundApplyMoneyValueTv.getText().toString());
        assertEquals(6, status("O1002"));
        assertEquals(View.GONE, paid.mAddRefundGoodInfoBtn.getVisibility());
    }
}
