/*
 * Lets the user pick one value in each of six filter categories and returns the picks to the
 * calling screen as position strings. A left-hand list of category titles drives setContent, which
 * hides every option list and shows only the one for the tapped category. Tapping an option stores
 * its text and index in paired fields and rebuilds a horizontal strip of chip labels through
 * addList, and tapping a chip clears that category's text, index and highlighted option. The
 * complete button packs the six index strings into a result intent, while the back button finishes
 * with no result. onCreate must run initList before initAdapter, since the adapters are built on
 * those lists.
 */
package com.miraLia.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miraLia.R;
import com.miraLia.base.BaseActivity;
import com.miraLia.customer.adapter.MoreAdapter;
import com.miraLia.customer.adapter.MoreLablesAdapter;
import com.miraLia.customer.adapter.MoreTableAdapter;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.bean.MoreLablesBean;
import com.miraLia.util.connector.IOnClickItemListener;

import java.util.ArrayList;
import java.util.List;

public class MoreActivity extends BaseActivity {
    /**
     * Display text of the chosen option for each category; an empty string means nothing is
     * chosen, and addList tests all six for emptiness.
     */
    String purposeString = "";
    String roomString = "";
    String priceString = "";
    String propertyTypeString = "";
    String servicingTimeString = "";
    /*ID*/
    String purposeId = "";
    /**
     * Chosen option's list position as a decimal string, e.g. "3" for the fourth price range;
     * empty when unset. These strings are what the result intent carries back.
     */
    String roomId = "";
    String priceId = "";
    String propertyTypeId = "";
    String servicingTimeId = "";
    /**
     * Area follows the same text/index pairing and empty-means-unset rule as the categories above.
     */
    String areaString = "";
    String areaId = "";
    /**
     * Chips for the current selections, rebuilt on every option tap; each bean's type is the
     * category index 0 to 5 in tableList order.
     */
    List<MoreLablesBean> lables;
    /**
     * Kept as fields so the chip click handler can remove the exact bean object that belongs to a
     * category.
     */
    MoreLablesBean lablesBean0, lablesBean1, lablesBean2, lablesBean3, lablesBean4, lablesBean5;
    @BindView(R.id.rv_lables)
    RecyclerView rvLables;
    @BindView(R.id.rv_table)
    RecyclerView rvTable;
    @BindView(R.id.rv_purpose)
    RecyclerView rvPurpose;
    @BindView(R.id.rv_price)
    RecyclerView rvPrice;
    @BindView(R.id.rv_area)
    RecyclerView rvArea;
    @BindView(R.id.rv_room)
    RecyclerView rvRoom;
    @BindView(R.id.rv_propertyType)
    RecyclerView rvPropertyType;
    @BindView(R.id.rv_servicingTime)
    RecyclerView rvServicingTime;
    @BindView(R.id.iv_more_back)
    ImageView ivMoreBack;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    /**
     * Order of tableList fixes the category index used by setContent and by the chip types.
     */
    private List<String> tableList;
    private List<String> purposeList;
    private List<String> roomList;
    private List<String> priceList;
    private List<String> propertyTypeList;
    private List<String> servicingTimeList;
    private List<String> areaList;
    MoreTableAdapter moreTableAdapter;
    MoreAdapter purposeAdapter;
    MoreAdapter roomAdapter;
    MoreAdapter priceAdapter;
    MoreAdapter propertyTypeAdapter;
    MoreAdapter servicingTimeAdapter;
    MoreAdapter areaAdapter;

