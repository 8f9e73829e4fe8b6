/*
 * Dialog inflated from dialog_share. It builds a WeChat web-page message from the title,
 * description and URL given at construction. shareToFriend sends it to a chat session and
 * shareToCircle sends it to moments. Both go through share, which creates a fresh IWXAPI on every
 * call.
 */
package com.valvitor.kjg.shared.component;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.valvitor.kjg.shared.util.ToastUtil;
import com.valvitor.kjg.shared.util.WechatUtil;
import com.valvitor.kjg.R;

/**
 * Shares a link to a WeChat friend or to moments.
 */
public class ShareDialog extends Dialog {
    private String mTitle;
    private String mDescription;
    private String mUrl;

    public ShareDialog(Context context, String title, String description, String url) {
        super(context);
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);
        mTitle = title;
        mDescription = description;
        mUrl = url;
    }

    void shareToFriend() {
        share(SendMessageToWX.Req.WXSceneSession);
    }

    void shareToCircle() {
        share(SendMessageToWX.Req.WXSceneTimeline);
    }

    void onClose() {
        dismiss();
    }

    private void share(int scene) {
        IWXAPI api = WechatUtil.newWxApi(getContext());
        // When WeChat is not installed, an error toast appears and the dialog stays open, so the
        // user can still close it.
        if (!api.isWXAppInstalled()) {
            ToastUtil.error("您还没有安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = mUrl;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = mTitle;
        message.description = mDescription;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Uses the current time in milliseconds as the request's transaction tag, so each send
        // carries its own tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
        // Dismisses right after sendReq, without waiting for any answer from WeChat.
        dismiss();
    }
}
