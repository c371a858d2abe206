/*
 * Tests of the new-house list that append copies of the first seeded project to the fake server's
 * projects table, open the listings tab and drive its type, place, sequence, more and price pops.
 * Each step waits through shows() until the refreshed list holds exactly the expected titles. Both
 * tests record the seeded size first and trim the table back to it in finally. This keeps the
 * added rows from reaching other tests that share the table.
 */
package com.miraLia.listing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.miraLia.MainActivity;
import com.miraLia.R;
import com.miraLia.listing.activity.HouseDetailsActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** L1: the new-house list of the listings tab, its filter pops and paging. */
public class NewHouseListTest extends ListingTestBase {

    /**
     * Copies the first project so every other field stays valid, then overrides the fields the
     * filters are expected to read: room "1", area "110101", an empty feature label, price 30000
     * and the given opening time.
     */
    private static void add(List<Map<String, Object>> projects, String id, String title, String openTime) {
        Map<String, Object> p = new LinkedHashMap<>(projects.get(0));
        p.put("houseId", id);
        p.put("title", title);
        p.put("room", "1");
        p.put("areaId", "110101");
        p.put("featureLabel", "");
        p.put("price", "30000");
        p.put("openTime", openTime);
        projects.add(p);
    }

    @Test
    public void listFiltersSortsAndPages() {
        List<Map<String, Object>> projects = server.table("projects");
        int seeded = projects.size();
        try {
            // Eight added to the four seeded projects gives 12 rows, more than the first page of
            // 10, so loading a second page can be checked.
            for (int i = 0; i < 8; i++) {
                add(projects, "90" + i, "新盘" + i, "2018-01-01 00:00:00");
            }
            MainActivity main = listingTab().get();
            final ListingFragment list = page(main, ListingFragment.class);
            waitFor(() -> list.listingAdapter.getData().size() == 10);
            // Laying out binds the load-more footer, which brings in the remaining 2 rows for 12
            // in all.
            laidOut(list.listingRecy);
            waitFor(() -> list.listingAdapter.getData().size() == 12);

            click(list.getView(), R.id.listing_type);
            // Type row 2 is expected to keep only 天山熙湖; choosing row 0 afterwards clears the
            // filter, and the first page of 10 returns.
            clickRow(popList(R.id.rv_type_recy), 2);
            shows(list.listingRefresh, list.listingRecy, "天山熙湖");
            click(list.getView(), R.id.listing_type);
            clickRow(popList(R.id.rv_type_recy), 0);
            waitFor(() -> list.listingAdapter.getData().size() == 10);

            click(list.getView(), R.id.listing_place);
            // Place row 1 narrows the list to 翰林华府, and row 0 resets it; the adapter listens on
            // the row's layout child.
            clickRow(popList(R.id.recy_place_two), 1, R.id.recy_place_two_layout);
            shows(list.listingRefresh, list.listingRecy, "翰林华府");
            click(list.getView(), R.id.listing_place);
            clickRow(popList(R.id.recy_place_two), 0, R.id.recy_place_two_layout);
            waitFor(() -> list.listingAdapter.getData().size() == 10);

            // The added rows are removed before sorting, so the expected order covers only the
            // four seeded projects.
            while (projects.size() > seeded) {
                projects.remove(seeded);
            }
            click(list.getView(), R.id.ll_listing_sequence);
            clickRow(popList(R.id.rv_sequence_recy), 1, R.id.recy_sequence_layout);
            shows(list.listingRefresh, list.listingRecy, "万科城", "翰林华府", "天山熙湖", "保利和光");

            clickRow(list.listingRecy, 0);
            assertEquals(HouseDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Runs even when an assertion fails, so the shared table is restored in every case.
            while (projects.size() > seeded) {
                projects.remove(seeded);
            }
        }
    }

    /** The more pop's choices past the second-hand pop's list lengths, the opening time and a custom price range. */
    @Test
    public void moreAndPriceChoicesAreSent() {
        List<Map<String, Object>> projects = server.table("projects");
        int seeded = projects.size();
        try {
            // Ten days ahead is 10 × 86,400,000 ms = 864,000,000 ms, formatted like the seeded
            // "2018-01-01 00:00:00" strings.
            String soon = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                    .format(new Date(System.currentTimeMillis() + 10 * 86400000L));
            add(projects, "95", "临开盘", soon);
            MainActivity main = listingTab().get();
            final ListingFragment list = page(main, ListingFragment.class);
            // Four seeded projects plus the one added make 5.
            waitFor(() -> list.listingAdapter.getData().size() == 5);

            click(list.getView(), R.id.listing_more);
            // The pop's content view is kept and reused across openings, so the same child views
            // are clicked each time.
            View more = list.morePopWindow.getContentView();
            clickRow((RecyclerView) more.findViewById(R.id.rv_more_characteristic), 5);
            more.findViewById(R.id.more_determine).performClick();
            shows(list.listingRefresh, list.listingRecy, "保利和光");

            click(list.getView(), R.id.listing_more);
            // Clicking characteristic row 5 again deselects it, leaving only opening-time row 1,
            // which matches just the project opening in ten days.
            clickRow((RecyclerView) more.findViewById(R.id.rv_more_characteristic), 5);
            clickRow((RecyclerView) more.findViewById(R.id.rv_more_time), 1);
            more.findViewById(R.id.more_determine).performClick();
            shows(list.listingRefresh, list.listingRecy, "临开盘");

            click(list.getView(), R.id.listing_more);
            // Deselecting the time row restores all 5 rows before the price filter is applied.
            clickRow((RecyclerView) more.findViewById(R.id.rv_more_time), 1);
            more.findViewById(R.id.more_determine).performClick();
            waitFor(() -> list.listingAdapter.getData().size() == 5);
            click(list.getView(), R.id.listing_price);
            View price = list.pricePopWindow.getContentView();
            ((EditText) price.findViewById(R.id.et_price_low)).setText("12000");
            ((EditText) price.findViewById(R.id.et_price_high)).setText("16000");
            // The range 12000–16000 keeps 翰林华府 and 天山熙湖; the added project, priced at 30000, falls
            // outside it.
            price.findViewById(R.id.ll_price_determine).performClick();
            shows(list.listingRefresh, list.listingRecy, "翰林华府", "天山熙湖");
        } finally {
            while (projects.size() > seeded) {
                projects.remove(seeded);
            }
        }
    }
}
