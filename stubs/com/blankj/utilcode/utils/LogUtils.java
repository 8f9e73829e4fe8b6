// Stand-in for com.blankj:utilcode 1.x (not served with this package).
package com.blankj.utilcode.utils;

import android.util.Log;

public class LogUtils {
    public static void e(Object msg) {
        Log.e("kjg", String.valueOf(msg));
    }
}
