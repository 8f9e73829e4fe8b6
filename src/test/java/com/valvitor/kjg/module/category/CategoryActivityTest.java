package com.valvitor.kjg.module.category;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvitor.kjg.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CategoryActivityTest extends ShopTestBase {
    private static void tapRow(RecyclerView list, int position) throws Exception {
        list.measure(0, 0);
        list.layout(0, 0, 600, 1200);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void aSavedLimitFiltersTheProductsResetClearsItAndRowsOpenTheProduct() throws Exception {
        Intent intent = new Intent().putExtra("categoryId", "c1");
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        waitFor(() -> activity.mRecyclerView.getAdapter().getItemCount() == 4);

        click(activity.limit_city_ll);
        waitFor(() -> activity.limit_total_ll.getVisibility() == View.VISIBLE);
        tapRow(activity.choose_limit_rv, 0);
        click(activity.save_tv);
        waitFor(() -> activity.mRecyclerView.getAdapter().getItemCount() == 2);
        assertEquals("北京", activity.limit_city_show_tv.getText().toString());

        click(activity.limit_city_ll);
        click(activity.reset_tv);
        waitFor(() -> activity.mRecyclerView.getAdapter().getItemCount() == 4);
        tapRow(activity.mRecyclerView, 0);
        assertEquals("p1", shadowOf(activity).getNextStartedActivity().getStringExtra("productId"));
    }

    @Test
    public void aKeywordWithoutMatchesShowsTheEmptyView() throws Exception {
        Intent intent = new Intent().putExtra("keyword", "不存在");
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        waitFor(() -> activity.noDataLayout.getVisibility() == View.VISIBLE);
    }
}
