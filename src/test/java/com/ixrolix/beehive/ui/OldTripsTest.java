package com.ixrolix.beehive.ui;

import static com.ixrolix.beehive.ui.OldScreens.now;
import static com.ixrolix.beehive.ui.OldScreens.row;
import static com.ixrolix.beehive.ui.OldScreens.rows;
import static com.ixrolix.beehive.ui.OldScreens.trip;
import static com.ixrolix.beehive.ui.OldScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.ixrolix.beehive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The trips list (MyOrderActivity) shows the server's history in pages, loads more and refreshes. */
@RunWith(RobolectricTestRunner.class)
public class OldTripsTest {

    @Test
    public void tripsListLoadsMoreAndRefreshes() {
        String phone = "13912001501";
        OldScreens.newUser(phone);
        long now = now();
        // Twelve trips, an hour apart, oldest first: trip i starts (13 - i) h ago, e.g. trip 12
        // one hour ago and trip 1 twelve hours ago. Its 6th argument is i + 0.5, so the newest
        // shows ¥12.5 and the oldest ¥1.5.
        for (int i = 1; i <= 12; i++) {
            trip(phone, 915000 + i, now - (13 - i) * 3600_000L, 20, i, i + 0.5, true);
        }
        OldScreens.login(phone, "123456");
        MyOrderActivity trips = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        final ListView list = trips.findViewById(R.id.mylistview);
        // The first page holds 10 of the 12, newest first.
        waitFor(() -> rows(list) == 10);
        assertEquals("¥12.5", money(list, 0));
        assertEquals("12.0" + OldScreens.text(R.string.km), ((TextView) row(list, 0).findViewById(R.id.item_distance)).getText().toString());

        footer(list).performClick();
        waitFor(() -> rows(list) == 12);
        assertEquals("¥1.5", money(list, 11));
        // A third load finds nothing left, so after the hold and settle the count stays at 12.
        footer(list).performClick();
        // The screen holds each load for 2 s of its clock before it asks the server.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2500));
        OldScreens.settle(2000);
        assertEquals(12, rows(list));

        // A newer trip at ¥30.5; the refresh goes back to a first page of 10 with it on top.
        trip(phone, 915013, now, 20, 3, 30.5, true);
        // What the list's pull-down hands on to the screen.
        trips.onRefresh();
        waitFor(() -> rows(list) == 10 && "¥30.5".equals(money(list, 0)));
    }

    private static String money(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.item_total_money)).getText().toString();
    }

    /** XListView's "load more" row, the last one its adapter makes. */
    private static android.view.View footer(ListView list) {
        // The adapter's last position is the footer, not a trip row.
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }
}
