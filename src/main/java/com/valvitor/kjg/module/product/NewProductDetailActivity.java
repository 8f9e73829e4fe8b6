/*
 * Shows one product, loaded by the "productId" extra, and keeps a selected SKU in mSku.
 * showProduct redraws everything from the server's ProductDetail and then calls applySku, which
 * sets the SKU-dependent prices. The SKU dialog later calls applySku again with the user's choice.
 * Pull-to-refresh reloads the product and keeps the same SKU by id. The screen is registered on
 * EventBus from onCreate to onDestroy so that cart amount updates can change the cart badge. Most
 * click handlers read mProduct, which is null until the first load completes.
 */
package com.valvitor.kjg.module.product;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvitor.kjg.R;
import com.valvitor.kjg.module.category.CategoryActivity;
import com.valvitor.kjg.module.store.StoreCard;
import com.valvitor.kjg.shared.basic.BaseActivity;
import com.valvitor.kjg.shared.bean.ProductDetail;
import com.valvitor.kjg.shared.bean.SkuInfo;
import com.valvitor.kjg.shared.bean.event.EventMessage;
import com.valvitor.kjg.shared.component.DragScrollDetailsLayout;
import com.valvitor.kjg.shared.component.FlashSaleLabel;
import com.valvitor.kjg.shared.component.ProductPresentsView;
import com.valvitor.kjg.shared.component.ShareDialog;
import com.valvitor.kjg.shared.component.SkuSelectorDialog;
import com.valvitor.kjg.shared.component.TagTextView;
import com.valvitor.kjg.shared.component.WJDialog;
import com.valvitor.kjg.shared.constant.Event;
import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.manager.CartManager;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.ICollectService;
import com.valvitor.kjg.shared.service.contract.IProductService;
import com.valvitor.kjg.shared.util.DialogUtil;
import com.valvitor.kjg.shared.util.EventUtil;
import com.valvitor.kjg.shared.util.FrescoUtil;
import com.valvitor.kjg.shared.util.ImageUtil;
import com.valvitor.kjg.shared.util.SessionUtil;
import com.valvitor.kjg.shared.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A product with its SKU choice, coupon, comments, VIP and group prices, store and detail page.
 */
public class NewProductDetailActivity extends BaseActivity {
    WebView mWebview;
    ConvenientBanner mLayoutBanner;
    ImageView mIvBack, mIvReceviceCoupon, mShareBtn, mIvBack2, mIvShare, mQrCodeBtn, mIvQrCode, mIvTipDialog;
    TagTextView mTvTagTitle;
    TextView mTvDesc, mTvRetailPrice, mTvMarketPrice, mTvSales, mTvExpress, mTvRegion, mTvSkuInfo, mServiceBtn, mFavBtn, mCartBtn,
            mAddToCartBtn, mBuyNowBtn, mTvcartBtnBadge, mTvCountry, mHeaderTitleTv, mTvCoupon, mTvCommentCount, mTvCommentName,
            mTvCommentContent, mTvCommentProperties, mTvCommentAll, mTvProductAuth1, mTvProductAuth2, mTvProductAuth3, mTvVipTag1,
            mTvVipPrice1, mTvVipTag2, mTvVipPrice2, mTvVipTag3, mTvVipPrice3, mTvVipTag4, mTvVipPrice4, mTvBottomGreyText,
            mTvGroupReturnPrice, mTvNoGroupPrice, mTvGroupNo, mTvStartGroupPrice, tv_more_money, tv_now_city, tv_shop_start_city;
    LinearLayout mLayoutPrice, mProductAuthLayout, mLayoutCoupon, mLayoutComent, mLayoutGroupReturn, mLayoutNoGroup, mLayoutStartGroup,
            mLayoutGroup, show_total_city_ll, ll_kjg_show, mLayoutExpressLine;
    RelativeLayout mLayoutTitle, mLayoutVipInfo;
    FrameLayout mCartBtnLayout;
    StoreCard mStoreCard;
    SmartRefreshLayout mRefreshLayout;
    FlashSaleLabel mFlashSaleLabel;
    View mBottomLine, mViewExpressLineLeft, mViewExpressLineRight;
    DragScrollDetailsLayout mLayoutDragScroll;
    SimpleDraweeView mIvCountry;
    BGANinePhotoLayout mLayoutCommentNineImages;
    ProductPresentsView mProductPresentsView;

