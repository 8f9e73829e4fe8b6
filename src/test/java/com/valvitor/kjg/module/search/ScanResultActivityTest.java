/*
 * Checks that ScanResultActivity looks up products by the code in its "PRODUCT_CODE" extra,
 * listing the match or showing the empty view when none exists.
 */
package com.valvitor.kjg.module.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;
import com.valvitor.kjg.module.collect.CollectAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScanResultActivityTest extends ShopTestBase {

    private static ScanResultActivity scan(String code) {
        // Builds and sets up the activity with only the code extra, as MainActivity does after a
        // scan.
        return Robolectric.buildActivity(ScanResultActivity.class, new Intent().putExtra("PRODUCT_CODE", code)).setup().get();
    }

    @Test
    public void showsTheProductWithTheCodeOrSaysThereIsNone() throws Exception {
        RecyclerView list = scan("690000000002").findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The one match for code 690000000002 is product p2.
        assertEquals("p2", ((CollectAdapter) list.getAdapter()).getItems().get(0).productId);

        View none = scan("123").findViewById(R.id.noDataLayout);
        // Code 123 matches no product, so only the no-data layout appears.
        waitFor(() -> none.getVisibility() == View.VISIBLE);
    }
}
