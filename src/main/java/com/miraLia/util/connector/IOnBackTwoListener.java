/*
 * Callback contract with one method taking a position plus name and value strings.
 */
package com.miraLia.util.connector;

public interface IOnBackTwoListener {
    /**
     * @param value 判断是上一页还是下一页原因
     */
    void clickItem(int position,String name,String value);
}
