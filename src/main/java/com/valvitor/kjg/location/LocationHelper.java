/*
 * Keeps one location listener, built on the application context, that remembers the latest
 * non-null position from the enabled providers. getInstnce creates or replaces the shared
 * instance. startLocation seeds the position from each provider's last known fix and subscribes to
 * later updates. getLocation returns whatever was stored last, which may still be null.
 */
package com.valvitor.kjg.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/** Keeps the device's last position, from the framework's LocationManager. */
public class LocationHelper implements LocationListener {
    private static LocationHelper sInstance;
    private final Context mContext;
    private Location mLocation;

    private LocationHelper(Context context) {
        mContext = context;
    }

    public static synchronized LocationHelper getInstnce(Context context) {
        // A new instance is made when none exists or when the stored context differs from the
        // caller's application context.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new LocationHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    public void startLocation() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                onLocationChanged(manager.getLastKnownLocation(provider));
                // Updates arrive on the main looper, at most every 60000 ms or after 100 metres of
                // movement.
                manager.requestLocationUpdates(provider, 60000, 100, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // without the location permission there is no position
        }
    }

    public Location getLocation() {
        return mLocation;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Null fixes, which getLastKnownLocation can return, are ignored, so an earlier position
        // is kept.
        if (location != null) mLocation = location;
    }
}
