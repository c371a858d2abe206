/*
 * Binds the views of the new-report screen to fields of a NewReportActivity and routes their taps
 * back to it. Both constructors look each view up by id under a root view, store it in the
 * activity's fields, and attach a click listener to seven of them, all calling the same
 * target.onViewClicked. Each clickable view is also kept in a field here so that unbind can detach
 * its listener. unbind must be called at most once: it nulls everything it set and throws on a
 * second call.
 */
package com.miraLia.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;

public class NewReportActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the "still bound" flag: unbind reads it, then sets it to null, so a null value
     * means the bindings are already cleared.
     */
    private NewReportActivity target;

    /**
     * Each numbered field holds one clickable view, kept only so unbind can remove the listener
     * that the constructor attached to it.
     */
    private View view2131231297;

    private View view2131231304;

    private View view2131231302;

    private View view2131231300;

    private View view2131231307;

    private View view2131231306;

    private View view2131231309;

    @UiThread
    public NewReportActivity_ViewBinding(NewReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewReportActivity_ViewBinding(final NewReportActivity target, View source) {
        this.target = target;

        View view;
        // Views that are only read, never clicked, are fetched and type-checked in one call and
        // get no listener.
        target.etNewReportCustomerName = Utils.findRequiredViewAsType(source, R.id.et_new_report_customer_name, "field 'etNewReportCustomerName'", EditText.class);
        target.etNewReportCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_new_report_customer_phone, "field 'etNewReportCustomerPhone'", EditText.class);
        target.newTypeSelectText = Utils.findRequiredViewAsType(source, R.id.new_type_select_text, "field 'newTypeSelectText'", TextView.class);
        // Clickable views are found as a plain View first, then cast for the field. The same
        // instance then goes into the activity field, the numbered field and the listener.
        view = Utils.findRequiredView(source, R.id.new_report_back, "field 'newReportBack' and method 'onViewClicked'");
        target.newReportBack = Utils.castView(view, R.id.new_report_back, "field 'newReportBack'", ImageView.class);
        view2131231297 = view;
        // The debouncing listener drops a tap that follows another too quickly, so repeated quick
        // taps trigger onViewClicked only once. The listener keeps a reference to target until
        // unbind clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes its own view, so onViewClicked has to tell the seven
                // sources apart by the view it is given.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_report_recording, "field 'newReportRecording' and method 'onViewClicked'");
        target.newReportRecording = Utils.castView(view, R.id.new_report_recording, "field 'newReportRecording'", TextView.class);
        view2131231304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.newReportProjectSelectText = Utils.findRequiredViewAsType(source, R.id.new_report_project_select_text, "field 'newReportProjectSelectText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.new_report_project_select, "field 'newReportProjectSelect' and method 'onViewClicked'");
        target.newReportProjectSelect = Utils.castView(view, R.id.new_report_project_select, "field 'newReportProjectSelect'", RelativeLayout.class);
        view2131231302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.newReportCustomerSelectText = Utils.findRequiredViewAsType(source, R.id.new_report_customer_select_text, "field 'newReportCustomerSelectText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.new_report_customer_select, "field 'newReportCustomerSelect' and method 'onViewClicked'");
        target.newReportCustomerSelect = Utils.castView(view, R.id.new_report_customer_select, "field 'newReportCustomerSelect'", RelativeLayout.class);
        view2131231300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.newReportContactInformationText = Utils.findRequiredViewAsType(source, R.id.new_report_contact_information_text, "field 'newReportContactInformationText'", TextView.class);
        target.newReportBrokerText = Utils.findRequiredViewAsType(source, R.id.new_report_broker_text, "field 'newReportBrokerText'", TextView.class);
        target.newReportTimeArrivalText = Utils.findRequiredViewAsType(source, R.id.new_report_time_arrival_text, "field 'newReportTimeArrivalText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.new_report_time_arrival, "field 'newReportTimeArrival' and method 'onViewClicked'");
        target.newReportTimeArrival = Utils.castView(view, R.id.new_report_time_arrival, "field 'newReportTimeArrival'", RelativeLayout.class);
        view2131231307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.newReportRemarksEdit = Utils.findRequiredViewAsType(source, R.id.new_report_remarks_edit, "field 'newReportRemarksEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.new_report_submit_layout, "field 'newReportSubmitLayout' and method 'onViewClicked'");
        target.newReportSubmitLayout = Utils.castView(view, R.id.new_report_submit_layout, "field 'newReportSubmitLayout'", TextView.class);
        view2131231306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is wired only for clicks and has no activity field, so the numbered field is
        // its only reference here.
        view = Utils.findRequiredView(source, R.id.new_type_project_select, "method 'onViewClicked'");
        view2131231309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local before clearing the field lets the rest of the method use
        // it, while the check makes a second unbind fail instead of running on null.
        NewReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the activity drop its references to the views.
        target.etNewReportCustomerName = null;
        target.etNewReportCustomerPhone = null;
        target.newTypeSelectText = null;
        target.newReportBack = null;
        target.newReportRecording = null;
        target.newReportProjectSelectText = null;
        target.newReportProjectSelect = null;
        target.newReportCustomerSelectText = null;
        target.newReportCustomerSelect = null;
        target.newReportContactInformationText = null;
        target.newReportBrokerText = null;
        target.newReportTimeArrivalText = null;
        target.newReportTimeArrival = null;
        target.newReportRemarksEdit = null;
        target.newReportSubmitLayout = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // listener's captured target. The numbered field is nulled afterwards.
        view2131231297.setOnClickListener(null);
        view2131231297 = null;
        view2131231304.setOnClickListener(null);
        view2131231304 = null;
        view2131231302.setOnClickListener(null);
        view2131231302 = null;
        view2131231300.setOnClickListener(null);
        view2131231300 = null;
        view2131231307.setOnClickListener(null);
        view2131231307 = null;
        view2131231306.setOnClickListener(null);
        view2131231306 = null;
        view2131231309.setOnClickListener(null);
        view2131231309 = null;
    }
}
