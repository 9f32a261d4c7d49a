/*
 * Robolectric tests of the wallpaper and avatar galleries: opening a category from the launcher,
 * the three-column grid, handing the tapped position and URL list to the preview, saving an image,
 * and loading avatar list pages over HTTP. Each test starts with ads reset and a fresh web server
 * whose folder, root, decides what remote URLs return. Saves and page loads finish asynchronously,
 * so helpers sleep and idle the main looper in bounded polling loops.
 */
package com.galvitor.walter.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvitor.walter.App;
import com.galvitor.walter.TestWeb;
import com.galvitor.walter.ad.AdConfig;
import com.galvitor.walter.e.SQLdm;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import phone.dkoqiwe.protection.R;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private File root;

    @Before
    public void up() throws Exception {
        // AdConfig fields are static and mode 2 makes taps wait on an ad prompt, as AdTest shows,
        // so they are reset here to reach screens directly.
        AdConfig.adMode = 0;
        AdConfig.adFree = false;
        root = TestWeb.start();
        // Every media source reports a 1000 ms duration and no preparation delay, so a video
        // player the launcher starts can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void down() {
        TestWeb.stop();
    }

    /**
     * Idling first records a launch that was posted to the looper before the next started intent
     * is read and its target class checked.
     */
    private static Intent next(Activity from, Class<?> c) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        T activity = Robolectric.buildActivity(c, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Builds a fresh launcher, picks the tab and presses the second category button; the avatar
     * tab must launch TouxiangActivity and any other tab BizhiActivity.
     */
    private static Intent tapCategory(int tab) {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.findViewById(tab).performClick();
        launcher.findViewById(R.id.secondCategoryButton).performClick();
        return next(launcher, tab == R.id.tabAvatar ? TouxiangActivity.class : BizhiActivity.class);
    }

    /**
     * Checks the top bar title and the 3-span grid, then returns the adapter's data list; the
     * heibai test polls this same list, relying on it to fill in place.
     */
    private static List<?> grid(Activity a, String title) {
        assertEquals(title, ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTitleView().getText().toString());
        RecyclerView list = a.findViewById(R.id.list);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /**
     * Clicks the third attached cell, child index 2, and expects position 2 in the preview intent,
     * which holds while the grid is unscrolled.
     */
    private static Intent tapThird(Activity a) {
        ((RecyclerView) a.findViewById(R.id.list)).getChildAt(2).performClick();
        Intent intent = next(a, ImgDetailActivity.class);
        assertEquals(2, intent.getIntExtra("position", -1));
        return intent;
    }

    /**
     * One string per number, e.g. urls("%d.jpg", 1, 2) gives [1.jpg, 2.jpg]; no numbers gives an
     * empty list.
     */
    private static ArrayList<String> urls(String format, int... n) {
        ArrayList<String> list = new ArrayList<>();
        for (int i : n) list.add(String.format(format, i));
        return list;
    }

    /**
     * Up to 200 checks 20 ms apart, about 4 s, for a view in the latest dialog whose text contains
     * word; sleeping lets background work finish and idling delivers what it posted.
     */
    private static boolean tip(String word) throws Exception {
        for (int i = 0; i < 200; i++) {
            Dialog d = ShadowDialog.getLatestDialog();
            ArrayList<View> found = new ArrayList<>();
            if (d != null) d.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return true;
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return false;
    }

    @Test
    public void skyOpensItsWallpapersInThreeColumns() {
        BizhiActivity bizhi = open(BizhiActivity.class, tapCategory(R.id.tabWallpaper));
        // The wallpaper tab's second category is titled 天空 and must list exactly tiankong/1.jpg to
        // 4.jpg in that order.
        assertEquals(urls("http://img.walter.example/tiankong/%d.jpg", 1, 2, 3, 4), grid(bizhi, "天空"));
        RecyclerView list = bizhi.findViewById(R.id.list);
        // A 14 dp gap is expected between the three cells of the first row and between rows, where
        // cell 3 starts the second row under cell 0.
        int gap = QMUIDisplayHelper.dp2px(bizhi, 14);
        for (int i = 1; i < 3; i++) assertEquals(gap, list.getChildAt(i).getLeft() - list.getChildAt(i - 1).getRight());
        assertEquals(gap, list.getChildAt(3).getTop() - list.getChildAt(0).getBottom());
        bizhi.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(bizhi.isFinishing());
    }

    @Test
    public void gridCellOpensPreviewWhichSavesTheShownImage() throws Exception {
        // The preview's URL list must equal what SQLdm returns for 天空, so the expected value is
        // read straight from the database.
        ArrayList<String> sky = SQLdm.queryBizhiList("天空");
        byte[] body = {7, 1, 2, 3};
        BizhiActivity bizhi = open(BizhiActivity.class, new Intent(App.getContext(), BizhiActivity.class).putExtra("title", "天空"));
        Intent intent = tapThird(bizhi);
        assertEquals(sky, intent.getStringArrayListExtra("urls"));
        ImgDetailActivity detail = open(ImgDetailActivity.class, intent);
        detail.findViewById(R.id.save).performClick();
        // Nothing is served yet for the third URL, so the first save reports failure.
        assertTrue(tip("保存失败"));
        // Once body is served at the third URL, the next save succeeds and imagePath holds exactly
        // one file with those bytes.
        TestWeb.put(root, sky.get(2), body);
        detail.findViewById(R.id.save).performClick();
        assertTrue(tip("保存成功"));
        File[] saved = new File(App.getContext().imagePath).listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(body, Files.readAllBytes(saved[0].toPath()));
        // With the server stopped, the third save must fail again, so each save needs a live
        // fetch.
        TestWeb.stop();
        detail.findViewById(R.id.save).performClick();
        assertTrue(tip("保存失败"));
    }

    @Test
    public void heibaiLoadsListPagesTwoToFourThenPreviews() throws Exception {
        for (int p = 2; p <= 4; p++) {
            // Each page holds two images in div.g-gxlist-left; %1$d reuses the single argument p,
            // so page 3 lists 3_1.jpg and 3_2.jpg.
            String page = "<div class=\"g-gxlist-left\"><ul><li><a><img src=\"http://a.example/%1$d_1.jpg\"></a></li>"
                    + "<li><a><img src=\"http://a.example/%1$d_2.jpg\"></a></li></ul></div>";
            TestWeb.put(root, "http://www.imeitou.com/heibai/index_" + p + ".html", String.format(page, p).getBytes());
        }
        Intent intent = tapCategory(R.id.tabAvatar);
        assertEquals("heibai", intent.getStringExtra("tag"));
        TouxiangActivity touxiang = Robolectric.buildActivity(TouxiangActivity.class, intent).setup().get();
        // The latest dialog right after setup is taken as the loading indicator, and it must be
        // showing exactly while no data has arrived.
        Dialog loading = ShadowDialog.getLatestDialog();
        List<?> data = grid(touxiang, "黑白");
        assertEquals(data.isEmpty(), loading.isShowing());
        for (int i = 0; i < 200 && data.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(loading.isShowing());
        ArrayList<String> srcs = new ArrayList<>();
        for (int p = 2; p <= 4; p++) srcs.addAll(urls("http://a.example/" + p + "_%d.jpg", 1, 2));
        // Expected order is page by page, _1 before _2: 2_1, 2_2, 3_1, 3_2, 4_1, 4_2; tapping the
        // third cell passes this whole list to the preview.
        assertEquals(srcs, data);
        assertEquals(srcs, tapThird(touxiang).getStringArrayListExtra("urls"));
    }

    @Test
    public void unreachableAvatarPagesEndTheLoading() throws Exception {
        // Nothing is served for tag weizhi, so loading must close, a 加载失败 toast appear and the
        // grid stay empty.
        Intent intent = new Intent(App.getContext(), TouxiangActivity.class).putExtra("tag", "weizhi").putExtra("title", "未知");
        TouxiangActivity touxiang = Robolectric.buildActivity(TouxiangActivity.class, intent).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 200 && loading.isShowing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(loading.isShowing());
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        assertTrue(grid(touxiang, "未知").isEmpty());
    }

    @Test
    public void unknownWallpaperTypeIsEmpty() throws Exception {
        // The query must return an empty list, not null, for a type the database does not hold.
        assertTrue(SQLdm.queryBizhiList("未知").isEmpty());
    }
}
