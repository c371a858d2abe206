/*
 * Callback contract with one method that receives an int position.
 */
package com.miraLia.util.connector;

public interface IOnBackPositionListener  {

    void clickItem(int position);
}
