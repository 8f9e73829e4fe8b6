/*
 * Shows the user's collected goods as a paged list with pull-to-refresh. onCreate binds the views,
 * creates the collect service and adapter, and builds a PageManager that calls back into nextPage.
 * onStart sets up the header and asks for a refresh. nextPage requests one page and, on success,
 * replaces or extends the adapter's items and toggles the empty-state view.
 */
package com.valvitor.kjg.module.collect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvitor.kjg.R;
import com.valvitor.kjg.shared.basic.BaseActivity;
import com.valvitor.kjg.shared.basic.BaseRequestListener;
import com.valvitor.kjg.shared.bean.SkuInfo;
import com.valvitor.kjg.shared.bean.api.PaginationEntity;
import com.valvitor.kjg.shared.component.NoData;
import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.manager.PageManager;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.ICollectService;
import com.valvitor.kjg.shared.util.ToastUtil;

/**
 * @desc 收藏的商品列表
 */
public class CollectListActivity extends BaseActivity implements PageManager.RequestListener {

  @BindView(R.id.refreshLayout)
  protected SwipeRefreshLayout mRefreshLayout;

  @BindView(R.id.recyclerView)
  protected RecyclerView mRecyclerView;

  @BindView(R.id.noDataLayout)
  protected NoData mNoDataLayout;

  private ICollectService mCollectService;
  private CollectAdapter mCollectAdapter;
  private PageManager mPageManager;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.base_list_layout);
    ButterKnife.bind(this);

    mCollectService = ServiceManager.getInstance().createService(ICollectService.class);
    mCollectAdapter = new CollectAdapter(this);
    mRecyclerView.setAdapter(mCollectAdapter);

    // If building PageManager throws, only a toast is shown and mPageManager is left unset.
    try {
      mPageManager = PageManager.getInstance()
              .setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
              .setRecyclerView(this.mRecyclerView)
              .setSwipeRefreshLayout(mRefreshLayout)
              .setRequestListener(this)
              .build(this);
    } catch (PageManager.PageManagerException e) {
      ToastUtil.error("PageManager 初始化失败");
    }
    // The empty-state view gets its image and text once here, and nextPage only changes its
    // visibility.
    mNoDataLayout.setImgRes(R.mipmap.no_data_collect);
    mNoDataLayout.setTextView("亲，你还没有收藏商品哦");
  }

  @Override
  protected void onStart() {
    super.onStart();

    showHeader();
    setTitle("收藏");
    getHeaderLayout().setLeftDrawable(R.mipmap.icon_back_black);
    getHeaderLayout().setOnLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // Asks the page manager to refresh on every start, not only after onCreate.
    mPageManager.onRefresh();
  }

  /**
   * PageManager calls this with the page number to load, and page 1 is treated as the first page.
   */
  @Override
  public void nextPage(final int page) {
    APIManager
            .startRequest(this.mCollectService.getCollectList(page), new BaseRequestListener<PaginationEntity<SkuInfo, Object>>(this) {
              @Override
              public void onSuccess(PaginationEntity<SkuInfo, Object> result) {
                // Page 1 or an active pull refresh starts the list over. With three pages shown, a
                // result for page 1 clears them before adding its items, while a result for page 2
                // appends.
                if (page == 1 || mRefreshLayout.isRefreshing()) {
                  mCollectAdapter.getItems().clear();
                }
                mPageManager.setLoading(false);
                mPageManager.setTotalPage(result.totalPage);
                mCollectAdapter.addItems(result.list);
                // Uses the overall total rather than this page's size, so the empty view shows
                // only when there are no collected items at all.
                mNoDataLayout.setVisibility(result.total > 0 ? View.GONE : View.VISIBLE);
              }

              @Override
              public void onError(Throwable e) {
                // The super call keeps the base error handling. The spinner is stopped in both
                // onError and onComplete, so it stops whichever of them ends the request.
                super.onError(e);
                mRefreshLayout.setRefreshing(false);
              }

              @Override
              public void onComplete() {
                super.onComplete();
                mRefreshLayout.setRefreshing(false);
              }
            });
  }


}
