/*
 * Drives the home screen for a RESIDENT login and each screen its tiles open, by clicking views
 * and feeding back dialog and activity results. Rows are seeded into, and checked in,
 * server.table(...) maps; report status moves from "0" to "1" (pass), "2" (reject), "3" (presence
 * confirmed with photo) or "4" (not present). Each test builds a fresh home in openHome, reaches a
 * screen through tile, and reads lists through row and tab. Server changes land asynchronously, so
 * results are polled with waitFor instead of asserted at once.
 */
package com.miraLia.resident;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miraLia.AppTestBase;
import com.miraLia.R;
import com.miraLia.home.activity.CalculatorActivity;
import com.miraLia.mine.activity.SetActivity;
import com.miraLia.order_manage.OrderManageActivity;
import com.miraLia.order_manage.OrderManageDetailsActivity;
import com.miraLia.property.NewEnterListingActivity;
import com.miraLia.property.PostNewsActivity;
import com.miraLia.property.PropertyManageActivity;
import com.miraLia.property.PropertyNewsListActivity;
import com.miraLia.take_look.TakeLookRecordActivity;
import com.miraLia.util.TTLayout;
import com.miraLia.util.customview.TitleLayout;
import com.miraLia.util.loadlayout.ListLoadLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** R1-R5: the resident and manager home and the screens its tiles open. */
public class ResidentJobsTest extends AppTestBase {

    /**
     * Rebuilt before every test by openHome; tile reads the next started activity from it, so each
     * test must open at most one tile per intent it expects.
     */
    private ResidentAndManagerActivity home;

    @Before
    public void openHome() {
        // Camera and storage permissions are granted first, so the photo flows in pickPhoto are
        // not halted by a runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home = start(ResidentAndManagerActivity.class, login(RESIDENT));
    }

