/*
 * Robolectric tests of the user center screen, run against the stub shop server. Each test calls
 * open to log in and host the fragment. It then drives views and dialogs with helpers inherited
 * from ShopTestBase and checks both the shown texts and the server's tables. The private helpers
 * all read host, so open must come first in every test.
 */
package com.valvitor.kjg.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;
import com.valvitor.kjg.module.order.OrderDetailActivity;
import com.valvitor.kjg.shared.constant.Event;
import com.valvitor.kjg.shared.util.SessionUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UserCenterFragmentTest extends ShopTestBase {
    private FragmentActivity host;

    private void open() {
        login();
        host = host(new UserCenterFragment());
    }

    private String text(int id) {
        return text(host.findViewById(id));
    }

    /** Taps a link and answers the row of the list dialog it opens that holds the part. */
    private View rowOf(int id, String part) throws Exception {
        // Taken before the click so that the wait ends only when a new dialog shows; a dialog left
        // from an earlier step would otherwise pass at once and have its rows searched.
        Dialog before = ShadowDialog.getLatestDialog();
        click(host.findViewById(id));
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.layoutList);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i)).contains(part)) return rows.getChildAt(i);
        }
        // An AssertionError fails the test and names the missing text, instead of handing null
        // back to the caller.
        throw new AssertionError("no row " + part);
    }

    private <A extends Activity> A follow(int id, Class<A> type) throws Exception {
        click(host.findViewById(id));
        // Looks up the intent that host started for type and passes it to start; the test goes on
        // with what start returns.
        return start(type, started(host, type));
    }

    @Test
    public void showsTheSummaryAndSignsInOnceADay() throws Exception {
        open();
        waitFor(() -> "小明".equals(text(R.id.nicknameTv)));
        assertEquals("VIP1 100 ¥500.00", text(R.id.levelTv) + " " + text(R.id.pointTv) + " " + text(R.id.balanceTv));

        // Worked numbers: the first tap signs in and the shown points go from 100 to 110.
        click(host.findViewById(R.id.ivSign));
        waitFor(() -> "110".equals(text(R.id.pointTv)));
        // A second tap on the same day is refused with a toast, and the server check below proves
        // it added nothing, still 110.
        click(host.findViewById(R.id.ivSign));
        waitFor(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(110, server.find("users", "id", "u1").get("points").getAsInt());
        // The point history dialog must list the sign-in gain; rowOf throws if no row holds that
        // text.
        rowOf(R.id.linkPointCmp, "签到 +10");
    }

    @Test
    public void profileEditReachesTheServerAndLogoutEndsTheSession() throws Exception {
        open();
        ProfileActivity profile = follow(R.id.userHeaderLayout, ProfileActivity.class);
        View nickname = profile.findViewById(R.id.nicknameTv);
        waitFor(() -> "小明".equals(text(nickname)));
        click(profile.findViewById(R.id.nicknameLayout));
        answer("大明");
        waitFor(() -> "大明".equals(text(nickname)));
        assertEquals("大明", server.find("users", "id", "u1").get("nickname").getAsString());

        click(profile.findViewById(R.id.logoutBtn));
        // Checked straight after the click with no waitFor, so the event, the cleared session and
        // the finishing must all happen during the click itself.
        assertTrue(events.contains(Event.logout));
        assertFalse(SessionUtil.getInstance().isLogin());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void qrCodeShowsTheServersEndDayOnlyInTheLockForm() throws Exception {
        open();
        QRCodeActivity lock = follow(R.id.linkLockQrCodeCmp, QRCodeActivity.class);
        View limit = lock.findViewById(R.id.limit_time_tv);
        waitFor(() -> limit.getVisibility() == View.VISIBLE);
        assertEquals("锁粉二维码", lock.getTitle().toString());
        // Only the format is fixed (four, two and two digits after the label), since the end day
        // comes from the server.
        assertTrue(text(limit).matches("有效期至 \\d{4}-\\d{2}-\\d{2}"));

        QRCodeActivity plain = follow(R.id.linkQrCodeCmp, QRCodeActivity.class);
        assertEquals("我的二维码", plain.getTitle().toString());
        assertEquals(View.GONE, plain.findViewById(R.id.limit_time_tv).getVisibility());
    }

    @Test
    public void waitCommentOrderIsRatedAndShowsOnTheProduct() throws Exception {
        // Added before open so the fragment's first load sees the order; rating must move status 3
        // (待评价) to 4.
        server.table("orders").add(new JsonParser().parse("{orderCode:'O9004',userId:'u1',status:3,storeId:'st1',totalMoney:1100,"
                + "items:[{productId:'p1',name:'澳洲牛奶粉',skuName:'标准装',price:1100,amount:1}]}"));
        open();
        click(rowOf(R.id.viewMoreOrderLayout, "O9004  待评价"));
        assertEquals("O9004", started(host, OrderDetailActivity.class).getStringExtra("orderCode"));
        click(rowOf(R.id.orderCommentCmp, "O9004"));
        // Tapping star3Iv is expected to store star 4 on the comment, as asserted below.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.star3Iv));
        answer("很新鲜");
        waitFor(() -> server.find("orders", "orderCode", "O9004").get("status").getAsInt() == 4);

        JsonArray comments = server.table("comments");
        JsonObject comment = comments.get(comments.size() - 1).getAsJsonObject();
        assertEquals("p1 4 很新鲜", comment.get("productId").getAsString() + " " + comment.get("star").getAsInt() + " " + comment.get("content").getAsString());
    }

    @Test
    public void verifyEditSavesTheIdCard() throws Exception {
        open();
        click(host.findViewById(R.id.linkVerifyCmp));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The names list is taken as the first child of the dialog's layoutContent, cast to
        // RecyclerView; the test edits row 0.
        RecyclerView names = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.layoutContent)).getChildAt(0);
        click(row(names, 0).findViewById(R.id.item_edit_iv));
        answer("11010119920202234X");
        // Worked example: the 18-character number shows as its first four and last four characters
        // with five asterisks between, 13 in all, not one asterisk per hidden character.
        waitFor(() -> "1101*****234X".equals(text(row(names, 0).findViewById(R.id.item_user_id))));
    }
}
