/*
 * Looks up the four ReportRecordingActivity views inside a source view and stores them in the
 * activity's fields. Clicks on the back icon are routed through a DebouncingOnClickListener to
 * onViewClicked. The fields are only valid after the constructor has run. unbind nulls all four
 * fields and detaches the click listener, and a second unbind throws IllegalStateException.
 */
package com.miraLia.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;

public class ReportRecordingActivity_ViewBinding implements Unbinder {
    private ReportRecordingActivity target;

    /**
     * Keeps the back icon so that unbind can detach its listener after the activity's field is
     * cleared.
     */
    private View view2131231214;

    @UiThread
    public ReportRecordingActivity_ViewBinding(ReportRecordingActivity target) {
        // Searches from the window's decor view, which contains the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportRecordingActivity_ViewBinding(final ReportRecordingActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is independent, so the order of these lookups does not depend on the order
        // of the field declarations.
        target.srlReportRecording = Utils.findRequiredViewAsType(source, R.id.srl_report_recording, "field 'srlReportRecording'", SwipeRefreshLayout.class);
        target.llReportRecordingShow = Utils.findRequiredViewAsType(source, R.id.ll_report_recording_show, "field 'llReportRecordingShow'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.report_recording_back, "field 'reportRecordingBack' and method 'onViewClicked'");
        target.reportRecordingBack = Utils.castView(view, R.id.report_recording_back, "field 'reportRecordingBack'", ImageView.class);
        view2131231214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.reportRecordingRecy = Utils.findRequiredViewAsType(source, R.id.report_recording_recy, "field 'reportRecordingRecy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportRecordingActivity target = this.target;
        // target is cleared before the fields, so any later unbind call hits this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlReportRecording = null;
        target.llReportRecordingShow = null;
        target.reportRecordingBack = null;
        target.reportRecordingRecy = null;

        view2131231214.setOnClickListener(null);
        view2131231214 = null;
    }
}
