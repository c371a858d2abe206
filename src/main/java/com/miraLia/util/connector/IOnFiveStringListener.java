/*
 * Callback contract with one method that passes five strings at once.
 */
package com.miraLia.util.connector;

public interface IOnFiveStringListener {
    void clickStrings(String s1,String s2,String s3,String s4,String s5);
}
