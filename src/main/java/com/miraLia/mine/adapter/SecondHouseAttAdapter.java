/*
 * Binds each followed second-hand listing into the same row layout the new-house adapter uses,
 * showing price per square metre, building area, room and living-room counts, and up to three
 * coded feature labels through SecondHouseLablesAdapter. The shared isShow flag, set through
 * setBoolean, shows or hides every row's select area, and each item's getB picks the tick icon; a
 * hidden area also forces the icon to unchecked. Select-area taps go to the clickSelect listener,
 * while row-body taps, including touches released on the label grid, go to the gotoDetails
 * listener; both receive the select view, the row position and the house id.
 */
package com.miraLia.mine.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.LogUtils;
import com.miraLia.util.bean.AttentionSecondHouseBean;
import com.miraLia.util.connector.IOnView2StringListener;
import com.miraLia.util.connector.IOnViewStringListener;

import java.util.Arrays;
import java.util.List;

public class SecondHouseAttAdapter extends BaseQuickAdapter<AttentionSecondHouseBean.ReturnDataBean.ListBean, SecondHouseAttAdapter.ViewHolder> {
    /**
     * Shared by all rows and false until setBoolean is called, so the select area starts hidden.
     */
    boolean isShow = false;

    /**
     * Rebinding every row applies the new flag to rows already on screen.
     */
    public void setBoolean(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    public SecondHouseAttAdapter() {
        super(R.layout.adapter_new_property);
    }

    @Override
    protected void convert(ViewHolder helper, AttentionSecondHouseBean.ReturnDataBean.ListBean item) {
        // The price gets a per-square-metre unit here, so a price of 25000 shows as 25000元/㎡; room
        // 2 and drawing room 1 show as 2室1厅.
        helper.setText(R.id.tv_mine_new_house_title, item.title)
                .setText(R.id.tv_mine_new_house_place, item.areaName)
                .setText(R.id.tv_mine_new_house_price, item.price + "元/㎡")
                .setText(R.id.tv_mine_new_house_area, item.buildingArea + "㎡")
                .setText(R.id.tv_mine_new_house_type, item.room + "室" + item.drawingRoom + "厅")
        ;
        // featureLabel is a comma-separated code string, so "1,3,5" becomes the list of "1", "3"
        // and "5", which the label adapter turns into display texts and caps at three.
        List<String> list = Arrays.asList(item.featureLabel.split(","));
        // Made anew on every bind so a recycled row shows only this item's labels.
        SecondHouseLablesAdapter newHouseLablesAdapter = new SecondHouseLablesAdapter(mContext, list);
        ((RecyclerView) helper.getView(R.id.rv_mine_new_house_lables)).setLayoutManager(new GridLayoutManager(mContext, 3));
        ((RecyclerView) helper.getView(R.id.rv_mine_new_house_lables)).setAdapter(newHouseLablesAdapter);
        // A tap on the label list opens the item like a tap on the row itself
        ((RecyclerView) helper.getView(R.id.rv_mine_new_house_lables)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // ACTION_UP calls performClick on the row body, which runs the click listener set
                // on it further down; returning false leaves the event to the RecyclerView as
                // well.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                            helper.getView(R.id.ll_new_house_id).performClick();
                        break;

                }
                return false;
            }
        });

        Glide.with(mContext)
                .load(item.url)
                .apply(new RequestOptions()
                        .error(R.mipmap.zanwutupian)
                        .placeholder(R.mipmap.loading))
                .into(((ImageView) helper.getView(R.id.riv_mine_new_house_img)));

        LogUtils.d("这是boolean:" + item.getB());
        // The tick follows the item's stored flag, so it survives row recycling.
        if (item.getB()) {
            LogUtils.d("这个是true");
            helper.setImageDrawable(R.id.iv_mine_new_house_select, mContext.getResources().getDrawable(R.mipmap.icon_select));
        } else {
            LogUtils.d("这是false");
            helper.setImageDrawable(R.id.iv_mine_new_house_select, mContext.getResources().getDrawable(R.mipmap.icon_select_um));
        }
        // When the area is hidden the icon is reset to unchecked, but the item's getB flag is left
        // alone, so showing the area again restores the tick from getB.
        if (isShow) {
            helper.getView(R.id.ll_mine_new_house_select).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_mine_new_house_select).setVisibility(View.GONE);
            helper.setImageDrawable(R.id.iv_mine_new_house_select, mContext.getResources().getDrawable(R.mipmap.icon_select_um));
        }
        // The listener is read at tap time, so clickSelect may be called after rows are bound;
        // getLayoutPosition gives the row's position when tapped.
        helper.getView(R.id.ll_mine_new_house_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iOnViewListener != null)
                    iOnViewListener.clickView(helper.getView(R.id.ll_mine_new_house_select), helper.getLayoutPosition(), item.houseId);
            }
        });
        // Row-body taps pass the select view rather than the row view as the first argument,
        // together with the current position and the house id.
        helper.getView(R.id.ll_new_house_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iOnView2StringListener != null)
                    iOnView2StringListener.clickView(helper.getView(R.id.ll_mine_new_house_select), helper.getLayoutPosition(), item.houseId);
            }
        });
    }

    IOnViewStringListener iOnViewListener;

    public void clickSelect(IOnViewStringListener iOnViewListener) {
        this.iOnViewListener = iOnViewListener;
    }

    /**
     * Null until gotoDetails is called; while unset, row-body taps and label-grid touches do
     * nothing.
     */
    IOnView2StringListener iOnView2StringListener;

    public void gotoDetails(IOnView2StringListener iOnView2StringListener) {
        this.iOnView2StringListener = iOnView2StringListener;
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

}
