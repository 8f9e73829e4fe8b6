/*
 * Drives MainActivity through its launch intent's "tab" extra, EventBus events, toasts, dialogs
 * and started activities, checking tab switching, the cart badge, the login redirect, the ad
 * dialog and the scan flow. Each test starts the screen with startMain, whose controllers the base
 * class destroys afterwards so no activity stays subscribed to the bus into the next test. Tab
 * indices follow the tests: 0 is home, 1 category, 3 cart. Events are posted on the default bus,
 * and the assertions right after a post rely on the subscriber having run by the time post
 * returns.
 */
package com.valvitor.kjg.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.valvitor.kjg.R;
import com.valvitor.kjg.module.auth.event.MsgStatus;
import com.valvitor.kjg.module.search.ScanResultActivity;
import com.valvitor.kjg.module.user.NewLoginActivity;
import com.valvitor.kjg.shared.bean.event.EventMessage;
import com.valvitor.kjg.shared.constant.Event;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends MainScreenTestBase {

    /**
     * Posts on the same default bus MainActivity subscribes to, so tests can fake app-wide events
     * without going through the screens that normally raise them.
     */
    private static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    @Test
    public void cartTabWithoutSessionStaysHomeAndOpensOneLogin() throws Exception {
        MainActivity activity = startMain("cart");
        // The dialog is used as a sign that startup work has run far enough for the toast and the
        // started activity to be checked.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(0, activity.mViewPager.getCurrentItem());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        ShadowActivity shadow = shadowOf(activity);
        // getNextStartedActivity consumes the intent it returns, so the null check on the next
        // line proves exactly one login screen was opened, not one per attempt.
        assertEquals(NewLoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertNull(shadow.getNextStartedActivity());
        // Cycles the same activity (the first controller startMain stored) through pause, stop,
        // restart and resume to show that coming back to the screen does not open the login again.
        mControllers.get(0).pause().stop().restart().resume();
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void cartBadgeShowsTheServersAmountUpTo99AndLogoutHidesIt() throws Exception {
        login();
        MainActivity activity = startMain("cart");
        // With a session the cart tab is allowed, so the pager lands on index 3 instead of falling
        // back to 0.
        assertEquals(3, activity.mViewPager.getCurrentItem());
        waitFor(() -> activity.mCartBadgeTv.getVisibility() == View.VISIBLE);
        assertEquals("2", activity.mCartBadgeTv.getText().toString());
        // An amount over 99 is capped in the badge text: 150 is shown as "99+".
        post(new EventMessage(Event.cartAmountUpdate, 150));
        assertEquals("99+", activity.mCartBadgeTv.getText().toString());
        // Logging out hides the badge completely rather than showing zero.
        post(new EventMessage(Event.logout));
        assertEquals(View.GONE, activity.mCartBadgeTv.getVisibility());
    }

    @Test
    public void eventsSwitchTabs() throws Exception {
        login();
        MainActivity activity = startMain("home");
        post(new EventMessage(Event.viewCart));
        assertTrue(activity.mTabs.get(3).isSelected());

        // The category id travels as the event's payload; "c2" ends up as the second of three rows
        // in the category tab's first child list.
        post(new EventMessage(Event.viewCategory, "c2"));
        assertEquals(1, activity.mViewPager.getCurrentItem());
        // The rows load after the tab switch, hence the wait for all three before checking which
        // one is selected.
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.mFragments.get(1).getView()).getChildAt(0);
        waitFor(() -> rows.getChildCount() == 3);
        assertTrue(rows.getChildAt(1).isSelected());
        assertFalse(rows.getChildAt(0).isSelected());

        // A MsgStatus with value 4 sends the pager back to the home tab at index 0.
        post(new MsgStatus(4));
        assertEquals(0, activity.mViewPager.getCurrentItem());
    }

    @Test
    public void adShowsOnlyWithABackUrl() throws Exception {
        startMain("home");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Closing through the ad's own close view must dismiss the dialog.
        click(dialog.findViewById(R.id.adCloseTv));
        assertFalse(dialog.isShowing());

        // Dropping backUrl from the server's main-position ad makes the second start show no ad.
        server.find("ads", "position", "main").remove("backUrl");
        ViewPager pages = startMain("home").mFragments.get(0).getView().findViewById(R.id.viewPager);
        // The home pager's adapter being set marks the point where home data has loaded, so any ad
        // dialog would already be up; the latest dialog is then still the one closed above.
        waitFor(() -> pages.getAdapter() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void scanResultOpensItsScreenAndAnEmptyScanToasts() throws Exception {
        MainActivity activity = startMain("home");
        click(activity.mFragments.get(0).getView().findViewById(R.id.scan_iv));
        // The scan icon starts a scanner for result, and the request code must match what
        // MainActivity expects back in its result handling.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MainActivity.SCAN_CODE_REQUEST, scan.requestCode);
        // Clearing removes the scanner intent from the queue so the next getNextStartedActivity
        // sees only what the result itself triggers.
        shadowOf(activity).clearNextStartedActivities();

        // A non-empty "qr_scan_result" is forwarded unchanged as the "PRODUCT_CODE" extra of
        // ScanResultActivity.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", "690000000001"));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("690000000001", result.getStringExtra("PRODUCT_CODE"));

        // An empty scan result starts nothing and only shows a toast.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", ""));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("无法识别此二维码", ShadowToast.getTextOfLatestToast());
    }
}
