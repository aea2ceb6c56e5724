/*
 * Runs a product search screen whose data source and result list depend on the TZFLAG extra held
 * in flag: flags 1 and 2 query two separate presenter endpoints and show thirdAdapter, while 3 and
 * 4 call reqSearchList and show adapter with sort tabs and suggestion chips. Every request reads
 * shared mutable state (keyWord, page, word, word_type, category_id, level, coupon, attr), so
 * clicks, refresh and load-more change those fields first and then send a request. The presenter
 * answers through getSearchInfo, getPddSearchInfo or getTbSearchInfo, which toggle the history,
 * results and empty panels and then replace or append data. Submitted keywords are stored through
 * GreenDaoManager without duplicates and shown again as tappable tags by showHis.
 */
package com.example.jingpinji.view

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.SPStaticUtils
import com.example.jingpinji.R
import com.example.jingpinji.api.utils.FlowLayout
import com.example.jingpinji.api.utils.IsNullOrEmpty
import com.example.jingpinji.api.utils.KeyboardUtils
import com.example.jingpinji.api.utils.greendao.GreenDaoManager
import com.example.jingpinji.api.utils.greendao.SearchInfoEntity
import com.example.jingpinji.api.widget.CustomRefreshHeader
import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.PDDEntity
import com.example.jingpinji.model.bean.SearchListEntity
import com.example.jingpinji.model.bean.SearchListItem
import com.example.jingpinji.model.bean.SearchTypeEntity
import com.example.jingpinji.model.contract.SearchContract
import com.example.jingpinji.presenter.SearchImpl
import com.example.jingpinji.view.adapter.CoupAdapter
import com.example.jingpinji.view.adapter.ShopSearchAdapter
import com.example.jingpinji.view.adapter.ThirdActAdapter
import com.whr.baseui.activity.BaseMvpActivity
import com.whr.baseui.adapter.BaseRecyclerAdapter
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.android.synthetic.main.activity_search.*

