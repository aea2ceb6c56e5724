/*
 * Loads a banner item's pic into its page with Glide; any other model or view type makes the casts
 * throw.
 */
package com.example.jingpinji.api.utils

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.example.jingpinji.model.bean.MainInfoEntity
import com.stx.xhb.androidx.XBanner

class GlideImageLoader : XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner, model: Any, view: View, position: Int) {
        Glide.with(banner.context).load((model as MainInfoEntity.BannerItem).pic).into(view as ImageView)
    }
}
