/*
 * Vertical, centered pair of an image above a caption, used by LoadLayout as one status panel.
 * Both views are created in the constructor, so the setters and getters can be called right away,
 * and the getters let the owner hide or restyle each view.
 */
package com.miraLia.util.customview.loadlayout;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miraLia.R;
import com.miraLia.util.customview.BaseTextView;

/**
 * 该布局为LoadLayout的孩子布局
 */

public class ChildLayout extends LinearLayout {

    /**
     * 布局的上下文
     */
    private Context mContext;

    /**
     * 显示的图片的控件
     */
    private ImageView iv;

    /**
     * 跟图片一起显示的文本控件
     */
    private BaseTextView tv;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public ChildLayout(Context context) {
        super(context);
        this.mContext = context;
        initLayout();
    }

    private void initLayout() {
        setOrientation(VERTICAL);//纵向排列
        setGravity(Gravity.CENTER);
        addImageView();
        addTextView();
    }

    /**
     * 添加imgView到LL中
     */
    private void addImageView() {
        iv = new ImageView(mContext);
        Resources resources = getResources();
        // The image is a fixed square of the x500 dimension, whatever the drawable's own size.
        int imgSize = resources.getDimensionPixelSize(R.dimen.x500);
        LayoutParams imgLp = new LayoutParams(imgSize, imgSize);
        addView(iv, imgLp);
    }

    /**
     * add TextView
     */
    private void addTextView() {
        tv = new BaseTextView(mContext);
        tv.setGravity(Gravity.CENTER);//居中
        tv.setTextSizeRes(R.dimen.x38);
        tv.setTextColorRes(R.color.text_black);
        LinearLayout.LayoutParams tvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A top margin of x60 separates the caption from the image above it.
        tvLp.topMargin = getResources().getDimensionPixelSize(R.dimen.x60);
        addView(tv, tvLp);
    }

    /**
     * 设置图片
     *
     * @param resId 图片
     */
    public void setImageRes(int resId) {
        iv.setImageResource(resId);
    }

    /**
     * 设置显示的文本
     *
     * @param text 文本
     */
    public void setText(CharSequence text) {
        tv.setText(text);
    }

    public ImageView getHintIv() {

        return iv;
    }

    public TextView getHintTv() {
        return tv;
    }
}
