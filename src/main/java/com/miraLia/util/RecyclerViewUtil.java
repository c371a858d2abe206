/*
 * Keeps the loading state of a BaseQuickAdapter list inside a ListLoadLayout in step with each
 * page request. After a request, callers call onSuccess or onFailed, passing REFRESH_LOAD_MODE to
 * replace the data or ADD_LOAD_MODE to append it. Both methods stop the refresh spinner and
 * re-enable pull-to-refresh. Each then chooses between showing the list, the empty view and the
 * failure view, based on how many items the adapter holds.
 */
package com.miraLia.util;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.util.loadlayout.ListLoadLayout;

import java.util.List;

public class RecyclerViewUtil {

    public static final int INIT_INDEX_NUMBER = 1;
    public static final int REFRESH_LOAD_MODE = 0; // 刷新载入模式
    public static final int ADD_LOAD_MODE = 1; // 追加载入模式
    /**
     * This is the expected page size: a page with fewer items than this is treated as the last
     * page.
     */
    public static final int DEFAULT_DATA_SIZE = 10; // 默认数据大小

    /**
     * 初始化列表
     *
     * @param activity 上下文
     * @param rv       待初始化列表
     */
    public static void initNormalList(Activity activity, RecyclerView rv) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
    }

    /**
     * 设置列表加载完成状态
     *
     * @param layout  srl
     * @param adapter bqa
     */
    public static void setRvLoadComplete(SwipeRefreshLayout layout, BaseQuickAdapter adapter, int loadMode) {
        // loadMode is not read, so both modes reset the footer, the spinner and pull-to-refresh in
        // the same way.
        adapter.loadMoreComplete();
        layout.setRefreshing(false);
        adapter.setEnableLoadMore(true);
        layout.setEnabled(true);
    }

    public static int onSuccess(ListLoadLayout listLoadLayout, BaseQuickAdapter adapter, List list, int loadMode, int index) {
        listLoadLayout.showLoadSuccess();
        listLoadLayout.getSrl().setRefreshing(false);
        adapter.loadMoreComplete();
        listLoadLayout.getSrl().setEnabled(true);
        if (loadMode == REFRESH_LOAD_MODE) {
            // 刷新下载
            adapter.setNewData(list);
        } else {
            // 新增下载
            adapter.addData(list);
        }

        // For example, a page of 7 items ends paging through loadMoreEnd. A page of exactly 10
        // leaves loading enabled, so one more request follows, and that request returns fewer
        // items.
        if (list.size() < DEFAULT_DATA_SIZE) {
            adapter.loadMoreEnd();
        }

        // The empty check runs on the adapter's total after merging, so an empty append to a
        // non-empty list still shows the list.
        if (adapter.getData().size() == 0) {
            listLoadLayout.showNullData(null);
        }
        // index is returned unchanged; the caller advances the page number itself.
        return index;
    }


    public static void onFailed(ListLoadLayout listLoadLayout, BaseQuickAdapter adapter, int loadMode) {
        listLoadLayout.getSrl().setEnabled(true);
        listLoadLayout.getSrl().setRefreshing(false);
        // When nothing is loaded yet, the whole area shows the failure view. Otherwise the
        // existing items stay visible behind a toast, and only an append failure marks the
        // load-more footer as failed.
        if (adapter.getData().size() == 0) {
            listLoadLayout.showLoadFailed(null);
        } else {
            App.toast(R.string.service_err);
            listLoadLayout.showLoadSuccess();
            if (loadMode == REFRESH_LOAD_MODE) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreFail();
            }
        }
    }

}
