/*
 * Declares the MVP contract for a shop fragment: ShopFragmentPresenter, bound to ShopFragmentView
 * through KotlinPresenter, declares six requests. The view declares six callbacks whose names
 * correspond to them, such as reqGoods to getGoods and reqJdH5 to getJdUrl.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.GoodsEntity
import com.example.jingpinji.model.bean.HzEntity
import com.example.jingpinji.model.bean.MainInfoEntity
import com.example.jingpinji.model.bean.UrlEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface ShopFragmentContract {

    /**
     * Every callback takes a non-null entity, so a presenter hands on only a result that came back.
     */
    interface ShopFragmentView : BaseMvpView {
        fun getGoods(goods: GoodsEntity, isMore: Boolean)
        fun getMainInfo(data: MainInfoEntity)
        fun getClickNum(data: EmptyEntity)
        fun getHzInfo(data: HzEntity)
        fun getMainTj(data: EmptyEntity)
        fun getJdUrl(data: UrlEntity)
    }

    abstract class ShopFragmentPresenter : KotlinPresenter<ShopFragmentView>() {

        /**
         * count defaults to 20. isMore follows it with no default, so a call that relies on the
         * default count must name isMore, as in reqGoods(1, isMore = false).
         */
        internal abstract fun reqGoods(page: Int, count: Int = 20, isMore: Boolean)
        internal abstract fun reqMainInfo()
        internal abstract fun reqClickTj(type: String, name: String)
        internal abstract fun reqHzIn()

        internal abstract fun reqMainTj(access_token: String, is_quit: Int, position: String)
        internal abstract fun reqJdH5()

    }
}
