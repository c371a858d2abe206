/*
 * Customer detail screen that sets its layout, binds the labels and sections below through
 * ButterKnife, and calls MyUtils.setStatusBar_text; onCreate sets no text on the labels. The click
 * handler is bound to seven ids, and only the back button has an action, closing the screen.
 */
package com.miraLia.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miraLia.R;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.MyUtils;

/**
 * 客户详情
 */

public class CustomerDetailsActivity extends BaseActivity {
    /**
     * Assigned by ButterKnife.bind in onCreate and null until then.
     */
    @BindView(R.id.customer_details_back)
    ImageView customerDetailsBack;
    @BindView(R.id.iv_customer_details_edit)
    TextView customerDetailsEdit;
    @BindView(R.id.customer_details_name_text)
    TextView customerDetailsNameText;
    @BindView(R.id.customer_details_sexy_text)
    TextView customerDetailsSexyText;
    @BindView(R.id.customer_details_number_text)
    TextView customerDetailsNumberText;
    @BindView(R.id.customer_details_community_text)
    TextView customerDetailsCommunityText;
    @BindView(R.id.customer_details_time_text)
    TextView customerDetailsTimeText;
    @BindView(R.id.customer_details_entry_layout)
    LinearLayout customerDetailsEntryLayout;
    @BindView(R.id.customer_details_contact_layout)
    LinearLayout customerDetailsContactLayout;
    @BindView(R.id.customer_details_follow_text)
    TextView customerDetailsFollowText;
    @BindView(R.id.customer_details_schedule_text)
    TextView customerDetailsScheduleText;
    @BindView(R.id.customer_details_schedule2_text)
    TextView customerDetailsSchedule2Text;
    @BindView(R.id.customer_details_schedule_time_text)
    TextView customerDetailsScheduleTimeText;
    @BindView(R.id.customer_details_follow_time_text)
    TextView customerDetailsFollowTimeText;
    @BindView(R.id.customer_details_schedule_number_text)
    TextView customerDetailsScheduleNumberText;
    @BindView(R.id.customer_details_remarks_layout)
    RelativeLayout customerDetailsRemarksLayout;
    @BindView(R.id.customer_details_schedule_layout)
    RelativeLayout customerDetailsScheduleLayout;
    @BindView(R.id.customer_details_note_layout)
    LinearLayout customerDetailsNoteLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_details);
        // Must follow setContentView, since binding looks up the views in the layout just set.
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text( this);
    }

    /**
     * Only the ids listed here reach this method; bound views that are not listed, such as the
     * schedule and note sections, get no click handling.
     */
    @OnClick({R.id.customer_details_back, R.id.iv_customer_details_edit, R.id.customer_details_community_text,
            R.id.customer_details_time_text, R.id.customer_details_entry_layout, R.id.customer_details_contact_layout,
            R.id.customer_details_follow_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customer_details_back:
                finish();
                break;
            case R.id.iv_customer_details_edit:
                break;
            case R.id.customer_details_community_text:
                break;
            case R.id.customer_details_time_text:
                break;
            case R.id.customer_details_entry_layout:
                break;
            case R.id.customer_details_contact_layout:
                break;
            case R.id.customer_details_follow_text:
                break;
        }
    }
}
