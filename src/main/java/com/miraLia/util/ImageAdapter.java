/*
 * Shows a list of image path or URL strings, one row per string inflated from item_img, loading
 * each with Glide into the row's ImageView.
 */
package com.miraLia.util;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;

/**
 * Describe:图片列表适配器
 */
public class ImageAdapter extends BaseQuickAdapter<String, ImageAdapter.ViewHolder> {
    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * BaseQuickAdapter inflates this row layout for every item.
     */
    public ImageAdapter() {
        super(R.layout.item_img);
    }

    @Override
    protected void convert(ViewHolder helper, String item) {
        LogUtils.d("tupian路径：" + item);
        // The loading image shows until the picture arrives, and the fallback image replaces it if
        // loading fails.
        Glide.with(mContext).load(item)
                .apply(new RequestOptions().error(R.mipmap.zanwutupian).placeholder(R.mipmap.loading))
                .into((ImageView) helper.getView(R.id.iv_img_ImgItem));
    }
}
