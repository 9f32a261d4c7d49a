/*
 * Wraps the ad SDK's loader in one shared instance. Callers set the activity, then either fill a
 * container with a banner or call showAdDialog. That asks the user, plays a full-screen video and
 * posts an AdCloseEvent when the waiting page may continue. A video loaded but not shown is kept
 * in fullScreenAd for the next request, and each close preloads another; the activity field holds
 * whatever the last caller set.
 */
package com.galvitor.walter.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.galvitor.walter.App;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import phone.dkoqiwe.protection.R;

public class AdManager {
    /**
     * Lazily created on the first getInstance call and reused for the rest of the process.
     */
    private static AdManager instance;

    private TTAdNative adNative;
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Context for dialogs and video playback; every entry point uses the activity last passed to
     * setActivity, so callers set it right before use.
     */
    private Activity activity;
    private AdManager() {
        adNative = AdSdkHelper.getAdManager().createAdNative(App.getContext());
    }


    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        // Creation is retried on every call while adNative is still null, so a later call can get
        // a loader the constructor did not get.
        if (instance.adNative == null) {
            instance.adNative = AdSdkHelper.getAdManager().createAdNative(App.getContext());
        }
        return instance;
    }


    /**
     * Returns this so the call can be chained before a load or show.
     */
    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     *  banner广告
     */
    public void loadBannerAd(ViewGroup container) {
        // With no ad client, or either switch off, nothing loads and the container keeps its views.
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adFree) {
            return;
        }
        // Asks for up to three banners of 600 by 90, but only the first one returned is shown.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerSlotId())
                .setSupportDeepLink(true)
                .setAdCount(3)
                //期望广告的宽高
                .setExpressViewAcceptedSize(600f, 90f)
                .build();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Nothing happens when no ad comes back.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                //设置轮播间隔
                ad.setSlideIntervalTime(3000);
                //设置广告交互监听回调
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The view arrives asynchronously after render, so the container's old
                        // views are replaced only once a rendered banner exists.
                        if (container != null) {
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });


                DislikeInfo dislikeInfo = ad.getDislikeInfo();
                // A custom dislike dialog is attached only when the ad offers at least one filter
                // word; choosing one removes the banner from the container.
                if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
                    DislikeDialog dlg = new DislikeDialog(activity, dislikeInfo);
                    dlg.setListener(new DislikeDialog.FilterWordListener() {
                        @Override
                        public void onFilterWordSelected(FilterWord filterWord) {
                            container.removeAllViews();
                        }
                    });
                    DislikeDialog.DislikeCallback dislikeCallback = new DislikeDialog.DislikeCallback() {

                    };
                    dlg.setDislikeCallback(dislikeCallback);
                    ad.setDislikeDialog(dlg);
                }

                //调用render方法绘制广告，广告的绘制是异步的，在onRenderSuccess回调中展现获得的布局
                ad.render();
            }
        });
    }

    /**
     * 全屏视频广告
     */
    private void showFullScreenVideo() {
        //没有缓存的广告时，加载后直接展示
        if (fullScreenAd == null) {
            // With no cached ad the load path plays the video itself, and on a load failure it
            // posts the close event so the waiting page is released.
            loadFullScreenVideo(true);
        } else {
            fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d("广告TAG", "Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d("广告TAG", "Callback --> FullVideoAd close");
                    // Clearing the cache before posting sends the next showFullScreenVideo to the
                    // load path unless the preload below has finished.
                    fullScreenAd = null;
                    postAdCloseEvent();
                    // Preloads with showPage false so the next gate can play at once.
                    loadFullScreenVideo(false);
                }

                @Override
                public void onVideoComplete() {
                    Log.d("广告TAG", "Callback --> FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                }
            });
            fullScreenAd.showFullScreenVideoAd(activity);
        }
    }

    /**
     * With showPage true the ad plays as soon as it loads and a load error releases the page. With
     * false it is only stored in fullScreenAd and errors are just logged, since no page waits.
     * adNative must be non-null; showAdDialog checks this before any load.
     */
    public void loadFullScreenVideo(boolean showPage) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullscreenSlotId()) //广告位id
                .build();
        //请求全屏视频广告
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + message);
                if (showPage) {
                    postAdCloseEvent();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                //showPage为false时只缓存广告，否则立即展示
                if (!showPage) {
                    // A later cached load replaces any ad already stored.
                    fullScreenAd = ad;
                } else {
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.d("广告TAG", "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d("广告TAG", "Callback --> FullVideoAd close");
                            // fullScreenAd is left untouched here because this ad was never stored
                            // in it.
                            postAdCloseEvent();
                            loadFullScreenVideo(false);
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("广告TAG", "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                        }
                    });
                    ad.showFullScreenVideoAd(activity);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    /**
     * 弹出观看广告的提示框，广告不可用或无需提示时直接发送广告关闭事件
     */
    public void showAdDialog() {
        // Posting the close event here lets a gated page continue at once when ads are off or
        // unavailable.
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adFree) {
            postAdCloseEvent();
            return;
        }

         // showAdConfirm is static and set false after the first agreement, so later gates in the
         // same process skip the prompt and the video and release their page at once.
         if (AdGateActivity.showAdConfirm) {
             new AlertDialog.Builder(activity)
                     .setTitle("提示")
                     .setMessage("观看广告可以解锁所有功能哦！")
                     .setIcon(R.mipmap.ic_launcher)//设置标题的图片
                     .setCancelable(false)//设置按系统返回键时是否可以关闭dialog，true可关闭
                     .setPositiveButton("观看广告", new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(DialogInterface dialogInterface, int which) {
                             // Cleared before playing, so even a video that fails to load stops
                             // later prompts.
                             AdGateActivity.showAdConfirm = false;
                             showFullScreenVideo();
                         }
                     })
                     .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(DialogInterface dialogInterface, int which) {
                             // Cancelling posts no close event, so the waiting page's proceed or
                             // onAdPassed is not called.
                             dialogInterface.cancel();
                         }
                     })
                     .create().show();
         }else {
             postAdCloseEvent();
         }
    }

    /**
     * Subscribers in AdGateActivity and AdBaseFragment receive it on the main thread and match it
     * against currentPageName.
     */
    private void postAdCloseEvent() {
        EventBus.getDefault().post(new AdCloseEvent());
    }
}
