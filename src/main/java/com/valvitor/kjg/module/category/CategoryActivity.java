package com.valvitor.kjg.module.category;

import com.valvitor.kjg.shared.basic.BaseActivity;

/**
 * Placeholder so that other parts compile: issue 5 writes this class. Extras (each optional): "categoryId", "keyword", "storeId".
 */
public class CategoryActivity extends BaseActivity {
}
