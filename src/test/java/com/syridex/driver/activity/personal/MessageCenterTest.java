/*
 * Walks the message centre from the personal screen through paging, a failed load-more, the end of
 * the list and a pull-to-refresh. Rows are read by creating and binding a view holder directly
 * through the adapter, so no layout pass is needed. The new-message mark on each row is counted
 * the same way. The first load shows all ten messages marked new, and after a refresh none are.
 */
package com.syridex.driver.activity.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syridex.driver.AppTestCase;
import com.syridex.driver.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class MessageCenterTest extends AppTestCase {

    /** The row at a position, as the list binds it. */
    private static View row(RecyclerView list, int position) {
        // A fresh holder is created with view type 0 on every call and bound to the position, so
        // each call reflects the adapter's current data.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Counts rows whose ivNews mark is visible, binding every position from 0 up to the adapter's
     * current count.
     */
    private static int newMarks(RecyclerView list) {
        int marks = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            if (row(list, i).findViewById(R.id.ivNews).getVisibility() == View.VISIBLE) marks++;
        return marks;
    }

    @Test
    public void messagesLoadByPagesMarkedNewUntilReadAndARefreshStartsAgain() {
        logIn("3331234567");
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        click(personal.findViewById(R.id.relativeMsg));
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class, awaitStarted(personal)).setup().get();
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = centre.findViewById(R.id.swipe_refresh);

        // Waiting for the refresh indicator to stop as well as for ten rows means the first
        // request has ended before load-more starts.
        await("the first page", () -> list.getAdapter().getItemCount() == 10 && !refresh.isRefreshing());
        assertEquals("Welcome aboard! Go on duty to receive orders.", ((TextView) row(list, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals(10, newMarks(list));

        // A load-more that fails on the network is asked for again by the next one.
        server.failNext("/driver/messages", 1);
        refresh.autoLoadmore();
        await("the failure", () -> centre.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        // The repeated load-more succeeds and appends the two remaining messages, 10 + 2 = 12.
        refresh.autoLoadmore();
        await("the second page", () -> list.getAdapter().getItemCount() == 12);
        assertEquals("Thank you for driving with us.", ((TextView) row(list, 11).findViewById(R.id.tv_content)).getText().toString());

        // Past the last page: the server says so, the rows stay and load-more goes off.
        refresh.autoLoadmore();
        await("the end of the list", () -> "No more messages".equals(ShadowToast.getTextOfLatestToast()));
        // The twelve rows stay and the layout stays visible, while autoLoadmore now returns false
        // because loading more has been switched off.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals(false, refresh.autoLoadmore());

        // A refresh shows page 1 alone, now read.
        refresh.autoRefresh();
        await("the refresh", () -> !refresh.isRefreshing());
        // A refresh replaces rather than appends: the count falls from 12 back to page one's ten,
        // and no mark remains because these messages were already shown.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(0, newMarks(list));
    }
}
