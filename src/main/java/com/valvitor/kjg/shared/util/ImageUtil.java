/*
 * Shows one image full-screen in a plain dialog, and reads the content behind a Uri as a Base64
 * string.
 */
package com.valvitor.kjg.shared.util;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ImageUtil {
    /**
     * Shows one image of the list full-window; a tap closes it.
     */
    public static void previewImage(Context context, ArrayList<String> urls, int position) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        SimpleDraweeView imageView = new SimpleDraweeView(context);
        // Only urls.get(position) is shown, and a position outside the list throws
        // IndexOutOfBoundsException.
        FrescoUtil.setImage(imageView, urls.get(position));
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        dialog.show();
    }

    public static String readBase64(Context context, Uri uri) throws IOException {
        // try-with-resources closes the stream even when reading fails, and the IOException
        // reaches the caller. NO_WRAP keeps the Base64 on a single line, and the whole content is
        // held in memory.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return Base64.encodeToString(ByteStreams.toByteArray(in), Base64.NO_WRAP);
        }
    }
}
