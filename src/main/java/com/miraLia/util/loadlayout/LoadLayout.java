/*
 * Frame layout that switches between a loading panel, a load-failed panel, a no-data panel and one
 * caller-supplied content view. The three panels are created and hidden in the constructor. The
 * content view is the first other child, found after XML inflation or when addSuccessLayout is
 * called. Each show method updates the panel text, falling back to a built-in default on null,
 * then makes the chosen child visible and hides every other child. Taps on the no-data and failed
 * panels are forwarded to an optional OnRefreshClickListener.
 */
package com.miraLia.util.loadlayout;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.miraLia.R;
import com.miraLia.util.DimenUtil;

public class LoadLayout extends FrameLayout {
    private static final String CHILD_COUNT_TOO_MUCH_MESSAGE = "LoadLayout中只允许添加1个子控件";
    private static final String NULL_DATA_CLICK_TO_REFRESH = "暂无数据\n点击刷新";
    private static final String DATA_LOADING = "数据正在加载";
    private static final String DATA_LOAD_FAILED = "数据加载失败\n点击刷新";

    /**
     * The single content child; null until onFinishInflate or addSuccessLayout finds one.
     */
    private View loadSuccessLayout;
    private ChildLayout loadingLayout;
    private ProgressBar loadingPb;
    private ChildLayout loadFailedLayout;
    private ChildLayout nullDataLayout;

    public LoadLayout(@NonNull Context context) {
        super(context);
        mContext = context;
        initLayout();
    }

