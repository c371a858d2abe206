/*
 * Shows a focusable, wrap-content popup with two lists for picking a place in two levels, and
 * reports each pick to the listener set by clickButton. Row 0 of the first list starts marked.
 * Tapping a first-level row marks it, clears areaId and reports position 0 with an empty id and
 * the tapped name. It then builds a fresh second-level adapter from the AreaBean's returned list.
 * Tapping a second-level row marks it and reports that row's position, id and name. placeName and
 * areaId hold the latest pick from either level, and clickButton must be called before the user
 * taps, because every tap calls that listener directly.
 */
package com.miraLia.util.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.miraLia.R;
import com.miraLia.listing.adapter.PlaceOneAdapter;
import com.miraLia.listing.adapter.PlaceTwoAdapter;
import com.miraLia.util.LogUtils;
import com.miraLia.util.bean.AreaBean;
import com.miraLia.util.connector.IOnIntStringsListener;
import com.miraLia.util.connector.IOnItemClickListener;

//配置中的地点popwindow
public class PlacePopWindow extends PopupWindow {
    /**
     * Receives every pick from both levels; set through clickButton.
     */
    IOnIntStringsListener onIntStringsListener;
    private LayoutInflater layoutInflater;
    Context context;
    /**
     * Counter for the one-time second-level setup at the end of init; it goes from 0 to 1 there.
     */
    int first = 0;
    //区域列表数据
    AreaBean areaDistrictBean;
    //适配器 一级和二级
    PlaceOneAdapter placeOneAdapter;
    PlaceTwoAdapter placeTwoAdapter;
    /**
     * Latest selection: a first-level tap empties areaId, and only a second-level tap fills it.
     */
    String areaId = "";
    String placeName = "";

    public PlacePopWindow(Context ctx, AreaBean areaDistrictBean) {
        super(ctx);
        this.context = ctx;
        layoutInflater = LayoutInflater.from(ctx);
        this.areaDistrictBean = areaDistrictBean;
        init();
    }

    RecyclerView recy_place_one, recy_place_two, recy_place_three;

    private void init() {
        // Inflated with no parent, so the popup's own width and height set below decide its size.
        View view = layoutInflater.inflate(R.layout.activity_place, null);
        setContentView(view);
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A fully transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        recy_place_one = view.findViewById(R.id.recy_place_one);
        recy_place_two = view.findViewById(R.id.recy_place_two);

        placeOneAdapter = new PlaceOneAdapter(context);
        recy_place_one.setLayoutManager(new LinearLayoutManager(context));
        recy_place_one.setAdapter(placeOneAdapter);
        //设置一级默认点中的item
        placeOneAdapter.setPosition(0);
        placeOneAdapter.onClick(new IOnItemClickListener() {
            @Override
            public void Click(int pos, String placeOneData) {
                LogUtils.w("没点之前这个值是:" + pos);
                // A -1 position is treated as the first row, so setPosition never receives a
                // negative index.
                if (pos == -1) {
                    pos = 0;
                }
                placeOneAdapter.setPosition(pos);
                placeName = placeOneData;
                // A first-level pick reports a name only; for example, tapping a row named "X"
                // calls clickString(0, "", "X").
                areaId = "";

                onIntStringsListener.clickString(0, areaId, placeName);

                // A new adapter replaces the old one on each first-level tap, so the second list's
                // marked row resets to 0; it is built from the same area list whichever
                // first-level row was tapped.
                placeTwoAdapter = new PlaceTwoAdapter(context, areaDistrictBean.getReturnData().getList());
                recy_place_two.setLayoutManager(new LinearLayoutManager(context));
                recy_place_two.setAdapter(placeTwoAdapter);
                //设置二级默认点中的item
                placeTwoAdapter.setPosition(0);
                placeTwoAdapter.onClick(new IOnIntStringsListener() {
                    @Override
                    public void clickString(int posEr, String areaIdEr, String placeNameEr) {
                        if (posEr == -1) {
                            posEr = 0;
                        }
                        placeTwoAdapter.setPosition(posEr);
                        LogUtils.d(placeNameEr);
                        placeName = placeNameEr;
                        areaId = areaIdEr;
                        // Reports the second-level row's own position; for example, row 3 gives
                        // clickString(3, id, name).
                        onIntStringsListener.clickString(posEr, areaId, placeName);
                    }
                });
            }
        });
        //防止多次初始化
        if (first == 0) {
            placeTwoAdapter = new PlaceTwoAdapter(context, areaDistrictBean.getReturnData().getList());
            recy_place_two.setLayoutManager(new LinearLayoutManager(context));
            recy_place_two.setAdapter(placeTwoAdapter);
            //设置二级默认点中的item
            placeTwoAdapter.setPosition(0);
            placeTwoAdapter.onClick(new IOnIntStringsListener() {
                @Override
                public void clickString(int posEr, String areaIdEr, String placeNameEr) {
                    if (posEr == -1) {
                        posEr = 0;
                    }
                    placeTwoAdapter.setPosition(posEr);
                    placeName = placeNameEr;
                    areaId = areaIdEr;
                    onIntStringsListener.clickString(posEr, areaId, placeName);
                }
            });
            first++;
        }
    }

    /**
     * Registers the pick listener; call it before the popup is shown.
     */
    public void clickButton(IOnIntStringsListener onIntStringsListener) {
        this.onIntStringsListener = onIntStringsListener;
    }
}
