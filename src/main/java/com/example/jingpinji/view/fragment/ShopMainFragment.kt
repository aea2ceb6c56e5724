/*
 * Runs the shop home screen: a two-column staggered product feed whose header holds a banner, an
 * icon grid, a notice bar, three channel tiles, four rush-sale slots with countdowns and several
 * promotional blocks. initView inflates and wires the header, attaches the adapter with
 * placeholder goods, then asks the presenter for goods, main info and a second header payload. The
 * presenter answers through getGoods, getMainInfo and getHzInfo. getMainInfo applies the theme
 * template and then hands off to getInfoEntity, which stores the entity that click handlers and
 * countdown timers read later. Pull-to-refresh resets to page one and repeats the three requests;
 * load-more appends the next page.
 */
package com.example.jingpinji.view.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.SPStaticUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.example.jingpinji.R
import com.example.jingpinji.api.App
import com.example.jingpinji.api.utils.GlideImageLoader
import com.example.jingpinji.api.utils.IsNullOrEmpty
import com.example.jingpinji.api.utils.Tools
import com.example.jingpinji.api.widget.CustomRoundAngleImageView
import com.example.jingpinji.api.widget.CustomRoundAngleImageViewRadius
import com.example.jingpinji.api.widget.MyNoScrollRecyclerView
import com.example.jingpinji.api.widget.MyTextView
import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.GoodItem
import com.example.jingpinji.model.bean.GoodsEntity
import com.example.jingpinji.model.bean.HzEntity
import com.example.jingpinji.model.bean.MainInfoEntity
import com.example.jingpinji.model.bean.UrlEntity
import com.example.jingpinji.model.contract.ShopFragmentContract
import com.example.jingpinji.presenter.ShopFragmentImpl
import com.example.jingpinji.view.BDActivity
import com.example.jingpinji.view.CXActivity
import com.example.jingpinji.view.CZHFActivity
import com.example.jingpinji.view.CoupGoodActivity
import com.example.jingpinji.view.DZActivity
import com.example.jingpinji.view.GoodActivity
import com.example.jingpinji.view.HotSaleActivity
import com.example.jingpinji.view.JPFLActivity
import com.example.jingpinji.view.MXGoodActivity
import com.example.jingpinji.view.ShopDpActivity
import com.example.jingpinji.view.StoreCarMainActivity
import com.example.jingpinji.view.StoreMainActivity
import com.example.jingpinji.view.ThirdActActivity
import com.example.jingpinji.view.ThirdTbActActivity
import com.example.jingpinji.view.X5WebViewActivity
import com.example.jingpinji.view.YqFriendActivity
import com.example.jingpinji.view.ZhLogActivity
import com.example.jingpinji.view.ZkGoodActivity
import com.example.jingpinji.view.adapter.MainHdAdapter
import com.example.jingpinji.view.adapter.ShopAdapter
import com.kepler.jd.login.KeplerApiManager
import com.kepler.jd.sdk.bean.KeplerAttachParameter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.stx.xhb.androidx.XBanner
import com.whr.baseui.adapter.BaseRecyclerAdapter
import com.whr.baseui.fragment.BaseMvpFragment
import com.whr.baseui.utils.ToolsUtil
import com.whr.baseui.widget.permissionutil.PermissionManager
import java.util.ArrayList
import java.util.HashMap

/**
 * Serves as the view half of ShopFragmentContract, so the presenter delivers its responses to the
 * overrides here. It also acts as the ShopAdapter listener for goods taps and merchant taps, which
 * is why it passes itself twice to the adapter's constructor.
 */
