/*
 * Shows the signed-in user's cart in a RecyclerView with its total. A quantity or removal tap only
 * sends a request to ICartService and, on success, calls CartManager.getAmount; the adapter is
 * never edited locally. The EventBus registration spans onCreate to onDestroy, so events are
 * handled for the whole life of the fragment, even across view recreation. Checkout copies the
 * rows shown into parallel arrays for PayActivity.
 */
package com.valvitor.kjg.module.cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvitor.kjg.R;
import com.valvitor.kjg.module.pay.PayActivity;
import com.valvitor.kjg.shared.bean.CartItem;
import com.valvitor.kjg.shared.bean.event.EventMessage;
import com.valvitor.kjg.shared.constant.Event;
import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.manager.CartManager;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.ICartService;
import com.valvitor.kjg.shared.util.ConvertUtil;
import com.valvitor.kjg.shared.util.FrescoUtil;
import com.valvitor.kjg.shared.util.SessionUtil;
import com.valvitor.kjg.shared.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The cart tab: items, quantity, removal, total and checkout. A change asks CartManager for the
 * amount, whose cartAmountUpdate reloads the list.
 */
public class CartFragment extends Fragment {
    private ICartService mService;
    private BaseQuickAdapter<CartItem, BaseViewHolder> mAdapter;
    private TextView mTotalTv;

    /**
     * The type argument is ignored; every call returns a plain fragment with no arguments.
     */
    public static CartFragment newInstance(int type) {
        return new CartFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        mService = ServiceManager.getInstance().createService(ICartService.class);
        mTotalTv = view.findViewById(R.id.totalTv);
        mAdapter = new BaseQuickAdapter<CartItem, BaseViewHolder>(R.layout.item_cart) {
            @Override
            protected void convert(BaseViewHolder helper, CartItem item) {
                FrescoUtil.setImageSmall(helper.getView(R.id.thumbIv), item.thumb);
                helper.setText(R.id.nameTv, item.name)
                        .setText(R.id.skuNameTv, item.skuName)
                        .setText(R.id.priceTv, ConvertUtil.centToCurrency(getContext(), item.price))
                        .setText(R.id.amountTv, String.valueOf(item.amount))
                        .addOnClickListener(R.id.minusTv)
                        .addOnClickListener(R.id.plusTv)
                        .addOnClickListener(R.id.removeTv);
            }
        };
        mAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            CartItem item = mAdapter.getItem(position);
            // The new amount is worked out for every child click, but only plus and minus use it.
            // For example, 3 becomes 4 on plus and 2 on minus, and minus at 1 sends 0.
            int amount = item.amount + (v.getId() == R.id.plusTv ? 1 : -1);
            // Remove sends only the sku id, while plus and minus send the recomputed amount for
            // that sku.
            APIManager.startRequest(v.getId() == R.id.removeTv ? mService.removeItem(item.skuId) : mService.updateAmount(item.skuId, amount),
                    result -> CartManager.getAmount());
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        view.findViewById(R.id.checkoutBtn).setOnClickListener(v -> checkout());
        // A guest gets no request and an empty list; loadCart runs later only if a
        // cartAmountUpdate event arrives.
        if (SessionUtil.getInstance().isLogin()) loadCart();
        return view;
    }

    private void loadCart() {
        APIManager.startRequest(mService.getCartList(), items -> {
            mAdapter.setNewData(items);
            long total = 0;
            // Prices are in cents. For example, two units at 1250 and one at 300 give 2800 before
            // centToCurrency formats the total.
            for (CartItem item : items) total += item.price * item.amount;
            mTotalTv.setText(ConvertUtil.centToCurrency(getContext(), total));
        });
    }

    private void checkout() {
        List<CartItem> items = mAdapter.getData();
        // An empty cart stops checkout with an error toast, and nothing is started.
        if (items.isEmpty()) {
            ToastUtil.error("购物车是空的");
            return;
        }
        // The arrays are parallel: index i of skuIds and amounts describes the same cart row, in
        // adapter order.
        String[] skuIds = new String[items.size()];
        int[] amounts = new int[items.size()];
        for (int i = 0; i < items.size(); i++) {
            skuIds[i] = items.get(i).skuId;
            amounts[i] = items.get(i).amount;
        }
        // fromCart is set to true for PayActivity to read, next to the two arrays.
        startActivity(new Intent(getContext(), PayActivity.class)
                .putExtra("skuIds", skuIds).putExtra("amounts", amounts).putExtra("fromCart", true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        // Any other event is ignored.
        if (msg.getEvent() == Event.cartAmountUpdate) loadCart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
