/*
 * Shows six avatar category buttons. Each click stores a display title and a tag, then calls
 * showAdGate. When onAdPassed fires, the fragment opens TouxiangActivity with the last stored
 * pair. Views are looked up once through a lazily created id-to-view map, which is emptied when
 * the view is destroyed, so later lookups go back to findViewById.
 */
package com.galvitor.walter.fragment

import android.view.View
import com.galvitor.walter.activty.TouxiangActivity
import com.galvitor.walter.ad.AdBaseFragment
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import java.util.HashMap
import org.jetbrains.anko.startActivity
import phone.dkoqiwe.protection.R

class AvatarCategoryFragment : AdBaseFragment() {

    private var viewCache: HashMap<Int, View?>? = null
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

    fun clearViewCache() {
        viewCache?.clear()
    }

    private var title = ""
    private var tag = ""
    override fun initView() {
        super.initView()
        // title and tag are shared fields, so a second click before the gate passes overwrites the
        // first choice.
        findViewCached<QMUIAlphaImageButton>(R.id.firstCategoryButton)!!.setOnClickListener {
            title = "卡通"
            tag = "katong"
            showAdGate()
        }
        findViewCached<QMUIAlphaImageButton>(R.id.secondCategoryButton)!!.setOnClickListener {
            title = "黑白"
            tag = "heibai"
            showAdGate()
        }
        findViewCached<QMUIAlphaImageButton>(R.id.thirdCategoryButton)!!.setOnClickListener {
            title = "男生"
            tag = "nansheng"
            showAdGate()
        }
        findViewCached<QMUIAlphaImageButton>(R.id.fourthCategoryButton)!!.setOnClickListener {
            title = "女生"
            tag = "nvsheng"
            showAdGate()
        }
        findViewCached<QMUIAlphaImageButton>(R.id.fifthCategoryButton)!!.setOnClickListener {
            title = "创意"
            tag = "chuangyi"
            showAdGate()
        }
        findViewCached<QMUIAlphaImageButton>(R.id.sixthCategoryButton)!!.setOnClickListener {
            title = "超萌"
            tag = "chaomeng"
            showAdGate()
        }
    }

    override fun onAdPassed() {
        // Posting to the button's queue runs the launch on the UI thread after the current work.
        // startActivity hands title and tag over as intent extras.
        findViewCached<QMUIAlphaImageButton>(R.id.firstCategoryButton)!!.post {
            requireActivity().startActivity<TouxiangActivity>("title" to title, "tag" to tag)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab3
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping cached views releases the old view tree and forces fresh lookups for the next
        // view.
        clearViewCache()
    }

}
