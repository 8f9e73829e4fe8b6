/*
 * Base for Robolectric tests that drive screens against a stub ShopServer. Before each test it
 * starts the server on the port of api_base_url, resets it, and subscribes to EventBus, so each
 * EventMessage posted lands in events. After each test it unsubscribes. The helpers log in through
 * the real IUserService, start or host screens, tap views and dialog rows, and poll the main
 * looper in waitFor until server answers are handled.
 */
package com.valvitor.kjg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valvitor.kjg.shared.bean.LoginResult;
import com.valvitor.kjg.shared.bean.api.RequestResult;
import com.valvitor.kjg.shared.bean.event.EventMessage;
import com.valvitor.kjg.shared.constant.Event;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.IUserService;
import com.valvitor.kjg.shared.util.SessionUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** Starts the stub shop server on the app's base URL with its seed state. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
    protected ShopServer server;
    protected final List<Event> events = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        // Only the port of the base URL is used, so the app's own ServiceManager reaches the stub
        // unchanged.
        server = ShopServer.start(Uri.parse(baseUrl).getPort());
        server.reset();
        // Registering here fills events for the current test only; EventBus throws if the same
        // object is registered twice.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // EventBus keeps a strong reference to a registered subscriber, so skipping this would
        // keep the test object alive and break a later register.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message.getEvent());
    }

    protected void login() {
        RequestResult<LoginResult> result = ServiceManager.getInstance().createService(IUserService.class)
                .login("13800000001", "123456").blockingFirst();
        SessionUtil.getInstance().login(result.data.token, result.data.user);
    }

    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = start(FragmentActivity.class, new Intent());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps a view; ButterKnife's debouncer re-enables taps only on an attached view, so it is done here. */
    protected static void click(View view) throws Exception {
        view.performClick();
        // Runs the main-thread tasks the click posted before the flag is reset.
        shadowOf(Looper.getMainLooper()).idle();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // enabled is one static flag shared by every ButterKnife click listener, so leaving it
        // false would swallow the next tap anywhere in the test.
        enabled.setBoolean(null, true);
    }

    /** Types the value into the shown input dialog and confirms it. */
    protected static void answer(String value) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.inputEt)).setText(value);
        click(dialog.findViewById(R.id.confirmBtn));
    }

    protected void clickRow(int index) throws Exception {
        // A list dialog may open only after a server answer, hence the wait; rows are the children
        // of layoutList, in order.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.layoutList)).getChildAt(index));
    }

    protected static View row(RecyclerView list, int position) {
        // The list is measured and laid out in a 600 by 1200 box so it binds holders for the rows
        // that fit; a row beyond that box has none, and findViewHolderForAdapterPosition returns
        // null for it.
        list.measure(0, 0);
        list.layout(0, 0, 600, 1200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected String smsCode(String phone) throws Exception {
        // The code is read from the stub's smsCodes records once the send request has stored one
        // for that phone.
        waitFor(() -> server.find("smsCodes", "phone", phone) != null);
        return server.find("smsCodes", "phone", phone).get("code").getAsString();
    }

    protected Intent started(Activity activity, Class<?> type) throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent that peek only looked at, so the next call
        // sees the activity started after it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Runs the main looper until the condition holds, for server answers to arrive. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        // 500 rounds of idling and a 10 ms sleep give about five seconds before the test fails;
        // the sleeps let the HTTP threads finish.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }
}
