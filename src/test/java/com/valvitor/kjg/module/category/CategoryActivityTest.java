/*
 * Checks CategoryActivity's product list for a category and for a keyword: a city filter chosen in
 * the limit panel narrows the rows, reset restores them, a row opens the product detail, and a
 * keyword without matches shows the empty view. open starts the screen with one extra and blocks
 * until the adapter holds the expected number of items.
 */
package com.valvitor.kjg.module.category;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;
import com.valvitor.kjg.module.product.NewProductDetailActivity;

import org.junit.Test;

public class CategoryActivityTest extends ShopTestBase {
    private CategoryActivity open(String key, String value, int count) throws Exception {
        CategoryActivity activity = start(CategoryActivity.class, new Intent().putExtra(key, value));
        // Waits on the item count itself because the adapter is filled asynchronously and may be
        // non-empty before all rows arrive.
        waitFor(() -> activity.mRecyclerView.getAdapter().getItemCount() == count);
        return activity;
    }

    @Test
    public void aSavedLimitFiltersResetClearsRowsOpenTheProductAndNoMatchShowsTheEmptyView() throws Exception {
        // Category c1 lists four products before any filter.
        CategoryActivity activity = open("categoryId", "c1", 4);
        click(activity.limit_city_ll);
        waitFor(() -> activity.limit_total_ll.getVisibility() == View.VISIBLE);
        View city = row(activity.choose_limit_rv, 0);
        // The first city row starts unchecked, so the click below is what selects it.
        assertEquals(View.INVISIBLE, city.findViewById(R.id.item_select_iv).getVisibility());
        click(city);
        // The filter is applied only on save; the list then drops from 4 to 2 items and the chosen
        // city name is shown in the filter bar.
        click(activity.save_tv);
        waitFor(() -> activity.mRecyclerView.getAdapter().getItemCount() == 2);
        assertEquals("北京", text(activity.limit_city_show_tv));

        click(activity.limit_city_ll);
        // Reset clears the saved city, so the list returns to all 4 items.
        click(activity.reset_tv);
        waitFor(() -> activity.mRecyclerView.getAdapter().getItemCount() == 4);
        click(row(activity.mRecyclerView, 0));
        // The first unfiltered row is product p1, passed as the "productId" extra.
        assertEquals("p1", started(activity, NewProductDetailActivity.class).getStringExtra("productId"));

        // A second, separate screen searched by keyword; expecting 0 items confirms the search ran
        // before the empty view is checked.
        CategoryActivity none = open("keyword", "不存在", 0);
        waitFor(() -> none.noDataLayout.getVisibility() == View.VISIBLE);
    }
}
