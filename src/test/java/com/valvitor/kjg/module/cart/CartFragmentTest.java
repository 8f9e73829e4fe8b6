/*
 * Exercises the cart tab of MainActivity after login: changing a row's quantity recomputes the
 * total, checkout passes the rows to PayActivity, and removing the last row empties the cart so
 * checkout only shows a toast. The cart fragment is reached as tab 3 through the base class, and
 * every check waits on the list or the total text because both update after server round trips.
 */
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

    @Test
    public void quantityAndRemovalChangeTheTotalAndCheckoutOpensPayWithTheItems() throws Exception {
        login();
        MainActivity activity = startMain("cart");
        View view = tab(activity, 3).getView();
        RecyclerView list = view.findViewById(R.id.recyclerView);
        TextView total = view.findViewById(R.id.totalTv);
        // The logged-in user's cart holds a single row; the total of ¥24.00 is two units at
        // ¥12.00.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("¥24.00", total.getText().toString());
        // One more unit gives 3 × 12.00 = ¥36.00, which is why the wait looks for that text.
        click(list.getChildAt(0).findViewById(R.id.plusTv));
        waitFor(() -> total.getText().toString().equals("¥36.00"));

        click(view.findViewById(R.id.checkoutBtn));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // Checkout sends parallel arrays: skuIds[i] is bought amounts[i] times, here the one row
        // p2s1 with its new quantity 3.
        assertArrayEquals(new String[]{"p2s1"}, pay.getStringArrayExtra("skuIds"));
        assertArrayEquals(new int[]{3}, pay.getIntArrayExtra("amounts"));
        // fromCart tells PayActivity the items come from the cart rather than a direct purchase.
        assertTrue(pay.getBooleanExtra("fromCart", false));

        click(list.getChildAt(0).findViewById(R.id.removeTv));
        waitFor(() -> list.getChildCount() == 0);
        assertEquals("¥0.00", total.getText().toString());
        click(view.findViewById(R.id.checkoutBtn));
        // With no rows, checkout starts no activity and the asserted toast is shown instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("购物车是空的", ShadowToast.getTextOfLatestToast());
    }
}
