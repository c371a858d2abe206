/*
 * Callback that LoadLayout invokes when its no-data or load-failed panel is tapped.
 */
package com.miraLia.util.loadlayout;

public interface OnRefreshClickListener {
    void onRefreshClick();
}
