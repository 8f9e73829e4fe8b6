package com.valvitor.kjg.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;
import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;
import com.valvitor.kjg.module.category.adapter.LimitAdapter;
import com.valvitor.kjg.shared.bean.AuthNameModule;
import com.valvitor.kjg.shared.bean.LimitModule;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AdaptersTest extends ShopTestBase {
    private BaseViewHolder bind(BaseQuickAdapter adapter, int position) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return (BaseViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void realNameRowMasksTheIdCardAndMarksTheSelectionByAuthId() throws Exception {
        AuthNameModule name = new AuthNameModule();
        name.authId = "a1";
        name.userName = "张三";
        name.identityCard = "123456789012345678";
        AuthNameModule reloaded = new AuthNameModule();
        reloaded.authId = "a1";
        RealNameAdapter adapter = new RealNameAdapter();
        adapter.setNewData(Lists.newArrayList(name));
        adapter.setSelectItem(reloaded);
        final int[] clicked = {0};
        adapter.setOnItemChildClickListener((a, view, position) -> clicked[0] = view.getId());

        BaseViewHolder holder = bind(adapter, 0);

        assertEquals("1234*****5678", ((TextView) holder.getView(R.id.item_user_id)).getText().toString());
        assertTrue(holder.getView(R.id.itemSelectorIv).isSelected());
        click(holder.getView(R.id.item_edit_iv));
        assertEquals(R.id.item_edit_iv, clicked[0]);
    }

    @Test
    public void limitRowKeepsTheMarksPlaceWhenNotSelected() throws Exception {
        LimitModule limit = new LimitModule();
        limit.name = "日本";
        LimitAdapter adapter = new LimitAdapter();
        adapter.setNewData(Lists.newArrayList(limit));

        BaseViewHolder holder = bind(adapter, 0);

        assertEquals("日本", ((TextView) holder.getView(R.id.item_name_tv)).getText().toString());
        assertEquals(View.INVISIBLE, holder.getView(R.id.item_select_iv).getVisibility());
    }
}
