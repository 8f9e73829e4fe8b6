/*
 * Pager for a RecyclerView, configured through chained setters. build checks the required pieces,
 * sets a layout manager, wires swipe refresh to onRefresh, and adds a scroll listener that
 * requests the next page at the bottom. The caller feeds state back: after each load it must call
 * setLoading(false) and setTotalPage. Without those calls no further page is requested, because
 * mLoading stays true and mTotalPage stays at 1.
 */
package com.valvitor.kjg.shared.manager;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Pages a RecyclerView: a refresh asks for page 1, and reaching the end asks for the next page
 * while more pages remain.
 */
public class PageManager {
    public interface RequestListener {
        void nextPage(int page);
    }

    public static class PageManagerException extends Exception {
        public PageManagerException(String message) {
            super(message);
        }
    }

    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RequestListener mRequestListener;
    private int mPage = 1;
    private int mTotalPage = 1;
    private boolean mLoading;

    /**
     * Returns a new instance on each call, so every list keeps its own page state.
     */
    public static PageManager getInstance() {
        return new PageManager();
    }

    public PageManager setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public PageManager setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        return this;
    }

    public PageManager setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        mSwipeRefreshLayout = swipeRefreshLayout;
        return this;
    }

    public PageManager setRequestListener(RequestListener requestListener) {
        mRequestListener = requestListener;
        return this;
    }

    public PageManager build(Context context) throws PageManagerException {
        // A missing RecyclerView or listener fails here with a checked exception, before anything
        // is attached.
        if (mRecyclerView == null || mRequestListener == null) {
            throw new PageManagerException("RecyclerView and RequestListener are required");
        }
        // With no layout manager given, a vertical LinearLayoutManager is used.
        mRecyclerView.setLayoutManager(mLayoutManager != null ? mLayoutManager : new LinearLayoutManager(context));
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Requests only when idle, when pages remain, and when the list cannot scroll
                // further down. Example: at page 2 of 3 at the bottom it asks for page 3; at page
                // 3 of 3 nothing happens.
                if (!mLoading && mPage < mTotalPage && !recyclerView.canScrollVertically(1)) {
                    mLoading = true;
                    mRequestListener.nextPage(++mPage);
                }
            }
        });
        return this;
    }

    public void onRefresh() {
        // Resets to page 1 and marks loading, so scroll events during the refresh don't also
        // request a page. mTotalPage is kept until setTotalPage changes it.
        mPage = 1;
        mLoading = true;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        mRequestListener.nextPage(mPage);
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    public void setTotalPage(int totalPage) {
        mTotalPage = totalPage;
    }
}