    public static int GET_MORE=1110;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        // initList must come first because initAdapter hands these lists to the adapters, and init
        // needs the adapters to exist before it sets positions and listeners.
        initList();
        initAdapter();
        init();

    }

    /**
     * Every option list uses a vertical LinearLayoutManager and its own adapter instance, so each
     * category keeps its own highlighted row.
     */
    private void initAdapter() {
        moreTableAdapter = new MoreTableAdapter(this, tableList);
        rvTable.setLayoutManager(new LinearLayoutManager(this));
        rvTable.setAdapter(moreTableAdapter);

        purposeAdapter = new MoreAdapter(this, purposeList);
        rvPurpose.setLayoutManager(new LinearLayoutManager(this));
        rvPurpose.setAdapter(purposeAdapter);

        roomAdapter = new MoreAdapter(this, roomList);
        rvRoom.setLayoutManager(new LinearLayoutManager(this));
        rvRoom.setAdapter(roomAdapter);

        priceAdapter = new MoreAdapter(this, priceList);
        rvPrice.setLayoutManager(new LinearLayoutManager(this));
        rvPrice.setAdapter(priceAdapter);

        propertyTypeAdapter = new MoreAdapter(this, propertyTypeList);
        rvPropertyType.setLayoutManager(new LinearLayoutManager(this));
        rvPropertyType.setAdapter(propertyTypeAdapter);

        servicingTimeAdapter = new MoreAdapter(this, servicingTimeList);
        rvServicingTime.setLayoutManager(new LinearLayoutManager(this));
        rvServicingTime.setAdapter(servicingTimeAdapter);

        areaAdapter = new MoreAdapter(this, areaList);
        rvArea.setLayoutManager(new LinearLayoutManager(this));
        rvArea.setAdapter(areaAdapter);
    }

    /**
     * The first entry of every option list is the same catch-all label, so position 0 is a real
     * choice whose id is "0", distinct from the empty id of an unset category.
     */
    private void initList() {
        tableList = new ArrayList<>();

        // Index order: 0 purpose, 1 servicing time, 2 room, 3 price, 4 area, 5 property type,
        // matching the cases in setContent and the chip types in addList.
        tableList.add("置业目的");
        tableList.add("维护时间");
        tableList.add("居室");
        tableList.add("价格");
        tableList.add("面积");
        tableList.add("物业类型");

        purposeList = new ArrayList<>();
        purposeList.add("不限");
        purposeList.add("自主改善");
        purposeList.add("结婚");
        purposeList.add("教育");
        purposeList.add("投资");
        purposeList.add("安置老人");
        purposeList.add("工作");

        areaList = new ArrayList<>();
        areaList.add("不限");
        areaList.add("50㎡以下");
        areaList.add("50-70㎡");
        areaList.add("70-90㎡");
        areaList.add("90-110㎡");
        areaList.add("110-130㎡");
        areaList.add("130-150㎡");
        areaList.add("150-200㎡");
        areaList.add("200㎡以上");

        priceList = new ArrayList<>();
        priceList.add("不限");
        priceList.add("50万以下");
        priceList.add("50-100万");
        priceList.add("100-150万");
        priceList.add("150-200万");
        priceList.add("200-250万");
        priceList.add("250-300万");
        priceList.add("300-500万");
        priceList.add("500-1000万");
        priceList.add("1000万以上");

        roomList = new ArrayList<>();
        roomList.add("不限");
        roomList.add("1居");
        roomList.add("2居");
        roomList.add("3居");
        roomList.add("4居");
        roomList.add("5居");
        roomList.add("5居以上");

        propertyTypeList = new ArrayList<>();
        propertyTypeList.add("不限");
        propertyTypeList.add("住宅");
        propertyTypeList.add("别墅");
        propertyTypeList.add("商铺");
        propertyTypeList.add("写字楼");

        servicingTimeList = new ArrayList<>();
        servicingTimeList.add("不限");
        servicingTimeList.add("3天以上未维护");
        servicingTimeList.add("5天以上未维护");
        servicingTimeList.add("7天以上未维护");
        servicingTimeList.add("10天以上未维护");
        servicingTimeList.add("15天以上未维护");
    }

    /**
     * Highlights the first category and shows its options on start, then routes every category tap
     * to setContent.
     */
    private void init() {
        moreTableAdapter.setPosition(0);
        setContent(0);
        moreTableAdapter.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String string) {
                moreTableAdapter.setPosition(position);
                setContent(position);
            }
        });
    }

    /**
     * Maps a category index to its setter; an index outside 0 to 5 matches no case and leaves the
     * current option list showing.
     */
    private void setContent(int position) {
        switch (position) {
            case 0:
                setPurpose();
                break;
            case 1:
                setServicingTime();
                break;
            case 2:
                setRoom();
                break;
            case 3:
                setPrice();
                break;
            case 4:
                setArea();
                break;
            case 5:
                setPropertyType();
                break;

        }
    }

    /**
     * Each category setter hides all option lists, shows its own, and attaches the option click
     * handler; the handler is attached again every time the category is opened.
     */
    private void setArea() {
        setVisibleStyle();
        rvArea.setVisibility(View.VISIBLE);
        areaAdapter.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String string) {
                areaAdapter.setPosition(position);
                areaString = string;
                // The tapped position becomes the id, e.g. tapping the third area range stores
                // areaId "2".
                areaId = position + "";
                // addList rebuilds the chips from all six text fields, not only the one just
                // changed.
                addList();
            }
        });
    }

    private void setServicingTime() {
        setVisibleStyle();
        rvServicingTime.setVisibility(View.VISIBLE);
        servicingTimeAdapter.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String string) {
                servicingTimeAdapter.setPosition(position);
                servicingTimeString = string;
                // Servicing time is category 1 in tableList but its id is the position within
                // servicingTimeList, e.g. "4" for the fifth entry.
                servicingTimeId = position + "";
                addList();
            }
        });
    }

    private void setPropertyType() {
        setVisibleStyle();
        rvPropertyType.setVisibility(View.VISIBLE);
        propertyTypeAdapter.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String string) {
                propertyTypeAdapter.setPosition(position);
                propertyTypeString = string;
                // Property type has five options, so its id ranges from "0" to "4".
                propertyTypeId = position + "";
                addList();
            }
        });
    }

    private void setPrice() {
        setVisibleStyle();
        rvPrice.setVisibility(View.VISIBLE);
        priceAdapter.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String string) {
                priceAdapter.setPosition(position);
                priceString = string;
                // Price has ten options, so its id ranges from "0" to "9".
                priceId = position + "";
                addList();
            }
        });
    }

    private void setRoom() {
        setVisibleStyle();
        rvRoom.setVisibility(View.VISIBLE);
        roomAdapter.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String string) {
                roomAdapter.setPosition(position);
                roomString = string;
                // Room has seven options, so its id ranges from "0" to "6".
                roomId = position + "";
                addList();
            }
        });
    }

    /**
     * Hides all six option lists so that only the list the caller shows next stays visible.
     */
    private void setVisibleStyle() {
        rvArea.setVisibility(View.GONE);
        rvPropertyType.setVisibility(View.GONE);
        rvPurpose.setVisibility(View.GONE);
        rvRoom.setVisibility(View.GONE);
        rvPrice.setVisibility(View.GONE);
        rvServicingTime.setVisibility(View.GONE);
    }

    private void setPurpose() {
        setVisibleStyle();
        rvPurpose.setVisibility(View.VISIBLE);
        purposeAdapter.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String string) {
                purposeAdapter.setPosition(position);
                purposeString = string;
                // Purpose has seven options, so its id ranges from "0" to "6".
                purposeId = position + "";
                addList();
            }
        });
    }

    /**
     * Builds six beans in category order whether or not each is set, so an unset category still
     * yields a chip with empty content.
     */
    private void addList() {
        lables = new ArrayList<>();

        lablesBean0 = new MoreLablesBean();
        lablesBean0.setContent(purposeString);
        lablesBean0.setType(0);
        lables.add(lablesBean0);

        lablesBean1 = new MoreLablesBean();
        lablesBean1.setContent(servicingTimeString);
        lablesBean1.setType(1);
        lables.add(lablesBean1);

        lablesBean2 = new MoreLablesBean();
        lablesBean2.setContent(roomString);
        lablesBean2.setType(2);
        lables.add(lablesBean2);

        lablesBean3 = new MoreLablesBean();
        lablesBean3.setContent(priceString);
        lablesBean3.setType(3);
        lables.add(lablesBean3);

        lablesBean4 = new MoreLablesBean();
        lablesBean4.setContent(areaString);
        lablesBean4.setType(4);
        lables.add(lablesBean4);

        lablesBean5 = new MoreLablesBean();
        lablesBean5.setContent(propertyTypeString);
        lablesBean5.setType(5);
        lables.add(lablesBean5);


        // With nothing chosen the method returns before touching rvLables, so the strip keeps
        // whatever it showed before.
        if(purposeString.equals("")&&roomString.equals("")&&priceString.equals("")&&areaString.equals("")&&propertyTypeString.equals("")&&servicingTimeString.equals("")){
            return;
        }

        rvLables.setVisibility(View.VISIBLE);
        // A new chip adapter, horizontal layout manager and click handler are created on every
        // call that gets this far.
        final MoreLablesAdapter moreLablesAdapter = new MoreLablesAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLables.setLayoutManager(mLayoutManager);
        rvLables.setAdapter(moreLablesAdapter);
        moreLablesAdapter.setNewData(lables);
        moreLablesAdapter.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String string) {
                // Dispatches on the bean's type, not the position, because after earlier removals
                // positions no longer equal category indices; e.g. with the purpose chip removed,
                // the room chip sits at position 1 but has type 2.
                switch (lables.get(position).getType()) {
                    case 0:
                        lables.remove(lablesBean0);
                        // -1 matches no row, which removes the highlight from the option list for
                        // this category.
                        purposeAdapter.setPosition(-1);
                        purposeString = "";
                        purposeId = "";
                        break;
                    case 1:
                        lables.remove(lablesBean1);
                        servicingTimeAdapter.setPosition(-1);
                        servicingTimeString = "";
                        servicingTimeId = "";
                        break;
                    case 2:
                        lables.remove(lablesBean2);
                        roomAdapter.setPosition(-1);
                        roomString = "";
                        roomId = "";
                        break;
                    case 3:
                        lables.remove(lablesBean3);
                        priceAdapter.setPosition(-1);
                        priceString = "";
                        priceId = "";
                        break;
                    case 4:
                        lables.remove(lablesBean4);
                        areaAdapter.setPosition(-1);
                        areaString = "";
                        areaId = "";
                        break;
                    case 5:
                        lables.remove(lablesBean5);
                        propertyTypeAdapter.setPosition(-1);
                        propertyTypeString = "";
                        propertyTypeId = "";
                        break;
                }
                // Pushes the shortened list back to the adapter so the tapped chip disappears.
                moreLablesAdapter.setNewData(lables);
                // Logs the content of each remaining chip for debugging.
                for (MoreLablesBean bean : lables) {
                    LogUtils.d("现在还有几个:" + bean.getContent());
                }
            }
        });


    }

    /**
     * Back finishes without setResult, so the caller gets the default canceled result; complete
     * returns all six ids, empty for unset categories.
     */
    @OnClick({R.id.iv_more_back, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more_back:
                finish();
                break;
            case R.id.tv_complete:
                Intent returnIntent = new Intent();
                // These extra keys are the names the caller must read the ids under.
                returnIntent.putExtra("purposeId",purposeId);
                returnIntent.putExtra("areaId",areaId);
                returnIntent.putExtra("roomId",roomId);
                returnIntent.putExtra("priceId",priceId);
                returnIntent.putExtra("propertyTypeId",propertyTypeId);
                returnIntent.putExtra("servicingTimeId",servicingTimeId);
                setResult(RESULT_OK,returnIntent);
                finish();
                break;
        }
    }


}
