package com.miraLia.util.connector;

/**
 * Reports a click addressed by a group index and an item index.
 */
public interface IOnIntsStringListener {
    /**
     * @param position 第几组
     * @param position1 第几个
     * @param value 哪个位置
     */
    void clickItem(int position,int position1,String value);
}
