/*
 * Tests of a second-hand listing's details screen and the screens it links to. details(title)
 * opens the second-hand tab and waits until the title is bound. It then taps that row, using the
 * title's index among the bound titles as the position, and builds the details activity from the
 * recorded intent. next() here only checks and returns the intent, so each caller decides whether
 * to build the screen with start(). The first test covers follow, share, broker call and chat,
 * guess-you-like, more info and viewing records. The second pages landlord follow-ups and adds one
 * through the form.
 */
package com.miraLia.listing;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.miraLia.MainActivity;
import com.miraLia.R;
import com.miraLia.listing.activity.DetailsLandlordFollowUpActivity;
import com.miraLia.listing.activity.LandlordFollowUpActivity;
import com.miraLia.listing.activity.SecondHouseDetailsActivity;
import com.miraLia.listing.activity.SecondHouseDetailsMoreMessageActivity;
import com.miraLia.listing.activity.SecondTakeLookRecordActivity;
import com.miraLia.message.activity.ChatDetailActivity;
import com.miraLia.util.customview.TitleLayout;
import com.miraLia.util.loadlayout.ListLoadLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** L5: a second-hand listing's details, opened from the list, and the screens it leads to. */
public class SecondHouseDetailsTest extends ListingTestBase {

    /** The details of the listing with this title, tapped in the second-hand list. */
    static SecondHouseDetailsActivity details(final String title) {
        MainActivity main = listingTab().get();
        click(main, R.id.ll_second_NewAndSecondListingFragment);
        final SecondListingFragment list = page(main, SecondListingFragment.class);
        // Waiting on contains rather than a count lets any seeded title be found once it is bound.
        waitFor(() -> texts(list.listingRecy, R.id.tv_house_title).contains(title));
        // The index among bound titles serves as the adapter position because texts() first lays
        // out every row from position 0.
        clickRow(list.listingRecy, texts(list.listingRecy, R.id.tv_house_title).indexOf(title), R.id.ll_houseItem_ListingAdapter);
        final SecondHouseDetailsActivity details = start(SecondHouseDetailsActivity.class, shadowOf(main).getNextStartedActivity());
        waitFor(() -> text(details, R.id.tv_title_SecondHouseDetailsActivity).equals(title));
        return details;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Unlike the new-house next(), this returns the intent rather than a started activity.
     */
    private static Intent next(Activity from, Class<?> type) {
        Intent intent = nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void detailsFollowShareBrokersAndGuessYouLike() {
        final SecondHouseDetailsActivity details = details("阳光小区 3室2厅 精装南北通透");
        assertEquals("120万", text(details, R.id.tv_price_SecondHouseDetailsActivity));
        assertEquals("李建国", text(details, R.id.tv_landlordName_SecondHouseDetailsActivity));

        click(details, R.id.iv_att_SecondHouseDetailsActivity);
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        boolean followed = false;
        for (Map<String, Object> f : server.table("listingFollows")) {
            // The |= keeps the flag true once any row pairs house "1" with user "2".
            followed |= "1".equals(f.get("houseId")) && "2".equals(f.get("userId"));
        }
        assertTrue(followed);
        // A second click unfollows, which the toast confirms.
        click(details, R.id.iv_att_SecondHouseDetailsActivity);
        waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));

        click(details, R.id.iv_share_SecondHouseDetailsActivity);
        waitFor(() -> details.getString(R.string.call_up_the_application_fail).equals(ShadowToast.getTextOfLatestToast()));

        final RecyclerView brokers = details.findViewById(R.id.rv_handler_SecondHouseDetailsActivity);
        waitFor(() -> texts(brokers, R.id.tv_name_ItemSecondHouseBroker).equals(Arrays.asList("张晓明")));
        clickRow(brokers, 0, R.id.iv_call_ItemSecondHouseBroker);
        // The call button is expected to start a dial intent with the broker's number, and chat
        // passes the broker's id "1".
        assertEquals("tel:13800000001", shadowOf(details).getNextStartedActivity().getDataString());
        clickRow(brokers, 0, R.id.iv_chat_ItemSecondHouseBroker);
        assertEquals("1", next(details, ChatDetailActivity.class).getStringExtra("CHAT_USER_ID"));

        final RecyclerView like = details.findViewById(R.id.rv_recommendHouse_SecondHouseDetailsActivity);
        waitFor(() -> texts(like, R.id.tv_house_title).size() == 2);
        // The recommendation is picked by title, so its position in the list does not matter; it
        // opens details for house "2".
        clickRow(like, texts(like, R.id.tv_house_title).indexOf("阳光小区 2室1厅 满五唯一"));
        assertEquals("2", next(details, SecondHouseDetailsActivity.class).getStringExtra("HOUSEID"));

        click(details, R.id.ll_moreMassage_SecondHouseDetailsActivity);
        final Activity more = start(SecondHouseDetailsMoreMessageActivity.class, next(details, SecondHouseDetailsMoreMessageActivity.class));
        waitFor(() -> text(more, R.id.tv_heating_SecondHouseDetailsMoreMessageActivity).equals("集体供暖"));

        click(details, R.id.rl_takeLook_SecondHouseDetailsActivity);
        Activity records = start(SecondTakeLookRecordActivity.class, next(details, SecondTakeLookRecordActivity.class));
        // The records list is the recycler view inside ListLoadLayout, and one record is expected.
        final RecyclerView seen = ((ListLoadLayout) records.findViewById(R.id.load_SecondTakeLookRecordActivity)).getRv();
        waitFor(() -> texts(seen, R.id.tv_time_SecondTakeLookRecordItem).size() == 1);
    }

