package com.valvitor.kjg.shared.util;

import android.widget.Toast;

import com.valvitor.kjg.App;

public class ToastUtil {
    public static void error(String message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void success(String message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
