/*
 * Shows a paged, pull-to-refresh list of calls for the logged-in broker and lets each row be
 * dialed, deleted or opened in chat. onCreateView binds views, reads the user id from preferences
 * and creates the adapter. onResume picks up a search term from the arguments and calls init,
 * which wires refresh and load-more and fetches page 1. getData posts the query, and setData
 * advances page and tells the adapter whether more can load; loadFailed restores load-more state
 * on errors. The three inner listeners are attached to the adapter after each successful non-empty
 * load.
 */
package com.miraLia.customer.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.anderson.AndroidUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseFragment;
import com.miraLia.customer.adapter.CallAdapter;
import com.miraLia.message.activity.ChatDetailActivity;
import com.miraLia.util.ActivityUtil;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.bean.CallBean;
import com.miraLia.util.bean.RecorderBean;
import com.miraLia.util.connector.IOnBackTwoListener;
import com.miraLia.util.connector.IOnClickItemListener;
import com.miraLia.util.connector.IOnItemClickListener;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallFragment extends BaseFragment {

    /**
     * Read from preferences and sent as brokerId; empty when no user id is stored.
     */
    String agentId;


    @BindView(R.id.rv_call_recy)
    RecyclerView rvCallRecy;
    @BindView(R.id.srl_call)
    SwipeRefreshLayout srlCall;
    Unbinder unbinder;
    @BindView(R.id.ll_call_load_null)
    LinearLayout llCallLoadNull;
    CallAdapter callAdapter;

    /**
     * Next page to request. It is reset to 1 on refresh and in init, and only setData increments
     * it.
     */
    int page = 1;
    /**
     * Sent as both userName and userPhone. It stays empty until onResume finds arguments, and
     * becomes null if they hold no select key.
     */
    String select="";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_call, null);
        unbinder = ButterKnife.bind(this, view);
        agentId = AndroidUtils.prefs.getString(MyUtils.USERID, "");
        // Created once per view and reused by every later init call.
        callAdapter = new CallAdapter();
        return view;
    }


    private void init() {
        rvCallRecy.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // Shows the spinner for the first fetch; both onSuccess and onFailed in getData turn it
        // off.
        srlCall.setRefreshing(true);
        srlCall.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Load more is disabled while a refresh runs. A failed or non-empty successful
                // refresh turns it back on, while an empty result leaves it off.
                callAdapter.setEnableLoadMore(false);
                getData(0);
            }
        });
        callAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // loadType 1 appends, and page already holds the next page number.
                getData(1);
            }
        }, rvCallRecy);
        rvCallRecy.setAdapter(callAdapter);
        page = 1;
       getData(0);
    }

    /**
     * loadType 0 replaces the list, as on first load or refresh; any other value appends.
     */
    private void getData(int loadType) {
        Map<String, String> map = new HashMap<>();
        map.put("brokerId", agentId);
        map.put("pageNum", page + "");
        map.put("userName", select);
        map.put("userPhone",select);
        map.put("type", "2");
        String param = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("传的值："+param);

        postJson(UrlUtil.GET_CALL, param, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                srlCall.setRefreshing(false);
                LogUtils.d("获取来电列表成功：" + result);
                CallBean callBean = new Gson().fromJson(result, CallBean.class);
                // Only returnCode "100" updates the list. Any other code stops the spinner and
                // marks the load as failed.
                if (callBean.returnCode.equals("100")) {

                    // A null or empty list on load more ends load more. On a refresh it shows the
                    // empty placeholder and hides the list.
                    if ((callBean.returnData.list != null) && (callBean.returnData.list.size() != 0)) {
                        llCallLoadNull.setVisibility(View.GONE);
                        rvCallRecy.setVisibility(View.VISIBLE);
                        if (loadType == 0) {
                            setData(true, callBean.returnData.list);
                            callAdapter.setEnableLoadMore(true);
                        } else {
                            setData(false, callBean.returnData.list);
                        }
                        callAdapter.clickCall(new CallListener());
                        callAdapter.clickDelete(new DeteleListener());
                        callAdapter.clickChat(new ChatListener());

                    } else if (loadType != 0) {
                        callAdapter.loadMoreEnd();
                    } else {
                        llCallLoadNull.setVisibility(View.VISIBLE);
                        rvCallRecy.setVisibility(View.GONE);

                    }
                } else {
                    loadFailed(loadType);
                }
            }

            @Override
            public void onFailed(Throwable ex) {
                srlCall.setRefreshing(false);
                LogUtils.d("获取来电列表失败：" + ex);
                loadFailed(loadType);
            }
        });

    }

    private void loadFailed(int loadType) {
        // After a failed refresh, load more is re-enabled so scrolling can still fetch more. After
        // a failed append, the adapter shows its load-failed state.
        if (loadType == 0) {
            callAdapter.setEnableLoadMore(true);
        } else {
            callAdapter.loadMoreFail();
        }
    }

    private void setData(boolean isRefresh, List<CallBean.ReturnDataBean.ListBean> data) {
        // Example: init loads page 1 with 10 rows, page becomes 2, and the next load more sends
        // pageNum 2.
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            callAdapter.setNewData(data);
        } else {
            if (size > 0) {
                callAdapter.addData(data);
            }
        }
        // Fewer than 10 rows is treated as the last page. For example, 7 rows ends load more,
        // while 10 rows leaves it open for another request.
        if (size < 10) {
            callAdapter.loadMoreEnd();
        } else {
            callAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle=getArguments();
        if (bundle!=null){
            select=bundle.getString("select");
            LogUtils.d("三次拿到的值：call"+select);

        }
        // init runs on every resume, so coming back to this fragment resets page to 1 and reloads
        // with the current select value.
        init();
    }

    // 拨打来电电话
    private class CallListener implements IOnClickItemListener {
        @Override
        public void clickItem(int position, String phone) {
            ActivityUtil.toCall(phone, getBaseActivity());
        }
    }

    // 删除来电
    private class DeteleListener implements IOnItemClickListener {
        @Override
        public void Click(int position, String id) {
            final Object item = callAdapter.getData().get(position);
            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            String param = HttpParamUtil.parseRequestBean(map);
            postJson(UrlUtil.DELETE_CALL, param, new HttpCallBack() {
                @Override
                public void onSuccess(String result) {
                    LogUtils.d("删除成功：" + result);
                    RecorderBean recorderBean = new Gson().fromJson(result, RecorderBean.class);
                    if (recorderBean.getReturnCode().equals("100")) {
                        // A returnData of 1 is the only result treated as a successful delete. A
                        // returnCode other than 100 shows no message at all.
                        if (recorderBean.getReturnData() == 1) {
                            App.toast("删除成功");
                            // The row is found again by the item captured at click time, since
                            // earlier removals may have shifted it.
                            int index = callAdapter.getData().indexOf(item);
                            if (index >= 0) {
                                callAdapter.remove(index);
                            }
                            callAdapter.notifyDataSetChanged();
                        } else {
                            App.toast("删除失败");
                        }
                    }
                }

                @Override
                public void onFailed(Throwable ex) {
                    LogUtils.d("删除失败：" + ex);
                    App.toast("删除失败");
                }
            });
        }
    }

    //即时聊天
    private class ChatListener implements IOnBackTwoListener {
        @Override
        public void clickItem(int position, String name, String phone) {
            // The login status is checked first; a failed request does nothing.
            postJson(UrlUtil.LOGIN_STATUS, MyUtils.isLogin(), new HttpCallBack() {
                @Override
                public void onSuccess(String result) {
                    // The chat screen opens only if isLoginStatus accepts the reply, and an empty
                    // name falls back to the phone number as the chat title.
                    if (OkHttpUtils.isLoginStatus(result, getBaseActivity()))
                        ChatDetailActivity.openActivity(getBaseActivity(), phone, name.equals("") ? phone : name);
                }

                @Override
                public void onFailed(Throwable ex) {
                }
            });

        }

    }
}
