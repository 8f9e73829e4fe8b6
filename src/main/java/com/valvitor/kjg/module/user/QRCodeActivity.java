/*
 * Shows the user's invitation QR code in one of two modes, chosen by a boolean intent extra. The
 * mode picks the title, the background image and which invite-service request to make. onCreate
 * binds the views, sizes the QR image and starts the request. Its success callback stores the
 * image url in url and loads it into the QR view. Tapping the QR image hands that stored url to a
 * full-screen preview, so the preview shows the url from the latest successful response.
 */
package com.valvitor.kjg.module.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.common.collect.Lists;
import com.valvitor.kjg.R;
import com.valvitor.kjg.shared.basic.BaseActivity;
import com.valvitor.kjg.shared.basic.BaseRequestListener;
import com.valvitor.kjg.shared.bean.InvitationCode;
import com.valvitor.kjg.shared.bean.InvitationShortCode;
import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.IInviteService;
import com.valvitor.kjg.shared.util.FrescoUtil;
import com.valvitor.kjg.shared.util.ImageUtil;

import java.util.ArrayList;

public class QRCodeActivity extends BaseActivity {

    /**
     * ButterKnife.bind assigns BindView fields through the binding class, so these fields must not
     * be private.
     */
    @BindView(R.id.qrCodeIv)
    protected SimpleDraweeView mQrCodeIv;

    @BindView(R.id.bg_container)
    protected SimpleDraweeView bg_container;

    @BindView(R.id.limit_time_tv)
    protected TextView limit_time_tv;

    /**
     * Holds the image url from the last successful response. It stays null until a request
     * succeeds, and preview reads it.
     */
    private String url;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        // bind must follow setContentView, because the lookups search the content view set just
        // before.
        ButterKnife.bind(this);
        showHeader();
        setLeftBlack();
        //适配屏幕页面
        ViewGroup.LayoutParams para = mQrCodeIv.getLayoutParams();
        // Width and height take the same value, a third of the screen width, so the QR image is
        // square. The 1.0 forces floating division before the cast truncates; a 1000 px screen
        // gives 333 px per side.
        para.width = (int) (ScreenUtils.getScreenWidth() * 1.0 / 3);
        para.height = (int) (ScreenUtils.getScreenWidth() * 1.0 / 3);
        mQrCodeIv.setLayoutParams(para);

        // A missing extra defaults to false, which selects the regular code, its title and its
        // background.
        boolean isRed = getIntent().getBooleanExtra("KEY_EXTROS", false);
        setTitle(isRed ? "锁粉二维码" : "我的二维码");
        bg_container.setActualImageResource(isRed ? R.mipmap.bg_share_red : R.mipmap.bg_share);
        IInviteService inviteService = ServiceManager.getInstance().createService(IInviteService.class);
        if (!isRed) {
            APIManager.startRequest(inviteService.getInvitationCode(), new BaseRequestListener<InvitationCode>(this) {
                @Override
                public void onSuccess(InvitationCode result) {
                    url = result.imgUrl;
                    FrescoUtil.setImage(mQrCodeIv, result.imgUrl);
                }
            });
        } else {
            APIManager.startRequest(inviteService.getShortInvitationCode(), new BaseRequestListener<InvitationShortCode>(this) {
                @Override
                public void onSuccess(InvitationShortCode result) {
                    // The short-code response supplies both the QR image and an end date, so only
                    // this mode shows the validity text.
                    url = result.getQrCode();
                    FrescoUtil.setImage(mQrCodeIv, result.getQrCode());
                    //有效期
                    limit_time_tv.setVisibility(View.VISIBLE);
                    // Only the text before the first space of the end date is shown, so any part
                    // after that space is left out.
                    limit_time_tv.setText(String.format(getString(R.string.s_limit_time_format,
                            result.getEndDate().substring(0, result.getEndDate().indexOf(" ")))));
                }
            });
        }
    }

    @OnClick(R.id.qrCodeIv)
    protected void preview() {
        // The preview gets a one-element list, and index 0 opens that single url.
        ArrayList<String> urlList = Lists.newArrayList(url);
        ImageUtil.previewImage(this, urlList, 0);
    }
}
