/*
 * Declares the server calls for Retrofit: each method is a form-encoded POST to a path resolved
 * against ApiClient.baseUrl, sending each entry of the caller's map as a form field. Each is a
 * suspend function whose result is the JSON body parsed by Gson into BaseResponse, with the named
 * type as its data. Retrofit turns a non-2xx reply into an HttpException thrown from the suspend
 * call, so callers get either a parsed body or an exception.
 */
package com.example.jingpinji.api

import com.example.jingpinji.model.bean.AddressEntity
import com.example.jingpinji.model.bean.AppEntity
import com.example.jingpinji.model.bean.CarEntity
import com.example.jingpinji.model.bean.CountEntity
import com.example.jingpinji.model.bean.DZGoodEntity
import com.example.jingpinji.model.bean.DelEntity
import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.EmptyIntEntity
import com.example.jingpinji.model.bean.GoodSkuEntity
import com.example.jingpinji.model.bean.GoodsEntity
import com.example.jingpinji.model.bean.HzEntity
import com.example.jingpinji.model.bean.MainInfoEntity
import com.example.jingpinji.model.bean.MyKaEntity
import com.example.jingpinji.model.bean.OrderPJNrEntity
import com.example.jingpinji.model.bean.PDDEntity
import com.example.jingpinji.model.bean.RefrushTokenEntity
import com.example.jingpinji.model.bean.SearchListEntity
import com.example.jingpinji.model.bean.SearchTypeEntity
import com.example.jingpinji.model.bean.ShareGoodEntity
import com.example.jingpinji.model.bean.SkuEntity
import com.example.jingpinji.model.bean.StoreDetailEntity
import com.example.jingpinji.model.bean.StsTokenEntity
import com.example.jingpinji.model.bean.SucEntity
import com.example.jingpinji.model.bean.UrlEntity
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {
    @FormUrlEncoded
    @POST("api/appraise")
    suspend fun requestAppraise(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<AddressEntity>

    /**
     * Paths have no leading slash, so they are appended to the base URL's own path; Retrofit
     * requires that base URL to end in /, as the default does.
     */
    @FormUrlEncoded
    @POST("api/pj_nr_info")
    suspend fun requestPjNrInfo(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<OrderPJNrEntity>

    @FormUrlEncoded
    @POST("api/sts_token")
    suspend fun requestStsToken(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<StsTokenEntity>

    @FormUrlEncoded
    @POST("api/goods_list")
    suspend fun requestGoodsList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<DZGoodEntity>

    /**
     * main_tj and click_tj parse data into EmptyEntity; as for every call, data stays null when
     * the body carries no data field.
     */
    @FormUrlEncoded
    @POST("api/main_tj")
    suspend fun requestMainTj(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<EmptyEntity>

    /**
     * The three third_*_act_info calls and own_good_detail all parse into ShareGoodEntity, so one
     * result type serves these four sources.
     */
    @FormUrlEncoded
    @POST("api/third_tb_act_info")
    suspend fun requestThirdTbActInfo(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<ShareGoodEntity>

    @FormUrlEncoded
    @POST("api/third_pdd_act_info")
    suspend fun requestThirdPddActInfo(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<ShareGoodEntity>

    @FormUrlEncoded
    @POST("api/third_jd_act_info")
    suspend fun requestThirdJdActInfo(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<ShareGoodEntity>

    @FormUrlEncoded
    @POST("api/own_good_detail")
    suspend fun requestOwnGoodDetail(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<ShareGoodEntity>

    @FormUrlEncoded
    @POST("api/jd_h5")
    suspend fun requestJdH5(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<UrlEntity>

    /**
     * Map values are sent in their string form; a null key or value in the map makes Retrofit
     * throw before any request is sent.
     */
    @FormUrlEncoded
    @POST("api/push_token")
    suspend fun requestPushToken(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<RefrushTokenEntity>

    @FormUrlEncoded
    @POST("api/click_dialog")
    suspend fun requestClickDialog(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<EmptyIntEntity>

    @FormUrlEncoded
    @POST("api/update_info")
    suspend fun requestUpdateInfo(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<AppEntity>

    /**
     * The only call whose data is a list: Gson reads a JSON array into
     * MutableList<SearchTypeEntity>.
     */
    @FormUrlEncoded
    @POST("api/search_type")
    suspend fun requestSearchType(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<MutableList<SearchTypeEntity>>

    /**
     * search_pdd and search_tb share PDDEntity as their result type.
     */
    @FormUrlEncoded
    @POST("api/search_pdd")
    suspend fun requestSearchPdd(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<PDDEntity>

    @FormUrlEncoded
    @POST("api/search_tb")
    suspend fun requestSearchTb(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<PDDEntity>

    @FormUrlEncoded
    @POST("api/search_list")
    suspend fun requestSearchList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<SearchListEntity>

    /**
     * goods and store_list both return GoodsEntity.
     */
    @FormUrlEncoded
    @POST("api/goods")
    suspend fun requestGoods(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<GoodsEntity>

    @FormUrlEncoded
    @POST("api/main_info")
    suspend fun requestMainInfo(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<MainInfoEntity>

    @FormUrlEncoded
    @POST("api/click_tj")
    suspend fun requestClickTj(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<EmptyEntity>

    @FormUrlEncoded
    @POST("api/hz_in")
    suspend fun requestHzIn(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<HzEntity>

    @FormUrlEncoded
    @POST("api/store_detail")
    suspend fun requestStoreDetail(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<StoreDetailEntity>

    @FormUrlEncoded
    @POST("api/store_list")
    suspend fun requestStoreList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<GoodsEntity>

    @FormUrlEncoded
    @POST("api/sku_list")
    suspend fun requestSkuList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<SkuEntity>

    @FormUrlEncoded
    @POST("api/good_sku_list")
    suspend fun requestGoodSkuList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<GoodSkuEntity>

    /**
     * add_car returns EmptyIntEntity, the same type as click_dialog.
     */
    @FormUrlEncoded
    @POST("api/add_car")
    suspend fun requestAddCar(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<EmptyIntEntity>

    @FormUrlEncoded
    @POST("api/car_list")
    suspend fun requestCarList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<CarEntity>

    @FormUrlEncoded
    @POST("api/car_num")
    suspend fun requestCarNum(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<CountEntity>

    @FormUrlEncoded
    @POST("api/change_sku")
    suspend fun requestChangeSku(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<SucEntity>

    /**
     * add_num and del_car_good share DelEntity as their result type.
     */
    @FormUrlEncoded
    @POST("api/add_num")
    suspend fun requestAddNum(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<DelEntity>

    @FormUrlEncoded
    @POST("api/del_car_good")
    suspend fun requestDelCarGood(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<DelEntity>

    @FormUrlEncoded
    @POST("api/ka_use_jl")
    suspend fun requestKaUseJl(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<MyKaEntity>
}
