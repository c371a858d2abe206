/*
 * Callback contract with one method taking an int position and two strings.
 */
package com.miraLia.util.connector;

public interface IOnIntStringsListener {
    void clickString(int position, String name, String name1);
}
