/*
 * Pairs DJFragmentView with DJFragmentPresenter for a screen built on CarAdapter. Several requests
 * take a CarAdapter.ViewHolder, a position and an item, and the matching callbacks receive the
 * same values back. This lets the view update the row that started the request. The count, list,
 * recommendation and SKU requests return CountEntity, CarEntity, GoodsEntity, SkuEntity and
 * SucEntity.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.CarEntity
import com.example.jingpinji.model.bean.CountEntity
import com.example.jingpinji.model.bean.DelEntity
import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.GoodsEntity
import com.example.jingpinji.model.bean.SkuEntity
import com.example.jingpinji.model.bean.SucEntity
import com.example.jingpinji.view.adapter.CarAdapter
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface DJFragmentContract {
    interface DJFragmentView : BaseMvpView{
        fun getCarNum(data: CountEntity)
        fun getCarList(data: CarEntity,isMore:Boolean)
        /**
         * Here holder is nullable, while reqDelCarGood requires a non-null one, so implementations
         * must check it before use.
         */
        fun getDelGoodInfo(data:DelEntity,position:Int,lx:Int,holder: CarAdapter.ViewHolder?)
        fun getAddNumInfo(data:DelEntity,carItem: CarEntity.CarItem,holder:CarAdapter.ViewHolder,type:String,position: Int)
        fun getMainTj(data: EmptyEntity)
        fun getCarTjList(data: GoodsEntity,isMore:Boolean)
        fun getSkuList(data: SkuEntity)
        fun getChangeSkuRes(data: SucEntity)
    }

    abstract class DJFragmentPresenter:KotlinPresenter<DJFragmentView>(){
        internal abstract fun reqCarNum()
        /**
         * Pages by last_sku_id rather than by a page number, unlike reqTjGoodList.
         */
        internal abstract fun reqCarList(last_sku_id:Int,isMore:Boolean)
        internal abstract fun reqAddNum(into:String,num:String,sku_id:String,type:String,carItem: CarEntity.CarItem,holder: CarAdapter.ViewHolder,position:Int)
        internal abstract fun reqDelCarGood(sku_ids:String,type:Int,status:Int,position:Int,lx:Int,holder: CarAdapter.ViewHolder)
        internal abstract fun reqMainTj(access_token:String,is_quit:Int,position:String)
        internal abstract fun reqTjGoodList(page:Int,size:Int,isMore:Boolean)
        internal abstract fun reqSkuList(goods_id:String,sku_id:String)
        internal abstract fun reqChangeSku(before_sku_id:String,after_sku_id:String)
    }
}
