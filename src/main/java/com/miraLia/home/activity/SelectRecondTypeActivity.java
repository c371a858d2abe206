/*
 * Shows one of two fixed lists of status labels and returns the tapped row's position to the
 * caller. openActivity passes TYPE, which picks the list: "0" gives the six-entry list and "1" the
 * three-entry list. It also passes the request code, which is kept in codeValue and sent as the
 * CODE extra. A tap on a row's text view returns STATUS, the position as a string, with RESULT_OK,
 * but only when codeValue is NEW or SECOND.
 */
package com.miraLia.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.R;
import com.miraLia.base.BaseActivity;
import com.miraLia.home.adapter.TextAdapter;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectRecondTypeActivity extends BaseActivity {
    @BindView(R.id.rv_SelectRecondTypeActivity)
    RecyclerView rv;
    private String type;
    /**
     * Request codes for which a tap returns a result; with any other code the tap is only logged
     * and the screen stays open.
     */
    public static int NEW = 0X211;
    public static int SECOND = 0X212;
    /**
     * Static, so openActivity sets it and initView reloads it from the CODE extra, keeping the
     * current value if the extra is absent.
     */
    private static int codeValue;

    public static void openActivity(Activity activity, int requestCode, String TYPE) {
        codeValue = requestCode;
        Intent intent = new Intent(activity, SelectRecondTypeActivity.class);
        intent.putExtra("TYPE", TYPE);
        intent.putExtra("CODE", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_recond_type);
        MyUtils.setStatusBar_text(this);
        // Must follow setContentView so that rv is found in the layout.
        ButterKnife.bind(this);
        initList();
        initView();
    }

    public List<String> newList;
    public List<String> secondList;

    private void initList() {
        newList = new ArrayList<>();
        newList.add("未审核");
        newList.add("审核通过");
        newList.add("审核驳回");
        newList.add("带到确认现场");
        newList.add("未到场");
        newList.add("已过期");

        secondList = new ArrayList<>();
        secondList.add("等待带看");
        secondList.add("带看记录");
        secondList.add("未到场");
    }

    private void initView() {
        type = getIntent().getStringExtra("TYPE");
        codeValue = getIntent().getIntExtra("CODE", codeValue);
        TextAdapter TextAdapter = new TextAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rv.setAdapter(TextAdapter);

        // A TYPE other than "0" or "1" leaves the adapter with no rows.
        if (TextUtils.equals(type, "0")) {
            TextAdapter.setNewData(newList);
        } else if (TextUtils.equals(type, "1")) {
            TextAdapter.setNewData(secondList);
        }

        // Only child-view clicks reach ItemClick, and it acts only on tv_TextItem.
        TextAdapter.setOnItemChildClickListener(new ItemClick(TextAdapter));
    }

    private class ItemClick implements BaseQuickAdapter.OnItemChildClickListener {
        TextAdapter adapter;

        public ItemClick(TextAdapter TextAdapter) {
            this.adapter = TextAdapter;
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (view.getId() == R.id.tv_TextItem) {
                LogUtils.d("点击了：" + position);
                //告诉用户界面，选择项的状态
                if (codeValue == NEW) {
                    Intent intent = new Intent();
                    intent.putExtra("STATUS", position + "");
                    setResult(RESULT_OK, intent);
                    finish();
                }
                if (codeValue == SECOND) {
                    Intent intent = new Intent();
                    intent.putExtra("STATUS", position + "");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }
}
