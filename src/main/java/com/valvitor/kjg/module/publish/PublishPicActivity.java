/*
 * Shows the picked items as a row of square thumbnails with a text box. On the publish button it
 * reads every item as Base64 and sends them, joined by commas, in one publish request along with
 * the trimmed text and the video flag. The header title depends on that flag, and the screen
 * closes once the server reports success.
 */
package com.valvitor.kjg.module.publish;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.kjg.R;
import com.valvitor.kjg.shared.basic.BaseActivity;
import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.IPublishService;
import com.valvitor.kjg.shared.util.FrescoUtil;
import com.valvitor.kjg.shared.util.ImageUtil;
import com.valvitor.kjg.shared.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Publishes the picked pictures (KEY_EXTROS), or a video with key_video, with a text.
 */
public class PublishPicActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_pic);
        final ArrayList<Uri> uris = getIntent().getParcelableArrayListExtra("KEY_EXTROS");
        final boolean isVideo = getIntent().getBooleanExtra("key_video", false);
        showHeader();
        setTitle(isVideo ? "发布视频" : "发布图片");
        setLeftBlack();
        LinearLayout layoutPics = findViewById(R.id.layoutPics);
        // Thumbnail side is 80 dp in pixels. At density 2.0 that is 160 px, with a 16 px right
        // padding as the gap between pictures.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        for (Uri uri : uris) {
            SimpleDraweeView pic = new SimpleDraweeView(this);
            pic.getHierarchy().setPlaceholderImage(R.color.divider);
            pic.setPadding(0, 0, size / 10, 0);
            FrescoUtil.setImage(pic, uri.toString());
            layoutPics.addView(pic, size, size);
        }
        final EditText contentEt = findViewById(R.id.contentEt);
        findViewById(R.id.publishBtn).setOnClickListener(v -> {
            IPublishService service = ServiceManager.getInstance().createService(IPublishService.class);
            List<String> files = new ArrayList<>();
            // All files are read before any request starts, so one unreadable item shows an error
            // toast and nothing is sent.
            try {
                for (Uri uri : uris) files.add(ImageUtil.readBase64(this, uri));
            } catch (IOException e) {
                ToastUtil.error("读取文件失败");
                return;
            }
            // Pictures and a video go through the same call; only the boolean tells the server
            // which one it is.
            APIManager.startRequest(service.publish(contentEt.getText().toString().trim(), TextUtils.join(",", files), isVideo), result -> {
                ToastUtil.success("发布成功");
                finish();
            });
        });
    }
}
