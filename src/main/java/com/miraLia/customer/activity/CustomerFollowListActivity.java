/*
 * Opens a follow list screen with no extras, inflates its layout and binds a RecyclerView, a
 * SwipeRefreshLayout and a back icon. The back icon is the only view given a click handler, and
 * tapping it finishes the activity.
 */
package com.miraLia.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miraLia.R;
import com.miraLia.base.BaseActivity;

public class CustomerFollowListActivity extends BaseActivity {

    @BindView(R.id.rv_customer_follow_list_recy)
    RecyclerView rvCustomerFollowListRecy;
    @BindView(R.id.srl_follow_list)
    SwipeRefreshLayout srlFollowList;
    @BindView(R.id.iv_follow_list_back)
    ImageView ivFollowListBack;

    public static void openCustomerFollowListActivity(Activity activity){
        Intent intent=new Intent(activity,CustomerFollowListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_follow_list);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_follow_list_back)
    public void onClick(View view){
        // Only the back icon's id is handled, and any other id does nothing.
        switch (view.getId()){
            case R.id.iv_follow_list_back:
                finish();
                break;
        }
    }
}
