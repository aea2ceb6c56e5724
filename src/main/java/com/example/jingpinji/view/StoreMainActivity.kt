/*
 * Shows one store's page: a header with the store's name, score, picture, star level and activity
 * text, above a two-column staggered grid of its goods with pull-to-refresh and paged load-more.
 * initView reads the store id, coupon id and source from the intent, attaches the header and
 * footer to the ShopAdapter, fills it with placeholder items and asks the presenter for the store
 * detail. getStoreDetail fills the header and, unless close_status is 2, requests goods page 1,
 * which come back through getStoreList. Refresh, load-more and that first request share the page
 * field. Scrolling fades the title bar in once the list passes the header, and tapping a good
 * sends a tracking request and opens its detail page in a web view.
 */
package com.example.jingpinji.view

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.SPStaticUtils
import com.bumptech.glide.Glide
import com.example.jingpinji.R
import com.example.jingpinji.model.bean.CarEntity
import com.example.jingpinji.model.bean.CountEntity
import com.example.jingpinji.model.bean.DelEntity
import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.EmptyIntEntity
import com.example.jingpinji.model.bean.GoodItem
import com.example.jingpinji.model.bean.GoodSkuEntity
import com.example.jingpinji.model.bean.GoodsEntity
import com.example.jingpinji.model.bean.SkuEntity
import com.example.jingpinji.model.bean.StoreDetailEntity
import com.example.jingpinji.model.bean.SucEntity
import com.example.jingpinji.model.contract.StoreMainContract
import com.example.jingpinji.presenter.StoreMainImpl
import com.example.jingpinji.view.adapter.CarAdapter
import com.example.jingpinji.view.adapter.ShopAdapter
import com.whr.baseui.activity.BaseMvpActivity
import com.whr.baseui.utils.ToolsUtil
import kotlinx.android.synthetic.main.activity_storemain.*
import kotlinx.android.synthetic.main.header_storemain.view.*

