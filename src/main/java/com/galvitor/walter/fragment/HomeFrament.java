/*
 * Shows a vertically paged video feed in which one shared VideoView moves into whichever page is
 * selected, and plays looped. initView builds the pager, then the player and its controller, then
 * the PlayerManager, then loads videos and posts the first play. Page changes call playVideoAt,
 * which moves the player and updates currentIndex. The download button asks for a storage
 * permission, stores the clicked view id and opens an ad gate; when onAdPassed fires, the current
 * video is downloaded. A FragmentChangeEvent pauses or resumes the player.
 */
package com.galvitor.walter.fragment;

import android.Manifest;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import xyz.doikki.videoplayer.player.VideoView;
import com.galvitor.walter.ad.AdBaseFragment;
import com.galvitor.walter.e.DownloadListener;
import com.galvitor.walter.e.MediaDownloader;
import com.galvitor.walter.e.PermissionHelper;
import com.galvitor.walter.entity.FragmentChangeEvent;
import com.galvitor.walter.entity.Video;
import com.galvitor.walter.toktik.PlayerManager;
import com.galvitor.walter.toktik.PlayerUtils;
import com.galvitor.walter.toktik.TikTokController;
import com.galvitor.walter.toktik.TikTokRenderViewFactory;
import com.galvitor.walter.toktik.VerticalViewPager;
import com.galvitor.walter.toktik.VideoPagerAdapter;
import com.galvitor.walter.toktik.VideoRepository;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import phone.dkoqiwe.protection.R;

public class HomeFrament extends AdBaseFragment {

    @BindView(R.id.vvp)
    VerticalViewPager mViewPager;
    private VideoPagerAdapter adapter;
    /**
     * Index of the page now playing; it starts at 0, so onPageSelected(0) returns early and the
     * first video must be started by playFirstVideo.
     */
    private int currentIndex;
    private VideoView player;
    private TikTokController controller;
    private PlayerManager playerManager;
    /**
     * Set before the ad gate opens, so that after onAdPassed handleDownloadClick knows which view
     * started the flow.
     */
    private int clickedViewId;
    /**
     * The same list instance is given to the adapter, so reloadVideos refills it in place and only
     * has to notify the adapter.
     */
    private List<Video> videos = new ArrayList<>();

    /**
     * Downloads the video at currentIndex; get throws if the list has no element at that index.
     */
    private void downloadCurrentVideo() {
        Video video = videos.get(currentIndex);
        if(video != null) {
            showLoading("");
            MediaDownloader.Companion.downloadVideo(requireActivity(), video.getMovUrl(), new DownloadListener() {
                @Override
                public void onSuccess(String path) {
                    showSuccessTip(mViewPager, "下载成功");
                    hideLoading();
                }

                @Override
                public void onError() {
                    // Both callbacks hide the loading view that was shown before the download
                    // started, so it closes on success and on failure alike.
                    showErrorTip(player, "下载失败");
                    hideLoading();
                }
            });
        }
    }

    private void initPlayer() {
        player = new VideoView(getActivity());
        player.setLooping(true);
        player.setRenderViewFactory(TikTokRenderViewFactory.create());

        controller = new TikTokController(getActivity());
        player.setVideoController(controller);
    }

