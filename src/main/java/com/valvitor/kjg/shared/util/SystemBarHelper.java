/*
 * Colours the status bar where the platform allows it, and switches laying out content under the
 * status bar on or off.
 */
package com.valvitor.kjg.shared.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class SystemBarHelper {
    public static void tintStatusBar(Activity activity, int color) {
        // setStatusBarColor exists from API 21; below that the call is skipped and the bar keeps
        // its colour.
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    /** Immersive: the content is laid out under the status bar. */
    public static void immersiveStatusBar(Activity activity, boolean immersive) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // false clears every system UI flag on the decor view, not only these two.
        activity.getWindow().getDecorView().setSystemUiVisibility(immersive ? flags : 0);
    }
}
