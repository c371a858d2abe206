/*
 * Robolectric tests drive the home tab from a logged-in main screen through the screens its tiles
 * open, and check both what the screens show and the rows written to the server tables that
 * AppTestBase exposes. Screens are chained by hand: next reads the intent the current activity
 * started, checks its target class and builds that activity, and handBack replays a finished
 * picker's result into the screen that started it. Views are found by their text after the window
 * is laid out at a fixed size, and a tap climbs to the nearest ancestor that has a click listener.
 * Several tests add or change server rows; only the update test removes its row again, in a
 * finally block.
 */
package com.miraLia.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miraLia.AppTestBase;
import com.miraLia.MainActivity;
import com.miraLia.R;
import com.miraLia.home.activity.AddProjectActivity;
import com.miraLia.home.activity.CalculatorActivity;
import com.miraLia.home.activity.NewReportActivity;
import com.miraLia.home.activity.RecorderActivity;
import com.miraLia.home.activity.ReportRecondActivity;
import com.miraLia.home.activity.ResidentActivity;
import com.miraLia.home.activity.SecondAddProjectActivity;
import com.miraLia.home.activity.SelectCustomerActivity;
import com.miraLia.home.activity.SelectRecondTypeActivity;
import com.miraLia.util.dialog.UpdateDialog;
import com.miraLia.work_plan.WorkPlanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H1-H6: the home tab and the screens its tiles open, from the login on. */
public class HomeJobsTest extends AppTestBase {

    /** Logs in and builds the main screen the login starts; the home tab shows first. */
    private static MainActivity home(String phone) {
        // The phone picks the account the login uses. The tests use AGENT or AGENT_OWNER, and what
        // they assert (which customers, reports and broker names appear) depends on that account.
        return start(MainActivity.class, login(phone));
    }

