/*
 * Links HomeFrament to its layout: it assigns the vertical pager field and routes download button
 * clicks to onViewClick.
 */
package com.galvitor.walter.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvitor.walter.toktik.VerticalViewPager;

import phone.dkoqiwe.protection.R;

public class HomeFrament_ViewBinding implements Unbinder {
    public HomeFrament_ViewBinding(final HomeFrament target, View source) {
        // Fails with an exception if the layout has no R.id.vvp view of this type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vvp, "field 'mViewPager'", VerticalViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivDownload, "method 'onViewClick'");
        // The debouncing listener drops repeat clicks that come in quick succession, so one tap
        // starts at most one permission and ad flow.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
