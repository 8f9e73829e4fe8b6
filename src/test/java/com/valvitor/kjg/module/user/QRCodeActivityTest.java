package com.valvitor.kjg.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class QRCodeActivityTest extends ShopTestBase {

    private QRCodeActivity open(boolean lock) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeActivity.class).putExtra("KEY_EXTROS", lock);
        return Robolectric.buildActivity(QRCodeActivity.class, intent).setup().get();
    }

    @Test
    public void lockFormShowsTheServersEndDay() throws Exception {
        login();
        QRCodeActivity activity = open(true);
        TextView limit = activity.findViewById(R.id.limit_time_tv);
        waitFor(() -> limit.getVisibility() == View.VISIBLE);

        assertEquals("锁粉二维码", activity.getTitle().toString());
        assertTrue(limit.getText().toString().matches("有效期至 \\d{4}-\\d{2}-\\d{2}"));
    }

    @Test
    public void plainFormHasNoEndDay() throws Exception {
        login();
        QRCodeActivity activity = open(false);

        assertEquals("我的二维码", activity.getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.limit_time_tv).getVisibility());
    }
}
