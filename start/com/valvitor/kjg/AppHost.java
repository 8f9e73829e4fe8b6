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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitor.kjg.module.MainActivity;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;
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
    private final ArrayDeque<ActivityController<? extends Activity>> mStack = new ArrayDeque<>();
    private Toast mShownToast;

    @Test
    public void run() throws Exception {
        ShopServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort());
        mStack.push(Robolectric.buildActivity(MainActivity.class).setup());
        Scanner in = new Scanner(System.in, "UTF-8");
        for (String line = "texts"; !line.equals("quit"); line = in.hasNextLine() ? in.nextLine().trim() : "quit") {
            try {
                command(line.split("\\s+", 3));
            } catch (Exception e) {
                System.out.println("! " + e);
            }
            settle();
        }
    }

    private void command(String[] words) throws Exception {
        Dialog dialog = dialog();
        View root = (dialog != null ? dialog.getWindow() : top().getWindow()).getDecorView();
        if (words[0].equals("tap")) {
            View view = find(root, words[1]);
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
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

    /** Runs the main looper a while for the server's answers, follows activities, prints the screen. */
    private void settle() throws Exception {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(15);
            Activity top = top();
            Intent started = shadowOf(top).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                mStack.peek().pause().stop();
                mStack.push(Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup());
            } else if (top.isFinishing() && mStack.size() > 1) {
                mStack.pop().pause().stop().destroy();
                if (shadowOf(top).getResultIntent() != null) {
                    shadowOf(top()).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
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
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static List<View> shown(View view, List<View> views) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return views;
        views.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), views);
        return views;
    }

    /** The shown view with that id name (the app's or android's), else the one showing that text. */
    private static View find(View root, String name) {
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        if (id == 0) id = root.getResources().getIdentifier(name, "id", "android");
        for (View view : shown(root, new ArrayList<View>())) {
            if (id != 0 ? view.getId() == id : view instanceof TextView && ((TextView) view).getText().toString().equals(name)) return view;
        }
        throw new IllegalArgumentException("no view " + name + " on screen");
    }
}
