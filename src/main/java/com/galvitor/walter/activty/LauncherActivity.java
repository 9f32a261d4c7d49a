/*
 * Drives the bottom tab bar: each tab view's click calls selectTab, which hides the current
 * fragment, lazily adds or shows the target one in a single committed transaction, marks only the
 * chosen tab as selected, and posts a FragmentChangeEvent when home is left or re-entered. The
 * fragments array and currentTab are the only state, and they keep each fragment alive across
 * switches.
 */
package com.galvitor.walter.activty;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvitor.walter.base.ActivityContext;
import com.galvitor.walter.entity.FragmentChangeEvent;
import com.galvitor.walter.fragment.AvatarCategoryFragment;
import com.galvitor.walter.fragment.HomeFrament;
import com.galvitor.walter.fragment.SettingFragment;
import com.galvitor.walter.fragment.WallpaperCategoryFragment;

import org.greenrobot.eventbus.EventBus;

import phone.dkoqiwe.protection.R;

/**
 * Main screen: a tab bar over the four tab fragments, each created once and shown or hidden.
 */
public class LauncherActivity extends ActivityContext {
    private static final int[] TAB_IDS = {R.id.tabHome, R.id.tabWallpaper, R.id.tabAvatar, R.id.tabMine};
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * -1 means no tab is shown yet, so the first selectTab(0) skips the hide step and posts no
     * event.
     */
    private int currentTab = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int tab = i;
            findViewById(TAB_IDS[i]).setOnClickListener(view -> selectTab(tab));
        }
        selectTab(0);
    }

    private Fragment createFragment(int tab) {
        switch (tab) {
            case 0:
                return new HomeFrament();
            case 1:
                return new WallpaperCategoryFragment();
            case 2:
                return new AvatarCategoryFragment();
            default:
                // Index 3, and any other value, yields the settings fragment.
                return new SettingFragment();
        }
    }

    private void selectTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[tab] == null) {
            fragments[tab] = createFragment(tab);
            transaction.add(R.id.container, fragments[tab]);
        } else {
            transaction.show(fragments[tab]);
        }
        // commitNow applies the change synchronously, so the fragment is attached before the
        // events below are posted.
        transaction.commitNow();
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == tab);
        }
        // Going from home to any tab posts false, and returning to home from another tab posts
        // true; the initial selection posts nothing because currentTab is still -1.
        if (currentTab == 0) {
            EventBus.getDefault().post(new FragmentChangeEvent(false));
        } else if (tab == 0 && currentTab > 0) {
            EventBus.getDefault().post(new FragmentChangeEvent(true));
        }
        currentTab = tab;
    }
}
