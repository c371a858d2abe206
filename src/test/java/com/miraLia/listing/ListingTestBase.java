package com.miraLia.listing;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miraLia.AppTestBase;
import com.miraLia.MainActivity;
import com.miraLia.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the listing tests share: the listings tab as the user reaches it, its lists and pops. */
abstract class ListingTestBase extends AppTestBase {

    /** Logs in, opens the main screen and taps the listings tab. */
    static ActivityController<MainActivity> listingTab() {
        login(AGENT);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.activity_listing);
        idle();
        return main;
    }

    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        T page = shownFragment(main.getSupportFragmentManager(), type);
        if (page == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return page;
    }

    /** Lays a list out tall enough that every row and the load-more footer are bound. */
    static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 40000);
        return rv;
    }

    static View row(RecyclerView rv, int position) {
        return laidOut(rv).findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickRow(RecyclerView rv, int position) {
        row(rv, position).performClick();
    }

    /** Clicks the row's child that the adapter listens on. */
    static void clickRow(RecyclerView rv, int position, int childId) {
        row(rv, position).findViewById(childId).performClick();
    }

    /** The list of the pop shown last. */
    static RecyclerView popList(int id) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return pop.getContentView().findViewById(id);
    }

    static List<String> texts(RecyclerView rv, int id) {
        laidOut(rv);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView text = rv.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** Waits until the refreshed list shows these house titles, in this order. */
    static void shows(final SwipeRefreshLayout refresh, final RecyclerView rv, String... titles) {
        final List<String> want = Arrays.asList(titles);
        try {
            waitFor(() -> !refresh.isRefreshing() && texts(rv, R.id.tv_house_title).equals(want));
        } catch (AssertionError e) {
            assertEquals(want, texts(rv, R.id.tv_house_title));
        }
    }
}
