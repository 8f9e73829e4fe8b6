/*
 * Checks that the favourites list demands a login when there is no session and, once logged in,
 * loads pages of 10 and fetches the next page when the last item is reached.
 */
package com.valvitor.kjg.module.collect;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.valvitor.kjg.R;
import com.valvitor.kjg.ShopTestBase;
import com.valvitor.kjg.shared.constant.Event;

import org.junit.Test;

public class CollectListActivityTest extends ShopTestBase {
    @Test
    public void asksForTheLoginThenListsAPageAndLoadsTheNextAtTheEnd() throws Exception {
        start(CollectListActivity.class, new Intent());
        // Without a session the screen raises the goToLogin event, which the base class records in
        // events.
        waitFor(() -> events.contains(Event.goToLogin));

        login();
        RecyclerView list = start(CollectListActivity.class, new Intent()).findViewById(R.id.recyclerView);
        // The first page holds 10 favourites; scrolling to index 9, the last one, triggers loading
        // the next page, which adds one more item for 11 in all.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
    }
}
