/*
 * Dialog that lists the given SKUs by name through a LimitAdapter and acts on the chosen one in
 * one of five modes. The constructor shows only the mode's button, builds one LimitModule row per
 * SKU and selects the starting index. select keeps the highlighted row, the price, stock, name,
 * thumbnail and NumberField in step with the chosen SKU. buyNow opens PayActivity with that one
 * SKU and amount. addToCart hands both to CartManager, and onConfirm passes the pair to the
 * listener; each of them then dismisses the dialog.
 */
package com.valvitor.kjg.shared.component;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.kjg.R;
import com.valvitor.kjg.module.category.adapter.LimitAdapter;
import com.valvitor.kjg.module.pay.PayActivity;
import com.valvitor.kjg.shared.bean.LimitModule;
import com.valvitor.kjg.shared.bean.SkuInfo;
import com.valvitor.kjg.shared.manager.CartManager;
import com.valvitor.kjg.shared.util.ConvertUtil;
import com.valvitor.kjg.shared.util.FrescoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses a SKU and a quantity within its stock; the mode names the one button shown.
 */
public class SkuSelectorDialog extends Dialog {
    /**
     * The mode values are ordered. 2 and above show the buy button, and 3 and above price by
     * groupPrice, so new modes must keep this order.
     */
    public static final int MODE_SELECT = 0;
    public static final int MODE_CART = 1;
    public static final int MODE_BUY = 2;
    public static final int MODE_START_GROUP = 3;
    public static final int MODE_JOIN_GROUP = 4;

    public interface OnConfirmListener {
        void onConfirm(SkuInfo sku, int amount);
    }

    RecyclerView mRecyclerView;
    TextView mSelectedTv, mPriceTv, mStockTv, mBuyNowBtn, mAddToCartBtn, mConfirmBtn, mTvBottomGreyText;
    SimpleDraweeView mThumbIv;
    NumberField mNumberField;
    ImageView mCloseBtn;
    LinearLayout mLayoutBotttom;

    private final List<SkuInfo> mSkus;
    private final int mMode;
    private final LimitAdapter mAdapter = new LimitAdapter();
    private SkuInfo mSku;
    private String mGroupId;
    private OnConfirmListener mOnConfirmListener;

    public SkuSelectorDialog(Context context, List<SkuInfo> skus, int selected, int mode) {
        super(context);
        setContentView(R.layout.dialog_sku_selector);
        ButterKnife.bind(this);
        mSkus = skus;
        mMode = mode;
        mConfirmBtn.setVisibility(mode == MODE_SELECT ? View.VISIBLE : View.GONE);
        mAddToCartBtn.setVisibility(mode == MODE_CART ? View.VISIBLE : View.GONE);
        // MODE_BUY, MODE_START_GROUP and MODE_JOIN_GROUP share the buy button; buyNow tells them
        // apart by the extras it adds.
        mBuyNowBtn.setVisibility(mode >= MODE_BUY ? View.VISIBLE : View.GONE);
        List<LimitModule> rows = new ArrayList<>();
        for (SkuInfo sku : skus) {
            LimitModule row = new LimitModule();
            row.name = sku.name;
            rows.add(row);
        }
        mAdapter.setNewData(rows);
        mAdapter.setOnItemClickListener((adapter, view, position) -> select(position));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        // A negative index falls back to the first SKU. skus must be non-empty and selected below
        // its size, since select reads mSkus.get(position).
        select(Math.max(0, selected));
    }

    /**
     * Returns this so it can be chained after the constructor. Only MODE_JOIN_GROUP reads the
     * stored id.
     */
    public SkuSelectorDialog setGroupId(String groupId) {
        mGroupId = groupId;
        return this;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        mOnConfirmListener = listener;
    }

    private void select(int position) {
        mSku = mSkus.get(position);
        for (int i = 0; i < mSkus.size(); i++) {
            // Relies on adapter rows lining up one-to-one with mSkus, which the constructor
            // ensures by building exactly one row per SKU.
            mAdapter.getItem(i).isSelect = i == position;
        }
        mAdapter.notifyDataSetChanged();
        // Group modes (3 and 4) show groupPrice and the others show retailPrice, both formatted
        // through ConvertUtil.centToCurrency.
        mPriceTv.setText(ConvertUtil.centToCurrency(getContext(), mMode >= MODE_START_GROUP ? mSku.groupPrice : mSku.retailPrice));
        mStockTv.setText("库存 " + mSku.stock);
        mSelectedTv.setText("已选：" + mSku.name);
        FrescoUtil.setImage(mThumbIv, mSku.thumb);
        // setMax trims any quantity above the new stock. With stock 0 the bottom bar hides and the
        // grey text shows in its place, so no action can be taken.
        mNumberField.setMax(mSku.stock);
        mLayoutBotttom.setVisibility(mSku.stock > 0 ? View.VISIBLE : View.GONE);
        mTvBottomGreyText.setVisibility(mSku.stock > 0 ? View.GONE : View.VISIBLE);
    }

    void buyNow() {
        Intent intent = new Intent(getContext(), PayActivity.class)
                .putExtra("skuIds", new String[]{mSku.skuId})
                .putExtra("amounts", new int[]{mNumberField.getValue()});
        // Join adds the stored group id, which is null if setGroupId was never called. Start adds
        // a flag. Plain buy adds neither extra.
        if (mMode == MODE_JOIN_GROUP) {
            intent.putExtra("groupId", mGroupId);
        } else if (mMode == MODE_START_GROUP) {
            intent.putExtra("startGroup", true);
        }
        getContext().startActivity(intent);
        dismiss();
    }

    void addToCart() {
        CartManager.addToCart(getContext(), mSku.skuId, mNumberField.getValue());
        dismiss();
    }

    void onConfirm() {
        // setOnConfirmListener must be called first, since the listener is used without a null
        // check. This is the only action of MODE_SELECT.
        mOnConfirmListener.onConfirm(mSku, mNumberField.getValue());
        dismiss();
    }

    void onClose() {
        dismiss();
    }
}
