/*
 * Fetches one group buy by the groupId extra, and showGroup fills the screen from it and keeps it
 * in mGroup for the click handlers. The join button opens SkuSelectorDialog in join-group mode
 * with the group's SKUs and id. Other handlers show the rule or auth articles, preview the QR
 * code, or open the product page. Every handler that reads mGroup depends on the request having
 * finished first.
 */
package com.valvitor.kjg.module.groupBuy;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvitor.kjg.R;
import com.valvitor.kjg.module.product.NewProductDetailActivity;
import com.valvitor.kjg.shared.basic.BaseActivity;
import com.valvitor.kjg.shared.component.CountDownGray;
import com.valvitor.kjg.shared.component.SkuSelectorDialog;
import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.IProductService;
import com.valvitor.kjg.shared.util.DialogUtil;
import com.valvitor.kjg.shared.util.ImageUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A group buy: its product, members with a place for each one missing, the time left, and joining.
 */
public class JoinGroupActivity extends BaseActivity {
    FrameLayout mLayoutProduct;
    LinearLayout mProductAuthLayout, mLayoutAvatars, mLayoutGroupCountDown, mLayoutProductName, mLayoutProductInfo, mLayoutRule,
            mLayoutGroup, mLayoutKaken;
    TextView mTvJoinGroup, mTvQrCode, mTvTitleSucceed, mTvTitleWait, mTvProductName, mTvProductAuth1, mTvProductAuth2, mTvProductAuth3;
    CountDownGray mCountDownView;
    RelativeLayout mLayoutTitleWait, mLayoutQrCode;
    ImageView mIvQrcode;

    private GroupBuyModel mGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_group);
        ButterKnife.bind(this);
        showHeader();
        setTitle("拼团详情");
        setLeftBlack();
        mTvJoinGroup.setOnClickListener(v -> {
            new SkuSelectorDialog(this, mGroup.skus, 0, SkuSelectorDialog.MODE_JOIN_GROUP).setGroupId(mGroup.id).show();
        });
        IProductService service = ServiceManager.getInstance().createService(IProductService.class);
        APIManager.startRequest(service.getGroupDetail(getIntent().getStringExtra("groupId")), this::showGroup);
    }

    private void showGroup(GroupBuyModel group) {
        mGroup = group;
        mTvProductName.setText(group.productName);
        mLayoutAvatars.removeAllViews();
        // There is one avatar slot for each place. Members fill the first slots and the rest get
        // null; for example, size 3 with 1 member gives one filled slot and two empty ones.
        for (int i = 0; i < group.size; i++) {
            JoinGroupAvatarView avatar = new JoinGroupAvatarView(this);
            avatar.setData(i < group.members.size() ? group.members.get(i) : null);
            mLayoutAvatars.addView(avatar);
        }
        int missing = group.size - group.members.size();
        // Waiting means places remain and the end time is still ahead. For example, size 5 with 3
        // members and a future end shows a missing count of 2 and the countdown.
        boolean waiting = missing > 0 && group.endTime > System.currentTimeMillis();
        show(mTvTitleSucceed, missing <= 0);
        show(mLayoutTitleWait, missing > 0);
        mTvTitleWait.setText(waiting ? "还差" + missing + "人成团" : "拼团已结束");
        show(mLayoutGroupCountDown, waiting);
        mCountDownView.setEndTime(group.endTime);
        // Joining is enabled only while waiting and only for a user who isn't yet a member. The
        // label checks joined first, so a member sees that label even after the end.
        mTvJoinGroup.setEnabled(waiting && !group.joined);
        mTvJoinGroup.setText(group.joined ? "已参团" : waiting ? "立即参团" : "无法参团");
    }

    void onShowAuth() {
        DialogUtil.showArticle(this, "product_auth");
    }

    void onShowQrCode() {
        ImageUtil.previewImage(this, new ArrayList<>(Collections.singletonList(mGroup.qrCode)), 0);
    }

    void onViewClicked() {
        startActivity(new Intent(this, NewProductDetailActivity.class).putExtra("productId", mGroup.productId));
    }

    void onShowRule() {
        DialogUtil.showArticle(this, "group_rule");
    }
}
