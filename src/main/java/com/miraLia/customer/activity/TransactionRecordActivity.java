/*
 * Shows transaction records in a vertical list backed by TransactionRecordAdapter, inside a
 * pull-to-refresh layout with a back icon. onCreate must set the layout before ButterKnife.bind,
 * because binding looks up the annotated views in it. The adapter is created with this activity
 * and attached once, in onCreate.
 */
package com.miraLia.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miraLia.R;
import com.miraLia.base.BaseActivity;
import com.miraLia.customer.adapter.TransactionRecordAdapter;
import com.miraLia.util.MyUtils;

public class TransactionRecordActivity extends BaseActivity {
    TransactionRecordAdapter adapter;

    /**
     * Starts the screen from any activity with an explicit intent that carries no extras.
     */
    public static void openTransactionRecordActivity(Activity activity) {
        activity.startActivity(new Intent(activity, TransactionRecordActivity.class));
    }

    @BindView(R.id.iv_transaction_record)
    ImageView ivTransactionRecord;
    @BindView(R.id.rv_transaction_record_recy)
    RecyclerView rvTransactionRecordRecy;
    @BindView(R.id.srl_transaction_record)
    SwipeRefreshLayout srlTransactionRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_record);
        // Fills the three @BindView fields and wires onViewClicked. This must come after
        // setContentView and before any use of those fields.
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        adapter = new TransactionRecordAdapter(this);
        rvTransactionRecordRecy.setLayoutManager(new LinearLayoutManager(this));
        rvTransactionRecordRecy.setAdapter(adapter);
        srlTransactionRecord.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

            }
        });
    }

    @OnClick(R.id.iv_transaction_record)
    public void onViewClicked(View view) {
        // Only the back icon is routed here, so the switch has a single case, which closes the
        // screen.
        switch (view.getId()) {
            case R.id.iv_transaction_record:
                finish();
                break;
        }
    }
}
