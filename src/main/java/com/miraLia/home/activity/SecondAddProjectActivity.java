/*
 * Shows a searchable, paged list of listings or projects and sends the user's choice back to the
 * screen that opened it. The list mode comes from the "type" extra, and the request code comes
 * from the static codeValue. getListing builds a request from type, page and the search title and
 * posts it. DataCallback fills the adapter and attaches a row-click handler. A click either
 * toggles a selection of up to three rows, which the save button returns joined into strings, or
 * returns the tapped row at once. Search, pull-to-refresh and the empty view all reset to page 1
 * and reload.
 */
package com.miraLia.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.home.adapter.SecondAddProjectAdapter;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.bean.SecondAddProjectBean;
import com.miraLia.util.connector.IOnStringsListener;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 二手房添加项目页面（搜索）
 */
public class SecondAddProjectActivity extends BaseActivity {
    /**
     * These three static values serve as request codes: opActivity passes one to
     * startActivityForResult, and the row-click handler compares the stored codeValue with them to
     * decide how a tapped row is handled.
     */
    public static int GET_SECOND_INTENTION = 293;  //二手房意向获取房源列表
    public static int GET_LISTING = 291; //返回房源
    public static int GET_SECOND_PROJECT = 294;
    /**
     * This is static so the click handler inside DataCallback can read it; opActivity writes it
     * before launching, and initView re-reads the intent extra, keeping the static value as the
     * fallback when the extra is absent.
     */
    private static int codeValue;
    @BindView(R.id.add_project_back)
    ImageView addProjectBack;
    @BindView(R.id.add_project_search)
    LinearLayout addProjectSearch;
    @BindView(R.id.add_project_recy)
    RecyclerView addProjectRecy;
    @BindView(R.id.srl_add_project)
    SwipeRefreshLayout srlAddProject;

    String houseId = "";
    String houseText = "";
    String title = "";

    /**
     * The page number is sent as pageNum, and every reload path here sets it to 1 before calling
     * getListing.
     */
    int page = 1;
    private View notDataView;

    /**
     * Callers launch through this so that the static request code is set first and the result
     * arrives in their onActivityResult under codevalue.
     */
    public static void opActivity(Activity activity,int codevalue,int type){
        SecondAddProjectActivity.codeValue = codevalue;
        Intent intent = new Intent(activity, SecondAddProjectActivity.class);
        // 1 二手房新增意向获取房源  2 新物业收藏获选择项目
        intent.putExtra("type",type);
        intent.putExtra("codeValue",codevalue);
        activity.startActivityForResult(intent,codeValue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_add_project);
        MyUtils.setStatusBar_text(getBaseActivity());
        initView();
    }
    @BindView(R.id.rv_intention_recy)
    RelativeLayout rvIntentionRecy;
    @BindView(R.id.tv_addproject_save)
    TextView tvAddprojectSave;
    @BindView(R.id.et_selectTitle)
    EditText etSelectTitle;

