package com.miraLia.util;

import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.util.customview.loadlayout.OnRefreshClickListener;

/**
 * 添加在Recyclerview上,加载更多/刷新 事件处理的聚合接口
 */

public interface DataLoadListener extends BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshClickListener,SwipeRefreshLayout.OnRefreshListener {

}
