/*
 * Checks NewProductDetailActivity: product data, footprint and favourite handling, sharing, and
 * the SKU dialog that each buy, cart and choice button opens, with the stock limit, the cart badge
 * and the group price passed on to PayActivity. open starts the screen and waits for the retail
 * price so later checks see loaded product data.
 */
package com.valvitor.kjg.module.product;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;
import com.valvitor.kjg.module.pay.PayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NewProductDetailActivityTest extends ShopTestBase {
    private NewProductDetailActivity open(String productId) throws Exception {
        NewProductDetailActivity activity = start(NewProductDetailActivity.class, new Intent().putExtra("productId", productId));
        // The retail price is filled only after the product loads, so its text length marks that
        // point.
        waitFor(() -> activity.mTvRetailPrice.getText().length() > 0);
        return activity;
    }

    /** Taps a button of the page, then the second SKU in the dialog it opens. */
    private static Dialog chooseSecondSku(View button) throws Exception {
        click(button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(row(dialog.findViewById(R.id.recyclerView), 1));
        return dialog;
    }

    @Test
    public void showsTheProductRecordsAFootprintTogglesTheCollectAndShares() throws Exception {
        login();
        NewProductDetailActivity activity = open("p1");
        // Price, comment count and coupon text are joined into one string so one assert checks all
        // three.
        assertEquals("¥11.00 商品评价(1) 满20减5", text(activity.mTvRetailPrice) + " " + text(activity.mTvCommentCount) + " " + text(activity.mTvCoupon));
        assertEquals(View.GONE, activity.mLayoutGroup.getVisibility());
        // Opening a product while logged in stores a footprints record under its name on the
        // server.
        assertEquals("footprints", server.find("records", "text", "澳洲牛奶粉").get("type").getAsString());
        assertEquals("已收藏", text(activity.mFavBtn));
        click(activity.mFavBtn);
        waitFor(() -> "收藏".equals(text(activity.mFavBtn)));
        click(activity.mShareBtn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.shareFriendBtn));
        // Sharing to a friend without the messaging app installed ends in the asserted toast.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyNowOpensPayWithTheChosenSkuAndAQuantityWithinTheStock() throws Exception {
        NewProductDetailActivity activity = open("p1");
        Dialog dialog = chooseSecondSku(activity.mBuyNowBtn);
        // Choosing the second SKU, p1s2, switches the dialog price to ¥19.00.
        assertEquals("¥19.00", text(dialog.findViewById(R.id.priceTv)));
        for (int i = 0; i < 3; i++) {
            click(dialog.findViewById(R.id.plusBtn));
        }
        // Starting from 1, three plus clicks would reach 4, but the stock stops at 3 and the
        // refused click shows the out-of-stock toast.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        click(dialog.findViewById(R.id.buyNowBtn));
        Intent pay = started(activity, PayActivity.class);
        assertArrayEquals(new String[]{"p1s2"}, pay.getStringArrayExtra("skuIds"));
        // The capped quantity 3 is what PayActivity receives.
        assertArrayEquals(new int[]{3}, pay.getIntArrayExtra("amounts"));
    }

    @Test
    public void confirmAppliesTheChoiceAndAddToCartRaisesTheBadge() throws Exception {
        login();
        NewProductDetailActivity activity = open("p1");
        click(chooseSecondSku(activity.mTvSkuInfo).findViewById(R.id.confirmBtn));
        // Confirm only applies the choice to the page, shown as the SKU name with quantity 1; it
        // adds nothing to the cart.
        assertEquals("已选：家庭装 ×1", text(activity.mTvSkuInfo));

        // The badge starts at the cart's count of 2, and adding the chosen SKU raises it to 3.
        waitFor(() -> "2".equals(text(activity.mTvcartBtnBadge)));
        click(chooseSecondSku(activity.mAddToCartBtn).findViewById(R.id.addToCartBtn));
        waitFor(() -> "3".equals(text(activity.mTvcartBtnBadge)));
    }

    @Test
    public void startingAGroupBuysAtTheGroupPrice() throws Exception {
        login();
        NewProductDetailActivity activity = open("p5");
        // p5 offers starting a group at ¥12.00.
        assertEquals("¥12.00", text(activity.mTvStartGroupPrice));
        click(activity.mLayoutStartGroup);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buyNowBtn));
        // Robolectric only records started intents, so the PayActivity intent is launched by hand
        // to check the total it computes.
        PayActivity pay = start(PayActivity.class, started(activity, PayActivity.class));
        // ¥22.00 is the group price plus ¥10.00 freight.
        waitFor(() -> "¥22.00".equals(text(pay.findViewById(R.id.totalTv))));
    }
}
