package com.miraLia.customer;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.LoginActivity;
import com.miraLia.AppTestBase;
import com.miraLia.MainActivity;
import com.miraLia.R;
import com.miraLia.customer.activity.MoreActivity;
import com.miraLia.customer.activity.SearchCustomerActivity;
import com.miraLia.util.bean.CustomerBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** C1-C5: the customers tab, customer details, business, my business and closing. */
public class CustomerJobsTest extends AppTestBase {

    private ActivityController<MainActivity> mainController;

    /** Logs in, opens the main screen and its customers tab. */
    private MainActivity customersTab(String phone) {
        mainController = Robolectric.buildActivity(MainActivity.class, login(phone)).setup();
        MainActivity main = mainController.get();
        click(main, R.id.activity_customer);
        idle();
        return main;
    }

    /** Lays the list out tall enough that every row is bound, and returns its adapter. */
    private static List<?> laidOut(RecyclerView rv) {
        layout(rv);
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
    }

    private static View row(RecyclerView rv, int position) {
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> customerNames(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (Object item : laidOut(rv)) {
            names.add(((CustomerBean.ReturnDataBean.ListBean) item).name);
        }
        return names;
    }

    /** Picks an entry of the drop-down list that is showing. */
    private static void pickFromPop(int position) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        row((RecyclerView) pop.getContentView().findViewById(R.id.recy), position).performClick();
    }

    /** Hands a screen's result back to the main screen as Android does: stopped, result, resumed. */
    private void returnToMain(Intent started, Activity finished) {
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
        shadowOf(search).setCurrentFocus(edit);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        returnToMain(started, search);
    }

    @Test
    public void customerListFiltersSearchesAndCalls() {
        final MainActivity main = customersTab(AGENT_OWNER);
        final RecyclerView rv = main.findViewById(R.id.customer_recy);
        waitFor(() -> customerNames(rv).size() == 3);
        assertEquals("黄磊", customerNames(rv).get(0));
        row(rv, 0).findViewById(R.id.iv_phone_CustomerAdapter).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911110003", dial.getDataString());

        click(main, R.id.customer_status);
        pickFromPop(1);
        waitFor(() -> customerNames(rv).equals(java.util.Collections.singletonList("刘洋")));
        int blue = main.getResources().getColor(R.color.blue_02B7E6);
        assertEquals(blue, ((TextView) main.findViewById(R.id.customer_status_text)).getCurrentTextColor());
        click(main, R.id.customer_status);
        pickFromPop(0);
        waitFor(() -> customerNames(rv).size() == 3);

        click(main, R.id.customer_more);
        Intent started = shadowOf(main).getNextStartedActivity();
        MoreActivity more = start(MoreActivity.class, started);
        row((RecyclerView) more.findViewById(R.id.rv_table), 2).performClick();
        row((RecyclerView) more.findViewById(R.id.rv_room), 3).performClick();
        click(more, R.id.tv_complete);
        returnToMain(started, more);
        waitFor(() -> customerNames(rv).equals(java.util.Collections.singletonList("陈伟")));
        assertEquals(blue, ((TextView) main.findViewById(R.id.customer_more_text)).getCurrentTextColor());

        search(main, "黄");
        waitFor(() -> main.findViewById(R.id.ll_load_null).getVisibility() == View.VISIBLE);
    }
}
