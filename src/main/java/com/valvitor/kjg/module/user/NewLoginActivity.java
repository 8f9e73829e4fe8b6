package com.valvitor.kjg.module.user;

import com.valvitor.kjg.shared.basic.BaseActivity;

/**
 * Placeholder so that other parts compile: issue 6 writes this class. Extra: "loginByMsg" boolean.
 */
public class NewLoginActivity extends BaseActivity {
}
