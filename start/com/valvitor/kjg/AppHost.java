// The start: runs the app under Robolectric as its host. It starts the stub shop server, launches
// MainActivity and reads commands on standard input, printing what the screen shows after each:
//   tap <id name or shown text> | type <id name> <text> | back | texts | shot <file.png> | quit
// Activities that the app starts are launched here; a result goes back to the one that asked.
package com.valvitor.kjg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitor.kjg.module.MainActivity;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private final Deque<ActivityController<? extends Activity>> mStack = new ArrayDeque<>();
    private Toast mShownToast;

    public static void main(String[] args) {
        JUnitCore.main(AppHost.class.getName());
    }

    @Test
    public void run() throws Exception {
        ShopServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort());
        mStack.push(Robolectric.buildActivity(MainActivity.class).setup());
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                command(line.trim().split("\\s+", 3));
            } catch (Exception e) {
                System.out.println("! " + e);
            }
            settle();
        }
    }

    private void command(String[] words) throws Exception {
        Dialog dialog = dialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
        switch (words[0]) {
            case "tap":
                View view = find(root, words[1]);
                while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                view.performClick();
                break;
            case "type":
                ((EditText) find(root, words[1])).setText(words[2]);
                break;
            case "back":
                if (dialog != null) dialog.onBackPressed();
                else top().onBackPressed();
                break;
            case "shot":
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(words[1])) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                break;
            default: // texts: the screen is shown after every command
        }
    }

    /** Runs the main looper a while for the server's answers; follows started and finished activities. */
    private void settle() throws Exception {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(15);
            Activity top = top();
            Intent started = shadowOf(top).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                mStack.peek().pause().stop();
                Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                mStack.push(Robolectric.buildActivity(type, started).setup());
            } else if (started != null) {
                System.out.println("(outside the app: " + started + ")");
            } else if (top.isFinishing() && mStack.size() > 1) {
                mStack.pop().pause().stop().destroy();
                if (shadowOf(top).getResultIntent() != null) {
                    shadowOf(top()).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                }
                mStack.peek().restart().resume();
            }
        }
        show();
    }

    private void show() {
        System.out.println("== " + top().getClass().getSimpleName());
        print(top().getWindow().getDecorView());
        if (dialog() != null) {
            System.out.println("-- dialog");
            print(dialog().getWindow().getDecorView());
        }
        if (ShadowToast.getLatestToast() != mShownToast) {
            mShownToast = ShadowToast.getLatestToast();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Each shown text, with its id name; an empty field shows its hint. */
    private static void print(View root) {
        for (View view : shown(root, new ArrayList<View>())) {
            if (!(view instanceof TextView)) continue;
            TextView text = (TextView) view;
            String name = view.getId() > 0 ? "[" + view.getResources().getResourceEntryName(view.getId()) + "] " : "";
            CharSequence shown = text.getText().length() > 0 || text.getHint() == null ? text.getText() : "(" + text.getHint() + ")";
            if (shown.length() > 0) System.out.println("  " + name + shown);
        }
    }

    private Activity top() {
        return mStack.peek().get();
    }

    private Dialog dialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context context = dialogs.get(i).getContext();
            while (context != top() && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
            if (dialogs.get(i).isShowing() && context == top()) return dialogs.get(i);
        }
        return null;
    }

    /** The views that show on screen, in drawing order. */
    private static List<View> shown(View view, List<View> views) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return views;
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), views);
        }
        return views;
    }

    private static View find(View root, String name) {
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        if (id == 0) id = root.getResources().getIdentifier(name, "id", "android");
        List<View> views = shown(root, new ArrayList<View>());
        for (View view : views) if (id != 0 && view.getId() == id) return view;
        for (View view : views) if (view instanceof TextView && ((TextView) view).getText().toString().equals(name)) return view;
        throw new IllegalArgumentException("no view " + name + " on screen");
    }
}
