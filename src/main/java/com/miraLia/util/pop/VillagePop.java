/*
 * Mirrors UnitPop for VillageBean entries. It inflates the shared pop_my layout at full width,
 * lists the constructor's entries through VillageAdapter, and sends the picked entry's
 * harmonizeName and harmonizeId to the IOnCityItemListener stored by clickItem, closing the popup
 * after every pick. The close view reports an empty string to the IOnStringListener from
 * clickClose and closes the popup only when that listener is present. Both listeners are optional
 * and can be registered in either order.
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
import com.miraLia.home.adapter.VillageAdapter;
import com.miraLia.util.bean.VillageBean;
import com.miraLia.util.connector.IOnIntStringsListener;
import com.miraLia.util.connector.IOnStringListener;

import java.util.List;

public class VillagePop extends PopupWindow {

    Context context;
    TextView tvClose;
    RecyclerView recy;
    LayoutInflater layoutInflater;
    List<VillageBean.ReturnDataBean.ListBean> paymentMethodList;
    IOnStringListener onStringListener;
    IOnCityItemListener onAreaItemListener;
    LinearLayout llMainMyPop;
    /**
     * The entries are bound to VillageAdapter once during init, so later changes to the list are
     * not pushed to the adapter by this class.
     */
    public VillagePop(Context context, List<VillageBean.ReturnDataBean.ListBean> paymentMethodList){
        super(context);
        this.context = context;
        this.paymentMethodList = paymentMethodList;
        layoutInflater = LayoutInflater.from(context);
        init();
    }

    private void init() {

        View view = layoutInflater.inflate(R.layout.pop_my, null, false);
        setContentView(view);
        recy = (RecyclerView) view.findViewById(R.id.recy);
        tvClose = (TextView) view.findViewById(R.id.tv_close);
        llMainMyPop = (LinearLayout) view.findViewById(R.id.ll_main_MyPop);
        //设置弹窗宽、高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //添加 popwindow焦点
        setFocusable(true);
        //添加 pop窗口关闭事件
        setBackgroundDrawable(new ColorDrawable(0x00000000));



        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onStringListener != null){
                    // The empty string marks a close rather than a choice; because dismiss is
                    // inside the null check, the popup stays open when no close listener was
                    // registered.
                    onStringListener.clickItem("");
                    dismiss();
                }
            }
        });

        VillageAdapter adapter = new VillageAdapter(context, paymentMethodList);
        recy.setLayoutManager(new LinearLayoutManager(context));
        recy.setAdapter(adapter);

        adapter.clickItem(new IOnIntStringsListener() {
            @Override
            public void clickString(int position, String harmonizeName, String harmonizeId) {
                if (onAreaItemListener != null){
                    onAreaItemListener.clickItem(harmonizeName,harmonizeId);
                }
                // Runs outside the null check, so a pick closes the popup even when clickItem was
                // never called.
                dismiss();
            }
        });

    }


    /** 点击事件 **/
    public void clickItem(IOnCityItemListener onAreaItemListener){
        this.onAreaItemListener = onAreaItemListener;
    }

    /**
     * Nested in VillagePop, so it is a different type from UnitPop.IOnCityItemListener despite the
     * identical signature, and one implementation cannot be registered with both popups.
     */
    public interface IOnCityItemListener{
        void clickItem(String harmonizeName, String harmonizeId);
    }

    public void clickClose(IOnStringListener onStringListener){
        this.onStringListener = onStringListener;

    }


}
