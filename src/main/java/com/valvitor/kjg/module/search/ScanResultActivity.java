/*
 * Looks up the products that match a scanned code and lists them with the collection list's
 * adapter. It uses the shared list layout with pull-to-refresh switched off, because the list is
 * loaded once. The no-data view gets the code in its text before the request and is shown only
 * when the server returns an empty list.
 */
package com.valvitor.kjg.module.search;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valvitor.kjg.R;
import com.valvitor.kjg.module.collect.CollectAdapter;
import com.valvitor.kjg.shared.basic.BaseActivity;
import com.valvitor.kjg.shared.component.NoData;
import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.IProductService;


/**
 * The product whose code was scanned (PRODUCT_CODE), or a note that there is none.
 */
public class ScanResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_list_layout);
        showHeader();
        setTitle("扫描结果");
        setLeftBlack();
        ((SwipeRefreshLayout) findViewById(R.id.refreshLayout)).setEnabled(false);
        final CollectAdapter adapter = new CollectAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        final NoData noData = findViewById(R.id.noDataLayout);
        noData.setImgRes(R.mipmap.no_data_collect);
        final String code = getIntent().getStringExtra("PRODUCT_CODE");
        noData.setTextView("没有编码为 " + code + " 的商品");
        IProductService service = ServiceManager.getInstance().createService(IProductService.class);
        // The adapter is filled first. The no-data view is then shown for zero products and hidden
        // otherwise.
        APIManager.startRequest(service.getProductByCode(code), products -> {
            adapter.addItems(products);
            show(noData, products.isEmpty());
        });
    }
}
