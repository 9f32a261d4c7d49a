/*
 * Follows the avatar flow for wallpapers: six buttons each set only a title and call showAdGate,
 * and onAdPassed launches BizhiActivity with that title. Views are found through a lazily built
 * id-to-view cache that onDestroyView clears.
 */
package com.galvitor.walter.fragment

import android.view.View
import com.galvitor.walter.activty.BizhiActivity
import com.galvitor.walter.ad.AdBaseFragment
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import java.util.HashMap
import org.jetbrains.anko.startActivity
import phone.dkoqiwe.protection.R

class WallpaperCategoryFragment : AdBaseFragment() {
    private var title = ""
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findViewCached(viewId: Int): T? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var v = cache[viewId]
        if (v == null) {
            val root = view ?: return null
            v = root.findViewById<View?>(viewId)
            cache[viewId] = v
        }
        return v as? T
    }

    private var viewCache: HashMap<Int, View?>? = null

    override fun initView() {
        super.initView()
        // Each click overwrites the shared title, so the activity opened later gets whichever
        // button was pressed last.
        findViewCached<QMUIAlphaImageButton>(R.id.firstCategoryButton)!!.setOnClickListener {
            title = "文艺"
            showAdGate()
        }
        findViewCached<QMUIAlphaImageButton>(R.id.secondCategoryButton)!!.setOnClickListener {
            title = "天空"
            showAdGate()
        }
        findViewCached<QMUIAlphaImageButton>(R.id.thirdCategoryButton)!!.setOnClickListener {
            title = "大海"
            showAdGate()
        }
        findViewCached<QMUIAlphaImageButton>(R.id.fourthCategoryButton)!!.setOnClickListener {
            title = "自然"
            showAdGate()
        }
        findViewCached<QMUIAlphaImageButton>(R.id.fifthCategoryButton)!!.setOnClickListener {
            title = "创意"
            showAdGate()
        }
        findViewCached<QMUIAlphaImageButton>(R.id.sixthCategoryButton)!!.setOnClickListener {
            title = "动漫"
            showAdGate()
        }
    }

    override fun onAdPassed() {
        // Posted on the button so the launch runs on the UI thread once the current message is
        // done.
        findViewCached<QMUIAlphaImageButton>(R.id.firstCategoryButton)!!.post {
            requireActivity().startActivity<BizhiActivity>("title" to title)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab2
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after super keeps views from the destroyed layout from being returned once a
        // new view is created.
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }


}
