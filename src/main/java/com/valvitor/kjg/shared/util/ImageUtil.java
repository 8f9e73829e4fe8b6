package com.valvitor.kjg.shared.util;

import android.app.Dialog;
import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class ImageUtil {
    /**
     * Shows one image of the list full-window; a tap closes it.
     */
    public static void previewImage(Context context, ArrayList<String> urls, int position) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        SimpleDraweeView imageView = new SimpleDraweeView(context);
        FrescoUtil.setImage(imageView, urls.get(position));
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        dialog.show();
    }
}
