package com.valvitor.kjg.module.product;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NewProductDetailActivityTest extends ShopTestBase {
    private NewProductDetailActivity open(String productId) throws Exception {
        Intent intent = new Intent().putExtra("productId", productId);
        NewProductDetailActivity activity = Robolectric.buildActivity(NewProductDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.mTvRetailPrice.getText().length() > 0);
        return activity;
    }

    /** Taps a button of the page, then the second SKU in the dialog it opens. */
    private static Dialog chooseSecondSku(View button) throws Exception {
        click(button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 600, 600);
        click(list.findViewHolderForAdapterPosition(1).itemView);
        return dialog;
    }

    @Test
    public void showsTheProductAndRecordsAFootprintAndTogglesTheCollect() throws Exception {
        login();
        NewProductDetailActivity activity = open("p1");
        assertEquals("¥11.00", activity.mTvRetailPrice.getText().toString());
        assertEquals("商品评价(1)", activity.mTvCommentCount.getText().toString());
        assertEquals("满20减5", activity.mTvCoupon.getText().toString());
        assertEquals(View.GONE, activity.mLayoutGroup.getVisibility());
        assertEquals("footprints", server.find("records", "text", "澳洲牛奶粉").get("type").getAsString());
        assertEquals("已收藏", activity.mFavBtn.getText().toString());
        click(activity.mFavBtn);
        waitFor(() -> "收藏".contentEquals(activity.mFavBtn.getText()));
    }

    @Test
    public void buyNowOpensPayWithTheChosenSkuAndAQuantityWithinTheStock() throws Exception {
        NewProductDetailActivity activity = open("p1");
        Dialog dialog = chooseSecondSku(activity.mBuyNowBtn);
        assertEquals("¥19.00", ((TextView) dialog.findViewById(R.id.priceTv)).getText().toString());
        for (int i = 0; i < 3; i++) {
            click(dialog.findViewById(R.id.plusBtn));
        }
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        click(dialog.findViewById(R.id.buyNowBtn));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertArrayEquals(new String[]{"p1s2"}, pay.getStringArrayExtra("skuIds"));
        assertArrayEquals(new int[]{3}, pay.getIntArrayExtra("amounts"));
    }

    @Test
    public void confirmAppliesTheChoiceAndAddToCartRaisesTheBadge() throws Exception {
        login();
        NewProductDetailActivity activity = open("p1");
        Dialog dialog = chooseSecondSku(activity.mTvSkuInfo);
        click(dialog.findViewById(R.id.confirmBtn));
        assertEquals("已选：家庭装 ×1", activity.mTvSkuInfo.getText().toString());

        waitFor(() -> "2".contentEquals(activity.mTvcartBtnBadge.getText()));
        click(chooseSecondSku(activity.mAddToCartBtn).findViewById(R.id.addToCartBtn));
        waitFor(() -> "3".contentEquals(activity.mTvcartBtnBadge.getText()));
    }

    @Test
    public void startingAGroupBuysAtTheGroupPrice() throws Exception {
        NewProductDetailActivity activity = open("p5");
        assertEquals("¥12.00", activity.mTvStartGroupPrice.getText().toString());
        click(activity.mLayoutStartGroup);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buyNowBtn));
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("startGroup", false));
    }
}
