/*
 * Loads an image URL into a Fresco view, either at full size or decoded smaller toward 100 by 100
 * pixels.
 */
package com.valvitor.kjg.shared.util;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoUtil {

    public static void setImage(SimpleDraweeView view, String url) {
        // A null URL clears the view instead of reaching Uri.parse.
        view.setImageURI(url == null ? null : Uri.parse(url));
    }

    public static void setImageSmall(SimpleDraweeView view, String url) {
        if (url == null) {
            view.setImageURI((Uri) null);
            return;
        }
        // Passing the old controller lets Fresco reuse it, and the resize options make the
        // pipeline downsample while decoding, which keeps thumbnails small in memory.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                        .setResizeOptions(new ResizeOptions(100, 100)).build())
                .build());
    }
}
