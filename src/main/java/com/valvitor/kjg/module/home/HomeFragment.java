/*
 * Loads the home pages from IProductService and shows each one as a ViewPager page listing its
 * products, with the MagicIndicator bound to the pager. A failed request is handled like an empty
 * result: the no-data layout appears, and its button runs loadPages again. The other handlers open
 * the shopkeeper article, a keyword search in CategoryActivity, and the scanner.
 */
package com.valvitor.kjg.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvitor.kjg.R;
import com.valvitor.kjg.module.MainActivity;
import com.valvitor.kjg.module.category.CategoryActivity;
import com.valvitor.kjg.module.collect.CollectAdapter;
import com.valvitor.kjg.shared.basic.BaseRequestListener;
import com.valvitor.kjg.shared.bean.HomePage;
import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.IProductService;
import com.valvitor.kjg.shared.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import scanner.ScanActivity;

/**
 * The home tab: the server's pages of products under the indicator, or the no-data state.
 */
public class HomeFragment extends Fragment {
    protected ViewPager mViewPager;
    protected MagicIndicator mMagicIndicator;
    protected LinearLayout mLinkToBeShopkeeper;
    protected ImageView mIvNoData;
    protected TextView mTvNoData;
    protected TextView mTvNoDataBtn;
    protected LinearLayout mLayoutNodata;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // ButterKnife.bind fills the protected view fields from this view, so it must run before
        // any of them is used.
        ButterKnife.bind(this, view);
        mTvNoDataBtn.setOnClickListener(v -> loadPages());
        loadPages();
        return view;
    }

    private void loadPages() {
        IProductService service = ServiceManager.getInstance().createService(IProductService.class);
        APIManager.startRequest(service.getHomePages(), new BaseRequestListener<List<HomePage>>(getContext()) {
            @Override
            public void onSuccess(List<HomePage> pages) {
                showPages(pages);
            }

            @Override
            public void onError(Throwable e) {
                // The base listener's error handling runs first, then the empty state is shown.
                super.onError(e);
                showPages(new ArrayList<HomePage>());
            }
        });
    }

    private void showPages(final List<HomePage> pages) {
        // Exactly one of the no-data layout and the pager is visible, chosen by whether any page
        // came back.
        mLayoutNodata.setVisibility(pages.isEmpty() ? View.VISIBLE : View.GONE);
        mViewPager.setVisibility(pages.isEmpty() ? View.GONE : View.VISIBLE);
        // Each load sets a fresh adapter, so a retry replaces the old pages.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pages.get(position).title;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so the key matches only that view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page's list is built on demand, and destroyItem removes pages the pager
                // drops, so a page revisited is rebuilt from its products.
                RecyclerView list = new RecyclerView(getContext());
                list.setLayoutManager(new LinearLayoutManager(getContext()));
                CollectAdapter adapter = new CollectAdapter(getContext());
                adapter.addItems(pages.get(position).products);
                list.setAdapter(adapter);
                container.addView(list);
                return list;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    void toBeShopKeeper() {
        DialogUtil.showArticle(getContext(), "shopkeeper");
    }

    void clickSearchLayout() {
        // The dialog starts empty, and the entered keyword goes to CategoryActivity as its keyword
        // filter.
        DialogUtil.askInput(getContext(), "搜索商品", "", keyword ->
                startActivity(new Intent(getContext(), CategoryActivity.class).putExtra("keyword", keyword)));
    }

    /** Started from the activity, so that the result reaches MainActivity with this request code. */
    void toScanPage() {
        getActivity().startActivityForResult(new Intent(getActivity(), ScanActivity.class), MainActivity.SCAN_CODE_REQUEST);
    }
}
