/*
 * Callback contract with one method taking a name string and a value string.
 */
package com.miraLia.util.connector;

public interface IOnStringsListener {

    void clickItem(String name, String value);
}
