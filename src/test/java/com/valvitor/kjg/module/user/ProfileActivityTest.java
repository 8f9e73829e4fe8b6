package com.valvitor.kjg.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;
import com.valvitor.kjg.shared.bean.event.EventMessage;
import com.valvitor.kjg.shared.constant.Event;
import com.valvitor.kjg.shared.util.SessionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ProfileActivityTest extends ShopTestBase {
    private Event mEvent;

    @Subscribe
    public void onEvent(EventMessage message) {
        mEvent = message.getEvent();
    }

    @Test
    public void nicknameEditReachesTheServerAndLogoutEndsTheSession() throws Exception {
        login();
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TextView nickname = activity.findViewById(R.id.nicknameTv);
        waitFor(() -> "小明".equals(nickname.getText().toString()));

        click(activity.findViewById(R.id.nicknameLayout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.inputEt)).setText("大明");
        click(dialog.findViewById(R.id.confirmBtn));
        waitFor(() -> "大明".equals(nickname.getText().toString()));
        assertEquals("大明", server.find("users", "id", "u1").get("nickname").getAsString());

        EventBus.getDefault().register(this);
        click(activity.findViewById(R.id.logoutBtn));
        EventBus.getDefault().unregister(this);
        assertEquals(Event.logout, mEvent);
        assertFalse(SessionUtil.getInstance().isLogin());
        assertTrue(activity.isFinishing());
    }
}
