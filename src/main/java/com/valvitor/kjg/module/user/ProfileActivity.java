/*
 * Shows the user's profile from a fresh server fetch and lets each item be changed. Every change
 * path, an avatar upload or a field edit through UserCenterFragment.edit, hands the returned user
 * to showUser. showUser saves that user in the session and redraws all fields, so the screen and
 * the session stay in step. Logout clears the session and tells the rest of the app through
 * EventBus.
 */
package com.valvitor.kjg.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.kjg.R;
import com.valvitor.kjg.shared.basic.BaseActivity;
import com.valvitor.kjg.shared.bean.User;
import com.valvitor.kjg.shared.bean.event.EventMessage;
import com.valvitor.kjg.shared.constant.Event;
import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.IUserService;
import com.valvitor.kjg.shared.util.DialogUtil;
import com.valvitor.kjg.shared.util.FrescoUtil;
import com.valvitor.kjg.shared.util.ImageUtil;
import com.valvitor.kjg.shared.util.SessionUtil;
import com.valvitor.kjg.shared.util.ToastUtil;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/** The profile: avatar, nickname, phone, password, invitation, and logout. */
public class ProfileActivity extends BaseActivity {
    // set by ProfileActivity_ViewBinding
    TextView mInvitationTv, mNicknameTv, mPhoneTv, mTvPasswordTips, mTvPassword;
    SimpleDraweeView mAvatarIv;

    private final IUserService mService = ServiceManager.getInstance().createService(IUserService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        showHeader();
        setLeftBlack();
        setTitle("个人资料");
        APIManager.startRequest(mService.getUserInfo(), this::showUser);
    }

    private void showUser(User user) {
        // The session copy is updated before the views, so other screens see the same user.
        SessionUtil.getInstance().setUser(user);
        FrescoUtil.setImage(mAvatarIv, user.headImage);
        mNicknameTv.setText(user.nickname);
        mPhoneTv.setText(user.phone);
        mTvPasswordTips.setText(user.hasPassword ? "已设置" : "未设置");
        // A null inviterCode shows a placeholder label instead of empty text.
        mInvitationTv.setText(user.inviterCode == null ? "未填写" : user.inviterCode);
    }

    /**
     * Opens any app that returns an image; the result comes back in onActivityResult with request
     * code 1.
     */
    void changeAvatar() { startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1); }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any successful result is taken as the picked image.
        // Cancelling leaves the avatar unchanged.
        if (resultCode != RESULT_OK) return;
        try {
            APIManager.startRequest(mService.uploadAvatar(ImageUtil.readBase64(this, data.getData())), this::showUser);
        } catch (IOException e) {
            ToastUtil.error("读取图片失败");
        }
    }

    void editNickname() { UserCenterFragment.edit(this, "昵称", "nickname", mNicknameTv.getText().toString(), this::showUser); }
    void editPhone() { UserCenterFragment.edit(this, "手机号", "phone", mPhoneTv.getText().toString(), this::showUser); }
    /**
     * Password and invitation code open with an empty input, while nickname and phone start from
     * the shown text.
     */
    void editPassword() { UserCenterFragment.edit(this, "新密码", "password", null, this::showUser); }
    void onClickInvitation() { UserCenterFragment.edit(this, "邀请码", "inviterCode", null, this::showUser); }
    void onClickAboutUs() { DialogUtil.showArticle(this, "about_us"); }
    void viewAddressList() { UserCenterFragment.showRecords(this, "addresses"); }
    void goCS() { DialogUtil.dialCS(this); }

    void logout() {
        SessionUtil.getInstance().logout();
        // Logout is posted before the request to show home, and then this screen closes.
        EventBus.getDefault().post(new EventMessage(Event.logout));
        EventBus.getDefault().post(new EventMessage(Event.viewHome));
        finish();
    }
}
