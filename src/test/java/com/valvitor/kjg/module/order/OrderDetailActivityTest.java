/*
 * Checks OrderDetailActivity's actions against the server's order status: cancelling an unpaid
 * order, finishing a dispatched one, and applying for a refund on a paid one. open logs in and
 * waits until the order code text ends with the requested code, and status reads the order's
 * status back from the server table so each action is checked on both the screen and the stored
 * data.
 */
package com.valvitor.kjg.module.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OrderDetailActivityTest extends ShopTestBase {
    private OrderDetailActivity open(String orderCode) throws Exception {
        login();
        OrderDetailActivity activity = start(OrderDetailActivity.class, new Intent().putExtra("orderCode", orderCode));
        // endsWith is used because the code text may carry a label before the code itself.
        waitFor(() -> text(activity.mOrderCodeTv).endsWith(orderCode));
        return activity;
    }

    private int status(String orderCode) {
        return server.find("orders", "orderCode", orderCode).get("status").getAsInt();
    }

    @Test
    public void cancelAndFinishChangeTheOrdersState() throws Exception {
        OrderDetailActivity unpaid = open("O1001");
        // An unpaid order offers no finish button.
        assertEquals(View.GONE, unpaid.mOrderFinishBtn.getVisibility());
        click(unpaid.mCancelBtn);
        // Cancelling asks for confirmation in a dialog, and only its confirm button changes the
        // order.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn));
        waitFor(() -> "已取消".equals(text(unpaid.mStatusTv)));
        // Cancelling stores status 5 and hides the pay button.
        assertEquals(5, status("O1001"));
        assertEquals(View.GONE, unpaid.mPayBtn.getVisibility());

        OrderDetailActivity dispatched = open("O1003");
        click(dispatched.mOrderFinishBtn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn));
        waitFor(() -> "待评价".equals(text(dispatched.mStatusTv)));
        // Finishing a dispatched order stores status 3, which the screen shows with its
        // waiting-for-review text.
        assertEquals(3, status("O1003"));
    }

    @Test
    public void refundShowsItsReasonAndMoney() throws Exception {
        OrderDetailActivity paid = open("O1002");
        assertEquals(View.GONE, paid.mRefundLayout.getVisibility());
        click(paid.mApplyRefundMoneyBtn);
        // Picks the second entry of the refund reason list that the apply button opens.
        clickRow(1);
        waitFor(() -> paid.mRefundLayout.getVisibility() == View.VISIBLE);
        assertEquals("商品破损 ¥33.00", text(paid.refundReasonValueTv) + " " + text(paid.refundApplyMoneyValueTv));
        // The refund application stores status 6, shows the reason and amount, and hides the
        // button for adding return goods details.
        assertEquals(6, status("O1002"));
        assertEquals(View.GONE, paid.mAddRefundGoodInfoBtn.getVisibility());
    }
}
