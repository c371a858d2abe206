/*
 * Binds each followed new-house listing into a row of R.layout.adapter_new_property: text fields,
 * up to three feature labels through a nested NewHouseLablesAdapter, a Glide-loaded image and a
 * selection tick. The shared isShow flag, set through setBoolean, decides whether every row shows
 * its select area, while each item's own getB value picks the checked or unchecked icon. Taps on
 * the select area and on the row body go to the listeners registered with clickSelect and
 * gotoDetails; while a listener is unset, its tap does nothing.
 */
package com.miraLia.mine.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.LogUtils;
import com.miraLia.util.bean.AttentionNewHouseBean;
import com.miraLia.util.connector.IOnClickItemListener;
import com.miraLia.util.connector.IOnViewStringListener;

public class FragmentPropertyAdapter extends BaseQuickAdapter<AttentionNewHouseBean.ReturnDataBean.ListBean, FragmentPropertyAdapter.ViewHolder> {
    /**
     * Shared by all rows and false until setBoolean is called, so the select area starts hidden.
     */
    boolean isShow = false;

    /**
     * Rebinding every row makes the new flag take effect at once on rows already on screen, not
     * only on rows bound later.
     */
    public void setBoolean(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    public FragmentPropertyAdapter() {
        super(R.layout.adapter_new_property);
    }

    @Override
    protected void convert(ViewHolder helper, AttentionNewHouseBean.ReturnDataBean.ListBean item) {
        // Room and hall counts are joined with their unit characters, so room 3 and hall 2 show as
        // 3室2厅; the area gets the square-metre sign.
        helper.setText(R.id.tv_mine_new_house_title,item.getTitle())
                .setText(R.id.tv_mine_new_house_price,item.getPrice())
                .setText(R.id.tv_mine_new_house_type,item.getRoom()+"室"+item.getHall()+"厅")
                .setText(R.id.tv_mine_new_house_area,item.getArea()+"㎡")
                .setText(R.id.tv_mine_new_house_place,item.getAreaName()+"\r"+item.getSurroundingBuildings())
        ;
        // A new label adapter and grid manager are made on every bind, so a recycled row never
        // keeps the previous item's labels; three columns match the label adapter's cap of three.
        NewHouseLablesAdapter newHouseLablesAdapter = new NewHouseLablesAdapter(mContext, item.getFeatureLabels());
        ((RecyclerView) helper.getView(R.id.rv_mine_new_house_lables)).setLayoutManager(new GridLayoutManager(mContext, 3));
        ((RecyclerView) helper.getView(R.id.rv_mine_new_house_lables)).setAdapter(newHouseLablesAdapter);

        Glide.with(mContext)
                .load(item.getUrl())
                .apply(new RequestOptions()
                        .error(R.mipmap.zanwutupian)
                        .placeholder(R.mipmap.loading))
                .into(((ImageView) helper.getView(R.id.riv_mine_new_house_img)));

        LogUtils.d("这是boolean:" + item.getB());
        // The tick comes from the item's stored flag, so it survives row recycling; it is set
        // whether or not the select area is visible.
        if (item.getB()) {
            LogUtils.d("这个是true");
            helper.setImageDrawable(R.id.iv_mine_new_house_select, mContext.getResources().getDrawable(R.mipmap.icon_select));
        } else {
            LogUtils.d("这是false");
            helper.setImageDrawable(R.id.iv_mine_new_house_select, mContext.getResources().getDrawable(R.mipmap.icon_select_um));
        }
        if (isShow) {
            helper.getView(R.id.ll_mine_new_house_select).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_mine_new_house_select).setVisibility(View.GONE);
        }
        // The listener field is read at tap time, so clickSelect may be called after rows are
        // bound, and getLayoutPosition gives the row's position at the moment of the tap.
        helper.getView(R.id.ll_mine_new_house_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iOnViewListener != null)
                    iOnViewListener.clickView(helper.getView(R.id.ll_mine_new_house_select), helper.getLayoutPosition(), item.getHouseId());
            }
        });
        // The row body always passes 0 as the first argument, with the house id as the second.
        helper.getView(R.id.ll_new_house_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iOnClickItemListener != null)
                    iOnClickItemListener.clickItem(0,item.getHouseId());
            }
        });
    }

    IOnViewStringListener iOnViewListener;

    public void clickSelect(IOnViewStringListener iOnViewListener) {
        this.iOnViewListener = iOnViewListener;
    }
    IOnClickItemListener iOnClickItemListener;

    public void gotoDetails(IOnClickItemListener iOnClickItemListener) {
        this.iOnClickItemListener = iOnClickItemListener;
    }


    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

}
