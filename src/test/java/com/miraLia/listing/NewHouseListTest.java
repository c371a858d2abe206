package com.miraLia.listing;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.miraLia.AppTestBase;
import com.miraLia.MainActivity;
import com.miraLia.R;
import com.miraLia.listing.activity.HouseDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** L1: the new-house list of the listings tab, its filter pops and paging. */
public class NewHouseListTest extends AppTestBase {

    static MainActivity listingTab() {
        login(AGENT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.activity_listing);
        idle();
        return main;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lays the list out tall enough that every row and the load-more footer are bound. */
    static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 40000);
        return rv;
    }

    static void clickRow(RecyclerView rv, int position) {
        laidOut(rv).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The row's clickable child, for adapters that listen on a child of the row. */
    static void clickRow(RecyclerView rv, int position, int childId) {
        laidOut(rv).findViewHolderForAdapterPosition(position).itemView.findViewById(childId).performClick();
    }

    static List<String> titles(RecyclerView rv) {
        laidOut(rv);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView title = rv.getChildAt(i).findViewById(R.id.tv_house_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private static List<String> shows(final ListingFragment f, final String... expected) {
        final List<String> want = java.util.Arrays.asList(expected);
        try {
            waitFor(() -> !f.listingRefresh.isRefreshing() && titles(f.listingRecy).equals(want));
        } catch (AssertionError e) {
            assertEquals(want, titles(f.listingRecy));
        }
        return want;
    }

    @Test
    public void listFiltersSortsAndPages() {
        List<Map<String, Object>> projects = server.table("projects");
        int seeded = projects.size();
        try {
            for (int i = 0; i < 8; i++) {
                Map<String, Object> p = new LinkedHashMap<>(projects.get(0));
                p.put("houseId", "90" + i);
                p.put("title", "新盘" + i);
                p.put("room", "1");
                projects.add(p);
            }
            MainActivity main = listingTab();
            final ListingFragment list = page(main, ListingFragment.class);
            waitFor(() -> list.listingAdapter.getData().size() == 10);
            laidOut(list.listingRecy);
            waitFor(() -> list.listingAdapter.getData().size() == 12);

            click(list.getView(), R.id.listing_type);
            clickRow((RecyclerView) list.typePopWindow.getContentView().findViewById(R.id.rv_type_recy), 2);
            shows(list, "天山熙湖");
            click(list.getView(), R.id.listing_type);
            clickRow((RecyclerView) list.typePopWindow.getContentView().findViewById(R.id.rv_type_recy), 0);
            waitFor(() -> list.listingAdapter.getData().size() == 10);

            click(list.getView(), R.id.listing_place);
            clickRow((RecyclerView) list.placePopWindow.getContentView().findViewById(R.id.recy_place_two), 1, R.id.recy_place_two_layout);
            shows(list, "翰林华府");
            click(list.getView(), R.id.listing_place);
            clickRow((RecyclerView) list.placePopWindow.getContentView().findViewById(R.id.recy_place_two), 0, R.id.recy_place_two_layout);

            for (int i = 0; i < 8; i++) {
                projects.remove(seeded);
            }
            click(list.getView(), R.id.ll_listing_sequence);
            clickRow((RecyclerView) list.sequencePopWindow.getContentView().findViewById(R.id.rv_sequence_recy), 1, R.id.recy_sequence_layout);
            shows(list, "万科城", "翰林华府", "天山熙湖", "保利和光");

            list.listingAdapter.getData();
            clickRow(list.listingRecy, 0);
            assertEquals(HouseDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            while (projects.size() > seeded) {
                projects.remove(projects.size() - 1);
            }
        }
    }
}
