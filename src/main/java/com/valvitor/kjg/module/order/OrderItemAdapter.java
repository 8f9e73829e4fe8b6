/*
 * Binds CartItem rows to the item_product layout for the order and checkout lists.
 */
package com.valvitor.kjg.module.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvitor.kjg.R;
import com.valvitor.kjg.shared.bean.CartItem;
import com.valvitor.kjg.shared.util.ConvertUtil;
import com.valvitor.kjg.shared.util.FrescoUtil;

/**
 * The items of an order or a checkout: image, name, SKU, amount and price.
 */
public class OrderItemAdapter extends BaseQuickAdapter<CartItem, BaseViewHolder> {
    public OrderItemAdapter() {
        super(R.layout.item_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartItem item) {
        // The row text joins name, SKU name and amount, for example name "Tea", SKU "Red" and
        // amount 2 give "Tea Red ×2". The price is formatted by ConvertUtil.centToCurrency using
        // the row view's context.
        FrescoUtil.setImage(helper.getView(R.id.thumbIv), item.thumb);
        helper.setText(R.id.nameTv, item.name + " " + item.skuName + " ×" + item.amount)
                .setText(R.id.priceTv, ConvertUtil.centToCurrency(helper.itemView.getContext(), item.price));
    }
}
