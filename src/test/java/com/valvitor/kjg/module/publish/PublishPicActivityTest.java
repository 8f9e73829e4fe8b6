package com.valvitor.kjg.module.publish;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.common.collect.Lists;
import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PublishPicActivityTest extends ShopTestBase {

    @Test
    public void publishesThePickedVideoWithTheText() throws Exception {
        login();
        Intent intent = new Intent()
                .putParcelableArrayListExtra("KEY_EXTROS", Lists.newArrayList(Uri.parse("content://media/7")))
                .putExtra("key_video", true);
        PublishPicActivity activity = Robolectric.buildActivity(PublishPicActivity.class, intent).setup().get();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.layoutPics)).getChildCount());
        ((EditText) activity.findViewById(R.id.contentEt)).setText("新到的红酒");
        click(activity.findViewById(R.id.publishBtn));
        waitFor(activity::isFinishing);

        assertEquals("{\"userId\":\"u1\",\"content\":\"新到的红酒\",\"files\":\"content://media/7\",\"isVideo\":true}",
                server.table("publishes").get(0).toString());
    }
}
