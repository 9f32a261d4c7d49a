/*
 * Robolectric tests of the Mine tab, the settings, feedback, about and privacy screens. Each taps
 * a view, idles the main looper and checks which activity started with which type extra, along
 * with toasts, texts and whether the screen finished. The Mine tab test also toggles personalised
 * ads and checks the stored flag, switch icon, toast and SDK config data together.
 */
package com.galvitor.walter.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.galvitor.walter.ad.AdSdkHelper;
import com.galvitor.walter.entity.ChannelIdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import phone.dkoqiwe.protection.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Returns the next started intent, or null when the click launched nothing, which the feedback
     * test relies on for an empty submit.
     */
    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * An expected type of -1 also passes when the intent carries no type extra, since -1 is the
     * default read back.
     */
    private static void assertOpens(Class<?> c, int type, Intent i) {
        assertEquals(c.getName(), i.getComponent().getClassName());
        assertEquals(type, i.getIntExtra("type", -1));
    }

    private static <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static void assertBackCloses(Activity a) {
        click(a, R.id.qmui_topbar_item_left_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void mineTab() {
        // Storing isOpen false first makes the switch start on its closed icon, so the loop's
        // first tap turns personalisation on.
        RuntimeEnvironment.getApplication().getSharedPreferences("ADNotice", 0).edit().putBoolean("isOpen", false).commit();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Activity a = start(LauncherActivity.class, null);
        click(a, R.id.tabMine);
        assertOpens(FeedbackActivity.class, -1, click(a, R.id.feedback));
        // policy opens type 1 and layoutPrivacy type 0; privacyTexts shows type 0 is the privacy
        // policy and type 1 the user agreement.
        assertOpens(PrivacyActivity.class, 1, click(a, R.id.policy));
        assertOpens(PrivacyActivity.class, 0, click(a, R.id.layoutPrivacy));
        ImageView sw = a.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, sw.getVisibility());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(sw.getDrawable()).getCreatedFromResId());
        // Two taps, on then off; each state must agree in AdSdkHelper, the icon resource, the
        // toast and the SDK config, whose value is "1" or "0".
        for (boolean on : new boolean[]{true, false}) {
            click(a, R.id.qib_user_notice);
            assertEquals(on, AdSdkHelper.isAdOpen());
            assertEquals(on ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close,
                    shadowOf(sw.getDrawable()).getCreatedFromResId());
            assertEquals(on ? "个性化推荐已开启" : "个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
            assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"" + (on ? 1 : 0) + "\"}]",
                    TTAdSdk.getConfig().getData());
        }
    }

    @Test
    public void settingScreen() {
        Activity a = start(SettingActivity.class, null);
        assertOpens(PrivacyActivity.class, 0, click(a, R.id.layoutPrivacy));
        assertOpens(AboutActivity.class, -1, click(a, R.id.layoutAbout));
        assertOpens(FeedbackActivity.class, -1, click(a, R.id.layoutFeedback));
        assertBackCloses(a);
    }

    @Test
    public void feedback() {
        Activity a = start(FeedbackActivity.class, null);
        // With an empty box, submit starts nothing, shows a prompt toast and keeps the screen
        // open.
        assertNull(click(a, R.id.btnSubmit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.etFeedback)).setText("好用");
        // With text entered, submit sends an ACTION_SEND intent carrying that text and finishes
        // the screen.
        Intent i = click(a, R.id.btnSubmit);
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals("好用", i.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(a.isFinishing());
    }

    private static String text(Activity a) {
        return ((TextView) a.findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void about() {
        Activity a = start(AboutActivity.class, null);
        // The about text is the app name, a newline, then 版本 1.0.
        assertEquals(a.getString(R.string.app_name) + "\n版本 1.0", text(a));
    }

    @Test
    public void privacyTexts() {
        // Type 0 must show privacy_policy and type 1 user_agreement, and each screen's back button
        // must finish it.
        for (int type = 0; type < 2; type++) {
            Activity a = start(PrivacyActivity.class, new Intent().putExtra("type", type));
            assertEquals(a.getString(type == 0 ? R.string.privacy_policy : R.string.user_agreement), text(a));
            assertBackCloses(a);
        }
    }

    @Test
    public void channelId() {
        assertEquals(Integer.valueOf(9), ChannelIdConfig.getValue());
    }
}
