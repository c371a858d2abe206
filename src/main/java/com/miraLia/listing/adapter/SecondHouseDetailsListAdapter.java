/*
 * Binds second-hand house rows with title, location, unit price, area and room-layout text, a
 * cover image, a three-column grid of feature tags and a whole-row click handler. The tags come
 * from decoding the comma-separated featureLabel codes into fixed Chinese captions, which are
 * handed to NewHouseLablesAdapter. A row tap passes the house's id and title to the
 * IOnItemListener registered through clickHouse.
 */
package com.miraLia.listing.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.mine.adapter.NewHouseLablesAdapter;
import com.miraLia.util.bean.SecondHouseDetailsListBean;
import com.miraLia.util.round_image.RoundImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SecondHouseDetailsListAdapter extends BaseQuickAdapter<SecondHouseDetailsListBean.ReturnDataBean, SecondHouseDetailsListAdapter.ViewHolder> {
    /**
     * Null until clickHouse is called; it is read at tap time, so taps made before registration
     * are ignored and later registration still works for rows already bound.
     */
    IOnItemListener onItemListener;

    public SecondHouseDetailsListAdapter() {
        super(R.layout.adapter_listing);
    }

    @Override
    protected void convert(ViewHolder helper, final SecondHouseDetailsListBean.ReturnDataBean list) {
        // surroundingBuildings is appended after a carriage return; a null or empty value adds
        // nothing, leaving areaName plus the separator.
        helper.setText(R.id.tv_house_title, list.title)
                .setText(R.id.tv_house_position, list.areaName + "\r" + (TextUtils.isEmpty(list.surroundingBuildings) ? "" : list.surroundingBuildings))
                .setText(R.id.tv_house_price, list.price + "元/㎡")
                .setText(R.id.tv_house_area, list.buildingArea + "㎡")
                .setText(R.id.tv_house_type, list.room + "室" + list.drawingRoom + "厅");

        Glide.with(mContext).load(list.url)
                .apply(new RequestOptions().placeholder(R.mipmap.loading).error(R.mipmap.zanwutupian))
                .into((RoundImageView) helper.getView(R.id.iv_house_img));

        // featureLabel must be non-null; a value of "1,3,9" splits into the codes "1", "3" and
        // "9".
        List<String> listLabel = Arrays.asList(list.featureLabel.split(","));

        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < listLabel.size(); i++) {
            // Codes 1 to 5 map to fixed captions and any other code is dropped, so "1,3,9" yields
            // the two tags 满五年 and 近地铁, in that order.
            switch (listLabel.get(i)) {
                case "1":
                    list1.add("满五年");
                    break;
                case "2":
                    list1.add("满两年");
                    break;
                case "3":
                    list1.add("近地铁");
                    break;
                case "4":
                    list1.add("7日新上");
                    break;
                case "5":
                    list1.add("随时看房");
                    break;
                default:
                    break;
            }
        }

        // A new tag adapter and grid manager are attached on every bind, so a recycled row never
        // keeps the previous house's tags.
        NewHouseLablesAdapter houseLablesAdapter = new NewHouseLablesAdapter(mContext, list1);
        ((RecyclerView) helper.getView(R.id.rv_house_lables)).setLayoutManager(new GridLayoutManager(mContext, 3));
        // 绑定适配器
        ((RecyclerView) helper.getView(R.id.rv_house_lables)).setAdapter(houseLablesAdapter);

        // The listener is replaced on each bind and captures this row's bean, so a recycled view
        // reports the house it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    onItemListener.clickItem(list.houseId,list.title);
                }
            }
        });

    }

    public void clickHouse(IOnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Called on a row tap with the tapped house's houseId and title.
     */
    public interface IOnItemListener {
        void clickItem(String id,String title);
    }
}
