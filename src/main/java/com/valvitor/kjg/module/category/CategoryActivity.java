/*
 * Searches products with the filters in mFilters. The categoryId, keyword and storeId filters come
 * from the intent, and the brand, city and ill ids come from the limit panel. PageManager drives
 * paging and calls nextPage, which sends every filter with the page number and appends the results
 * to CollectAdapter. The one limit panel serves all three kinds: onLimitClick records the open
 * kind in mLimitIndex, fetches its choices once into mLimits, and saveOrReset turns the selections
 * into a comma-joined filter and restarts from page one.
 */
package com.valvitor.kjg.module.category;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvitor.kjg.R;
import com.valvitor.kjg.module.category.adapter.LimitAdapter;
import com.valvitor.kjg.module.collect.CollectAdapter;
import com.valvitor.kjg.shared.basic.BaseActivity;
import com.valvitor.kjg.shared.bean.LimitModule;
import com.valvitor.kjg.shared.component.NoData;
import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.manager.PageManager;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.IProductService;
import com.valvitor.kjg.shared.util.DialogUtil;
import com.valvitor.kjg.shared.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Products of a category, keyword or store, narrowed by brand, city and ill limits.
 */
public class CategoryActivity extends BaseActivity implements PageManager.RequestListener {
    /**
     * The two arrays are index-aligned: LIMIT_TYPES[i] is the kind requested and cached in
     * mLimits, LIMIT_KEYS[i] is the filter key it fills, and i is also the row order brand, city,
     * ill.
     */
    private static final String[] LIMIT_TYPES = {"brands", "cities", "ills"};
    private static final String[] LIMIT_KEYS = {"brandIds", "cityIds", "illIds"};

    SwipeRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView, choose_limit_rv;
    View noDataLayout;
    ImageView mLayoutSwitchBtn, backBtn, limit_brand_iv, limit_city_iv, limit_ill_iv;
    TextView searchView, limit_brand_tv, limit_brand_show_tv, limit_city_tv, limit_city_show_tv, limit_ill_tv, limit_ill_show_tv, reset_tv, save_tv;
    LinearLayout limit_brand_ll, limit_city_ll, limit_ill_ll, limit_total_ll;

