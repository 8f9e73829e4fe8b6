/*
 * Creates a WeChat API object for the app id in wx_app_id and registers that id with it; each call
 * builds and registers a new one.
 */
package com.valvitor.kjg.shared.util;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valvitor.kjg.R;

public class WechatUtil {
    public static IWXAPI newWxApi(Context context) {
        String appId = context.getString(R.string.wx_app_id);
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        return api;
    }
}
