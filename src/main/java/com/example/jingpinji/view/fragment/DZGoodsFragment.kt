/*
 * Shows one category's goods in a two-column staggered grid, 20 per page, for the category id
 * passed as the ID argument. initView sends the first page request, and the refresh and load-more
 * listeners send later ones through the presenter. Its getGoodsList callback then either replaces
 * or appends rows. Tapping a good calls reqMainTj with the stored keys and opens its detail page
 * in X5WebViewActivity.
 */
package com.example.jingpinji.view.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.SPStaticUtils
import com.example.jingpinji.R
import com.example.jingpinji.model.bean.DZGoodEntity
import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.GoodItem
import com.example.jingpinji.model.contract.DZContract
import com.example.jingpinji.presenter.DZPstImpl
import com.example.jingpinji.view.X5WebViewActivity
import com.example.jingpinji.view.adapter.ShopAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.whr.baseui.fragment.BaseMvpFragment
import com.whr.baseui.utils.ToolsUtil

/**
 * One low-price category's goods, 20 a page.
 */
class DZGoodsFragment : BaseMvpFragment<DZContract.DZView, DZPstImpl>(),
    DZContract.DZView, ShopAdapter.OnGoodClickListener, ShopAdapter.OnHzSClickListener {

    private var page = 1
    private var categoryId = ""
    private var adapter: ShopAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_dzgoods
    }

    override fun initView(view: View) {
        categoryId = requireArguments().getString("ID") ?: ""
        // Type 2 makes ShopAdapter hide the store-name slot.
        adapter = ShopAdapter(requireActivity(), this, this, 2)
        view.findViewById<RecyclerView>(R.id.dzRecyclerView).layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        view.findViewById<RecyclerView>(R.id.dzRecyclerView).adapter = adapter
        getPresenter()?.reqGoodsList(categoryId, 0, page, 20, false)
    }

    override fun initListener() {
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayoutDz)
        refreshLayout.setEnableScrollContentWhenLoaded(true)
        refreshLayout.setOnRefreshListener {
            page = 1
            getPresenter()?.reqGoodsList(categoryId, 0, page, 20, false)
            // finishRefresh(1000) closes the header after a fixed delay, not when the response
            // arrives, since the request runs asynchronously.
            refreshLayout.finishRefresh(1000)
        }
        refreshLayout.setOnLoadMoreListener {
            // page is advanced before the request, so the first load-more asks for page 2.
            page++
            getPresenter()?.reqGoodsList(categoryId, 0, page, 20, true)
            refreshLayout.finishLoadMore(1000)
        }
    }

    override fun getGoodsList(data: DZGoodEntity?, isMore: Boolean) {
        // Shown as GoodItems with no shop, the way the placeholder goods are built.
        val goods = data!!.list.map {
            GoodItem(it.name, it.goods_id, it.price, it.pic, GoodItem.MerchantInfo("", ""), 1, 0,
                ArrayList(), ArrayList(), ArrayList(), ArrayList(), 0, "", "", "", "")
        }
        if (isMore) {
            // addPbDatas inserts only the new range and ignores an empty page; setDatas replaces
            // the list on refresh or first load.
            adapter!!.addPbDatas(goods)
        } else {
            adapter!!.setDatas(goods)
        }
    }

    override fun onOperate(goodItem: GoodItem) {
        // isFastDoubleClick returns false for a tap within 1000 ms of the last accepted one; that
        // case shows the toast and stops.
        if (!ToolsUtil().isFastDoubleClick()) {
            showToast("请不要重复点击")
            return
        }
        if (goodItem.goods_id.isEmpty()) {
            showToast("请检查网络")
            return
        }
        // The value is written and then read straight back, so reqMainTj receives it together with
        // the TRACKKEY that MainActivity stored.
        SPStaticUtils.put("POSITION", "123")
        getPresenter()?.reqMainTj(SPStaticUtils.getString("TRACKKEY"), 0, SPStaticUtils.getString("POSITION"))
        X5WebViewActivity.openH5(
            requireActivity(),
            "https://m.mall.example/goodsDetail?token=" + SPStaticUtils.getString("TOKEN") + "&goods_id=" + goodItem.goods_id
        )
    }

    override fun onHzsClick(goodItem: GoodItem) {
    }

    override fun getMainTj(data: EmptyEntity) {
    }

    companion object {
        fun newInstance(id: String): DZGoodsFragment {
            val fragment = DZGoodsFragment()
            // initView reads this ID back and falls back to an empty category id when the argument
            // is missing.
            fragment.arguments = Bundle().apply { putString("ID", id) }
            return fragment
        }
    }
}
