/*
 * Shows a list of strings in a centered dialog and reports which one the user picked. The
 * constructor inflates the layout, feeds the given list into a TextAdapter on a vertical
 * RecyclerView, and routes child clicks to ItemClick. A caller registers IOnItemlListener through
 * clickItem, and a tap on a tv_TextItem view passes the 1-based row number and its text to it,
 * then closes the dialog.
 */
package com.miraLia.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.R;
import com.miraLia.home.adapter.TextAdapter;
import com.miraLia.util.customview.BaseTextView;

import java.util.List;

public class TextSelectDialog extends Dialog {

    private Context context;
    private BaseTextView tvTitle, tvType, tvContent;
    private List<String> list;
    private TextAdapter adapter;

    public TextSelectDialog(@NonNull Context context, List<String> list) {
        super(context, R.style.CenterDialog);
        this.context = context;
        this.list = list;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_text_select, null);
        RecyclerView rvTextSelectDialog = view.findViewById(R.id.rv_TextSelectDialog);
        adapter = new TextAdapter();
        rvTextSelectDialog.setLayoutManager(new LinearLayoutManager(context));
        rvTextSelectDialog.setAdapter(adapter);
        // The adapter's data is read back at click time, so a row position maps straight to an
        // entry of this list.
        adapter.setNewData(list);
        adapter.setOnItemChildClickListener(new ItemClick());
        setContentView(view);
    }

    private class ItemClick implements BaseQuickAdapter.OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            String s = TextSelectDialog.this.adapter.getData().get(position);
            switch(view.getId()){
                case R.id.tv_TextItem :
                    // With no listener set, the tap still dismisses the dialog.
                    if (itemlListener!=null){
                        // Position is zero-based, so the first row arrives as id 1 and the third
                        // as id 3.
                        itemlListener.onItemClick(position+1,s);
                    }
                    dismiss();
                    break;
            }

        }
    }

    IOnItemlListener itemlListener;

    public void clickItem(IOnItemlListener itemlListener) {
        this.itemlListener = itemlListener;
    }

    public interface IOnItemlListener {
        void onItemClick(int id, String content);
    }
}
