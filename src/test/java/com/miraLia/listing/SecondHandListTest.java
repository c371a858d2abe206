/*
 * A single test of the second-hand page. It adds six copies of the first seeded listing and
 * switches the tab to second-hand, then checks paging, a status tab, a fitment choice in the more
 * pop and the tapped row's details intent. The table is trimmed back to its seeded size in
 * finally.
 */
package com.miraLia.listing;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miraLia.MainActivity;
import com.miraLia.R;
import com.miraLia.listing.activity.SecondHouseDetailsActivity;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** L2: the second-hand page of the listings tab: status tabs, the more pop, load more. */
public class SecondHandListTest extends ListingTestBase {

    @Test
    public void statusTabsFiltersAndPages() {
        List<Map<String, Object>> listings = server.table("listings");
        int seeded = listings.size();
        try {
            // With the added six, the list is expected to hold 13 rows: a first page of 10, then 3
            // more.
            for (int i = 0; i < 6; i++) {
                Map<String, Object> l = new LinkedHashMap<>(listings.get(0));
                l.put("houseId", "80" + i);
                l.put("title", "二手" + i);
                // Gives dates 2018-01-01 through 2018-01-06; the single "0" prefix works because i
                // + 1 never exceeds 6.
                l.put("createTime", "2018-01-0" + (i + 1) + " 10:00:00");
                listings.add(l);
            }
            MainActivity main = listingTab().get();
            click(main, R.id.ll_second_NewAndSecondListingFragment);
            final SecondListingFragment list = page(main, SecondListingFragment.class);
            waitFor(() -> list.listingAdapter.getData().size() == 10);
            // Laying out binds the load-more footer, which fetches the rest.
            laidOut(list.listingRecy);
            waitFor(() -> list.listingAdapter.getData().size() == 13);
            assertEquals(View.VISIBLE, list.listingRecy.getVisibility());

            // Status tab 3 is expected to keep one completed deal, and tab 0 returns to the full
            // list.
            list.llGroup.getChildAt(3).performClick();
            shows(list.listingRefresh, list.listingRecy, "阳光小区 3室2厅 已成交");
            list.llGroup.getChildAt(0).performClick();

            click(list.getView(), R.id.listing_more);
            View more = list.morePopWindow.getContentView();
            // Fitment row 2 is expected to leave just 和平家园.
            clickRow((RecyclerView) more.findViewById(R.id.rv_fitment_SecondMorePop), 2);
            more.findViewById(R.id.ll_determine_SecondMorePop).performClick();
            shows(list.listingRefresh, list.listingRecy, "和平家园 1室1厅 小户型");

            clickRow(list.listingRecy, 0, R.id.ll_houseItem_ListingAdapter);
            Intent details = shadowOf(main).getNextStartedActivity();
            assertEquals(SecondHouseDetailsActivity.class.getName(), details.getComponent().getClassName());
            // The details intent carries that listing's id under the HOUSEID key.
            assertEquals("5", details.getStringExtra("HOUSEID"));
        } finally {
            while (listings.size() > seeded) {
                listings.remove(seeded);
            }
        }
    }
}
