/*
 * Checks login and registration against the server's users: password login, with a wrong password
 * refused, SMS code login, and registration with an SMS code, a store picked near a simulated
 * location and an invitation code that sets the inviter and store. Each success is confirmed
 * through SessionUtil, which holds the logged-in user, and by the screen finishing.
 */
package com.valvitor.kjg.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;
import com.valvitor.kjg.module.NearStore.NearStoreListFragmentTest;
import com.valvitor.kjg.shared.util.SessionUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NewLoginActivityTest extends ShopTestBase {
    @Test
    public void wrongPasswordIsRefusedTheRightOneAndTheSmsCodeLogIn() throws Exception {
        NewLoginActivity activity = start(NewLoginActivity.class, new Intent());
        EditText secret = activity.findViewById(R.id.etPassword);
        ((EditText) activity.findViewById(R.id.etPhone)).setText("13800000001");
        secret.setText("654321");
        click(activity.findViewById(R.id.tvLogin));
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login leaves no session.
        assertFalse(SessionUtil.getInstance().isLogin());
        secret.setText("123456");
        click(activity.findViewById(R.id.tvLogin));
        waitFor(activity::isFinishing);
        assertEquals("u1", SessionUtil.getInstance().getUser().id);

        // Logging out first makes the SMS login start without a session, so the later user check
        // proves the SMS login itself worked.
        SessionUtil.getInstance().logout();
        NewLoginActivity byMsg = start(NewLoginActivity.class, new Intent().putExtra("loginByMsg", true));
        ((EditText) byMsg.findViewById(R.id.etPhone)).setText("13800000001");
        click(byMsg.findViewById(R.id.tvGetMsg));
        ((EditText) byMsg.findViewById(R.id.etPassword)).setText(smsCode("13800000001"));
        click(byMsg.findViewById(R.id.tvLogin));
        waitFor(byMsg::isFinishing);
        assertEquals("u1", SessionUtil.getInstance().getUser().id);
    }

    @Test
    public void registersWithTheSmsCodeAndANearOrTheInvitersStore() throws Exception {
        // Places the device so that the nearest store is suggested when registration opens.
        NearStoreListFragmentTest.locate(39.98, 116.31);
        NewRegistActivity activity = start(NewRegistActivity.class, new Intent());
        TextView store = activity.findViewById(R.id.tvStoreName);
        waitFor(() -> "海淀体验店".equals(text(store)));

        click(activity.findViewById(R.id.tvNearStore));
        ListView list = activity.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        // List items show the store name before the first space, so the name is split off to find
        // the third store.
        assertEquals("浦东门店", list.getAdapter().getItem(2).toString().split(" ")[0]);
        shadowOf(list).performItemClick(2);
        waitFor(() -> "浦东门店".equals(text(store)));
        // After a store is picked the list is removed from the layout, so the lookup returns null.
        assertNull(activity.findViewById(R.id.listView));

        click(activity.findViewById(R.id.tvInvitationCode2));
        // Entering invitation code K8M2Q1 replaces the picked store with the inviter's store.
        answer("K8M2Q1");
        waitFor(() -> "朝阳旗舰店".equals(text(store)));

        ((EditText) activity.findViewById(R.id.etPhone)).setText("13900000009");
        click(activity.findViewById(R.id.tvGetMsg));
        ((EditText) activity.findViewById(R.id.etMsgCode)).setText(smsCode("13900000009"));
        click(activity.findViewById(R.id.tvRegister));
        waitFor(activity::isFinishing);
        JsonObject user = server.find("users", "phone", "13900000009");
        // The new user keeps the inviter's store st1 and inviter u1, so the invitation overrides
        // the store chosen from the list.
        assertEquals("st1 u1", user.get("storeId").getAsString() + " " + user.get("inviterId").getAsString());
        // Registering also logs the new user in.
        assertEquals(user.get("id").getAsString(), SessionUtil.getInstance().getUser().id);
    }
}
