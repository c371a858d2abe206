/*
 * Shows a full-width popup that lists province entries through ResidentAdapter, with a close
 * button. A row tap passes the entry's id and name to the IOnProvinceItemListener set by
 * clickItem, then dismisses the popup whether or not a listener is set. The close button sends an
 * empty string to clickClose's listener and dismisses, but only when that listener is set; without
 * it the tap does nothing.
 */
package com.miraLia.util.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miraLia.R;
import com.miraLia.home.adapter.ResidentAdapter;
import com.miraLia.util.bean.ProvinceBean;
import com.miraLia.util.connector.IOnIntStringsListener;
import com.miraLia.util.connector.IOnStringListener;

import java.util.List;

public class ProvincePop extends PopupWindow {
    Context context;
    LinearLayout llMainMyPop;
    LayoutInflater layoutInflater;
    TextView tvClose;
    RecyclerView recy;

    List<ProvinceBean.ReturnDataBean.ListBean> paymentMethodList;

    public ProvincePop(Context context, List<ProvinceBean.ReturnDataBean.ListBean> paymentMethodList) {
        super(context);
        this.context = context;
        this.paymentMethodList = paymentMethodList;
        layoutInflater = LayoutInflater.from(context);
        init();
    }

    private void init() {
        View view = layoutInflater.inflate(R.layout.pop_my, null, false);
        setContentView(view);
        recy = view.findViewById(R.id.recy);
        tvClose = view.findViewById(R.id.tv_close);
        llMainMyPop = view.findViewById(R.id.ll_main_MyPop);

        // Spans the full width, unlike the other popups here, which wrap their content.
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));


        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStringListener != null) {
                    // An empty string marks a close rather than a pick.
                    onStringListener.clickItem("");
                    dismiss();
                }
            }
        });

        ResidentAdapter adapter = new ResidentAdapter(context, paymentMethodList);
        recy.setLayoutManager(new LinearLayoutManager(context));
        recy.setAdapter(adapter);
        adapter.clickItem(new IOnIntStringsListener() {
            @Override
            public void clickString(int position, String id, String name) {
                if (onClickItemListener != null) {
                    onClickItemListener.clickItem(id, name);
                }
                // Runs outside the null check, so a row tap always closes the popup.
                dismiss();
            }
        });

    }

    IOnProvinceItemListener onClickItemListener;

    public void clickItem(IOnProvinceItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Callback that receives the tapped entry's id first and its name second.
     */
    public interface IOnProvinceItemListener {
        abstract void clickItem(String string, String name);
    }

    IOnStringListener onStringListener;

    public void clickClose(IOnStringListener onStringListener) {
        this.onStringListener = onStringListener;
    }
}
