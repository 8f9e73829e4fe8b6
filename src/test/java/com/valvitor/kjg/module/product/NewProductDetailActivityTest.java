package com.valvitor.kjg.module.product;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;
import com.valvitor.kjg.module.collect.CollectAdapter;
import com.valvitor.kjg.module.collect.CollectListActivity;
import com.valvitor.kjg.module.pay.PayActivity;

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

    /** Taps a row of the dialog's SKU list. */
    private static void chooseSku(Dialog dialog, int position) throws Exception {
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 600, 600);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void showsTheServersProductAndRecordsTheFootprint() throws Exception {
        login();
        NewProductDetailActivity activity = open("p1");
        assertEquals("¥11.00", activity.mTvRetailPrice.getText().toString());
        assertTrue(activity.mTvTagTitle.getText().toString().endsWith("澳洲牛奶粉"));
        assertEquals("商品评价(1)", activity.mTvCommentCount.getText().toString());
        assertEquals("满20减5", activity.mTvCoupon.getText().toString());
        assertEquals("已收藏", activity.mFavBtn.getText().toString());
        assertEquals(View.GONE, activity.mLayoutGroup.getVisibility());
        assertEquals("p1", server.find("footprints", "userId", "u1").get("productId").getAsString());
    }

    @Test
    public void buyNowOpensPayWithTheChosenSkuAndAQuantityWithinTheStock() throws Exception {
        NewProductDetailActivity activity = open("p1");
        click(activity.mBuyNowBtn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        chooseSku(dialog, 1);
        assertEquals("¥19.00", ((TextView) dialog.findViewById(R.id.priceTv)).getText().toString());
        for (int i = 0; i < 3; i++) {
            click(dialog.findViewById(R.id.plusBtn));
        }
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("3", ((TextView) dialog.findViewById(R.id.valueTv)).getText().toString());
        click(dialog.findViewById(R.id.buyNowBtn));

        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertArrayEquals(new String[]{"p1s2"}, pay.getStringArrayExtra("skuIds"));
        assertArrayEquals(new int[]{3}, pay.getIntArrayExtra("amounts"));
        assertFalse(pay.hasExtra("startGroup"));
    }

    @Test
    public void addToCartRaisesTheCartBadge() throws Exception {
        login();
        NewProductDetailActivity activity = open("p1");
        waitFor(() -> "2".contentEquals(activity.mTvcartBtnBadge.getText()));
        click(activity.mAddToCartBtn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.addToCartBtn));
        waitFor(() -> "3".contentEquals(activity.mTvcartBtnBadge.getText()));
    }

    @Test
    public void confirmAppliesTheChoiceToThePage() throws Exception {
        NewProductDetailActivity activity = open("p1");
        click(activity.mTvSkuInfo);
        Dialog dialog = ShadowDialog.getLatestDialog();
        chooseSku(dialog, 1);
        click(dialog.findViewById(R.id.plusBtn));
        click(dialog.findViewById(R.id.confirmBtn));
        assertEquals("¥19.00", activity.mTvRetailPrice.getText().toString());
        assertEquals("已选：家庭装 ×2", activity.mTvSkuInfo.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void favouriteTogglesTheCollectShownInTheList() throws Exception {
        login();
        NewProductDetailActivity activity = open("p1");
        click(activity.mFavBtn);
        waitFor(() -> "收藏".contentEquals(activity.mFavBtn.getText()));
        CollectListActivity list = Robolectric.buildActivity(CollectListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("p2", ((CollectAdapter) rows.getAdapter()).getItems().get(0).productId);

        click(activity.mFavBtn);
        waitFor(() -> "已收藏".contentEquals(activity.mFavBtn.getText()));
    }

    @Test
    public void startingAGroupBuysAtTheGroupPrice() throws Exception {
        NewProductDetailActivity activity = open("p5");
        assertEquals(View.VISIBLE, activity.mLayoutGroup.getVisibility());
        assertEquals("¥12.00", activity.mTvStartGroupPrice.getText().toString());
        click(activity.mLayoutStartGroup);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("¥12.00", ((TextView) dialog.findViewById(R.id.priceTv)).getText().toString());
        click(dialog.findViewById(R.id.buyNowBtn));
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("startGroup", false));
    }
}
