/*
 * Screen for adding material details that currently reacts to two taps: back closes it, and submit
 * opens the transaction record screen. It extends AppCompatActivity directly rather than
 * BaseActivity and is launched without extras.
 */
package com.miraLia.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miraLia.R;
import com.miraLia.util.MyUtils;

/**
 * @descibe 添加材料信息
 */
public class AddMaterialActivity extends AppCompatActivity {
    @BindView(R.id.iv_add_material_back)
    ImageView ivAddMaterialBack;
    @BindView(R.id.tv_add_material_submit)
    TextView tvAddMaterialSubmit;

    /**
     * Takes no data, so the screen starts empty each time.
     */
    public static void openAddMaterialActivity(Activity activity) {
        Intent intent = new Intent(activity, AddMaterialActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_material);
        MyUtils.setStatusBar_text(this);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_add_material_back, R.id.tv_add_material_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_material_back:
                finish();
                break;
            case R.id.tv_add_material_submit:
                // This screen is not finished here, so pressing back from the transaction record
                // screen returns to it.
                TransactionRecordActivity.openTransactionRecordActivity(this);
                break;
        }
    }

}
