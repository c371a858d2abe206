/*
 * Drives the customer features through their real screens. It covers the customers tab with its
 * filters, search and dialing, and a customer's details with follow-up, note, edit, report and
 * chat. It also covers closing orders with stage-image upload and cancel, the business lists, my
 * business, and paging with a lost login. Tests read and seed data through the server tables.
 * keepTables copies six of them before each test and restoreTables puts them back after, so
 * changes don't leak between tests. customersTab stores the main screen's controller, which
 * returnToMain uses to replay a result.
 */
package com.miraLia.customer;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.anderson.AndroidUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.AppTestBase;
import com.miraLia.MainActivity;
import com.miraLia.R;
import com.miraLia.customer.activity.AddFollowUpActivity;
import com.miraLia.customer.activity.CustomerDetailsNoterActivity;
import com.miraLia.customer.activity.CustomerDetailsShowActivity;
import com.miraLia.customer.activity.MoreActivity;
import com.miraLia.customer.activity.SearchCustomerActivity;
import com.miraLia.customer.activity.MyBusinessActivity;
import com.miraLia.customer.activity.SelectVillageInfoActivity;
import com.miraLia.customer.fragment.ClosingManageFragment;
import com.miraLia.customer.fragment.GrabListingFragment;
import com.miraLia.customer.fragment.MyListingFragment;
import com.miraLia.customer.fragment.MyReservationFragment;
import com.miraLia.home.activity.NewReportActivity;
import com.miraLia.home.activity.RecorderActivity;
import com.miraLia.message.activity.ChatDetailActivity;
import com.miraLia.order_manage.OrderManageDetailsActivity;
import com.miraLia.util.MyUtils;
import com.miraLia.util.bean.CustomerBean;
import com.miraLia.util.bean.OrederManageBean;
import com.miraLia.util.customview.TitleLayout;
import com.miraLia.util.loadlayout.ListLoadLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C1-C5: the customers tab, customer details, business, my business and closing. */
public class CustomerJobsTest extends AppTestBase {

    /**
     * Set by customersTab, so customersTab must run before returnToMain or any lifecycle call on
     * it.
     */
    private ActivityController<MainActivity> mainController;

    /** Logs in, opens the main screen and its customers tab. */
    private MainActivity customersTab(String phone) {
        mainController = Robolectric.buildActivity(MainActivity.class, login(phone)).setup();
        MainActivity main = mainController.get();
        click(main, R.id.activity_customer);
        idle();
        return main;
    }

