/*
 * Robolectric tests of startup: the consent dialog in StartActivity and the launcher's bottom
 * tabs. The consent test runs three StartActivity instances in order within one test, because the
 * second one's answer is expected to persist into the third. The tab test checks that only the
 * chosen tab's fragment is visible and that the home video plays only while home is shown.
 */
package com.galvitor.walter.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.galvitor.walter.fragment.AvatarCategoryFragment;
import com.galvitor.walter.fragment.HomeFrament;
import com.galvitor.walter.fragment.SettingFragment;
import com.galvitor.walter.fragment.WallpaperCategoryFragment;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

import phone.dkoqiwe.protection.R;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StartActivity start() {
        // Clearing recorded alert dialogs means getLatestAlertDialog sees only what this launch
        // shows; the third launch relies on that to assert no dialog appeared.
        ShadowAlertDialog.reset();
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void consentIsAskedUntilAgreedThenRemembered() {
        StartActivity first = start();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Declining finishes the screen without starting any activity.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        StartActivity second = start();
        // Agreeing starts LauncherActivity and finishes the screen.
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(second.isFinishing());
        assertEquals(LauncherActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());

        // Because the second run agreed, no dialog shows and the launcher starts at once.
        StartActivity third = start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Intent next = shadowOf(third).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(third.isFinishing());
    }

    @Test
    public void eachTabShowsItsOwnScreenAndHomePausesWhileLeft() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Fragment 0 is taken to be the home screen; its private player field is read by
        // reflection so playback can be checked.
        VideoView player = ReflectionHelpers.getField(launcher.getSupportFragmentManager().getFragments().get(0), "player");
        assertTrue(player.isPlaying());
        int[] tabs = {R.id.tabWallpaper, R.id.tabAvatar, R.id.tabMine, R.id.tabHome};
        Class<?>[] screens = {WallpaperCategoryFragment.class, AvatarCategoryFragment.class, SettingFragment.class, HomeFrament.class};
        // Tabs go wallpaper, avatar, mine, then home: exactly one fragment is unhidden each time,
        // the tapped tab is selected, and the player runs only at i == 3, so it pauses when home
        // is left and plays again on return.
        for (int i = 0; i < tabs.length; i++) {
            launcher.findViewById(tabs[i]).performClick();
            List<Fragment> shown = new java.util.ArrayList<>();
            for (Fragment fragment : launcher.getSupportFragmentManager().getFragments()) {
                if (!fragment.isHidden()) shown.add(fragment);
            }
            assertEquals(1, shown.size());
            assertEquals(screens[i], shown.get(0).getClass());
            assertTrue(launcher.findViewById(tabs[i]).isSelected());
            assertEquals(i == 3, player.isPlaying());
        }
    }
}
