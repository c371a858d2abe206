/*
 * Frame that swaps between four children: an empty-data panel, a loading panel with a spinner, a
 * load-failed panel, and one content view supplied from XML or through addSuccessLayout. The three
 * status panels are added and hidden in the constructor. After inflation, the first child that is
 * none of them becomes the success view. Each show method sets its panel's text, falling back to a
 * default when null, then makes that child visible and every other child gone. Taps on the empty
 * and failed panels are forwarded to the registered OnRefreshClickListener.
 */
package com.miraLia.util.customview.loadlayout;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.miraLia.R;

/**
 * 该布局用于加载区域数据，有加载中，加载失败，加载成功，数据为空四种状态。
 * 可通过显示图片和文本来区分。
 */
public class LoadLayout extends FrameLayout {

    private static final String CHILD_COUNT_TOO_MUCH_MESSAGE = "LoadLayout中只允许添加1个子控件";
    private static final String DATA_LOADING = "数据正在加载";
    private static final String DATA_LOAD_FAILED = "数据加载失败\n点击刷新";
    private static final String NULL_DATA_CLICK_TO_REFRESH = "暂无数据\n点击刷新";
    /**
     * context
     */
    private Context mContext;

    /**
     * 空数据的时候的布局
     */
    private ChildLayout nullDataLayout;

    /**
     * 正在加载数据时候的布局
     */
    private ChildLayout loadingLayout;

    /**
     * 加载数据失败时候的布局
     */
    private ChildLayout loadFailedLayout;

    /**
     * 加载成功，获取的布局
     */
    private View loadSuccessLayout;

    //进度条
    private ProgressBar loadingPb;

    /**
     * 刷新接口
     */
    private OnRefreshClickListener onRefreshClickListener;
    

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

    private void initLayout() {
        initNullDataLayout();
        initLoadingLayout();
        initLoadFailedLayout();
    }

    /**
     * 初始化空数据时候的布局
     */
    private void initNullDataLayout() {
        nullDataLayout = new ChildLayout(mContext);
        nullDataLayout.setLayoutParams(createMatchLayoutParams());
        nullDataLayout.setText(NULL_DATA_CLICK_TO_REFRESH);
        addView(nullDataLayout);
        nullDataLayout.setVisibility(GONE);
        // The empty panel is tappable for refresh; the loading panel gets no listener.
        nullDataLayout.setOnClickListener(new RefreshListener());
    }

    /**
     * 初始化加载时候的布局
     */
    private void initLoadingLayout() {
        loadingLayout = new ChildLayout(mContext);
        loadingLayout.setLayoutParams(createMatchLayoutParams());
        loadingLayout.setText(DATA_LOADING);
        // The loading panel hides its image and instead gets a ProgressBar inserted at index 0,
        // above the caption.
        loadingLayout.getHintIv().setVisibility(GONE);
        loadingPb = new ProgressBar(mContext);
        loadingLayout.addView(loadingPb, 0);
        addView(loadingLayout);
        loadingLayout.setVisibility(GONE);
    }

    /**
     * 初始化加载失败时候的布局
     */
    private void initLoadFailedLayout() {
        loadFailedLayout = new ChildLayout(mContext);
        loadFailedLayout.setLayoutParams(createMatchLayoutParams());
        loadFailedLayout.setText(DATA_LOAD_FAILED);
        addView(loadFailedLayout);
        loadFailedLayout.setVisibility(GONE);
        loadFailedLayout.setOnClickListener(new RefreshListener());
    }

