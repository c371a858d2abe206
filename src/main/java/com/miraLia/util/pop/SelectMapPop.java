/*
 * A popup offering two map choices from the select_map layout. On each tap, MyUtils.isAvilible is
 * called with the stored context and a fixed package name. The boolean it returns, together with
 * the option index (0 for the baidu view, 1 for the gaode view), goes to the IOnBooleanListener
 * set by clickItem. The popup only reports the choice; acting on the result and dismissing the
 * popup are up to that listener.
 */
package com.miraLia.util.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miraLia.R;
import com.miraLia.util.MyUtils;
import com.miraLia.util.connector.IOnBooleanListener;

public class SelectMapPop extends PopupWindow {

    private LayoutInflater layoutInflater;
    /**
     * Kept as a field because the click handlers need it for the MyUtils.isAvilible check long
     * after construction.
     */
    Context context;

    TextView baidu,gaode;
    IOnBooleanListener onBooleanListener;

    public SelectMapPop(Context context){
        super(context);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        init();
    }

    public void init() {
        View view = layoutInflater.inflate(R.layout.select_map, null, false);
        setContentView(view);
        baidu = (TextView) view.findViewById(R.id.baidu);
        gaode = (TextView) view.findViewById(R.id.gaode);
        //设置弹窗宽、高
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //添加 popwindow焦点
        setFocusable(true);
        //添加 pop窗口关闭事件
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This runs on every tap and before the null test, so the result reflects the
                // device state at the moment of the click, even when no listener is set.
                boolean avilible = MyUtils.isAvilible(context, "com.baidu.BaiduMap");
                if (onBooleanListener != null){
                    onBooleanListener.click(avilible,0);
                }
            }
        });

        gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean avilible = MyUtils.isAvilible(context, "com.autonavi.minimap");
                if (onBooleanListener != null){
                    onBooleanListener.click(avilible,1);
                }
            }
        });

    }

    public void clickItem(IOnBooleanListener onBooleanListener){
        this.onBooleanListener = onBooleanListener;
    }
}
