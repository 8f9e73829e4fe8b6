package com.valvitor.kjg.module.NearStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;
import com.valvitor.kjg.module.category.CategoryActivity;
import com.valvitor.kjg.module.user.NewRegistActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NearStoreListFragmentTest extends ShopTestBase {

    private void locate(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    private String row(ListView list, int position) {
        return list.getAdapter().getItem(position).toString().split(" ")[0];
    }

    @Test
    public void pickerListsNearestFirstAndHandsTheTappedStoreBack() throws Exception {
        locate(39.98, 116.31);
        NewRegistActivity activity = Robolectric.buildActivity(NewRegistActivity.class).setup().get();
        TextView store = activity.findViewById(R.id.tvStoreName);
        waitFor(() -> "海淀体验店".equals(store.getText().toString()));

        click(activity.findViewById(R.id.tvNearStore));
        ListView list = activity.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("海淀体验店 朝阳旗舰店 浦东门店", row(list, 0) + " " + row(list, 1) + " " + row(list, 2));

        shadowOf(list).performItemClick(1);
        waitFor(() -> "朝阳旗舰店".equals(store.getText().toString()));
        assertNull(activity.findViewById(R.id.listView));
    }

    @Test
    public void tabStoreOpensItsProducts() throws Exception {
        locate(31.2, 121.5);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, NearStoreListFragment.newInstance(true)).commitNow();
        ListView list = host.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);

        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("st3", next.getStringExtra("storeId"));
    }
}
