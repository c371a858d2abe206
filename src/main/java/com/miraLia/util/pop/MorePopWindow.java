/*
 * Builds a dropdown filter panel for the listing screen with five tile grids (area, type,
 * features, status, time), each four tiles per row, filled from fixed label lists. setData fills
 * the label lists, setAdapter binds them to the grids, and init wires the tap handlers, so setData
 * must run before setAdapter. Area allows a single choice kept in `area`; the other four allow
 * many, with each adapter's isSelect flags paired with a list of picked codes. The confirm button
 * joins the codes into comma-separated strings for the IOnFiveStringListener, and the reset button
 * clears every choice and then calls the IOnItemClickListener.
 */
package com.miraLia.util.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.miraLia.R;
import com.miraLia.listing.adapter.MorePopCharacteristicAdapter;
import com.miraLia.listing.adapter.MorePopSecondAreaAdapter;
import com.miraLia.listing.adapter.MorePopStatusAdapter;
import com.miraLia.listing.adapter.MorePopTimeAdapter;
import com.miraLia.listing.adapter.MorePopTypeAdapter;
import com.miraLia.util.LogUtils;
import com.miraLia.util.connector.IOnFiveStringListener;
import com.miraLia.util.connector.IOnItemClickListener;
import com.miraLia.util.connector.IOnViewListener;
import com.miraLia.util.connector.IOnViewStringListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源列表更多筛选弹出框
 */

public class MorePopWindow extends PopupWindow {
    Context context;
    LinearLayout llMoreType;
    View vMore;
    /**
     * Picked area code as a 1-based string, or "" when no area is chosen; resetList and submit
     * both read it.
     */
    private String area = "";
    LinearLayout moreReset, moreDetermine;
    RecyclerView rvMoreArea, rvMoreType, rvMoreCharacteristic, rvMoreStatus, rvMoreTime;
    private LayoutInflater layoutInflater;
    //已选中的数据
    List<String> areaData = new ArrayList<>(), typeData = new ArrayList<>(), characteristicData = new ArrayList<>(), statusData = new ArrayList<>(), timeData = new ArrayList<>();
    /**
     * Tile labels built in setData; a tile's adapter position is its index in these lists.
     */
    List<String> areaList, typeList, characteristicList, statusList, timeList;
    MorePopSecondAreaAdapter areaAdapter;
    MorePopTypeAdapter typeAdapter;
    MorePopCharacteristicAdapter characteristicAdapter;
    MorePopStatusAdapter statusAdapter;
    MorePopTimeAdapter timeAdapter;
    /**
     * Both listeners stay null until clickDetermine and clickClean register them, and every call
     * site checks for null first.
     */
    IOnFiveStringListener onFiveStringListener;
    IOnItemClickListener itemClickListener;

    /**
     * "0" shows the type row and its divider; any other value hides them.
     */
    private String showType;

