/*
 * Shows goods with one tab per category. initView asks the presenter for the goods list. When the
 * presenter calls back getGoodsList, one DZGoodsFragment is made per category and bound to a
 * ViewPager through the adapter. The TabLayout is then linked to the pager and each tab gets an
 * inflated custom view. A selection listener switches each tab between a red, bold look with its
 * underline image shown and a grey, normal look with the underline hidden. mTitles and
 * tabFragments are filled in the same order, so index i means the same category in both.
 */
package com.example.jingpinji.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.LogUtils
import com.example.jingpinji.R
import com.example.jingpinji.model.bean.DZGoodEntity
import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.contract.DZContract
import com.example.jingpinji.presenter.DZPstImpl
import com.example.jingpinji.view.adapter.DZGoodsTabViewAdapter
import com.example.jingpinji.view.fragment.DZGoodsFragment
import com.google.android.material.tabs.TabLayout
import com.whr.baseui.activity.BaseMvpActivity

class DZActivity : BaseMvpActivity<DZContract.DZView, DZPstImpl>(),
    DZContract.DZView {

    private val mAdapter: DZGoodsTabViewAdapter by lazy { DZGoodsTabViewAdapter(supportFragmentManager) }

    private val mTitles = mutableListOf<DZGoodEntity.CategoryItem>()
    private val tabFragments = mutableListOf<Fragment>()
    override fun getLayoutId(): Int {
        return R.layout.activity_dzgoods
    }

    override fun initView(rootView: View) {
        setAppBarView(findViewById(R.id.ll_title_ts))
        // The list arrives later through getGoodsList; no tabs or pages exist until that callback
        // runs.
        getPresenter()?.reqGoodsList("", 0, 0, 0, false)
        findViewById<ImageView>(R.id.img_backts).setOnClickListener {
            finish()
        }
    }

    override fun onError() {
    }

    override fun getGoodsList(data: DZGoodEntity?, isMore: Boolean) {
        mTitles.addAll(data!!.category)
        for (i in 0..mTitles.size - 1) {
            val dzGoodsFragment = DZGoodsFragment.newInstance(data.category[i].id)
            tabFragments.add(dzGoodsFragment)
        }
        mAdapter.setTitles(mTitles)
        mAdapter.setFragments(
            findViewById(R.id.vp_MainPager),
            tabFragments
        )
        findViewById<ViewPager>(R.id.vp_MainPager).adapter = mAdapter
        findViewById<ViewPager>(R.id.vp_MainPager).currentItem = 0
        // ViewPager keeps up to this many pages on each side of the current one created, so
        // switching between nearby tabs keeps their category fragments alive.
        findViewById<ViewPager>(R.id.vp_MainPager).offscreenPageLimit = 19

        val tabLayout = findViewById<TabLayout>(R.id.tabs)
        // setupWithViewPager rebuilds the tabs from the adapter, which is why the custom views are
        // attached only after this call, in the loop below.
        tabLayout.setupWithViewPager(findViewById(R.id.vp_MainPager))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            // Reverses what onTabSelected applies: it hides the underline image and restores grey,
            // non-bold 15sp text.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabView = tab?.customView
                val imgLine = tabView?.findViewById<ImageView>(R.id.img_line)
                imgLine?.visibility = View.INVISIBLE
                val tagTv = tabView!!.findViewById<TextView>(R.id.tv_tab)//选中的Tab中对应的TextView也变静止状态
                initTableText(false, tagTv, 15f, R.color.color_666666)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabView = tab?.customView
                val imgLine = tabView?.findViewById<ImageView>(R.id.img_line)
                imgLine?.visibility = View.VISIBLE
                val tagTv = tabView!!.findViewById<TextView>(R.id.tv_tab)//选中的Tab中对应的TextView也变成选中状态
                initTableText(true, tagTv, 15f, R.color.color_FA4338)
            }

        })
        for (i in 0..mTitles.size - 1) {//给每个Tab赋值自定义的view
            findViewById<TabLayout>(R.id.tabs).getTabAt(i)?.customView = getTabView(i)
        }
        // setupWithViewPager selects tab 0 before the listener and custom views exist, and
        // getTabView starts every tab unselected, so tab 0's selected look is applied by hand
        // here.
        val tabView0 = findViewById<TabLayout>(R.id.tabs).getTabAt(0)?.customView
        val tv0=tabView0!!.findViewById<TextView>(R.id.tv_tab)
        initTableText(true, tv0,15f, R.color.color_FA4338)
        val img0= tabView0.findViewById<ImageView>(R.id.img_line)
        img0?.visibility=View.VISIBLE
    }

    /**
     * Inflates one tab view without attaching it, since the TabLayout is passed only for layout
     * params, then fills in the category name at that position and leaves it unselected.
     */
    private fun getTabView(position: Int): View {
        val view = layoutInflater.inflate(
            R.layout.tab_mainclass_item,
            findViewById<TabLayout>(R.id.tabs), false
        )
        LogUtils.e(mTitles[position].name)
        view.findViewById<TextView>(R.id.tv_tab).text = mTitles[position].name
        val tvTab = view.findViewById<TextView>(R.id.tv_tab)
        initTableText(false, tvTab, 15f, R.color.color_666666)
        val imgLine = view.findViewById<ImageView>(R.id.img_line)
        imgLine.visibility = View.INVISIBLE
        return view
    }

    /**
     * Sets the selected flag, the size in sp and the colour resolved from the resource id, and
     * uses fake bold only when the tab is selected.
     */
    private fun initTableText(
        ISCHECKED: Boolean,
        tv: TextView,
        textSize: Float,
        COLOR: Int
    ) {
        tv?.setSelected(ISCHECKED)
        tv?.textSize = textSize
        tv.setTextColor(resources.getColor(COLOR))
        tv?.paint?.isFakeBoldText = ISCHECKED
    }

    override fun getMainTj(data: EmptyEntity) {
    }

}
