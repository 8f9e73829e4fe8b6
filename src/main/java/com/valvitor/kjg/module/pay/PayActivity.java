/*
 * Checkout for a list of SKUs and amounts passed as extras. onCreate starts three independent
 * requests: the address list, the real-name list and a price quote. Their callbacks fill mAddress,
 * mRealName and mQuote. The quote is fetched again whenever the coupon changes, because it carries
 * the coupon, freight and total amounts, and also whether an ID card is needed. addOrder checks
 * that an address is chosen and, if the quote needs an ID card, that a real name is chosen. It
 * then places the order and moves to the payment screen. The static realNameDialog and saveIdCard
 * take everything they need as parameters.
 */
package com.valvitor.kjg.module.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvitor.kjg.R;
import com.valvitor.kjg.module.order.OrderItemAdapter;
import com.valvitor.kjg.shared.basic.BaseActivity;
import com.valvitor.kjg.shared.bean.Address;
import com.valvitor.kjg.shared.bean.AuthNameModule;
import com.valvitor.kjg.shared.bean.Coupon;
import com.valvitor.kjg.shared.bean.Order;
import com.valvitor.kjg.shared.component.PayTypeLayout;
import com.valvitor.kjg.shared.component.WJDialog;
import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.manager.CartManager;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.IOrderService;
import com.valvitor.kjg.shared.util.DialogUtil;
import com.valvitor.kjg.shared.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checkout of the chosen SKUs. Extras: "skuIds", "amounts", "fromCart", "groupId", "startGroup".
 */
public class PayActivity extends BaseActivity {
    RelativeLayout mAddressInfoLayout;
    TextView mSelectAddressTv, mContactsTv, mPhoneTv, mDetailTv, mCouponTv, mFreightTv, mTotalTv, mConfirmBtn,
            mTvIdCard, mTvCardSave, expressMoneyTv, tvTipShopMoney;
    RecyclerView mRecyclerView;
    EditText mRemarkEt, mEtIdCard;
    FrameLayout mLayoutIdCard;
    LinearLayout mLayoutIdCardRead, mLayoutIdCardEdit, couponLayout, need_input_name_ll;
    ImageView mIvIdCardClean;
    ProgressBar mPbIdCart;
    PayTypeLayout mLayoutPayType;

