/*
 * Robolectric tests cover entering a second-hand listing, from the listing tab through the
 * cascading village pickers into the long form with dates, picks and photos, and also the field
 * survey and key actions opened from a listing's details screen. Each test checks the rows written
 * to the shared listings table. pick waits for a fresh popup before tapping an entry in its list,
 * and photo hands a written file back as the album picker's result. Both tests undo their changes
 * to the table in a finally block.
 */
package com.miraLia.listing;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.miraLia.MainActivity;
import com.miraLia.R;
import com.miraLia.customer.activity.EnterListingActivity;
import com.miraLia.customer.activity.SelectVillageInfoActivity;
import com.miraLia.listing.activity.SecondHouseDetailsActivity;
import com.miraLia.util.InputTextLayout;
import com.miraLia.util.TTLayout;
import com.miraLia.util.customview.BaseEditText;
import com.miraLia.util.customview.TitleLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** L6: enter a second-hand listing (village pickers, then the form with dates and photos); field survey and key. */
public class EnterListingTest extends ListingTestBase {

    private static PopupWindow latestPop() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a row whose pop opens (after the stand-in answers, where it asks) and picks the given entry. */
    private static void pick(Activity activity, int rowId, int index, int itemId) {
        // The popup shown before the click is remembered, so the wait sees the new one rather than
        // one still left over from an earlier pick.
        final PopupWindow before = latestPop();
        click(activity, rowId);
        // Some popups open only after their list has been loaded, so the test waits until a new
        // popup is actually showing.
        waitFor(() -> latestPop() != before && latestPop().isShowing());
        // Taps the entry at the index in the popup's recy list. itemId names the view inside the
        // row that takes the tap.
        clickRow(latestPop().getContentView().findViewById(R.id.recy), index, itemId);
    }

