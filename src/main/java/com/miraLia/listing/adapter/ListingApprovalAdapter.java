/*
 * Renders second-hand listings for one approval state, chosen by the layout resource passed to the
 * constructor. The six states are pending review, waiting to be listed, rejected, listed, taken
 * off and closed. Every state calls setMessage to fill the shared title, location, price, area,
 * type, image and label fields, and five of the six also register their action buttons as child
 * clicks. BaseQuickAdapter forwards those child clicks to whatever item-child listener the screen
 * sets. A layout id outside the six known ones leaves the row unbound.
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
import com.miraLia.mine.adapter.SecondHouseLablesAdapter;
import com.miraLia.util.bean.SecondListingBean;
import com.miraLia.util.round_image.RoundImageView;

import java.util.Arrays;
import java.util.List;

public class ListingApprovalAdapter extends BaseQuickAdapter<SecondListingBean.ReturnDataBean.ListBean, ListingApprovalAdapter.ViewHolder> {
    /**
     * convert needs this value to know which layout variant the rows use; one adapter instance
     * serves only one state.
     */
    private int layoutResId;

    public ListingApprovalAdapter(int layoutResId) {
        super(layoutResId);
        this.layoutResId = layoutResId;
    }

    @Override
    protected void convert(ViewHolder helper, SecondListingBean.ReturnDataBean.ListBean item) {
        // The checks compare against the same id that was given to super, so every row of one
        // adapter takes the same branch.
        if (layoutResId == R.layout.item_lising_approval_pending_review) {//待审核
            pendingReviewConvert(helper, item);
        } else if (layoutResId == R.layout.item_lising_approval_to_listed) {//待上架
            toListedConvert(helper, item);
        } else if (layoutResId == R.layout.item_lising_approval_reject) {//驳回
            rejectConvert(helper, item);
        } else if (layoutResId == R.layout.item_lising_approval_shelves) {//已上架
            shelvesConvert(helper, item);
        } else if (layoutResId == R.layout.item_lising_approval_take_off) {//已下架
            takeOffConvert(helper, item);
        } else if (layoutResId == R.layout.item_lising_approval_closing) {//已成交
            closingConvert(helper, item);
        }
    }

    /**
     * Closed listings get no action buttons; only the shared fields are filled.
     */
    private void closingConvert(ViewHolder helper, SecondListingBean.ReturnDataBean.ListBean item) {
        setMessage(helper, item);
    }

    private void takeOffConvert(ViewHolder helper, SecondListingBean.ReturnDataBean.ListBean item) {
        setMessage(helper, item);
        // The take-off layout registers a single action, its shelves button.
        helper.addOnClickListener(R.id.tv_shelves_LisingApprovalTakeOffItem);
    }

    private void shelvesConvert(ViewHolder helper, SecondListingBean.ReturnDataBean.ListBean item) {
        setMessage(helper, item);
        // Listed rows register two actions: closing and taking the listing off.
        helper.addOnClickListener(R.id.tv_closing_LisingApprovalShelvesItem)
                .addOnClickListener(R.id.tv_takeOff_LisingApprovalShelvesItem);
    }

    private void rejectConvert(ViewHolder helper, SecondListingBean.ReturnDataBean.ListBean item) {
        setMessage(helper, item);
        // Rejected rows register the rejection message and the shelves button.
        helper.addOnClickListener(R.id.tv_rejectMessage_LisingApprovalRejectItem)
                .addOnClickListener(R.id.tv_shelves_LisingApprovalRejectItem);
    }

    private void toListedConvert(ViewHolder helper, SecondListingBean.ReturnDataBean.ListBean item) {
        setMessage(helper, item);
        helper.addOnClickListener(R.id.tv_shelves_LisingApprovalToListedItem);
    }

    private void pendingReviewConvert(ViewHolder helper, SecondListingBean.ReturnDataBean.ListBean item) {
        setMessage(helper, item);
        // Pending rows register two actions: reject and pass.
        helper.addOnClickListener(R.id.tv_reject_LisingApprovalPeandingReviewItem)
                .addOnClickListener(R.id.tv_pass_LisingApprovalPeandingReviewItem);
    }

    private void setMessage(ViewHolder helper, SecondListingBean.ReturnDataBean.ListBean item) {
        // Unlike the plain listing card, the price here gets a "元/㎡" suffix, and the hall count
        // comes from drawingRoom. For example, room 2 with drawingRoom 1 gives "2室1厅".
        helper.setText(R.id.tv_house_title, item.title)
                .setText(R.id.tv_house_position, item.areaName + "\r" + (TextUtils.isEmpty(item.surroundingBuildings) ? "" : item.surroundingBuildings))
                .setText(R.id.tv_house_price, item.price + "元/㎡").setText(R.id.tv_house_area, item.buildingArea + "㎡")
                .setText(R.id.tv_house_type, item.room + "室" + item.drawingRoom + "厅");
        Glide.with(mContext).load(item.url).apply(new RequestOptions().placeholder(R.mipmap.loading).error(R.mipmap.zanwutupian))
                .into((RoundImageView) helper.getView(R.id.iv_house_img));

        // featureLabel holds one comma-separated string and must not be null. For example, "a,b"
        // becomes a list of two labels.
        List<String> lables = Arrays.asList(item.featureLabel.split(","));
        SecondHouseLablesAdapter lablesAdapter = new SecondHouseLablesAdapter(mContext, lables);
        // The three-column label grid is rebuilt on each bind, so a recycled row does not keep the
        // previous listing's labels.
        helper.<RecyclerView>getView(R.id.rv_house_lables).setLayoutManager(new GridLayoutManager(mContext, 3));
        helper.<RecyclerView>getView(R.id.rv_house_lables).setAdapter(lablesAdapter);
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
