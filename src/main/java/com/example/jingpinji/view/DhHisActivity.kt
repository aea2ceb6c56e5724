/*
 * Shows a paged list of exchange records. initView requests page 1, pull-to-refresh resets to page
 * 1 and replaces the list, and load-more advances page and appends. The presenter answers through
 * getKaUseJl, whose isMore flag chooses between appending and replacing. page is shared by both
 * listeners and onError.
 */
package com.example.jingpinji.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.jingpinji.R
import com.example.jingpinji.model.bean.MyKaEntity
import com.example.jingpinji.model.contract.UseHisContract
import com.example.jingpinji.presenter.UseHisPstImpl
import com.example.jingpinji.view.adapter.KaDhJlAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.whr.baseui.activity.BaseMvpActivity

/**
兑换记录页
 */
class DhHisActivity : BaseMvpActivity<UseHisContract.UseHisView, UseHisPstImpl>(),
    UseHisContract.UseHisView {
    private var page = 1
    /**
     * Page size sent with every request.
     */
    private val count = 20
    private val adapter by lazy { KaDhJlAdapter(this@DhHisActivity) }

    override fun getLayoutId(): Int {
        return R.layout.activity_dhjl
    }

    override fun initView(rootView: View) {
        setAppBarView(findViewById(R.id.ll_title_sec))
        findViewById<RecyclerView>(R.id.recycleList).layoutManager =
            LinearLayoutManager(this@DhHisActivity)
        findViewById<RecyclerView>(R.id.recycleList).adapter = adapter
        initListener()
        getPresenter()?.reqKaUseJl(page, count, false)
    }

    private fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayoutDhJl).setEnableLoadMore(true)
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayoutDhJl).setEnableScrollContentWhenLoaded(
            true
        )
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayoutDhJl).setOnRefreshListener {
            page = 1
            getPresenter()?.reqKaUseJl(page, count, false)
            // Closes the refresh indicator after 1000 ms whatever the outcome; it does not wait
            // for getKaUseJl to arrive.
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayoutDhJl).finishRefresh(1000)
        }
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayoutDhJl).setOnLoadMoreListener {
            // Bumped before the request so the call asks for the next page, for example 2 on the
            // first load-more after a refresh.
            page++
            getPresenter()?.reqKaUseJl(page, count, true)
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayoutDhJl).finishLoadMore(1000)
        }
        findViewById<ImageView>(R.id.img_back).setOnClickListener {
            finish()
        }
    }

    override fun onError() {
        // Only a load-more asks for a page past 1, so a failed one gives its page number back.
        if (page > 1) page--
    }

    override fun getKaUseJl(data: MyKaEntity, isMore: Boolean) {
        if (isMore) {
            adapter.addDatas(data.list)
        } else {
            // The empty hint is decided only on a replacing load, so an empty appended page leaves
            // both the earlier rows and the hint unchanged.
            findViewById<TextView>(R.id.tvNoKa).visibility =
                if (data.list.isEmpty()) View.VISIBLE else View.GONE
            adapter.setDatas(data.list)
        }
    }
}
