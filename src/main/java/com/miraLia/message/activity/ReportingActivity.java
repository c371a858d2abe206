/*
 * Shows a back button and a vertical RecyclerView backed by a ReportingAdapter created with this
 * activity. The only click handled is back, which finishes the activity.
 */
package com.miraLia.message.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miraLia.R;
import com.miraLia.base.BaseActivity;
import com.miraLia.message.adapter.ReportingAdapter;
import com.miraLia.util.MyUtils;

public class ReportingActivity extends BaseActivity {
    @BindView(R.id.reporting_back)
    ImageView reportingBack;
    @BindView(R.id.reporting_recy)
    RecyclerView reportingRecy;
    ReportingAdapter reportingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reporting);
        // Binding follows setContentView so that reporting_back and reporting_recy can be found.
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        // The adapter is created with this activity and attached with a vertical linear layout.
        reportingAdapter = new ReportingAdapter(this);
        reportingRecy.setLayoutManager(new LinearLayoutManager(this));
        reportingRecy.setAdapter(reportingAdapter);
    }

    @OnClick(R.id.reporting_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reporting_back:
                finish();
                break;
        }
    }
}
