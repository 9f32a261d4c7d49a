/*
 * Robolectric tests of ad gating and banners. In mode 2 opening a category or a preview first asks
 * to watch an ad, while adFree or mode 0 goes straight through; mode 1 fills banner areas, and the
 * personalisation switch reaches the SDK config. Gating keeps its state in static fields, so reset
 * runs before and after every test to keep results independent of test order.
 */
package com.galvitor.walter.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.galvitor.walter.App;
import com.galvitor.walter.activty.BizhiActivity;
import com.galvitor.walter.activty.ImgDetailActivity;
import com.galvitor.walter.activty.LauncherActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import phone.dkoqiwe.protection.R;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    private LauncherActivity launcher;

    /**
     * Clearing EventBus's defaultInstance by reflection makes the next getDefault build a new bus,
     * dropping subscribers registered by earlier activities.
     */
    @Before
    @After
    public void reset() {
        AdConfig.adMode = 0;
        AdConfig.adFree = false;
        // showAdConfirm true and lastAdTime 0 keep a prompt suppressed after an ad in one test
        // from carrying into the next.
        AdGateActivity.showAdConfirm = true;
        AdGateActivity.lastAdTime = 0;
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Returns the started intent, or null when the gate holds the launch back behind its prompt.
     */
    private Intent tapSky() {
        launcher.findViewById(R.id.secondCategoryButton).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(launcher).getNextStartedActivity();
    }

    /**
     * Ends on the wallpaper tab after the avatar tab has been visited, so the sky button is
     * pressed on a category screen that was shown, hidden and shown again.
     */
    private void openTabs() {
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.findViewById(R.id.tabWallpaper).performClick();
        launcher.findViewById(R.id.tabAvatar).performClick();
        launcher.findViewById(R.id.tabWallpaper).performClick();
    }

    @Test
    public void gateRunsAtOnceUnlessModeTwo() {
        openTabs();
        // Mode 0 opens BizhiActivity at once; mode 2 with adFree true also opens at once, titled
        // 天空, with no prompt.
        assertEquals(BizhiActivity.class.getName(), tapSky().getComponent().getClassName());
        AdConfig.adMode = 2;
        AdConfig.adFree = true;
        assertEquals("天空", tapSky().getStringExtra("title"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void modeTwoPromptsThenOnlyTheWaitingPageGoesOn() {
        openTabs();
        AdConfig.adMode = 2;
        // Mode 2 without adFree starts nothing and shows the watch-ad prompt instead.
        assertNull(tapSky());
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("观看广告可以解锁所有功能哦！", shadowOf(prompt).getMessage().toString());
        // Declining the prompt starts nothing.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(launcher).getNextStartedActivity());

        assertNull(tapSky());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Accepting starts exactly one activity, BizhiActivity; the following null shows the
        // declined tap was not launched as well.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(BizhiActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // With dialog records cleared, a tap straight after the watched ad goes through and no new
        // prompt appears.
        ShadowAlertDialog.reset();
        assertNotNull(tapSky());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private BizhiActivity openSky() {
        Intent intent = new Intent(App.getContext(), BizhiActivity.class).putExtra("title", "天空");
        return Robolectric.buildActivity(BizhiActivity.class, intent).setup().get();
    }

    @Test
    public void activityGateOpensThePreviewAfterTheAd() {
        AdConfig.adMode = 2;
        BizhiActivity sky = openSky();
        ((RecyclerView) sky.findViewById(R.id.list)).getChildAt(1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent preview = shadowOf(sky).getNextStartedActivity();
        assertEquals(ImgDetailActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("position", -1));
    }

    @Test
    public void bannersFillTheAreasOncePerIntervalAndDislikeEmptiesThem() {
        // In mode 1 the first screen gets one view in containerView and one in bannerView, while a
        // second screen opened straight after gets none, so the area is filled once per interval.
        AdConfig.adMode = 1;
        BizhiActivity first = openSky();
        ViewGroup container = first.findViewById(R.id.containerView);
        assertEquals(1, container.getChildCount());
        assertEquals(1, ((ViewGroup) first.findViewById(R.id.bannerView)).getChildCount());
        assertEquals(0, ((ViewGroup) openSky().findViewById(R.id.containerView)).getChildCount());

        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        ListView words = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dislike_custom);
        String[] leaves = {"不感兴趣", "低俗色情", "虚假欺诈", "重复推荐"};
        assertEquals(leaves.length, words.getAdapter().getCount());
        for (int i = 0; i < leaves.length; i++) {
            assertEquals(leaves[i], ((com.bytedance.sdk.openadsdk.FilterWord) words.getAdapter().getItem(i)).getName());
        }
        // Picking position 2, 虚假欺诈, must remove the banner from the container.
        words.performItemClick(null, 2, 2);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void personalisationIsStoredAndHandedToTheSdk() {
        // Personalisation starts on; turning it off writes isOpen false to ADNotice and sets
        // personal_ads_type to "0" in the SDK config data.
        assertNotNull(TTAdSdk.getConfig());
        assertTrue(AdSdkHelper.isAdOpen());
        AdSdkHelper.setAdOpen(false);
        assertFalse(App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE).getBoolean("isOpen", true));
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]", TTAdSdk.getConfig().getData());
        assertFalse(AdSdkHelper.isAdOpen());
    }
}
