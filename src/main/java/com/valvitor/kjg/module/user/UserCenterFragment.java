package com.valvitor.kjg.module.user;

import android.support.v4.app.Fragment;

/**
 * Placeholder so that other parts compile: issue 6 writes this class. 
 */
public class UserCenterFragment extends Fragment {
}
