/*
 * Shows a house-listing filter panel as a popup window. The panel has eleven option groups, each
 * in a four-column grid, plus a reset button and a confirm button. Tapping an option records its
 * 1-based position as a string code. Multi-choice groups toggle the code in a per-group list,
 * while the single-choice groups (area, house age, lift, heating) overwrite a string field.
 * Confirm joins each list into a comma-separated string and hands all eleven values to the
 * determine listener. Reset calls the reset listener first and then clears every stored code and
 * selection flag.
 */
package com.miraLia.util.pop;

import android.content.Context;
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
import com.miraLia.listing.adapter.MorePopFitmentAdapter;
import com.miraLia.listing.adapter.MorePopFloorAdapter;
import com.miraLia.listing.adapter.MorePopHeatingAdapter;
import com.miraLia.listing.adapter.MorePopHouseYearAdapter;
import com.miraLia.listing.adapter.MorePopLiftAdapter;
import com.miraLia.listing.adapter.MorePopOrientationAdapter;
import com.miraLia.listing.adapter.MorePopOwnershipAdapter;
import com.miraLia.listing.adapter.MorePopSecondAreaAdapter;
import com.miraLia.listing.adapter.MorePopTypeAdapter;
import com.miraLia.listing.adapter.MorePopUseAdapter;
import com.miraLia.util.connector.IOnViewListener;
import com.miraLia.util.connector.IOnViewStringListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds each group's view, adapter, option list and selection state as fields, so the click
 * handlers, resetList and submit all work on the same state.
 */
public class SecondMorePopWindow extends PopupWindow {
    private LayoutInflater layoutInflater;
    private Context context;

    /**
     * Instance field initializers such as typeData run after super(context) and before this body,
     * so the selection lists already exist when initView passes them to the click handlers.
     */
    public SecondMorePopWindow(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        initView();
    }

    private RecyclerView rvArea;
    private RecyclerView rvCharacteristic;
    private RecyclerView rvOrientation;
    private RecyclerView rvFloor;
    private RecyclerView rvHouseYear;
    private RecyclerView rvFitment;
    private RecyclerView rvUse;
    private RecyclerView rvLift;
    private RecyclerView rvHeating;
    private RecyclerView rvOwnership;
    private RecyclerView rvType;
    private LinearLayout llReset;
    private LinearLayout llDetermine;
    private MorePopSecondAreaAdapter areaAdapter;
    private List<String> areaList;
    private MorePopCharacteristicAdapter characteristicAdapter;
    private List<String> characteristicList;
    private MorePopOrientationAdapter orientationAdapter;
    private List<String> orientationList;
    private MorePopFloorAdapter floorAdapter;
    private List<String> floorList;
    private MorePopHouseYearAdapter houseYearAdapter;
    private List<String> houseYearList;
    private MorePopFitmentAdapter fitmentAdapter;
    private List<String> fitmentList;
    private MorePopUseAdapter useAdapter;
    private List<String> userList;
    private MorePopLiftAdapter liftAdapter;
    private List<String> liftList;
    private MorePopHeatingAdapter heatingAdapter;
    private List<String> heatingList;
    private MorePopOwnershipAdapter ownershipAdapter;
    private List<String> ownershipList;
    private MorePopTypeAdapter typeAdapter;
    private List<String> typeList;
    /**
     * Set through ClickDetermine and null until then; submit checks for null before calling it.
     */
    IOnDetermineListener determineListener;
    /**
     * Set through ClickReset; while it is null the reset button clears nothing, because resetList
     * only runs inside that null check.
     */
    IOnResetListener resetListener;

    /**
     * Receives every group at once. Multi-choice groups arrive as comma-joined codes such as
     * "1,3", or "" when nothing is picked. Single-choice groups arrive as one code, or as "" after
     * a reset, or as null if never tapped.
     */
    public interface IOnDetermineListener {
        void Determine(String area, String type, String characteristic, String orientation, String floor,
                       String houseYear, String fitment, String use, String lift, String heating,
                       String ownership);
    }

    /**
     * Notified when the reset button is tapped, just before the popup clears its stored
     * selections.
     */
    public interface IOnResetListener {
        void Reset();
    }

