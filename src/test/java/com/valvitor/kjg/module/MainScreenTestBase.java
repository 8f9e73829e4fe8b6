package com.valvitor.kjg.module;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.JsonArray;
import com.valvitor.kjg.ShopTestBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts MainActivity on a tab and destroys it after the test, so that it leaves the event bus.
 */
public abstract class MainScreenTestBase extends ShopTestBase {
    protected final List<ActivityController<MainActivity>> mControllers = new ArrayList<>();

    /** Without paid orders no SafeThread starts, whose toasts would land in later tests. */
    @Before
    public void noPopupOrders() {
        clear("orders");
    }

    protected void clear(String table) {
        JsonArray rows = server.table(table);
        while (rows.size() > 0) rows.remove(0);
    }

    protected MainActivity startMain(String tab) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", tab)).setup();
        mControllers.add(controller);
        return controller.get();
    }

    protected static Fragment tab(MainActivity activity, int index) {
        return activity.mFragments.get(index);
    }

    @After
    public void destroyMain() {
        for (ActivityController<MainActivity> controller : mControllers) controller.pause().stop().destroy();
    }
}
