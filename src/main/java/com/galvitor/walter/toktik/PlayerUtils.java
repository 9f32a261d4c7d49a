/*
 * Removes a view from its current parent group, if it has one, so it can be added to another
 * container.
 */
package com.galvitor.walter.toktik;

import android.view.View;
import android.view.ViewGroup;

public class PlayerUtils {

    public static void detachFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