    private static void pause(long millis) {
        // Keeps checking through waitFor until the wall clock passes end, so the screen gets at
        // least the given time to run its startup work.
        final long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static String content(Activity activity, int id) {
        return ((TTLayout) activity.findViewById(id)).getContent();
    }

    /** Picks a photo from the album for the given photo box, as the picker would hand it back. */
    private static void photo(Activity form, int boxId, String name) throws Exception {
        // A small file of fixed bytes is enough for the form's upload and for setting the photo
        // box's tag.
        File image = new File(form.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 0});
        }
        click(form, boxId);
        // Lets the choice dialog appear before its album option is tapped.
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album_selectPhotoWayActivity).performClick();
        // The album request is taken back from the shadow and answered with the file's absolute
        // path in the SELECTED_PHOTOS list extra.
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image.getAbsolutePath());
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", paths));
    }

    private static Map<String, Object> listing(String field, String value) {
        for (Map<String, Object> l : server.table("listings")) {
            // Values are compared as text, so numeric and text fields both match. The first match
            // is returned, and null if there is none.
            if (value.equals(String.valueOf(l.get(field)))) {
                return l;
            }
        }
        return null;
    }

    @Test
    public void newListingIsStored() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        List<Map<String, Object>> listings = server.table("listings");
        // The seeded size is recorded so the finally block can trim every row the test added,
        // whatever point the test failed at.
        int seeded = listings.size();
        try {
            MainActivity main = listingTab().get();
            click(main, R.id.ll_second_NewAndSecondListingFragment);
            click(main, R.id.iv_add_NewAndSecondListingFragment);
            // Checks only where the add button leads. The screen is then opened through its static
            // opener, so the landlord fields arrive in its intent and reach the stored row.
            assertEquals(SelectVillageInfoActivity.class.getName(), nextStarted(main).getComponent().getClassName());
            // as a grabbed listing opens it, with its landlord
            SelectVillageInfoActivity.openActivity(main, "高先生", "13933330003");
            SelectVillageInfoActivity select = start(SelectVillageInfoActivity.class, nextStarted(main));
            pause(1500); // the province list is asked for as the screen opens
            // Each pick fills the next level's list. The province, city and area picks give the
            // stored area id, and the later levels give xqId, ldId, dyId and lc asserted below.
            pick(select, R.id.tt_province_EnterListingActivity, 0, R.id.tv_place);
            pick(select, R.id.tt_city_EnterListingActivity, 0, R.id.tv_place);
            pick(select, R.id.tt_area_EnterListingActivity, 1, R.id.tv_place);
            pick(select, R.id.tt_village, 0, R.id.tv_place);
            pick(select, R.id.tt_building, 1, R.id.tv_place);
            pick(select, R.id.tt_unit, 0, R.id.tv_place);
            pick(select, R.id.tt_floor, 4, R.id.tv_place);
            ((InputTextLayout) select.findViewById(R.id.house_number)).setContentText("502");
            click(select, R.id.tv_submit);

            final EnterListingActivity form = start(EnterListingActivity.class, nextStarted(select));
            // The community name arrives from the previous screen asynchronously, so the test
            // waits before typing.
            waitFor(() -> content(form, R.id.it_communityName_EnterListingActivity).equals("阳光小区"));
            // Ids are kept as strings so that each pairs with its text in one array. They are
            // parsed back to ints in the loop.
            String[][] typed = {{"" + R.id.it_mainTitle_EnterListingActivity, "阳光小区 2室1厅 新录入"},
                    {"" + R.id.it_subTitle_EnterListingActivity, "阳光小区 2室"}, {"" + R.id.it_innerArea_EnterListingActivity, "60"},
                    {"" + R.id.it_constructionArea_EnterListingActivity, "75"}, {"" + R.id.it_price_EnterListingActivity, "96"},
                    {"" + R.id.it_unitPrice_EnterListingActivity, "12800"}, {"" + R.id.it_houseYears_EnterListingActivity, "10"},
                    {"" + R.id.it_apartmentStructure_EnterListingActivity, "两口之家"}, {"" + R.id.it_ladderRatio_EnterListingActivity, "一梯两户"},
                    {"" + R.id.it_propertyYear_EnterListingActivity, "70"}, {"" + R.id.it_propertyBelongs_EnterListingActivity, "共有"},
                    {"" + R.id.it_buildingAge_EnterListingActivity, "2"}};
            for (String[] t : typed) {
                ((InputTextLayout) form.findViewById(Integer.parseInt(t[0]))).setContentText(t[1]);
            }
            int[] notes = {R.id.et_mortgage_information_EnterListingActivity, R.id.et_core_selling_point_EnterListingActivity,
                    R.id.et_owner_mentality_EnterListingActivity, R.id.et_service_introduction_EnterListingActivity};
            for (int id : notes) {
                ((BaseEditText) form.findViewById(id)).setText("无");
            }
            click(form, R.id.tt_lastTransaction_EnterListingActivity);
            click(form, R.id.tt_listingTime_EnterListingActivity);
            // Each pair is a row id and the index of the entry to pick. Index 58 in the decade
            // list shows "2008", as the next assertion checks.
            int[][] chosen = {{R.id.tt_floor_EnterListingActivity, 1}, {R.id.tt_decade_EnterListingActivity, 58},
                    {R.id.tt_towards_EnterListingActivity, 0}, {R.id.tt_decorationStandard_EnterListingActivity, 0},
                    {R.id.tt_featuredTags_EnterListingActivity, 2}, {R.id.tt_buildingType_EnterListingActivity, 1},
                    {R.id.tt_housingPurposes_EnterListingActivity, 0}, {R.id.tt_heatingType_EnterListingActivity, 0},
                    {R.id.tt_bedroom_EnterListingActivity, 1}, {R.id.tt_living_room_EnterListingActivity, 0},
                    {R.id.tt_bathroom_EnterListingActivity, 0}, {R.id.tt_transactionOwnership_EnterListingActivity, 0},
                    {R.id.tt_elevator_EnterListingActivity, 0}};
            for (int[] c : chosen) {
                pick(form, c[0], c[1], R.id.item);
            }
            assertEquals("2008", content(form, R.id.tt_decade_EnterListingActivity));
            photo(form, R.id.ppl_firstPicture_EnterListingActivity, "main.png");
            // The box's tag is set only after the upload is answered, so the second photo waits
            // for the first.
            waitFor(() -> form.findViewById(R.id.ppl_firstPicture_EnterListingActivity).getTag() != null);
            photo(form, R.id.ppl_img1_EnterListingActivity, "room.png");
            waitFor(() -> form.findViewById(R.id.ppl_img1_EnterListingActivity).getTag() != null);

            ((TitleLayout) form.findViewById(R.id.tl_EnterListingActivity)).getRightTv().performClick();
            waitFor(form::isFinishing);
            assertEquals(form.getString(R.string.enter_listing_succes), ShadowToast.getTextOfLatestToast());
            Map<String, Object> stored = listing("title", "阳光小区 2室1厅 新录入");
            assertNotNull(stored);
            assertEquals("1", stored.get("xqId"));
            assertEquals("2", stored.get("ldId"));
            assertEquals("3", stored.get("dyId"));
            assertEquals("5", stored.get("lc"));
            assertEquals("502", stored.get("num"));
            assertEquals("高先生", stored.get("appellation"));
            assertEquals("13933330003", stored.get("contactPhone"));
            assertEquals("130102", String.valueOf(stored.get("areaId")));
            assertEquals("2008", stored.get("particularYear"));
            assertTrue(String.valueOf(stored.get("url")).endsWith("main.png"));
            assertTrue(String.valueOf(stored.get("albumPics")).endsWith("room.png"));
        } finally {
            // Removing at index seeded drops the added rows one by one until the seeded size is
            // reached again.
            while (listings.size() > seeded) {
                listings.remove(seeded);
            }
        }
    }

    @Test
    public void fieldSurveyAndKeyUpdateTheListing() {
        // The seeded listing that the details screen shows. Its survey and key fields are cleared
        // again in the finally block.
        Map<String, Object> row = listing("houseId", "2");
        try {
            final SecondHouseDetailsActivity details = SecondHouseDetailsTest.details("阳光小区 2室1厅 满五唯一");
            click(details, R.id.ll_fieldSurvey_SecondHouseDetailsActivity);
            final EnterListingActivity survey = start(EnterListingActivity.class, nextStarted(details));
            // The form loads the listing first. The landlord name showing means the data has
            // arrived and the submit will carry it.
            waitFor(() -> ((InputTextLayout) survey.findViewById(R.id.it_landlordName_EnterListingActivity)).getContentText().equals("刘先生"));
            ((TitleLayout) survey.findViewById(R.id.tl_EnterListingActivity)).getRightTv().performClick();
            waitFor(survey::isFinishing);
            assertEquals(survey.getString(R.string.field_survey_success), ShadowToast.getTextOfLatestToast());
            // A survey submit sets realExplorationId, and a key submit sets collarKeyId, both on
            // the same row.
            assertEquals("2", row.get("realExplorationId"));

            click(details, R.id.ll_getTheKey_SecondHouseDetailsActivity);
            final EnterListingActivity key = start(EnterListingActivity.class, nextStarted(details));
            waitFor(() -> ((InputTextLayout) key.findViewById(R.id.it_landlordName_EnterListingActivity)).getContentText().equals("刘先生"));
            ((TitleLayout) key.findViewById(R.id.tl_EnterListingActivity)).getRightTv().performClick();
            waitFor(key::isFinishing);
            assertEquals("2", row.get("collarKeyId"));
        } finally {
            row.put("realExplorationId", "");
            row.put("collarKeyId", "");
        }
    }
}
