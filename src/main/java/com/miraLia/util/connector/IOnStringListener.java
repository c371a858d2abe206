/*
 * Callback contract with one method that passes a single string value.
 */
package com.miraLia.util.connector;

public interface IOnStringListener {
    void clickItem(String value);
}
