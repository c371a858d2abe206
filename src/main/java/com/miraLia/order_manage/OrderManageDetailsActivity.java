/*
 * Shows the image groups of one order. openActivity passes them as a serializable list under the
 * "IMG_LISY" extra, and initView reads them back into a vertical list. The sender and this screen
 * must use the same extra key, and the list passed in has to be serializable for the cast at
 * launch to work.
 */
package com.miraLia.order_manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miraLia.R;
import com.miraLia.base.BaseActivity;
import com.miraLia.order_manage.adapter.OrderManageDetailsAdapter;
import com.miraLia.util.MyUtils;
import com.miraLia.util.bean.OrderManageImageBean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class OrderManageDetailsActivity extends BaseActivity implements Serializable{

  @BindView(R.id.rv_OrderManageDetailsActivity)
  RecyclerView rv;
  public static void openActivity(Activity activity, List<OrderManageImageBean> mList){
   Intent intent = new Intent(activity, OrderManageDetailsActivity.class);
    intent.putExtra("IMG_LISY", (Serializable) mList);
    // FLAG_ACTIVITY_NEW_TASK is set on every launch from this method.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_manage_details);
    ButterKnife.bind(this);
    MyUtils.setStatusBar_text(this);
    initView();
  }

  @SuppressWarnings("unchecked")
  private void initView() {
    // A missing extra gives null, which is handed to the adapter as is.
    List<OrderManageImageBean> mList = (List<OrderManageImageBean>) getIntent().getSerializableExtra("IMG_LISY");
    OrderManageDetailsAdapter adapter = new OrderManageDetailsAdapter();
    rv.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
    rv.setAdapter(adapter);
    adapter.setNewData(mList);
  }
}
