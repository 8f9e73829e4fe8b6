package com.valvitor.kjg.module.order;

import com.valvitor.kjg.shared.basic.BaseActivity;

/**
 * Placeholder so that other parts compile: issue 4 writes this class. Extra: "orderCode".
 */
public class OrderDetailActivity extends BaseActivity {
}