    /** Clicks the tile and builds the screen it starts. */
    private <T extends Activity> T tile(int id, Class<T> type) {
        // The started activity is built from the very intent the home screen sent, so its extras
        // reach the new screen unchanged.
        click(home, id);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** The row at the position once the list shows at least that many rows. */
    private static View row(final RecyclerView rv, final int position) {
        // Waits for count > position, so position 0 needs one row; the fixed 1080x1920 measure and
        // layout makes RecyclerView bind view holders, without which
        // findViewHolderForAdapterPosition returns null.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void clickText(View root, String text) {
        // Fails with a message naming the missing text instead of a NullPointerException on the
        // click.
        View found = findText(root, text);
        assertNotNull("no view with " + text, found);
        found.performClick();
    }

    private static View dialogView(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** The list of the report tab (TYPE 0, 1 or 2) after clicking its label. */
    private static RecyclerView tab(ReportManagerActivity screen, int label, int type) {
        // Every fragment is assumed to carry arguments with a "TYPE" int; the first one whose TYPE
        // matches supplies its ListLoadLayout's list.
        click(screen, label);
        idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("TYPE") == type) {
                return ((ListLoadLayout) f.getView()).getRv();
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /**
     * Returns one more than the highest numeric id, e.g. ids "1" and "3" give 4; an empty table
     * gives 1, and a non-numeric id throws NumberFormatException.
     */
    private static int nextId(String table) {
        int id = 0;
        for (Map<String, Object> r : server.table(table)) {
            id = Math.max(id, Integer.parseInt(String.valueOf(r.get("id"))));
        }
        return id + 1;
    }

    /** Adds a report of the resident's project 翰林华府 in the given state; returns its row. */
    private static Map<String, Object> report(String status) {
        // The map returned is the same instance added to the table, so tests can poll its "status"
        // and other fields for changes the screen's requests make on the server.
        int id = nextId("reports");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(id));
        row.put("houseInfoId", "1");
        row.put("houseType", "1");
        row.put("houseTitle", "翰林华府");
        row.put("customer", "");
        row.put("customerName", "测试客户" + id);
        // The phone suffix is the id zero-padded to four digits, e.g. id 7 gives suffix "0007",
        // keeping each seeded report's number distinct.
        row.put("iphone", "1391111" + String.format("%04d", id));
        row.put("tackLookBroker", "张晓明");
        row.put("tackLookPhone", "13800000001");
        row.put("middlemanId", "1");
        row.put("courtId", "3");
        row.put("presentTime", "2019-06-01 10:00:00");
        row.put("status", status);
        row.put("rejectInformation", "");
        row.put("takeLookImg", "");
        row.put("createTime", "2019-06-01 08:00:00");
        server.table("reports").add(row);
        return row;
    }

    /** Picks a real image file of that name from the album for the photo slot clicked in root. */
    private static void pickPhoto(Activity activity, View root, int slot, String name) throws Exception {
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 8x8 PNG is written, so the picked path points to a decodable image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(root, slot);
        idle();
        click(dialogView(ShadowDialog.getLatestDialog()), R.id.tv_album_selectPhotoWayActivity);
        // The album choice starts an activity for result; its request intent is answered with a
        // one-item SELECTED_PHOTOS list holding the file's path.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(file.getAbsolutePath());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        // The slot's tag becoming the absolute path is taken as the sign that the screen has
        // accepted the picked image.
        waitFor(() -> file.getAbsolutePath().equals(root.findViewById(slot).getTag()));
    }

    @Test
    public void homeShowsBannerAndOpensEachTile() {
        ViewGroup banner = home.findViewById(R.id.cb_ResidentAndManagerActivity);
        // The banner's second child holding two views is used as the sign that banner content has
        // loaded before tiles are clicked.
        waitFor(() -> ((ViewGroup) banner.getChildAt(1)).getChildCount() == 2);
        tile(R.id.ll_report_ResidentAndManagerActivity, ReportManagerActivity.class);
        tile(R.id.ll_recorder_ResidentAndManagerActivity, TakeLookRecordActivity.class);
        tile(R.id.ll_order_ResidentAndManagerActivity, OrderManageActivity.class);
        tile(R.id.ll_property_ResidentAndManagerActivity, PropertyManageActivity.class);
        tile(R.id.ll_calculator_ResidentAndManagerActivity, CalculatorActivity.class);
        // Settings is started for a result, so it appears only through
        // getNextStartedActivityForResult and cannot go through tile.
        click(home, R.id.ll_set_ResidentAndManagerActivity);
        assertEquals(SetActivity.class.getName(),
                shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void reportManagerPassesThenConfirmsWithPhoto() throws Exception {
        // The "0" report belongs on report tab 0 and the "1" report on pass tab 1.
        Map<String, Object> unreviewed = report("0");
        Map<String, Object> passed = report("1");
        ReportManagerActivity screen = tile(R.id.ll_report_ResidentAndManagerActivity, ReportManagerActivity.class);

        View first = row(tab(screen, R.id.tv_report_ReportManagerActivity, 0), 0);
        assertEquals(unreviewed.get("customerName"),
                ((TextView) first.findViewById(R.id.tv_customerName_ReportManagerListItem)).getText().toString());
        click(first, R.id.tv_pass_ReportManagerListItem);
        // Passing changes status "0" to "1" through an asynchronous request, hence the polling.
        waitFor(() -> "1".equals(unreviewed.get("status")));

        View second = row(tab(screen, R.id.tv_pass_ReportManagerActivity, 1), 0);
        assertEquals(passed.get("customerName"),
                ((TextView) second.findViewById(R.id.tv_customerName_ReportManagerPassItem)).getText().toString());
        click(second, R.id.tv_confirm_presence_ReportManagerPassItem);
        // The dialog is captured before idle() lets it show; the same instance is read again after
        // the photo is picked.
        Dialog photos = ShadowDialog.getLatestDialog();
        idle();
        pickPhoto(screen, dialogView(photos), R.id.iv_img1_UpdateImageDialog, "photo.png");
        click(dialogView(photos), R.id.tv_determine_UpdateImageDialog);
        // Confirming presence with a photo sets status "3" and stores an uploaded URL whose name
        // ends with the picked file's name.
        waitFor(() -> "3".equals(passed.get("status")));
        String url = String.valueOf(passed.get("takeLookImg"));
        assertTrue(url, url.startsWith("http") && url.endsWith("photo.png"));
    }

    @Test
    public void reportManagerRejectsWithReasonAndHandlesVisits() {
        Map<String, Object> unreviewed = report("0");
        Map<String, Object> passed = report("1");
        // Two passed reports: late has the higher id and is expected at row 0, so the pass tab
        // lists newest first; once late leaves with status "4", passed moves up to row 0.
        Map<String, Object> late = report("1");
        ReportManagerActivity screen = tile(R.id.ll_report_ResidentAndManagerActivity, ReportManagerActivity.class);

        click(row(tab(screen, R.id.tv_report_ReportManagerActivity, 0), 0), R.id.tv_reject_ReportManagerListItem);
        Dialog reason = ShadowDialog.getLatestDialog();
        idle();
        // Confirming with an empty reason only shows a toast and keeps the dialog open, which lets
        // the same dialog be filled and confirmed again.
        click(dialogView(reason), R.id.tv_determine_dialogDismissed);
        assertToast(screen.getString(R.string.please_input_reject_message));
        ((TextView) dialogView(reason).findViewById(R.id.et_message_dialogDismissed)).setText("信息不全");
        click(dialogView(reason), R.id.tv_determine_dialogDismissed);
        waitFor(() -> "2".equals(unreviewed.get("status")));
        // The typed reason is stored on the report and shown again from the reject tab at the end
        // of this test.
        assertEquals("信息不全", unreviewed.get("rejectInformation"));

        RecyclerView passList = tab(screen, R.id.tv_pass_ReportManagerActivity, 1);
        click(row(passList, 0), R.id.tv_not_present_ReportManagerPassItem);
        idle();
        click(dialogView(ShadowDialog.getLatestDialog()), R.id.tv_determine_dialogDismissed);
        // Not-present on row 0 is only confirmed through a dialog, then late moves to status "4".
        waitFor(() -> "4".equals(late.get("status")));

        waitFor(() -> passed.get("customerName").equals(((TextView) row(passList, 0)
                .findViewById(R.id.tv_customerName_ReportManagerPassItem)).getText().toString()));
        click(row(passList, 0), R.id.tv_change_time_ReportManagerPassItem);
        idle();
        // Accepting the picker's default value is enough; the test checks only that presentTime
        // changed and now has minutes but no seconds, unlike the seeded value.
        clickText(dialogView(ShadowDialog.getLatestDialog()), "确定");
        waitFor(() -> !"2019-06-01 10:00:00".equals(passed.get("presentTime")));
        assertTrue(String.valueOf(passed.get("presentTime")).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        click(row(passList, 0), R.id.call_iphone);
        // The call button starts an intent whose data is "tel:" plus the broker phone of that
        // report.
        assertEquals("tel:" + passed.get("tackLookPhone"), shadowOf(screen).getNextStartedActivity().getDataString());

        RecyclerView rejected = tab(screen, R.id.tv_reject_ReportManagerActivity, 2);
        waitFor(() -> unreviewed.get("customerName").equals(((TextView) row(rejected, 0)
                .findViewById(R.id.tv_customerName_ReportManagerRejectItem)).getText().toString()));
        click(row(rejected, 0), R.id.tv_reject_ReportManagerRejectItem);
        idle();
        assertNotNull(findText(dialogView(ShadowDialog.getLatestDialog()), "信息不全"));
    }

    @Test
    public void takeLookRecordClosesADealAndShowsPhotos() {
        // A status "3" report is listed in the take-look records; its single takeLookImg URL gives
        // one image in the photo dialog.
        Map<String, Object> visited = report("3");
        visited.put("takeLookImg", "http://img.agent-portal.example/files/room2.png");
        TakeLookRecordActivity screen = tile(R.id.ll_recorder_ResidentAndManagerActivity, TakeLookRecordActivity.class);
        RecyclerView rv = ((ListLoadLayout) screen.findViewById(R.id.load_TakeLookRecordActivity)).getRv();

        click(row(rv, 0), R.id.tv_look_img_TakeLookRecordItem);
        idle();
        RecyclerView images = dialogView(ShadowDialog.getLatestDialog()).findViewById(R.id.rv_ImageDialog);
        assertEquals(1, images.getAdapter().getItemCount());

        click(row(rv, 0), R.id.call_iphone);
        assertEquals("tel:" + visited.get("tackLookPhone"), shadowOf(screen).getNextStartedActivity().getDataString());

        click(row(rv, 0), R.id.tv_closing_TakeLookRecordItem);
        Dialog input = ShadowDialog.getLatestDialog();
        idle();
        ((TextView) dialogView(input).findViewById(R.id.et_editOne_InputDialog)).setText("3");
        ((TextView) dialogView(input).findViewById(R.id.et_editTwo_InputDialog)).setText("2");
        // The third field is still empty here, so only the missing-information toast is expected.
        click(dialogView(input), R.id.tv_determine_InputDialog);
        assertToast(screen.getString(R.string.please_input_complete_information));
        ((TextView) dialogView(input).findViewById(R.id.et_editThree_InputDialog)).setText("101");
        click(dialogView(input), R.id.tv_determine_InputDialog);
        // The three fields join with hyphens, "3", "2" and "101" giving "3-2-101", in an order
        // linked to the report through reportId.
        waitFor(() -> server.table("orders").stream().anyMatch(o -> visited.get("id").equals(o.get("reportId"))
                && "3-2-101".equals(o.get("houseNumber"))));
        waitFor(() -> screen.getString(R.string.closing_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void orderManageShowsDetailsAddsStageImagesAndCancels() throws Exception {
        // A status "0" order with no first-visit image, so adding a stage image can be checked
        // moving it to "1".
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", String.valueOf(nextId("orders")));
        order.put("reportId", "");
        order.put("customerName", "订单客户");
        order.put("houseTitle", "翰林华府");
        order.put("courtName", "翰林华府");
        order.put("houseNumber", "1-1-101");
        order.put("tackLookBroker", "张晓明");
        order.put("tackLookPhone", "13800000001");
        order.put("middlemanId", "1");
        order.put("status", "0");
        order.put("firstVisitImg", "");
        order.put("createTime", "2019-06-02 10:00:00");
        server.table("orders").add(order);
        OrderManageActivity screen = tile(R.id.ll_order_ResidentAndManagerActivity, OrderManageActivity.class);
        RecyclerView rv = ((ListLoadLayout) screen.findViewById(R.id.load_OrderManagerActivity)).getRv();
        assertEquals("订单客户", ((TextView) row(rv, 0).findViewById(R.id.tv_customerName_OrderManageItem)).getText().toString());

        click(row(rv, 0), R.id.tv_look_details_OrderManageItem);
        OrderManageDetailsActivity details = start(OrderManageDetailsActivity.class, shadowOf(screen).getNextStartedActivity());
        assertEquals(8, ((RecyclerView) details.findViewById(R.id.rv_OrderManageDetailsActivity)).getAdapter().getItemCount());

        click(row(rv, 0), R.id.tv_add_OrderManageItem);
        Dialog photos = ShadowDialog.getLatestDialog();
        idle();
        // This flow uses the second image slot of the upload dialog, unlike the report
        // confirmation, which uses the first.
        pickPhoto(screen, dialogView(photos), R.id.iv_img2_UpdateImageDialog, "photo.png");
        click(dialogView(photos), R.id.tv_determine_UpdateImageDialog);
        waitFor(() -> "1".equals(order.get("status")));
        String url = String.valueOf(order.get("firstVisitImg"));
        assertTrue(url, url.startsWith("http") && url.endsWith("photo.png"));

        click(row(rv, 0), R.id.tv_cancel_order_OrderManageItem);
        // Cancelling removes the seeded map from the orders table; contains compares maps by
        // content.
        waitFor(() -> !server.table("orders").contains(order));
    }

    /** The resident's first project, 翰林华府, in the property list. */
    private View firstProject(PropertyManageActivity screen) {
        // Row 0 of the property list must be the resident's project, checked by its title.
        View first = row(((ListLoadLayout) screen.findViewById(R.id.load_PropertyManageActivity)).getRv(), 0);
        assertEquals("翰林华府", ((TextView) first.findViewById(R.id.tv_title_PropertyManageItem)).getText().toString());
        return first;
    }

    @Test
    public void propertyManageEditsAProject() throws Exception {
        Map<String, Object> project = server.table("projects").get(0);
        String room = "http://img.agent-portal.example/files/room1.png";
        // The album starts with two URLs; after slot 1 is picked twice, the test expects room
        // first and the new upload second, so the replaced first image and the earlier "first.png"
        // pick both disappear.
        project.put("albumPics", "http://img.agent-portal.example/files/house1.png," + room);
        PropertyManageActivity screen = tile(R.id.ll_property_ResidentAndManagerActivity, PropertyManageActivity.class);
        click(firstProject(screen), R.id.linearLayout_item);
        NewEnterListingActivity edit = start(NewEnterListingActivity.class, shadowOf(screen).getNextStartedActivity());
        TTLayout sales = edit.findViewById(R.id.sales_status);
        waitFor(() -> "在售".equals(sales.getContent()));

        click(edit, R.id.sales_status);
        View choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Choice row 1 shows as the presale label and is saved as salesStatus "1".
        click(row(choices.findViewById(R.id.recy), 1), R.id.item);
        assertEquals("预售", sales.getContent());
        click(edit, R.id.open_time);
        idle();
        clickText(dialogView(ShadowDialog.getLatestDialog()), "确定");
        // The open time comes from accepting the date picker's default; its shown text is then
        // compared with the saved openTime.
        String today = ((TTLayout) edit.findViewById(R.id.open_time)).getContent();
        View root = edit.getWindow().getDecorView();
        pickPhoto(edit, root, R.id.ppl_img1_EnterListingActivity, "first.png");
        pickPhoto(edit, root, R.id.ppl_img1_EnterListingActivity, "again.png");

        ((TitleLayout) edit.findViewById(R.id.tl_EnterListingActivity)).getRightTv().performClick();
        waitFor(edit::isFinishing);
        assertEquals("1", project.get("salesStatus"));
        assertEquals(today, project.get("openTime"));
        String[] album = String.valueOf(project.get("albumPics")).split(",");
        assertEquals(2, album.length);
        assertEquals(room, album[0]);
        assertTrue(album[1], album[1].endsWith("-again.png"));
    }

    @Test
    public void propertyManagePostsNewsAndListsIt() {
        PropertyManageActivity screen = tile(R.id.ll_property_ResidentAndManagerActivity, PropertyManageActivity.class);
        click(firstProject(screen), R.id.tv_post_news_OrderManageItem);
        PostNewsActivity post = start(PostNewsActivity.class, shadowOf(screen).getNextStartedActivity());
        type(post, R.id.et_title_PostNewsActivity, "样板间开放");
        click(post, R.id.tv_type_select_PostNewsActivity);
        idle();
        RecyclerView types = dialogView(ShadowDialog.getLatestDialog()).findViewById(R.id.rv_TextSelectDialog);
        // Type row 3 is saved as type "4", so list positions map to one-based type codes.
        click(row(types, 3), R.id.tv_TextItem);
        type(post, R.id.et_content_PostNewsActivity, "本周末样板间开放参观。");
        ((TitleLayout) post.findViewById(R.id.tv_title_PostNewsActivity)).getRightTv().performClick();
        waitFor(post::isFinishing);
        // The news just posted is taken to be the last row of projectNews; houseId "1" ties it to
        // the first project.
        Map<String, Object> news = server.table("projectNews").get(server.table("projectNews").size() - 1);
        assertEquals("样板间开放", news.get("title"));
        assertEquals("4", news.get("type"));
        assertEquals("1", news.get("houseId"));

        click(firstProject(screen), R.id.tv_look_news_OrderManageItem);
        PropertyNewsListActivity list = start(PropertyNewsListActivity.class, shadowOf(screen).getNextStartedActivity());
        // The news list opened from the same project must show the new post at row 0.
        View first = row(((ListLoadLayout) list.findViewById(R.id.load_PropertyNewsListActivity)).getRv(), 0);
        assertEquals("样板间开放", ((TextView) first.findViewById(R.id.tv_name_PropertyNewsListItem)).getText().toString());
    }
}
