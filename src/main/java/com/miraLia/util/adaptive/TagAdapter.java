/*
 * Holds a list of items and builds one tag view per item for a flow layout, telling its one
 * registered listener to rebuild when notifyDataChanged runs.
 */
package com.miraLia.util.adaptive;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * TagFlowLayout的适配器：每个数据项生成一个标签view，数据变化后调用notifyDataChanged重建标签。
 */
public abstract class TagAdapter<T> {
    private List<T> data;
    private OnDataChangedListener onDataChangedListener;

    interface OnDataChangedListener {
        void onChanged();
    }

    /**
     * Null becomes an empty list, so getCount never throws; a given list is kept as is, not
     * copied.
     */
    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /**
     * Does not notify; call notifyDataChanged afterwards for the tags to change.
     */
    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
