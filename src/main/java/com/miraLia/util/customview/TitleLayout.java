/*
 * Title bar built in code inside a FrameLayout: a centered title text, a left back image and, on
 * demand, a right-side text action. XML attributes supply the title, its color (white by default)
 * and a white-background flag. That flag recolors the title dark, swaps in the gray back icon and
 * makes the back button finish the hosting Activity. The title and back views are created during
 * construction, so their setters work immediately. The right text view exists only after
 * setRightText, so setRightListener must follow it.
 */
package com.miraLia.util.customview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.miraLia.R;

/**
 * 自定义标题栏
 */
public class TitleLayout extends FrameLayout {
	
	private Context context;
	private BaseTextView titleTv;
	private BaseTextView rightTv;
	private ImageView backIv;
	private CharSequence title;
	private int titleColor;
	private boolean whiteBackStyle;
	
	public TitleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initLayout(attrs);
	}
	
	private void initLayout(AttributeSet attributeSet) {
		if (attributeSet != null) {
			TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.TitleLayout);
			// Styleable indices: 1 is the title text, 0 is its color with white as the default,
			// and 2 is the white-background flag.
			title = typedArray.getText(1);
			titleColor = typedArray.getColor(0, Color.WHITE);
			whiteBackStyle = typedArray.getBoolean(2, false);
			typedArray.recycle();
		}
		// setWhiteBackStyle must run only after both the title view and the back button exist,
		// because it touches both.
		initTitleText(title, titleColor);
		initBackBtn();
		if (whiteBackStyle)
			setWhiteBackStyle();
	}

	/**
	 * 添加 左侧返回按钮
     */
	private void initBackBtn() {
		backIv = new ImageView(context);
		Resources resources = context.getResources();
        // The back button is a square the size of the x100 dimension, with x18 padding on every
        // side, so the icon is smaller than its touch area.
        int backIvSize = resources.getDimensionPixelSize(R.dimen.x100);
		LayoutParams backIvLp = new LayoutParams(backIvSize, backIvSize);
		backIvLp.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;//left 垂直居中
		backIv.setImageResource(R.mipmap.back_white);
		int pad = resources.getDimensionPixelSize(R.dimen.x18);
		backIv.setPadding(pad, pad, pad, pad);
		addView(backIv, backIvLp);
	}
	
	/**
	 * 初始化标题
	 *
	 * @param title 标题
	 * @param color 标题颜色
	 */
	public void initTitleText(CharSequence title, int color) {
		// Each call creates and adds a new title view and points titleTv at it; the x50 dimension
		// below is used directly as the text size in pixels.
		titleTv = new BaseTextView(context);
		titleTv.setText(title);
		Resources resources = context.getResources();
		titleTv.setTextColor(color);
		int titlePaddingSize = resources.getDimensionPixelSize(R.dimen.x50);
		titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titlePaddingSize);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		addView(titleTv, lp);
	}

	/**
	 * 设置返回按钮可见性
     */
	public void setBackIvVisibility(int visibility) {
		backIv.setVisibility(visibility);
	}

	/**
	 * 自定义设置右侧功能名称
     */
	public void setRightText(String rightString) {
		initRightTv();
		rightTv.setText(rightString);
	}
	
	private void initRightTv() {
		// The view is created once; later setRightText calls only change its text.
		if (rightTv != null)
			return;
		rightTv = new BaseTextView(context);
		int pad = context.getResources().getDimensionPixelSize(R.dimen.x20);
		rightTv.setPadding(pad, 0, pad, 0);
		Resources resources = context.getResources();
		// The right text takes the current titleColor, so calling setWhiteBackStyle first gives it
		// the dark color. If it was created earlier, it keeps the color it was created with.
		rightTv.setTextColor(titleColor);
		int size = resources.getDimensionPixelSize(R.dimen.x35);
		rightTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		// Full height with vertical centering makes the whole height of the bar on the right side
		// tappable.
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		addView(rightTv, lp);
	}

	/**
	 * 设置右边点击监听
     */
	public void setRightListener(View.OnClickListener rightListener) {
		// Does nothing when setRightText has not yet created the view.
		if (rightTv != null) {
			rightTv.setOnClickListener(rightListener);
		}
	}
	
	/**
	 * 设置左侧按钮点击退出
	 */
	public void setLeftBack() {
		backIv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Finishes only when the layout's context is an Activity; any other context leaves
				// the click with no effect.
				if (context instanceof Activity)
					((Activity) context).finish();
			}
		});
	}
	
	/**
	 * 设置返回图片为灰色
	 */
	public void setBackIvGray() {
		backIv.setImageResource(R.mipmap.icon_back);
	}
	
	/**
	 * 设置白色背景模式
	 */
	public void setWhiteBackStyle() {
		this.titleColor = getResources().getColor(R.color.black_333);
		this.titleTv.setTextColor(titleColor);
		setBackIvGray();
		setBackIvVisibility(VISIBLE);
		setLeftBack();
	}
	
	/**
	 * 返回右侧文本控件
     */
	public BaseTextView getRightTv() {
		return rightTv;
	}

	/**
	 * 设置标题
     */
	public void setTitleText(String titleStr) {
		titleTv.setText(titleStr);
	}
}
