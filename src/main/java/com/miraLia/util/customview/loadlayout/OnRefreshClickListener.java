/*
 * Callback fired when LoadLayout's empty or failed panel is tapped.
 */
package com.miraLia.util.customview.loadlayout;

/**
 * 刷新数据接口
 */
public interface OnRefreshClickListener {
    void onRefreshClick();
}
