/*
 * Robolectric tests that walk a new-house project's details screen and the screens it opens.
 * details() logs in through the listings tab, waits for the four seeded projects, taps the first
 * row and builds the details activity from the intent that tap recorded. It returns only once the
 * project name is bound. Each test then clicks controls on that one details instance and either
 * builds the next screen through next() or only inspects the recorded intent. follows() reads the
 * fake server's projectFollows table so the follow toggle can be checked against what was stored.
 */
package com.miraLia.listing;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.miraLia.MainActivity;
import com.miraLia.R;
import com.miraLia.home.activity.NewReportActivity;
import com.miraLia.listing.activity.HouseDetailsActivity;
import com.miraLia.listing.activity.HouseDetailsMoreActivity;
import com.miraLia.listing.activity.HouseDetailsRuleActivity;
import com.miraLia.listing.activity.HouseDetailsTypeActivity;
import com.miraLia.listing.activity.NearbyPropertiesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** L4: a new-house project's details, opened from the list, and the screens it leads to. */
public class HouseDetailsTest extends ListingTestBase {

    /** The details of the list's first project, 翰林华府, as the list row opens them. */
    static HouseDetailsActivity details() {
        MainActivity main = listingTab().get();
        final ListingFragment list = page(main, ListingFragment.class);
        // The list loads asynchronously, and clicking before all four rows arrive could find no
        // view holder at position 0.
        waitFor(() -> list.listingAdapter.getData().size() == 4);
        clickRow(list.listingRecy, 0);
        // Robolectric records started activities instead of launching them, so the details screen
        // is built from the intent the row click left behind.
        final HouseDetailsActivity details = start(HouseDetailsActivity.class, shadowOf(main).getNextStartedActivity());
        // Waiting on the bound name ensures the details request has returned before any test reads
        // other fields.
        waitFor(() -> text(details, R.id.house_details_name_text).equals("翰林华府"));
        return details;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * True only when some row pairs this house id with user id "2"; a match on the house alone is
     * not enough.
     */
    private static boolean follows(String houseId) {
        for (Map<String, Object> f : server.table("projectFollows")) {
            if (houseId.equals(f.get("houseId")) && "2".equals(f.get("userId"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fails at once if the click started a different screen, then builds that screen so its own
     * loading can be awaited.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    @Test
    public void detailsFollowShareMapAndReport() {
        final HouseDetailsActivity details = details();
        assertEquals("共3种", text(details, R.id.tv_type_num));
        assertEquals("开盘时间：2019-06-01", text(details, R.id.house_details_opening_time_text));

        // The first click follows and the second unfollows; after each one, both the label and the
        // server table must agree.
        click(details, R.id.ll_house_details_attention);
        waitFor(() -> text(details, R.id.tv_att).equals("已关注"));
        assertTrue(follows("1"));
        click(details, R.id.ll_house_details_attention);
        waitFor(() -> text(details, R.id.tv_att).equals("关注"));
        assertFalse(follows("1"));

        // Sharing hands off to another app, and with none available the failure toast is expected.
        click(details, R.id.house_details_share);
        waitFor(() -> details.getString(R.string.call_up_the_application_fail).equals(ShadowToast.getTextOfLatestToast()));

        click(details, R.id.rl_details_house_map);
        // Row 1 of the map-app pop is expected to fall back to a market link, because no map app
        // is installed; the child id is clicked because the adapter listens there.
        clickRow(popList(R.id.recy), 1, R.id.item);
        assertEquals("market://details?id=com.autonavi.minimap", shadowOf(details).getNextStartedActivity().getDataString());

        click(details, R.id.tv_house_details_reportPreparation);
        // The report screen is checked only through its intent, whose extras carry the project id
        // "1" and its name.
        Intent report = shadowOf(details).getNextStartedActivity();
        assertEquals(NewReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("1", report.getStringExtra("projectId"));
        assertEquals("翰林华府", report.getStringExtra("projectName"));
    }

    @Test
    public void moreRulesFloorPlansAndNearby() {
        HouseDetailsActivity details = details();

        // All four sub-screens are opened from the same details activity, and each click is
        // followed by next() so recorded intents are consumed in order.
        click(details, R.id.house_details_more);
        final HouseDetailsMoreActivity more = next(details, HouseDetailsMoreActivity.class);
        waitFor(() -> text(more, R.id.tv_details_more_title).equals("翰林华府"));
        assertEquals("板楼", text(more, R.id.tv_details_more_type));
        assertEquals("毛坯", text(more, R.id.tv_details_more_decorate));

        click(details, R.id.house_details_rule);
        final HouseDetailsRuleActivity rule = next(details, HouseDetailsRuleActivity.class);
        waitFor(() -> text(rule, R.id.tv_take_time).equals("9:00-18:00"));

        click(details, R.id.tv_house_details_type_more);
        HouseDetailsTypeActivity plans = next(details, HouseDetailsTypeActivity.class);
        final RecyclerView chips = plans.findViewById(R.id.rv_type_more_num);
        final RecyclerView plan = plans.findViewById(R.id.rv_type_more_list);
        // 全部(3) is the total, and each room kind has one plan, so three plan titles show before
        // any chip is chosen.
        waitFor(() -> texts(chips, R.id.tv_type_num).equals(Arrays.asList("全部(3)", "两室(1)", "三室(1)", "四室(1)"))
                && texts(plan, R.id.tv_type_more_title).size() == 3);
        // Chip 1, 两室, narrows the plans to the single two-room plan.
        clickRow(chips, 1);
        waitFor(() -> texts(plan, R.id.tv_type_more_title).equals(Arrays.asList("2室1厅1卫")));

        click(details, R.id.rl_nearby_properties);
        NearbyPropertiesActivity nearby = next(details, NearbyPropertiesActivity.class);
        final RecyclerView near = nearby.findViewById(R.id.rv_nearby_recy);
        waitFor(() -> texts(near, R.id.tv_house_title).equals(Arrays.asList("天山熙湖", "万科城")));
        clickRow(near, 0);
        // The first nearby project passes its houseId "2" on to the screen it opens.
        assertEquals("2", shadowOf(nearby).getNextStartedActivity().getStringExtra("houseId"));
    }
}