    private void initView() {
        // Inflating with a null parent drops the root's layout params, so the popup size comes
        // from the explicit width and height set below.
        View inflate = layoutInflater.inflate(R.layout.pop_second_more, null);
        setContentView(inflate);
        rvArea = inflate.findViewById(R.id.rv_area_SecondMorePop);
        rvCharacteristic = inflate.findViewById(R.id.rv_characteristic_SecondMorePop);
        rvOrientation = inflate.findViewById(R.id.rv_orientation_SecondMorePop);
        rvFloor = inflate.findViewById(R.id.rv_floor_SecondMorePop);
        rvHouseYear = inflate.findViewById(R.id.rv_houseYear_SecondMorePop);
        rvFitment = inflate.findViewById(R.id.rv_fitment_SecondMorePop);
        rvUse = inflate.findViewById(R.id.rv_use_SecondMorePop);
        rvLift = inflate.findViewById(R.id.rv_lift_SecondMorePop);
        rvHeating = inflate.findViewById(R.id.rv_heating_SecondMorePop);
        rvOwnership = inflate.findViewById(R.id.rv_ownership_SecondMorePop);
        rvType = inflate.findViewById(R.id.rv_type_SecondMorePop);
        llReset = inflate.findViewById(R.id.ll_reset_SecondMorePop);
        llDetermine = inflate.findViewById(R.id.ll_determine_SecondMorePop);
        // Wrap-content sizing lets the inflated grids decide how large the popup is.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take input focus while it is shown.
        setFocusable(true);
        // A color of 0 is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        // addList must run before setAdapter, because each adapter is built from the option list
        // filled there.
        addList();
        setAdapter();
        // Button listeners are attached last, after every adapter exists, because reset reaches
        // into all of the adapters.
        llReset.setOnClickListener(new Reset());
        llDetermine.setOnClickListener(new Determine());
    }

    /**
     * Each multi-choice handler gets the same list object that submit and resetList later read, so
     * its toggles show up there directly. The area, house age, lift and heating handlers write to
     * fields instead.
     */
    private void setAdapter() {
        characteristicAdapter = new MorePopCharacteristicAdapter(context, characteristicList);
        rvCharacteristic.setLayoutManager(new GridLayoutManager(context, 4));
        rvCharacteristic.setAdapter(characteristicAdapter);
        characteristicAdapter.clickItem(new ClickCharacteristic(characteristicAdapter,
                characteristicData));

        orientationAdapter = new MorePopOrientationAdapter(context, orientationList);
        rvOrientation.setLayoutManager(new GridLayoutManager(context, 4));
        rvOrientation.setAdapter(orientationAdapter);
        orientationAdapter.clickItem(new ClickOrientation(orientationAdapter,
                orientationData));

        floorAdapter = new MorePopFloorAdapter(context, floorList);
        rvFloor.setLayoutManager(new GridLayoutManager(context, 4));
        rvFloor.setAdapter(floorAdapter);
        floorAdapter.clickItem(new ClickFloor(floorAdapter, floorData));

        houseYearAdapter = new MorePopHouseYearAdapter(context, houseYearList);
        rvHouseYear.setLayoutManager(new GridLayoutManager(context, 4));
        rvHouseYear.setAdapter(houseYearAdapter);
        houseYearAdapter.clickItem(new ClickHouseYear(houseYearAdapter, houseYearData));

        fitmentAdapter = new MorePopFitmentAdapter(context, fitmentList);
        rvFitment.setLayoutManager(new GridLayoutManager(context, 4));
        rvFitment.setAdapter(fitmentAdapter);
        fitmentAdapter.clickItem(new ClickFitment(fitmentAdapter, fitmentData));

        useAdapter = new MorePopUseAdapter(context, userList);
        rvUse.setLayoutManager(new GridLayoutManager(context, 4));
        rvUse.setAdapter(useAdapter);
        useAdapter.clickItem(new ClickUse(useAdapter, userData));

        liftAdapter = new MorePopLiftAdapter(context, liftList);
        rvLift.setLayoutManager(new GridLayoutManager(context, 4));
        rvLift.setAdapter(liftAdapter);
        liftAdapter.clickItem(new ClickLift(liftAdapter, liftData));

        heatingAdapter = new MorePopHeatingAdapter(context, heatingList);
        rvHeating.setLayoutManager(new GridLayoutManager(context, 4));
        rvHeating.setAdapter(heatingAdapter);
        heatingAdapter.clickItem(new ClickHeating(heatingAdapter, heatingData));

        ownershipAdapter = new MorePopOwnershipAdapter(context, ownershipList);
        rvOwnership.setLayoutManager(new GridLayoutManager(context, 4));
        rvOwnership.setAdapter(ownershipAdapter);
        ownershipAdapter.clickItem(new ClickOwnership(ownershipAdapter, ownershipData));

        typeAdapter = new MorePopTypeAdapter(context, typeList);
        rvType.setLayoutManager(new GridLayoutManager(context, 4));
        rvType.setAdapter(typeAdapter);
        typeAdapter.clickItem(new ClickType(typeAdapter, typeData));

        // Area is wired through initAdapter, which gives it the same four-column grid as the
        // groups above.
        areaAdapter = new MorePopSecondAreaAdapter(context, areaList);
        initAdapter(rvArea, areaAdapter);
        areaAdapter.clickItem(new ClickArea(areaAdapter));
    }

