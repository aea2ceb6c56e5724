/*
 * On start the activity asks its presenter for preset content options and an upload token, then
 * lists the options as tappable rows. On submit it sends four star scores plus the intro and
 * content text. A successful reply shows a fixed toast and closes the screen.
 */
package com.example.jingpinji.view

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import com.example.jingpinji.R
import com.example.jingpinji.model.bean.AddressEntity
import com.example.jingpinji.model.bean.OrderPJNrEntity
import com.example.jingpinji.model.bean.StsTokenEntity
import com.example.jingpinji.model.contract.AppraiseContract
import com.example.jingpinji.presenter.AppraiseImpl
import com.whr.baseui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_appraise.*

/**
 * Appraises one ordered sku (extras OUTORDERID and SKUID). Tapping a content option copies it into
 * the content field.
 */
class AppraiseActivity : BaseMvpActivity<AppraiseContract.AppraiseView, AppraiseImpl>(),
    AppraiseContract.AppraiseView {

    private var outOrderId = ""
    private var skuId = ""
    // Upload token for the picture field; no picture is picked here, so pic is sent empty.
    private var stsToken: StsTokenEntity? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_appraise
    }

    override fun initView(rootView: View) {
        // Missing extras fall back to empty strings, so a submit still goes out with empty ids
        // instead of failing on null.
        outOrderId = intent.getStringExtra("OUTORDERID") ?: ""
        skuId = intent.getStringExtra("SKUID") ?: ""
        // Neither startup request depends on the other's result.
        getPresenter()?.reqPjNrInfo()
        getPresenter()?.reqStsToken()
        tvSubmit.setOnClickListener {
            // The argument order must match reqAppraise: the two ids, the overall score, intro,
            // then pack, speed and service scores, content, and finally the picture field.
            getPresenter()?.reqAppraise(
                outOrderId, skuId, score(rbScore), etIntro.text.toString(),
                score(rbPack), score(rbSpeed), score(rbService), etContent.text.toString(), ""
            )
        }
    }

    // toInt truncates, so a rating of 3.5 is sent as "3" and an untouched bar as "0".
    private fun score(ratingBar: RatingBar): String {
        return ratingBar.rating.toInt().toString()
    }

    override fun getPjNrInfo(orderPJNrEntity: OrderPJNrEntity) {
        // Clearing the list first keeps a repeated delivery from duplicating the options.
        llOptions.removeAllViews()
        for (option in orderPJNrEntity.list) {
            val tvOption = TextView(this)
            tvOption.text = option
            // setPadding takes pixels, so the 12 is not scaled by screen density.
            tvOption.setPadding(0, 12, 0, 12)
            // Tapping an option replaces whatever is in etContent, including text the user typed.
            tvOption.setOnClickListener { etContent.setText(option) }
            llOptions.addView(tvOption)
        }
    }

    override fun getStsInfo(stsTokenEntity: StsTokenEntity) {
        stsToken = stsTokenEntity
    }

    // The returned entity is ignored; reaching this callback is treated as success.
    override fun getAppraiseInfo(addressEntity: AddressEntity) {
        showToast("评价成功")
        finish()
    }
}