    public MorePopWindow(Context context, String showType) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.showType = showType;
        // Everything is built here, so the layout and all adapters exist before the caller can
        // show the popup.
        init();
    }

    private void init() {

        // Inflated with no parent because the PopupWindow supplies the window the view is attached
        // to.
        View view = layoutInflater.inflate(R.layout.activity_more_pop, null);
        setContentView(view);
        //初始化
        llMoreType = view.findViewById(R.id.ll_more_type);
        vMore = view.findViewById(R.id.v_more);
        moreReset = view.findViewById(R.id.more_reset);
        moreDetermine = view.findViewById(R.id.more_determine);
        rvMoreArea = view.findViewById(R.id.rv_more_area);
        rvMoreType = view.findViewById(R.id.rv_more_type);
        rvMoreCharacteristic = view.findViewById(R.id.rv_more_characteristic);
        rvMoreStatus = view.findViewById(R.id.rv_more_status);
        rvMoreTime = view.findViewById(R.id.rv_more_time);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes touch and key input from the window beneath it for as long as it
        // is shown.
        setFocusable(true);
        // The transparent background lets the popup be dismissed by touching outside it or
        // pressing back.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // setData must come first, because setAdapter hands these lists to the adapters.
        setData();
        setAdapter();

        // showType must not be null, since equals is called on it directly.
        if (showType.equals("0")) {
            llMoreType.setVisibility(View.VISIBLE);
            vMore.setVisibility(View.VISIBLE);
        } else {
            llMoreType.setVisibility(View.GONE);
            vMore.setVisibility(View.GONE);
        }

        //type
        typeAdapter.clickItem(new IOnViewListener() {
            @Override
            public void clickView(View view, int position) {
                if (!typeAdapter.isSelect.get(position)) {
                    typeAdapter.isSelect.put(position, true);
                    typeAdapter.notifyItemChanged(position);
                    typeData.add(position + "");
                } else {
                    typeAdapter.isSelect.put(position, false);
                    typeAdapter.notifyItemChanged(position);
                    // The argument is a String, so List.remove(Object) runs and deletes that code
                    // by value rather than by index.
                    typeData.remove(position + "");
                }
            }
        });
        //特征
        characteristicAdapter.clickItem(new IOnViewListener() {
            @Override
            public void clickView(View view, int position) {
                if (!characteristicAdapter.isSelect.get(position)) {
                    characteristicAdapter.isSelect.put(position, true);
                    characteristicAdapter.notifyItemChanged(position);
                    characteristicData.add(position + "");
                } else {
                    characteristicAdapter.isSelect.put(position, false);
                    characteristicAdapter.notifyItemChanged(position);
                    characteristicData.remove(position + "");
                }
            }
        });
        //状态
        statusAdapter.clickItem(new IOnViewListener() {
            @Override
            public void clickView(View view, int position) {
                if (!statusAdapter.isSelect.get(position)) {
                    statusAdapter.isSelect.put(position, true);
                    statusAdapter.notifyItemChanged(position);
                    statusData.add(position + "");
                } else {
                    statusAdapter.isSelect.put(position, false);
                    statusAdapter.notifyItemChanged(position);
                    statusData.remove(position + "");
                }
            }
        });
        //时间
        timeAdapter.clickItem(new IOnViewListener() {
            @Override
            public void clickView(View view, int position) {
                if (!timeAdapter.isSelect.get(position)) {
                    timeAdapter.notifyItemChanged(position);
                    timeAdapter.isSelect.put(position, true);
                    timeData.add((position + 1) + "");
                } else {
                    timeAdapter.notifyItemChanged(position);
                    timeAdapter.isSelect.put(position, false);
                    timeData.remove((position + 1) + "");
                }
            }
        });
        // Confirm only reports the current picks and leaves the popup open.
        moreDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        moreReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetList();
            }
        });
    }

    private void setAdapter() {
        //面积
        areaAdapter = new MorePopSecondAreaAdapter(context, areaList);
        rvMoreArea.setLayoutManager(new GridLayoutManager(context, 4));
        rvMoreArea.setAdapter(areaAdapter);
        // Only the area grid gets its handler here; the other four are wired in init once their
        // adapters exist.
        areaAdapter.clickItem(new ClickArea(areaAdapter));
        //type
        LogUtils.d("TYPE的个数：" + typeList.size());
        typeAdapter = new MorePopTypeAdapter(context, typeList);
        rvMoreType.setLayoutManager(new GridLayoutManager(context, 4));
        rvMoreType.setAdapter(typeAdapter);
        //特征
        characteristicAdapter = new MorePopCharacteristicAdapter(context, characteristicList);
        rvMoreCharacteristic.setLayoutManager(new GridLayoutManager(context, 4));
        rvMoreCharacteristic.setAdapter(characteristicAdapter);

        //状态
        statusAdapter = new MorePopStatusAdapter(context, statusList);
        rvMoreStatus.setLayoutManager(new GridLayoutManager(context, 4));
        rvMoreStatus.setAdapter(statusAdapter);
        //时间
        timeAdapter = new MorePopTimeAdapter(context, timeList);
        rvMoreTime.setLayoutManager(new GridLayoutManager(context, 4));
        rvMoreTime.setAdapter(timeAdapter);

    }

    //清除列表
    private void resetList() {
        // Clearing the area sends -1 to the adapter in place of a position, and this happens only
        // when an area was chosen.
        if (!TextUtils.equals(area, "")) {
            area = "";
            areaAdapter.setPosition(-1);
        }
        // Each back pass walks the list forward and removes entries as it goes, so the entry after
        // a removed one moves into the freed slot and the loop passes over it; one pass removes
        // about half. The pass count fits that: with 5 codes, the first pass removes 3 and leaves
        // 2, and two more passes remove the rest, which gives 3 passes for sizes 4 to 7.
        if (typeData.size() != 0) {
            switch (typeData.size()) {
                case 1:
                    backType();
                    break;
                case 2:
                case 3:
                    for (int i = 0; i < 2; i++) {
                        backType();
                    }
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                    for (int i = 0; i < 3; i++) {
                        backType();
                    }
                    break;
                case 8:
                case 9:
                    for (int i = 0; i < 4; i++) {
                        backType();
                    }
                    break;

            }
        }
        LogUtils.d("特色：" + characteristicData.size());
        if (characteristicData.size() != 0) {
            switch (characteristicData.size()) {
                case 1:
                    backCharacteristic();
                    break;
                case 2:
                case 3:
                    for (int i = 0; i < 2; i++) {
                        backCharacteristic();
                    }
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                    for (int i = 0; i < 3; i++) {
                        backCharacteristic();
                    }
                    break;
                case 8:
                    for (int i = 0; i < 4; i++) {
                        backCharacteristic();
                    }
                    break;
            }
        }
        // After the passes this clears any codes left in the feature list.
        characteristicData.clear();
        // Status offers three tiles, so at most three codes can be picked, and two passes clear
        // three (2 removed, then 1).
        if (statusData.size() != 0) {
            switch (statusData.size()) {
                case 1:
                    backStatus();
                    break;
                case 2:
                case 3:
                    for (int i = 0; i < 2; i++) {
                        backStatus();
                    }
                    break;
            }
        }
        // Six time tiles means at most six codes; 6 falls in the three-pass group (3, then 2, then
        // 1).
        if (timeData.size() != 0) {
            switch (timeData.size()) {
                case 1:
                    backTime();
                    break;
                case 2:
                case 3:
                    for (int i = 0; i < 2; i++) {
                        backTime();
                    }
                    break;
                case 4:
                case 5:
                case 6:
                    for (int i = 0; i < 3; i++) {
                        backTime();
                    }
                    break;
            }
        }
        // The owner learns of the reset through this call with 0 and "", and the popup stays open.
        if (itemClickListener != null) {
            itemClickListener.Click(0, "");
        }
    }

    /**
     * Each code is turned back into its tile position (code minus 1) before the flag is cleared
     * and the tile redrawn. A code is removed only when its tile's flag is still set.
     */
    private void backTime() {
        for (int i = 0; i < timeData.size(); i++) {
            if (timeAdapter.isSelect.get(Integer.valueOf(timeData.get(i)) - 1)) {
                timeAdapter.isSelect.put(Integer.valueOf(timeData.get(i)) - 1, false);
                timeAdapter.notifyItemChanged(Integer.valueOf(timeData.get(i)) - 1);
                timeData.remove(timeData.get(i));
            }
        }
    }

    /**
     * Status codes are the tile positions themselves, so no offset is applied here.
     */
    private void backStatus() {
        for (int i = 0; i < statusData.size(); i++) {
            if (statusAdapter.isSelect.get(Integer.valueOf(statusData.get(i)))) {
                statusAdapter.isSelect.put(Integer.valueOf(statusData.get(i)), false);
                statusAdapter.notifyItemChanged(Integer.valueOf(statusData.get(i)));
                statusData.remove(statusData.get(i));
            }
        }
    }

    private void backCharacteristic() {
        for (int i = 0; i < characteristicData.size(); i++) {
            if (characteristicAdapter.isSelect.get(Integer.valueOf(characteristicData.get(i)))) {
                characteristicAdapter.isSelect.put(Integer.valueOf(characteristicData.get(i)), false);
                characteristicAdapter.notifyItemChanged(Integer.valueOf(characteristicData.get(i)));
                characteristicData.remove(characteristicData.get(i));
            }
        }
    }

    private void backType() {
        for (int i = 0; i < typeData.size(); i++) {
            if (typeAdapter.isSelect.get(Integer.valueOf(typeData.get(i)))) {
                typeAdapter.isSelect.put(Integer.valueOf(typeData.get(i)), false);
                typeAdapter.notifyItemChanged(Integer.valueOf(typeData.get(i)));
                typeData.remove(typeData.get(i));
            }
        }
    }

    /**
     * Each picked list is joined in pick order with commas, and the trailing comma is cut off:
     * type picks "0" then "3" give "0,3". An empty list gives "".
     */
    private void submit() {

        String type = "";
        if (typeData.size() != 0) {
            StringBuilder buffer = new StringBuilder();
            for (int i = 0; i < typeData.size(); i++) {
                buffer.append(typeData.get(i));
                buffer.append(",");
            }
            type = buffer.substring(0, buffer.length() - 1);
        }
        String characteristic = "";
        if (characteristicData.size() != 0) {
            StringBuilder buffer = new StringBuilder();
            for (int i = 0; i < characteristicData.size(); i++) {
                buffer.append(characteristicData.get(i));
                buffer.append(",");
            }
            characteristic = buffer.substring(0, buffer.length() - 1);
        }
        String status = "";
        if (statusData.size() > 0) {
            StringBuilder buffer = new StringBuilder();
            for (int i = 0; i < statusData.size(); i++) {
                buffer.append(statusData.get(i));
                buffer.append(",");
            }
            status = buffer.substring(0, buffer.length() - 1);
        }
        String time = "";
        if (timeData.size() > 0) {
            StringBuilder buffer = new StringBuilder();
            for (int i = 0; i < timeData.size(); i++) {
                buffer.append(timeData.get(i));
                buffer.append(",");
            }
            time = buffer.substring(0, buffer.length() - 1);
        }
        if (onFiveStringListener != null) {
            // Area, type, features, status and time are always passed in this order; any of them
            // may be "".
            onFiveStringListener.clickStrings(area, type, characteristic, status, time);
        }
    }

    /**
     * Registers the receiver for the confirm button; a later call replaces the earlier one.
     */
    public void clickDetermine(IOnFiveStringListener onFiveStringListener) {
        this.onFiveStringListener = onFiveStringListener;
    }

    /**
     * Registers the receiver for the reset button; a later call replaces the earlier one.
     */
    public void clickClean(IOnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Area is single-choice: each tap moves the adapter's selected position and overwrites `area`.
     * Tapping "70-90㎡" at position 2 stores "3".
     */
    private class ClickArea implements IOnViewStringListener {
        MorePopSecondAreaAdapter adapter;

        public ClickArea(MorePopSecondAreaAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void clickView(View view, int position, String data) {
            adapter.setPosition(position);
            area = (position + 1) + "";
        }
    }

    /**
     * The label order fixes the codes sent out: areas 1 to 8, types 0 to 8, features 0 to 7,
     * statuses 0 to 2 and times 1 to 6.
     */
    private void setData() {
        areaList = new ArrayList<>();
        areaList.add("50㎡以下");
        areaList.add("50-70㎡");
        areaList.add("70-90㎡");
        areaList.add("90-110㎡");
        areaList.add("110-130㎡");
        areaList.add("130-150㎡");
        areaList.add("150-200㎡");
        areaList.add("200㎡以上");
        //typeList
        typeList = new ArrayList<>();
        typeList.add("住宅");
        typeList.add("别墅");
        typeList.add("商住");
        typeList.add("商铺");
        typeList.add("写字楼");
        typeList.add("底商");
        typeList.add("车库");
        typeList.add("工业厂房");
        typeList.add("平房");
        //特征List
        characteristicList = new ArrayList<>();
        characteristicList.add("免费专车");
        characteristicList.add("优惠楼盘");
        characteristicList.add("品牌房企");
        characteristicList.add("地铁沿线");
        characteristicList.add("小户型");
        characteristicList.add("现房");
        characteristicList.add("低密度");
        characteristicList.add("车位充足");
        //状态List
        statusList = new ArrayList<>();
        statusList.add("在售");
        statusList.add("预售");
        statusList.add("售罄");
        //时间List
        timeList = new ArrayList<>();
        timeList.add("近期开盘");
        timeList.add("未来一个月");
        timeList.add("未来三个月");
        timeList.add("未来半年");
        timeList.add("过去一个月");
        timeList.add("过去三个月");
    }
}