    private IProductService mProductService;
    private ProductDetail mProduct;
    private SkuInfo mSku;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.activity_product_detail, null));
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the badge only receives events while
        // this screen exists.
        EventBus.getDefault().register(this);
        mProductService = ServiceManager.getInstance().createService(IProductService.class);
        mRefreshLayout.setOnRefreshListener(() -> loadProduct());
        loadProduct();
        if (SessionUtil.getInstance().isLogin()) {
            // Asks for the cart amount only when logged in; the answer arrives as a
            // cartAmountUpdate event.
            CartManager.getAmount();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(EventMessage message) {
        if (message.getEvent() == Event.cartAmountUpdate || message.getEvent() == Event.logout) {
            // Null event data counts as 0, which hides the badge. Amounts above 99 show as "99+",
            // so 150 shows "99+" and 7 shows "7".
            int amount = message.getData() == null ? 0 : (Integer) message.getData();
            mTvcartBtnBadge.setText(amount > 99 ? "99+" : String.valueOf(amount));
            show(mTvcartBtnBadge, amount > 0);
        }
    }

    private void loadProduct() {
        // The refresh layout is passed along with the request, and both pull-to-refresh and the
        // first load come through here.
        APIManager.startRequest(mProductService.getProductDetail(getIntent().getStringExtra("productId")), mRefreshLayout, this::showProduct);
    }

    private void showProduct(ProductDetail p) {
        mProduct = p;
        // Clears the banner first, so a refresh does not append the images again. Each image then
        // gets an equal-weight slot.
        mLayoutBanner.removeAllViews();
        for (String url : p.images) {
            SimpleDraweeView image = new SimpleDraweeView(this);
            FrescoUtil.setImage(image, url);
            mLayoutBanner.addView(image, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        mHeaderTitleTv.setText(p.name);
        mTvTagTitle.setTagText(p.tags, p.name);
        mTvDesc.setText(p.desc);
        mTvMarketPrice.setText(money(p.marketPrice));
        // The strike-through flag is added to the existing paint flags rather than replacing them;
        // the price is hidden when it is 0 or less.
        mTvMarketPrice.setPaintFlags(mTvMarketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        show(mTvMarketPrice, p.marketPrice > 0);
        mTvSales.setText("已售 " + p.sales);
        mTvExpress.setText(p.express);
        show(mLayoutExpressLine, p.express != null);
        mTvRegion.setText(p.region);
        mTvCountry.setText(p.country);
        FrescoUtil.setImageSmall(mIvCountry, p.countryIcon);
        show(mFlashSaleLabel, p.flashSaleEnd > 0);
        // The end time is set even when the label is hidden because flashSaleEnd is not positive.
        mFlashSaleLabel.setEndTime(p.flashSaleEnd);
        show(mLayoutCoupon, p.coupon != null);
        mTvCoupon.setText(p.coupon == null ? null : p.coupon.name);
        tv_shop_start_city.setText(p.startCity + "发货");
        tv_now_city.setText(p.nowCity == null ? null : "送至" + p.nowCity);
        mTvCommentCount.setText("商品评价(" + p.commentCount + ")");
        show(mLayoutComent, p.comment != null);
        if (p.comment != null) {
            mTvCommentName.setText(p.comment.nickname);
            mTvCommentContent.setText(p.comment.content);
            mTvCommentProperties.setText(p.comment.skuName);
            mLayoutCommentNineImages.setData(p.comment.images);
        }
        mProductPresentsView.setPresents(p.presents);
        mStoreCard.setStore(p.store);
        setCollected(p.isCollect);
        boolean group = p.group != null;
        show(mLayoutGroup, group);
        show(mAddToCartBtn, !group);
        show(mBuyNowBtn, !group);
        // The && keeps p.group from being read when it is null. The return row needs both a group
        // and a positive return amount.
        show(mLayoutGroupReturn, group && p.group.returnMoney > 0);
        if (group) {
            mTvGroupReturnPrice.setText("拼团成功返 " + money(p.group.returnMoney));
            mTvGroupNo.setText(p.group.size + "人团");
        }
        int stock = 0;
        // Defaults to the first SKU, so the product must have at least one SKU or get(0) throws.
        SkuInfo chosen = p.skus.get(0);
        for (SkuInfo sku : p.skus) {
            stock += sku.stock;
            // On a reload, the SKU chosen earlier is found again by skuId in the new list. This
            // keeps the user's choice and also makes mSku an element of the current list.
            if (mSku != null && sku.skuId.equals(mSku.skuId)) {
                chosen = sku;
            }
        }
        // The grey bottom text depends on the total stock of all SKUs being 0, not the stock of
        // the chosen one.
        show(mTvBottomGreyText, stock == 0);
        // A null detail loads an empty page instead of null.
        mWebview.loadDataWithBaseURL(null, p.detail == null ? "" : p.detail, "text/html", "utf-8", null);
        // A reload always resets the shown amount to 1.
        applySku(chosen, 1);
    }

    private void applySku(SkuInfo sku, int amount) {
        mSku = sku;
        mTvSkuInfo.setText("已选：" + sku.name + " ×" + amount);
        mTvRetailPrice.setText(money(sku.retailPrice));
        mTvNoGroupPrice.setText(money(sku.retailPrice));
        mTvStartGroupPrice.setText(money(sku.groupPrice));
        // The savings row appears only when the market price is above the SKU's retail price. For
        // example, 1500 against 1000 shows a saving of 500.
        show(ll_kjg_show, mProduct.marketPrice > sku.retailPrice);
        tv_more_money.setText("比市场价省 " + money(mProduct.marketPrice - sku.retailPrice));
        TextView[] tags = {mTvVipTag1, mTvVipTag2, mTvVipTag3, mTvVipTag4};
        TextView[] prices = {mTvVipPrice1, mTvVipPrice2, mTvVipPrice3, mTvVipPrice4};
        // Fills at most four VIP rows, and no more than the product has levels. Each price is
        // retail × discount / 100, so 1000 with discount 90 gives 900.
        for (int i = 0; i < tags.length && i < mProduct.levels.size(); i++) {
            tags[i].setText(mProduct.levels.get(i).name);
            prices[i].setText(money(sku.retailPrice * mProduct.levels.get(i).discount / 100));
        }
    }

    private void setCollected(boolean collected) {
        mFavBtn.setSelected(collected);
        mFavBtn.setText(collected ? "已收藏" : "收藏");
    }

    private void openSkuDialog(int mode) {
        if (mProduct == null) {
            return;
        }
        // mSku is always an element of mProduct.skus after showProduct, so indexOf finds its
        // position for the dialog's initial selection.
        SkuSelectorDialog dialog = new SkuSelectorDialog(this, mProduct.skus, mProduct.skus.indexOf(mSku), mode);
        // For every mode, the confirm listener here only records the chosen SKU and amount through
        // applySku.
        dialog.setOnConfirmListener((sku, amount) -> applySku(sku, amount));
        dialog.show();
    }

    void onBackClicked() {
        finish();
    }

    void onReceviceCoupon() {
        // Only the success toast is handled here.
        APIManager.startRequest(mProductService.receiveCoupon(mProduct.id), result -> ToastUtil.success("领取成功"));
    }

    void showProductAuth() {
        DialogUtil.showArticle(this, "product_auth");
    }

    void showSkuSelectorDialog(View view) {
        openSkuDialog(SkuSelectorDialog.MODE_SELECT);
    }

    void onMServiceBtnClicked() {
        DialogUtil.dialCS(this);
    }

    void onMFavBtnClicked() {
        ICollectService service = ServiceManager.getInstance().createService(ICollectService.class);
        // The toggle result is the new collected state, which drives both the button and the
        // toast.
        APIManager.startRequest(service.toggleCollect(mProduct.id), collected -> {
            setCollected(collected);
            ToastUtil.success(collected ? "已收藏" : "已取消收藏");
        });
    }

    void onMAddToCartBtnClicked() {
        openSkuDialog(SkuSelectorDialog.MODE_CART);
    }

    void onMBuyNowBtnClicked() {
        openSkuDialog(SkuSelectorDialog.MODE_BUY);
    }

    void onMLayoutStartGroupClicked() {
        openSkuDialog(SkuSelectorDialog.MODE_START_GROUP);
    }

    void onViewClicked(View view) {
        new ShareDialog(this, mProduct.name, mProduct.desc, mProduct.shareUrl).show();
    }

    void onMCartBtnClicked() {
        EventUtil.viewCart(this);
    }

    void onCommentAll() {
        APIManager.startRequest(mProductService.getCommentList(mProduct.id), comments -> {
            List<String> lines = new ArrayList<>();
            for (ProductDetail.Comment c : comments) {
                // Each line reads nickname, star count, SKU name and content.
                lines.add(c.nickname + "  " + c.star + "星  " + c.skuName + "：" + c.content);
            }
            DialogUtil.showLines(this, lines, null);
        });
    }

    void onViewClicked() {
        List<String> lines = new ArrayList<>();
        for (ProductDetail.Level level : mProduct.levels) {
            // The discount is shown divided by 10, so 90 becomes "9.0" before the suffix. The
            // price uses the same retail × discount / 100 rule as applySku, based on the SKU
            // selected now.
            lines.add(level.name + "  " + level.discount / 10.0 + "折  " + money(mSku.retailPrice * level.discount / 100));
        }
        DialogUtil.showLines(this, lines, null);
    }

    void onQrcodeClick(View view) {
        // The list is mutable and holds only the QR code image, opened at index 0.
        ImageUtil.previewImage(this, new ArrayList<>(Collections.singletonList(mProduct.qrCode)), 0);
    }

    void onTipDialog() {
        WJDialog dialog = new WJDialog(this);
        dialog.setTitle("配送说明");
        // The destination part is left out when nowCity is null, matching the line shown in
        // showProduct.
        dialog.setContentText("本商品由" + mProduct.startCity + "发货" + (mProduct.nowCity == null ? "" : "，送至" + mProduct.nowCity));
        dialog.show();
    }

    void onStoreClicked() {
        // Opens CategoryActivity filtered by the product's store id.
        startActivity(new Intent(this, CategoryActivity.class).putExtra("storeId", mProduct.store.id));
    }
}
