/*
 * Shows a two-level price filter and a custom range entry. The left list holds two fixed kinds,
 * total price and unit price. Picking a kind swaps the right list between the total-price and
 * unit-price choices built in setData. A right-list tap reports (kind, position, text) to
 * clickTwo's listener, with kind 0 for total and 1 for unit price. The confirm area reports a
 * typed low-high range to clickDetermine's listener. Both listeners should be set before the user
 * taps, because the handlers call them directly.
 */
package com.miraLia.util.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.miraLia.R;
import com.miraLia.listing.adapter.PriceOneAdapter;
import com.miraLia.listing.adapter.PriceTwoAdapter;
import com.miraLia.util.connector.IOnIntsStringListener;
import com.miraLia.util.connector.IOnItemClickListener;
import com.miraLia.util.connector.IOnStringThreeListener;

import java.util.ArrayList;
import java.util.List;

//配置中的价格popwindow
public class PricePopWindow extends PopupWindow {
    List<String> typePriceList;
    List<String> priceList;
    List<String> unitPriceList;
    private RecyclerView rvPriceOneRecy;
    private RecyclerView rvPriceTwoRecy;
    private PriceOneAdapter priceOneAdapter;
    private PriceTwoAdapter priceTwoAdapter;
    private LinearLayout llLow;
    private LinearLayout llPriceDetermine;
    private EditText etPriceLow;
    private EditText etPriceHigh;
    String priceName;
    private LayoutInflater layoutInflater;
    Context context;
    int first = 0;
    /**
     * When 1, the custom range row is hidden, so only the list choices remain.
     */
    int type;

    public PricePopWindow(Context context, int type) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
        this.type = type;
        this.context = context;
        init();
    }

    private void init() {
        View view = layoutInflater.inflate(R.layout.activity_price, null);
        setContentView(view);

        rvPriceOneRecy = view.findViewById(R.id.rv_price_one_recy);
        rvPriceTwoRecy = view.findViewById(R.id.rv_price_two_recy);
        llPriceDetermine = view.findViewById(R.id.ll_price_determine);
        etPriceLow = view.findViewById(R.id.et_price_low);
        etPriceHigh = view.findViewById(R.id.et_price_high);
        llLow = view.findViewById(R.id.low_price);

        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        if (type == 1) {
            llLow.setVisibility(View.GONE);
        }

        // Must run before any adapter is built, because the adapters are handed these lists.
        setData();

        //防止复用的时候一直初始化
        if (first == 0) {

            priceTwoAdapter = new PriceTwoAdapter(context, priceList);
            rvPriceTwoRecy.setLayoutManager(new LinearLayoutManager(context));
            rvPriceTwoRecy.setAdapter(priceTwoAdapter);
            //设置默认二级点中的item
            priceTwoAdapter.setPosition(0);
            priceTwoAdapter.clickItem(new IOnItemClickListener() {
                @Override
                public void Click(int pos, String priceTwo) {
                    priceTwoAdapter.setPosition(pos);
                    // Kind 0 because this first adapter holds the total-price list; for example,
                    // tapping "30-50万" at row 2 calls clickItem(0, 2, "30-50万").
                    onIntsStringListener.clickItem(0, pos, priceTwo);
                }
            });
            first += 1;
        }

        priceOneAdapter = new PriceOneAdapter(context, typePriceList);
        rvPriceOneRecy.setLayoutManager(new LinearLayoutManager(context));
        rvPriceOneRecy.setAdapter(priceOneAdapter);
        //设置默认一级点中的item
        priceOneAdapter.setPosition(0);
        priceOneAdapter.clickItem(new IOnItemClickListener() {
            @Override
            public void Click(int pos, String priceOne) {
                priceOneAdapter.setPosition(pos);
                // Left row 0 loads the total-price list and reports kind 0, and left row 1 loads
                // the unit-price list and reports kind 1. Any other position leaves the right list
                // as it is. Each swap drops the previous right-list marking, because a new adapter
                // replaces the old one.
                if (pos == 0) {
                    priceTwoAdapter.setPosition(0);
                    priceTwoAdapter = new PriceTwoAdapter(context, priceList);
                    rvPriceTwoRecy.setLayoutManager(new LinearLayoutManager(context));
                    rvPriceTwoRecy.setAdapter(priceTwoAdapter);
                    priceTwoAdapter.clickItem(new IOnItemClickListener() {
                        @Override
                        public void Click(int pos, String priceTwo) {
                            priceTwoAdapter.setPosition(pos);
                            onIntsStringListener.clickItem(0, pos, priceTwo);
                        }
                    });
                } else if (pos == 1) {
                    priceTwoAdapter.setPosition(0);
                    priceTwoAdapter = new PriceTwoAdapter(context, unitPriceList);
                    rvPriceTwoRecy.setLayoutManager(new LinearLayoutManager(context));
                    rvPriceTwoRecy.setAdapter(priceTwoAdapter);
                    priceTwoAdapter.clickItem(new IOnItemClickListener() {
                        @Override
                        public void Click(int pos, String priceTwo) {
                            priceTwoAdapter.setPosition(pos);
                            // Kind 1 tells the listener that the position indexes unitPriceList;
                            // for example, row 3 is "1.2-1.5万".
                            onIntsStringListener.clickItem(1, pos, priceTwo);
                        }
                    });

                }
            }
        });

        llPriceDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must hold text. Input that is not a whole number, such as "1.5",
                // makes parseInt throw, and the tap is then ignored.
                if (!TextUtils.isEmpty(etPriceLow.getText().toString()) && !TextUtils.isEmpty(etPriceHigh.getText().toString())) {
                    int high;
                    int low;
                    try {
                        high = Integer.parseInt(etPriceHigh.getText().toString());
                        low = Integer.parseInt(etPriceLow.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    //判断高价格不低于低价格
                    if (high >= low) {
                        // Passes the display label and the raw field text, not the parsed numbers;
                        // for example, "30" and "50" give ("30-50元", "30", "50").
                        onStringsListener.clickItem(etPriceLow.getText().toString() + "-" + etPriceHigh.getText().toString() + "元", etPriceLow.getText().toString(), etPriceHigh.getText().toString());
                    }
                }

            }
        });

    }

    /**
     * Fills the lists the adapters show. Their order matters because reported positions index into
     * them, and row 0 of each price list is the no-limit entry.
     */
    private void setData() {
        typePriceList = new ArrayList<>();
        typePriceList.add("总价");
        typePriceList.add("单价");

        priceList = new ArrayList<>();
        priceList.add("不限");
        priceList.add("30万以下");
        priceList.add("30-50万");
        priceList.add("50-80万");
        priceList.add("80-100万");
        priceList.add("100-150万");
        priceList.add("150万以上");

        unitPriceList = new ArrayList<>();
        unitPriceList.add("不限");
        unitPriceList.add("1万以下");
        unitPriceList.add("1-1.2万");
        unitPriceList.add("1.2-1.5万");
        unitPriceList.add("1.5-1.8万");
        unitPriceList.add("1.8-2万");
        unitPriceList.add("2万以上");
    }

    /**
     * Receives right-list picks; set by clickTwo.
     */
    IOnIntsStringListener onIntsStringListener;

    public void clickTwo(IOnIntsStringListener onIntsStringListener) {
        this.onIntsStringListener = onIntsStringListener;
    }

    /**
     * Receives the custom range; set by clickDetermine.
     */
    IOnStringThreeListener onStringsListener;

    public void clickDetermine(IOnStringThreeListener onStringsListener) {
        this.onStringsListener = onStringsListener;
    }

}
