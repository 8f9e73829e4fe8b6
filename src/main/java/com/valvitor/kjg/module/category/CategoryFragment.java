/*
 * Builds a scrolling column of category rows from the server's list. A sticky changeCategory event
 * sets mSelectedId, and select marks the row whose tag equals it. Because the event is sticky, one
 * posted before registration is still delivered when onCreate registers, and it is removed once
 * handled so it is applied only once. select runs both when the event arrives and after the rows
 * are built, so the order of the two doesn't matter.
 */
package com.valvitor.kjg.module.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valvitor.kjg.R;
import com.valvitor.kjg.shared.bean.Category;
import com.valvitor.kjg.shared.bean.event.EventMessage;
import com.valvitor.kjg.shared.constant.Event;
import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.IProductService;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The category tab: one row a category; a tap opens its products. changeCategory selects a row.
 */
public class CategoryFragment extends Fragment {
    private LinearLayout mLayoutList;
    private String mSelectedId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView view = new ScrollView(getContext());
        mLayoutList = new LinearLayout(getContext());
        mLayoutList.setOrientation(LinearLayout.VERTICAL);
        view.addView(mLayoutList);
        IProductService service = ServiceManager.getInstance().createService(IProductService.class);
        APIManager.startRequest(service.getCategoryList(), categories -> {
            for (Category category : categories) {
                // Inflated with mLayoutList as the parent for its layout params but not attached;
                // addView attaches it.
                TextView row = (TextView) inflater.inflate(R.layout.item_text_line, mLayoutList, false);
                row.setText(category.name);
                // The tag holds the category id so that select can match rows against mSelectedId.
                row.setTag(category.id);
                row.setTextColor(getResources().getColorStateList(R.color.tab_text));
                row.setOnClickListener(v -> startActivity(new Intent(getContext(), CategoryActivity.class).putExtra("categoryId", category.id)));
                mLayoutList.addView(row);
            }
            select();
        });
        return view;
    }

    private void select() {
        for (int i = 0; i < mLayoutList.getChildCount(); i++) {
            // Each row is selected exactly when its tag equals mSelectedId, so a null mSelectedId
            // leaves every row unselected.
            mLayoutList.getChildAt(i).setSelected(mLayoutList.getChildAt(i).getTag().equals(mSelectedId));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventMessage msg) {
        if (msg.getEvent() == Event.changeCategory) {
            EventBus.getDefault().removeStickyEvent(msg);
            mSelectedId = (String) msg.getData();
            // Before onCreateView, mLayoutList is null, so the id is only stored and is applied
            // once the rows are built.
            if (mLayoutList != null) select();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
