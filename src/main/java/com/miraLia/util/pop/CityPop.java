/*
 * Lists CityBean entries in a full-width popup built from pop_my, using CityAdapter in a vertical
 * RecyclerView. Choosing a row forwards the adapter's title and second string to the
 * IOnCityItemListener given to clickItem and then dismisses in every case. The close text sends an
 * empty string to the IOnStringListener given to clickClose and dismisses only if one was given.
 * Listeners can be attached after construction because each handler reads its field when the tap
 * occurs.
 */
package com.miraLia.util.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miraLia.R;
import com.miraLia.home.adapter.CityAdapter;
import com.miraLia.util.bean.CityBean;
import com.miraLia.util.connector.IOnIntStringsListener;
import com.miraLia.util.connector.IOnStringListener;

import java.util.List;

public class CityPop extends PopupWindow {

    Context context;
    LayoutInflater layoutInflater;
    RecyclerView recy;
    TextView tvClose;
    LinearLayout llMainMyPop;
    List<CityBean.ReturnDataBean.ListBean> paymentMethodList;
    IOnCityItemListener onCityItemListener;

    public CityPop(Context context, List<CityBean.ReturnDataBean.ListBean> list) {
        super(context);
        this.context = context;
        // Stored before init(), since the adapter is created from this field inside init.
        this.paymentMethodList = list;
        layoutInflater = LayoutInflater.from(context);
        init();
    }

    /**
     * While unset, the close text is inert: no callback and no dismiss.
     */
    IOnStringListener onStringListener;
    //接口
    public interface IOnCityItemListener {
        void clickItem(String name, String code);
    }

    private void init() {
        View view = layoutInflater.inflate(R.layout.pop_my, null, false);
        setContentView(view);
        recy = view.findViewById(R.id.recy);
        tvClose = view.findViewById(R.id.tv_close);
        llMainMyPop = view.findViewById(R.id.ll_main_MyPop);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a close listener the popup stays open after this tap.
                if (onStringListener != null) {
                    onStringListener.clickItem("");
                    dismiss();
                }
            }
        });

        CityAdapter adapter = new CityAdapter(context, paymentMethodList);
        recy.setLayoutManager(new LinearLayoutManager(context));
        recy.setAdapter(adapter);
        // The int position from the adapter is discarded; only title and the second string leave
        // this popup.
        adapter.clickItem(new IOnIntStringsListener() {
            @Override
            public void clickString(int postion, String title, String city) {
                if (onCityItemListener != null) {
                    onCityItemListener.clickItem(title, city);
                }
                // Dismiss happens regardless of the listener, so one tap both reports and closes.
                dismiss();
            }

        });

    }


    /**
     * Keeps a single listener; each call replaces the previous one.
     */
    public void clickItem(IOnCityItemListener onCityItemListener) {
        this.onCityItemListener = onCityItemListener;
    }

    public void clickClose(IOnStringListener onStringListener) {
        this.onStringListener = onStringListener;
    }


}
