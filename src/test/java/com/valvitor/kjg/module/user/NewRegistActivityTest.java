package com.valvitor.kjg.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;
import com.valvitor.kjg.module.NearStore.NearStoreListFragmentTest;
import com.valvitor.kjg.shared.util.SessionUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

public class NewRegistActivityTest extends ShopTestBase {

    @Test
    public void registersWithTheSmsCodeAndANearOrTheInvitersStore() throws Exception {
        NearStoreListFragmentTest.locate(39.98, 116.31);
        NewRegistActivity activity = Robolectric.buildActivity(NewRegistActivity.class).setup().get();
        TextView store = activity.findViewById(R.id.tvStoreName);
        waitFor(() -> "海淀体验店".equals(store.getText().toString()));

        click(activity.findViewById(R.id.tvNearStore));
        ListView list = activity.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("浦东门店", list.getAdapter().getItem(2).toString().split(" ")[0]);
        Shadows.shadowOf(list).performItemClick(2);
        waitFor(() -> "浦东门店".equals(store.getText().toString()));
        assertNull(activity.findViewById(R.id.listView));

        click(activity.findViewById(R.id.tvInvitationCode2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.inputEt)).setText("K8M2Q1");
        click(dialog.findViewById(R.id.confirmBtn));
        waitFor(() -> "朝阳旗舰店".equals(store.getText().toString()));

        ((EditText) activity.findViewById(R.id.etPhone)).setText("13900000009");
        click(activity.findViewById(R.id.tvGetMsg));
        waitFor(() -> server.find("smsCodes", "phone", "13900000009") != null);
        ((EditText) activity.findViewById(R.id.etMsgCode)).setText(server.find("smsCodes", "phone", "13900000009").get("code").getAsString());
        click(activity.findViewById(R.id.tvRegister));
        waitFor(activity::isFinishing);
        JsonObject user = server.find("users", "phone", "13900000009");
        assertEquals("st1 u1", user.get("storeId").getAsString() + " " + user.get("inviterId").getAsString());
        assertEquals(user.get("id").getAsString(), SessionUtil.getInstance().getUser().id);
    }
}