    /**
     * Query parameters sent with every search; a key is absent while that filter is unset.
     */
    private final Map<String, String> mFilters = new HashMap<>();
    private final Map<String, List<LimitModule>> mLimits = new HashMap<>();
    private final LimitAdapter mLimitAdapter = new LimitAdapter();
    private IProductService mProductService;
    private CollectAdapter mAdapter;
    private PageManager mPageManager;
    /**
     * The kind the panel shows: 0 brand, 1 city, 2 ill, or -1 after a tap outside the three rows.
     * saveOrReset indexes with it.
     */
    private int mLimitIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        // Only extras that are present become filters, so mFilters holds no null values from the
        // intent.
        for (String key : new String[]{"categoryId", "keyword", "storeId"}) {
            if (getIntent().getStringExtra(key) != null) {
                mFilters.put(key, getIntent().getStringExtra(key));
            }
        }
        searchView.setText(mFilters.get("keyword"));
        mProductService = ServiceManager.getInstance().createService(IProductService.class);
        mAdapter = new CollectAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        choose_limit_rv.setLayoutManager(new LinearLayoutManager(this));
        choose_limit_rv.setAdapter(mLimitAdapter);
        mLimitAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap only toggles the choice's flag; nothing reaches the filters until saveOrReset.
            mLimitAdapter.getItem(position).isSelect = !mLimitAdapter.getItem(position).isSelect;
            mLimitAdapter.notifyItemChanged(position);
        });
        ((NoData) noDataLayout).setImgRes(R.mipmap.no_data_collect);
        ((NoData) noDataLayout).setTextView("没有找到相关商品");
        try {
            mPageManager = PageManager.getInstance()
                    .setLayoutManager(new LinearLayoutManager(this))
                    .setRecyclerView(mRecyclerView)
                    .setSwipeRefreshLayout(mRefreshLayout)
                    .setRequestListener(this)
                    .build(this);
        } catch (PageManager.PageManagerException e) {
            ToastUtil.error("PageManager 初始化失败");
        }
        mPageManager.onRefresh();
    }

    @Override
    public void nextPage(final int page) {
        APIManager.startRequest(mProductService.searchProducts(mFilters, page), mRefreshLayout, result -> {
            // Page 1 is a fresh search, so earlier results are cleared before the append; later
            // pages add to the end.
            if (page == 1) {
                mAdapter.getItems().clear();
            }
            mPageManager.setLoading(false);
            mPageManager.setTotalPage(result.totalPage);
            mAdapter.addItems(result.list);
            // The empty state follows the server's total count, not the size of this page.
            show(noDataLayout, result.total <= 0);
        });
    }

    void switchLayout() {
        mLayoutSwitchBtn.setSelected(!mLayoutSwitchBtn.isSelected());
        // A selected button means a two-column grid, and an unselected one means a single-column
        // list.
        mRecyclerView.setLayoutManager(mLayoutSwitchBtn.isSelected() ? new GridLayoutManager(this, 2) : new LinearLayoutManager(this));
    }

    void onBack() {
        finish();
    }

    void viewSearch() {
        // The new keyword replaces the old one, and paging restarts from the first page with the
        // other filters kept.
        DialogUtil.askInput(this, "搜索商品", mFilters.get("keyword"), value -> {
            mFilters.put("keyword", value);
            searchView.setText(value);
            mPageManager.onRefresh();
        });
    }

    /** A limit row opens its choices; a tap beside the choices closes them. */
    void onLimitClick(View view) {
        // indexOf gives -1 for any view other than the three rows, such as the area beside the
        // choices. That closes the panel and leaves no arrow selected.
        mLimitIndex = Arrays.asList(limit_brand_ll, limit_city_ll, limit_ill_ll).indexOf(view);
        limit_brand_iv.setSelected(mLimitIndex == 0);
        limit_city_iv.setSelected(mLimitIndex == 1);
        limit_ill_iv.setSelected(mLimitIndex == 2);
        if (mLimitIndex < 0) {
            limit_total_ll.setVisibility(View.GONE);
            return;
        }
        final String type = LIMIT_TYPES[mLimitIndex];
        // Each kind is fetched once. Later opens reuse the cached list, including the flags
        // toggled before.
        if (mLimits.containsKey(type)) {
            showLimits(type);
            return;
        }
        APIManager.startRequest(mProductService.getLimitList(type), limits -> {
            mLimits.put(type, limits);
            showLimits(type);
        });
    }

    private void showLimits(String type) {
        mLimitAdapter.setNewData(mLimits.get(type));
        limit_total_ll.setVisibility(View.VISIBLE);
    }

    void saveOrReset(View view) {
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (LimitModule limit : mLimits.get(LIMIT_TYPES[mLimitIndex])) {
            // A reset clears every flag, because isSelect &= false is false; a save keeps each
            // flag as toggled. For example, saving with two brands ticked gives their ids joined
            // as "id1,id2".
            limit.isSelect &= view != reset_tv;
            if (limit.isSelect) {
                ids.add(limit.id);
                names.add(limit.name);
            }
        }
        // With nothing selected, the key is removed, so that kind no longer narrows the search.
        if (ids.isEmpty()) {
            mFilters.remove(LIMIT_KEYS[mLimitIndex]);
        } else {
            mFilters.put(LIMIT_KEYS[mLimitIndex], TextUtils.join(",", ids));
        }
        // The summary under the open row shows the chosen names, or empty text after a reset.
        new TextView[]{limit_brand_show_tv, limit_city_show_tv, limit_ill_show_tv}[mLimitIndex].setText(TextUtils.join(",", names));
        limit_total_ll.setVisibility(View.GONE);
        mPageManager.onRefresh();
    }
}
