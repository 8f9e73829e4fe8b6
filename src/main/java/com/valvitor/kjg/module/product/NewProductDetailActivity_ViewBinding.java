/*
 * Connects the view fields and click handlers of NewProductDetailActivity to the views of an
 * inflated layout, and later disconnects them, using the Butter Knife Utils helpers. The
 * constructor looks up each id in the source view and casts the view to the field's declared type
 * before storing it on the target. For clickable views it also installs a
 * DebouncingOnClickListener that forwards to a method on the target, and it keeps that view in a
 * private field. unbind reverses all of this: it nulls every target field, detaches each stored
 * listener and clears target. It therefore must follow the constructor and may run only once.
 */
package com.valvitor.kjg.module.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvitor.kjg.R;
import com.valvitor.kjg.module.store.StoreCard;
import com.valvitor.kjg.shared.component.DragScrollDetailsLayout;
import com.valvitor.kjg.shared.component.FlashSaleLabel;
import com.valvitor.kjg.shared.component.ProductPresentsView;
import com.valvitor.kjg.shared.component.TagTextView;

/**
 * The type parameter T lets a subclass of NewProductDetailActivity reuse this binding, since every
 * field and handler touched here is reached through T.
 */
public class NewProductDetailActivity_ViewBinding<T extends NewProductDetailActivity> implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind clears it. That null
   * check is what makes a second unbind throw. It is protected so a subclassed binding can read
   * it.
   */
  protected T target;

  /**
   * Each private View field below holds a view that received a click listener. It is kept apart
   * from the target's own field so that unbind can still detach the listener after it has nulled
   * the target field.
   */
  private View ivBackView;

  private View ivReceviceCouponView;

  private View productAuthLayoutView;

  private View tvSkuInfoView;

  private View serviceBtnView;

  private View favBtnView;

  private View addToCartBtnView;

  private View buyNowBtnView;

  private View shareBtnView;

  private View ivBack2View;

  private View ivShareView;

  private View cartBtnLayoutView;

  private View tvCommentAllView;

  private View layoutVipInfoView;

  private View qrCodeBtnView;

  private View ivQrCodeView;

  private View layoutNoGroupView;

  private View layoutStartGroupView;

  private View ivTipDialogView;

  /**
   * This is the only handle on the store button, because the target has no field for it. unbind
   * needs it to remove that listener.
   */
  private View viewStoreProductBtnView;

  /**
   * Must run on the main thread, because it reads and changes views. Every lookup is required: if
   * source lacks an id, or the view has another type, Utils throws IllegalStateException. Bindings
   * made before that point stay on the target.
   */
  @UiThread
  public NewProductDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found untyped first so that the same instance
    // can be cast for the field, saved for unbind and given its listener.
    View view;
    // findRequiredViewAsType combines lookup and cast. The quoted description only feeds the
    // exception message, so a layout without the webview id reports field 'mWebview'.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    target.mLayoutBanner = Utils.findRequiredViewAsType(source, R.id.layoutBanner, "field 'mLayoutBanner'", ConvenientBanner.class);
    // The description names both the field and the handler, so a missing ivBack id reports both in
    // the error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'mIvBack' and method 'onBackClicked'");
    // castView checks the type after lookup. A layout that gives ivBack a view other than an
    // ImageView fails here, at bind time, rather than at first use in the activity.
    target.mIvBack = Utils.castView(view, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    // Stored before the listener is attached, so unbind can reach this view even after
    // target.mIvBack is nulled.
    ivBackView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind sets its listener to null. DebouncingOnClickListener ignores clicks that follow too
    // closely on a previous one, which shields handlers such as onBackClicked from repeated
    // triggering.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClicked();
      }
    });
    // The coupon image is both a field and a click source for onReceviceCoupon. The odd spelling
    // must match the activity's member exactly.
    view = Utils.findRequiredView(source, R.id.ivReceviceCoupon, "field 'mIvReceviceCoupon' and method 'onReceviceCoupon'");
    target.mIvReceviceCoupon = Utils.castView(view, R.id.ivReceviceCoupon, "field 'mIvReceviceCoupon'", ImageView.class);
    ivReceviceCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReceviceCoupon();
      }
    });
    target.mTvTagTitle = Utils.findRequiredViewAsType(source, R.id.tvTagTitle, "field 'mTvTagTitle'", TagTextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'mTvDesc'", TextView.class);
    target.mTvRetailPrice = Utils.findRequiredViewAsType(source, R.id.tvRetailPrice, "field 'mTvRetailPrice'", TextView.class);
    target.mTvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tvMarketPrice, "field 'mTvMarketPrice'", TextView.class);
    target.mLayoutPrice = Utils.findRequiredViewAsType(source, R.id.layoutPrice, "field 'mLayoutPrice'", LinearLayout.class);
    target.mTvSales = Utils.findRequiredViewAsType(source, R.id.tvSales, "field 'mTvSales'", TextView.class);
    target.mTvExpress = Utils.findRequiredViewAsType(source, R.id.tvExpress, "field 'mTvExpress'", TextView.class);
    target.mTvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'mTvRegion'", TextView.class);
    // The product authentication row is bound as a LinearLayout, and clicks on it go to
    // showProductAuth.
    view = Utils.findRequiredView(source, R.id.productAuthLayout, "field 'mProductAuthLayout' and method 'showProductAuth'");
    target.mProductAuthLayout = Utils.castView(view, R.id.productAuthLayout, "field 'mProductAuthLayout'", LinearLayout.class);
    productAuthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showProductAuth();
      }
    });
    // showSkuSelectorDialog receives the clicked view, unlike most handlers here, which take no
    // argument.
    view = Utils.findRequiredView(source, R.id.tvSkuInfo, "field 'mTvSkuInfo' and method 'showSkuSelectorDialog'");
    target.mTvSkuInfo = Utils.castView(view, R.id.tvSkuInfo, "field 'mTvSkuInfo'", TextView.class);
    tvSkuInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showSkuSelectorDialog(clickedView);
      }
    });
    target.mStoreCard = Utils.findRequiredViewAsType(source, R.id.storeCard, "field 'mStoreCard'", StoreCard.class);
    // The service and favourite buttons follow the same find, cast, store and listen sequence as
    // the back button, each with its own handler.
    view = Utils.findRequiredView(source, R.id.serviceBtn, "field 'mServiceBtn' and method 'onMServiceBtnClicked'");
    target.mServiceBtn = Utils.castView(view, R.id.serviceBtn, "field 'mServiceBtn'", TextView.class);
    serviceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMServiceBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.favBtn, "field 'mFavBtn' and method 'onMFavBtnClicked'");
    target.mFavBtn = Utils.castView(view, R.id.favBtn, "field 'mFavBtn'", TextView.class);
    favBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMFavBtnClicked();
      }
    });
    // mCartBtn gets no listener. Cart clicks are taken by cartBtnLayout further down.
    target.mCartBtn = Utils.findRequiredViewAsType(source, R.id.cartBtn, "field 'mCartBtn'", TextView.class);
    // addToCartBtn is one of two views routed to onMAddToCartBtnClicked. The other is
    // layoutNoGroup.
    view = Utils.findRequiredView(source, R.id.addToCartBtn, "field 'mAddToCartBtn' and method 'onMAddToCartBtnClicked'");
    target.mAddToCartBtn = Utils.castView(view, R.id.addToCartBtn, "field 'mAddToCartBtn'", TextView.class);
    addToCartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMAddToCartBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buyNowBtn, "field 'mBuyNowBtn' and method 'onMBuyNowBtnClicked'");
    target.mBuyNowBtn = Utils.castView(view, R.id.buyNowBtn, "field 'mBuyNowBtn'", TextView.class);
    buyNowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMBuyNowBtnClicked();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mFlashSaleLabel = Utils.findRequiredViewAsType(source, R.id.flashSaleLabel, "field 'mFlashSaleLabel'", FlashSaleLabel.class);
    // Bound as a plain View with findRequiredView, so any view class under the bottomLine id is
    // accepted and no cast is done.
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'mBottomLine'");
    target.mTvcartBtnBadge = Utils.findRequiredViewAsType(source, R.id.cartBtnBadgeTv, "field 'mTvcartBtnBadge'", TextView.class);
    target.mLayoutDragScroll = Utils.findRequiredViewAsType(source, R.id.layoutDragScroll, "field 'mLayoutDragScroll'", DragScrollDetailsLayout.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layoutTitle, "field 'mLayoutTitle'", RelativeLayout.class);
    // shareBtn and ivShare both call onViewClicked with the clicked view, so that handler can tell
    // the two apart by the view it is given.
    view = Utils.findRequiredView(source, R.id.shareBtn, "field 'mShareBtn' and method 'onViewClicked'");
    target.mShareBtn = Utils.castView(view, R.id.shareBtn, "field 'mShareBtn'", ImageView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIvCountry = Utils.findRequiredViewAsType(source, R.id.ivCountry, "field 'mIvCountry'", SimpleDraweeView.class);
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'mTvCountry'", TextView.class);
    target.mHeaderTitleTv = Utils.findRequiredViewAsType(source, R.id.headerTitleTv, "field 'mHeaderTitleTv'", TextView.class);
    // A second back button, routed to the same onBackClicked as ivBack, so either one triggers
    // identical handling.
    view = Utils.findRequiredView(source, R.id.ivBack2, "field 'mIvBack2' and method 'onBackClicked'");
    target.mIvBack2 = Utils.castView(view, R.id.ivBack2, "field 'mIvBack2'", ImageView.class);
    ivBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.ivShare, "field 'mIvShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The cart click is bound on this FrameLayout, not on the mCartBtn TextView found earlier.
    view = Utils.findRequiredView(source, R.id.cartBtnLayout, "field 'mCartBtnLayout' and method 'onMCartBtnClicked'");
    target.mCartBtnLayout = Utils.castView(view, R.id.cartBtnLayout, "field 'mCartBtnLayout'", FrameLayout.class);
    cartBtnLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMCartBtnClicked();
      }
    });
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'mTvCoupon'", TextView.class);
    target.mLayoutCoupon = Utils.findRequiredViewAsType(source, R.id.couponLayout, "field 'mLayoutCoupon'", LinearLayout.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'mTvCommentCount'", TextView.class);
    target.mTvCommentName = Utils.findRequiredViewAsType(source, R.id.tvCommentName, "field 'mTvCommentName'", TextView.class);
    target.mTvCommentContent = Utils.findRequiredViewAsType(source, R.id.tvCommentContent, "field 'mTvCommentContent'", TextView.class);
    target.mTvCommentProperties = Utils.findRequiredViewAsType(source, R.id.tvCommentProperties, "field 'mTvCommentProperties'", TextView.class);
    target.mLayoutCommentNineImages = Utils.findRequiredViewAsType(source, R.id.layoutCommentNineImages, "field 'mLayoutCommentNineImages'", BGANinePhotoLayout.class);
    target.mLayoutComent = Utils.findRequiredViewAsType(source, R.id.layoutComent, "field 'mLayoutComent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCommentAll, "field 'mTvCommentAll' and method 'onCommentAll'");
    target.mTvCommentAll = Utils.castView(view, R.id.tvCommentAll, "field 'mTvCommentAll'", TextView.class);
    tvCommentAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCommentAll();
      }
    });
    // The three authentication TextViews and the four VIP tag and price pairs are bound without
    // listeners. Only layoutVipInfo, bound after them, takes clicks for that block.
    target.mTvProductAuth1 = Utils.findRequiredViewAsType(source, R.id.tvProductAuth1, "field 'mTvProductAuth1'", TextView.class);
    target.mTvProductAuth2 = Utils.findRequiredViewAsType(source, R.id.tvProductAuth2, "field 'mTvProductAuth2'", TextView.class);
    target.mTvProductAuth3 = Utils.findRequiredViewAsType(source, R.id.tvProductAuth3, "field 'mTvProductAuth3'", TextView.class);
    target.mTvVipTag1 = Utils.findRequiredViewAsType(source, R.id.tvVipTag1, "field 'mTvVipTag1'", TextView.class);
    target.mTvVipPrice1 = Utils.findRequiredViewAsType(source, R.id.tvVipPrice1, "field 'mTvVipPrice1'", TextView.class);
    target.mTvVipTag2 = Utils.findRequiredViewAsType(source, R.id.tvVipTag2, "field 'mTvVipTag2'", TextView.class);
    target.mTvVipPrice2 = Utils.findRequiredViewAsType(source, R.id.tvVipPrice2, "field 'mTvVipPrice2'", TextView.class);
    target.mTvVipTag3 = Utils.findRequiredViewAsType(source, R.id.tvVipTag3, "field 'mTvVipTag3'", TextView.class);
    target.mTvVipPrice3 = Utils.findRequiredViewAsType(source, R.id.tvVipPrice3, "field 'mTvVipPrice3'", TextView.class);
    target.mTvVipTag4 = Utils.findRequiredViewAsType(source, R.id.tvVipTag4, "field 'mTvVipTag4'", TextView.class);
    target.mTvVipPrice4 = Utils.findRequiredViewAsType(source, R.id.tvVipPrice4, "field 'mTvVipPrice4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutVipInfo, "field 'mLayoutVipInfo' and method 'onViewClicked'");
    target.mLayoutVipInfo = Utils.castView(view, R.id.layoutVipInfo, "field 'mLayoutVipInfo'", RelativeLayout.class);
    layoutVipInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike the share buttons, this call passes no view to onViewClicked.
        target.onViewClicked();
      }
    });
    target.mTvBottomGreyText = Utils.findRequiredViewAsType(source, R.id.tvBottomGreyText, "field 'mTvBottomGreyText'", TextView.class);
    // qrCodeBtn and ivQrCode share onQrcodeClick and both pass the clicked view, so the handler
    // can distinguish them.
    view = Utils.findRequiredView(source, R.id.qrCodeBtn, "field 'mQrCodeBtn' and method 'onQrcodeClick'");
    target.mQrCodeBtn = Utils.castView(view, R.id.qrCodeBtn, "field 'mQrCodeBtn'", ImageView.class);
    qrCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onQrcodeClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQrCode, "field 'mIvQrCode' and method 'onQrcodeClick'");
    target.mIvQrCode = Utils.castView(view, R.id.ivQrCode, "field 'mIvQrCode'", ImageView.class);
    ivQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onQrcodeClick(clickedView);
      }
    });
    target.mTvGroupReturnPrice = Utils.findRequiredViewAsType(source, R.id.tvGroupReturnPrice, "field 'mTvGroupReturnPrice'", TextView.class);
    target.mLayoutGroupReturn = Utils.findRequiredViewAsType(source, R.id.layoutGroupReturn, "field 'mLayoutGroupReturn'", LinearLayout.class);
    target.mTvNoGroupPrice = Utils.findRequiredViewAsType(source, R.id.tvNoGroupPrice, "field 'mTvNoGroupPrice'", TextView.class);
    target.mTvGroupNo = Utils.findRequiredViewAsType(source, R.id.tvGroupNo, "field 'mTvGroupNo'", TextView.class);
    // layoutNoGroup reuses onMAddToCartBtnClicked, so tapping it has the same effect as tapping
    // the add-to-cart button.
    view = Utils.findRequiredView(source, R.id.layoutNoGroup, "field 'mLayoutNoGroup' and method 'onMAddToCartBtnClicked'");
    target.mLayoutNoGroup = Utils.castView(view, R.id.layoutNoGroup, "field 'mLayoutNoGroup'", LinearLayout.class);
    layoutNoGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMAddToCartBtnClicked();
      }
    });
    target.mTvStartGroupPrice = Utils.findRequiredViewAsType(source, R.id.tvStartGroupPrice, "field 'mTvStartGroupPrice'", TextView.class);
    // Starting a group has its own handler, separate from the no-group path above.
    view = Utils.findRequiredView(source, R.id.layoutStartGroup, "field 'mLayoutStartGroup' and method 'onMLayoutStartGroupClicked'");
    target.mLayoutStartGroup = Utils.castView(view, R.id.layoutStartGroup, "field 'mLayoutStartGroup'", LinearLayout.class);
    layoutStartGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMLayoutStartGroupClicked();
      }
    });
    target.mLayoutGroup = Utils.findRequiredViewAsType(source, R.id.layoutGroup, "field 'mLayoutGroup'", LinearLayout.class);
    target.mProductPresentsView = Utils.findRequiredViewAsType(source, R.id.productPresentsView, "field 'mProductPresentsView'", ProductPresentsView.class);
    // These snake_case fields keep the names declared on the activity. Lookup depends only on the
    // R.id values, and the strings only label errors.
    target.show_total_city_ll = Utils.findRequiredViewAsType(source, R.id.show_total_city_ll, "field 'show_total_city_ll'", LinearLayout.class);
    target.ll_kjg_show = Utils.findRequiredViewAsType(source, R.id.ll_kjg_show, "field 'll_kjg_show'", LinearLayout.class);
    target.tv_more_money = Utils.findRequiredViewAsType(source, R.id.tv_more_money, "field 'tv_more_money'", TextView.class);
    target.tv_now_city = Utils.findRequiredViewAsType(source, R.id.tv_now_city, "field 'tv_now_city'", TextView.class);
    target.tv_shop_start_city = Utils.findRequiredViewAsType(source, R.id.tv_shop_start_city, "field 'tv_shop_start_city'", TextView.class);
    // The id iv_tip_dialog and the field mIvTipDialog differ in style. Only the id drives the
    // lookup.
    view = Utils.findRequiredView(source, R.id.iv_tip_dialog, "field 'mIvTipDialog' and method 'onTipDialog'");
    target.mIvTipDialog = Utils.castView(view, R.id.iv_tip_dialog, "field 'mIvTipDialog'", ImageView.class);
    ivTipDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTipDialog();
      }
    });
    // The two express line views are plain Views, bound without a cast, like bottomLine.
    target.mViewExpressLineLeft = Utils.findRequiredView(source, R.id.viewExpressLineLeft, "field 'mViewExpressLineLeft'");
    target.mViewExpressLineRight = Utils.findRequiredView(source, R.id.viewExpressLineRight, "field 'mViewExpressLineRight'");
    target.mLayoutExpressLine = Utils.findRequiredViewAsType(source, R.id.layoutExpressLine, "field 'mLayoutExpressLine'", LinearLayout.class);
    // The description mentions only the method, because no target field takes this view. This
    // binding exists purely for the click.
    view = Utils.findRequiredView(source, R.id.viewStoreProductBtn, "method 'onStoreClicked'");
    viewStoreProductBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStoreClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // This local copy shadows the field, so the check and every assignment below use a single read
    // of it.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields drops its references to the layout. Any later access to
    // them through the activity then gets null.
    target.mWebview = null;
    target.mLayoutBanner = null;
    target.mIvBack = null;
    target.mIvReceviceCoupon = null;
    target.mTvTagTitle = null;
    target.mTvDesc = null;
    target.mTvRetailPrice = null;
    target.mTvMarketPrice = null;
    target.mLayoutPrice = null;
    target.mTvSales = null;
    target.mTvExpress = null;
    target.mTvRegion = null;
    target.mProductAuthLayout = null;
    target.mTvSkuInfo = null;
    target.mStoreCard = null;
    target.mServiceBtn = null;
    target.mFavBtn = null;
    target.mCartBtn = null;
    target.mAddToCartBtn = null;
    target.mBuyNowBtn = null;
    target.mRefreshLayout = null;
    target.mFlashSaleLabel = null;
    target.mBottomLine = null;
    target.mTvcartBtnBadge = null;
    target.mLayoutDragScroll = null;
    target.mLayoutTitle = null;
    target.mShareBtn = null;
    target.mIvCountry = null;
    target.mTvCountry = null;
    target.mHeaderTitleTv = null;
    target.mIvBack2 = null;
    target.mIvShare = null;
    target.mCartBtnLayout = null;
    target.mTvCoupon = null;
    target.mLayoutCoupon = null;
    target.mTvCommentCount = null;
    target.mTvCommentName = null;
    target.mTvCommentContent = null;
    target.mTvCommentProperties = null;
    target.mLayoutCommentNineImages = null;
    target.mLayoutComent = null;
    target.mTvCommentAll = null;
    target.mTvProductAuth1 = null;
    target.mTvProductAuth2 = null;
    target.mTvProductAuth3 = null;
    target.mTvVipTag1 = null;
    target.mTvVipPrice1 = null;
    target.mTvVipTag2 = null;
    target.mTvVipPrice2 = null;
    target.mTvVipTag3 = null;
    target.mTvVipPrice3 = null;
    target.mTvVipTag4 = null;
    target.mTvVipPrice4 = null;
    target.mLayoutVipInfo = null;
    target.mTvBottomGreyText = null;
    target.mQrCodeBtn = null;
    target.mIvQrCode = null;
    target.mTvGroupReturnPrice = null;
    target.mLayoutGroupReturn = null;
    target.mTvNoGroupPrice = null;
    target.mTvGroupNo = null;
    target.mLayoutNoGroup = null;
    target.mTvStartGroupPrice = null;
    target.mLayoutStartGroup = null;
    target.mLayoutGroup = null;
    target.mProductPresentsView = null;
    target.show_total_city_ll = null;
    target.ll_kjg_show = null;
    target.tv_more_money = null;
    target.tv_now_city = null;
    target.tv_shop_start_city = null;
    target.mIvTipDialog = null;
    target.mViewExpressLineLeft = null;
    target.mViewExpressLineRight = null;
    target.mLayoutExpressLine = null;

    // Listeners are cleared through this binding's own references, because the matching target
    // fields were already nulled above. Setting each one to null removes the view's hold on the
    // anonymous listener and, through it, on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivReceviceCouponView.setOnClickListener(null);
    ivReceviceCouponView = null;
    productAuthLayoutView.setOnClickListener(null);
    productAuthLayoutView = null;
    tvSkuInfoView.setOnClickListener(null);
    tvSkuInfoView = null;
    serviceBtnView.setOnClickListener(null);
    serviceBtnView = null;
    favBtnView.setOnClickListener(null);
    favBtnView = null;
    addToCartBtnView.setOnClickListener(null);
    addToCartBtnView = null;
    buyNowBtnView.setOnClickListener(null);
    buyNowBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    ivBack2View.setOnClickListener(null);
    ivBack2View = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    cartBtnLayoutView.setOnClickListener(null);
    cartBtnLayoutView = null;
    tvCommentAllView.setOnClickListener(null);
    tvCommentAllView = null;
    layoutVipInfoView.setOnClickListener(null);
    layoutVipInfoView = null;
    qrCodeBtnView.setOnClickListener(null);
    qrCodeBtnView = null;
    ivQrCodeView.setOnClickListener(null);
    ivQrCodeView = null;
    layoutNoGroupView.setOnClickListener(null);
    layoutNoGroupView = null;
    layoutStartGroupView.setOnClickListener(null);
    layoutStartGroupView = null;
    ivTipDialogView.setOnClickListener(null);
    ivTipDialogView = null;
    // This view has no target field, so clearing its listener here is the only place its reference
    // to the activity is removed.
    viewStoreProductBtnView.setOnClickListener(null);
    viewStoreProductBtnView = null;

    // Clearing target last arms the check at the top of unbind. A repeat call then throws
    // "Bindings already cleared." instead of setting listeners to null on views that were already
    // released.
    this.target = null;
  }
}
