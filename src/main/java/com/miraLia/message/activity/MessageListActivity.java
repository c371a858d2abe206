/*
 * Shows a menu screen of message categories. Its click handler finishes the activity on back and
 * opens ReportingActivity for the reporting row. The views and the click method are connected by
 * the ButterKnife binding when ButterKnife.bind(this) runs.
 */
package com.miraLia.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miraLia.R;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.MyUtils;

public class MessageListActivity extends BaseActivity {
    @BindView(R.id.message_list_back)
    ImageView messageListBack;
    @BindView(R.id.message_list_reporting)
    LinearLayout messageListReporting;
    @BindView(R.id.message_list_reminder)
    LinearLayout messageListReminder;
    @BindView(R.id.message_list_other)
    LinearLayout messageListOther;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        // Binding must follow setContentView so that the ids can be found in the inflated layout.
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
    }

    /**
     * All four ids share one handler, which branches on the clicked view's id.
     */
    @OnClick({R.id.message_list_back, R.id.message_list_reporting, R.id.message_list_reminder, R.id.message_list_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message_list_back:
                finish();
                break;
            case R.id.message_list_reporting:
                startActivity(new Intent(this, ReportingActivity.class));
                break;
            case R.id.message_list_reminder:
                break;
            case R.id.message_list_other:
                break;
        }
    }
}