class ShopMainFragment : BaseMvpFragment<ShopFragmentContract.ShopFragmentView, ShopFragmentImpl>(),
    ShopFragmentContract.ShopFragmentView, ShopAdapter.OnGoodClickListener,ShopAdapter.OnHzSClickListener {
    /**
     * Page number for reqGoods. Refresh resets it to 1 and load-more increments it before
     * requesting, so the second load-more asks for page 3.
     */
    private var page = 1
    private var entitys: List<List<GoodItem>> = ArrayList()
    /**
     * Created in initView and dereferenced with !! in every callback that touches the header or
     * footer, so no presenter response may arrive before initView has run.
     */
    private var adapter: ShopAdapter? = null
    /**
     * Latest main-info entity, set by getInfoEntity. Channel tile clicks and countdown onFinish
     * read it at the moment they run, not when they were set up.
     */
    private var mainEntity: MainInfoEntity? = null
    /**
     * One timer per rush-sale slot. They are kept in fields so the next main-info response, or the
     * view's destruction, can cancel them.
     */
    var countDownTimer1: CountDownTimer? = null
    var countDownTimer2: CountDownTimer? = null
    var countDownTimer3: CountDownTimer? = null
    var countDownTimer4: CountDownTimer? = null
    /**
     * Vertical delta from the most recent onScrolled call. When scrolling stops at the top, the
     * idle handler uses its sign to choose which top bar to show.
     */
    private var lastScrollDy = 0
    /**
     * Set by getHzInfo. The VIP image click reads vip_link from it with !!, so that response must
     * have arrived before the image is tapped.
     */
    private var hzEntity:HzEntity? = null
    var items:List<GoodItem>? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_rqhd
    }

    /**
     * Fills the header from main info, in this order: icon grid, notice bar, channel tiles,
     * banner, then a reset of every promo and rush-sale slot, the four two-slot promo blocks, and
     * finally the rush-sale slots with their timers. Called from getMainInfo after the template is
     * applied, so images loaded here into the channel views replace the template's. The header
     * must already be set on the adapter.
     */
    fun getInfoEntity(mainInfoEntity: MainInfoEntity) {
        mainEntity = mainInfoEntity
        // The icon grid block is hidden when focus_icon is null or empty. Otherwise the list goes
        // to hdAdapter and both the container and the grid are shown.
        if (mainInfoEntity.focus_icon != null) {
            if (mainInfoEntity.focus_icon.size > 0) {
                adapter!!.header!!.findViewById<RelativeLayout>(R.id.relaGride).visibility = View.VISIBLE
                adapter!!.header!!.findViewById<MyNoScrollRecyclerView>(R.id.mainGrideView).visibility = View.VISIBLE
                hdAdapter.setDatas(mainInfoEntity.focus_icon)
                // The seek bar that tracks horizontal grid scrolling appears only with more than
                // eight icons. For example, 9 icons show it and 8 hide it.
                adapter!!.header!!.findViewById<SeekBar>(R.id.seekBar).visibility =
                    if (mainInfoEntity.focus_icon.size > 8) View.VISIBLE else View.GONE
            }
            else{
                adapter!!.header!!.findViewById<RelativeLayout>(R.id.relaGride).visibility = View.GONE
            }
        }
        else{
            adapter!!.header!!.findViewById<RelativeLayout>(R.id.relaGride).visibility = View.GONE
        }
        // 0 hides the scrolling notice and 1 shows it with message_roll as its text. Any other
        // value leaves the bar in whatever state it was in.
        when(mainInfoEntity.notice.message_roll_status){
            0->{
                adapter!!.header!!.findViewById<RelativeLayout>(R.id.linear_tg).visibility = View.GONE
            }
            1->{
                adapter!!.header!!.findViewById<RelativeLayout>(R.id.linear_tg).visibility = View.VISIBLE
                adapter!!.header!!.findViewById<MyTextView>(R.id.myTextView).setText(mainInfoEntity.notice.message_roll)
            }
        }

        // With a non-empty channel list the empty-state images are hidden. When ADTYPE in
        // SharedPreferences is 0, indexes 0, 1 and 2 are loaded into the three tiles, so the list
        // then needs at least three entries. With another ADTYPE the tiles keep whatever the
        // template step loaded.
        if (mainInfoEntity.channel != null && mainInfoEntity.channel.size > 0) {
            adapter!!.header!!.findViewById<ImageView>(R.id.imgEmpJp).visibility = View.GONE
            adapter!!.header!!.findViewById<ImageView>(R.id.imgEmpYp).visibility = View.GONE
            adapter!!.header!!.findViewById<ImageView>(R.id.imgEmpDz).visibility = View.GONE
            if (SPStaticUtils.getInt("ADTYPE") == 0) {
                Glide.with(requireActivity()).load(mainInfoEntity.channel[0].pic)
                    .centerCrop()
                    .into(adapter!!.header!!.findViewById<CustomRoundAngleImageView>(R.id.goodJp))

                Glide.with(requireActivity()).load(mainInfoEntity.channel[1].pic)
                    .centerCrop()
                    .into(adapter!!.header!!.findViewById<CustomRoundAngleImageView>(R.id.goodYp))

                Glide.with(requireActivity()).load(mainInfoEntity.channel[2].pic)
                    .centerCrop()
                    .into(adapter!!.header!!.findViewById<CustomRoundAngleImageView>(R.id.goodDz))

            }
        } else {
            adapter!!.header!!.findViewById<ImageView>(R.id.imgEmpJp).visibility = View.VISIBLE
            adapter!!.header!!.findViewById<ImageView>(R.id.imgEmpYp).visibility = View.VISIBLE
            adapter!!.header!!.findViewById<ImageView>(R.id.imgEmpDz).visibility = View.VISIBLE
        }
        // An empty rotate list leaves the banner with its previous data instead of clearing it.
        if(mainInfoEntity.rotate.size > 0){
            adapter!!.header!!.findViewById<XBanner>(R.id.banner).setBannerData(mainInfoEntity.rotate)
        }

        // Resets rush-sale slot one before the rush-sale data is applied below: it hides the empty
        // image, the price row and both time labels, then starts a new Glide request on the avatar
        // if the view exists. Slots two to four repeat the same reset with their own view ids.
        adapter!!.header!!.findViewById<ImageView>(R.id.imgEmpDzOne).visibility = View.GONE
        adapter!!.header!!.findViewById<LinearLayout>(R.id.linearPriceOne).visibility =
            View.GONE
        adapter!!.header!!.findViewById<TextView>(R.id.tvStartTimeOne).visibility =
            View.GONE
        adapter!!.header!!.findViewById<TextView>(R.id.tvEndTimeOne).visibility =
            View.GONE
        // Shared holder for whichever slot avatar is being reset. The findViewById null checks
        // allow for a header layout that lacks a given avatar.
        var avatarView:CustomRoundAngleImageViewRadius? = null
        if (adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(R.id.iv_avatarOne) != null) {
            avatarView = adapter!!.header!!.findViewById(R.id.iv_avatarOne)
            Glide.with(requireActivity()).load("").into(avatarView!!)
        }
        adapter!!.header!!.findViewById<ImageView>(R.id.imgEmpDzTwo).visibility = View.GONE
        adapter!!.header!!.findViewById<LinearLayout>(R.id.linearPriceTwo).visibility =
            View.GONE
        adapter!!.header!!.findViewById<TextView>(R.id.tvStartTimeTwo).visibility =
            View.GONE
        adapter!!.header!!.findViewById<TextView>(R.id.tvEndTimeTwo).visibility =
            View.GONE
        if (adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(R.id.iv_avatarTwo) != null) {
            avatarView = adapter!!.header!!.findViewById(R.id.iv_avatarTwo)
            Glide.with(requireActivity()).load("").into(avatarView!!)
        }

        adapter!!.header!!.findViewById<ImageView>(R.id.imgEmpDzThree).visibility =
            View.GONE
        adapter!!.header!!.findViewById<LinearLayout>(R.id.linearPriceThree).visibility =
            View.GONE
        adapter!!.header!!.findViewById<TextView>(R.id.tvStartTimeThree).visibility =
            View.GONE
        adapter!!.header!!.findViewById<TextView>(R.id.tvEndTimeThree).visibility =
            View.GONE
        if (adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(R.id.iv_avatarThree) != null) {
            avatarView = adapter!!.header!!.findViewById(R.id.iv_avatarThree)
            Glide.with(requireActivity()).load("").into(avatarView!!)
        }
        adapter!!.header!!.findViewById<ImageView>(R.id.imgEmpDzFour).visibility =
            View.GONE
        adapter!!.header!!.findViewById<LinearLayout>(R.id.linearPriceFour).visibility =
            View.GONE
        adapter!!.header!!.findViewById<TextView>(R.id.tvStartTimeFour).visibility =
            View.GONE
        adapter!!.header!!.findViewById<TextView>(R.id.tvEndTimeFour).visibility =
            View.GONE
        if (adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(R.id.iv_avatarFour) != null) {
            avatarView = adapter!!.header!!.findViewById(R.id.iv_avatarFour)
            Glide.with(requireActivity()).load("").into(avatarView!!)
        }


        // Hides the empty-state images of the four two-slot promo blocks before their lists are
        // applied.
        adapter!!.header!!.findViewById<ImageView>(R.id.imgEmpDzDKOne).visibility = View.GONE
        adapter!!.header!!.findViewById<ImageView>(R.id.imgEmpDzDKTwo).visibility = View.GONE

        adapter!!.header!!.findViewById<ImageView>(R.id.imgEmpDZTwo).visibility = View.GONE
        adapter!!.header!!.findViewById<ImageView>(R.id.imgEmpDZOne).visibility = View.GONE

        adapter!!.header!!.findViewById<ImageView>(R.id.imgEmpDzHotOne).visibility = View.GONE
        adapter!!.header!!.findViewById<ImageView>(R.id.imgEmpDzHotTwo).visibility = View.GONE

        adapter!!.header!!.findViewById<ImageView>(R.id.imgEmpDzNewOne).visibility = View.GONE
        adapter!!.header!!.findViewById<ImageView>(R.id.imgEmpDzNewTwo).visibility = View.GONE

        // Exchange-credit block: slot one takes entry 0 when the list is non-empty. Slot two takes
        // entry 1 only when the list holds exactly two entries, so a list of three fills slot one
        // alone. Null entries and missing views are skipped. The low_price, hot_sale and new_goods
        // blocks below use the same rules with their own views.
        if (mainEntity!!.exchange_credit != null) {

            if(mainEntity!!.exchange_credit!!.size > 0){
                if (mainEntity!!.exchange_credit!![0] != null) {

                    if (adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(
                            R.id.iv_avatarDKOne
                        ) != null
                    ) {
                        Glide.with(requireActivity()).load(mainEntity!!.exchange_credit!![0]!!.pic)
                            .into(
                                adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(R.id.iv_avatarDKOne)
                            )
                    }
                }
                if(mainEntity!!.exchange_credit!!.size == 2){
                    if (mainEntity!!.exchange_credit!![1] != null) {

                        if (adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(
                                R.id.iv_avatarDKTwo
                            ) != null
                        ) {
                            Glide.with(requireActivity()).load(mainEntity!!.exchange_credit!![1]?.pic)
                                .into(
                                    adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(R.id.iv_avatarDKTwo)
                                )
                        }
                    }
                }


            }



        }
        if (mainEntity!!.low_price != null) {
            if(mainEntity!!.low_price!!.size > 0){
                if (mainEntity!!.low_price!![0] != null) {

                    if (adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(
                            R.id.iv_avatarDZOne
                        ) != null
                    ) {
                        Glide.with(requireActivity()).load(mainEntity!!.low_price!![0]!!.pic).into(
                            adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(R.id.iv_avatarDZOne)
                        )
                    }
                }

                if(mainEntity!!.low_price!!.size == 2){
                    if (mainEntity!!.low_price!![1] != null) {

                        if (adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(
                                R.id.iv_avatarDZTwo
                            ) != null
                        ) {
                            Glide.with(requireActivity()).load(mainEntity!!.low_price!![1]!!.pic).into(
                                adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(R.id.iv_avatarDZTwo)
                            )
                        }
                    }
                }

            }

        }

        if (mainEntity!!.hot_sale != null) {
            if(mainEntity!!.hot_sale!!.size > 0){
                if (mainEntity!!.hot_sale!![0] != null) {

                    if (adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(
                            R.id.iv_avatarHotOne
                        ) != null
                    ) {
                        Glide.with(requireActivity()).load(mainEntity!!.hot_sale!![0]!!.pic).into(
                            adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(R.id.iv_avatarHotOne)
                        )
                    }
                }
                if(mainEntity!!.hot_sale!!.size == 2){
                    if (mainEntity!!.hot_sale!![1] != null) {

                        if (adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(
                                R.id.iv_avatarHotTwo
                            ) != null
                        ) {
                            Glide.with(requireActivity()).load(mainEntity!!.hot_sale!![1]!!.pic)
                                .into(
                                    adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(R.id.iv_avatarHotTwo)
                                )
                        }
                    }
                }

            }

        }
        if (mainEntity!!.new_goods != null) {
            if(mainEntity!!.new_goods!!.size > 0){
                if (mainEntity!!.new_goods!![0] != null) {

                    if (adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(
                            R.id.iv_avatarNewOne
                        ) != null
                    ) {
                        Glide.with(requireActivity()).load(mainEntity!!.new_goods!![0]!!.pic).into(
                            adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(R.id.iv_avatarNewOne)
                        )
                    }
                }
                if(mainEntity!!.new_goods!!.size == 2){
                    if (mainEntity!!.new_goods!![1] != null) {

                        if (adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(
                                R.id.iv_avatarNewTwo
                            ) != null
                        ) {
                            Glide.with(requireActivity()).load(mainEntity!!.new_goods!![1]!!.pic)
                                .into(
                                    adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(R.id.iv_avatarNewTwo)
                                )
                        }
                    }
                }

            }

        }

        // The old timers are cancelled before new ones may start. Without this, a refresh would
        // leave two timers writing to the same slot's labels.
        countDownTimer1?.cancel()
        countDownTimer2?.cancel()
        countDownTimer3?.cancel()
        countDownTimer4?.cancel()
        // Each of slots one to four reads a fixed index 0 to 3 of rush_sale.list, so when
        // rush_sale is present its list needs at least four entries.
        if (mainEntity!!.rush_sale != null) {
            val rushSale = mainEntity!!.rush_sale

            // The whole rush-sale block follows rush_sale.status: shown when true, gone when
            // false.
            adapter!!.header!!.findViewById<RelativeLayout>(R.id.relaMiao).visibility = if (mainInfoEntity.rush_sale.status) View.VISIBLE else View.GONE

            // Slot one. The avatar gets entry 0's picture, then the status, converted with toInt,
            // picks the display: 0 runs a countdown, 1 shows the reduced price, 2 shows only the
            // end-time label. Any other status keeps the reset state from above. Slots two to four
            // repeat this with indexes 1 to 3, their own views, and countDownTimer2 to
            // countDownTimer4.
            if(rushSale!!.list[0] != null){
                if (adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(
                        R.id.iv_avatarOne) != null) {

                    Glide.with(requireActivity()).load(rushSale.list[0].pic).into(
                       adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(R.id.iv_avatarOne)
                    )
                }

                when(rushSale.list[0].status.toInt()){
                    0->{
                        //（倒计时）
                        val millisInFuture: Long = (rushSale.list[0].surplus_ts.toLong() * 1000)
                        // surplus_ts is in seconds and is multiplied by 1000 because
                        // CountDownTimer takes milliseconds. For example, 90 gives 90000 ms with a
                        // tick every second. The timer is stored in the field so the next
                        // getInfoEntity or onDestroyView can cancel it.
                        countDownTimer1 = object : CountDownTimer(millisInFuture, 1000) {
                            override fun onTick(millisUntilFinished: Long) {

                                // Each tick formats the remaining milliseconds, hides the price
                                // row and end label, and shows the start label with the text. At
                                // 90000 ms the label reads 00:01:30.
                                val countdownText = secToTime2(millisUntilFinished)

                                adapter!!.header!!.findViewById<LinearLayout>(R.id.linearPriceOne).visibility = View.GONE
                                adapter!!.header!!.findViewById<TextView>(R.id.tvEndTimeOne).visibility = View.GONE
                                adapter!!.header!!.findViewById<TextView>(R.id.tvStartTimeOne).visibility = View.VISIBLE
                                adapter!!.header!!.findViewById<TextView>(R.id.tvStartTimeOne).text = countdownText
                            }

                            // When the countdown ends, the slot switches to its price display. The
                            // price is read again from mainEntity at that moment, which still
                            // matches this timer because a newer entity cancels it first.
                            override fun onFinish() {

                                adapter!!.header!!.findViewById<LinearLayout>(R.id.linearPriceOne).visibility = View.VISIBLE
                                adapter!!.header!!.findViewById<TextView>(R.id.tvPriceOne).text = mainEntity!!.rush_sale!!.list[0].reduce_price
                                adapter!!.header!!.findViewById<TextView>(R.id.tvEndTimeOne).visibility = View.GONE
                                adapter!!.header!!.findViewById<TextView>(R.id.tvStartTimeOne).visibility = View.GONE

                            }
                        }.start()

                    }
                    // Status 1 shows the price immediately with no timer, so countDownTimer1 stays
                    // cancelled.
                    1->{

                        adapter!!.header!!.findViewById<LinearLayout>(R.id.linearPriceOne).visibility = View.VISIBLE
                        adapter!!.header!!.findViewById<TextView>(R.id.tvPriceOne).text = rushSale.list[0].reduce_price
                        adapter!!.header!!.findViewById<TextView>(R.id.tvEndTimeOne).visibility = View.GONE
                        adapter!!.header!!.findViewById<TextView>(R.id.tvStartTimeOne).visibility = View.GONE


                    }
                    // Status 2 shows only the end-time label, with no price or countdown.
                    2->{

                        adapter!!.header!!.findViewById<LinearLayout>(R.id.linearPriceOne).visibility = View.GONE
                        adapter!!.header!!.findViewById<TextView>(R.id.tvEndTimeOne).visibility = View.VISIBLE
                        adapter!!.header!!.findViewById<TextView>(R.id.tvStartTimeOne).visibility = View.GONE

                    }

                }

            }

            // Slot two, with the same status handling as slot one on index 1 and the Two views.
            if(rushSale!!.list[1] != null){
                if (adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(
                        R.id.iv_avatarTwo) != null) {

                    Glide.with(requireActivity()).load(rushSale.list[1].pic).into(
                        adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(R.id.iv_avatarTwo)
                    )
                }


                when(rushSale.list[1].status.toInt()){
                    0->{
                        //（倒计时）
                        val millisInFuture: Long = (rushSale.list[1].surplus_ts.toLong() * 1000)
                        countDownTimer2 = object : CountDownTimer(millisInFuture, 1000) {
                            override fun onTick(millisUntilFinished: Long) {

                                val countdownText = secToTime2(millisUntilFinished)

                                adapter!!.header!!.findViewById<LinearLayout>(R.id.linearPriceTwo).visibility = View.GONE
                                adapter!!.header!!.findViewById<TextView>(R.id.tvEndTimeTwo).visibility = View.GONE
                                adapter!!.header!!.findViewById<TextView>(R.id.tvStartTimeTwo).visibility = View.VISIBLE
                                adapter!!.header!!.findViewById<TextView>(R.id.tvStartTimeTwo).text = countdownText
                            }

                            override fun onFinish() {

                                adapter!!.header!!.findViewById<LinearLayout>(R.id.linearPriceTwo).visibility = View.VISIBLE
                                adapter!!.header!!.findViewById<TextView>(R.id.tvPriceTwo).text = mainEntity!!.rush_sale!!.list[1].reduce_price
                                adapter!!.header!!.findViewById<TextView>(R.id.tvEndTimeTwo).visibility = View.GONE
                                adapter!!.header!!.findViewById<TextView>(R.id.tvStartTimeTwo).visibility = View.GONE

                            }
                        }.start()

                    }
                    1->{

                        adapter!!.header!!.findViewById<LinearLayout>(R.id.linearPriceTwo).visibility = View.VISIBLE
                        adapter!!.header!!.findViewById<TextView>(R.id.tvPriceTwo).text = rushSale.list[1].reduce_price
                        adapter!!.header!!.findViewById<TextView>(R.id.tvEndTimeTwo).visibility = View.GONE
                        adapter!!.header!!.findViewById<TextView>(R.id.tvStartTimeTwo).visibility = View.GONE
                    }
                    2->{

                        adapter!!.header!!.findViewById<LinearLayout>(R.id.linearPriceTwo).visibility = View.GONE
                        adapter!!.header!!.findViewById<TextView>(R.id.tvEndTimeTwo).visibility = View.VISIBLE
                        adapter!!.header!!.findViewById<TextView>(R.id.tvStartTimeTwo).visibility = View.GONE

                    }

                }

            }

            // Slot three, on index 2 with the Three views and countDownTimer3.
            if(rushSale!!.list[2] != null){
                if (adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(
                        R.id.iv_avatarThree) != null) {

                    Glide.with(requireActivity()).load(rushSale.list[2].pic).into(
                        adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(R.id.iv_avatarThree)
                    )
                }

                when(rushSale.list[2].status.toInt()){
                    0->{
                        //（倒计时）
                        val millisInFuture: Long = (rushSale.list[2].surplus_ts.toLong() * 1000)
                        countDownTimer3 = object : CountDownTimer(millisInFuture, 1000) {
                            override fun onTick(millisUntilFinished: Long) {

                                val countdownText = secToTime2(millisUntilFinished)

                                adapter!!.header!!.findViewById<LinearLayout>(R.id.linearPriceThree).visibility = View.GONE
                                adapter!!.header!!.findViewById<TextView>(R.id.tvEndTimeThree).visibility = View.GONE
                                adapter!!.header!!.findViewById<TextView>(R.id.tvStartTimeThree).visibility = View.VISIBLE
                                adapter!!.header!!.findViewById<TextView>(R.id.tvStartTimeThree).text = countdownText
                            }

                            override fun onFinish() {

                                adapter!!.header!!.findViewById<LinearLayout>(R.id.linearPriceThree).visibility = View.VISIBLE
                                adapter!!.header!!.findViewById<TextView>(R.id.tvPriceThree).text = mainEntity!!.rush_sale!!.list[2].reduce_price
                                adapter!!.header!!.findViewById<TextView>(R.id.tvEndTimeThree).visibility = View.GONE
                                adapter!!.header!!.findViewById<TextView>(R.id.tvStartTimeThree).visibility = View.GONE

                            }
                        }.start()

                    }
                    1->{

                        adapter!!.header!!.findViewById<LinearLayout>(R.id.linearPriceThree).visibility = View.VISIBLE
                        adapter!!.header!!.findViewById<TextView>(R.id.tvPriceThree).text = rushSale.list[2].reduce_price
                        adapter!!.header!!.findViewById<TextView>(R.id.tvEndTimeThree).visibility = View.GONE
                        adapter!!.header!!.findViewById<TextView>(R.id.tvStartTimeThree).visibility = View.GONE


                    }
                    2->{

                        adapter!!.header!!.findViewById<LinearLayout>(R.id.linearPriceThree).visibility = View.GONE
                        adapter!!.header!!.findViewById<TextView>(R.id.tvEndTimeThree).visibility = View.VISIBLE
                        adapter!!.header!!.findViewById<TextView>(R.id.tvStartTimeThree).visibility = View.GONE

                    }

                }

            }

            // Slot four, on index 3 with the Four views and countDownTimer4.
            if(rushSale!!.list[3] != null){
                if (adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(
                        R.id.iv_avatarFour) != null) {


                    Glide.with(requireActivity()).load(rushSale.list[3].pic).into(
                        adapter!!.header!!.findViewById<CustomRoundAngleImageViewRadius>(R.id.iv_avatarFour)
                    )
                }

                when(rushSale.list[3].status.toInt()){
                    0->{
                        //（倒计时）
                        val millisInFuture: Long = (rushSale.list[3].surplus_ts.toLong() * 1000)
                        countDownTimer4 = object : CountDownTimer(millisInFuture, 1000) {
                            override fun onTick(millisUntilFinished: Long) {

                                val countdownText = secToTime2(millisUntilFinished)

                                adapter!!.header!!.findViewById<LinearLayout>(R.id.linearPriceFour).visibility = View.GONE
                                adapter!!.header!!.findViewById<TextView>(R.id.tvEndTimeFour).visibility = View.GONE
                                adapter!!.header!!.findViewById<TextView>(R.id.tvStartTimeFour).visibility = View.VISIBLE
                                adapter!!.header!!.findViewById<TextView>(R.id.tvStartTimeFour).text = countdownText
                            }

                            override fun onFinish() {

                                adapter!!.header!!.findViewById<LinearLayout>(R.id.linearPriceFour).visibility = View.VISIBLE
                                adapter!!.header!!.findViewById<TextView>(R.id.tvPriceFour).text = mainEntity!!.rush_sale!!.list[3].reduce_price
                                adapter!!.header!!.findViewById<TextView>(R.id.tvEndTimeFour).visibility = View.GONE
                                adapter!!.header!!.findViewById<TextView>(R.id.tvStartTimeFour).visibility = View.GONE

                            }
                        }.start()

                    }
                    1->{

                        adapter!!.header!!.findViewById<LinearLayout>(R.id.linearPriceFour).visibility = View.VISIBLE
                        adapter!!.header!!.findViewById<TextView>(R.id.tvPriceFour).text = rushSale.list[3].reduce_price
                        adapter!!.header!!.findViewById<TextView>(R.id.tvEndTimeFour).visibility = View.GONE
                        adapter!!.header!!.findViewById<TextView>(R.id.tvStartTimeFour).visibility = View.GONE

                    }
                    2->{

                        adapter!!.header!!.findViewById<LinearLayout>(R.id.linearPriceFour).visibility = View.GONE
                        adapter!!.header!!.findViewById<TextView>(R.id.tvEndTimeFour).visibility = View.VISIBLE
                        adapter!!.header!!.findViewById<TextView>(R.id.tvStartTimeFour).visibility = View.GONE

                    }

                }

            }

        }
    }


    /**
     * Formats milliseconds as HH:MM:SS with each part zero-padded to two digits. Hours have no
     * upper cap, so 100 hours prints as 100.
     */
    fun secToTime2(millis: Long): String {

        // The parts are taken in turn. For example, 3725000 ms gives hour = 1, then minute =
        // (3725000 - 3600000) / 60000 = 2.
        val hour = (millis / (3600 * 1000)).toInt()
        val minute = ((millis - (hour * 3600 * 1000)) / (60 * 1000)).toInt()
        // The remainder after hours and minutes stays in milliseconds, here 5000, and becomes
        // seconds only when it is appended.
        val second = (millis - (3600 * 1000) * hour - (60 * 1000) * minute).toInt()


        val sb = StringBuffer()

        // Hours 1 to 9 get a leading zero, 10 and above print as they are, and 0 prints as 00.
        // Minutes below follow the same rule.
        if (1 <= hour && hour <= 9) {
            sb.append("0$hour:")
        } else if (hour >= 10) {
            sb.append("$hour:")
        } else if (hour <= 0) {
            sb.append("00:")
        }


        if (1 <= minute && minute <= 9) {
            sb.append("0$minute:")
        } else if (minute >= 10) {
            sb.append("$minute:")
        } else if (minute <= 0) {
            sb.append("00:")
        }
        // A remainder of 1 to 9999 ms is divided by 1000 and prefixed with 0, so 5000 gives 05 and
        // 999 gives 00. A remainder of 10000 or more takes the second branch, so 15000 gives 15.
        // The 3725000 example ends as 01:02:05.
        if (1 <= second && second <= 9999) {
            sb.append("0" + second / 1000)
        } else if (second >= 10) {
            sb.append(second / 1000)
        }
        // An exact zero remainder matches neither branch above, so 00 is appended here.
        if (second == 0) {
            sb.append("00")
        }


        return sb.toString()
    }

    /**
     * Builds the list and its header before any data arrives. It sets the layout, the top-button
     * and scroll behaviour, the icon grid and seek bar, every header click handler and the banner,
     * then the adapter with header, footer and placeholder goods. The three presenter requests
     * come last, so their responses find the adapter ready.
     */
    override fun initView(view: View) {

        // The adapter is created only when the fragment is attached to an activity. Every later
        // adapter!! depends on that.
        adapter = activity?.let { ShopAdapter(it, this, this, 1) }
        val staggeredGridLayoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)


        // GAP_HANDLING_NONE stops the staggered layout from moving items between its two columns
        // to close gaps after scrolling.
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        requireView().findViewById<RecyclerView>(R.id.ref_recyclerivew).layoutManager =
            (staggeredGridLayoutManager)
        requireView().findViewById<RecyclerView>(R.id.ref_recyclerivew).addItemDecoration(
            object : RecyclerView.ItemDecoration() {}
        )
        // The back-to-top button hides itself and jumps the list to position 0, the header row.
        requireView().findViewById<ImageView>(R.id.imgTop).setOnClickListener(View.OnClickListener {
            requireView().findViewById<View>(R.id.imgTop).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.ref_recyclerivew).scrollToPosition(0)
        })
        // The header is inflated without a parent and kept as a local. The listeners below capture
        // it directly, while later methods reach the same views through adapter.header after
        // setHeader.
        val headerView = View.inflate(activity, R.layout.main_header, null)
        // Scroll handling switches between two top bars: view1 in the fragment layout and relaBack
        // inside the header.
        requireView().findViewById<RecyclerView>(R.id.ref_recyclerivew).setOnScrollListener(
            object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // All checks wait until scrolling settles.
                    // findFirstCompletelyVisibleItemPositions returns one position per column, and
                    // only the first column's value is used.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                        // The back-to-top button appears once the first fully visible item in
                        // column one is past position 2, for example at position 3.
                        requireView().findViewById<View>(R.id.imgTop).visibility = if (layoutManager.findFirstCompletelyVisibleItemPositions(null)[0] > 2) View.VISIBLE else View.GONE
                        // Position -1, meaning no item is fully visible, and position 0, meaning
                        // the header is fully visible, both count as the top. There the last
                        // scroll direction decides the bar: a positive dy keeps relaBack,
                        // otherwise view1 returns. Anywhere else relaBack is shown.
                        when(  layoutManager.findFirstCompletelyVisibleItemPositions(null)[0]){

                            -1,0->{
                                requireView().findViewById<View>(R.id.imgTop).visibility = View.GONE
                                if(lastScrollDy > 0){
                                    requireView().findViewById<View>(R.id.view1).visibility = View.GONE
                                    headerView.findViewById<RelativeLayout>(R.id.relaBack).visibility = View.VISIBLE
                                }
                                else{

                                    requireView().findViewById<View>(R.id.view1).visibility = View.VISIBLE
                                    headerView.findViewById<RelativeLayout>(R.id.relaBack).visibility = View.GONE

                                }

                            }
                            else    -> {

                                requireView().findViewById<View>(R.id.view1).visibility = View.GONE
                                headerView.findViewById<RelativeLayout>(R.id.relaBack).visibility = View.VISIBLE

                            }
                        }
                    }
                }

                // Any positive dy switches to relaBack right away. Negative dy does nothing here
                // and waits for the idle handler.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    lastScrollDy = dy
                    if (dy > 0) {
                        // 在这里处理用户向下滚动的逻辑
                        requireView().findViewById<View>(R.id.view1).visibility = View.GONE
                        headerView.findViewById<RelativeLayout>(R.id.relaBack).visibility = View.VISIBLE
                    }


                }
            }
        )


        // The icon grid lays out two rows and scrolls horizontally. Its adapter is the lazy
        // hdAdapter, which is created here on first access.
        val mGridLayoutManager = GridLayoutManager(headerView.context, 2,GridLayoutManager.HORIZONTAL,false)
        headerView.findViewById<MyNoScrollRecyclerView>(R.id.mainGrideView).layoutManager = mGridLayoutManager
        headerView.findViewById<MyNoScrollRecyclerView>(R.id.mainGrideView).adapter = hdAdapter
        hdAdapter.setOnItemClickListener(object :
            BaseRecyclerAdapter.onItemClickListener {
            override fun onItemClick(position: Int, data: Any?) {

                // Icon taps route on way, then type. Way 1 with type 1 handles in-app paths, way 1
                // with type 2 opens url in the web view, and way 2 with type 1 handles only
                // /openapp.jd. Other combinations do nothing.
                when((data as MainInfoEntity.FocusItem).way){
                    1->{
                        when(data.type){
                            1->{
                                // The click is tracked under the path, except that a url
                                // containing charge-phone is tracked as /charge_phone. For
                                // example, /charge-phone is sent as /charge_phone. track_key is
                                // empty until the first main-info response.
                                getPresenter()?.reqClickTj(
                                    track_key,
                                    if(data.url.contains("charge-phone")) "/charge_phone" else data.url
                                )
                                Log.e("lllll", data.url)
                                // Several paths store a POSITION code and send it with TRACKKEY
                                // through reqMainTj before opening their screen. Paths gated on
                                // login open ZhLogActivity instead when TOKEN is empty and return.
                                when(data.url){
                                    "/contribution"->{
                                        SPStaticUtils.put("POSITION", "15")
                                        getPresenter()?.reqMainTj(SPStaticUtils.getString("TRACKKEY"), 0,
                                            SPStaticUtils.getString("POSITION"))

                                        if (IsNullOrEmpty.isEmptyString(
                                                SPStaticUtils.getString("TOKEN")
                                            )
                                        ) {
                                            startActivity(
                                                Intent(
                                                    headerView.context,
                                                    ZhLogActivity::class.java
                                                )
                                            )
                                            return
                                        }
                                        startActivity(
                                            Intent(requireActivity(), BDActivity::class.java)
                                        )


                                    }
                                    "/exchange_credit"->{

                                        // ISCLICKMAINGOOD is set to 1 in SharedPreferences before
                                        // several goods screens open. The code here only writes
                                        // it.
                                        SPStaticUtils.put("ISCLICKMAINGOOD", 1)
                                        SPStaticUtils.put("POSITION", "13")
                                        getPresenter()?.reqMainTj(SPStaticUtils.getString("TRACKKEY"), 0,
                                            SPStaticUtils.getString("POSITION"))
                                        startActivity(
                                            Intent(
                                                requireActivity(),
                                                ZkGoodActivity::class.java
                                            )
                                        )
                                    }
                                    "/coupon_zone"->{
                                        startActivity(
                                            Intent(
                                                requireActivity(),
                                                CoupGoodActivity::class.java
                                            )
                                        )
                                    }
                                    "/hot_sale"->{
                                        SPStaticUtils.put("ISCLICKMAINGOOD", 1)
                                        val hotsaleInt = Intent(
                                            activity,
                                            HotSaleActivity::class.java
                                        ).putExtra("TZFLAG", 1)
                                        startActivity(hotsaleInt)
                                    }
                                    "/fuli"->{
                                        if (IsNullOrEmpty.isEmptyString(
                                                SPStaticUtils.getString("TOKEN")
                                            )
                                        ) {
                                            startActivity(
                                                Intent(
                                                    headerView.context,
                                                    ZhLogActivity::class.java
                                                )
                                            )
                                            return
                                        }
                                        startActivity(Intent(headerView.context, JPFLActivity::class.java))

                                    }
                                    "/invite"->{
                                        // For /invite, the POSITION code and reqMainTj are sent
                                        // only on the not-logged-in route, before the login screen
                                        // opens. A logged-in user goes straight to
                                        // YqFriendActivity.
                                        if (IsNullOrEmpty.isEmptyString(
                                                SPStaticUtils.getString("TOKEN")
                                            )
                                        ) {
                                            SPStaticUtils.put("POSITION", "16")
                                            getPresenter()?.reqMainTj(SPStaticUtils.getString("TRACKKEY"), 0,
                                                SPStaticUtils.getString("POSITION"))
                                            startActivity(
                                                Intent(
                                                    headerView.context,
                                                    ZhLogActivity::class.java
                                                )
                                            )
                                            return
                                        }
                                        startActivity(Intent(requireActivity(), YqFriendActivity::class.java))                                    }
                                    "/store"->{
                                        SPStaticUtils.put("ISCLICKMAINGOOD", 1)
                                        SPStaticUtils.put("POSITION", "14")
                                        getPresenter()?.reqMainTj(SPStaticUtils.getString("TRACKKEY"), 0,
                                            SPStaticUtils.getString("POSITION"))
                                        startActivity(Intent(requireActivity(), ShopDpActivity::class.java))
                                    }
                                    "/meituan"->{

                                        val permissionMessages = HashMap<String, String>()
                                        //权限请求消息
                                        permissionMessages["android.permission-group.LOCATION"] =
                                            "用于获取位置信息推荐最近位置店铺"
                                        // The map built above is not passed to the call. The
                                        // request names the location permission group and
                                        // registers a grant callback.
                                        PermissionManager.permission(
                                            requireActivity(),
                                            object : PermissionManager.OnPermissionGrantCallback {
                                                override fun onPermissionGranted() {}

                                                override fun onPermissionDenied() {}
                                            },
                                            "android.permission-group.LOCATION"
                                        )

                                    }
                                    "/taobao"->{
                                        // The ACTFLAG extras for /taobao, /pinduoduo and /jd here
                                        // are 1, 2 and 4. The banner handler sends 2, 1 and 3 for
                                        // the same paths.
                                        startActivity(
                                            Intent(
                                                requireActivity(),
                                                ThirdTbActActivity::class.java
                                            ).putExtra(
                                                "ACTFLAG",
                                                1
                                            )
                                        )
                                    }
                                    "/travel"->{
                                        if (IsNullOrEmpty.isEmptyString(
                                                SPStaticUtils.getString("TOKEN")
                                            )
                                        ) {
                                            startActivity(
                                                Intent(
                                                    headerView.context,
                                                    ZhLogActivity::class.java
                                                )
                                            )
                                            return
                                        }
                                        startActivity(
                                            Intent(
                                                requireActivity(),
                                                CXActivity::class.java
                                            )
                                        )
                                    }
                                    "/charge-phone"->{
                                        startActivity(Intent(requireActivity(), CZHFActivity::class.java))
                                    }
                                    "/pinduoduo"->{
                                        startActivity(
                                            Intent(
                                                requireActivity(),
                                                ThirdActActivity::class.java
                                            ).putExtra("ACTFLAG", 2)
                                        )
                                    }
                                    "/jd"->{
                                        startActivity(
                                            Intent(
                                                requireActivity(),
                                                ThirdActActivity::class.java
                                            ).putExtra("ACTFLAG", 4)
                                        )
                                    }
                                }

                            }
                            2->{
                                // The second argument to openActH5 here is 1.
                                headerView.context?.let { it1 -> X5WebViewActivity.openActH5(it1, 1, data.url) }
                            }

                        }
                    }
                    2->{
                        when(data.type){
                            1->{
                                // For /openapp.jd the click is tracked as /jd and a login is
                                // required. The presenter's reqJdH5 then answers through getJdUrl,
                                // which opens the returned URL with openJdAct.
                                if(data.url == "/openapp.jd"){
                                    getPresenter()?.reqClickTj(track_key,"/jd")
                                    if (IsNullOrEmpty.isEmptyString(
                                            SPStaticUtils.getString("TOKEN")
                                        )
                                    ) {
                                        startActivity(
                                            Intent(
                                                headerView.context,
                                                ZhLogActivity::class.java
                                            )
                                        )
                                        return
                                    }
                                    getPresenter()?.reqJdH5()
                                }

                            }
                        }
                    }
                }

            }

            override fun onItemLongClick(position: Int, data: Any?) {
            }

        })
        // Zero padding and thumb offset let the seek bar's track span the full view width.
        headerView.findViewById<SeekBar>(R.id.seekBar).setPadding(0,0,0,0);
        headerView.findViewById<SeekBar>(R.id.seekBar).thumbOffset = 0;
        headerView.findViewById<MyNoScrollRecyclerView>(R.id.mainGrideView).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // keeps the seek bar in step with the horizontal grid
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val seekBar = headerView.findViewById<SeekBar>(R.id.seekBar)
                    // The seek bar's range is the grid's scrollable distance. For example, range
                    // 2000 minus extent 800 gives max 1200, and an offset of 600 puts the thumb
                    // halfway.
                    seekBar.max = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent()
                    seekBar.progress = recyclerView.computeHorizontalScrollOffset()
                }
            }
        )
        // Sets the notice text view's scroll mode to 2, a value handled by MyTextView.
        headerView.findViewById<MyTextView>(R.id.myTextView).setScrollMode(2)
        // The three channel tiles open GoodActivity with channel 0, 1 or 2's param id and title,
        // and TYPE 0, 1 or 2. They read mainEntity with !!, so main info must have loaded first.
        headerView.findViewById<RelativeLayout>(R.id.relativeJp).setOnClickListener(
            View.OnClickListener {

                // The handler goes on only when ToolsUtil().isFastDoubleClick() returns true. A
                // false result shows a toast and ends the click.
                if (!ToolsUtil().isFastDoubleClick()) {
                    showToast("请不要重复点击")
                    return@OnClickListener
                }
                val goodIntent = Intent(
                    activity,
                    GoodActivity::class.java
                )
                goodIntent.putExtra("ID", mainEntity!!.channel[0].param.id)
                goodIntent.putExtra("TITLE", mainEntity!!.channel[0].title)
                goodIntent.putExtra("TYPE", 0)
                startActivity(goodIntent)
            })
        headerView.findViewById<RelativeLayout>(R.id.relativeYx)
            .setOnClickListener(View.OnClickListener {

                if (!ToolsUtil().isFastDoubleClick()) {
                    showToast("请不要重复点击")
                    return@OnClickListener
                }

                val goodIntent = Intent(
                    activity,
                    GoodActivity::class.java
                )
                goodIntent.putExtra("ID", mainEntity!!.channel[1].param.id)
                goodIntent.putExtra("TITLE", mainEntity!!.channel[1].title)
                goodIntent.putExtra("TYPE", 1)
                startActivity(goodIntent)
            })

        headerView.findViewById<RelativeLayout>(R.id.relativeDz)
            .setOnClickListener(View.OnClickListener {

                if (!ToolsUtil().isFastDoubleClick()) {
                    showToast("请不要重复点击")
                    return@OnClickListener
                }

                val goodIntent = Intent(
                    activity,
                    GoodActivity::class.java
                )
                goodIntent.putExtra("ID", mainEntity!!.channel[2].param.id)
                goodIntent.putExtra("TITLE", mainEntity!!.channel[2].title)
                goodIntent.putExtra("TYPE", 2)
                startActivity(goodIntent)
            })



        headerView.findViewById<ImageView>(R.id.imgCz)
            .setOnClickListener(View.OnClickListener {
                startActivity(Intent(requireActivity(), CZHFActivity::class.java))

            })
        // Opens the VIP link from the second header payload with mode 1. hzEntity must be set by
        // getHzInfo before this runs.
        headerView.findViewById<ImageView>(R.id.imgVip)
            .setOnClickListener(View.OnClickListener {
                headerView.context?.let { it1 -> X5WebViewActivity.openActH5(it1, 1, hzEntity!!.vip_link) }


            })
        // New-goods block: sends POSITION and click tracking, then opens GoodActivity with TYPE 3
        // and no ID extra.
        headerView.findViewById<RelativeLayout>(R.id.relaXPSJ).setOnClickListener(View.OnClickListener {

            if (!ToolsUtil().isFastDoubleClick()) {
                showToast("请不要重复点击")
                return@OnClickListener
            }

            SPStaticUtils.put("POSITION", "18")
            getPresenter()?.reqMainTj(SPStaticUtils.getString("TRACKKEY"), 0,
                SPStaticUtils.getString("POSITION"))

            getPresenter()?.reqClickTj(track_key, "/new_goods")
            SPStaticUtils.put("ISCLICKMAINGOOD", 1)
            val newGoodIntent = Intent(
                activity,
                GoodActivity::class.java
            ).putExtra("TITLE", "新品上架").putExtra("TYPE", 3)
            startActivity(newGoodIntent)

        })
        // Rush-sale block: there is no double-click guard here. It sends POSITION, then opens a
        // sale page URL with the stored TOKEN, or an empty string, added as a query parameter.
        headerView.findViewById<RelativeLayout>(R.id.relaMiao).setOnClickListener(View.OnClickListener {

            SPStaticUtils.put("POSITION", "17")
            getPresenter()?.reqMainTj(SPStaticUtils.getString("TRACKKEY"), 0,
                SPStaticUtils.getString("POSITION"))
            activity?.let {it1->X5WebViewActivity.openH5(it1,"https://m.mall.example/saleGoods?token="+SPStaticUtils.getString("TOKEN","") ) }

        })
        // Exchange-credit block: there is no double-click guard. It uses the same POSITION code as
        // the grid's /exchange_credit path and opens ZkGoodActivity.
        headerView.findViewById<RelativeLayout>(R.id.relaDK).setOnClickListener(View.OnClickListener {


            SPStaticUtils.put("ISCLICKMAINGOOD", 1)
            SPStaticUtils.put("POSITION", "13")
            getPresenter()?.reqMainTj(SPStaticUtils.getString("TRACKKEY"), 0,
                SPStaticUtils.getString("POSITION"))
            getPresenter()?.reqClickTj(track_key, "/exchange_credit")
            startActivity(Intent(requireActivity(), ZkGoodActivity::class.java))

        })
        // Low-price and hot blocks: each has a double-click guard, sends POSITION and click
        // tracking, then opens DZActivity or MXGoodActivity.
        headerView.findViewById<RelativeLayout>(R.id.relaDZ).setOnClickListener(View.OnClickListener {

            if (!ToolsUtil().isFastDoubleClick()) {
                showToast("请不要重复点击")
                return@OnClickListener
            }


            SPStaticUtils.put("ISCLICKMAINGOOD", 1)
            SPStaticUtils.put("POSITION", "19")
            getPresenter()?.reqMainTj(SPStaticUtils.getString("TRACKKEY"), 0,
                SPStaticUtils.getString("POSITION"))

            getPresenter()?.reqClickTj(track_key,"/low_price")
            startActivity(Intent(requireActivity(), DZActivity::class.java))

        })
        headerView.findViewById<RelativeLayout>(R.id.relaHot).setOnClickListener(View.OnClickListener {

            if (!ToolsUtil().isFastDoubleClick()) {
                showToast("请不要重复点击")
                return@OnClickListener
            }
            SPStaticUtils.put("ISCLICKMAINGOOD", 1)
            SPStaticUtils.put("POSITION", "1A")
            getPresenter()?.reqMainTj(SPStaticUtils.getString("TRACKKEY"), 0,
                SPStaticUtils.getString("POSITION"))
            getPresenter()?.reqClickTj(track_key, "/best_goods")
            val mxGoodIntent = Intent(
                activity,
                MXGoodActivity::class.java
            )
            mxGoodIntent.putExtra("TITLE", "明星商品")
            startActivity(mxGoodIntent)
        })
        // Closing the notice bar hides it only until the next main info, which sets its visibility
        // again from message_roll_status.
        headerView.findViewById<ImageView>(R.id.imgClose).setOnClickListener(View.OnClickListener {

            headerView.findViewById<RelativeLayout>(R.id.linear_tg).visibility = View.GONE
        })

        // GlideImageLoader draws banner images. Item clicks are tracked as /banner plus a 1-based
        // index, so position 0 is sent as /banner1.
        headerView.findViewById<XBanner>(R.id.banner).loadImage(GlideImageLoader())
        headerView.findViewById<XBanner>(R.id.banner).setOnItemClickListener{banner, model, view, position ->
            if (!ToolsUtil().isFastDoubleClick()) {
                showToast("请不要重复点击")
                return@setOnItemClickListener
            }
            getPresenter()?.reqClickTj(track_key, "/banner"+(position+1))
            // Banner type 1 routes on url much like the icon grid, but only /fuli and /invite
            // require a login here. Type 2 opens url through openH5ValueActivity with 2. Other
            // types do nothing.
            when((model as MainInfoEntity.BannerItem).type){
                1->{

                    when(model.url){
                        "/fuli"->{
                            if (IsNullOrEmpty.isEmptyString(
                                    SPStaticUtils.getString("TOKEN")
                                )
                            ) {
                                startActivity(
                                    Intent(
                                        headerView.context,
                                        ZhLogActivity::class.java
                                    )
                                )
                                return@setOnItemClickListener
                            }
                            startActivity(Intent(headerView.context, JPFLActivity::class.java))

                        }
                        "/merchant"->{
                            // For /merchant, param.source picks the store screen. 1 opens
                            // StoreMainActivity with an empty coupon, 2 sets AddCar and opens
                            // StoreCarMainActivity, and 3 opens StoreMainActivity with
                            // param.coupon_id. Any other source does nothing.
                            when(model.param.source){
                                "1"->{
                                    SPStaticUtils.put("ISCLICKMAINGOOD", 1)
                                    SPStaticUtils.put("POSITION", "141")
                                    getPresenter()?.reqMainTj(SPStaticUtils.getString("TRACKKEY"), 0,
                                        SPStaticUtils.getString("POSITION"))
                                    startActivity(
                                        Intent(
                                            activity,
                                            StoreMainActivity::class.java
                                        ).putExtra("STOREID", model.param.merchant_id).putExtra("SOURCE",1).putExtra("COUPONID","")
                                    )
                                }
                                "2"->{
                                    SPStaticUtils.put("AddCar", "1")
                                    startActivity(
                                        Intent(
                                            requireActivity(),
                                            StoreCarMainActivity::class.java
                                        ).putExtra("STOREID", model.param.merchant_id).putExtra("SOURCE",2)
                                    )
                                }
                                "3"->{
                                    SPStaticUtils.put("POSITION", "141")
                                    getPresenter()?.reqMainTj(SPStaticUtils.getString("TRACKKEY"), 0,
                                        SPStaticUtils.getString("POSITION"))
                                    startActivity(
                                        Intent(
                                            requireActivity(),
                                            StoreMainActivity::class.java
                                        ).putExtra("STOREID", model.param.merchant_id).putExtra("SOURCE",3).putExtra("COUPONID",model.param.coupon_id)
                                    )
                                }
                            }
                        }
                        "/invite"->{
                            if (IsNullOrEmpty.isEmptyString(
                                    SPStaticUtils.getString("TOKEN")
                                )
                            ) {

                                startActivity(
                                    Intent(
                                        headerView.context,
                                        ZhLogActivity::class.java
                                    )
                                )
                                return@setOnItemClickListener
                            }
                            startActivity(Intent(requireActivity(), YqFriendActivity::class.java))                                    }
                        "/store"->{

                            startActivity(Intent(requireActivity(), ShopDpActivity::class.java))
                        }
                        "/meituan"->{

                            val permissionMessages = HashMap<String, String>()
                            //权限请求消息
                            permissionMessages["android.permission-group.LOCATION"] =
                                "用于获取位置信息推荐最近位置店铺"
                            PermissionManager.permission(
                                requireActivity(),
                                object : PermissionManager.OnPermissionGrantCallback {
                                    override fun onPermissionGranted() {}

                                    override fun onPermissionDenied() {}
                                },
                                "android.permission-group.LOCATION"
                            )


                        }
                        "/taobao"->{
                            startActivity(
                                Intent(
                                    requireActivity(),
                                    ThirdTbActActivity::class.java
                                ).putExtra("ACTFLAG", 2)
                            )


                        }
                        "/travel"->{
                            startActivity(Intent(requireActivity(), CXActivity::class.java))
                        }
                        "/charge-phone"->{
                            startActivity(Intent(requireActivity(), CZHFActivity::class.java))
                        }
                        "/pinduoduo"->{


                            startActivity(
                                Intent(
                                    requireActivity(),
                                    ThirdActActivity::class.java
                                ).putExtra("ACTFLAG", 1)
                            )

                        }
                        "/jd"->{
                            startActivity(
                                Intent(
                                    requireActivity(),
                                    ThirdActActivity::class.java
                                ).putExtra("ACTFLAG", 3)
                            )
                        }

                    }
                }
                2->{
                    activity?.let {
                        X5WebViewActivity.openH5ValueActivity(it, model.url, "2")
                    }

                }


            }
        }

        // The header and footer go to the adapter before it is attached, and the placeholder list
        // fills the feed until reqGoods answers.
        adapter!!.setHeader(headerView)
        val footerView = View.inflate(activity, R.layout.main_footer, null)
        adapter!!.setFooter(footerView)
        requireView().findViewById<RecyclerView>(R.id.ref_recyclerivew).adapter = adapter
        adapter!!.setDatas(lists)
        // Each of these three requests is answered through getGoods, getMainInfo or getHzInfo.
        // reqGoods asks for 20 items on page one with isMore false, so its answer replaces the
        // placeholders.
        getPresenter()!!.reqGoods(page, 20, false)
        getPresenter()!!.reqMainInfo()
        getPresenter()!!.reqHzIn()

    }

    /**
     * Receives each main-info response. getMainInfo calls it with !!, so setOnBackMainInfoListener
     * must be called before that response arrives.
     */
    interface OnBackInfoListener {
        fun onUpdateInfo(data: MainInfoEntity)
    }

    /**
     * A merchant tap from the adapter opens that item's store through StoreMainActivity with
     * SOURCE 1 and an empty coupon, after storing POSITION and sending reqMainTj.
     */
    override fun onHzsClick(goodItem: GoodItem) {

        SPStaticUtils.put("ISCLICKMAINGOOD", 1)
        SPStaticUtils.put("POSITION", "141")
        getPresenter()?.reqMainTj(SPStaticUtils.getString("TRACKKEY"), 0,
            SPStaticUtils.getString("POSITION"))
        startActivity(
            Intent(
                activity,
                StoreMainActivity::class.java
            ).putExtra("STOREID", goodItem.merchant_info.merchant_id).putExtra("SOURCE",1).putExtra("COUPONID","")
        )

    }

    /**
     * Wires the pull-to-refresh and load-more gestures of the SmartRefreshLayout.
     */
    override fun initListener() {
        // Once loading finishes, the content may scroll to show newly loaded items.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout1).setEnableScrollContentWhenLoaded(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout1)
            .setOnRefreshListener {
                // Refresh restarts at page 1 and repeats the three requests from initView.
                page = 1
                getPresenter()!!.reqGoods(page, 20, false)
                getPresenter()!!.reqMainInfo()
                getPresenter()!!.reqHzIn()
                // The spinner is closed 1000 ms after the gesture, without waiting for the
                // responses.
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout1).finishRefresh(
                    1000
                )
            }
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout1)
            .setOnLoadMoreListener {
                // Load-more increments page before requesting and passes isMore true, so getGoods
                // appends instead of replacing. The spinner closes after 1000 ms whatever the
                // outcome.
                page++
                getPresenter()!!.reqGoods(page, 20, true)
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout1).finishLoadMore(
                    1000
                )
            }
    }

    /**
     * A goods tap passes the double-click guard and needs a non-empty goods_id; the placeholder
     * items have an empty one, so they stop at the toast. A real item opens the detail page with
     * TOKEN and goods_id in the URL.
     */
    override fun onOperate(goodItem: GoodItem) {


        if (!ToolsUtil().isFastDoubleClick()) {
            showToast("请不要重复点击")
            return
        }

        if (goodItem.goods_id.isEmpty()) {
            showToast("请检查网络")
            return
        }
        // All of these steps run only while the fragment is attached to an activity.
        activity?.let {
            SPStaticUtils.put("POSITION", "123")
            getPresenter()?.reqMainTj(SPStaticUtils.getString("TRACKKEY"), 0,
                SPStaticUtils.getString("POSITION"))
            SPStaticUtils.put("ISCLICKMAINGOOD", 1)
            X5WebViewActivity.openH5(
                it,
                "https://m.mall.example/goodsDetail?token=" + SPStaticUtils.getString("TOKEN") + "&goods_id=" + goodItem.goods_id
            )
        }

    }

    /**
     * Handles the main-info response: it notifies the listener, stores the tracking key, applies
     * the template's look, then calls getInfoEntity to fill the header content.
     */
    override fun getMainInfo(data: MainInfoEntity) {
        listener!!.onUpdateInfo(data)
        // The key stored here is the one later click tracking sends with reqClickTj. reqMainTj
        // calls elsewhere read TRACKKEY from SharedPreferences instead.
        track_key = data.keys.track
        getPresenter()?.reqMainTj(track_key, 0,
            SPStaticUtils.getString("POSITION"))

        // Template 0 uses local colour and drawable resources. Templates 1 and 2 use server
        // colours and images. A null template or any other type keeps the current look.
        when(data.template?.type) {
            0->{

                requireView().findViewById<RelativeLayout>(R.id.linearRoot).setBackgroundColor(resources.getColor(R.color.color_f1f2f4))

                adapter!!.footer!!.findViewById<RelativeLayout>(R.id.relaMainFoot).setBackgroundColor(resources.getColor(R.color.color_f1f2f4))
                adapter!!.header!!.findViewById<RelativeLayout>(R.id.relaMiao).setBackground(resources.getDrawable(R.mipmap.miao_bg))
                adapter!!.header!!.findViewById<RelativeLayout>(R.id.relaHot).setBackground(resources.getDrawable(R.mipmap.hot_bg))

                adapter!!.header!!.findViewById<RelativeLayout>(R.id.relaDK).setBackground(resources.getDrawable(R.mipmap.dikou_bg))
                adapter!!.header!!.findViewById<RelativeLayout>(R.id.relaDZ).setBackground(resources.getDrawable(R.mipmap.dizhi_bg))
                adapter!!.header!!.findViewById<RelativeLayout>(R.id.relaXPSJ).setBackground(resources.getDrawable(R.mipmap.new_bg))
                adapter!!.header!!.findViewById<RelativeLayout>(R.id.relaBack).setBackground(resources.getDrawable(R.mipmap.toptwo))
                requireView().findViewById<View>(R.id.view1).setBackground(resources.getDrawable(R.mipmap.toptwo))
            }
            1, 2 ->{
                // The server colour is sent without #, which is added here. For example, f1f2f4
                // becomes #f1f2f4. A value that is not valid hex makes Color.parseColor throw.
                requireView().findViewById<RelativeLayout>(R.id.linearRoot).setBackgroundColor(Color.parseColor("#"+data.template?.param?.bg_colour))

                adapter!!.footer!!.findViewById<RelativeLayout>(R.id.relaMainFoot).setBackgroundColor(Color.parseColor("#"+data.template?.param?.bg_colour))

                // Channel images from the template go in first. getInfoEntity runs afterwards and,
                // when ADTYPE is 0, loads into the same views, and Glide's later request for a
                // view replaces the earlier one.
                Glide.with(requireActivity()).load(data.template?.param?.channel?.channel_img1)
                    .centerCrop()
                    .into(adapter!!.header!!.findViewById<ImageView>(R.id.goodJp))

                Glide.with(requireActivity()).load(data.template?.param?.channel?.channel_img2)
                    .centerCrop()
                    .into(adapter!!.header!!.findViewById<ImageView>(R.id.goodYp))

                Glide.with(requireActivity()).load(data.template?.param?.channel?.channel_img3)
                    .centerCrop()
                    .into(adapter!!.header!!.findViewById<ImageView>(R.id.goodDz))
                // Each block background is loaded through a SimpleTarget because the image is set
                // as a layout background, not as an ImageView's content. Each callback sets the
                // drawable when its load finishes.
                Glide.with(this).load(data.template?.param?.rush_sale)
                    .into(object : SimpleTarget<Drawable?>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?
                        ) {
                            adapter!!.header!!.findViewById<RelativeLayout>(R.id.relaMiao).background = resource
                        }
                    })
                Glide.with(this).load(data.template?.param?.exchange_credit)
                    .into(object : SimpleTarget<Drawable?>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?
                        ) {
                            adapter!!.header!!.findViewById<RelativeLayout>(R.id.relaDK).background = resource
                        }
                    })
                Glide.with(this).load(data.template?.param?.low_price)
                    .into(object : SimpleTarget<Drawable?>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?
                        ) {
                            adapter!!.header!!.findViewById<RelativeLayout>(R.id.relaDZ).background = resource
                        }
                    })
                Glide.with(this).load(data.template?.param?.hot_sale)
                    .into(object : SimpleTarget<Drawable?>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?
                        ) {
                            adapter!!.header!!.findViewById<RelativeLayout>(R.id.relaHot).background = resource
                        }
                    })
                Glide.with(this).load(data.template?.param?.new_goods)
                    .into(object : SimpleTarget<Drawable?>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?
                        ) {
                            adapter!!.header!!.findViewById<RelativeLayout>(R.id.relaXPSJ).background = resource
                        }
                    })

                // bg_img2 is loaded twice, once for the header's relaBack and once for the
                // fragment's view1, so both top bars match.
                Glide.with(this).load(data.template?.param?.bg_img2)
                    .into(object : SimpleTarget<Drawable?>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?
                        ) {
                            adapter!!.header!!.findViewById<RelativeLayout>(R.id.relaBack).background = resource
                        }
                    })

                Glide.with(this).load(data.template?.param?.bg_img2)
                    .into(object : SimpleTarget<Drawable?>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?
                        ) {
                            requireView().findViewById<View>(R.id.view1).background = resource
                        }
                    })
            }

        }

        // getInfoEntity runs last, so its channel images and visibility settings take priority
        // over the template step.
        getInfoEntity(data)
    }
    /**
     * Empty until the first main-info response, so clicks tracked before then send an empty key.
     */
    private var track_key = ""
    /**
     * A first page, where isMore is false, replaces the feed. An empty first page brings back the
     * placeholder items so the grid is not blank. A later page is appended only when non-empty,
     * and an empty later page leaves the feed unchanged.
     */
    override fun getGoods(goods: GoodsEntity, isMore: Boolean) {
        if (!isMore) {
            if(goods.list.size == 0){
                adapter!!.setDatas(lists)
            }
            else{
                adapter!!.setDatas(goods.list)
            }

        } else {
            if (goods.list.isNotEmpty()) {
                adapter!!.addPbDatas(goods.list)
            }
        }
    }
    /**
     * Created on first access, in initView, with requireActivity(), so it must not be touched
     * before the fragment is attached.
     */
    private val hdAdapter: MainHdAdapter by lazy {
        MainHdAdapter(requireActivity())
    }

    /**
     * Converts between dp and px with the display density, rounding to the nearest integer by
     * adding 0.5 before truncating.
     */
    object DipPx {
        /**
         * For example, 10 dp at density 3.0 gives 30.5, which truncates to 30 px. At density 1.5
         * it gives 15.5, which truncates to 15.
         */
        fun dip2px(context: Context, dpValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            return (dpValue * scale + 0.5f).toInt()
        }


        /**
         * For example, 45 px at density 3.0 gives 15.5, which truncates to 15 dp.
         */
        fun px2dip(context: Context, pxValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            return (pxValue / scale + 0.5f).toInt()
        }


    }

    /**
     * Handles the second header payload: it stores it for the VIP click, then sets the top-up and
     * VIP images, their shared container and the divider between them.
     */
    override fun getHzInfo(data:HzEntity) {

        hzEntity = data



        // 0 hides the top-up image and 1 shows it with fill_img. Other values leave its visibility
        // as it was.
        when(data.fill_service){

            0->{
                adapter!!.header!!.findViewById<ImageView>(R.id.imgCz).visibility = View.GONE
            }
            1->{

                adapter!!.header!!.findViewById<ImageView>(R.id.imgCz).visibility = View.VISIBLE
                Glide.with(this).load(data.fill_img)
                    .into(adapter!!.header!!.findViewById<ImageView>(R.id.imgCz))
            }


        }

        when(data.vip_service){

            0->{
                adapter!!.header!!.findViewById<ImageView>(R.id.imgVip).visibility = View.GONE
            }
            1->{
                // The 10 dp corner radius is turned into pixels with the application context and
                // applied only on the GIF path below.
                val options: RequestOptions =
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            DipPx.dip2px(
                                App.appContext,
                                10f
                            )
                        )
                    )
                adapter!!.header!!.findViewById<ImageView>(R.id.imgVip).visibility = View.VISIBLE
                // A vip_img containing gif anywhere in its text loads as an animated GIF with
                // rounded corners. Other images load without the corner transform.
                if(data.vip_img.contains("gif")){
                    Glide.with(this).asGif()
                        .load(data.vip_img)
                        .apply(options)
                        .into(adapter!!.header!!.findViewById<ImageView>(R.id.imgVip))
                }
                else{
                    Glide.with(this).load(data.vip_img)
                        .into(adapter!!.header!!.findViewById<ImageView>(R.id.imgVip))
                }

            }

        }

        // The container is hidden only when both services are 0 and is shown in every other case.
        if(data.vip_service == 0 && data.fill_service == 0){

            adapter!!.header!!.findViewById<LinearLayout>(R.id.linearHd).visibility = View.GONE
        }
        else{

            adapter!!.header!!.findViewById<LinearLayout>(R.id.linearHd).visibility = View.VISIBLE
        }

        // The divider shows only when both services are 1, meaning both images are beside each
        // other.
        if(data.vip_service == 1 && data.fill_service == 1){
            adapter!!.header!!.findViewById<View>(R.id.viewfg).visibility = View.VISIBLE
        }
        else{
            adapter!!.header!!.findViewById<View>(R.id.viewfg).visibility = View.GONE
        }



    }

    /**
     * When the ISLOODING flag is true, it is reset to false and main info is requested again, so
     * each time the flag is set it triggers a single reload.
     */
    override fun onResume() {
        super.onResume()
        if(SPStaticUtils.getBoolean("ISLOODING")){
            SPStaticUtils.put("ISLOODING",false)
            getPresenter()!!.reqMainInfo()
        }
    }

    /**
     * Timers are cancelled before the view goes away, because their ticks look views up through
     * the adapter's header.
     */
    override fun onDestroyView() {
        countDownTimer1?.cancel()
        countDownTimer2?.cancel()
        countDownTimer3?.cancel()
        countDownTimer4?.cancel()
        super.onDestroyView()
    }

    /**
     * If the app with the named package is not installed, it shows the jdmsg string and stops.
     * Otherwise the URL opens through KeplerApiManager with default attach parameters and a
     * callback that ignores its result.
     */
    private fun openJdAct(url: String) {
        if (!Tools.checkHasInstalledApp(
                requireActivity(),
                "com.jingdong.app.mall"
            )
        ) {
            showToast(R.string.jdmsg)
            return
        }
        val keplerAttachParameter = KeplerAttachParameter()
        // 跳转至京东M页面
        KeplerApiManager.getWebViewService().openAppWebViewPage(requireActivity(), url, keplerAttachParameter
        ) { _, _ -> }
    }

    /**
     * Receives the URL requested by reqJdH5 from the /openapp.jd icon path and opens it.
     */
    override fun getJdUrl(data: UrlEntity) {
        openJdAct(data.url)
    }

    override fun getMainTj(data: EmptyEntity) {
    }

    override fun getClickNum(data: EmptyEntity) {
    }
    companion object {
        /**
         * Returns a new fragment with no arguments; the listener must still be set with
         * setOnBackMainInfoListener.
         */
        fun newInstance(): ShopMainFragment {
            return ShopMainFragment()
        }
    }

    /**
     * Set by the host through setOnBackMainInfoListener. It is stored as nullable, but getMainInfo
     * dereferences it with !!.
     */
    private var listener: OnBackInfoListener? = null
    fun setOnBackMainInfoListener(listener: OnBackInfoListener) {
        this.listener = listener
    }

    /**
     * Six placeholder goods shown before the first page arrives and whenever a first page comes
     * back empty. Each has an empty goods_id, so onOperate stops on them. The list is built at
     * construction, so it is ready by initView.
     */
    private val lists = mutableListOf(
        GoodItem(
            "优选汇商品",
            "",
            "",
            "",
            GoodItem.MerchantInfo(
                "",
                "")
            ,
            1,
            0,
            mutableListOf(""),
            mutableListOf(""),
            mutableListOf(""),
            mutableListOf(""),
            0,
            "",
            "",
            "",
            "",

            ),
        GoodItem(
            "优选汇商品",
            "",
            "",
            "",
            GoodItem.MerchantInfo(
                "",
                "")
            ,
            1,
            0,
            mutableListOf(""),
            mutableListOf(""),
            mutableListOf(""),
            mutableListOf(""),
            0,
            "",
            "",
            "",
            ""
        ),
        GoodItem(
            "优选汇商品",
            "",
            "",
            "",
            GoodItem.MerchantInfo(
                "",
                "")
            ,
            1,
            0,
            mutableListOf(""),
            mutableListOf(""),
            mutableListOf(""),
            mutableListOf(""),
            0,
            "",
            "",
            "",
            ""
        ),
        GoodItem(
            "优选汇商品",
            "",
            "",
            "",
            GoodItem.MerchantInfo(
                "",
                "")
            ,
            1,
            0,
            mutableListOf(""),
            mutableListOf(""),
            mutableListOf(""),
            mutableListOf(""),
            0,
            "",
            "",
            "",
            "",
        ),
        GoodItem(
            "优选汇商品",
            "",
            "",
            "",
            GoodItem.MerchantInfo(
                "",
                "")
            ,
            1,
            0,
            mutableListOf(""),
            mutableListOf(""),
            mutableListOf(""),
            mutableListOf(""),
            0,
            "",
            "",
            "",
            ""
        ),
        GoodItem(
            "优选汇商品",
            "",
            "",
            "",
            GoodItem.MerchantInfo(
                "",
                "")
            ,
            1,
            0,
            mutableListOf(""),
            mutableListOf(""),
            mutableListOf(""),
            mutableListOf(""),
            0,
            "",
            "",
            "",

            ""
        )
    )
}
