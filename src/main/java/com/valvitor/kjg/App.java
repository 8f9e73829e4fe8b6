/*
 * Application subclass that keeps the running instance for static access through getInstance, then
 * sets up the Utils helper library and Fresco image loading as the process starts.
 */
package com.valvitor.kjg;

import android.app.Application;

import com.blankj.utilcode.utils.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;

public class App extends Application {
    private static App sInstance;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Utils.init(this);
        Fresco.initialize(this);
    }
}
