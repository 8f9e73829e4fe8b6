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
        return Robolectric.buildActivity(ScanResultActivity.class, new Intent().putExtra("PRODUCT_CODE", code)).setup().get();
    }

    private static CollectAdapter items(ScanResultActivity activity) {
        return (CollectAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
    }

    @Test
    public void showsTheProductWithTheCodeOrSaysThereIsNone() throws Exception {
        ScanResultActivity found = scan("690000000002");
        waitFor(() -> items(found).getItemCount() == 1);
        assertEquals("p2", items(found).getItems().get(0).productId);

        ScanResultActivity none = scan("123");
        waitFor(() -> none.findViewById(R.id.noDataLayout).getVisibility() == View.VISIBLE);
        assertEquals(0, items(none).getItemCount());
    }
}
