package com.valvitor.kjg.module.groupBuy;

import com.valvitor.kjg.shared.basic.BaseActivity;

/**
 * Placeholder so that other parts compile: issue 5 writes this class. Extra: "groupId".
 */
public class JoinGroupActivity extends BaseActivity {
}
