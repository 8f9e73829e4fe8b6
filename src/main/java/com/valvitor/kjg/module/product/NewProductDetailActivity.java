package com.valvitor.kjg.module.product;

import com.valvitor.kjg.shared.basic.BaseActivity;

/**
 * Placeholder so that other parts compile: issue 5 writes this class. Extra: "productId".
 */
public class NewProductDetailActivity extends BaseActivity {
}
