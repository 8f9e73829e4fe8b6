package com.valvitor.kjg.shared.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.common.collect.Lists;
import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DialogsTest extends ShopTestBase {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void wjDialogConfirmRunsItsListenerElseCloses() throws Exception {
        WJDialog plain = new WJDialog(activity);
        plain.show();
        click(plain.findViewById(R.id.confirmBtn));
        assertFalse(plain.isShowing());

        final boolean[] confirmed = {false};
        WJDialog withListener = new WJDialog(activity);
        withListener.setOnConfirmListener(v -> confirmed[0] = true);
        withListener.show();
        click(withListener.findViewById(R.id.confirmBtn));
        assertTrue(confirmed[0]);
        assertTrue(withListener.isShowing());
    }

    @Test
    public void textListDialogTappedRowIsTheChoice() throws Exception {
        final int[] chosen = {-1};
        TextListDialog dialog = new TextListDialog(activity);
        dialog.setList(Lists.newArrayList("一", "二", "三"));
        dialog.setOnItemClickListener(position -> chosen[0] = position);
        dialog.show();
        click(dialog.mLayoutList.getChildAt(2));
        assertEquals(2, chosen[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void starFieldValueIsTheTappedStar() throws Exception {
        StarField field = new StarField(activity);
        click(field.findViewById(R.id.star2Iv));
        assertEquals(3, field.getValue());
        assertTrue(field.findViewById(R.id.star0Iv).isSelected());
        assertFalse(field.findViewById(R.id.star3Iv).isSelected());
    }

    @Test
    public void shareWithoutWechatSaysSo() throws Exception {
        ShareDialog dialog = new ShareDialog(activity, "t", "d", "http://127.0.0.1/p");
        dialog.show();
        click(dialog.findViewById(R.id.shareFriendBtn));
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }
}