    private final OrderItemAdapter mAdapter = new OrderItemAdapter();
    private IOrderService mOrderService;
    /**
     * Comma-joined SKU ids, sent unchanged to both the quote and the order request.
     */
    private String mSkuIds;
    /**
     * Comma-joined amounts in the same order as mSkuIds.
     */
    private String mAmounts;
    private Order mQuote;
    private Address mAddress;
    /**
     * Null means no coupon; selectCoupon changes it and reloads the quote.
     */
    private String mCouponId;
    private AuthNameModule mRealName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        showHeader();
        setTitle("确认订单");
        setLeftBlack();
        mSkuIds = TextUtils.join(",", getIntent().getStringArrayExtra("skuIds"));
        // Arrays.toString gives "[1, 2, 3]"; the regex removes the brackets and spaces, leaving
        // "1,2,3" to match the format of mSkuIds.
        mAmounts = Arrays.toString(getIntent().getIntArrayExtra("amounts")).replaceAll("[\\[\\] ]", "");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mOrderService = ServiceManager.getInstance().createService(IOrderService.class);
        APIManager.startRequest(mOrderService.getAddressList(), addresses -> {
            for (Address address : addresses) {
                // Every default address is shown in turn, so if several are flagged default the
                // last one stays selected. If none is flagged, mAddress stays null until the user
                // picks one.
                if (address.isDefault) showAddress(address);
            }
        });
        APIManager.startRequest(mOrderService.getRealNames(), names -> {
            // The first real name returned becomes the preselected buyer identity.
            if (!names.isEmpty()) showRealName(names.get(0));
        });
        loadQuote();
    }

    /**
     * The group extras are read from the intent on each call, so a reload keeps the same group
     * context and only the coupon differs.
     */
    private void loadQuote() {
        APIManager.startRequest(mOrderService.getQuote(mSkuIds, mAmounts, mCouponId, getIntent().getStringExtra("groupId"),
                getIntent().getBooleanExtra("startGroup", false)), quote -> {
            mQuote = quote;
            mAdapter.setNewData(quote.items);
            // The coupon line shows the quote's coupon amount only when a coupon is selected.
            mCouponTv.setText(mCouponId == null ? "不使用优惠券" : "-" + money(quote.orderMain.couponMoney));
            mFreightTv.setText(money(quote.orderMain.freight));
            // Copies the freight text already set, so it must stay after the line above.
            expressMoneyTv.setText(mFreightTv.getText());
            mTotalTv.setText(money(quote.orderMain.totalMoney));
            show(mLayoutIdCard, quote.needIdCard);
            // Mirrors the ID card block's visibility, so it must run after show has set it.
            need_input_name_ll.setVisibility(mLayoutIdCard.getVisibility());
        });
    }

    private void showAddress(Address address) {
        mAddress = address;
        mSelectAddressTv.setVisibility(View.GONE);
        mAddressInfoLayout.setVisibility(View.VISIBLE);
        mContactsTv.setText(address.contacts);
        mPhoneTv.setText(address.phone);
        mDetailTv.setText(address.detail);
    }

    private void showRealName(AuthNameModule name) {
        mRealName = name;
        // Masks the ID card in the read view: four characters, then ten digits, then four word
        // characters become the first four, five asterisks and the last four. A value without such
        // a run is shown as stored.
        mTvIdCard.setText(name.userName + " " + name.identityCard.replaceAll("(\\d{4})\\d{10}(\\w{4})", "$1*****$2"));
        mLayoutIdCardRead.setVisibility(View.VISIBLE);
        mLayoutIdCardEdit.setVisibility(View.GONE);
    }

    void selectAddress() {
        APIManager.startRequest(mOrderService.getAddressList(), addresses -> {
            List<String> lines = new ArrayList<>();
            for (Address address : addresses) lines.add(address.contacts + " " + address.phone + " " + address.detail);
            lines.add("+ 新增收货地址");
            DialogUtil.showLines(this, lines, position -> {
                // The list has one extra last row for adding an address. A position equal to the
                // number of addresses means that row, so the typed text is saved as a new address
                // and the server's copy is then selected.
                if (position < addresses.size()) {
                    showAddress(addresses.get(position));
                } else {
                    DialogUtil.askInput(this, "新增收货地址", "", value -> APIManager.startRequest(mOrderService.addAddress(value), address -> {
                        showAddress(address);
                    }));
                }
            });
        });
    }

    void selectCoupon() {
        // Coupons are requested for the quote's product amount, so this needs a loaded quote.
        APIManager.startRequest(mOrderService.getCouponList(mQuote.orderMain.productMoney), coupons -> {
            List<String> lines = new ArrayList<>();
            lines.add("不使用优惠券");
            for (Coupon coupon : coupons) lines.add(coupon.name);
            DialogUtil.showLines(this, lines, position -> {
                // Row 0 clears the coupon; row n maps to coupons.get(n - 1). For example, tapping
                // row 2 picks the second coupon. Either way the quote is reloaded to reprice the
                // order.
                mCouponId = position == 0 ? null : coupons.get(position - 1).id;
                loadQuote();
            });
        });
    }

    /** The user's real names; a tapped row is the buyer, its edit button also edits the ID card. */
    void intputName(View view) {
        APIManager.startRequest(mOrderService.getRealNames(), names -> {
            RealNameAdapter adapter = new RealNameAdapter();
            WJDialog dialog = realNameDialog(this, "选择实名信息", adapter, names);
            // Marks the current buyer identity in the list; mRealName may be null when none is
            // chosen.
            adapter.setSelectItem(mRealName);
            adapter.setOnItemChildClickListener((a, v, position) -> {
                dialog.dismiss();
                // Any child click picks that row as the buyer. If the clicked child is the edit
                // icon, the ID card editor also opens, prefilled with that row's card.
                showRealName(adapter.getItem(position));
                if (v.getId() == R.id.item_edit_iv) editIdCard();
            });
            dialog.show();
        });
    }

    /** The real names listed with the adapter in a dialog under the title. */
    public static WJDialog realNameDialog(Context context, String title, RealNameAdapter adapter, List<AuthNameModule> names) {
        WJDialog dialog = new WJDialog(context);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // The names are set after the adapter is attached, so the list fills as soon as the dialog
        // is shown.
        adapter.setNewData(names);
        dialog.setTitle(title);
        dialog.setContentView(list);
        return dialog;
    }

    void onCardViewClicked(View view) {
        if (view.getId() == R.id.ivIdCardClean) {
            mEtIdCard.setText("");
        } else if (view.getId() == R.id.tvCardSave) {
            saveIdCard();
        } else {
            editIdCard();
        }
    }

    private void editIdCard() {
        mLayoutIdCardRead.setVisibility(View.GONE);
        mLayoutIdCardEdit.setVisibility(View.VISIBLE);
        // Prefills with the current buyer's card, or empty when no buyer is chosen yet.
        mEtIdCard.setText(mRealName == null ? "" : mRealName.identityCard);
    }

    private void saveIdCard() {
        // On success the saved record becomes mRealName and the read view is shown again with the
        // masked card.
        saveIdCard(mRealName, mEtIdCard.getText().toString().trim(), this::showRealName);
    }

    public static void saveIdCard(AuthNameModule name, String idCard, APIManager.SuccessListener<AuthNameModule> listener) {
        // Accepts exactly 18 characters: 17 digits, then a digit or X in either case. Anything
        // else shows an error toast and sends nothing.
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            ToastUtil.error("请输入正确的身份证号");
            return;
        }
        IOrderService service = ServiceManager.getInstance().createService(IOrderService.class);
        // A null name sends null id and user name along with the card number.
        APIManager.startRequest(service.saveRealName(name == null ? null : name.authId, name == null ? null : name.userName, idCard), listener);
    }

    void addOrder() {
        if (mAddress == null) {
            ToastUtil.error("请选择收货地址");
            return;
        }
        // The real-name check applies only when the current quote says an ID card is needed.
        if (mQuote.needIdCard && mRealName == null) {
            ToastUtil.error("请填写实名信息");
            return;
        }
        Intent intent = getIntent();
        boolean fromCart = intent.getBooleanExtra("fromCart", false);
        APIManager.startRequest(mOrderService.addOrder(mSkuIds, mAmounts, mCouponId, mAddress.id, mRemarkEt.getText().toString().trim(),
                mRealName == null ? null : mRealName.authId, fromCart, intent.getStringExtra("groupId"),
                intent.getBooleanExtra("startGroup", false)), order -> {
            // After ordering from the cart, the cart amount is refreshed.
            if (fromCart) CartManager.getAmount();
            startActivity(new Intent(this, PayOrderActivity.class)
                    .putExtra("orderCode", order.orderMain.orderCode)
                    .putExtra("price", order.orderMain.totalMoney)
                    .putExtra("selectType", mLayoutPayType.getSelectType()));
            // Closes checkout once the payment screen starts, so going back does not return to a
            // checkout for an order already placed.
            finish();
        });
    }
}
