package com.valvitor.kjg.module.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UserCenterFragmentTest extends ShopTestBase {
    private FragmentActivity host;

    private void open() {
        login();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserCenterFragment()).commitNow();
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    /** Taps a view and answers the row of the list dialog it opens that holds the part. */
    private View rowOf(int id, String part) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        click(host.findViewById(id));
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        LinearLayout rows = ShadowDialog.getLatestDialog().findViewById(R.id.layoutList);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().contains(part)) return rows.getChildAt(i);
        }
        throw new AssertionError("no row " + part);
    }

    @Test
    public void showsTheSummaryAndSignsInOnceADay() throws Exception {
        open();
        waitFor(() -> "小明".equals(text(R.id.nicknameTv)));
        assertEquals("VIP1 100 ¥500.00", text(R.id.levelTv) + " " + text(R.id.pointTv) + " " + text(R.id.balanceTv));

        click(host.findViewById(R.id.ivSign));
        waitFor(() -> "110".equals(text(R.id.pointTv)));
        click(host.findViewById(R.id.ivSign));
        waitFor(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(110, server.find("users", "id", "u1").get("points").getAsInt());
        rowOf(R.id.linkPointCmp, "签到 +10");
    }

    @Test
    public void waitCommentOrderIsRatedAndShowsOnTheProduct() throws Exception {
        server.table("orders").add(new JsonParser().parse("{orderCode:'O9004',userId:'u1',status:3,totalMoney:1100,"
                + "items:[{productId:'p1',name:'澳洲牛奶粉',skuName:'标准装'}]}"));
        open();
        click(rowOf(R.id.orderCommentCmp, "O9004"));
        Dialog rating = ShadowDialog.getLatestDialog();
        click(rating.findViewById(R.id.star3Iv));
        ((EditText) rating.findViewById(R.id.inputEt)).setText("很新鲜");
        click(rating.findViewById(R.id.confirmBtn));
        waitFor(() -> server.find("orders", "orderCode", "O9004").get("status").getAsInt() == 4);

        JsonArray comments = server.table("comments");
        JsonObject comment = comments.get(comments.size() - 1).getAsJsonObject();
        assertEquals("p1 4 很新鲜", comment.get("productId").getAsString() + " " + comment.get("star").getAsInt() + " " + comment.get("content").getAsString());

        click(rowOf(R.id.viewMoreOrderLayout, "O9004  已完成"));
        assertEquals("O9004", shadowOf(host).getNextStartedActivity().getStringExtra("orderCode"));
    }
}
