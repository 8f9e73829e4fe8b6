package com.valvitor.kjg.module.NearStore;

import android.support.v4.app.Fragment;

/**
 * Placeholder so that other parts compile: issue 6 writes this class.
 */
public class NearStoreListFragment extends Fragment {
    public static NearStoreListFragment newInstance(boolean isTab) {
        return new NearStoreListFragment();
    }
}
