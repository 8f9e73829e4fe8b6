/*
 * Walks an order from placement to payment: PayActivity builds the order from SKUs and amounts,
 * applies a coupon and the buyer's ID card, and hands the server order code and price to
 * PayOrderActivity; PayOrderActivity needs a pay type; PayBalanceActivity pays from the balance
 * after an SMS code check. Each test logs in first, and results are checked both on screen and in
 * the server tables.
 */
package com.valvitor.kjg.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;
import com.valvitor.kjg.module.order.OrderDetailActivity;
import com.valvitor.kjg.shared.constant.Event;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PayActivityTest extends ShopTestBase {
    @Test
    public void placedOrderReachesPayOrderWithTheServersTotal() throws Exception {
        login();
        // Parallel arrays again: p1s1 twice and p2s1 once, marked as coming from the cart.
        Intent intent = new Intent().putExtra("skuIds", new String[]{"p1s1", "p2s1"}).putExtra("amounts", new int[]{2, 1}).putExtra("fromCart", true);
        PayActivity activity = start(PayActivity.class, intent);
        // 2 × 11.00 + 12.00 and 10.00 freight; p1 needs the buyer's ID card
        waitFor(() -> "¥44.00".equals(text(activity.mTotalTv)) && activity.mTvIdCard.length() > 0
                && activity.mAddressInfoLayout.getVisibility() == View.VISIBLE);
        // The ID card row appears because p1 needs the buyer's ID card, and the saved card number
        // is filled in.
        assertEquals(View.VISIBLE, activity.mLayoutIdCard.getVisibility());

        click(activity.findViewById(R.id.need_input_name_ll));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The name picker dialog holds a RecyclerView as the first child of its content layout;
        // its first row is the saved identity.
        View name = row((RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.layoutContent)).getChildAt(0), 0);
        // The list shows a masked ID number, while the edit action below copies the full number
        // into the input.
        assertEquals("1101*****1234", text(name.findViewById(R.id.item_user_id)));
        assertTrue(name.findViewById(R.id.itemSelectorIv).isSelected());
        click(name.findViewById(R.id.item_edit_iv));
        assertEquals("110101199001011234", text(activity.mEtIdCard));

        // Choosing the second coupon row takes ¥5.00 off, so the total drops from ¥44.00 to
        // ¥39.00.
        click(activity.couponLayout);
        clickRow(1);
        waitFor(() -> "¥39.00".equals(text(activity.mTotalTv)));
        click(activity.mConfirmBtn);
        Intent next = started(activity, PayOrderActivity.class);
        // The price extra is in cents: ¥39.00 becomes 3900, and the stored order total must agree.
        assertEquals(3900, next.getLongExtra("price", 0));
        JsonObject order = server.find("orders", "orderCode", next.getStringExtra("orderCode"));
        assertEquals(3900, order.get("totalMoney").getAsLong());
        // The chosen identity is stored on the order as its authId, rn1.
        assertEquals("rn1", order.get("authId").getAsString());
        assertTrue(server.find("coupons", "id", "cp1").get("used").getAsBoolean());
        // Placing the order marks the coupon used and, because fromCart was set, removes the
        // bought p2s1 row from the cart.
        assertNull(server.find("carts", "skuId", "p2s1"));
    }

    @Test
    public void payOrderAsksForAPayTypeAndAnUnpaidAlipayAnswerFails() throws Exception {
        login();
        // selectType -1 means no pay type is preselected, so confirm only shows the asserted
        // toast.
        PayOrderActivity activity = start(PayOrderActivity.class, new Intent().putExtra("orderCode", "O1001").putExtra("selectType", -1));
        waitFor(() -> "¥22.00".equals(text(activity.mPriceTv)));
        click(activity.findViewById(R.id.confirmBtn));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        // With selectType 2 the result comes back without any click; an unpaid answer leads
        // straight to the order detail with the failure toast.
        PayOrderActivity alipay = start(PayOrderActivity.class, new Intent().putExtra("orderCode", "O1001").putExtra("selectType", 2));
        assertEquals("O1001", started(alipay, OrderDetailActivity.class).getStringExtra("orderCode"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongSmsCodeFailsAndTheRightOnePaysFromTheBalance() throws Exception {
        login();
        PayBalanceActivity activity = start(PayBalanceActivity.class, new Intent().putExtra("orderCode", "O1001"));
        assertEquals("13800000001", text(activity.mPhoneTv));
        click(activity.mCaptchaBtn);
        String code = smsCode("13800000001");
        // The captcha button stays disabled while the sent code counts down.
        waitFor(() -> !activity.mCaptchaBtn.isEnabled());
        activity.mPasswordEt.setText("123456");
        // Picks a code that surely differs from the real one: "111111" when the real code is
        // "000000", otherwise "000000".
        activity.mCaptchaEt.setText(code.equals("000000") ? "111111" : "000000");
        click(activity.findViewById(R.id.confirmBtn));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        activity.mCaptchaEt.setText(code);
        click(activity.findViewById(R.id.confirmBtn));
        started(activity, OrderDetailActivity.class);
        assertTrue(events.contains(Event.paySuccess));
        assertEquals(1, server.find("orders", "orderCode", "O1001").get("status").getAsInt());
        // Balances are in cents: the ¥22.00 order O1001 takes 2200 from the 50000 balance, and the
        // order status becomes 1.
        assertEquals(50000 - 2200, server.find("users", "id", "u1").get("balance").getAsLong());
    }
}
