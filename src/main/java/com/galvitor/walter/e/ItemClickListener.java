/*
 * Callback reporting a clicked list item's position together with its view.
 */
package com.galvitor.walter.e;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(int position, View view);
}
