/*
 * A sort-order picker. It builds a fixed list of five labels, shows them in a vertical
 * RecyclerView through SequenceAdapter, and starts with position 0 as the current choice. A tapped
 * row becomes the adapter's current position and is then forwarded with its text to the listener
 * stored by selectItem. That forwarding has no null check, so selectItem has to be called before
 * the user can tap a row.
 */
package com.miraLia.util.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.miraLia.R;
import com.miraLia.listing.adapter.SequenceAdapter;
import com.miraLia.util.connector.IOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SequencePopWindow extends PopupWindow {
    Context context;
    private LayoutInflater layoutInflater;
    RecyclerView rvSequenceRecy;
    SequenceAdapter sequenceAdapter;
    List<String> sequenceList;
    IOnItemClickListener onItemClickListener;

    public SequencePopWindow(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        init();
    }

    private void init() {
        View view = layoutInflater.inflate(R.layout.activity_sequence, null);
        setContentView(view);

        // Must run before the adapter is built, because SequenceAdapter is constructed with
        // sequenceList.
        setData();
        //设置弹窗宽、高
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //添加 popwindow焦点
        setFocusable(true);
        //添加 pop窗口关闭事件
        setBackgroundDrawable(new ColorDrawable(0x00000000));


        rvSequenceRecy = (RecyclerView) view.findViewById(R.id.rv_sequence_recy);
        sequenceAdapter = new SequenceAdapter(context, sequenceList);
        rvSequenceRecy.setLayoutManager(new LinearLayoutManager(context));
        rvSequenceRecy.setAdapter(sequenceAdapter);
        sequenceAdapter.setPosition(0);

        sequenceAdapter.clickItem(new IOnItemClickListener() {
            @Override
            public void Click(int position, String text) {
                // The adapter is created only once in init, so this position survives dismissal
                // and the popup shows the last choice when reopened, not position 0.
                sequenceAdapter.setPosition(position);
                onItemClickListener.Click(position, text);
            }
        });


    }

    /**
     * Positions passed to the listener are indexes into this list, for example 2 for the third
     * label. Reordering the entries therefore changes what each index means to callers.
     */
    private void setData() {
        sequenceList = new ArrayList<>();
        sequenceList.add("默认排序");
        sequenceList.add("单价由高到低");
        sequenceList.add("单价由低到高");
        sequenceList.add("开盘时间顺序");
        sequenceList.add("开盘时间倒序");
    }

    public void selectItem(IOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
