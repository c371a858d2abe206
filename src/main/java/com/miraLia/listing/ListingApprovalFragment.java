/*
 * Shows one status tab of listing approvals. The status code given to newInstance picks the row
 * layout and also filters the paged list request. Resuming, swiping down or tapping retry reloads
 * page 1, and load-more fetches the next page; countPage holds the last page that loaded. Row
 * buttons post a status update for the tapped house id (reject asks for a reason first), and each
 * update that succeeds reloads page 1. The callbacks share loadLayout, adapter and countPage, so
 * initView must run before any request.
 */
package com.miraLia.listing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseFragment;
import com.miraLia.listing.adapter.ListingApprovalAdapter;
import com.miraLia.util.LogUtils;
import com.miraLia.util.RecyclerViewUtil;
import com.miraLia.util.bean.SecondListingBean;
import com.miraLia.util.dialog.DismissedDialog;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.miraLia.util.loadlayout.ListLoadLayout;
import com.miraLia.util.loadlayout.OnRefreshClickListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品管理 - 房源审批
 */
public class ListingApprovalFragment extends BaseFragment {
    /**
     * Wrapper view that switches between loading, content and failure states; it supplies both srl
     * and rv.
     */
    private ListLoadLayout loadLayout;
    private SwipeRefreshLayout srl;
    private RecyclerView rv;
    private ListingApprovalAdapter adapter;
    /**
     * 页面标签 0待审核 1待上架 2驳回 3已上架 4已下架 5已成交
     */
    private String type;
    /**
     * 已加载到的页码
     */
    private int countPage;

    /**
     * The status code is stored in the fragment arguments under "TYPE", where initView reads it
     * back, so it is kept when the fragment is recreated.
     */
    public static ListingApprovalFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("TYPE", type);
        ListingApprovalFragment fragment = new ListingApprovalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        loadLayout = (ListLoadLayout) inflater.inflate(R.layout.fragment_recycler_view, null);
        srl = loadLayout.getSrl();
        rv = loadLayout.getRv();

        initView();

