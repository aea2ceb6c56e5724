/*
 * Shows a small goods preview and routes to a full detail screen. initView reads TYPE and GOODSID
 * from the intent and asks the presenter for the goods, choosing the request by type (0, 1, 2 or
 * 4). The presenter returns the result through getGoodDetail with the same type, which fills in
 * the image, title and price. The look-detail button opens the matching detail screen and closes
 * this one, while the close button only closes it. Every MainView callback except getGoodDetail is
 * left empty here.
 */
package com.example.jingpinji.view

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SPStaticUtils
import com.bumptech.glide.Glide
import com.example.jingpinji.R
import com.example.jingpinji.api.widget.CustomRoundAngleImageView
import com.example.jingpinji.model.bean.AppEntity
import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.EmptyIntEntity
import com.example.jingpinji.model.bean.RefrushTokenEntity
import com.example.jingpinji.model.bean.ShareGoodEntity
import com.example.jingpinji.model.bean.UrlEntity
import com.example.jingpinji.model.contract.MainContract
import com.example.jingpinji.presenter.MainPstImpl
import com.whr.baseui.activity.BaseMvpActivity

class DialogActivity : BaseMvpActivity<MainContract.MainView, MainPstImpl>(),
    MainContract.MainView {
    /**
     * Defaults to 0 when the intent has no TYPE. Any value other than 0, 1, 2 or 4 sends no
     * request, and the look-detail button then only closes the activity.
     */
    private var type = 0
    private var goodsId = ""
    override fun getLayoutId(): Int {
        return R.layout.gooddetaildialog
    }

    override fun initView(rootView: View) {
        if (intent.hasExtra("TYPE"))
            type = intent.getIntExtra("TYPE", 0)
        if (intent.hasExtra("GOODSID"))
            goodsId = intent.getStringExtra("GOODSID")!!
        // The type is handed to the presenter so getGoodDetail can tell which fields of
        // ShareGoodEntity carry the data.
        when (type) {
            0 -> {
                getPresenter()!!.reqOwnGoodDetail(goodsId, type)
            }
            1 -> {
                getPresenter()!!.reqThirdTbActInfo(goodsId, type)
            }
            2 -> {
                getPresenter()!!.reqThirdPddActInfo(goodsId, type)
            }
            4 -> {
                getPresenter()!!.reqThirdJdActInfo(goodsId, type)
            }
        }
        findViewById<TextView>(R.id.tvLookDetail).setOnClickListener {
            when (type) {
                0 -> {
                    // POSITION is written first and then read back as the third argument of
                    // reqMainTj, so the stored value and the reported value match.
                    SPStaticUtils.put("POSITION", "123")
                    getPresenter()?.reqMainTj(
                        SPStaticUtils.getString("TRACKKEY"),
                        0,
                        SPStaticUtils.getString("POSITION")
                    )
                    // The web page address is built from the stored TOKEN and this goodsId.
                    X5WebViewActivity.openH5(
                        this@DialogActivity,
                        "https://m.goods-portal.example/goodsDetail?token=" + SPStaticUtils.getString("TOKEN") + "&goods_id=" + goodsId
                    )
                }
                1 -> {
                    startActivity(
                        Intent(
                            this@DialogActivity,
                            ThirdActGoodDetailActivity::class.java
                        ).putExtra("GOODSIGN", goodsId).putExtra("ACTFLAG", 1)
                    )
                }
                2 -> {
                    startActivity(
                        Intent(
                            this@DialogActivity,
                            ThirdActGoodDetailActivity::class.java
                        ).putExtra("GOODSIGN", goodsId).putExtra("ACTFLAG", 2)
                    )
                }
                // Type 4 is forwarded with ACTFLAG 3, unlike types 1 and 2, whose flag equals
                // their type.
                4 -> {
                    startActivity(
                        Intent(
                            this@DialogActivity,
                            ThirdActGoodDetailActivity::class.java
                        ).putExtra("GOODSIGN", goodsId).putExtra("ACTFLAG", 3)
                    )
                }
            }
            // Runs after the when for every type, so tapping the button always closes this
            // activity, even when nothing was opened.
            finish()
        }
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            finish()
        }
    }

    override fun onError() {
    }

    override fun getUpdateInfo(appEntity: AppEntity) {
    }

    override fun getPushToken(data: RefrushTokenEntity) {
    }

    override fun getStoreDialog(data: EmptyIntEntity) {
    }

    /**
     * Type 0 reads the goods_img list and the nested goods object. Types 1, 2 and 4 share the
     * goods_lunbo_urls, goods_name and min_price fields. Only the first image of each list is
     * shown, and any other type leaves the views untouched.
     */
    override fun getGoodDetail(data: ShareGoodEntity, type: Int) {
        when (type) {
            0 -> {
                Glide.with(this@DialogActivity).load(data.goods_img[0])
                    .into(findViewById<CustomRoundAngleImageView>(R.id.imgGoodTwo))
                findViewById<TextView>(R.id.tvTitle).text = data.goods.name
                findViewById<TextView>(R.id.tvPrice).text = data.goods.price
            }
            1 -> {
                Glide.with(this@DialogActivity).load(data.goods_lunbo_urls[0])
                    .into(findViewById<CustomRoundAngleImageView>(R.id.imgGoodTwo))
                findViewById<TextView>(R.id.tvTitle).text = data.goods_name
                findViewById<TextView>(R.id.tvPrice).text = data.min_price
            }
            2 -> {
                Glide.with(this@DialogActivity).load(data.goods_lunbo_urls[0])
                    .into(findViewById<CustomRoundAngleImageView>(R.id.imgGoodTwo))
                findViewById<TextView>(R.id.tvTitle).text = data.goods_name
                findViewById<TextView>(R.id.tvPrice).text = data.min_price
            }
            4 -> {
                Glide.with(this@DialogActivity).load(data.goods_lunbo_urls[0])
                    .into(findViewById<CustomRoundAngleImageView>(R.id.imgGoodTwo))
                findViewById<TextView>(R.id.tvTitle).text = data.goods_name
                findViewById<TextView>(R.id.tvPrice).text = data.min_price
            }
            else -> {
            }
        }
    }

    override fun getJdUrl(data: UrlEntity) {
    }

    override fun getMainTj(data: EmptyEntity) {
    }


}