    /** Lays the list out tall enough that every row is bound, and returns its rows. */
    private static List<?> laidOut(RecyclerView rv) {
        layout(rv);
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /**
     * Measuring EXACTLY at 1080 by 20000 pixels and laying out at that size binds every row that
     * fits in 20000 pixels, with no window needed.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
    }

    private static View row(RecyclerView rv, int position) {
        layout(rv);
        // findViewHolderForAdapterPosition returns null for a position the layout didn't bind.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> customerNames(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (Object item : laidOut(rv)) {
            // Rows are cast to the customers bean, so this only suits the customers list.
            names.add(((CustomerBean.ReturnDataBean.ListBean) item).name);
        }
        return names;
    }

    /** Picks an entry of the list popup that is showing. */
    private static void pickFromPop(int position) {
        // The application's latest popup window is the one the preceding click opened.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View row = row((RecyclerView) pop.getContentView().findViewById(R.id.recy), position);
        // If the row's inner item view has its own click listener it is clicked; otherwise the row
        // itself is.
        View item = row.findViewById(R.id.item);
        (item != null && item.hasOnClickListeners() ? item : row).performClick();
    }

    /** The tables these jobs change, kept as they were and put back after each test. */
    private final Map<String, List<Map<String, Object>>> saved = new HashMap<>();

    @Before
    public void keepTables() {
        // Each row is copied into a new map, so later edits to the live rows leave the saved
        // copies unchanged.
        for (String table : new String[]{"customers", "followUps", "calls", "reservations", "sellingHouses", "orders"}) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : server.table(table)) {
                rows.add(new HashMap<>(row));
            }
            saved.put(table, rows);
        }
    }

    @After
    public void restoreTables() {
        // idle() runs first so pending replies act on the tables before they are reset, not after.
        idle();
        for (Map.Entry<String, List<Map<String, Object>>> e : saved.entrySet()) {
            // The live lists are cleared and refilled in place rather than replaced.
            server.table(e.getKey()).clear();
            server.table(e.getKey()).addAll(e.getValue());
        }
    }

    private static Map<String, Object> rowOf(String table, String id) {
        for (Map<String, Object> row : server.table(table)) {
            // Ids are compared as strings. A null result means no row has that id, which tests use
            // to check a deletion.
            if (id.equals(row.get("id"))) {
                return row;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens a customer's details from the customers tab, as a tap on the row does. */
    private ActivityController<CustomerDetailsShowActivity> details(String phone, final String name) {
        MainActivity main = customersTab(phone);
        final RecyclerView rv = main.findViewById(R.id.customer_recy);
        // The list loads asynchronously, so the test waits for the name before looking up its
        // position.
        waitFor(() -> customerNames(rv).contains(name));
        row(rv, customerNames(rv).indexOf(name)).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerDetailsShowActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CustomerDetailsShowActivity.class, intent).setup();
    }

    /** Builds the screen the given one started. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Hands a screen's result back to the main screen as Android does: stopped, result, resumed. */
    private void returnToMain(Intent started, Activity finished) {
        // Main is stopped before the result and restarted after, so onActivityResult runs before
        // onResume, as on a device.
        mainController.pause().stop();
        shadowOf(mainController.get()).receiveResult(started, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        mainController.restart().start().resume();
    }

    private void search(MainActivity main, String text) {
        click(main, R.id.iv_customer_business_search);
        Intent started = shadowOf(main).getNextStartedActivity();
        SearchCustomerActivity search = start(SearchCustomerActivity.class, started);
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText(text);
        // Focus on the field plus an Enter key press triggers the search.
        shadowOf(search).setCurrentFocus(edit);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        returnToMain(started, search);
    }

    private static RecyclerView closingList(CustomerDetailsShowActivity details) {
        return pageList(details, ClosingManageFragment.class);
    }

    /** The list of the page of the given type (a ListLoadLayout page) that the screen shows. */
    private static RecyclerView pageList(FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment page = shownFragment(activity.getSupportFragmentManager(), type);
        if (page == null) {
            throw new AssertionError("no page " + type.getSimpleName());
        }
        // The page's root view is a ListLoadLayout, whose getRv() holds the list.
        return ((ListLoadLayout) page.getView()).getRv();
    }

    private static void clickInRow(RecyclerView rv, int position, int id) {
        row(rv, position).findViewById(id).performClick();
    }

    @Test
    public void customerListFiltersSearchesAndCalls() {
        final MainActivity main = customersTab(AGENT_OWNER);
        final RecyclerView rv = main.findViewById(R.id.customer_recy);
        // AGENT_OWNER has three customers. The first row's phone button starts ACTION_DIAL with
        // that customer's number.
        waitFor(() -> customerNames(rv).size() == 3);
        assertEquals("黄磊", customerNames(rv).get(0));
        row(rv, 0).findViewById(R.id.iv_phone_CustomerAdapter).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911110003", dial.getDataString());

        // Status pop entry 1 narrows the list to one customer and turns the status label blue;
        // entry 0 brings all three back.
        click(main, R.id.customer_status);
        pickFromPop(1);
        waitFor(() -> customerNames(rv).equals(Collections.singletonList("刘洋")));
        int blue = main.getResources().getColor(R.color.blue_02B7E6);
        assertEquals(blue, ((TextView) main.findViewById(R.id.customer_status_text)).getCurrentTextColor());
        click(main, R.id.customer_status);
        pickFromPop(0);
        waitFor(() -> customerNames(rv).size() == 3);

        click(main, R.id.customer_more);
        Intent started = shadowOf(main).getNextStartedActivity();
        MoreActivity more = start(MoreActivity.class, started);
        // MoreActivity returns its picks through returnToMain, which narrows the list to one
        // customer and turns the more label blue.
        row((RecyclerView) more.findViewById(R.id.rv_table), 2).performClick();
        row((RecyclerView) more.findViewById(R.id.rv_room), 3).performClick();
        click(more, R.id.tv_complete);
        returnToMain(started, more);
        waitFor(() -> customerNames(rv).equals(Collections.singletonList("陈伟")));
        assertEquals(blue, ((TextView) main.findViewById(R.id.customer_more_text)).getCurrentTextColor());

        // After this search the empty-state view must show.
        search(main, "黄");
        waitFor(() -> main.findViewById(R.id.ll_load_null).getVisibility() == View.VISIBLE);
    }

    @Test
    public void customerDetailsShowTheTabsAndTheirActions() {
        ActivityController<CustomerDetailsShowActivity> controller = details(AGENT_OWNER, "陈伟");
        final CustomerDetailsShowActivity details = controller.get();
        // The header and the three fragment pages fill separately, so the test waits for all four
        // texts.
        waitFor(() -> text(details, R.id.tv_name_CustomerDetailsShowActivity).equals("陈伟")
                && text(details, R.id.tv_livingRooms_PurchaseIntentionFragment).equals("3居")
                && text(details, R.id.tv_note_DataMessageFragment).equals("想要学区房")
                && text(details, R.id.tv_FollowUpRecordingFragment).equals("记录(2)"));
        // The header masks the middle four digits: 13911110001 shows as 139****0001.
        assertEquals("139****0001", text(details, R.id.tv_phone_CustomerDetailsShowActivity));
        assertEquals("客户来源：电开客户", text(details, R.id.tv_source_CustomerDetailsShowActivity));
        click(details, R.id.ll_data_CustomerDetailsShowActivity);
        assertTrue(details.findViewById(R.id.tv_imessage_CustomerDetailsShowActivity).isSelected());
        assertFalse(details.findViewById(R.id.tv_data_CustomerDetailsShowActivity).isSelected());

        click(details, R.id.ll_addFollowUp_CustomerDetailsShowActivity);
        AddFollowUpActivity add = next(details, AddFollowUpActivity.class);
        assertEquals("陈伟", text(add, R.id.tv_customerName_AddFollowUpActivity));
        click(add, R.id.rl_AddFollowUpActivity);
        pickFromPop(1);
        type(add, R.id.et_followUpContent_AddFollowUpActivity, "约周六看房");
        click(add, R.id.but_add_AddFollowUpActivity);
        waitFor(add::isFinishing);
        // The newest followUps row holds customerId 1 and status 1, taken from pop entry 1.
        Map<String, Object> follow = server.table("followUps").get(server.table("followUps").size() - 1);
        assertEquals("1", follow.get("customerId"));
        assertEquals("1", follow.get("status"));
        // Restarting the details screen reloads it, so the record count goes from 2 to 3.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> text(details, R.id.tv_FollowUpRecordingFragment).equals("记录(3)"));

        click(details, R.id.customer_details_note_layout);
        CustomerDetailsNoterActivity note = next(details, CustomerDetailsNoterActivity.class);
        type(note, R.id.et_CustomerDetailsNoterActivity, "预算可再提高");
        ((TitleLayout) note.findViewById(R.id.tl_CustomerDetailsNoterActivity)).getRightTv().performClick();
        waitFor(note::isFinishing);
        assertEquals("预算可再提高", rowOf("customers", "1").get("remark"));

        ((TitleLayout) details.findViewById(R.id.tl_CustomerDetailsShowActivity)).getRightTv().performClick();
        // The title's right button opens RecorderActivity prefilled with the unmasked phone.
        final RecorderActivity edit = next(details, RecorderActivity.class);
        waitFor(() -> text(edit, R.id.et_recorder_name).equals("陈伟"));
        assertEquals("13911110001", text(edit, R.id.et_recorder_phone));

        click(details, R.id.customer_details_entry_layout);
        Intent report = shadowOf(details).getNextStartedActivity();
        assertEquals(NewReportActivity.class.getName(), report.getComponent().getClassName());
        // The report intent carries the customer id and the full phone number.
        assertEquals("1", report.getStringExtra("customerId"));
        assertEquals("13911110001", report.getStringExtra("customerPhone"));

        click(details, R.id.iv_chat_CustomerDetailsShowActivity);
        Intent chat = nextStarted(details);
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("陈伟", chat.getStringExtra("CHAT_NAME"));
        assertEquals("13911110001", chat.getStringExtra("CHAT_USER_ID"));
    }

    @Test
    public void closingTabListsTheCustomersOrdersAddsStageImagesAndCancels() throws Exception {
        // Seeds one status-0 order for customer 1 and middleman 1 with an empty firstVisitImg, so
        // the closing tab shows exactly one row.
        Map<String, Object> order = new HashMap<>();
        order.put("id", "90");
        order.put("customer", "1");
        order.put("customerName", "陈伟");
        order.put("houseTitle", "翰林华府");
        order.put("middlemanId", "1");
        order.put("status", "0");
        order.put("firstVisitImg", "");
        server.table("orders").add(order);
        ActivityController<CustomerDetailsShowActivity> controller = details(AGENT_OWNER, "陈伟");
        final CustomerDetailsShowActivity details = controller.get();
        click(details, R.id.ll_closing_CustomerDetailsShowActivity);
        waitFor(() -> laidOut(closingList(details)).size() == 1);
        assertEquals("90", ((OrederManageBean.ReturnDataBean.ListBean) laidOut(closingList(details)).get(0)).id);

        row(closingList(details), 0).findViewById(R.id.tv_look_details_OrderManageItem).performClick();
        assertEquals(OrderManageDetailsActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // Both permissions are granted first so the album choice can start its picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(closingList(details), 0).findViewById(R.id.tv_add_OrderManageItem).performClick();
        // The add button opens the image-slot dialog. Its first slot opens a second dialog, whose
        // album option starts the picker.
        Dialog slots = ShadowDialog.getLatestDialog();
        final View slot = slots.findViewById(R.id.iv_img1_UpdateImageDialog);
        slot.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album_selectPhotoWayActivity).performClick();
        Intent pick = shadowOf(details).getNextStartedActivity();
        File photo = new File(details.getFilesDir(), "visit.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The picked path comes back as SELECTED_PHOTOS through a stop, result and restart.
        controller.pause().stop();
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        controller.restart().start().resume();
        // The slot's tag is set to the photo's path once the result is handled.
        waitFor(() -> photo.getPath().equals(slot.getTag()));
        slots.findViewById(R.id.tv_determine_UpdateImageDialog).performClick();
        // Confirming uploads the image, which moves the order to status 1 and stores an http image
        // address.
        waitFor(() -> "1".equals(order.get("status")));
        assertTrue(order.get("firstVisitImg").toString().startsWith("http"));

        click(details, R.id.ll_closing_CustomerDetailsShowActivity);
        waitFor(() -> laidOut(closingList(details)).size() == 1);
        row(closingList(details), 0).findViewById(R.id.tv_cancel_order_OrderManageItem).performClick();
        // Cancelling deletes order 90 from the table.
        waitFor(() -> rowOf("orders", "90") == null);
    }

    @Test
    public void businessCallsGrabsAndReserves() {
        final MainActivity main = customersTab(AGENT_OWNER);
        click(main, R.id.ll_business);
        final RecyclerView calls = main.findViewById(R.id.rv_call_recy);
        // Two calls are listed; the first row dials 13922220004 and opens chat.
        waitFor(() -> laidOut(calls).size() == 2);
        clickInRow(calls, 0, R.id.tv_adapter_call_phone);
        assertEquals("tel:13922220004", shadowOf(main).getNextStartedActivity().getDataString());
        clickInRow(calls, 0, R.id.tv_adapter_chat_phone);
        Intent chat = nextStarted(main);
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("钱多多", chat.getStringExtra("CHAT_NAME"));
        // After chat the screen is restarted and reloads. The test waits for the refresh to end
        // and the list to show before deleting, so the delete acts on the reloaded row.
        mainController.pause().stop().restart().start().resume();
        final SwipeRefreshLayout refresh = main.findViewById(R.id.srl_call);
        waitFor(() -> !refresh.isRefreshing() && laidOut(calls).size() == 2 && calls.getVisibility() == View.VISIBLE);
        clickInRow(calls, 0, R.id.tv_adapter_call_delete);
        waitFor(() -> laidOut(calls).size() == 1);
        // Deleting the first row removes call id 2.
        assertNull(rowOf("calls", "2"));

        click(main, R.id.tv_grab_listing_BusinessFragment);
        final RecyclerView pool = pageList(main, GrabListingFragment.class);
        waitFor(() -> laidOut(pool).size() == 2);
        // Serial numbers in the grab pool start at 1.
        assertEquals("1", ((TextView) row(pool, 0).findViewById(R.id.tv_adapter_serial_number_GrabListingItem)).getText());
        clickInRow(pool, 0, R.id.tv_grab_listing_GrabListingItem);
        waitFor(() -> laidOut(pool).size() == 1);
        // Grabbing sets brokerId 1 on selling house 2 and drops it from the pool.
        assertEquals("1", rowOf("sellingHouses", "2").get("brokerId"));

        click(main, R.id.tv_reservation);
        final RecyclerView reservations = main.findViewById(R.id.rv_reservation);
        waitFor(() -> laidOut(reservations).size() == 2);
        search(main, "郑");
        // The search text narrows the reservations from two to one.
        waitFor(() -> laidOut(reservations).size() == 1);
        clickInRow(reservations, 0, R.id.tv_adapter_reservation_operating);
        // The reservation reloads the list; its answer is awaited, or it comes after the next test's
        // reset and login as "登录已失效", which clears that test's user info.
        waitFor(() -> main.findViewById(R.id.ll_reservation_data_null).getVisibility() == View.VISIBLE);
        // Handling the reservation sets its type to 1 and agentId to 1.
        assertEquals("1", rowOf("reservations", "1").get("type"));
        assertEquals("1", rowOf("reservations", "1").get("agentId"));
    }

    @Test
    public void myBusinessCallsReportsAndEntersListings() {
        MainActivity main = customersTab(AGENT_OWNER);
        click(main, R.id.ll_business);
        click(main, R.id.tv_add_reservation);
        MyBusinessActivity mine = next(main, MyBusinessActivity.class);
        final RecyclerView reservations = pageList(mine, MyReservationFragment.class);
        waitFor(() -> laidOut(reservations).size() == 1);
        // My business lists one reservation; its call button dials 13922220003.
        clickInRow(reservations, 0, R.id.tv_adapter_myReservation_call);
        assertEquals("tel:13922220003", shadowOf(mine).getNextStartedActivity().getDataString());
        clickInRow(reservations, 0, R.id.tv_adapter_myReservation_report);
        Intent report = shadowOf(mine).getNextStartedActivity();
        assertEquals(NewReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("3", report.getStringExtra("projectId"));
        assertEquals("冯雪", report.getStringExtra("customerName"));
        assertEquals("3", report.getStringExtra("reservationId"));
        final NewReportActivity form = start(NewReportActivity.class, report);
        click(form, R.id.new_report_time_arrival);
        // The button with this text confirms the arrival-time dialog before the form is submitted.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        click(form, R.id.new_report_submit_layout);
        waitFor(form::isFinishing);
        // The newest reports row must carry the reservation id, the customer's name and phone, and
        // middleman 1.
        Map<String, Object> stored = server.table("reports").get(server.table("reports").size() - 1);
        assertEquals("3", stored.get("subscribeId"));
        assertEquals("冯雪", stored.get("customerName"));
        assertEquals("13922220003", stored.get("iphone"));
        assertEquals("1", stored.get("middlemanId"));

        click(mine, R.id.tv_myListing_MyBusinessActivity);
        final RecyclerView listings = pageList(mine, MyListingFragment.class);
        waitFor(() -> laidOut(listings).size() == 1);
        // The one listing's contact button dials 13933330003; its enter button passes name and
        // phone to SelectVillageInfoActivity.
        clickInRow(listings, 0, R.id.tv_contact_now_GrabMyItem);
        assertEquals("tel:13933330003", shadowOf(mine).getNextStartedActivity().getDataString());
        clickInRow(listings, 0, R.id.tv_enter_listing_GrabMyItem);
        Intent enter = shadowOf(mine).getNextStartedActivity();
        assertEquals(SelectVillageInfoActivity.class.getName(), enter.getComponent().getClassName());
        assertEquals("高先生", enter.getStringExtra("CUSTOMERNAME"));
        assertEquals("13933330003", enter.getStringExtra("CUSTOMERPHONE"));
    }

    @Test
    public void customerListPagesOnAndSendsALostLoginToLogin() {
        // Adds twelve copies of customer 4 with ids 100 to 111, so AGENT sees 13 rows once every
        // page has loaded.
        for (int i = 0; i < 12; i++) {
            Map<String, Object> customer = new HashMap<>(rowOf("customers", "4"));
            customer.put("id", "" + (100 + i));
            server.table("customers").add(customer);
        }
        MainActivity main = customersTab(AGENT);
        final RecyclerView rv = main.findViewById(R.id.customer_recy);
        waitFor(() -> laidOut(rv).size() == 13);

        // LOGIN_STATUS "1" and a token the server never issued are stored. Resuming main reloads,
        // and the test waits until LOGIN_STATUS is cleared.
        AndroidUtils.prefs.save(MyUtils.LOGIN_STATUS, "1");
        AndroidUtils.prefs.save(MyUtils.TOKEN, "gone");
        mainController.pause().resume();
        waitFor(() -> AndroidUtils.prefs.getString(MyUtils.LOGIN_STATUS, "").isEmpty());
    }
}
