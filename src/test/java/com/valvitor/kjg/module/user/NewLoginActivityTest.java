package com.valvitor.kjg.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;
import com.valvitor.kjg.shared.util.SessionUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NewLoginActivityTest extends ShopTestBase {

    private NewLoginActivity logIn(boolean byMsg, String secret) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewLoginActivity.class).putExtra("loginByMsg", byMsg);
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.etPhone)).setText("13800000001");
        if (byMsg) {
            click(activity.findViewById(R.id.tvGetMsg));
            waitFor(() -> server.find("smsCodes", "phone", "13800000001") != null);
            secret = server.find("smsCodes", "phone", "13800000001").get("code").getAsString();
        }
        ((EditText) activity.findViewById(R.id.etPassword)).setText(secret);
        click(activity.findViewById(R.id.tvLogin));
        return activity;
    }

    @Test
    public void rightPasswordKeepsTheSession() throws Exception {
        NewLoginActivity activity = logIn(false, "123456");
        waitFor(activity::isFinishing);
        assertEquals("u1", SessionUtil.getInstance().getUser().id);
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        NewLoginActivity activity = logIn(false, "654321");
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SessionUtil.getInstance().isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void smsCodeFromTheServerLogsIn() throws Exception {
        NewLoginActivity activity = logIn(true, null);
        waitFor(activity::isFinishing);
        assertEquals("u1", SessionUtil.getInstance().getUser().id);
    }
}
