package com.valvitor.kjg.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;
import com.valvitor.kjg.shared.util.SessionUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class NewLoginActivityTest extends ShopTestBase {

    @Test
    public void wrongPasswordIsRefusedAndTheSmsCodeLogsIn() throws Exception {
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        EditText secret = activity.findViewById(R.id.etPassword);
        ((EditText) activity.findViewById(R.id.etPhone)).setText("13800000001");
        secret.setText("654321");
        click(activity.findViewById(R.id.tvLogin));
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SessionUtil.getInstance().isLogin());

        click(activity.findViewById(R.id.tvSwitch));
        click(activity.findViewById(R.id.tvGetMsg));
        waitFor(() -> server.find("smsCodes", "phone", "13800000001") != null);
        secret.setText(server.find("smsCodes", "phone", "13800000001").get("code").getAsString());
        click(activity.findViewById(R.id.tvLogin));
        waitFor(activity::isFinishing);
        assertEquals("u1", SessionUtil.getInstance().getUser().id);
    }
}