    private void initViewPager() {
        // Keeps up to four pages on each side as attached children, so playVideoAt can find the
        // selected page's holder among getChildAt results.
        mViewPager.setOffscreenPageLimit(4);
        adapter = new VideoPagerAdapter(videos);
        mViewPager.setAdapter(adapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            // Page under the finger when a drag begins; onPageScrolled compares against it to tell
            // the scroll direction.
            private int dragStartPage;
            private boolean isScrollingBack;

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == currentIndex) return;

                playVideoAt(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // For example, a drag that starts on page 3 reports position 2 here once the view
                // moves back, which sets isScrollingBack to true; position 3 keeps the old value.
                if (position == dragStartPage) return;

                isScrollingBack = position < dragStartPage;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    dragStartPage = mViewPager.getCurrentItem();
                }
                // Any state other than idle, settling as well as dragging, goes to onPageDragging,
                // and currentIndex there is still the page from before the swipe.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    playerManager.onPageIdle(currentIndex, isScrollingBack);
                } else {
                    playerManager.onPageDragging(currentIndex, isScrollingBack);
                }
            }
        });
    }

    private void handleDownloadClick() {
        // Only the download button leads on to a download; any other stored id makes the ad
        // callback do nothing.
        if(clickedViewId != R.id.ivDownload)
            return;
        downloadCurrentVideo();
    }

    private void playFirstVideo() {
        playVideoAt(0);
    }

    private void handleClickAfterPermission(View view) {
        clickedViewId = view.getId();
        showAdGate();
    }

    /**
     * Looks for the attached page whose holder position matches. If none matches, nothing plays
     * and currentIndex keeps its old value. The player is released and detached from its old
     * parent first, because a view can have only one parent and addView would fail otherwise.
     */
    private void playVideoAt(int position) {
        int count = mViewPager.getChildCount();
        for (int i = 0 ; i < count ; i++) {
            View itemView = mViewPager.getChildAt(i);
            VideoPagerAdapter.ViewHolder holder = (VideoPagerAdapter.ViewHolder) itemView.getTag();
            if (holder.position != position) continue;

            player.release();
            PlayerUtils.detachFromParent(player);

            Video video = videos.get(position);
            String url = playerManager.getPlayUrl(video.getMovUrl());
            Log.i("HomeFragment", "startPlay: position: " + position + "  url: " + video);
            player.setUrl(url);
            controller.bindItem(holder.controllerContainer, true);
            // Index 0 puts the video surface below the page's other children, so the controller
            // container stays drawn on top.
            holder.playerContainer.addView(player, 0);
            player.start();
            currentIndex = position;
            break;
        }
    }

    /**
     * Requires adapter, so initViewPager must have run first.
     */
    public void reloadVideos() {
        videos.clear();
        videos.addAll(VideoRepository.getVideos());

        adapter.notifyDataSetChanged();
    }

    protected void setupStatusBar(){
        // Below API 21 nothing is changed and the status bar keeps its default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getActivity().getWindow().getDecorView();
            // Drop the top inset so the content is drawn under the transparent status bar
            decorView.setOnApplyWindowInsetsListener((view, insets) -> {
                WindowInsets defaultInsets = view.onApplyWindowInsets(insets);
                return defaultInsets.replaceSystemWindowInsets(
                        defaultInsets.getSystemWindowInsetLeft(),
                        0,
                        defaultInsets.getSystemWindowInsetRight(),
                        defaultInsets.getSystemWindowInsetBottom());
            });
            // Makes the new inset listener take effect right away instead of on the next inset
            // change.
            ViewCompat.requestApplyInsets(decorView);
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        // Order matters: the pager and adapter must exist before reloadVideos, and the player and
        // manager before the first play.
        setupStatusBar();
        initViewPager();
        initPlayer();
        playerManager = PlayerManager.create(getActivity());
        reloadVideos();
        mViewPager.setCurrentItem(0);
        // Posted so it runs after the pager has laid out its children; run at once, getChildCount
        // could be 0 and nothing would play.
        mViewPager.post(() -> playFirstVideo());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks cover a destroy that happens before initView has created these objects.
        if (playerManager != null) {
            playerManager.release();
        }
        if (player != null) {
            player.release();
        }
    }

    @OnClick({R.id.ivDownload})
    public void onViewClick(final View view){
        PermissionHelper.requestPermission(requireActivity(), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                handleClickAfterPermission(view);
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * Runs on the main thread because it touches the player view; player must already have been
     * created by initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewPagerChange(FragmentChangeEvent event) {
        if (event.isShow) {
            player.resume();
        } else {
            player.pause();
        }
    }

    @Override
    protected void onAdPassed() {
        // Posted to the pager's message queue, so the download starts after the ad callback has
        // returned.
        mViewPager.post(() -> handleDownloadClick());
    }
}
