/*
 * Receives WeChat's pay response: onCreate hands the launching intent to a new API object, which
 * calls back onResp, and the activity then finishes.
 */
package com.valvitor.kjg.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.valvitor.kjg.module.auth.event.MsgStatus;
import com.valvitor.kjg.shared.util.ToastUtil;
import com.valvitor.kjg.shared.util.WechatUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat hands its pay result to this class; a successful payment is posted as MsgStatus 8.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent dispatches to onReq or onResp on this object; without it the result is
        // never read.
        WechatUtil.newWxApi(this).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new MsgStatus(8));
        } else {
            // Every other code, a user cancel included, shows an error toast and posts nothing.
            ToastUtil.error("支付失败");
        }
        // Finishes in both branches, so the empty screen never stays open.
        finish();
    }
}
