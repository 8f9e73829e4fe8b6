/*
 * Checks that the store list, once a GPS fix is simulated, lists stores and that tapping the first
 * one opens CategoryActivity for that store. locate is public and static so other tests, such as
 * registration, can place the device before a screen asks for nearby stores.
 */
package com.valvitor.kjg.module.NearStore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;
import com.valvitor.kjg.module.category.CategoryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NearStoreListFragmentTest extends ShopTestBase {
    /**
     * Feeds the location through Robolectric's LocationManager shadow as a GPS fix, so any
     * listener or last-known lookup on the GPS provider sees these coordinates.
     */
    public static void locate(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    @Test
    public void tabListsNearestFirstAndAStoreOpensItsProducts() throws Exception {
        locate(31.2, 121.5);
        // host attaches the fragment to an activity so its views and list can be looked up through
        // that activity.
        FragmentActivity host = host(NearStoreListFragment.newInstance(true));
        ListView list = host.findViewById(R.id.listView);
        // The adapter is only set once the stores arrive, so clicking earlier would hit an empty
        // list.
        waitFor(() -> list.getAdapter() != null);
        shadowOf(list).performItemClick(0);
        // Row 0 is the nearest store for the simulated fix, and its id reaches CategoryActivity as
        // the "storeId" extra.
        assertEquals("st3", started(host, CategoryActivity.class).getStringExtra("storeId"));
    }
}
