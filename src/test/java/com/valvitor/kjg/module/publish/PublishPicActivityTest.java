package com.valvitor.kjg.module.publish;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.common.collect.Lists;
import com.google.gson.JsonObject;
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

        JsonObject post = server.table("publishes").get(0).getAsJsonObject();
        assertEquals("新到的红酒", post.get("content").getAsString());
        assertEquals("content://media/7", post.get("files").getAsString());
        assertEquals(true, post.get("isVideo").getAsBoolean());
        assertEquals("u1", post.get("userId").getAsString());
    }
}
