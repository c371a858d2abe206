/*
 * Callback contract with one method that passes three strings together.
 */
package com.miraLia.util.connector;

public interface IOnStringThreeListener  {

    void clickItem(String s1, String s2, String s3);
}
