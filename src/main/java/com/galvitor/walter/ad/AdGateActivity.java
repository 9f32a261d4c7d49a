/*
 * Base activity that can make a screen wait for an ad before continuing. showAdGate either calls
 * proceed at once or, when adMode is 2, stores the class name in currentPageName and lets
 * AdManager show the prompt. AdManager later posts an AdCloseEvent, and adClose runs proceed only
 * in the activity whose class matches. showBannerAds throttles banner loads through the static
 * lastAdTime, which every subclass shares.
 */
package com.galvitor.walter.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.galvitor.walter.base.ActivityContext;

public abstract class AdGateActivity extends ActivityContext {

    /**
     * 当前等待广告关闭的Activity或Fragment类名
     */
    public static String currentPageName;

    /**
     * 是否显示广告引导提示
     */
    public static boolean showAdConfirm = true;

    /**
     * 两次加载banner广告的最小间隔时长
     */
    public static long adIntervalMillis = 60 * 60 * 1000L;
    public static long adLaunchTime = 0L;
    /**
     * 上一次加载banner广告的时间
     */
    public static long lastAdTime = 0L;

    protected void showAdGate() {
        if (AdConfig.adFree) {
            proceed();
            return;
        }
        currentPageName = this.getClass().getName();
        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.showAdDialog();
        } else {
            proceed();
        }
    }

    protected boolean adDialogShowing = false; //广告弹出框是否正在显示

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        String name = this.getClass().getName();
        // The name is shared with AdBaseFragment, so only the page that started the most recent
        // gate reacts; a newer gate overwrites an older pending name.
        if (name.equals(currentPageName)) {
            currentPageName = null;
            proceed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 需要广告的界面+自己动作的界面，需通过此方法传递
     */
    protected void proceed() {

    }

    protected void showBannerAds(ViewGroup adLayout, ViewGroup iconLayout) {
        if (AdConfig.adFree) {
            return;
        }
        // lastAdTime starts at 0, so the first call always loads. With the default 3,600,000 ms a
        // load at time t blocks every later call, in any activity, until t plus one hour.
        if (System.currentTimeMillis() - lastAdTime  >= adIntervalMillis) {
            lastAdTime = System.currentTimeMillis();
            preloadAd();
            // Any mode except 0 also fills the icon area.
            if( AdConfig.adMode!= 0) {
                showBanner(iconLayout);
            }
            showBanner(adLayout);

        }


    }

    private void showBanner(ViewGroup adLayout) {
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.loadBannerAd(adLayout);
    }

    private void preloadAd() {
    }
}