    int type;
    private void initView() {
        ButterKnife.bind(this);
        // A missing extra gives -1, which shows the save button and falls into the last branch of
        // getListing, which requests houseType 2.
        type = getIntent().getIntExtra("type",-1);
        codeValue = getIntent().getIntExtra("codeValue", codeValue);
        // Types 0 and 2 hide the save button, so in those modes a result can only come back
        // through a row click handled in DataCallback.
        if (type == 0 || type == 2){
            tvAddprojectSave.setVisibility(View.GONE);
        }else{
            tvAddprojectSave.setVisibility(View.VISIBLE);
        }
        selectTitle();

        // The empty-state view is inflated with the list's parent for layout params but is not
        // attached. The adapter shows it after a failed request or a non-100 code, and tapping it
        // retries from page 1.
        notDataView = this.getLayoutInflater().inflate(R.layout.item_view, (ViewGroup) addProjectRecy.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                // Load-more is turned off while a first page loads and turned back on in
                // DataCallback once a response arrives.
                adapter.setEnableLoadMore(false);
                getListing(0);
            }
        });
        adapter = new SecondAddProjectAdapter();
        addProjectRecy.setLayoutManager(new LinearLayoutManager(getBaseActivity()));

        // The spinner covers the first load started at the end of initView, and DataCallback stops
        // it on both success and failure.
        srlAddProject.setRefreshing(true);
        srlAddProject.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                adapter.setEnableLoadMore(false);
                getListing(0);
            }
        });
        addProjectRecy.setAdapter(adapter);
        getListing(0);


    }

    SecondAddProjectAdapter adapter;

    /**
     * The request body is built from the current type, page and search title, with a fixed page
     * size of 10 rows. The argument is only handed on to DataCallback, and every caller here
     * passes 0.
     */
    private void getListing(int codeValue) {
        String url = "";
        String bean;
        // Type 1 uses its own endpoint with no houseType. Type 2 asks the shared endpoint for
        // houseType 1, and any other type asks it for houseType 2.
        if (type == 1){
            url = UrlUtil.GET_SECOND_LISTING_TITLE;
            //获取二手房房源列表
            Map<String, String> rentParms = new HashMap<>();
            rentParms.put("pageNum", page + "");
            rentParms.put("pageRow", 10 + "");
            rentParms.put("title", title);
            bean = HttpParamUtil.parseRequestBean(rentParms);
            LogUtils.d("获取意向房源提交数据：" + bean);
        }else if (type == 2){
            url = UrlUtil.GET_NEW_AND_SECOND_LISTING_TITLE;
            //获取新房项目列表
            Map<String, String> rentParms = new HashMap<>();
            rentParms.put("pageNum", page + "");
            rentParms.put("pageRow", 10 + "");
            rentParms.put("houseType","1");
            rentParms.put("title", title);
            bean = HttpParamUtil.parseRequestBean(rentParms);
            LogUtils.d("获取新房项目：" + bean);
        }else{
            url = UrlUtil.GET_NEW_AND_SECOND_LISTING_TITLE;
            //获取选择二手房列表
            Map<String, String> rentParms = new HashMap<>();
            rentParms.put("pageNum", page + "");
            rentParms.put("pageRow", 10 + "");
            rentParms.put("title", title);
            rentParms.put("houseType","2");
            bean = HttpParamUtil.parseRequestBean(rentParms);
            LogUtils.d("获取选择二手房列表提交数据：" + bean);
        }

        LogUtils.d("请求参数：" + bean + ",url:" + url);
        postJson(url, bean, new DataCallback(codeValue));
    }

    /**
     * Both outcomes stop the refresh spinner. Failure paths show the empty view and mark load-more
     * as ended.
     */
    private class DataCallback implements HttpCallBack {
        private int codeValue;

        public DataCallback(int codeValue) {
            this.codeValue = codeValue;
        }

        @Override
        public void onSuccess(String result) {
            srlAddProject.setRefreshing(false);
            LogUtils.d("获取项目名称成功:" + result);
            SecondAddProjectBean secondAddProjectBean = new Gson().fromJson(result, SecondAddProjectBean.class);
            // "100" means success; any other code clears the list and shows returnMsg as a toast.
            // setNewData replaces the data, so each response shows only its own rows.
            if (secondAddProjectBean.returnCode.equals("100")) {
                adapter.setEnableLoadMore(true);
                adapter.setNewData(secondAddProjectBean.returnData);
                // The click listener is attached again after every successful load. It reads the
                // activity's static request code, not this callback's field.
                adapter.clickItem(new IOnStringsListener() {
                    @Override
                    public void clickItem(String houseId,String houseText) {
                        // 按打开页面时的请求码处理点击
                        if (SecondAddProjectActivity.codeValue == GET_SECOND_INTENTION){//二手房新增意向选择房源
                            onItemClick(houseId);
                        }
                        if (SecondAddProjectActivity.codeValue == GET_SECOND_PROJECT){//选择二手房列表
                             Intent intent = new Intent();
                             intent.putExtra("projectId",houseId);
                             intent.putExtra("projectName",houseText);
                             setResult(RESULT_OK, intent);
                             finish();
                        }
                        if (SecondAddProjectActivity.codeValue == GET_LISTING){
                            Intent intent = new Intent();
                            intent.putExtra("projectId",houseId);
                            intent.putExtra("projectName",houseText);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
            } else {
                adapter.setNewData(null);
                adapter.setEmptyView(notDataView);
                adapter.setEnableLoadMore(true);
                srlAddProject.setRefreshing(false);
                adapter.loadMoreEnd();
                App.toast(secondAddProjectBean.returnMsg);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            adapter.setEmptyView(notDataView);
            adapter.setEnableLoadMore(true);
            srlAddProject.setRefreshing(false);
            adapter.loadMoreEnd();
            LogUtils.d("获取房源失败：" + e);
        }
    }
    /**
     * Pressing Enter hides the keyboard, stores the text as title, resets to page 1 and reloads.
     * Returning false lets the EditText still handle the key itself.
     */
    private void selectTitle() {
        etSelectTitle.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Checking ACTION_DOWN makes the search run once per Enter press instead of again
                // on key release.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {//判断是否是按下回车键
                    // 隐藏掉 输入键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SecondAddProjectActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String holderText = etSelectTitle.getText().toString();
                    LogUtils.w("根据回车键 得到房屋标题：" + holderText);
                    page = 1;
                    title = holderText;
                    getListing(0);
                }
                return false;
            }
        });

    }

    //选择意向 二手房最多选择3个数据
    private void onItemClick(String houseId) {
        // After the loop, position is the index of the last already-checked row, isCheckItem says
        // whether the tapped id is already checked, and clickModel is the unchecked row with that
        // id.
        List<SecondAddProjectBean.ReturnDataBean> returnData = adapter.getData();
        int position = 0;
        boolean isCheckItem = false;
        SecondAddProjectBean.ReturnDataBean clickModel = null;
        for (int i = 0; i < returnData.size(); i++) {
            SecondAddProjectBean.ReturnDataBean dataBean = returnData.get(i);
            if (dataBean.checkItem) {
                position = i;
                if (TextUtils.equals(dataBean.houseId, houseId)) {
                    isCheckItem = true;
                }
            } else {
                if (TextUtils.equals(dataBean.houseId, houseId)) {
                    clickModel = dataBean;

                }
            }
        }
        if (isCheckItem) {
            App.toast("此项目已经选中");
            return;
        }
        // Checked copies are inserted at the top, so position tracks how many are selected. With
        // none or one checked, position is 0; with two checked at indexes 0 and 1, it is 1. With
        // three checked it is 2, which is rejected, so at most three rows can be selected.
        if (position > 1) {
            App.toast("最多只能选择3个");
            return;
        }
        // This case means no unchecked row carries the tapped id.
        if (clickModel == null) {
            App.toast("数据错误，请刷新页面");
            return;
        }
        // A new checked copy is inserted instead of flagging clickModel, so the original unchecked
        // row stays in the list beside the selected entry.
        SecondAddProjectBean.ReturnDataBean returnDataBean = new SecondAddProjectBean.ReturnDataBean();
        returnDataBean.type = clickModel.type;
        returnDataBean.address = clickModel.address;
        returnDataBean.areaName = clickModel.areaName;
        returnDataBean.houseId = clickModel.houseId;
        returnDataBean.title = clickModel.title;
        returnDataBean.checkItem = true;
        returnData.add(position, returnDataBean);
        adapter.checkLastCheckedItem();
        adapter.notifyDataSetChanged();

    }

    @OnClick({R.id.add_project_back, R.id.add_project_search, R.id.tv_addproject_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_project_back:
                finish();
                break;
            case R.id.add_project_search:
                break;
            case R.id.tv_addproject_save:
                // The houseId of each checked row is joined with "@" and each title with "-", then
                // the trailing separator is cut: ids A and B give "A@B@", then "A@B". The empty
                // check runs before the cut, so substring never gets a negative end.
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer titleBuffer = new StringBuffer();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).checkItem) {
                        stringBuffer.append(adapter.getData().get(i).houseId);
                        stringBuffer.append("@");
                        titleBuffer.append(adapter.getData().get(i).title);
                        titleBuffer.append("-");
                    }
                }
                if (TextUtils.isEmpty(stringBuffer)) {
                    App.toast(R.string.please_select_project);
                    return;
                }
                houseId = stringBuffer.substring(0, stringBuffer.length() - 1).toString();
                houseText = titleBuffer.substring(0, titleBuffer.length() - 1).toString();
                Intent intent = new Intent();
                intent.putExtra("houseId", houseId);
                intent.putExtra("houseText", houseText);
                // The caller receives the joined ids, the joined titles and this page's type.
                intent.putExtra("TYPE",type);
                setResult(RESULT_OK , intent);
                finish();
                break;
        }
    }
}
