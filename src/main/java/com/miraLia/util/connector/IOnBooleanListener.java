package com.miraLia.util.connector;

/**
 * Reports a tap or a long press together with its position.
 */
public interface IOnBooleanListener {
    /**
     * @param isLong 是否长按
     * @param position 长按位置
     */
    void click(boolean isLong,int position);
}
