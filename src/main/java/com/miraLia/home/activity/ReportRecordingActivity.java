/*
 * Loads report history from the REPORT_HISTORY endpoint and lists it in a RecyclerView with
 * pull-to-refresh, load-more and a tappable empty view. onCreate binds the views, builds the
 * adapter, attaches every listener and then starts the first load. Every path calls getData with
 * loadType 0 to replace the list or 1 to append. Each request shows a non-cancelable progress
 * dialog that both callbacks hide. After a non-empty response, setData fills the adapter and
 * decides whether load-more stays open, and a row click handler passes a number to
 * ActivityUtil.toCall.
 */
package com.miraLia.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.home.adapter.ReportRecordingAdapter;
import com.miraLia.util.ActivityUtil;
import com.miraLia.util.Interface;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.bean.ReportHistoryBean;
import com.miraLia.util.connector.IOnItemClickListener;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import java.util.List;

public class ReportRecordingActivity extends BaseActivity {

    @BindView(R.id.report_recording_back)
    ImageView reportRecordingBack;
    @BindView(R.id.report_recording_recy)
    RecyclerView reportRecordingRecy;
    @BindView(R.id.srl_report_recording)
    SwipeRefreshLayout srlReportRecording;
    @BindView(R.id.ll_report_recording_show)
    LinearLayout llReportRecordingShow;
    /**
     * Reset to 1 by refresh and by the retry view, and incremented once per non-empty response in
     * setData.
     */
    int page = 1;
    ReportRecordingAdapter reportRecordingAdapter;


    public static void openReportRecordingActivity(Activity activity) {
        Intent intent = new Intent(activity, ReportRecordingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_recording);
        MyUtils.setStatusBar_text(this);
        ButterKnife.bind(this);
        // Needs the bound view, so it comes after ButterKnife.bind; the spinner covers the first
        // load and both callbacks turn it off.
        srlReportRecording.setRefreshing(true);
        reportRecordingAdapter = new ReportRecordingAdapter();
        reportRecordingRecy.setLayoutManager(new LinearLayoutManager(this));

        // Empty view installed after a non-100 code or a failed request. It is inflated before the
        // first getData because both callbacks use it. Tapping it disables load-more and reloads
        // from the start.
        notDataView = getLayoutInflater().inflate(R.layout.item_view, (ViewGroup) reportRecordingRecy.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                reportRecordingAdapter.setEnableLoadMore(false);
                getData(0);
            }
        });
        srlReportRecording.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Load-more is turned off before the reload so that a scroll to the end cannot
                // start an append while the list is being replaced.
                reportRecordingAdapter.setEnableLoadMore(false);
                getData(0);
            }
        });
        reportRecordingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(1);
            }
        }, reportRecordingRecy);
        reportRecordingRecy.setAdapter(reportRecordingAdapter);
        getData(0);
    }

    private View notDataView;
    private void getData(final int loadType) {
        showNoCancelDialog(R.string.get_date);
        // The request body is built from an empty string; loadType only changes how the response
        // is applied.
        String param = HttpParamUtil.parseRequestBean("");
        postJson(Interface.REPORT_HISTORY, param, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                hideNoCancelDialog();
                srlReportRecording.setRefreshing(false);
                ReportHistoryBean reportHistoryBean = new Gson().fromJson(result, ReportHistoryBean.class);
                // Only returnCode "100" is success; any other code shows the server's returnMsg as
                // a toast, installs the retry view and ends load-more.
                if (reportHistoryBean.returnCode.equals("100")) {
                    // An empty list shows the empty layout and hides the RecyclerView, whether
                    // this was a reload or a load-more.
                    if (reportHistoryBean.returnData.list.size() == 0) {

                        llReportRecordingShow.setVisibility(View.VISIBLE);
                        reportRecordingRecy.setVisibility(View.GONE);
                    } else {
                        llReportRecordingShow.setVisibility(View.GONE);
                        reportRecordingRecy.setVisibility(View.VISIBLE);
                        if (loadType == 0){
                            setData(true, reportHistoryBean.returnData.list);
                            // After a full reload, load-more is left disabled; setData has already
                            // called loadMoreEnd or loadMoreComplete by this point.
                            reportRecordingAdapter.setEnableLoadMore(false);
                        } else {
                            setData(false, reportHistoryBean.returnData.list);
                        }
                        // Set again after every non-empty response; the handler ignores the
                        // position and hands the number string to ActivityUtil.toCall.
                        reportRecordingAdapter.clickPosition(new IOnItemClickListener() {
                            @Override
                            public void Click(int poistion, String num) {
                                ActivityUtil.toCall(num, ReportRecordingActivity.this);
                            }
                        });

                    }
                } else {
                    App.toast(reportHistoryBean.returnMsg);
                    reportRecordingAdapter.setEmptyView(notDataView);
                    reportRecordingAdapter.setEnableLoadMore(true);
                    reportRecordingAdapter.loadMoreEnd();
                }

                LogUtils.d("报备历史成功：" + result);
            }

            // Shows the generic service error, installs the retry view and ends load-more for both
            // load types.
            @Override
            public void onFailed(Throwable ex) {
                hideNoCancelDialog();
                App.toast(R.string.service_err);
                reportRecordingAdapter.setEmptyView(notDataView);
                reportRecordingAdapter.setEnableLoadMore(true);
                srlReportRecording.setRefreshing(false);
                reportRecordingAdapter.loadMoreEnd();
                LogUtils.d("报备历史失败：" + ex);
            }
        });
    }

    /**
     * Advances page, then either replaces the data on refresh or appends only a non-empty list.
     * More than 10 items keeps load-more open. With 10 or fewer, load-more ends and a freshly
     * inflated footview layout is set as the footer: for example, 8 items give loadMoreEnd plus
     * the footer.
     */
    private void setData(boolean isRefresh, List<ReportHistoryBean.ReturnDataBean.ListBean> data) {

        this.page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            reportRecordingAdapter.setNewData(data);
        } else {
            if (size > 0) {
                reportRecordingAdapter.addData(data);
            }
        }
        if (size > 10) {
            reportRecordingAdapter.loadMoreComplete();
        } else {
            reportRecordingAdapter.loadMoreEnd();
            reportRecordingAdapter.setFooterView(getLayoutInflater().inflate(R.layout.footview, (ViewGroup) reportRecordingRecy.getParent(), false));
        }
    }



    /**
     * Bound to the back icon; the single case closes the screen.
     */
    @OnClick(R.id.report_recording_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.report_recording_back:
                finish();
                break;
        }
    }
}
