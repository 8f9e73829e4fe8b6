package com.valvitor.kjg.module.pay;

import com.valvitor.kjg.shared.basic.BaseActivity;

/**
 * Placeholder so that other parts compile: issue 4 writes this class. Extras: "skuIds" String[], "amounts" int[], "fromCart" boolean, "groupId" String (join it), "startGroup" boolean.
 */
public class PayActivity extends BaseActivity {
}
