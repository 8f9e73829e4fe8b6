package com.valvitor.kjg;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.valvitor.kjg.shared.bean.LoginResult;
import com.valvitor.kjg.shared.bean.api.RequestResult;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.IUserService;
import com.valvitor.kjg.shared.util.SessionUtil;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/**
 * Starts the stub shop server on the app's base URL and gives every test its seed state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        server = ShopServer.start(Uri.parse(baseUrl).getPort());
        server.reset();
    }

    protected void login() {
        RequestResult<LoginResult> result = ServiceManager.getInstance().createService(IUserService.class)
                .login("13800000001", "123456").blockingFirst();
        SessionUtil.getInstance().login(result.data.token, result.data.user);
    }

    /**
     * Taps a view. ButterKnife's debouncer re-enables taps from a post on the tapped view, which
     * never runs for a view that is not attached to a window, so it is re-enabled here.
     */
    protected static void click(View view) throws Exception {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds, for server answers to arrive. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }
}
