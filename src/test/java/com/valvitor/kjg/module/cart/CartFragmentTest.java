package com.valvitor.kjg.module.cart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valvitor.kjg.R;
import com.valvitor.kjg.module.MainActivity;
import com.valvitor.kjg.module.MainScreenTestBase;
import com.valvitor.kjg.module.pay.PayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CartFragmentTest extends MainScreenTestBase {
    private MainActivity mActivity;
    private View mView;
    private RecyclerView mList;

    private void openCart() throws Exception {
        login();
        mActivity = startMain("cart");
        mView = fragment(mActivity, CartFragment.class).getView();
        mList = mView.findViewById(R.id.recyclerView);
        waitFor(() -> mList.getChildCount() == 1);
        assertEquals("¥24.00", total());
    }

    private String total() {
        return ((TextView) mView.findViewById(R.id.totalTv)).getText().toString();
    }

    @Test
    public void quantityChangesTheTotalAndCheckoutOpensPayWithTheItems() throws Exception {
        openCart();
        click(mList.getChildAt(0).findViewById(R.id.plusTv));
        waitFor(() -> total().equals("¥36.00"));
        assertEquals("3", ((TextView) mList.getChildAt(0).findViewById(R.id.amountTv)).getText().toString());

        click(mView.findViewById(R.id.checkoutBtn));
        Intent pay = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertArrayEquals(new String[]{"p2s1"}, pay.getStringArrayExtra("skuIds"));
        assertArrayEquals(new int[]{3}, pay.getIntArrayExtra("amounts"));
        assertTrue(pay.getBooleanExtra("fromCart", false));
    }

    @Test
    public void removalEmptiesTheCartAndCheckoutRefuses() throws Exception {
        openCart();
        click(mList.getChildAt(0).findViewById(R.id.removeTv));
        waitFor(() -> mList.getChildCount() == 0);
        assertEquals("¥0.00", total());

        click(mView.findViewById(R.id.checkoutBtn));
        assertNull(shadowOf(mActivity).getNextStartedActivity());
        assertEquals("购物车是空的", ShadowToast.getTextOfLatestToast());
    }
}
