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
import com.miraLia.property.PropertyManageActivity;
import com.miraLia.take_look.TakeLookRecordActivity;
import com.miraLia.util.loadlayout.ListLoadLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** R1-R5: the resident and manager home and the screens its tiles open. */
public class ResidentJobsTest extends AppTestBase {

    private ResidentAndManagerActivity home;

    @Before
    public void openHome() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home = start(ResidentAndManagerActivity.class, login(RESIDENT));
    }

    /** Clicks the tile and builds the screen it starts. */
    private <T extends Activity> T tile(int id, Class<T> type) {
        click(home, id);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** The row at the position once the list shows at least that many rows. */
    private static View row(final RecyclerView rv, final int position) {
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void clickText(View root, String text) {
        View found = findText(root, text);
        assertNotNull("no view with " + text, found);
        found.performClick();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View dialogView(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** The list of the report tab (TYPE 0, 1 or 2) after clicking its label. */
    private static RecyclerView tab(ReportManagerActivity screen, int label, int type) {
        click(screen, label);
        idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("TYPE") == type) {
                return ((ListLoadLayout) f.getView()).getRv();
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** Adds a report of the resident's project 翰林华府 in the given state; returns its row. */
    private static Map<String, Object> report(String status) {
        List<Map<String, Object>> reports = server.table("reports");
        int id = 0;
        for (Map<String, Object> r : reports) {
            id = Math.max(id, Integer.parseInt(String.valueOf(r.get("id"))));
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(id + 1));
        row.put("houseInfoId", "1");
        row.put("houseType", "1");
        row.put("houseTitle", "翰林华府");
        row.put("customer", "");
        row.put("customerName", "测试客户" + (id + 1));
        row.put("iphone", "1391111" + String.format("%04d", id + 1));
        row.put("tackLookBroker", "张晓明");
        row.put("tackLookPhone", "13800000001");
        row.put("middlemanId", "1");
        row.put("courtId", "3");
        row.put("presentTime", "2019-06-01 10:00:00");
        row.put("status", status);
        row.put("rejectInformation", "");
        row.put("takeLookImg", "");
        row.put("createTime", "2019-06-01 08:00:00");
        reports.add(row);
        return row;
    }

    /** Picks a real image file from the album for the photo slot clicked in the given dialog. */
    private static void pickPhoto(Activity activity, Dialog withSlots, int slot) throws Exception {
        File file = new File(activity.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(dialogView(withSlots), slot);
        click(dialogView(ShadowDialog.getLatestDialog()), R.id.tv_album_selectPhotoWayActivity);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(file.getAbsolutePath());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
    }

    @Test
    public void homeShowsBannerAndOpensEachTile() {
        ViewGroup banner = home.findViewById(R.id.cb_ResidentAndManagerActivity);
        waitFor(() -> ((ViewGroup) banner.getChildAt(1)).getChildCount() == 2);
        tile(R.id.ll_report_ResidentAndManagerActivity, ReportManagerActivity.class);
        tile(R.id.ll_recorder_ResidentAndManagerActivity, TakeLookRecordActivity.class);
        tile(R.id.ll_order_ResidentAndManagerActivity, OrderManageActivity.class);
        tile(R.id.ll_property_ResidentAndManagerActivity, PropertyManageActivity.class);
        tile(R.id.ll_calculator_ResidentAndManagerActivity, CalculatorActivity.class);
        click(home, R.id.ll_set_ResidentAndManagerActivity);
        assertEquals(SetActivity.class.getName(),
                shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void reportManagerPassesThenConfirmsWithPhoto() throws Exception {
        Map<String, Object> unreviewed = report("0");
        Map<String, Object> passed = report("1");
        ReportManagerActivity screen = tile(R.id.ll_report_ResidentAndManagerActivity, ReportManagerActivity.class);

        View first = row(tab(screen, R.id.tv_report_ReportManagerActivity, 0), 0);
        assertEquals(unreviewed.get("customerName"),
                ((TextView) first.findViewById(R.id.tv_customerName_ReportManagerListItem)).getText().toString());
        click(first, R.id.tv_pass_ReportManagerListItem);
        waitFor(() -> "1".equals(unreviewed.get("status")));

        View second = row(tab(screen, R.id.tv_pass_ReportManagerActivity, 1), 0);
        assertEquals(passed.get("customerName"),
                ((TextView) second.findViewById(R.id.tv_customerName_ReportManagerPassItem)).getText().toString());
        click(second, R.id.tv_confirm_presence_ReportManagerPassItem);
        Dialog photos = ShadowDialog.getLatestDialog();
        pickPhoto(screen, photos, R.id.iv_img1_UpdateImageDialog);
        waitFor(() -> dialogView(photos).findViewById(R.id.iv_img1_UpdateImageDialog).getTag() != null);
        click(dialogView(photos), R.id.tv_determine_UpdateImageDialog);
        waitFor(() -> "3".equals(passed.get("status")));
        String url = String.valueOf(passed.get("takeLookImg"));
        assertTrue(url, url.startsWith("http") && url.endsWith("photo.png"));
    }
}
