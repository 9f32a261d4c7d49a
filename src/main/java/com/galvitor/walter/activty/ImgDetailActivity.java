/*
 * Full-screen image pager: start() packs the position, url list and an avatar flag into the
 * intent, and initView reads them back to title the bar and fill a horizontal snapping list.
 * save() resolves the currently snapped page to its url and hands it to MediaDownloader, with a
 * brief tip dialog for the result. The urls field, layout manager and snap helper are shared
 * between initView and save, so save relies on initView having run.
 */
package com.galvitor.walter.activty;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.walter.adapter.ImageDetailsAdapter;
import com.galvitor.walter.base.ActivityContext;
import com.galvitor.walter.e.DownloadListener;
import com.galvitor.walter.e.MediaDownloader;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;

import phone.dkoqiwe.protection.R;

/**
 * The urls as horizontal pages, opened at the given position; the save control downloads the
 * shown one under App.imagePath.
 */
public class ImgDetailActivity extends ActivityContext {
    private ArrayList<String> urls;
    private RecyclerView list;
    private LinearLayoutManager layoutManager;
    /**
     * Makes each fling stop on exactly one page, which is what lets save() treat the snapped view
     * as the shown image.
     */
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public static void start(Context context, int position, ArrayList<String> urls, boolean isAvatar) {
        context.startActivity(new Intent(context, ImgDetailActivity.class)
                .putExtra("position", position)
                .putStringArrayListExtra("urls", urls)
                .putExtra("isAvatar", isAvatar));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_detail;
    }

    @Override
    protected void initView() {
        urls = getIntent().getStringArrayListExtra("urls");
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(getIntent().getBooleanExtra("isAvatar", false) ? "头像" : "壁纸");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        list = findViewById(R.id.list);
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        list.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(list);
        ImageDetailsAdapter adapter = new ImageDetailsAdapter(this, null);
        list.setAdapter(adapter);
        adapter.setImages(urls);
        // Runs after setImages so the adapter already holds the items the position refers to.
        list.scrollToPosition(getIntent().getIntExtra("position", 0));
        findViewById(R.id.save).setOnClickListener(v -> save());
    }

    private void save() {
        // The snap helper finds the view currently aligned in the list and the layout manager maps
        // it back to an adapter index, e.g. the third page gives index 2 and so urls.get(2).
        String url = urls.get(layoutManager.getPosition(snapHelper.findSnapView(layoutManager)));
        MediaDownloader.Companion.downloadImage(this, url, new DownloadListener() {
            @Override
            public void onSuccess(String path) {
                showTip(QMUITipDialog.Builder.ICON_TYPE_SUCCESS, "保存成功");
            }

            @Override
            public void onError() {
                showTip(QMUITipDialog.Builder.ICON_TYPE_FAIL, "保存失败");
            }
        });
    }

    private void showTip(int iconType, String word) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(word).create();
        dialog.show();
        // Dismisses after 1.5 seconds, skipped once the activity is destroyed so no dismiss is
        // attempted on a destroyed activity's window.
        list.postDelayed(() -> {
            if (!isDestroyed()) dialog.dismiss();
        }, 1500);
    }
}
