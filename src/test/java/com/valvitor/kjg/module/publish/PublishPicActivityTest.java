/*
 * Follows a picture post from the community tab to the server: the publish button opens a picker,
 * its result reaches PublishPicActivity, and publishing stores the text and an upload of the
 * file's bytes. The picker result is faked through Robolectric, and each started intent is
 * launched by hand because started activities are only recorded.
 */
package com.valvitor.kjg.module.publish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.google.common.collect.Lists;
import com.google.gson.JsonObject;
import com.valvitor.kjg.R;
import com.valvitor.kjg.module.MainActivity;
import com.valvitor.kjg.module.MainScreenTestBase;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import picker.PickActivity;

public class PublishPicActivityTest extends MainScreenTestBase {

    @Test
    public void picturesPickedInTheCommunityTabArePublishedWithTheirContents() throws Exception {
        login();
        MainActivity main = startMain("community");
        // The community screen is tab 2 of MainActivity.
        click(tab(main, 2).getView().findViewById(R.id.publishPicTv));
        Intent pick = started(main, PickActivity.class);
        // A real temporary file gives the upload readable bytes, here 1, 2 and 3.
        File file = File.createTempFile("pic", ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // Returns the file's Uri under Matisse.EXTRA_RESULT, the key the picker result is read
        // from, so MainActivity goes on to start PublishPicActivity.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT, Lists.newArrayList(Uri.fromFile(file))));
        PublishPicActivity activity = start(PublishPicActivity.class, started(main, PublishPicActivity.class));
        ((EditText) activity.findViewById(R.id.contentEt)).setText("新到的红酒");
        click(activity.findViewById(R.id.publishBtn));
        // The screen finishes once publishing has succeeded, so finishing marks that the post
        // reached the server.
        waitFor(activity::isFinishing);

        JsonObject post = server.table("publishes").get(0).getAsJsonObject();
        assertEquals("新到的红酒", post.get("content").getAsString());
        // Uploads are stored as Base64, so the bytes 1, 2, 3 appear as "AQID"; the post's first
        // file path leads to that upload.
        assertEquals("AQID", server.find("uploads", "path", post.getAsJsonArray("files").get(0).getAsString()).get("data").getAsString());
    }
}
