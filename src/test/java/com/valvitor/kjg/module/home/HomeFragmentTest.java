/*
 * Checks the home tab's two states: with no home pages on the server it shows the no-data layout,
 * and after its retry button it shows a pager with one page per server page, each listing that
 * page's products.
 */
package com.valvitor.kjg.module.home;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvitor.kjg.module.MainScreenTestBase;
import com.valvitor.kjg.module.collect.CollectAdapter;

import org.junit.Test;

public class HomeFragmentTest extends MainScreenTestBase {

    @Test
    public void noDataRetriesAndPagesShowTheServersProducts() throws Exception {
        // Emptying homePages is what makes the first load fail over to the no-data layout.
        clear("homePages");
        HomeFragment home = (HomeFragment) tab(startMain("home"), 0);
        waitFor(() -> home.mLayoutNodata.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.mViewPager.getVisibility());

        // reset brings back the fixtures, including orders, so the orders table has to be emptied
        // again for the same reason noPopupOrders does it before each test.
        server.reset();
        clear("orders");
        click(home.mTvNoDataBtn);
        waitFor(() -> home.mViewPager.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.mLayoutNodata.getVisibility());
        assertEquals("推荐", home.mViewPager.getAdapter().getPageTitle(0));
        // The indicator gets one child per page title, three here.
        assertEquals(3, home.mMagicIndicator.getChildCount());
        CollectAdapter first = (CollectAdapter) ((RecyclerView) home.mViewPager.getChildAt(0)).getAdapter();
        // Each pager page is a RecyclerView backed by CollectAdapter, so its items can be read
        // directly.
        assertEquals("澳洲牛奶粉", first.getItems().get(0).name);
    }
}
