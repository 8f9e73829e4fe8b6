package com.valvitor.kjg.module.home;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.valvitor.kjg.module.MainScreenTestBase;
import com.valvitor.kjg.module.collect.CollectAdapter;

import org.junit.Test;

public class HomeFragmentTest extends MainScreenTestBase {

    @Test
    public void pagesShowTheServersProducts() throws Exception {
        HomeFragment home = fragment(startMain("home"), HomeFragment.class);
        waitFor(() -> home.mViewPager.getAdapter() != null);
        assertEquals(3, home.mViewPager.getAdapter().getCount());
        assertEquals("推荐", home.mViewPager.getAdapter().getPageTitle(0));
        assertEquals(3, home.mMagicIndicator.getChildCount());
        CollectAdapter first = (CollectAdapter) ((RecyclerView) home.mViewPager.getChildAt(0)).getAdapter();
        assertEquals(4, first.getItemCount());
        assertEquals("澳洲牛奶粉", first.getItems().get(0).name);
        assertEquals(View.GONE, home.mLayoutNodata.getVisibility());
    }

    @Test
    public void withoutPagesShowsNoDataAndRetries() throws Exception {
        JsonArray pages = server.table("homePages");
        while (pages.size() > 0) pages.remove(0);
        HomeFragment home = fragment(startMain("home"), HomeFragment.class);
        waitFor(() -> home.mLayoutNodata.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.mViewPager.getVisibility());

        server.reset();
        click(home.mTvNoDataBtn);
        waitFor(() -> home.mViewPager.getVisibility() == View.VISIBLE);
        assertEquals(3, home.mViewPager.getAdapter().getCount());
        assertEquals(View.GONE, home.mLayoutNodata.getVisibility());
    }
}