class StoreMainActivity : BaseMvpActivity<StoreMainContract.StoreMainView,StoreMainImpl>(),
    StoreMainContract.StoreMainView, ShopAdapter.OnGoodClickListener,ShopAdapter.OnHzSClickListener{

    private  var adapter: ShopAdapter ?=null
    // Read again from the header's measured height on every scroll event, so it stays 0 until the
    // first scroll.
    private var  headHeight:Int =0
    // Comes from the STOREID extra and is force-unwrapped by every store request, so starting this
    // screen without that extra throws at the end of initView.
    private var  merchant_id:String ?=null
    // Stays 0 when the SOURCE extra is missing and is passed unchanged to every list request.
    private var  source:Int =0
    // Goods page counter: refresh resets it to 1, load-more adds 1 before asking, and the first
    // load after getStoreDetail uses its current value.
    private var page:Int =1
    private var  coupon_id:String =""

    // placeholder items shown before the store list is loaded
    private val lists = mutableListOf<GoodItem>(
        GoodItem("优选好物","","","", GoodItem.MerchantInfo("",""),1,0,
            mutableListOf(""),ArrayList(),
            mutableListOf(""),mutableListOf(""),0,"","","",""),
        GoodItem("优选好物","","","", GoodItem.MerchantInfo("",""),1,0,
            mutableListOf(""),ArrayList(),
            mutableListOf(""),mutableListOf(""),0,"","","",""),
        GoodItem("优选好物","","","", GoodItem.MerchantInfo("",""),1,0,
            mutableListOf(""),ArrayList(),
            mutableListOf(""),mutableListOf(""),0,"","","",""),
        GoodItem("优选好物","","","", GoodItem.MerchantInfo("",""),1,0,
            mutableListOf(""),ArrayList(),
            mutableListOf(""),mutableListOf(""),0,"","","",""),
        GoodItem("优选好物","","","", GoodItem.MerchantInfo("",""),1,0,
            mutableListOf(""),ArrayList(),
            mutableListOf(""),mutableListOf(""),0,"","","",""),
        GoodItem("优选好物","","","", GoodItem.MerchantInfo("",""),1,0,
            mutableListOf(""),ArrayList(),
            mutableListOf(""),mutableListOf(""),0,"","","","")
    )

    override fun initView(rootView: View) {
        setAppBarView(findViewById<RelativeLayout>(R.id.ll_title_sec))
        setAppBarView(findViewById<LinearLayout>(R.id.linearBack))
        if (intent.hasExtra("STOREID")){
            merchant_id = intent.getStringExtra("STOREID")
        }
        if (intent.hasExtra("COUPONID")){
            coupon_id = intent.getStringExtra("COUPONID").toString()
        }
        if (intent.hasExtra("SOURCE")){
            source = intent.getIntExtra("SOURCE", 0)
        }
        // The activity acts as the context and as both the good-click and the HzS-click listener.
        adapter = ShopAdapter(this,
            this,
            this, 2
        )

        // Two vertical columns, so each scroll position has two first-visible candidates, one per
        // span.
        storeRecyclerivew.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Overrides nothing, so it adds no spacing and draws nothing.
        storeRecyclerivew.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        val  headerView = View.inflate(this,R.layout.header_storemain,null)

        // Tapping the store header opens ShopDetailActivity for the same STOREID.
        headerView.findViewById<LinearLayout>(R.id.relaStoreHeader).setOnClickListener {
            startActivity(
                Intent(this@StoreMainActivity, ShopDetailActivity::class.java).putExtra(
                    "STOREID",
                    merchant_id
                )
            )
        }

        // The header must be set here, before reqStoreDetail runs, because getStoreDetail
        // force-unwraps adapter.header to fill in the activity row.
        adapter!!.header = headerView
        val  footView =View.inflate(this,R.layout.main_footer,null)
        adapter!!.footer = footView
        storeRecyclerivew.adapter = adapter
        // The placeholders stay until getStoreList replaces them.
        adapter!!.setDatas(lists)


        storeRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        // Pull-to-refresh starts again from page 1 with isMore false, so getStoreList replaces the
        // list.
        storeRefreshLayout.setOnRefreshListener {
            page = 1
            presenter!!.reqStoreList(coupon_id,source,merchant_id!!,page,"",20,false)
            // The 1000 passed here does not depend on whether the request has answered.
            storeRefreshLayout.finishRefresh(1000)

        }
        // Load-more asks for the next page with isMore true, so getStoreList appends. page has
        // already moved on even if that request brings nothing.
        storeRefreshLayout.setOnLoadMoreListener {
            page += 1
            presenter!!.reqStoreList(coupon_id,source,merchant_id!!,page,"",20,true)
            storeRefreshLayout.finishLoadMore(1000)
        }

        storeRecyclerivew.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The alpha is a ratio of scroll distance to header height, so the header height
                // is re-read each time in case it changed since the last event.
                headHeight = adapter!!.header!!.height
                var scollyheight  = getscollyheight(true, headHeight)
                Log.e("lllll","$scollyheight   $headHeight")
                val n = 1.0f
                // Worked numbers with headHeight 400: a scroll of 400 gives 0, a scroll of 440
                // gives 440/400 - 1 = 0.1, and a scroll of 500 gives 1.25, which is above 1.2, so
                // the result is 1. The division is done in Float because headHeight is multiplied
                // by n.
                val  alpha = if (scollyheight == headHeight) {
                    0f
                } else if (scollyheight/(headHeight*n) > 1.2) {
                    1f
                } else {
                    scollyheight/(headHeight*n) -n
                }
                // The title bar and linearStore fade together, so both always show the same alpha.
                ll_title_sec.alpha = alpha
                linearStore.alpha = alpha
                super.onScrolled(recyclerView, dx, dy)
            }
        })


        imgStoreback.setOnClickListener { finish() }

        // These listeners do nothing. Giving the not-open cover and the closing dialog a click
        // listener makes them take taps, so taps do not reach the list underneath.
        relaNoOpen.setOnClickListener {  }
        relaDpDialog.setOnClickListener {  }
        tvKnow.setOnClickListener {
            relaDpDialog.visibility =View.GONE
        }

        // This is the only request made at start. The goods list is loaded from getStoreDetail
        // after the store's status is known.
        presenter!!.reqStoreDetail(merchant_id!!)
    }

    // Estimates how far the list has scrolled. It assumes every item is as tall as the first
    // completely visible one in span 0, multiplies that height by the item's position, adds the
    // header height if one is present, and subtracts the item's top offset. For example, position
    // 4, item height 300, header 400 and top 50 give 1200 + 400 - 50 = 1550.
    private fun getscollyheight(hashead: Boolean, headerheight: Int): Int {
        val  layoutmanager =  storeRecyclerivew.layoutManager as StaggeredGridLayoutManager
        val  firstvisiableitemposition =  layoutmanager.findFirstCompletelyVisibleItemPositions(null)
        // findFirstCompletelyVisibleItemPositions gives -1 for a span with no fully visible item.
        // In that case the method returns 0, which later gives an alpha of 0 - 1.
        if (firstvisiableitemposition[0] > -1) {
            val  firstvisiablechildview =  layoutmanager.findViewByPosition(firstvisiableitemposition[0])
            val itemheight = firstvisiablechildview!!.height
            return if (hashead) itemheight * firstvisiableitemposition[0] + headerheight- firstvisiablechildview.top else
                itemheight * firstvisiableitemposition[0] - firstvisiablechildview.top
        }
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_storemain
    }

    override fun onError() {

    }

    override fun onOperate(goodItem: GoodItem) {
        if (!ToolsUtil().isFastDoubleClick()){
            showToast("请不要重复点击")
            return
        }
        if (goodItem.goods_id.isEmpty()){
            showToast("请检查网络")
            return
        }

        // POSITION is written and then read back right away, so the tracking call always gets the
        // value stored here.
        SPStaticUtils.put("POSITION","123")
        presenter?.reqMainTj(SPStaticUtils.getString("TRACKKEY"),0,SPStaticUtils.getString("POSITION"))
        // Opens the goods detail page in X5WebViewActivity. The stored TOKEN and the tapped item's
        // goods_id are added to the page address as query values.
        X5WebViewActivity.openH5(
            this, "https://m.shop.example/goodsDetail?token=" +
                    SPStaticUtils.getString(
                        "TOKEN"
                    ) + "&goods_id=" + goodItem.goods_id
        )
    }

    override fun onHzsClick(goodItem: GoodItem) {

    }

    // A refresh (isMore false) replaces the placeholders or the current list, and an empty result
    // clears it and shows relaEmpty. Load-more only appends through addPbDatas and leaves the
    // empty view as it is.
    override fun getStoreList(goods: GoodsEntity, isMore: Boolean) {
        if (!isMore){//刷新

            if (goods.list.isEmpty()){
                adapter!!.clear()
                relaEmpty.visibility =View.VISIBLE
            }else{
                relaEmpty.visibility =View.GONE
                adapter!!.setDatas(goods.list)
            }
        }else{
            adapter!!.addPbDatas(goods.list)
        }
    }

    override fun getStoreDetail(storeDetailEntity: StoreDetailEntity) {
        // The activity row in the header shows only when activity_name is not empty.
        adapter!!.header!!.linearHd.visibility =if (storeDetailEntity.activity_name.isEmpty()) View.GONE else View.VISIBLE
        adapter!!.header!!.tvActContent.text =storeDetailEntity.activity_name

        tvStoreListName.text =storeDetailEntity.store_name
        tvScore.text =storeDetailEntity.score_info.score

        imgPic?.let {
            Glide.with(this)
                .load(storeDetailEntity.store_pic)
                .placeholder(R.mipmap.dian_tou)
                .into(it)
        }
        // Status 0 is open and status 1 is approved to close: both load goods page 1, and 1 also
        // shows a notice with close_ts. Status 2 shows the not-open cover and loads no goods. Any
        // other value changes neither cover nor list.
        when(storeDetailEntity.close_status){
            0->{
                relaNoOpen.visibility =View.GONE
                relaDpDialog.visibility =View.GONE
                presenter!!.reqStoreList(coupon_id,source,merchant_id!!,page,"",20,false)

            }
            1->{
                relaNoOpen.visibility =View.GONE
                relaDpDialog.visibility =View.VISIBLE
                tvHbSm.text ="该商家已通过关店审核\n将于"+storeDetailEntity.close_ts+"关闭，请知晓"
                presenter!!.reqStoreList(coupon_id,source,merchant_id!!,page,"",20,false)
            }
            2->{
                relaNoOpen.visibility =View.VISIBLE
                relaDpDialog.visibility =View.GONE

            }
        }

        // level is matched as exact text in whole or half steps from "0.5" to "5". Each branch
        // sets all five images, as full, half or grey stars, and makes the stars up to the level
        // visible. No branch hides a star. Values that match no branch, such as "0", leave the
        // stars as they were.
        when(storeDetailEntity.level){
            "1"->{
                imgStoreOne.visibility =View.VISIBLE
                imgStoreOne.setImageResource(R.mipmap.stars)

                imgStoreTwo.setImageResource(R.mipmap.stars_hui)
                imgStoreThree.setImageResource(R.mipmap.stars_hui)
                imgStoreFour.setImageResource(R.mipmap.stars_hui)
                imgStoreFive.setImageResource(R.mipmap.stars_hui)
            }
            "2"->{
                imgStoreOne.visibility =View.VISIBLE
                imgStoreTwo.visibility =View.VISIBLE

                imgStoreOne.setImageResource(R.mipmap.stars)
                imgStoreTwo.setImageResource(R.mipmap.stars)
                imgStoreThree.setImageResource(R.mipmap.stars_hui)
                imgStoreFour.setImageResource(R.mipmap.stars_hui)
                imgStoreFive.setImageResource(R.mipmap.stars_hui)
            }
            "3"->{
                imgStoreOne.visibility =View.VISIBLE
                imgStoreTwo.visibility =View.VISIBLE
                imgStoreThree.visibility =View.VISIBLE

                imgStoreOne.setImageResource(R.mipmap.stars)
                imgStoreTwo.setImageResource(R.mipmap.stars)
                imgStoreThree.setImageResource(R.mipmap.stars)
                imgStoreFour.setImageResource(R.mipmap.stars_hui)
                imgStoreFive.setImageResource(R.mipmap.stars_hui)
            }
            "4"->{
                imgStoreOne.visibility =View.VISIBLE
                imgStoreTwo.visibility =View.VISIBLE
                imgStoreThree.visibility =View.VISIBLE
                imgStoreFour.visibility =View.VISIBLE

                imgStoreOne.setImageResource(R.mipmap.stars)
                imgStoreTwo.setImageResource(R.mipmap.stars)
                imgStoreThree.setImageResource(R.mipmap.stars)
                imgStoreFour.setImageResource(R.mipmap.stars)
                imgStoreFive.setImageResource(R.mipmap.stars_hui)
            }
            "5"->{
                imgStoreOne.visibility =View.VISIBLE
                imgStoreTwo.visibility =View.VISIBLE
                imgStoreThree.visibility =View.VISIBLE
                imgStoreFour.visibility =View.VISIBLE
                imgStoreFive.visibility =View.VISIBLE

                imgStoreOne.setImageResource(R.mipmap.stars)
                imgStoreTwo.setImageResource(R.mipmap.stars)
                imgStoreThree.setImageResource(R.mipmap.stars)
                imgStoreFour.setImageResource(R.mipmap.stars)
                imgStoreFive.setImageResource(R.mipmap.stars)
            }
            "0.5"->{
                imgStoreOne.visibility =View.VISIBLE
                imgStoreOne.setImageResource(R.mipmap.stars_ban)

                imgStoreTwo.setImageResource(R.mipmap.stars_hui)
                imgStoreThree.setImageResource(R.mipmap.stars_hui)
                imgStoreFour.setImageResource(R.mipmap.stars_hui)
                imgStoreFive.setImageResource(R.mipmap.stars_hui)
            }
            "1.5"->{
                imgStoreOne.visibility =View.VISIBLE
                imgStoreTwo.visibility =View.VISIBLE

                imgStoreOne.setImageResource(R.mipmap.stars)
                imgStoreTwo.setImageResource(R.mipmap.stars_ban)
                imgStoreThree.setImageResource(R.mipmap.stars_hui)
                imgStoreFour.setImageResource(R.mipmap.stars_hui)
                imgStoreFive.setImageResource(R.mipmap.stars_hui)
            }
            "2.5"->{
                imgStoreOne.visibility =View.VISIBLE
                imgStoreTwo.visibility =View.VISIBLE
              imgStoreThree.visibility =View.VISIBLE

                imgStoreOne.setImageResource(R.mipmap.stars)
                imgStoreTwo.setImageResource(R.mipmap.stars)
                imgStoreThree.setImageResource(R.mipmap.stars_ban)
                imgStoreFour.setImageResource(R.mipmap.stars_hui)
                imgStoreFive.setImageResource(R.mipmap.stars_hui)
            }
            "3.5"->{
                imgStoreOne.visibility =View.VISIBLE
                imgStoreTwo.visibility =View.VISIBLE
                imgStoreThree.visibility =View.VISIBLE
              imgStoreFour.visibility =View.VISIBLE

                imgStoreOne.setImageResource(R.mipmap.stars)
                imgStoreTwo.setImageResource(R.mipmap.stars)
                imgStoreThree.setImageResource(R.mipmap.stars)
                imgStoreFour.setImageResource(R.mipmap.stars_ban)
                imgStoreFive.setImageResource(R.mipmap.stars_hui)
            }
            "4.5"->{
                imgStoreOne.visibility =View.VISIBLE
                imgStoreTwo.visibility =View.VISIBLE
                imgStoreThree.visibility =View.VISIBLE
              imgStoreFour.visibility =View.VISIBLE
               imgStoreFive.visibility =View.VISIBLE

                imgStoreOne.setImageResource(R.mipmap.stars)
                imgStoreTwo.setImageResource(R.mipmap.stars)
                imgStoreThree.setImageResource(R.mipmap.stars)
                imgStoreFour.setImageResource(R.mipmap.stars)
                imgStoreFive.setImageResource(R.mipmap.stars_ban)
            }
        }
    }

    override fun getGoodSkuList(data: GoodSkuEntity) {

    }

    override fun getSkuList(data: SkuEntity) {

    }

    override fun getAddCarRes(data: EmptyIntEntity) {
        TODO("Not yet implemented")
    }

    override fun getMainTj(data: EmptyEntity) {

    }

    override fun getChangeSkuRes(data: SucEntity) {

    }

    override fun getCarList(data: CarEntity, isMore: Boolean, isFirst: Boolean) {

    }

    override fun getDelGoodInfo(data: DelEntity, position: Int, lx: Int, holder: CarAdapter.ViewHolder?) {
        TODO("Not yet implemented")
    }

    override fun getAddNumInfo(
        data: DelEntity,
        carItem: CarEntity.CarItem,
        holder: CarAdapter.ViewHolder,
        type: String,
        position: Int
    ) {
        TODO("Not yet implemented")
    }

    override fun getCarNum(data: CountEntity) {
        TODO("Not yet implemented")
    }
}
