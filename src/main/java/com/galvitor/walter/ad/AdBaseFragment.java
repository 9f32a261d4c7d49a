/*
 * Lets a fragment wait for an ad, working like AdGateActivity. showAdGate either calls onAdPassed
 * directly or, in ad mode 2, records this class name in the shared AdGateActivity.currentPageName
 * and asks AdManager for the ad prompt. An AdCloseEvent from the bus then runs onAdPassed only in
 * the fragment whose class name matches. Registration in onCreate and removal in onDestroy limit
 * when events arrive.
 */
package com.galvitor.walter.ad;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.galvitor.walter.base.BaseFragment;

public abstract class AdBaseFragment extends BaseFragment {

    protected void showAdGate() {
        if (AdConfig.adFree) {
            onAdPassed();
            return;
        }
        AdGateActivity.currentPageName = this.getClass().getName();
        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(requireActivity());
            adManager.showAdDialog();
        } else {
            onAdPassed();
        }
    }

    private boolean adDialogShowing = false; //广告弹出框是否正在显示

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        String name = this.getClass().getName();
        // Clearing the name before onAdPassed means a second close event finds no match and does
        // not run it twice.
        if (name.equals(AdGateActivity.currentPageName)) {
            AdGateActivity.currentPageName = null;
            onAdPassed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void onAdPassed() {

    }
}
