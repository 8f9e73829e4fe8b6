/*
 * Shows each LimitModule as one item_limt_view row, setting its name and showing the check image
 * only when isSelect is true. INVISIBLE rather than GONE keeps the image's space, so rows don't
 * shift when selection changes.
 */
package com.valvitor.kjg.module.category.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvitor.kjg.R;
import com.valvitor.kjg.shared.bean.LimitModule;

public class LimitAdapter extends BaseQuickAdapter<LimitModule, BaseViewHolder> {
    public LimitAdapter() {
        super(R.layout.item_limt_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, LimitModule item) {
        helper.setText(R.id.item_name_tv, item.name);
        helper.getView(R.id.item_select_iv).setVisibility(item.isSelect ? View.VISIBLE : View.INVISIBLE);
    }
}
