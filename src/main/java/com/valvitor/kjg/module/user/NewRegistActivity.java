/*
 * Registers a new user by phone and SMS code into one store. The store starts as the first of the
 * near stores. It can be replaced by a pick from the near store list, which calls setStore, or by
 * a store found through an invitation code. mStoreId and mInviteCode carry the choice into the
 * register request, and a successful answer is handled like a login.
 */
package com.valvitor.kjg.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.kjg.R;
import com.valvitor.kjg.module.NearStore.NearStoreListFragment;
import com.valvitor.kjg.module.community.TitleView;
import com.valvitor.kjg.shared.basic.BaseActivity;
import com.valvitor.kjg.shared.bean.Store;
import com.valvitor.kjg.shared.component.CaptchaBtn;
import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.IUserService;
import com.valvitor.kjg.shared.util.DialogUtil;
import com.valvitor.kjg.shared.util.FrescoUtil;

/** Registration: phone, SMS code and the store the new user joins (the nearest, a picked near one, or the inviter's). */
public class NewRegistActivity extends BaseActivity {
    // set by NewRegistActivity_ViewBinding
    ImageView mIvLogo;
    EditText mEtPhone, mEtMsgCode;
    TextView mTvGetMsg, mTvAgreement, mTvRegister, mTvStoreName, mTvNearStore, mTvInvitationCode, mTvInvitationCode2, mTvStoreTips;
    SimpleDraweeView mIvStoreAvatar;
    LinearLayout mLayoutLocalizeSucceed, mLayoutLocalizeFail;
    TitleView top_title_layout;

    private final IUserService mService = ServiceManager.getInstance().createService(IUserService.class);
    /**
     * mInviteCode is non-null only while the current store came from an invitation code.
     */
    private String mStoreId, mInviteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        NearStoreListFragment.loadNearStores(this, null, stores -> {
            // The first near store is taken only if no store was chosen yet, so a choice made
            // while the lookup ran is kept.
            if (mStoreId == null) setStore(stores.get(0));
        });
    }

    /** The store the new user joins; the near store picker hands its choice here. */
    public void setStore(Store store) {
        mStoreId = store.id;
        // Any store set here drops the invitation code; the invitation path sets it again after
        // this call.
        mInviteCode = null;
        FrescoUtil.setImage(mIvStoreAvatar, store.avatar);
        mTvStoreName.setText(store.name);
        mLayoutLocalizeSucceed.setVisibility(View.VISIBLE);
        mLayoutLocalizeFail.setVisibility(View.GONE);
    }

    void onMTvGetMsgClicked() { CaptchaBtn.sendSms(mTvGetMsg, mEtPhone.getText().toString().trim()); }
    void onMTvAgreementClicked() { DialogUtil.showArticle(this, "agreement"); }
    void onStoreTipsClicked() { DialogUtil.showArticle(this, "store_tips"); }
    /**
     * The picker is added over the whole content area and put on the back stack, so Back removes
     * it and returns here.
     */
    void onMTvNearStoreClicked() { getSupportFragmentManager().beginTransaction().add(android.R.id.content, NearStoreListFragment.newInstance(false)).addToBackStack(null).commit(); }

    void onMTvInvitationCodeClicked() {
        DialogUtil.askInput(this, "邀请码", mInviteCode, code -> APIManager.startRequest(mService.getStoreByInviteCode(code), store -> {
            setStore(store);
            // Must follow setStore, which clears the code.
            mInviteCode = code;
        }));
    }

    void onMTvRegisterClicked() {
        String phone = mEtPhone.getText().toString().trim(), code = mEtMsgCode.getText().toString().trim();
        APIManager.startRequest(mService.register(phone, code, mStoreId, mInviteCode), NewLoginActivity.keepSession(this));
    }

    void onViewClicked(View view) {
        // The login screen starts in SMS mode only when the clicked view is tvLoginByMsg; this
        // screen then closes.
        startActivity(new Intent(this, NewLoginActivity.class).putExtra("loginByMsg", view.getId() == R.id.tvLoginByMsg));
        finish();
    }
}