    public LoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initLayout();
    }

    private Context mContext;

    private void initLayout() {
        initNullDataLayout();
        initLoadingLayout();
        initLoadFailedLayout();

        // Runs last because it resizes the image of nullDataLayout, which must already exist.
        initDefaultImg();
    }

    //初始化无数据的布局
    private void initNullDataLayout() {
        nullDataLayout = new ChildLayout(mContext);
        nullDataLayout.setLayoutParams(createMatchLayoutParams());
        //默认文字
        nullDataLayout.setText(NULL_DATA_CLICK_TO_REFRESH);

        addView(nullDataLayout);
        // Panels start hidden, so only the caller's content can show until a show method runs.
        nullDataLayout.setVisibility(GONE);
        nullDataLayout.setOnClickListener(new RefreshListener());
    }

    //初始化 数据正在加载 布局
    private void initLoadingLayout() {
        loadingLayout = new ChildLayout(mContext);
        loadingLayout.setLayoutParams(createMatchLayoutParams());
        loadingLayout.setText(DATA_LOADING);

        // The loading panel hides its image and puts a ProgressBar at index 0, above the hidden
        // image and the text.
        loadingLayout.getHintIv().setVisibility(GONE);

        loadingPb = new ProgressBar(mContext);
        loadingLayout.addView(loadingPb, 0);

        addView(loadingLayout);
        loadingLayout.setVisibility(GONE);
    }

    //添加数据加载失败布局
    private void initLoadFailedLayout() {
        loadFailedLayout = new ChildLayout(mContext);
        loadFailedLayout.setLayoutParams(createMatchLayoutParams());
        loadFailedLayout.setText(DATA_LOAD_FAILED);

        addView(loadFailedLayout);
        loadFailedLayout.setVisibility(GONE);
        loadFailedLayout.setOnClickListener(new RefreshListener());
    }

    private class RefreshListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            // Taps are ignored when no listener has been set.
            if (onRefreshClickListener != null)
                onRefreshClickListener.onRefreshClick();
        }
    }


    private void initLoadSuccessLayout() {
        // The three panels are always children, so more than four children means more than one
        // content view. This also makes a second addSuccessLayout call throw.
        if (getChildCount() > 4) {
            throw new InflateException(CHILD_COUNT_TOO_MUCH_MESSAGE);
        }

        // Takes the first child that is not one of the panels; if a content view already exists,
        // it keeps winning over later children.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == loadingLayout) continue;
            if (child == loadFailedLayout) continue;
            if (child == nullDataLayout) continue;

            loadSuccessLayout = child;
            break;
        }
    }

    private LayoutParams createMatchLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onFinishInflate() {
        // After super returns, the XML-declared children have been added, so the content child can
        // be found.
        super.onFinishInflate();

        initLoadSuccessLayout();
    }

    //改变显示的控件
    private void changeShowChild(View willShowChild) {
        // If willShowChild is null because no content child exists yet, every child ends up GONE.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (willShowChild == child) {
                child.setVisibility(VISIBLE);
            } else {
                child.setVisibility(GONE);
            }
        }
    }


    public void showNullData(CharSequence text) {
        if (text != null) {
            nullDataLayout.setText(text);
        } else {
            nullDataLayout.setText(NULL_DATA_CLICK_TO_REFRESH);
        }

        changeShowChild(nullDataLayout);
    }

    public void showNullData(@StringRes int textResId) {
        // Resolves the string resource and reuses the CharSequence overload, so the null fallback
        // applies there.
        showNullData(getResources().getString(textResId));
    }


    public void showLoading(CharSequence text) {
        if (text != null) {
            loadingLayout.setText(text);
        } else {
            loadingLayout.setText(DATA_LOADING);
        }
        changeShowChild(loadingLayout);
    }


    public void showLoadFailed(CharSequence text) {
        if (text != null) {
            loadFailedLayout.setText(text);
        } else {
            loadFailedLayout.setText(DATA_LOAD_FAILED);
        }
        changeShowChild(loadFailedLayout);
    }

    public void showLoadFailed(@StringRes int textResId) {
        showLoadFailed(getResources().getString(textResId));
    }


    public void showLoadSuccess() {
        // Hides all three panels and reveals the content child found earlier.
        changeShowChild(loadSuccessLayout);
    }

    private OnRefreshClickListener onRefreshClickListener;

    public void setOnRefreshClickListener(OnRefreshClickListener onRefreshClickListener) {
        this.onRefreshClickListener = onRefreshClickListener;
    }

    /**
     * setNullDataImg first sets the image to 250dp, then this method shrinks it to 100dp. A later
     * setNullDataImg call restores 250dp.
     */
    public void initDefaultImg() {
        setNullDataImg(R.mipmap.null_data);

        int size = DimenUtil.dip2px(100);
        ViewGroup.LayoutParams paramsNull = nullDataLayout.getHintIv().getLayoutParams();
        paramsNull.width = size;
        paramsNull.height = size;
        // The layout params are changed in place, so requestLayout is needed for the new size to
        // take effect.
        nullDataLayout.getHintIv().requestLayout();
    }

    //隐藏图片
    public void hideIv() {
        // The loading panel's image is not touched here because it is already hidden at
        // construction.
        nullDataLayout.getHintIv().setVisibility(GONE);
        loadFailedLayout.getHintIv().setVisibility(GONE);
    }

    //设置无数据时的图片
    public void setNullDataImg(@DrawableRes int drawableRes) {
        nullDataLayout.setImageRes(drawableRes);
        // Any custom no-data image is forced back to 250dp square, which undoes the 100dp size set
        // by initDefaultImg.
        int size = DimenUtil.dip2px(250);
        ViewGroup.LayoutParams paramsNull = nullDataLayout.getHintIv().getLayoutParams();
        paramsNull.width = size;
        paramsNull.height = size;
        nullDataLayout.getHintIv().requestLayout();
    }

    //设置加载失败的图片
    public void setLoadFailedImg(@DrawableRes int drawableRes) {
        // Only the drawable changes; the failed image keeps the 250dp size set by ChildLayout.
        loadFailedLayout.setImageRes(drawableRes);
    }

    //获取加载成功的布局
    public View getSuccessLayout() {
        return loadSuccessLayout;
    }

    //动态添加加载成功布局
    public void addSuccessLayout(View view) {
        // The view is appended after the panels and starts visible until a show method runs.
        this.addView(view);

        initLoadSuccessLayout();
    }

    public boolean isLoading(){
        // True only while the loading panel is the visible child. showLoading sets it, and any
        // other show method clears it.
        return loadingLayout.getVisibility() == VISIBLE;
    }

}
