/*
 * Shows a three-column grid of avatar thumbnails scraped with Jsoup from a web category's list
 * pages, and opens ImgDetailActivity for a tapped item. initView sets up the grid, spacing and
 * back button, then loadPictureList fetches the pages on a background thread and posts the result
 * back to the RecyclerView. Each list item's src goes into both imageUrls, which feeds the grid,
 * and detailUrls, which goes to the detail screen, so a grid position is also an index into
 * detailUrls. A tap records selectedIndex and calls showAdGate(); proceed() then posts the launch
 * with that index.
 */
package com.galvitor.walter.activty

import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitor.walter.adapter.AvatarAdapter
import com.galvitor.walter.ad.AdGateActivity
import com.galvitor.walter.d.GridSpacingDecoration
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import org.jsoup.Jsoup
import org.jsoup.select.Elements
import phone.dkoqiwe.protection.R
import java.io.IOException

class TouxiangActivity : AdGateActivity() {

    private var adapter: AvatarAdapter? = null
    private var selectedIndex = 0
    /**
     * Filled by the loader thread and handed to the adapter only in the final post, so the grid
     * stays empty, and nothing can be tapped, until every page has loaded.
     */
    private val imageUrls = ArrayList<String>()
    /**
     * Holds the same entries as imageUrls in the same order; this separate list is the one
     * ImgDetailActivity receives.
     */
    private val detailUrls = ArrayList<String>()

    override fun getLayoutId(): Int {
        // Reuses the wallpaper screen's layout, so the ids topbar, list, containerView and
        // bannerView resolve here too.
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
        adapter = AvatarAdapter()
        val recyclerView = findViewById<RecyclerView>(R.id.list)
        recyclerView.layoutManager = GridLayoutManager(activityContext, 3)
        findViewById<RecyclerView>(R.id.list).addItemDecoration(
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
        // With no "tag" extra, the category falls back to katong.
        val tag = intent.getStringExtra("tag") ?: "katong"
        loadPictureList(tag)
        showBannerAds(
            findViewById<FrameLayout>(R.id.containerView),
            findViewById<FrameLayout>(R.id.bannerView)
        )
    }

    override fun proceed() {
        super.proceed()
        findViewById<RecyclerView>(R.id.list).post(
            object : Runnable {
                override fun run() {
                    ImgDetailActivity.start(
                        activityContext,
                        selectedIndex,
                        detailUrls,
                        true
                    )
                }
            }
        )
    }

    private fun loadPictureList(tag: String) {
        // Hidden inside the final post, after every page has loaded, or when a page fails.
        showLoading("")
        // Android forbids network calls on the main thread, so the scrape runs on a plain Thread
        // and every UI update goes back through RecyclerView.post.
        val thread = Thread(object : Runnable {

            override fun run() {
                try {
                    var i = 2

                    // Scrapes list pages 2 to 4 of the category
                    while (i <= 4) {
                        val connection = Jsoup.connect(
                            (
                                    if (i == 1) ("http://www.imeitou.com/" + tag + "/") else ("http://www.imeitou.com/" + tag + "/index_" + i + ".html")
                                    )
                        )
                        // Each li under div.g-gxlist-left adds exactly one entry to both lists,
                        // whatever its src holds, so the lists stay aligned. For example, pages
                        // with 20, 20 and 15 items give 55 entries in each list.
                        for (element in connection.get().select("div.g-gxlist-left").select("li")) {
                            val images: Elements = element.select("a").select("img")
                            val src = images.attr("src")
                            imageUrls.add(src)
                            detailUrls.add(src)
                        }
                        i++
                    }

                    findViewById<RecyclerView>(R.id.list)
                        .post(object : Runnable {
                            override fun run() {
                                adapter?.setList(imageUrls)
                                hideLoading()
                            }

                        })
                } catch (e: IOException) {
                    // An IOException on any page ends the loop here. Entries already added from
                    // earlier pages are never passed to the adapter, so the grid stays empty and
                    // only a toast appears.
                    e.printStackTrace()
                    findViewById<RecyclerView>(R.id.list)
                        .post(object : Runnable {
                            override fun run() {
                                hideLoading()
                                Toast.makeText(activityContext, "加载失败", Toast.LENGTH_LONG).show()
                            }

                        })
                }
            }
        })
        thread.start()
    }
}