    @Test
    public void landlordFollowUpsPageAndAddOne() {
        List<Map<String, Object>> rows = server.table("landlordFollowUps");
        try {
            for (int i = 0; i < 9; i++) {
                Map<String, Object> r = new LinkedHashMap<>(rows.get(0));
                r.put("id", "7" + i);
                r.put("remark", "旧跟进" + i);
                // Nine copies with ids "70" to "78" are inserted at the front of the table.
                rows.add(0, r);
            }
            SecondHouseDetailsActivity details = details("阳光小区 3室2厅 精装南北通透");
            click(details, R.id.rl_landlordFollowUp_SecondHouseDetailsActivity);
            final LandlordFollowUpActivity list = start(LandlordFollowUpActivity.class, next(details, LandlordFollowUpActivity.class));
            final RecyclerView rv = ((ListLoadLayout) list.findViewById(R.id.load_LandlordFollowUpActivity)).getRv();
            // Once loaded, the follow-up list is expected to show 11 rows.
            waitFor(() -> texts(rv, R.id.tv_landlordContent_LandlordFollowUpItem).size() == 11);

            ((TitleLayout) list.findViewById(R.id.tl_LandlordFollowUpActivity)).getRightTv().performClick();
            ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
            DetailsLandlordFollowUpActivity form = start(DetailsLandlordFollowUpActivity.class, add.intent);
            ((EditText) form.findViewById(R.id.et_content_DetailsLandlordFollowUpActivity)).setText("房东同意周末看房");
            click(form, R.id.but_add_DetailsLandlordFollowUpActivity);
            // The form finishes only after the save returns.
            waitFor(form::isFinishing);
            // Handing the form's result back is expected to reload the list with the new entry
            // first, under the landlord's name.
            shadowOf(list).receiveResult(add.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
            waitFor(() -> "房东同意周末看房".equals(texts(rv, R.id.tv_landlordContent_LandlordFollowUpItem).get(0)));
            assertEquals("李建国", texts(rv, R.id.tv_landlordName_LandlordFollowUpItem).get(0));
        } finally {
            // Rows are removed by id prefix or by the added remark, since the insertions went to
            // the front and trimming by size would not reach them.
            rows.removeIf(r -> String.valueOf(r.get("id")).startsWith("7") || "房东同意周末看房".equals(r.get("remark")));
        }
    }
}
