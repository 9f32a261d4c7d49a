/*
 * Shows a three-column grid of image URLs that SQLdm.queryBizhiList returns for the intent's
 * "title" extra, and opens ImgDetailActivity for a tapped item. A tap stores its position in
 * selectedIndex and calls showAdGate(). The proceed() override then posts the ImgDetailActivity
 * launch with that index and the same imageUrls list, so the grid and the list must stay in step.
 * Banner ads are shown in two frame layouts once the views are set up.
 */
package com.galvitor.walter.activty

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitor.walter.adapter.WallpaperAdapter
import com.galvitor.walter.ad.AdGateActivity
import com.galvitor.walter.d.GridSpacingDecoration
import com.galvitor.walter.e.SQLdm
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import phone.dkoqiwe.protection.R

class BizhiActivity : AdGateActivity() {

    private var adapter: WallpaperAdapter? = null
    /**
     * Holds the last tapped position. proceed() reads it, so it is set before
     * showAdGate() is called.
     */
    private var selectedIndex = 0
    /**
     * Replaced in initView by the query result. That same list goes to the adapter and later to
     * ImgDetailActivity, so a grid position is also an index into this list.
     */
    private var imageUrls = ArrayList<String>()

    override fun getLayoutId(): Int {
        return R.layout.activity_bizhi
    }

    override fun initView() {
        val topBar = findViewById<QMUITopBarLayout>(R.id.topbar)
        topBar.setTitle(intent.getStringExtra("title"))
        topBar.addLeftBackImageButton().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        adapter = WallpaperAdapter()
        val recyclerView = findViewById<RecyclerView>(R.id.list)
        // The 3 columns here match the span count of 3 passed to GridSpacingDecoration below, so
        // change the two together.
        recyclerView.layoutManager = GridLayoutManager(activityContext, 3)
        findViewById<RecyclerView>(R.id.list)
            .addItemDecoration(
                GridSpacingDecoration(
                    3,
                    QMUIDisplayHelper.dp2px(
                        activityContext,
                        14
                    ),
                    QMUIDisplayHelper.dp2px(
                        activityContext,
                        14
                    )
                )
            )
        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                selectedIndex = position
                showAdGate()
            }
        })
        findViewById<RecyclerView>(R.id.list).setAdapter(adapter)
        // The title extra is used twice: as the top bar text and as the key for the list query.
        imageUrls = SQLdm.queryBizhiList(intent.getStringExtra("title"))
        adapter?.setList(imageUrls)
        showBannerAds(
            findViewById<FrameLayout>(R.id.containerView),
            findViewById<FrameLayout>(R.id.bannerView)
        )
    }

    override fun proceed() {
        super.proceed()
        // Posting to the RecyclerView's queue runs the launch on the main thread after
        // super.proceed() has returned, instead of inside it.
        findViewById<RecyclerView>(R.id.list).post(
            object : Runnable {
                override fun run() {
                    ImgDetailActivity.start(
                        activityContext,
                        selectedIndex,
                        imageUrls,
                        false
                    )
                }
            }
        )
    }
}