    /**
     * Accepts only the area adapter type, which is why the other groups set their grids inline.
     */
    private void initAdapter(RecyclerView recyclerView, MorePopSecondAreaAdapter adapter) {
        //四列网格布局
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Option order matters, because a tapped item's code is its index plus one. Reordering or
     * inserting entries changes the codes sent to the determine listener; for example, the fourth
     * area entry is sent as "4".
     */
    private void addList() {
        //面积
        areaList = new ArrayList<>();
        areaList.add("50㎡以下");
        areaList.add("50-70㎡");
        areaList.add("70-90㎡");
        areaList.add("90-110㎡");
        areaList.add("110-130㎡");
        areaList.add("130-150㎡");
        areaList.add("150-200㎡");
        areaList.add("200㎡以上");

        //特色
        characteristicList = new ArrayList<>();
        characteristicList.add("满五年");
        characteristicList.add("满两年");
        characteristicList.add("近地铁");
        characteristicList.add("7日新上");
        characteristicList.add("随时看房");
        //朝向
        orientationList = new ArrayList<>();
        orientationList.add("南北");
        orientationList.add("北");
        orientationList.add("西");
        orientationList.add("南");
        orientationList.add("东");
        //楼层
        floorList = new ArrayList<>();
        floorList.add("低楼层");
        floorList.add("中楼层");
        floorList.add("高楼层");
        //房龄
        houseYearList = new ArrayList<>();
        houseYearList.add("5年以内");
        houseYearList.add("10年以内");
        houseYearList.add("15年以内");
        houseYearList.add("20年以内");
        houseYearList.add("20年以上");
        //装修
        fitmentList = new ArrayList<>();
        fitmentList.add("精装修");
        fitmentList.add("普通装修");
        fitmentList.add("毛坯房");
        //用途
        userList = new ArrayList<>();
        userList.add("普通住宅");
        userList.add("商业类");
        userList.add("别墅");
        userList.add("四合院");
        userList.add("车位");
        userList.add("其他");
        //电梯
        liftList = new ArrayList<>();
        liftList.add("有电梯");
        liftList.add("无电梯");
        //供热方式
        heatingList = new ArrayList<>();
        heatingList.add("集体供暖");
        heatingList.add("自供暖");
        //房产性质
        ownershipList = new ArrayList<>();
        ownershipList.add("商品房");
        ownershipList.add("公房");
        ownershipList.add("经适房");
        ownershipList.add("其他");
        //楼型
        typeList = new ArrayList<>();
        typeList.add("塔楼");
        typeList.add("板楼");
        typeList.add("板塔结合");
    }

    /**
     * Multi-choice toggle for the building-type group. It works from the position alone, since
     * IOnViewListener passes no key.
     */
    private class ClickType implements IOnViewListener {
        MorePopTypeAdapter adapter;
        List<String> data;

        public ClickType(MorePopTypeAdapter adapter, List<String> data) {
            this.adapter = adapter;
            this.data = data;
        }

        /**
         * Reads the adapter's isSelect flag for the tapped position, flips it, and rebinds that
         * one item with notifyItemChanged. It then keeps data in step: tapping the second item
         * once adds "2", and tapping it again removes "2".
         */
        @Override
        public void clickView(View view, int position) {
            if (adapter.isSelect.get(position)) {
                adapter.isSelect.put(position, false);
                adapter.notifyItemChanged(position);
                // The argument is a String, so List.remove(Object) runs and deletes the matching
                // code; an int argument would instead remove by index.
                data.remove(position + 1 + "");
            } else {
                adapter.isSelect.put(position, true);
                adapter.notifyItemChanged(position);
                // Codes are appended in tap order, and getMore keeps that order, so tapping items
                // 3 then 1 gives "3,1".
                data.add(position + 1 + "");
            }
        }
    }

    /**
     * Selected building-type codes, at most three; shared by ClickType, backType, resetList and
     * submit.
     */
    private List<String> typeData = new ArrayList<>();

    /**
     * Same toggle as ClickType for the ownership group; the key string from IOnViewStringListener
     * is not read.
     */
    private class ClickOwnership implements IOnViewStringListener {
        MorePopOwnershipAdapter ownershipAdapter;
        List<String> ownershipData;

        public ClickOwnership(MorePopOwnershipAdapter ownershipAdapter, List<String> ownershipData) {
            this.ownershipAdapter = ownershipAdapter;
            this.ownershipData = ownershipData;
        }

        @Override
        public void clickView(View view, int position, String key) {
            if (ownershipAdapter.isSelect.get(position)) {
                ownershipAdapter.isSelect.put(position, false);
                ownershipAdapter.notifyItemChanged(position);
                ownershipData.remove(position + 1 + "");
            } else {
                ownershipAdapter.isSelect.put(position, true);
                ownershipAdapter.notifyItemChanged(position);
                ownershipData.add(position + 1 + "");
            }
        }
    }

    /**
     * Selected ownership codes, at most four, one per option.
     */
    private List<String> ownershipData = new ArrayList<>();

    /**
     * Single-choice handler: the adapter receives the tapped position and the heating field is
     * overwritten, so a new tap replaces the old choice rather than adding to it.
     */
    private class ClickHeating implements IOnViewStringListener {
        MorePopHeatingAdapter adapter;
        List<String> data;

        public ClickHeating(MorePopHeatingAdapter adapter, List<String> data) {
            this.adapter = adapter;
            this.data = data;
        }

        @Override
        public void clickView(View view, int position, String key) {
            adapter.setPosition(position);
            // Tapping the second option stores "2". Tapping that option again still leaves "2",
            // since nothing here switches the choice off.
            heating = position + 1 + "";
        }
    }

    private List<String> heatingData = new ArrayList<>();

    /**
     * Works like ClickHeating but for lift, storing "1" or "2" for its two options.
     */
    private class ClickLift implements IOnViewStringListener {
        MorePopLiftAdapter adapter;
        List<String> data;

        public ClickLift(MorePopLiftAdapter adapter, List<String> data) {
            this.adapter = adapter;
            this.data = data;
        }

        @Override
        public void clickView(View view, int position, String key) {
            adapter.setPosition(position);
            lift = position + 1 + "";
        }
    }

    private List<String> liftData = new ArrayList<>();

    /**
     * Multi-choice toggle for the use group, writing its codes into userData.
     */
    private class ClickUse implements IOnViewStringListener {
        MorePopUseAdapter adapter;
        List<String> data;

        public ClickUse(MorePopUseAdapter adapter, List<String> data) {
            this.adapter = adapter;
            this.data = data;
        }

        @Override
        public void clickView(View view, int position, String key) {
            if (adapter.isSelect.get(position)) {
                adapter.isSelect.put(position, false);
                adapter.notifyItemChanged(position);
                data.remove(position + 1 + "");
            } else {
                adapter.isSelect.put(position, true);
                adapter.notifyItemChanged(position);
                data.add(position + 1 + "");
            }
        }
    }

    /**
     * Selected use codes, up to six, one per option.
     */
    private List<String> userData = new ArrayList<>();

    /**
     * Multi-choice toggle for fitment, which has three options and so at most three codes.
     */
    private class ClickFitment implements IOnViewStringListener {
        MorePopFitmentAdapter adapter;
        List<String> data;

        public ClickFitment(MorePopFitmentAdapter adapter, List<String> data) {
            this.adapter = adapter;
            this.data = data;
        }

        @Override
        public void clickView(View view, int position, String key) {
            if (adapter.isSelect.get(position)) {
                adapter.isSelect.put(position, false);
                adapter.notifyItemChanged(position);
                data.remove(position + 1 + "");
            } else {
                adapter.isSelect.put(position, true);
                adapter.notifyItemChanged(position);
                data.add(position + 1 + "");
            }
        }
    }

    private List<String> fitmentData = new ArrayList<>();

    /**
     * Single-choice handler for house age; a later tap overwrites houseYear with the new code.
     */
    private class ClickHouseYear implements IOnViewStringListener {
        MorePopHouseYearAdapter adapter;
        List<String> data;

        public ClickHouseYear(MorePopHouseYearAdapter adapter, List<String> data) {
            this.adapter = adapter;
            this.data = data;
        }

        @Override
        public void clickView(View view, int position, String key) {
            adapter.setPosition(position);
            houseYear = position + 1 + "";
        }
    }

    private List<String> houseYearData = new ArrayList<>();

    /**
     * Multi-choice toggle for floor, with three options.
     */
    private class ClickFloor implements IOnViewStringListener {
        MorePopFloorAdapter adapter;
        List<String> data;

        public ClickFloor(MorePopFloorAdapter adapter, List<String> data) {
            this.adapter = adapter;
            this.data = data;
        }

        @Override
        public void clickView(View view, int position, String key) {
            if (adapter.isSelect.get(position)) {
                adapter.isSelect.put(position, false);
                adapter.notifyItemChanged(position);
                data.remove(position + 1 + "");
            } else {
                adapter.isSelect.put(position, true);
                adapter.notifyItemChanged(position);
                data.add(position + 1 + "");
            }
        }
    }

    private List<String> floorData = new ArrayList<>();

    /**
     * Multi-choice toggle for orientation, with five options.
     */
    private class ClickOrientation implements IOnViewStringListener {
        MorePopOrientationAdapter orientationAdapter;
        List<String> data;

        public ClickOrientation(MorePopOrientationAdapter orientationAdapter, List<String> data) {
            this.orientationAdapter = orientationAdapter;
            this.data = data;
        }

        @Override
        public void clickView(View view, int position, String key) {
            if (orientationAdapter.isSelect.get(position)) {
                orientationAdapter.isSelect.put(position, false);
                orientationAdapter.notifyItemChanged(position);
                data.remove(position + 1 + "");
            } else {
                orientationAdapter.isSelect.put(position, true);
                orientationAdapter.notifyItemChanged(position);
                data.add(position + 1 + "");
            }
        }
    }

    private List<String> orientationData = new ArrayList<>();

    /**
     * Multi-choice toggle for characteristics; like ClickType, it implements the two-argument
     * IOnViewListener.
     */
    private class ClickCharacteristic implements IOnViewListener {
        MorePopCharacteristicAdapter characteristicAdapter;
        List<String> data;

        public ClickCharacteristic(MorePopCharacteristicAdapter characteristicAdapter, List<String> data) {
            this.characteristicAdapter = characteristicAdapter;
            this.data = data;
        }

        @Override
        public void clickView(View view, int position) {
            if (characteristicAdapter.isSelect.get(position)) {
                characteristicAdapter.isSelect.put(position, false);
                characteristicAdapter.notifyItemChanged(position);
                data.remove(position + 1 + "");
            } else {
                characteristicAdapter.isSelect.put(position, true);
                characteristicAdapter.notifyItemChanged(position);
                data.add(position + 1 + "");
            }
        }
    }

    /**
     * Single-choice handler for area; it is built with only the adapter and keeps no list.
     */
    private class ClickArea implements IOnViewStringListener {

        MorePopSecondAreaAdapter adapter;

        public ClickArea(MorePopSecondAreaAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void clickView(View view, int position, String key) {
            adapter.setPosition(position);
            // The first of the eight area options maps to "1", the last to "8".
            area = position + 1 + "";
        }
    }

    /**
     * Selected characteristic codes, at most five.
     */
    private List<String> characteristicData = new ArrayList<>();
    /**
     * Single-choice codes: null until the first tap, a 1-based code after it, and "" after a
     * reset.
     */
    private String area;
    private String houseYear;
    private String lift;
    private String heating;

    /**
     * Notifies the reset listener first and only then clears local state, so nothing is cleared
     * when no reset listener is set.
     */
    private class Reset implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (resetListener != null) {
                resetListener.Reset();
                resetList();
            }
        }
    }

