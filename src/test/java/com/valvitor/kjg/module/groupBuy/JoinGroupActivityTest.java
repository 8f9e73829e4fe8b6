/*
 * Checks the group-buy join screen for group g1: how member avatars and the missing-member count
 * are shown, that joining opens PayActivity with the group id, and how the screen looks for a user
 * who already joined or for a full group. open starts the screen and waits for the first avatar so
 * the later checks see loaded data. Server changes made in a test persist for the opens that
 * follow in the same test.
 */
package com.valvitor.kjg.module.groupBuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;
import com.valvitor.kjg.module.pay.PayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class JoinGroupActivityTest extends ShopTestBase {
    private JoinGroupActivity open() throws Exception {
        JoinGroupActivity activity = start(JoinGroupActivity.class, new Intent().putExtra("groupId", "g1"));
        waitFor(() -> activity.mLayoutAvatars.getChildCount() > 0);
        return activity;
    }

    @Test
    public void showsTheMembersAndJoiningOpensPay() throws Exception {
        JoinGroupActivity activity = open();
        // Avatar slots are laid out for the group size, and the third slot shows the empty-avatar
        // placeholder.
        assertEquals(3, activity.mLayoutAvatars.getChildCount());
        assertEquals(View.VISIBLE, activity.mLayoutAvatars.getChildAt(2).findViewById(R.id.ivAvatarNoData).getVisibility());
        assertEquals("还差2人成团", text(activity.mTvTitleWait));

        click(activity.mTvJoinGroup);
        // Joining goes through the purchase dialog, and its buy button is what starts payment.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buyNowBtn));
        Intent pay = started(activity, PayActivity.class);
        assertEquals("g1", pay.getStringExtra("groupId"));
    }

    @Test
    public void aMemberOrAFullGroupCannotBeJoined() throws Exception {
        // Adding u1 to the group's members before logging in makes the logged-in user a member, so
        // the join button shows the already-joined text.
        server.get("groups", "id", "g1").getAsJsonArray("memberIds").add("u1");
        login();
        assertEquals("已参团", text(open().mTvJoinGroup));

        // Shrinking the group size to 2 makes the existing members fill it, so the success title
        // appears and joining is disabled.
        server.get("groups", "id", "g1").addProperty("size", 2);
        JoinGroupActivity full = open();
        assertEquals(View.VISIBLE, full.mTvTitleSucceed.getVisibility());
        assertFalse(full.mTvJoinGroup.isEnabled());
    }
}
