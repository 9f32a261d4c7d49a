/*
 * Robolectric tests of the home video feed: a vertical ViewPager whose current page holds the one
 * playing VideoView, a PlayerManager that caches videos to local files but waits while the user
 * drags, and a download button that asks for storage permission and saves the shown video. Each
 * test serves the first three repository videos, each body being its own URL's bytes, so any
 * cached or downloaded file can be compared with url(n).
 */
package com.galvitor.walter.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galvitor.walter.App;
import com.galvitor.walter.TestWeb;
import com.galvitor.walter.activty.LauncherActivity;
import com.galvitor.walter.toktik.PlayerManager;
import com.galvitor.walter.toktik.VideoPagerAdapter;
import com.galvitor.walter.toktik.VideoRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;

import phone.dkoqiwe.protection.R;
import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class HomeFramentTest {
    private LauncherActivity activity;
    private ViewPager pager;
    private File root;

    /**
     * Source URL of the nth video in VideoRepository; n must be below the list's size.
     */
    private static String url(int n) {
        return VideoRepository.getVideos().get(n).getMovUrl();
    }

    @Before
    public void start() throws Exception {
        root = TestWeb.start();
        // A video's body is its URL text, so a copy read back must equal url(n).getBytes().
        for (int n = 0; n < 3; n++) TestWeb.put(root, url(n), url(n).getBytes());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        pager = activity.findViewById(R.id.vvp);
    }

    @After
    public void stop() {
        TestWeb.stop();
    }

    /** The source the one player, found in page n, is playing. */
    private String playing(int n) {
        String source = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            VideoPagerAdapter.ViewHolder page = (VideoPagerAdapter.ViewHolder) pager.getChildAt(i).getTag();
            // Page n must hold two children with the VideoView at index 0, every other attached
            // page one, so only one player exists at a time; if page n is not attached, null is
            // returned.
            assertEquals(page.position == n ? 2 : 1, page.playerContainer.getChildCount());
            if (page.position != n) continue;
            VideoView player = (VideoView) page.playerContainer.getChildAt(0);
            assertTrue(player.isPlaying());
            // The VideoView's mMediaPlayer wraps an object whose own mMediaPlayer is the Android
            // MediaPlayer, whose shadow exposes the data source string.
            MediaPlayer media = ReflectionHelpers.getField(ReflectionHelpers.getField(player, "mMediaPlayer"), "mMediaPlayer");
            source = ReflectionHelpers.getField(shadowOf(media).getDataSource(), "dataSource");
        }
        return source;
    }

    /**
     * Fakes a drag from fromY to toY as fractions of pager height in ten 10 ms moves; 0.8 to 0.2
     * on a 1000 px pager goes from y 800 up to 200 and pages forward. Idling one second lets the
     * pager settle.
     */
    private void swipe(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = pager.getWidth() / 2f, h = pager.getHeight();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY * h, 0));
        for (int i = 1; i <= 10; i++)
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, (fromY + (toY - fromY) * i / 10) * h, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, toY * h, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void swipePlaysNextAndPreviousVideo() throws Exception {
        assertEquals(url(0), playing(0));
        swipe(0.8f, 0.2f);
        assertEquals(url(1), playing(1));
        // Waits until the fragment's PlayerManager has cached video 0, so swiping back plays a
        // local file instead of the URL.
        cached(ReflectionHelpers.getField(activity.getSupportFragmentManager().getFragments().get(0), "playerManager"), 0);
        swipe(0.2f, 0.8f);
        // Back on page 0 the player's source is a file path whose bytes equal video 0's URL.
        assertArrayEquals(url(0).getBytes(), Files.readAllBytes(new File(playing(0)).toPath()));
    }

    /**
     * Up to 250 checks 20 ms apart until getPlayUrl returns something other than the plain URL; if
     * caching never finishes, the URL itself is returned.
     */
    private String cached(PlayerManager cache, int n) throws InterruptedException {
        String got = url(n);
        for (int i = 0; i < 250 && got.equals(url(n)); i++) {
            Thread.sleep(20);
            got = cache.getPlayUrl(url(n));
        }
        return got;
    }

    @Test
    public void cacheWaitsWhileSwiping() throws Exception {
        PlayerManager cache = PlayerManager.create(activity);
        // While dragging, getPlayUrl keeps returning the plain URL even after 300 ms; after
        // onPageIdle caching goes on and the cached file holds the served bytes.
        cache.onPageDragging(0, false);
        assertEquals(url(2), cache.getPlayUrl(url(2)));
        Thread.sleep(300);
        assertEquals(url(2), cache.getPlayUrl(url(2)));
        cache.onPageIdle(1, false);
        assertArrayEquals(url(2).getBytes(), Files.readAllBytes(new File(cached(cache, 2)).toPath()));
    }

    /**
     * Hands one grant result back for the last permission request, so that request is assumed to
     * name a single permission.
     */
    private void answer(int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        ShadowLooper.idleMainLooper();
    }

    /**
     * Like GalleryTest's tip, but sleeps before each check and asserts instead of returning a
     * flag.
     */
    private void awaitTip(String word) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        for (int i = 0; i < 250 && found.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null) dialog.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        }
        assertFalse(found.isEmpty());
    }

    @Test
    public void refusedPermissionFetchesNothing() {
        activity.findViewById(R.id.ivDownload).performClick();
        answer(PackageManager.PERMISSION_DENIED);
        // A denied permission leaves no dialog, so no download was tried.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void downloadsShownVideoAfterPermission() throws Exception {
        // Page 1 is shown and its file is deleted from root, so the first download fails.
        pager.setCurrentItem(1);
        assertTrue(new File(root, url(1).substring(7)).delete());
        View download = activity.findViewById(R.id.ivDownload);
        download.performClick();
        answer(PackageManager.PERMISSION_GRANTED);
        awaitTip("下载失败");
        TestWeb.put(root, url(1), url(1).getBytes());
        // Granting MANAGE_EXTERNAL_STORAGE before later clicks lets them download without another
        // answer call.
        shadowOf(App.getContext()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        download.performClick();
        awaitTip("下载成功");
        File[] files = new File(App.getContext().videoPath).listFiles();
        assertEquals(1, files.length);
        assertArrayEquals(url(1).getBytes(), Files.readAllBytes(files[0].toPath()));

        // With the server stopped the same download must fail, shown both in a tip dialog and a
        // 下载失败 toast.
        TestWeb.stop();
        shadowOf(App.getContext()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        download.performClick();
        awaitTip("下载失败");
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }
}
