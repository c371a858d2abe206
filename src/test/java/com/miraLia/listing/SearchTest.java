/*
 * Tests of searching from the listings tab. openSearch taps the search button, keeps the intent
 * started for a result in the started field and builds the search screen from it. back() checks
 * that the search finished with RESULT_OK, delivers its result intent to the main screen and
 * cycles that screen through pause and resume, before shows() checks the list. Each openSearch
 * must therefore precede its back. The test reopens search after each round to check that history
 * tags accumulate and can be cleared.
 */
package com.miraLia.listing;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.miraLia.MainActivity;
import com.miraLia.R;
import com.miraLia.listing.activity.SearchHouseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** L3: search from the listings tab by typed title, history tag or hot tag; history kept and cleared. */
public class SearchTest extends ListingTestBase {

    /**
     * Written by openSearch and read by back, because receiveResult must be given the same request
     * intent.
     */
    private ShadowActivity.IntentForResult started;

    private SearchHouseActivity openSearch(MainActivity main) {
        click(main, R.id.listing_search);
        started = shadowOf(main).getNextStartedActivityForResult();
        return Robolectric.buildActivity(SearchHouseActivity.class, started.intent).setup().get();
    }

    /** Hands the search's result back to the main screen, which then resumes. */
    private void back(ActivityController<MainActivity> main, SearchHouseActivity search) {
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        shadowOf(main.get()).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        main.pause().resume();
    }

    /**
     * Tags load asynchronously, so this waits for exactly count children rather than reading them
     * at once.
     */
    private static ViewGroup tags(Activity search, int id, final int count) {
        final ViewGroup tags = search.findViewById(id);
        waitFor(() -> tags.getChildCount() == count);
        return tags;
    }

    @Test
    public void typedHistoryAndHotTitlesFilterTheList() {
        ActivityController<MainActivity> main = listingTab();
        final ListingFragment list = page(main.get(), ListingFragment.class);
        waitFor(() -> list.listingAdapter.getData().size() == 4);

        SearchHouseActivity search = openSearch(main.get());
        EditText edit = search.findViewById(R.id.search_edit);
        // Focus is set on the edit text before the Enter key is dispatched to it.
        shadowOf(search).setCurrentFocus(edit);
        edit.setText("万科");
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        back(main, search);
        shows(list.listingRefresh, list.listingRecy, "万科城");

        search = openSearch(main.get());
        // The typed title is kept as the only history tag, and four hot tags load.
        assertEquals("万科", ((TextView) tags(search, R.id.search_records, 1).getChildAt(0)).getText().toString());
        ViewGroup hot = tags(search, R.id.shl_search, 4);
        for (int i = 0; i < hot.getChildCount(); i++) {
            // The hot tag is found by its text rather than its position.
            if (((TextView) hot.getChildAt(i)).getText().toString().equals("天山熙湖")) {
                hot.getChildAt(i).performClick();
            }
        }
        back(main, search);
        shows(list.listingRefresh, list.listingRecy, "天山熙湖");

        search = openSearch(main.get());
        ViewGroup records = tags(search, R.id.search_records, 2);
        // With two records, child 1 is expected to search 万科 again, since the list then shows 万科城.
        records.getChildAt(1).performClick();
        back(main, search);
        shows(list.listingRefresh, list.listingRecy, "万科城");

        search = openSearch(main.get());
        tags(search, R.id.search_records, 2);
        click(search, R.id.search_delete_recording);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tags(search, R.id.search_records, 0);
    }
}
