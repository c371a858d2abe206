package com.miraLia.util.connector;

/**
 * Reports an item click with its index and one string value.
 */
public interface IOnItemClickListener {
    /**
     * 点击事件
     * @param position 第几个
     * @param filePath 文件路径,跳转类型, 跳转地址
     */
    void Click(int position, String filePath);

}