    /**
     * Clears single-choice fields directly. Multi-choice lists are emptied through the back
     * helpers, each repeated a number of times chosen by the list's current size.
     */
    private void resetList() {
        //面积
        if (!TextUtils.equals(area, "")) {
            area = "";
            // -1 is not an index in the area list, so the adapter is handed a position that
            // matches no item.
            areaAdapter.setPosition(-1);
        }
        //特色
        if (characteristicData.size() != 0) {
            // Each back pass removes the entry at index i and then advances i, so the entry that
            // slides into i is skipped. Three codes take two passes: the first clears the first
            // and third, the second clears the rest. Four codes take three passes (two removed,
            // then one, then one), and five codes also take three (three, then one, then one).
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
                    for (int i = 0; i < 3; i++) {
                        backCharacteristic();
                    }
                    break;
            }
        }
        //朝向
        if (orientationData.size() != 0) {
            switch (orientationData.size()) {
                case 1:
                    backOrientationData();
                    break;
                case 2:
                case 3:
                    for (int i = 0; i < 2; i++) {
                        backOrientationData();
                    }
                    break;
                case 4:
                case 5:
                    for (int i = 0; i < 3; i++) {
                        backOrientationData();
                    }
                    break;
            }
        }
        //楼层
        if (floorData.size() != 0) {
            switch (floorData.size()) {
                case 1:
                    backFloor();
                    break;
                case 2:
                case 3:
                    for (int i = 0; i < 2; i++) {
                        backFloor();
                    }
                    break;
            }
        }
        //房龄
        if (!TextUtils.equals(houseYear, "")) {
            houseYear = "";
            houseYearAdapter.setPosition(-1);
        }
        //装修情况
        if (fitmentData.size() != 0) {
            switch (fitmentData.size()) {
                case 1:
                    backFitment();
                    break;
                case 2:
                case 3:
                    for (int i = 0; i < 2; i++) {
                        backFitment();
                    }
                    break;
            }
        }
        //用途
        if (userData.size() != 0) {
            switch (userData.size()) {
                case 1:
                    backUser();
                    break;
                case 2:
                case 3:
                    for (int i = 0; i < 2; i++) {
                        backUser();
                    }
                    break;
                case 4:
                case 5:
                case 6:
                    for (int i = 0; i < 3; i++) {
                        backUser();
                    }
                    break;
            }
        }
        //电梯
        if (!TextUtils.equals(lift, "")) {
            lift = "";
            liftAdapter.setPosition(-1);
        }
        //供热方式
        if (!TextUtils.equals(heating, "")) {
            heating = "";
            heatingAdapter.setPosition(-1);
        }
        //房产性质
        if (ownershipData.size() != 0) {
            switch (ownershipData.size()) {
                case 1:
                    backOwnership();
                    break;
                case 2:
                case 3:
                    for (int i = 0; i < 2; i++) {
                        backOwnership();
                    }
                    break;
                case 4:
                    for (int i = 0; i < 3; i++) {
                        backOwnership();
                    }
                    break;
            }
        }
        //楼型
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
            }
        }
    }

    /**
     * Turns each stored code back into an index (code minus one), clears that item's isSelect
     * flag, rebinds it and removes the code. Only entries whose flag is set are removed, which the
     * click handlers keep true for every listed code.
     */
    private void backType() {
        for (int i = 0; i < typeData.size(); i++) {
            if (typeAdapter.isSelect.get(Integer.valueOf(typeData.get(i)) - 1)) {
                typeAdapter.isSelect.put(Integer.valueOf(typeData.get(i)) - 1, false);
                typeAdapter.notifyItemChanged(Integer.valueOf(typeData.get(i)) - 1);
                // Passing the element removes by value. The list then shifts left under i before
                // the loop increments it, which is why resetList may call this more than once.
                typeData.remove(typeData.get(i));
            }
        }
    }

    /**
     * Same pass as backType, over ownershipData and the ownership adapter.
     */
    private void backOwnership() {
        for (int i = 0; i < ownershipData.size(); i++) {
            if (ownershipAdapter.isSelect.get(Integer.valueOf(ownershipData.get(i)) - 1)) {
                ownershipAdapter.isSelect.put(Integer.valueOf(ownershipData.get(i)) - 1, false);
                ownershipAdapter.notifyItemChanged(Integer.valueOf(ownershipData.get(i)) - 1);
                ownershipData.remove(ownershipData.get(i));
            }
        }
    }

    /**
     * Same pass as backType, over userData and the use adapter.
     */
    private void backUser() {
        for (int i = 0; i < userData.size(); i++) {
            if (useAdapter.isSelect.get(Integer.valueOf(userData.get(i)) - 1)) {
                useAdapter.isSelect.put(Integer.valueOf(userData.get(i)) - 1, false);
                useAdapter.notifyItemChanged(Integer.valueOf(userData.get(i)) - 1);
                userData.remove(userData.get(i));
            }
        }
    }

    /**
     * Same pass as backType, over fitmentData and the fitment adapter.
     */
    private void backFitment() {
        for (int i = 0; i < fitmentData.size(); i++) {
            if (fitmentAdapter.isSelect.get(Integer.valueOf(fitmentData.get(i)) - 1)) {
                fitmentAdapter.isSelect.put(Integer.valueOf(fitmentData.get(i)) - 1, false);
                fitmentAdapter.notifyItemChanged(Integer.valueOf(fitmentData.get(i)) - 1);
                fitmentData.remove(fitmentData.get(i));
            }
        }
    }

    /**
     * Same pass as backType, over floorData and the floor adapter.
     */
    private void backFloor() {
        for (int i = 0; i < floorData.size(); i++) {
            if (floorAdapter.isSelect.get(Integer.valueOf(floorData.get(i)) - 1)) {
                floorAdapter.isSelect.put(Integer.valueOf(floorData.get(i)) - 1, false);
                floorAdapter.notifyItemChanged(Integer.valueOf(floorData.get(i)) - 1);
                floorData.remove(floorData.get(i));
            }
        }
    }

    /**
     * Same pass as backType, over orientationData and the orientation adapter.
     */
    private void backOrientationData() {
        for (int i = 0; i < orientationData.size(); i++) {
            if (orientationAdapter.isSelect.get(Integer.valueOf(orientationData.get(i)) - 1)) {
                orientationAdapter.isSelect.put(Integer.valueOf(orientationData.get(i)) - 1, false);
                orientationAdapter.notifyItemChanged(Integer.valueOf(orientationData.get(i)) - 1);
                orientationData.remove(orientationData.get(i));
            }
        }
    }

    /**
     * Same pass as backType, over characteristicData and the characteristic adapter.
     */
    private void backCharacteristic() {
        for (int i = 0; i < characteristicData.size(); i++) {
            if (characteristicAdapter.isSelect.get(Integer.valueOf(characteristicData.get(i)) - 1)) {
                characteristicAdapter.isSelect.put(Integer.valueOf(characteristicData.get(i)) - 1, false);
                characteristicAdapter.notifyItemChanged(Integer.valueOf(characteristicData.get(i)) - 1);
                characteristicData.remove(characteristicData.get(i));
            }
        }

    }

    /**
     * Confirm only reports the current selections through submit; stored selections and the window
     * are left as they are.
     */
    private class Determine implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            submit();
        }
    }

    /**
     * Joins codes with commas: ["1","3"] becomes "1,3," in the builder, and the substring drops
     * the final comma to give "1,3". An empty list returns "" without building anything.
     */
    public String getMore(List<String> list) {
        String listName = "";
        if (list.size() != 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i)).append(",");
            }
            // Runs only for a non-empty list, so the builder always ends with one trailing comma
            // to cut.
            listName = builder.substring(0, builder.length() - 1);
        }
        return listName;
    }

    /**
     * Multi-choice groups are joined with getMore, while single-choice fields go out unchanged and
     * may be null if never tapped or reset.
     */
    private void submit() {
        String type = getMore(typeData);
        String characteristic = getMore(characteristicData);
        String orientation = getMore(orientationData);
        String floor = getMore(floorData);
        String fitment = getMore(fitmentData);
        String use = getMore(userData);
        String ownership = getMore(ownershipData);
        // Without a determine listener, the joined strings are built and then dropped.
        if (determineListener != null) {
            determineListener.Determine(area, type, characteristic, orientation, floor, houseYear,
                    fitment, use, lift, heating, ownership);
        }
    }

    /**
     * @param determineListener 确定监听
     */
    public void ClickDetermine(IOnDetermineListener determineListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.determineListener = determineListener;
    }

    /**
     * @param resetListener 重置监听
     */
    public void ClickReset(IOnResetListener resetListener) {
        // Registering this listener is also what lets the reset button clear the popup's
        // selections, since Reset checks it before calling resetList.
        this.resetListener = resetListener;
    }
}