        return loadLayout;
    }

    private void initView() {
        // getArguments is set only by newInstance, so the fragment must be created through it.
        type = getArguments().getString("TYPE");

        // Only codes "0" to "5" create an adapter; setAdapter and the load-more listener below
        // both need one.
        if (TextUtils.equals(type, "0")) {
            adapter = new ListingApprovalAdapter(R.layout.item_lising_approval_pending_review);
        } else if (TextUtils.equals(type, "1")) {
            adapter = new ListingApprovalAdapter(R.layout.item_lising_approval_to_listed);
        } else if (TextUtils.equals(type, "2")) {
            adapter = new ListingApprovalAdapter(R.layout.item_lising_approval_reject);
        } else if (TextUtils.equals(type, "3")) {
            adapter = new ListingApprovalAdapter(R.layout.item_lising_approval_shelves);
        } else if (TextUtils.equals(type, "4")) {
            adapter = new ListingApprovalAdapter(R.layout.item_lising_approval_take_off);
        } else if (TextUtils.equals(type, "5")) {
            adapter = new ListingApprovalAdapter(R.layout.item_lising_approval_closing);
        }

        rv.setAdapter(adapter);

        // One listener class serves both the swipe gesture and the wrapper's retry tap.
        srl.setOnRefreshListener(new RefreshListener());
        loadLayout.setOnRefreshClickListener(new RefreshListener());

        adapter.setOnLoadMoreListener(new LoadMoreListener(), rv);
    }

    /**
     * 获取房源列表
     */
    private void getData(int loadMode) {
        // Mode 0 always asks for page 1; any other mode asks for the page after countPage.
        // Example: after three pages load, countPage is 3 and load-more requests page 4, 10 rows
        // per page.
        int pageNum = loadMode == 0 ? 1 : countPage + 1;

        Map<String, String> param = new HashMap<>();
        // The tab's status code is the list filter; the other fields are sent unchanged on every
        // request.
        param.put("status", "" + type);
        param.put("isShen", "0");
        param.put("pageNum", "" + pageNum);
        param.put("pageRow", "10");
        param.put("deleteStatus", "1");

        String json = HttpParamUtil.parseRequestBean(param);
        LogUtils.d("商品管理库存列表查询" + json);

        // The callback carries mode and page, so the response knows whether to replace or append
        // and which page to record.
        postJson("https://www.listing-host.example/agentApp/pubSecondhandInfo/SELECT_ALL", json,
                new GetListingApproval(loadMode, pageNum));
    }

    /**
     * 成交
     *
     * @param houseId 房源id
     */
    private void closing(String houseId) {
        // Asks the server to set this house to status code "4"; the same call below is used with a
        // different code for each action.
        Map<String, String> param = new HashMap<>();
        param.put("houseId", houseId);
        param.put("updateStatus", "4");

        postJson("https://www.listing-host.example/agentApp/updateAppPubSecondHandInfo",
                HttpParamUtil.parseRequestBean(param), new closingListing());
    }

    /**
     * Shared by each update callback: a failed response check returns without a toast or reload, a
     * success shows a toast and reloads page 1 so the row leaves or changes in this tab, and a
     * network failure only shows an error toast.
     */
    private class closingListing implements HttpCallBack {

        @Override
        public void onSuccess(String rspbody) {
            LogUtils.d("成交成功：" + rspbody);

            if (!OkHttpUtils.checkResponse(rspbody, getBaseActivity())) {
                return;
            }

            App.toast(R.string.closing_success);
            getData(0);
        }

        @Override
        public void onFailed(Throwable throwable) {
            LogUtils.d("成交失败：" + throwable);
            App.toast(R.string.service_err);
        }
    }

    /**
     * 下架
     *
     * @param houseId 房源id
     */
    private void takeOff(String houseId) {
        Map<String, String> param = new HashMap<>();
        param.put("houseId", houseId);
        param.put("updateStatus", "3");

        postJson("https://www.listing-host.example/agentApp/updateAppPubSecondHandInfo",
                HttpParamUtil.parseRequestBean(param), new takeOffListing());
    }

    private class takeOffListing implements HttpCallBack {

        @Override
        public void onSuccess(String rspbody) {
            LogUtils.d("下架成功：" + rspbody);

            if (!OkHttpUtils.checkResponse(rspbody, getBaseActivity())) {
                return;
            }

            App.toast(R.string.take_off_success);
            getData(0);
        }

        @Override
        public void onFailed(Throwable throwable) {
            LogUtils.d("下架失败：" + throwable);
            App.toast(R.string.service_err);
        }
    }

    /**
     * 上架
     *
     * @param houseId 房源id
     */
    private void shelves(String houseId) {
        Map<String, String> param = new HashMap<>();
        param.put("houseId", houseId);
        param.put("updateStatus", "2");

        postJson("https://www.listing-host.example/agentApp/updateAppPubSecondHandInfo",
                HttpParamUtil.parseRequestBean(param), new shelvesListing());
    }

    private class shelvesListing implements HttpCallBack {

        @Override
        public void onSuccess(String rspbody) {
            LogUtils.d("上架成功：" + rspbody);

            if (!OkHttpUtils.checkResponse(rspbody, getBaseActivity())) {
                return;
            }

            App.toast(R.string.shelves_success);
            getData(0);
        }

        @Override
        public void onFailed(Throwable throwable) {
            LogUtils.d("上架失败：" + throwable);
            App.toast(R.string.service_err);
        }
    }

    /**
     * 通过
     *
     * @param houseId 房源id
     */
    private void pass(String houseId) {
        Map<String, String> param = new HashMap<>();
        param.put("houseId", houseId);
        param.put("updateStatus", "0");

        postJson("https://www.listing-host.example/agentApp/updateAppPubSecondHandInfo",
                HttpParamUtil.parseRequestBean(param), new passListing());
    }

    private class passListing implements HttpCallBack {

        @Override
        public void onSuccess(String rspbody) {
            LogUtils.d("通过成功：" + rspbody);

            if (!OkHttpUtils.checkResponse(rspbody, getBaseActivity())) {
                return;
            }

            App.toast(R.string.pass_success);
            getData(0);
        }

        @Override
        public void onFailed(Throwable throwable) {
            LogUtils.d("通过失败：" + throwable);
            App.toast(R.string.service_err);
        }
    }

    /**
     * 驳回
     *
     * @param houseId 房源id
     * @param remark  驳回原因
     */
    private void reject(String houseId, String remark) {
        Map<String, String> param = new HashMap<>();
        param.put("houseId", houseId);
        param.put("updateStatus", "1");
        // The reason typed in the dialog; Determine sends it only when it is not empty.
        param.put("remark", remark);

        postJson("https://www.listing-host.example/agentApp/updateAppPubSecondHandInfo",
                HttpParamUtil.parseRequestBean(param), new rejectListing());
    }

    private class rejectListing implements HttpCallBack {

        @Override
        public void onSuccess(String rspbody) {
            LogUtils.d("驳回成功：" + rspbody);

            if (!OkHttpUtils.checkResponse(rspbody, getBaseActivity())) {
                return;
            }

            App.toast(R.string.reject_success);
            getData(0);
        }

        @Override
        public void onFailed(Throwable throwable) {
            LogUtils.d("驳回失败：" + throwable);
            App.toast(R.string.service_err);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads each time the fragment resumes, with the loading state shown first, so
        // it is fresh after returning from another screen.
        loadLayout.showLoading(null);
        getData(0);
    }

    /**
     * Keeps the mode and page of one request, so overlapping requests each handle their own
     * result.
     */
    private class GetListingApproval implements HttpCallBack {
        int loadMode;
        int pageNum;

        public GetListingApproval(int loadMode, int pageNum) {
            this.loadMode = loadMode;
            this.pageNum = pageNum;
        }

        @Override
        public void onSuccess(String rspbody) {
            LogUtils.d("获取我的房源：" + rspbody);

            // Unlike the update callbacks, a bad response here goes through onFailed(null), so the
            // list shows the same failure state as a network error.
            if (!OkHttpUtils.checkResponse(rspbody)) {
                onFailed(null);
                return;
            }

            List<SecondListingBean.ReturnDataBean.ListBean> list = new Gson().fromJson(rspbody, SecondListingBean.class).returnData.list;

            // RecyclerViewUtil replaces or appends rows according to loadMode and returns the page
            // count, which becomes countPage for the next load-more.
            countPage = RecyclerViewUtil.onSuccess(loadLayout, adapter, list, loadMode, pageNum);

            // The child-click listener is set again after every successful load, so row buttons
            // only work once a page has loaded.
            adapter.setOnItemChildClickListener(new ItemCilck());
        }

        @Override
        public void onFailed(Throwable throwable) {
            RecyclerViewUtil.onFailed(loadLayout, adapter, loadMode);
            LogUtils.d("获取我的抢房源失败：" + throwable);
        }
    }

    private class ItemCilck implements BaseQuickAdapter.OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The parameter adapter hides the field, so the fragment's own adapter is named
            // outright to read the tapped row's house id.
            String houseId = ListingApprovalFragment.this.adapter.getData()
                    .get(position)
                    .houseId;

            // Button ids come from the different tab layouts; three of them (to-list, rejected and
            // taken-off rows) lead to the same shelves call.
            switch (view.getId()) {
                case R.id.tv_closing_LisingApprovalShelvesItem:
                    closing(houseId);
                    break;

                case R.id.tv_takeOff_LisingApprovalShelvesItem:
                    takeOff(houseId);
                    break;

                case R.id.tv_shelves_LisingApprovalToListedItem:
                    shelves(houseId);
                    break;

                case R.id.tv_pass_LisingApprovalPeandingReviewItem:
                    pass(houseId);
                    break;

                case R.id.tv_reject_LisingApprovalPeandingReviewItem:
                    // Reject only opens a dialog; the request is sent from Determine once a reason
                    // is confirmed.
                    DismissedDialog dialog = new DismissedDialog(getBaseActivity(), "驳回原因");
                    dialog.setDetermine(new Determine(houseId));
                    dialog.setCancel(new Cancel());
                    dialog.show();
                    break;

                case R.id.tv_shelves_LisingApprovalRejectItem:
                    shelves(houseId);
                    break;

                case R.id.tv_shelves_LisingApprovalTakeOffItem:
                    shelves(houseId);
                    break;

                default:
            }
        }
    }

    private class Determine implements DismissedDialog.IOnDetermineListener {
        String houseId;

        public Determine(String houseId) {
            this.houseId = houseId;
        }

        @Override
        public void onDetermineOnclick(String et_dialog_text) {
            // An empty or null reason shows a prompt and sends nothing.
            if (TextUtils.equals(et_dialog_text, "") || TextUtils.isEmpty(et_dialog_text)) {
                App.toast(R.string.please_input_reject_message);
            } else {
                reject(houseId, et_dialog_text);
            }
        }
    }

    private class Cancel implements DismissedDialog.IOnCancelListener {

        @Override
        public void onCancelOnclick() {

        }
    }

    private class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

        /**
         * 上拉加载
         */
        @Override
        public void onLoadMoreRequested() {
            // Swipe refresh is turned off while the next page loads, so a refresh cannot start in
            // the middle of it.
            srl.setEnabled(false);
            getData(1);
        }
    }

    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {

        /**
         * 下拉刷新
         */
        @Override
        public void onRefresh() {
            // Load-more is turned off during the refresh, so it cannot start while the list is
            // being reset.
            adapter.setEnableLoadMore(false);
            getData(0);
        }

        @Override
        public void onRefreshClick() {
            // The retry tap has no spinner of its own, so the wrapper's loading state is shown
            // before the reload.
            loadLayout.showLoading(null);
            getData(0);
        }
    }
}
