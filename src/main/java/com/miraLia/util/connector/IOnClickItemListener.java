package com.miraLia.util.connector;

/**
 * Reports a tapped item by its index and its title.
 */
public interface IOnClickItemListener {
    /**
     * 点击事件
     * @param position 第几个
     * @param itemTitle 项目名字
     */
    void clickItem(int position, String itemTitle);
}
