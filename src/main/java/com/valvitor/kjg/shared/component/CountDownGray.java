/*
 * TextView that re-posts itself every second to show the time left until mEndTime as days and
 * h:m:s. It stops once zero is reached. setEndTime cancels any pending tick before running, so
 * only one loop is ever queued. Subclasses put text in front through mPrefix.
 */
package com.valvitor.kjg.shared.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down to an end time once a second; 0天00:00:00 when it is over.
 */
public class CountDownGray extends TextView implements Runnable {
    protected String mPrefix = "";
    private long mEndTime;

    public CountDownGray(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndTime(long endTime) {
        mEndTime = endTime;
        removeCallbacks(this);
        run();
    }

    @Override
    public void run() {
        // Example: 90061 s left shows 1天01:01:01, since 90061 = 86400 + 3600 + 60 + 1. A past end
        // time clamps to 0 and the loop ends.
        long left = Math.max(0, mEndTime - System.currentTimeMillis()) / 1000;
        setText(mPrefix + String.format(Locale.US, "%d天%02d:%02d:%02d", left / 86400, left / 3600 % 24, left / 60 % 60, left % 60));
        if (left > 0) {
            postDelayed(this, 1000);
        }
    }
}
