/*
 * Builds, in code, a centered vertical hint panel: a 250dp square image above a 14dp text label
 * set 40dp below it. Both child views are created in the constructor, so the setters and getters
 * work right after construction. LoadLayout uses one instance for each of its loading, failed and
 * no-data states.
 */
package com.miraLia.util.loadlayout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miraLia.R;
import com.miraLia.util.DimenUtil;
import com.miraLia.util.customview.BaseTextView;

public class ChildLayout extends LinearLayout{
    private Context mContext;
    private ImageView iv;
    private BaseTextView tv;

    public ChildLayout(Context context){
        super(context);
        mContext = context;
        initLayout();
    }

    //初始化布局
    private void initLayout(){
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        // The image is added before the text so it sits on top; LoadLayout may later insert more
        // views ahead of both.
        addImageView();
        addTextView();
    }

    //添加ImageView
    private void addImageView(){
        iv = new ImageView(mContext);
        int size = DimenUtil.dip2px(250);
        LinearLayout.LayoutParams lp = new LayoutParams(size,size);

        this.addView(iv,lp);
    }

    //添加TextView
    private void addTextView(){
        tv = new BaseTextView(mContext);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // The text color comes from the R.color.black_333 resource rather than a fixed value.
        tv.setTextColorRes(R.color.black_333);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DimenUtil.dip2px(40);

        this.addView(tv,lp);
    }

    //设置子视图的图片
    public void setImageRes(int resId){
        iv.setImageResource(resId);
    }

    //设置子视图的文字
    public void setText(CharSequence text){
        tv.setText(text);
    }

    //获取图片控件
    public ImageView getHintIv(){
        return iv;
    }

    //获取文字控件
    public TextView getHintTv(){
        return tv;
    }
}
