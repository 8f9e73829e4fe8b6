/*
 * A card that inflates its own layout into itself and fills the avatar, name and address views
 * from a Store.
 */
package com.valvitor.kjg.module.store;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvitor.kjg.R;
import com.valvitor.kjg.shared.bean.Store;
import com.valvitor.kjg.shared.util.FrescoUtil;

public class StoreCard extends LinearLayout {
    public StoreCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_store_card, this);
    }

    /**
     * Views are looked up on every call, so calling it again simply replaces the shown store.
     */
    public void setStore(Store store) {
        FrescoUtil.setImageSmall(findViewById(R.id.storeAvatarIv), store.avatar);
        ((TextView) findViewById(R.id.storeNameTv)).setText(store.name);
        ((TextView) findViewById(R.id.storeAddressTv)).setText(store.address);
    }
}
