/*
 * RecyclerView adapter over one growing list of SkuInfo that callers fill page by page. getItems
 * hands out the live list, which CategoryActivity clears for a first page, and addItems appends to
 * it and redraws. Rows come from item_product, and ViewHolder caches the three views so that
 * binding only fills them.
 */
package com.valvitor.kjg.module.collect;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.kjg.R;
import com.valvitor.kjg.module.product.NewProductDetailActivity;
import com.valvitor.kjg.shared.bean.SkuInfo;
import com.valvitor.kjg.shared.util.ConvertUtil;
import com.valvitor.kjg.shared.util.FrescoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Product rows: image, name and price; a tapped row opens the product.
 */
public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.ViewHolder> {
    private final Context mContext;
    private final List<SkuInfo> mItems = new ArrayList<>();

    public CollectAdapter(Context context) {
        mContext = context;
    }

    /**
     * Returns the backing list itself, and clearing it fires no notification, so the next addItems
     * must redraw.
     */
    public List<SkuInfo> getItems() {
        return mItems;
    }

    public void addItems(List<SkuInfo> items) {
        mItems.addAll(items);
        // Redraws every row, not just the inserted range.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SkuInfo item = mItems.get(position);
        // The listener is set again on every bind, so a recycled view opens the product it now
        // shows.
        holder.itemView.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, NewProductDetailActivity.class).putExtra("productId", item.productId));
        });
        FrescoUtil.setImage(holder.mThumbIv, item.thumb);
        holder.mNameTv.setText(item.name);
        // retailPrice is passed to centToCurrency, so it is a value in cents.
        holder.mPriceTv.setText(ConvertUtil.centToCurrency(mContext, item.retailPrice));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mThumbIv;
        TextView mNameTv;
        TextView mPriceTv;

        ViewHolder(View itemView) {
            super(itemView);
            mThumbIv = itemView.findViewById(R.id.thumbIv);
            mNameTv = itemView.findViewById(R.id.nameTv);
            mPriceTv = itemView.findViewById(R.id.priceTv);
        }
    }
}
