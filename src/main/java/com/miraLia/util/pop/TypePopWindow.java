/*
 * A type filter popup. It fills typeList with seven fixed labels, lists them in a RecyclerView
 * through TypeAdapter, and starts with position 0 selected. Tapping a row moves the adapter's
 * position to that row, then passes the index and label on to the listener set by selectType. That
 * listener is called without a null check, so it must be registered before the popup is shown.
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
import com.miraLia.listing.adapter.TypeAdapter;
import com.miraLia.util.connector.IOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TypePopWindow extends PopupWindow {
    Context context;
    private LayoutInflater layoutInflater;
    RecyclerView rvTypeRecy;
    TypeAdapter typeAdapter;
    List<String> typeList;
    IOnItemClickListener onItemClickListener;

    public TypePopWindow(Context context){
        super(context);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        init();
    }

    private void init() {
        View view = layoutInflater.inflate(R.layout.activity_type, null);
        setContentView(view);
        // Fills typeList before TypeAdapter receives it below; swapping these steps would hand the
        // adapter a null list.
        setData();
        rvTypeRecy = (RecyclerView)view.findViewById(R.id.rv_type_recy);
        //设置弹窗宽、高
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //添加 popwindow焦点
        setFocusable(true);
        //添加 pop窗口关闭事件
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        typeAdapter = new TypeAdapter(context, typeList);
        rvTypeRecy.setLayoutManager(new LinearLayoutManager(context));
        rvTypeRecy.setAdapter(typeAdapter);
        typeAdapter.setPosition(0);

        typeAdapter.clickItem(new IOnItemClickListener() {
            @Override
            public void Click(int position, String text) {
                // The adapter's position is updated before the caller is told, so the tapped row
                // is already marked when the listener runs.
                typeAdapter.setPosition(position);
                onItemClickListener.Click(position, text);
            }
        });
    }

    /**
     * Seven entries with indexes 0 to 6; index 0 is the one the popup starts on, and the index the
     * listener receives points into this list.
     */
    private void setData(){
        typeList = new ArrayList<>();
        typeList.add("不限");
        typeList.add("一室");
        typeList.add("二室");
        typeList.add("三室");
        typeList.add("四室");
        typeList.add("五室");
        typeList.add("五室以上");
    }



    public void selectType(IOnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