    /** The screen the activity starts next (after any request that leads there), built from its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the intent the activity started last, so the caller must have triggered exactly
        // the navigation it expects.
        Intent intent = nextStarted(from);
        // Comparing class names makes a wrong tile fail here with a clear mismatch, rather than
        // later as a cast or a missing view.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the very intent that was started keeps its extras, and lets handBack match
        // it later as the request intent.
        return start(type, intent);
    }

    /** Hands the result the finished picker set back to the screen that started it. */
    private static void handBack(Activity to, Activity picker) {
        // A picker that has not finished has not settled its result, so replaying it would hand
        // back a partial or default result.
        assertTrue(picker.isFinishing());
        ShadowActivity shadow = shadowOf(picker);
        // Robolectric does not deliver results across activities by itself. receiveResult finds
        // the request code by matching picker.getIntent() against the caller's started-for-result
        // intents. That only works because next built the picker from that same intent.
        shadowOf(to).receiveResult(picker.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    private static void layout(View root) {
        // RecyclerView creates its rows only during layout, so a fixed measure pass is needed
        // before row texts can be found.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The view showing the text, once the laid-out screen shows it. */
    private static View shown(final View root, final String text) {
        // A one-element array lets the lambda hand its result out, since captured locals must be
        // effectively final.
        final View[] found = new View[1];
        // Each retry lays the screen out again, because rows appear only after the asynchronous
        // data arrives and a layout pass binds them.
        waitFor(() -> {
            layout(root);
            found[0] = findText(root, text);
            return found[0] != null;
        });
        return found[0];
    }

    /** The view showing the text on the laid-out screen, or null; hidden views (a hidden list keeps its old rows) don't count. */
    private static View visible(View root, String text) {
        layout(root);
        return findVisible(root, text);
    }

    private static View findVisible(View view, String text) {
        // An invisible or gone view cuts off its whole subtree, so stale rows under a hidden list
        // never match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares with the CharSequence as is, so styled or spanned text matches
        // without toString.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof test in the loop condition skips leaves. The search is depth-first in
        // child order, and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findVisible(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view, or the row or control around it that takes the tap. */
    private static void tap(View view) {
        // The view must sit under an ancestor with a click listener. Otherwise the climb runs past
        // the top of the view tree and the cast or the call fails.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The list row that holds the view. */
    private static View rowOf(View view) {
        // The view must lie inside a RecyclerView row. The climb stops at the direct child of the
        // list, which is the row itself.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the text among the row holding the other text. */
    private static void tapInRow(View root, String row, String text) {
        // Searching only inside the row means identical action labels in other rows are not
        // tapped.
        tap(findText(rowOf(shown(root, row)), text));
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static View decor(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    private static PopupWindow popup() {
        // Popup windows are not part of the activity's window, so their content view is searched
        // on its own.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Picks the text in the bottom list that the click on the field opens. */
    private static void choose(Activity activity, int field, String text) {
        click(activity, field);
        tap(shown(popup().getContentView(), text));
    }

    private static Map<String, Object> row(String table, String key, Object value) {
        for (Map<String, Object> r : server.table(table)) {
            // String.valueOf on both sides lets a numeric id match its text form, for example 4
            // matches "4". A missing key reads as "null". The first matching row is returned, and
            // null if there is none.
            if (String.valueOf(value).equals(String.valueOf(r.get(key)))) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void homeShowsTheBannerAndOffersANewerVersion() {
        // The version row the update check reports. Its force flag is what the assertion on a
        // non-cancelable dialog relies on.
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("id", "99");
        version.put("osType", "0");
        version.put("versionCode", "2");
        version.put("version", "1.1");
        version.put("force", "1");
        version.put("downUrl", "http://www.agent-portal.example/download/agent-1.1.apk");
        version.put("size", "13M");
        version.put("desc", "修复问题");
        server.table("versions").add(version);
        // The finally block removes the row again, so the shared versions table does not show an
        // update dialog in later tests.
        try {
            MainActivity main = home(AGENT);
            HomeFragment homeTab = null;
            // The last HomeFragment among the fragments is kept. The home tab is shown first, so
            // it is expected to be there.
            for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment) {
                    homeTab = (HomeFragment) f;
                }
            }
            final HomeFragment shownTab = homeTab;
            // The banner list fills asynchronously. The test waits until it holds as many entries
            // as the banners table before comparing the first URL.
            waitFor(() -> shownTab.list.size() == server.table("banners").size());
            assertEquals(server.table("banners").get(0).get("url"), homeTab.list.get(0));
            ViewPager pages = null;
            View banner = homeTab.getView().findViewById(R.id.cb_home);
            // The pager is looked up among the direct children of the banner view, not by an id.
            for (int i = 0; i < ((ViewGroup) banner).getChildCount(); i++) {
                if (((ViewGroup) banner).getChildAt(i) instanceof ViewPager) {
                    pages = (ViewPager) ((ViewGroup) banner).getChildAt(i);
                }
            }
            assertTrue(pages.getAdapter().getCount() >= 2);

            // The update check answers asynchronously, so the test waits until the latest dialog
            // is an UpdateDialog.
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
            Dialog update = ShadowDialog.getLatestDialog();
            assertTrue(((TextView) update.findViewById(R.id.tv_updateContent_UpdateDialog)).getText().toString().contains("1.1"));
            assertFalse(shadowOf(update).isCancelable()); // a forced update is not put off
            click(decor(update), R.id.iv_update_UpdateDialog);
            // Tapping the update image should start an ACTION_VIEW intent carrying the row's
            // download address.
            Intent download = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(version.get("downUrl"), download.getDataString());
        } finally {
            server.table("versions").remove(version);
        }
    }

    @Test
    public void newReportWithAPickedProjectAndCustomerIsStored() {
        MainActivity main = home(AGENT_OWNER);
        click(main, R.id.home_report);
        // The report tile leads straight to the new-report form.
        NewReportActivity report = next(main, NewReportActivity.class);

        click(report, R.id.new_report_project_select);
        SecondAddProjectActivity projects = next(report, SecondAddProjectActivity.class);
        tap(shown(decor(projects), "保利和光"));
        // The project picker's result fills the form's project text.
        handBack(report, projects);
        assertEquals("保利和光", ((TextView) report.findViewById(R.id.new_report_project_select_text)).getText().toString());

        // choose opens the bottom list for the customer-source field and taps the entry that leads
        // to the customer picker.
        choose(report, R.id.new_report_customer_select, "选择客源报备");
        click(report, R.id.et_new_report_customer_name);
        SelectCustomerActivity customers = next(report, SelectCustomerActivity.class);
        // The unfiltered list must show first, so the filter below is seen to remove rows.
        shown(decor(customers), "刘洋");
        // intention 一般 (3 stars) leaves only 陈伟 of this agent's customers
        click(customers, R.id.customer_intention);
        tap(shown(popup().getContentView(), "一般"));
        // The customer list reloads asynchronously after the filter. Waiting for the old row to
        // disappear and the kept row to appear avoids tapping a row from the previous load.
        waitFor(() -> {
            layout(decor(customers));
            return findText(decor(customers), "刘洋") == null && findText(decor(customers), "陈伟") != null;
        });
        tap(findText(decor(customers), "陈伟"));
        handBack(report, customers);
        assertEquals("13911110001", ((TextView) report.findViewById(R.id.et_new_report_customer_phone)).getText().toString());
        // typed entry after the pick clears the picked customer with the fields
        choose(report, R.id.new_report_customer_select, "录入手机号报备");
        type(report, R.id.et_new_report_customer_name, "周先生");
        type(report, R.id.et_new_report_customer_phone, "13977770001");

        // The time dialog is accepted with its preset value, so only the stored format is checked.
        click(report, R.id.new_report_time_arrival);
        tap(shown(decor(ShadowDialog.getLatestDialog()), "确定"));
        type(report, R.id.new_report_remarks_edit, "周末看房");
        click(report, R.id.new_report_submit_layout);
        // The form finishes only once the submit has been answered, so the new row exists after
        // this wait.
        waitFor(report::isFinishing);

        Map<String, Object> stored = row("reports", "remark", "周末看房");
        assertNotNull(stored);
        // houseInfoId and houseType come from the project picked earlier. The customer fields hold
        // the typed values, not the picked customer.
        assertEquals("4", stored.get("houseInfoId"));
        assertEquals("1", stored.get("houseType"));
        assertEquals("周先生", stored.get("customerName"));
        assertEquals("13977770001", stored.get("iphone"));
        assertEquals("张晓明", stored.get("tackLookBroker"));
        // The arrival time is stored with the seconds fixed at 00.
        assertTrue(String.valueOf(stored.get("presentTime")).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00"));
    }

    @Test
    public void reportOpenedForAProjectShowsItsName() {
        // A bare activity is enough to host the static opener, so no login is needed.
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        NewReportActivity.openNewReportActivity(host, "2", "天山熙湖", "", "", "", "");
        NewReportActivity report = next(host, NewReportActivity.class);
        assertEquals("天山熙湖", ((TextView) report.findViewById(R.id.new_report_project_select_text)).getText().toString());
    }

    /** A second-hand report of the agent 李建国 waiting for its viewing. */
    private static Map<String, Object> waitingReport(String customer) {
        Map<String, Object> r = new LinkedHashMap<>();
        // Both the id and the phone take the current table size, so two calls in one test get
        // distinct values, for example size 5 gives id 905 and then 906.
        r.put("id", String.valueOf(900 + server.table("reports").size()));
        r.put("houseInfoId", "2");
        r.put("houseType", "2");
        r.put("houseTitle", "阳光小区 2室1厅 满五唯一");
        r.put("customer", "");
        r.put("customerName", customer);
        r.put("iphone", "13911119" + server.table("reports").size());
        r.put("tackLookBroker", "李建国");
        r.put("tackLookPhone", AGENT);
        r.put("middlemanId", "2");
        r.put("courtId", "2");
        r.put("presentTime", "2019-06-01 10:00:00");
        // Status "0" marks the report as waiting. The records test later expects "3" after a
        // confirmed viewing and "4" after a no-show.
        r.put("status", "0");
        r.put("rejectInformation", "");
        r.put("takeLookImg", "");
        r.put("createTime", "2019-06-01 08:00:00");
        server.table("reports").add(r);
        return r;
    }

    /** Picks the status in SelectRecondTypeActivity and returns to the records, which reload. */
    private static void filter(ActivityController<ReportRecondActivity> records, String status) {
        // the loads under way land first: a late answer would replace the filtered list
        waitFor(() -> visible(decor(records.get()), "数据正在加载") == null);
        click(records.get(), R.id.tv_type_ReportRecondActivity);
        SelectRecondTypeActivity types = next(records.get(), SelectRecondTypeActivity.class);
        tap(shown(decor(types), status));
        // The result is delivered while the screen is paused and then resumed, the order Android
        // uses on return. Any reload done on resume therefore sees the picked status.
        records.pause();
        handBack(records.get(), types);
        records.resume();
        // The filter label shows the picked status, which confirms the result was applied.
        assertEquals(status, ((TextView) records.get().findViewById(R.id.tv_type_ReportRecondActivity)).getText().toString());
    }

    @Test
    public void reportRecordsFilterAndActOnTheirRows() throws Exception {
        // Granting these up front keeps the photo flow from stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Map<String, Object> seen = waitingReport("带看客户甲");
        Map<String, Object> absent = waitingReport("带看客户乙");
        MainActivity main = home(AGENT);
        click(main, R.id.home_report);
        NewReportActivity report = next(main, NewReportActivity.class);
        click(report, R.id.new_report_recording);
        Intent recordsIntent = nextStarted(report);
        // A controller is kept, not only the activity, because filter needs to pause and resume
        // the records screen.
        ActivityController<ReportRecondActivity> controller = Robolectric.buildActivity(ReportRecondActivity.class, recordsIntent).setup();
        ReportRecondActivity records = controller.get();
        View screen = decor(records);

        // new houses, rejected: the reason
        filter(controller, "审核驳回");
        // The rejected row's button opens a dialog with the stored reason.
        tapInRow(screen, "马超", "查看驳回原因");
        assertNotNull(findText(decor(ShadowDialog.getLatestDialog()), "客户已被其他渠道报备"));

        // second-hand, waiting: change the time
        click(records, R.id.ll_second_ReportRecondActivity);
        tapInRow(screen, "带看客户甲", "改时间");
        tap(shown(decor(ShadowDialog.getLatestDialog()), "确定"));
        // The server row changes only after the time request is answered. The new value has no
        // seconds, unlike the time the new-report form stores.
        waitFor(() -> !"2019-06-01 10:00:00".equals(seen.get("presentTime")));
        assertTrue(String.valueOf(seen.get("presentTime")).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // the list reloads after the answer: its rows show the new time
        waitFor(() -> visible(screen, String.valueOf(seen.get("presentTime"))) != null);

        // confirm the viewing with a photo picked from the album and uploaded
        tapInRow(screen, "带看客户甲", "确认带看");
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(decor(confirm), R.id.iv_img1_UpdateImageDialog);
        click(decor(ShadowDialog.getLatestDialog()), R.id.tv_album_selectPhotoWayActivity);
        Intent album = nextStarted(records);
        // A real 8×8 image is written, so the screen can decode the file it is handed.
        File photo = new File(records.getFilesDir(), "viewing.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The file count is taken before the upload, so the new row's index is known: files.
        int files = server.table("files").size();
        // This replays the album picker's answer. The paths travel in the SELECTED_PHOTOS list
        // extra, the same extra EnterListingTest uses.
        shadowOf(records).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        waitFor(() -> server.table("files").size() == files + 1);
        // the answer reaches the dialog: the photo shows in its slot
        waitFor(() -> photo.getPath().equals(confirm.findViewById(R.id.iv_img1_UpdateImageDialog).getTag()));
        // The URL the upload stored must end up as the report's viewing image.
        String url = String.valueOf(server.table("files").get(files).get("url"));
        click(decor(confirm), R.id.tv_determine_UpdateImageDialog);
        // Confirming moves the report to status "3" on the server.
        waitFor(() -> "3".equals(seen.get("status")));
        assertEquals(url, seen.get("takeLookImg"));
        // the reloaded list shows only the other one still waiting
        waitFor(() -> visible(screen, "带看客户甲") == null && visible(screen, "带看客户乙") != null);

        // the other one did not come
        tapInRow(screen, "带看客户乙", "未到场");
        // The confirm button of the no-show dialog sends the request.
        click(decor(ShadowDialog.getLatestDialog()), R.id.tv_determine_dialogDismissed);
        waitFor(() -> "4".equals(absent.get("status")));
        waitFor(() -> visible(screen, "带看客户乙") == null); // and then none

        // viewed: the photos
        filter(controller, "带看记录");
        tapInRow(screen, "带看客户甲", "查看图片");
        RecyclerView images = ShadowDialog.getLatestDialog().findViewById(R.id.rv_ImageDialog);
        // One uploaded photo gives the image dialog exactly one item.
        assertEquals(1, images.getAdapter().getItemCount());
    }

    @Test
    public void customerIsEnteredWithEveryPickerAndEditedAgain() {
        MainActivity main = home(AGENT_OWNER);
        click(main, R.id.ll_home_recorder);
        RecorderActivity recorder = next(main, RecorderActivity.class);
        type(recorder, R.id.et_recorder_name, "周杰");
        type(recorder, R.id.et_recorder_phone, "13966660001");
        click(recorder, R.id.ll_recorder_man);
        ((ViewGroup) recorder.findViewById(R.id.sb_recorder)).getChildAt(1).performClick();

        click(recorder, R.id.rl_recorder_age_select);
        NumberPicker age = popup().getContentView().findViewById(R.id.np);
        // The listener is called directly with the old value 18 and the new value 35, because
        // setting a NumberPicker value in code does not notify its listener. The stored age then
        // reads "35".
        recorder.onValueChange(age, 18, 35);
        // Clicking the picker takes the chosen value.
        age.performClick();
        choose(recorder, R.id.rl_recorder_marriage_select, "未婚");
        choose(recorder, R.id.rl_recorder_room_select, "5居以上");
        choose(recorder, R.id.rl_recorder_handing_house_select, "现房");
        type(recorder, R.id.et_recorder_tradingArea, "长安区");

        click(recorder, R.id.rl_recorder_resident_select);
        ResidentActivity place = next(recorder, ResidentActivity.class);
        // The place picker goes three levels deep. Only the last pick ends it, and it yields the
        // area id asserted below.
        tap(shown(decor(place), "河北省"));
        tap(shown(decor(place), "石家庄市"));
        tap(shown(decor(place), "长安区"));
        handBack(recorder, place);

        click(recorder, R.id.rl_recorder_intention_select);
        AddProjectActivity projects = next(recorder, AddProjectActivity.class);
        tap(shown(decor(projects), "万科城"));
        // The project pickers need their save button before they finish with a result.
        click(projects, R.id.tv_addproject_save);
        handBack(recorder, projects);

        click(recorder, R.id.rl_listings_intention_select);
        SecondAddProjectActivity listings = next(recorder, SecondAddProjectActivity.class);
        tap(shown(decor(listings), "和平家园 3室1厅 近地铁"));
        click(listings, R.id.tv_addproject_save);
        handBack(recorder, listings);

        click(recorder, R.id.tv_recorder_submit);
        waitFor(recorder::isFinishing);
        Map<String, Object> stored = row("customers", "iphone", "13966660001");
        assertEquals("周杰", stored.get("name"));
        // Sex "1" comes from the tap on the man option. Marriage, room and handingHouse hold the
        // codes of the bottom-list picks.
        assertEquals("1", stored.get("sex"));
        assertEquals("2", stored.get("star"));
        assertEquals("35", stored.get("age"));
        assertEquals("1", stored.get("marriage"));
        assertEquals("5", stored.get("room"));
        assertEquals("2", stored.get("handingHouse"));
        assertEquals("长安区", stored.get("tradingArea"));
        // String.valueOf lets the area id match whether it is stored as a number or as text.
        assertEquals("130102", String.valueOf(stored.get("areaId")));
        assertEquals("3", stored.get("intentionBuilding"));
        // Both intention fields read "3", one from the new-house picker and one from the
        // second-hand picker.
        assertEquals("3", stored.get("intentionBuilding2"));

        // Opening with the stored id puts the form into edit mode, loaded from the server.
        RecorderActivity.openRecorderActivity(main, String.valueOf(stored.get("id")));
        RecorderActivity edit = next(main, RecorderActivity.class);
        // Waits until the loaded data reaches the form, before the other fields are read.
        shown(decor(edit), "周杰");
        assertEquals("5居以上", ((TextView) edit.findViewById(R.id.tv_recorder_room_text)).getText().toString());
        assertEquals("现房", ((TextView) edit.findViewById(R.id.tv_recorder_handing_house_text)).getText().toString());
        assertEquals("万科城", ((TextView) edit.findViewById(R.id.tv_recorder_intention_text)).getText().toString());
        assertEquals("和平家园 3室1厅 近地铁", ((TextView) edit.findViewById(R.id.tv_listings_intention_text)).getText().toString());
        assertEquals("长安区", ((TextView) edit.findViewById(R.id.et_recorder_tradingArea)).getText().toString());
        type(edit, R.id.et_recorder_edit, "改约周日");
        click(edit, R.id.tv_recorder_submit);
        waitFor(edit::isFinishing);
        // The edit updates the same stored map in place. The intention fields are left unchanged.
        assertEquals("改约周日", stored.get("remark"));
        assertEquals("3", stored.get("intentionBuilding"));
    }

    @Test
    public void workPlanListsTheViewingsOfBothKindsAndCalls() {
        MainActivity main = home(AGENT_OWNER);
        click(main, R.id.ll_work_plan_HomeFragment);
        WorkPlanActivity plan = next(main, WorkPlanActivity.class);
        // Both checks stay inside the row of the first-hand viewing, so the phone and the call
        // icon belong to that row.
        View viewing = rowOf(shown(decor(plan), "陈伟"));
        assertNotNull(findText(viewing, "13911110001"));
        viewing.findViewById(R.id.iv_call_TakeLookItem).performClick();
        Intent call = shadowOf(plan).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13911110001", call.getDataString());

        click(plan, R.id.ll_second_WorkPlanActivity);
        // The second-hand tab switches the pager to page index 1.
        assertEquals(1, ((ViewPager) plan.findViewById(R.id.vp_WorkPlanActivity)).getCurrentItem());
        assertNotNull(shown(decor(plan), "刘洋"));
    }

    @Test
    public void calculatorOpensItsPage() {
        MainActivity main = home(AGENT);
        click(main, R.id.ll_home_calculator);
        CalculatorActivity calculator = next(main, CalculatorActivity.class);
        WebView web = calculator.findViewById(R.id.wb_calculator);
        // The page is checked only by part of its address, together with the JavaScript setting.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("calculator"));
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
