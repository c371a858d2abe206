/*
 * TextView subclass that removes font padding, reads an optional fake-bold flag from XML
 * attributes, and adds helpers for resource-based size and color, trimmed text, and a free-form
 * string tag kept apart from the view's own tag.
 */
package com.miraLia.util.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.miraLia.R;

/**
 * 封装了基本方法的TextView
 */
public class BaseTextView extends AppCompatTextView {
	//标签
	private String tagText;
	
	public BaseTextView(Context context) {
		super(context);
		initTypeface();
		setIncludeFontPadding(false);
	}
	
	public BaseTextView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initTypeface();
		init(attrs);
		setIncludeFontPadding(false);
	}
	
	private void init(AttributeSet attrs) {
		if (attrs != null) {
			// Index 0 of the BaseTextView styleable is read as the bold flag, defaulting to false,
			// and the array is recycled as soon as the value is read.
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BaseTextView);
			boolean textBold = typedArray.getBoolean(0, false);
			setFakeBoldText(textBold);
			typedArray.recycle();
		}
	}
	
	private void initTypeface() {
	}
	
	public void setFakeBoldText(boolean fakeBold) {
		getPaint().setFakeBoldText(fakeBold);
	}
	
	public void setTextSizeRes(@DimenRes int sizeRes) {
		// The resource size is already in pixels, so it is applied in PX units to avoid scaling it
		// again.
		setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(sizeRes));
	}
	
	public void setTextColorRes(@ColorRes int colorRes) {
		setTextColor(getResources().getColorStateList(colorRes));
	}
	
	/**
	 * 获取去除前后空格的字符串
	 *
	 * @return String
	 */
	public String getTrimText() {
		return getText().toString().trim();
	}
	
	public String getTagText() {
		return tagText;
	}
	
	public void setTagText(String tagText) {
		this.tagText = tagText;
	}
}
