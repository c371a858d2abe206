/*
 * Callback contract receiving a View, an int position and a string value.
 */
package com.miraLia.util.connector;

import android.view.View;

public interface IOnViewStringListener {

    void clickView(View view, int position, String value);
}
