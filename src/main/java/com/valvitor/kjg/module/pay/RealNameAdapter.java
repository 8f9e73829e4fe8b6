/*
 * Shows AuthNameModule entries with the name and a masked ID number, and marks the one entry whose
 * authId matches the current selection.
 */
package com.valvitor.kjg.module.pay;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvitor.kjg.R;
import com.valvitor.kjg.shared.bean.AuthNameModule;

/**
 * 选择真实姓名
 */

public class RealNameAdapter extends BaseQuickAdapter<AuthNameModule, BaseViewHolder> {
    private AuthNameModule mSelectItem;

    public RealNameAdapter() {
        super(R.layout.item_name_auth);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthNameModule item) {
        // The three child views report clicks through the adapter's child-click callback. The mask
        // below turns 123456789012345678 into 1234*****5678, while shorter numbers do not match
        // and are shown unchanged.
        helper.addOnClickListener(R.id.item_edit_iv)
                .addOnClickListener(R.id.item_return_rl)
                .addOnClickListener(R.id.itemSelectorIv);
        // masks the middle digits of the identity card number
        helper.setText(R.id.item_user_name, item.userName)
                .setText(R.id.item_user_id, item.identityCard.replaceAll("(\\d{4})\\d{10}(\\w{4})", "$1*****$2"));
        View view = helper.getView(R.id.itemSelectorIv);

        // Matching by authId means a fresh copy of the selected entry still shows as selected, and
        // a null selection leaves every row unselected.
        view.setSelected(mSelectItem != null && item.authId.equals(mSelectItem.authId));
    }

    /**
     * Every row is redrawn so that the previously selected row is cleared as well.
     */
    public void setSelectItem(AuthNameModule selectItem) {
        mSelectItem = selectItem;
        notifyDataSetChanged();
    }
}
