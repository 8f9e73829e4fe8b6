package com.valvitor.kjg.module.collect;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;
import com.valvitor.kjg.shared.bean.event.EventMessage;
import com.valvitor.kjg.shared.constant.Event;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

public class CollectListActivityTest extends ShopTestBase {
    private final List<Event> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message.getEvent());
    }

    @Test
    public void listsTheFirstPageAndLoadsTheNextAtTheEnd() throws Exception {
        login();
        CollectListActivity activity = Robolectric.buildActivity(CollectListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, activity.findViewById(R.id.noDataLayout).getVisibility());

        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void withoutASessionAsksForTheLogin() throws Exception {
        EventBus.getDefault().register(this);
        try {
            Robolectric.buildActivity(CollectListActivity.class).setup();
            waitFor(() -> events.contains(Event.goToLogin));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