    /**
     * 初始化加载成功的布局
     */
    private void initLoadSuccessLayout() {
        // Three status panels plus one content view make four children; a fifth child means more
        // than one content view was supplied.
        if (getChildCount() > 4) {//异常加载4个
            throw new InflateException(CHILD_COUNT_TOO_MUCH_MESSAGE);
        }
        // Status panels are skipped by identity and the first other child is taken; if there is
        // none, loadSuccessLayout keeps its previous value, which starts as null.
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v == loadingLayout || v == loadFailedLayout || v == nullDataLayout)
                continue;
            loadSuccessLayout = v;
            break;
        }
    }

    /**
     * 创建宽高都满的FrameLayout布局参数
     *
     * @return LayoutParams
     */
    private LayoutParams createMatchLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children are attached, which is the first point at which the content
        // view can be found.
        initLoadSuccessLayout();
    }

    /**
     * 改变显示的孩子
     *
     * @param childView 显示的孩子
     */
    private void changeShowChild(View childView) {
        // Compares by identity, so passing null hides every child.
        for (int i = 0; i < getChildCount(); i++) {
            View iv = getChildAt(i);
            if (childView == iv) {
                iv.setVisibility(VISIBLE);
            } else {
                iv.setVisibility(GONE);
            }
        }
    }

    /**
     * 显示空数据时候的布局
     *
     */
    public void showNullData(CharSequence nullData) {
        // A null argument restores the default text, so text set by an earlier call does not
        // linger.
        if (nullData != null)
            nullDataLayout.setText(nullData);
        else
            nullDataLayout.setText(NULL_DATA_CLICK_TO_REFRESH);
        changeShowChild(nullDataLayout);
    }

    public void showNullData(@StringRes int nullData) {

        // Resolves the string resource and delegates to the CharSequence overload.
        showNullData(getResources().getString(nullData));
    }

    /**
     * 显示正在加载时候的布局
     *
     * @param loading 加载内容
     */
    public void showLoading(CharSequence loading) {
        if (loading != null)
            loadingLayout.setText(loading);
        else
            loadingLayout.setText(DATA_LOADING);
        changeShowChild(loadingLayout);
    }

    /**
     * 显示加载失败时候的布局
     *
     * @param loadFailed 加载内容
     */
    public void showLoadFailed(CharSequence loadFailed){
        if (loadFailed != null) {
            loadFailedLayout.setText(loadFailed);
        } else {
            loadFailedLayout.setText(DATA_LOAD_FAILED);
        }
        changeShowChild(loadFailedLayout);
    }

    public void showLoadFailed(@StringRes int loadFailedRes) {

        showLoadFailed(getResources().getString(loadFailedRes));
    }

    /**
     * 显示加载成功时候的布局
     */
    public void showLoadSuccess() {
        // If no content view was found, this hides every child.
        changeShowChild(loadSuccessLayout);
    }

    /**
     * 设置刷新接口
     */
    public void setOnRefreshClickListener(OnRefreshClickListener onRefreshClickListener) {
        this.onRefreshClickListener = onRefreshClickListener;
    }

    /**
     * 为nullDataLayout、loadFailedLayout
     * 初始化图片资源
     */
    public void initDefaultImg() {

        // The panels get no images until this call or the individual setters assign them.
        setNullDataImg(R.mipmap.empty_data);
        setLoadFailedImg(R.mipmap.network_error);
    }

    /**
     * 将ImageView 设为不可见，右边自默认图片显示效果
     */
    public void hideIv() {

        // Hides only the empty and failed panels' images; the loading panel's image is already
        // gone.
        nullDataLayout.getHintIv().setVisibility(GONE);

        loadFailedLayout.getHintIv().setVisibility(GONE);
    }

    public void setNullDataImg(@DrawableRes int resId) {

        nullDataLayout.setImageRes(resId);
    }

    public void setLoadFailedImg(@DrawableRes int resId) {

        loadFailedLayout.setImageRes(resId);
    }
    /**
     * 刷新接口内部类
     */
    private class RefreshListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Taps that arrive before a listener is registered are ignored.
            if (onRefreshClickListener != null) {
                onRefreshClickListener.onRefreshClick();
            }
        }
    }
    
    
    public View getSuccessLayout() {
        return loadSuccessLayout;
    }
    
    public void addSuccessLayout(View success) {

        // Adds the view, then rescans. The first non-panel child wins, so this view becomes the
        // success view only when no other content child exists, and a fifth child throws after it
        // has been added.
        addView(success);
        initLoadSuccessLayout();
    }

    /**
     * 正在加载中
     */
    public boolean isLoading() {
        // True only while the loading panel is visible, so it turns false once any other show
        // method runs.
        return loadingLayout.getVisibility() == VISIBLE;
    }
}
