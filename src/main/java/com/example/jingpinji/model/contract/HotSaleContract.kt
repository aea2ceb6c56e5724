/*
 * Pairs HotSaleView with HotSalePresenter. reqHotGoods and reqZrXl take no arguments, and their
 * results arrive as a HotGoodEntity list and a ShopXlEntity. reqMainTj has the same token
 * signature as the other contracts.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.HotGoodEntity
import com.example.jingpinji.model.bean.ShopXlEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface HotSaleContract {
    interface HotSaleView : BaseMvpView{
        fun getHotGoods(data:List<HotGoodEntity>)
        fun getGoodInfo(goodEntity:ShopXlEntity)
        fun getMainTj(data: EmptyEntity)
    }

    abstract class HotSalePresenter:KotlinPresenter<HotSaleView>(){
        internal abstract fun reqHotGoods()
        internal abstract fun reqZrXl()
        internal abstract fun reqMainTj(access_token:String,is_quit:Int,position:String)
    }
}
