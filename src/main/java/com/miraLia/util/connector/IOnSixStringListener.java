package com.miraLia.util.connector;

/**
 * Callback that carries six string values from a single action.
 */
public interface IOnSixStringListener {

    /**
     *
     * @param value 操作值
     * @param businessCode 婚闲类型code
     * @param name 婚闲地址昵称
     * @param coord 坐标
     * @param location 婚闲地址
     * @param age 年龄
     */
    void clickStrings(String value,String businessCode,String name,String coord
            ,String location,String age);
}
