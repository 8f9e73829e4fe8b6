package com.valvitor.kjg.module.user;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;
import com.valvitor.kjg.shared.util.SessionUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class NewRegistActivityTest extends ShopTestBase {

    @Test
    public void registersWithTheSmsCodeAndTheInvitersStore() throws Exception {
        NewRegistActivity activity = Robolectric.buildActivity(NewRegistActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etPhone)).setText("13900000009");
        click(activity.findViewById(R.id.tvGetMsg));
        waitFor(() -> server.find("smsCodes", "phone", "13900000009") != null);
        ((EditText) activity.findViewById(R.id.etMsgCode)).setText(server.find("smsCodes", "phone", "13900000009").get("code").getAsString());

        click(activity.findViewById(R.id.tvInvitationCode));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.inputEt)).setText("K8M2Q1");
        click(dialog.findViewById(R.id.confirmBtn));
        TextView store = activity.findViewById(R.id.tvStoreName);
        waitFor(() -> "朝阳旗舰店".equals(store.getText().toString()));

        click(activity.findViewById(R.id.tvRegister));
        waitFor(activity::isFinishing);
        JsonObject user = server.find("users", "phone", "13900000009");
        assertEquals("st1", user.get("storeId").getAsString());
        assertEquals("u1", user.get("inviterId").getAsString());
        assertEquals(user.get("id").getAsString(), SessionUtil.getInstance().getUser().id);
    }
}
