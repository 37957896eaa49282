/*
 * Hosts two tabs in a ViewPager2: a React discover page and WelfareCenterFragment, with an
 * indicator that takes its labels from titles. initView builds the indicator first and stores each
 * label view in tvs. It then attaches the fragments, opens on the second page, and registers a
 * callback that rewrites the second label. That label comes from the extJson config, parsed by
 * getTitle, and falls back to fixed text chosen by whether studentRelation is in 3..6.
 */
package com.renvivo.app.ui.welfare

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseFragment
import com.renvivo.app.app.ext.bindViewPager2
import com.renvivo.app.app.ext.dp
import com.renvivo.app.app.ext.extJson
import com.renvivo.app.app.ext.getColor
import com.renvivo.app.app.ext.gson
import com.renvivo.app.app.ext.init
import com.renvivo.app.app.ext.studentRelation
import com.renvivo.app.app.isPalmBabyApp
import com.renvivo.app.app.utils.HinaDataUtils
import com.renvivo.app.data.model.bean.welfare.TabBarConfigWrapper
import com.renvivo.app.databinding.FragmentWelfareMainBinding
import com.renvivo.app.ui.getReactFragment
import com.renvivo.base.viewmodel.BaseViewModel
import org.json.JSONException
import org.json.JSONObject

/**
 * 主页面
 */
class WelfareMainFragment : BaseFragment<BaseViewModel, FragmentWelfareMainBinding>() {

    /**
     * Lazy, so studentRelation and extJson are read on first use in initView; the second label is
     * the configured selected text, else 赚钱中心 for 3..6 (e.g. 4) and 福利中心 otherwise (e.g. 7).
     */
    private val titles: ArrayList<String> by lazy {
        val isMakeMoney = studentRelation in 3..6
        arrayListOf(
            "发现", getTitle(isMakeMoney, true) ?: if (isMakeMoney)
                "赚钱中心"
            else
                "福利中心"
        )
    }

    /**
     * Order must match titles, because index 1 is the page the pager opens on and the one whose
     * label the callback rewrites.
     */
    private val fragments: ArrayList<Fragment> by lazy {
        arrayListOf(
            getReactFragment("DiscoverStack?initialRoute=IndexScreen&coinEnabled=1"),
            WelfareCenterFragment()
        )
    }

    /**
     * Filled by setupTitleView by tab position; slots stay null until the indicator builds them,
     * so the callback writes through a safe call.
     */
    private val tvs: Array<TextView?> = arrayOfNulls(2)

    @Throws(JSONException::class)
    override fun getPageCustomProperties(): JSONObject? {
        return HinaDataUtils.getProperties("首页", "福利")
    }


    override fun initView(savedInstanceState: Bundle?) {
        mBind.run {
            // tvs has only two slots, so any title position above 1 would throw in setupTitleView.
            indicator.bindViewPager2(viewPager, titles, false,
                setupTitleView = { title, position ->
                    tvs[position] = title
                    title.setTypeface(null, Typeface.BOLD)
                    title.setPadding(16.dp, 0, 10.dp, 0)
                    title.setNormalColor(
                        if (isPalmBabyApp())
                            getColor(R.color.white)
                        else Color.parseColor("#675316")
                    )
                    title.setSelectedColor(
                        if (isPalmBabyApp())
                            getColor(R.color.white)
                        else
                            getColor(R.color.ff333333)
                    )
                    title.textSize = 16f
                }, setupIndicator = {
                    it.apply {
                        lineWidth = 20f.dp
                        lineHeight = 3f.dp
                        yOffset = 8f.dp
                        // With isPalmBabyApp the line is solid white; otherwise it fades between
                        // two colours.
                        if (isPalmBabyApp()) {
                            setGradualChangeColors(
                                Color.WHITE,
                                Color.WHITE
                            )
                        } else {
                            setGradualChangeColors(
                                Color.parseColor("#FFFDF6"),
                                Color.parseColor("#FDE374")
                            )
                        }
                    }
                }
            )
            viewPager.init(requireActivity(), fragments, false)
            // The callback is registered after this jump, so the starting label comes from titles.
            viewPager.setCurrentItem(1, false)
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Recomputed on each page change; position 1 asks for the selected text and
                    // position 0 for the normal text, and both go to the second tab.
                    val isMakeMoney = studentRelation in 3..6
                    val title = getTitle(
                        isMakeMoney,
                        position == 1
                    ) ?: if (isMakeMoney)
                        "赚钱中心"
                    else
                        "福利中心"
                    // Only the second label changes, while the first always reads 发现.
                    tvs[1]?.text = title
                }
            })
        }
    }

    /**
     * Returns configured text, or null when extJson is blank or unparsable, or has no non-empty
     * text for that state, so callers apply their own fallback.
     */
    private fun getTitle(isMakeMoney:Boolean,isSelect:Boolean): String? {
        try {
            if (!extJson.isBlank()) {
                // Malformed JSON throws here and is caught, so it yields null rather than
                // crashing.
                val data = gson.fromJson(extJson, TabBarConfigWrapper::class.java)
                val coin = data?.tabBarConfig?.coin
                // isMakeMoney picks others or parents and isPalmBabyApp picks brand2 or brand1;
                // e.g. making money without isPalmBabyApp reads others.brand1.
                val stateConfig = if (isPalmBabyApp()) {
                    if (isMakeMoney)
                        coin?.pageTitle?.others?.brand2
                    else
                        coin?.pageTitle?.parents?.brand2
                } else {
                    if (isMakeMoney)
                        coin?.pageTitle?.others?.brand1
                    else
                        coin?.pageTitle?.parents?.brand1
                }
                // Empty strings become null so they fall through to the default text instead of
                // blanking the tab.
                val normal = stateConfig?.normal?.takeIf { it.isNotEmpty() }
                val selected =
                    stateConfig?.selected?.takeIf { it.isNotEmpty() }
                return if (isSelect)
                    selected
                else normal
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