class MainSearchActivity : BaseMvpActivity<SearchContract.SearchView, SearchImpl>(), SearchContract.SearchView,
    View.OnClickListener,ShopSearchAdapter.OnGoodClickListener, ShopSearchAdapter.OnHzSClickListener {
    // Result list for flags 3 and 4, shown in the two-column grid and filled only by
    // getSearchInfo.
    private var adapter:ShopSearchAdapter?=null
    // Horizontal chip strip. It is refilled from searchEntity.suggest on every non-append list
    // result, and a tap on a chip sets one filter and searches again.
    private var coupAdapter:CoupAdapter?=null
    // Result list for flags 1 and 2. It is filled by getPddSearchInfo and getTbSearchInfo.
    private var thirdAdapter:ThirdActAdapter?=null
    // Set by every sort tab click. getSearchInfo reads it once to reattach adapter to the
    // recycler, then clears it.
    private var isClickType=false
    private var typeName:String?=null /**分类搜索传过来的*/
    private var word= 0 /**排序方式，默认0综合*/
    private var word_type= 0 /** 1升序 2降序**/
    // One-based page index. Every fresh search sets it to 1; only load-more increments it. The
    // result callbacks treat page <= 1 as the first page when deciding whether to show the empty
    // panel.
    private var page=1
    // Chooses the data source: 1 calls reqSearchPdd, 2 calls reqSearchTb, 3 and 4 call
    // reqSearchList, and 4 also searches at once for TYPENAME. Stays 1 when TZFLAG is absent.
    private var flag=1
    // Toggle counters for the sort tabs. Clicking one tab resets the others to 1, and btnType
    // reads them to pick which arrow to light.
    private var dkClickNum=1
    private var xlClickNum=1
    private var jgClickNum=1
    private var pjClickNum=1
    private var category_id="" /**分类id**/
    private var coupon="" /**优惠券id**/
    // Filter id taken from a chip whose type is neither "1" nor "2". After any chip tap, at most
    // one of category_id, coupon and attr is non-empty.
    private var attr=""
    private var level="" /**分类等级**/

    // Current query, trimmed on submit. Refresh, load-more, sort and chip requests all reuse it,
    // so it must match the visible results.
    var  keyWord = ""

    override fun getLayoutId(): Int = R.layout.activity_search

    // Order matters here: flag must be read from the intent before thirdAdapter is built (it
    // receives flag) and before the when below picks the recycler adapter.
    override fun initView(rootView: View) {
        val ll:LinearLayout=findViewById(R.id.linear)
        setAppBarView(ll)

        showHis()
        val cHead = CustomRefreshHeader(this)
        cHead.setLlBackgColor(R.color.white)
        if (intent.hasExtra("TZFLAG")){
            flag=intent.getIntExtra("TZFLAG",0)
        }
        if (intent.hasExtra("TYPENAME")){
            typeName=intent.getStringExtra("TYPENAME")
        }
        // A tap on an already selected chip (alreadyChoice) clears all four filters. Otherwise
        // type "2" sets coupon, type "1" sets category_id with level "3", and any other type sets
        // attr. Example: an unselected type "1" chip with id "15" sends category_id "15", level
        // "3", and empty coupon and attr. The callback calls reqSearchList whatever flag is, with
        // page 1 and isMore false, so the list is replaced.
        coupAdapter=CoupAdapter(this) { goodItem: SearchListEntity.CategoryItem, alreadyChoice: Boolean ->
                page=1
                if (alreadyChoice){
                    category_id=""
                    level=""
                    coupon=""
                    attr=""
                }else{
                    if (goodItem.type=="2"){
                        category_id=""
                        level=""
                        attr=""
                        coupon=goodItem.id
                    }else if (goodItem.type=="1"){
                        category_id=goodItem.id
                        level="3"
                        coupon=""
                        attr=""
                    }else{
                        category_id=""
                        level=""
                        attr=goodItem.id
                        coupon=""
                    }
                }
                presenter!!.reqSearchList(word, word_type, page, 10, keyWord,"",category_id,level,coupon,attr,false)
        }
        couponRecycler.layoutManager=LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        couponRecycler.adapter=coupAdapter
        smartRefreshLayoutSearch.setRefreshHeader(cHead)
        smartRefreshLayoutSearch.setEnableScrollContentWhenLoaded(true) //加载完成时滚动列表显示新的内容
        // Pull-to-refresh reissues the current query from page 1 with isMore false and keeps the
        // current sort and filters. finishRefresh(1000) closes the header after a fixed delay, not
        // when the response arrives.
        smartRefreshLayoutSearch.setOnRefreshListener {
            page=1
            when(flag){
                1->{ presenter!!.reqSearchPdd(page, 10, keyWord,false) }
                2->{ presenter!!.reqSearchTb(page, 10, keyWord,false)}
                3->{ presenter!!.reqSearchList(word, word_type, page, 10, keyWord,"",category_id,level,coupon,attr,false) }
                4->{ presenter!!.reqSearchList(word, word_type, page, 10, keyWord,"",category_id,level,coupon,attr,false)}
            }
            smartRefreshLayoutSearch.finishRefresh(1000)
        }
        // The page is incremented before the request, and isMore is true so the callbacks append.
        // Example: after the first page, one pull asks for page 2 and the next for page 3.
        smartRefreshLayoutSearch.setOnLoadMoreListener {
            page++
            when(flag){
                1->{ presenter!!.reqSearchPdd(page, 10, keyWord,true) }
                2->{ presenter!!.reqSearchTb(page, 10, keyWord,true)}
                3->{ presenter!!.reqSearchList(word, word_type, page, 10, keyWord,"",category_id,level,coupon,attr,true) }
                4->{ presenter!!.reqSearchList(word, word_type, page, 10, keyWord,"",category_id,level,coupon,attr,true)}
            }

            smartRefreshLayoutSearch.finishLoadMore(1000)
        }
        initListener()
        // initListener has already registered a TextWatcher that dereferences adapter and
        // thirdAdapter. Both must therefore exist before any setText on et_search_key, such as the
        // one in the flag 4 branch below.
        adapter=ShopSearchAdapter(this,this,this)//搜索
        thirdAdapter= ThirdActAdapter(this,flag)//搜索
        //瀑布流列表
        search_recyclerivew.layoutManager=StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        search_recyclerivew.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        when(flag){
            3,4->{
                search_recyclerivew.adapter=adapter
            }
            else->{
                search_recyclerivew.adapter=thirdAdapter
                // Item taps open ThirdActGoodDetailActivity and pass the item's goods_sign plus
                // flag, so the detail screen knows which source the item came from.
                thirdAdapter!!.setOnItemClickListener(object : BaseRecyclerAdapter.onItemClickListener{
                    override fun onItemClick(position: Int, data: Any?) {
                        // The cast holds because thirdAdapter only receives data.list from the
                        // PDDEntity callbacks.
                        var goodItem=data as PDDEntity.PDDItem
                        //跳转三方
                        startActivity(Intent(this@MainSearchActivity,ThirdActGoodDetailActivity::class.java)
                            .putExtra("GOODSIGN",goodItem.goods_sign).putExtra("ACTFLAG",flag))

                    }

                    override fun onItemLongClick(position: Int, data: Any?) {
                    }

                }

                )
            }
        }

        // word 3 always sends word_type 2, and this tab has no toggle. The other tabs' counters go
        // back to 1 so their next click starts fresh.
        relaPj.setOnClickListener {
            isClickType=true
            page=1
            word=3
            dkClickNum=1
            xlClickNum=1
            jgClickNum=1
            BtnInit()
            btnType(3)
            word_type=2
            presenter!!.reqSearchList(word, word_type, page, 10, keyWord,"",category_id,level,coupon,attr,false)
        }
        // 价格： word=2,word_type=1升序 word=2,word_type=2降序
        relaJg.setOnClickListener {
            isClickType=true
            page=1
            word= 2
            xlClickNum=1
            dkClickNum=1
            pjClickNum=1
            BtnInit()
            btnType(2)
            // This toggle runs after btnType(2), so the icon reflects the counter before the
            // click. Example: first click with counter 1 lights the top arrow and sends word_type
            // 1, then the counter becomes 2. The second click lights the bottom arrow, sends 2 and
            // resets the counter to 1.
            if (jgClickNum==1){
                word_type=1
                jgClickNum++
            }else{
                word_type=2
                jgClickNum=1
            }
            presenter!!.reqSearchList(word, word_type, page, 10, keyWord,"",category_id,level,coupon,attr,false)

        }
        //在售店家： word=4

        relaDk.setOnClickListener {
            isClickType=true
            page=1
            word= 4
            jgClickNum=1
            xlClickNum=1
            pjClickNum=1
            BtnInit()
            btnType(4)
            // The order is the reverse of the price tab. The first click sends word_type 2 and
            // lights the bottom arrow; the next sends 1 and lights the top arrow.
            if (dkClickNum==1){
                word_type=2
                dkClickNum++
            }else{
                word_type=1
                dkClickNum=1
            }
            presenter!!.reqSearchList(word, word_type, page, 10, keyWord,"",category_id,level,coupon,attr,false)
        }

        // word 1 always sends word_type 2, with no toggle.
        relaXl.setOnClickListener {
            isClickType=true
            page=1
            word=1
            jgClickNum=1
            dkClickNum=1
            pjClickNum=1
            BtnInit()
            btnType(1)
            word_type=2
            presenter!!.reqSearchList(word, word_type, page, 10, keyWord,"",category_id,level,coupon,attr,false)
        }

        // Resets sort to word 0 and word_type 0 and clears all four counters, but keeps the chip
        // filters and keyWord.
        relaZh.setOnClickListener {
            isClickType=true
            page=1
            word=0
            word_type=0
            xlClickNum=1
            dkClickNum=1
            jgClickNum=1
            pjClickNum=1
            BtnInit()
            btnType(0)
            presenter!!.reqSearchList(word, word_type, page, 10, keyWord,"",category_id,level,coupon,attr,false)

        }
        // Flag 4 pre-fills the box with TYPENAME and searches at once, so TYPENAME must be present
        // when TZFLAG is 4. A blank name shows a toast and returns early, which also skips the
        // keyboard branch.
        if (flag==4){
            et_search_key.setText(typeName!!)
            keyWord = et_search_key.text.trim().toString()
            Log.e("搜索名字：","====$keyWord=====")
            if (IsNullOrEmpty.isEmptyString(keyWord)) {
                showToast("请输入要搜索的内容")
                return
            }
            val searInfo=SearchInfoEntity()
            searInfo.resultTag=keyWord
            // searchByWhere returning true means the tag is already stored. Inserting only when it
            // returns false keeps each keyword in history once.
            val boln= GreenDaoManager().searchByWhere(keyWord)//查询指定的一条数据
            if (!boln){
                GreenDaoManager().insertUser(searInfo)
            }

            showHis()
            page = 1
            presenter!!.reqSearchList(word, word_type, page, 10, keyWord,"",category_id,level,coupon,"",false)

        }else{
            // The 500 ms delay lets the view be laid out and focused before showSoftInput is asked
            // to open the keyboard.
            et_search_key.postDelayed(Runnable {
                et_search_key.requestFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(et_search_key, 0)
            }, 500)
        }

        }
    override fun onError() {
    }

    fun initListener(){
        tvMsg.setOnClickListener(this)
        img_back.setOnClickListener(this)
        img_del.setOnClickListener(this)
        // Each edit strips spaces, empties the current result list and, on empty text, returns to
        // the history panel. A search runs only on submit or through the code paths that call the
        // presenter.
        et_search_key.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence,
                                       start: Int,
                                       before: Int,
                                       count: Int

            ) {
                // Splitting on " " and joining the parts removes every space, so "ab c" becomes
                // "abc". setText re-enters this method with text that has no spaces, so it does
                // not loop.
                if (s.toString().contains(" ")) {
                    var str = s.toString().split(" ")
                    var content = StringBuffer()
                    for (index in 0..str.size - 1) {
                        content.append(str[index])
                    }
                    et_search_key.setText(content.toString())
                    et_search_key.setSelection(start)
                }
                // Any keystroke empties the visible results, so results stay on screen only while
                // the query text is unchanged.
                if(flag==3||flag==4){
                    adapter!!.clear()
                }else{
                    thirdAdapter!!.clear()
                }

                if (IsNullOrEmpty.isEmptyString(s.toString())) {
                    relaContent.visibility=View.GONE
                    linear_search.visibility=View.VISIBLE
                    ll_no_search_info.visibility=View.GONE
                }

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        search_recyclerivew.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The array returned by findFirstCompletelyVisibleItemPositions holds one position
                // per span, and [0] is the first column. Example: position 3 shows the back-to-top
                // button, position 2 hides it. -1, meaning no item is fully visible, also hides
                // it.
                val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager?

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    imgTopSearch.visibility=if(layoutManager!!.findFirstCompletelyVisibleItemPositions(null)[0]>2)
                        View.VISIBLE else View.GONE

                    when ( layoutManager.findFirstCompletelyVisibleItemPositions(null)[0]) {
                        -1,0->{
                            imgTopSearch.visibility=View.GONE
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)


            }
        })
        // Tapping hides the button and jumps straight to the top without a smooth scroll.
        imgTopSearch.setOnClickListener { imgTopSearch.visibility=View.GONE
            search_recyclerivew.scrollToPosition(0)
        }

    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.img_back->{
                // While results are visible, back acts as "clear search": it resets sort,
                // counters, chip selection, filters and keyWord. Clearing the text then fires the
                // TextWatcher, which empties the list. Only from the history panel does back close
                // the screen.
                if (relaContent.visibility==View.VISIBLE){
                    isClickType=false
                    page=1
                    word= 0
                    word_type= 0
                    xlClickNum=1
                    dkClickNum=1
                    jgClickNum=1
                    pjClickNum=1
                    BtnInit()
                    btnType(0)
                    coupAdapter!!.setSelectPosition(-1)
                    word= 0
                    word_type=0
                    page = 1
                    category_id=""
                    keyWord=""
                    coupon=""
                    attr=""
                    level=""

                    et_search_key.setText("")
                    relaContent.visibility = View.GONE
                    linear_search.visibility = View.VISIBLE
                    ll_no_search_info.visibility = View.GONE
                }else{
                    finish()
                }
            }
            // Deletes every stored history row, then rebuilds the tag view from the now empty
            // store.
            R.id.img_del -> {
                GreenDaoManager().delUser()//删除所有缓存搜索
                showHis()
            }
            R.id.tvMsg -> {
                // Submit path. It trims the text, rejects a blank query, records the keyword in
                // history if new, then sends a first-page request.
                keyWord = et_search_key.text.trim().toString()
                Log.e("搜索名字：","====$keyWord=====")
                if (IsNullOrEmpty.isEmptyString(keyWord)) {
                    showToast("请输入要搜索的内容")
                    return
                }
                val searInfo=SearchInfoEntity()
                searInfo.resultTag=keyWord
                val boln= GreenDaoManager().searchByWhere(keyWord)//查询指定的一条数据
                if (!boln){
                    GreenDaoManager().insertUser(searInfo)

                }

                showHis()
                page = 1
                // For flags 3 and 4 a new keyword drops the old sort and filters, so the first page
                // uses the default order.
                when(flag){
                    // Flags 1 and 2 send only page, size and keyword; the sort and filter fields
                    // do not apply to them.
                    1->{ presenter!!.reqSearchPdd(page, 10, keyWord,false) }
                    2->{ presenter!!.reqSearchTb(page, 10, keyWord,false)}
                    3,4->{
                        isClickType=false
                        page=1
                        word= 0
                        word_type=0
                        xlClickNum=1
                        dkClickNum=1
                        jgClickNum=1
                        pjClickNum=1
                        BtnInit()
                        btnType(0)
                        coupAdapter!!.setSelectPosition(-1)
                        word= 0
                        word_type=0
                        page = 1
                        category_id=""
                        coupon=""
                        attr=""
                        level=""
                        presenter!!.reqSearchList(word, word_type, page, 10, keyWord,"",category_id,level,coupon,"",false) }
                }

            }
        }
    }

    // Callback for reqSearchList. The empty panel shows only when page 1 comes back empty, and an
    // empty later page leaves the current results in place. Unlike the other two callbacks,
    // relaContent stays visible beside ll_no_search_info.
    override fun getSearchInfo(searchEntity: SearchListEntity, isMore: Boolean) {
        if (isClickType){
            isClickType=false
            search_recyclerivew.adapter=adapter
        }
        if (searchEntity.list.size <= 0 && page <= 1) {
            relaContent.visibility = View.VISIBLE
            linear_search.visibility = View.GONE
            ll_no_search_info.visibility = View.VISIBLE
        } else {
            relaContent.visibility = View.VISIBLE
            linear_search.visibility = View.GONE
            ll_no_search_info.visibility = View.GONE
        }

        // Appending leaves the chips untouched. A first-page result replaces both the list and the
        // chips from suggest.
        if (isMore) {
            adapter!!.addPbDatas(searchEntity.list)
        } else {
         coupAdapter!!.setDatas(searchEntity.suggest)
            adapter!!.setDatas(searchEntity.list)
        }
    }
    // Callback for reqSearchPdd. On an empty first page it hides relaContent as well as the
    // history panel, leaving only the empty panel.
    override fun getPddSearchInfo(data: PDDEntity, isMore: Boolean) {
        if (data.list.size <= 0 && page <= 1) {
            relaContent.visibility = View.GONE
            linear_search.visibility = View.GONE
            ll_no_search_info.visibility = View.VISIBLE
        } else {
            relaContent.visibility = View.VISIBLE
            linear_search.visibility = View.GONE
            ll_no_search_info.visibility = View.GONE
        }

        if (isMore) {

            thirdAdapter!!.addDatas(data.list)
        } else {
            thirdAdapter!!.setDatas(data.list)
        }
    }
    // Callback for reqSearchTb. It follows the same empty-page and replace/append rules as
    // getPddSearchInfo.
    override fun getTbSearchInfo(data: PDDEntity, isMore: Boolean) {
        if (data.list.size <= 0 && page <= 1) {
            relaContent.visibility = View.GONE
            linear_search.visibility = View.GONE
            ll_no_search_info.visibility = View.VISIBLE
        } else {
            relaContent.visibility = View.VISIBLE
            linear_search.visibility = View.GONE
            ll_no_search_info.visibility = View.GONE
        }

        if (isMore) {

            thirdAdapter!!.addDatas(data.list)
        } else {
            thirdAdapter!!.setDatas(data.list)
        }
    }

    override fun getSearchType(data: MutableList<SearchTypeEntity>) {
    }
    override fun getMainTj(data: EmptyEntity) {
    }

    // Reloads all history rows from GreenDao and builds a new TagAdapter on each call, so the tags
    // mirror the store after every insert or delete. findUser must not return null here.
    fun showHis(){
        val info = GreenDaoManager().findUser()!!
        val adapter = object : TagAdapter<SearchInfoEntity>(info) {
            override fun getView(parent: com.zhy.view.flowlayout.FlowLayout?, position: Int, data: SearchInfoEntity): View? {
                val tv = LayoutInflater.from(this@MainSearchActivity).inflate(
                    R.layout.item_search_his_layout,
                    tag_history, false
                )
                tv.findViewById<TextView>(R.id.content_tv).text  =  data.resultTag
                return tv
            }
        }
        tag_history.maxLine = 5
        tag_history.adapter = adapter
        // A tag tap hides the keyboard and copies the tag into keyWord and the input field but
        // sends no request, so the user still submits with tvMsg. setText also runs the
        // TextWatcher, which empties the current results.
        tag_history.setOnTagClickListener(FlowLayout.OnTagClickListener { view, position, parent ->
            KeyboardUtils.hideKeyboard(et_search_key)
            // info is the list loaded in this same call, so position indexes the same rows the
            // adapter was built from.
            keyWord=info[position].resultTag
            et_search_key.setText(keyWord)
            false
        })
        tag_history.setOnSelectListener(object : FlowLayout.OnSelectListener {
            override fun onSelected(selectSet: MutableSet<Int>?) {

            }

        })
        // Marks the first tag as selected each time the tags are rebuilt.
        adapter.setSelectedList(0)
    }
    // Called for a product tap in adapter. POSITION is stored before being read, so reqMainTj
    // reports the value just saved together with TRACKKEY. The detail page then opens in
    // X5WebViewActivity with the stored TOKEN and the item's goods_id in the query string.
    override fun onOperate(goodItem: SearchListItem) {
        SPStaticUtils.put("POSITION","123")
        presenter?.reqMainTj(SPStaticUtils.getString("TRACKKEY"),0,SPStaticUtils.getString("POSITION"))
        X5WebViewActivity.openH5(
            this, "https://m.shop.example/goodsDetail?token=${SPStaticUtils.getString("TOKEN")}&goods_id=${goodItem.goods_id}")

    }
    // Called for the merchant tap in adapter. It reports a different POSITION the same way, then
    // opens StoreMainActivity for the item's merchant_id with SOURCE 1 and an empty COUPONID.
    override fun onHzsClick(goodItem: SearchListItem) {
        SPStaticUtils.put("POSITION","141")
        presenter?.reqMainTj(SPStaticUtils.getString("TRACKKEY"),0,SPStaticUtils.getString("POSITION"))
        startActivity(Intent(this,StoreMainActivity::class.java).putExtra("STOREID",goodItem.merchant_info.merchant_id)
            .putExtra("SOURCE",1).putExtra("COUPONID",""))
    }
    // Greys out all five tabs and their arrows. Every handler calls it just before btnType, so
    // only the chosen tab ends up highlighted.
    fun BtnInit(){
        tvZh.setTextColor(resources.getColor(R.color.color_888888))
        imgZh.setImageResource(R.mipmap.xia_ash)
        tvDk.setTextColor(resources.getColor(R.color.color_888888))
        imgTopDk.setImageResource(R.mipmap.shang_ash)
        imgBotDk.setImageResource(R.mipmap.xia_ash)
        tvXl.setTextColor(resources.getColor(R.color.color_888888))
        imgTopXl.setImageResource(R.mipmap.shang_ash)
        imgBotXl.setImageResource(R.mipmap.xia_ash)
        tvJg.setTextColor(resources.getColor(R.color.color_888888))
        imgTopJg.setImageResource(R.mipmap.shang_ash)
        imgBotJg.setImageResource(R.mipmap.xia_ash)
        tvPj.setTextColor(resources.getColor(R.color.color_888888))
        imgTopPj.setImageResource(R.mipmap.shang_ash)
        imgBotPj.setImageResource(R.mipmap.xia_ash)
    }
    // Darkens the chosen tab and one arrow picked from that tab's counter, read before the handler
    // toggles it. xlClickNum and pjClickNum are only ever set to 1 in this file, so those tabs
    // light the bottom arrow. That matches their fixed word_type 2.
    fun btnType(type:Int){
        //0综合1销量2价格3好评4店家
        when(type){
            0->{
                tvZh.setTextColor(resources.getColor(R.color.color_333333))
                imgZh.setImageResource(R.mipmap.xia_black)
            }
            1->{
                tvXl.setTextColor(resources.getColor(R.color.color_333333))
                when(xlClickNum){
                    1->{
                        imgBotXl.setImageResource(R.mipmap.xia_black)
                    }
                    2->{
                        imgTopXl.setImageResource(R.mipmap.shang_black)
                    }
                }

            }
            2->{
                tvJg.setTextColor(resources.getColor(R.color.color_333333))
                when(jgClickNum){
                    1->{
                        imgTopJg.setImageResource(R.mipmap.shang_black)
                    }
                    2->{
                        imgBotJg.setImageResource(R.mipmap.xia_black)
                    }
                }

            }
            3->{
                tvPj.setTextColor(resources.getColor(R.color.color_333333))
                when(pjClickNum){
                    1->{
                        imgBotPj.setImageResource(R.mipmap.xia_black)
                    }
                    2->{
                        imgTopPj.setImageResource(R.mipmap.shang_black)
                    }
                }

            }
            4->{
                tvDk.setTextColor(resources.getColor(R.color.color_333333))
                when(dkClickNum){
                    1->{
                        imgBotDk.setImageResource(R.mipmap.xia_black)
                    }
                    2->{
                        imgTopDk.setImageResource(R.mipmap.shang_black)
                    }
                }
            }
        }
    }






}
