// The start (see README): runs the app under Robolectric as its host, with the stub shop server.
package com.valvitor.kjg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitor.kjg.module.MainActivity;
import com.valvitor.kjg.module.NearStore.NearStoreListFragmentTest;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import picker.PickActivity;
import shopserver.ShopServer;

/**
 * A single JUnit test under Robolectric that becomes an interactive host: each input line acts on
 * the top activity or its dialog, then the looper catches up and the screen is printed. NATIVE
 * graphics lets shot draw real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    /**
     * Controllers of the hosted activities, with the top at the head; settle pushes on a start and
     * pops on a finish.
     */
    private final ArrayDeque<ActivityController<? extends Activity>> mStack = new ArrayDeque<>();
    /**
     * Maps each activity that settle started to the intent the app asked with, taken before any
     * picker rewrite; receiveResult needs that intent to find the request code.
     */
    private final Map<Activity, Intent> mRequests = new HashMap<>();
    private Toast mShownToast;
    /**
     * Wall time the looper has been advanced to, so delays in the app take real time to run.
     */
    private long mClock = System.currentTimeMillis();

    @Test
    public void run() throws Exception {
        // Serves the stub on the port of the app's own api_base_url, so the app's requests reach
        // it unchanged.
        ShopServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort());
        NearStoreListFragmentTest.locate(39.9, 116.4);
        mStack.push(Robolectric.buildActivity(MainActivity.class).setup());
        Scanner in = new Scanner(System.in, "UTF-8");
        // The first pass runs texts, which matches no command, so only the first screen is
        // printed; the loop ends on quit or at the end of input.
        for (String line = "texts"; !line.equals("quit"); line = in.hasNextLine() ? in.nextLine().trim() : "quit") {
            try {
                command(line);
            } catch (Exception e) {
                System.out.println("! " + e);
            }
            settle();
        }
    }

    private void command(String line) throws Exception {
        // Limit 3 keeps typed text whole: type field a b c gives the words type, field and a b c.
        String[] words = line.split("\\s+", 3);
        Dialog dialog = dialog();
        View root = (dialog != null ? dialog.getWindow() : top().getWindow()).getDecorView();
        if (words[0].equals("tap")) {
            String name = line.substring(3).trim();
            View view = find(root, name);
            while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
            // After the climb above, a text inside a clickable row taps the row; the climb stops
            // below an AdapterView so that list rows are clicked as items.
            if (!view.isEnabled()) throw new IllegalArgumentException("view " + name + " is disabled");
            // A child of an AdapterView goes through performItemClick, with the position and id
            // worked out from the view, since its listener lives on the list.
            if (!(view.getParent() instanceof AdapterView)) view.performClick();
            else {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                list.performItemClick(view, list.getPositionForView(view), list.getItemIdAtPosition(list.getPositionForView(view)));
            }
        } else if (words[0].equals("type")) {
            ((EditText) find(root, words[1])).setText(words[2]);
        } else if (words[0].equals("back")) {
            if (dialog != null) dialog.onBackPressed();
            else top().onBackPressed();
        } else if (words[0].equals("shot")) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(words[1])) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** Runs the main looper as real time passes, follows activities, prints the screen. */
    private void settle() throws Exception {
        // Forty rounds with a 15 ms sleep give each command at least about 600 ms of real time;
        // each round follows at most one start or finish.
        for (int i = 0; i < 40; i++) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(now - mClock, TimeUnit.MILLISECONDS);
            mClock = now;
            Thread.sleep(15);
            Activity top = top();
            Intent started = shadowOf(top).getNextStartedActivity(), request = started;
            if (started != null && Intent.ACTION_GET_CONTENT.equals(started.getAction())) started = new Intent(started).setClass(top, PickActivity.class);
            if (started != null && started.getComponent() != null) {
                // The caller is paused and stopped, not destroyed, so it can resume when the new
                // one finishes.
                mStack.peek().pause().stop();
                String name = started.getComponent().getClassName();
                // Example: with the stack Main, A, B and a CLEAR_TOP start of Main, B, A and the
                // old Main are destroyed and a new Main is pushed.
                if ((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && mStack.stream().anyMatch(c -> c.get().getClass().getName().equals(name))) {
                    while (!mStack.pop().destroy().get().getClass().getName().equals(name));
                }
                mStack.push(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), started).setup());
                mRequests.put(top(), request);
            } else if (started != null) {
                System.out.println("started: " + started.getAction() + " " + started.getData());
            } else if (top.isFinishing() && mStack.size() > 1) {
                mStack.pop().pause().stop().destroy();
                if (shadowOf(top).getResultIntent() != null) {
                    // Delivered to the activity now on top before it resumes, keyed by the saved
                    // request of the finished one.
                    shadowOf(top()).receiveResult(mRequests.remove(top), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                }
                mStack.peek().restart().resume();
            }
        }
        print("== " + top().getClass().getSimpleName(), top().getWindow().getDecorView());
        if (dialog() != null) print("-- dialog", dialog().getWindow().getDecorView());
        if (ShadowToast.getLatestToast() != mShownToast) {
            mShownToast = ShadowToast.getLatestToast();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Each shown text with its id name; an empty field shows its hint. */
    private static void print(String title, View root) {
        System.out.println(title);
        for (View view : shown(root, new ArrayList<View>(), true)) {
            CharSequence shown = view.getContentDescription();
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                shown = text.getText().length() > 0 || text.getHint() == null ? text.getText() : "(" + text.getHint() + ")";
            }
            String name = view.getId() > 0 ? "[" + view.getResources().getResourceEntryName(view.getId()) + "] " : "";
            if (shown != null && shown.length() > 0) System.out.println("  " + name + shown);
        }
    }

    private Activity top() {
        return mStack.peek().get();
    }

    /**
     * The last of the shown dialogs whose window token is the top activity's; dialogs of
     * activities below are ignored.
     */
    private Dialog dialog() {
        Dialog shown = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow().getAttributes().token == top().getWindow().getAttributes().token) shown = dialog;
        }
        return shown;
    }

    private static List<View> shown(View view, List<View> views, boolean inWindow) {
        // A view that is not shown cuts off its subtree; with inWindow, a view with no visible
        // area does too.
        if (!view.isShown() || inWindow && !view.getGlobalVisibleRect(new Rect())) return views;
        views.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), views, inWindow);
        return views;
    }

    /** The first shown view with that id name (the app's or android's) or text line, scrolled into the window. */
    private static View find(View root, String name) {
        // Example: ScanActivity's field uses android.R.id.edit, which the second lookup finds as
        // edit unless the app defines an id of that name.
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        if (id == 0) id = root.getResources().getIdentifier(name, "id", "android");
        for (View view : shown(root, new ArrayList<View>(), false)) {
            // Text is matched by whole lines: a TextView showing two lines matches either line,
            // never a part of one.
            if (id != 0 ? view.getId() == id : view instanceof TextView && Arrays.asList(((TextView) view).getText().toString().split("\n")).contains(name)) {
                view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
                if (view.getGlobalVisibleRect(new Rect())) return view;
            }
        }
        throw new IllegalArgumentException("no view " + name + " on screen");
    }
}
