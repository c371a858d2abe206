/*
 * Callback contract receiving an Android View together with an int position.
 */
package com.miraLia.util.connector;

import android.view.View;

public interface IOnViewListener {

    void clickView(View view, int position);
}
