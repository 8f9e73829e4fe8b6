package com.valvitor.kjg.location;

import android.content.Context;

/**
 * Placeholder so that MainActivity compiles: issue 6 writes this class (near stores).
 */
public class LocationHelper {
    public static LocationHelper getInstnce(Context context) {
        return new LocationHelper();
    }

    public void startLocation() {
    }
}
