/*
 * Declares the search screen's MVP pair: SearchView receives results as callbacks, and
 * SearchPresenter, bound to that view through KotlinPresenter<SearchView>, declares the requests.
 * Request and callback names line up, for example reqSearchPdd with getPddSearchInfo, reqSearchTb
 * with getTbSearchInfo and reqSearchList with getSearchInfo. Every callback takes a non-null
 * entity.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.PDDEntity
import com.example.jingpinji.model.bean.SearchListEntity
import com.example.jingpinji.model.bean.SearchTypeEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface SearchContract {

    interface SearchView : BaseMvpView {
        fun getPddSearchInfo(data: PDDEntity, isMore: Boolean)
        fun getSearchType(data: MutableList<SearchTypeEntity>)
        fun getMainTj(data: EmptyEntity)
        fun getTbSearchInfo(data: PDDEntity, isMore: Boolean)
        fun getSearchInfo(searchEntity: SearchListEntity, isMore: Boolean)
    }

    abstract class SearchPresenter : KotlinPresenter<SearchView>() {

        internal abstract fun reqSearchType()

        internal abstract fun reqSearchPdd(page: Int, count: Int, key_word: String, isMore: Boolean)
        internal abstract fun reqMainTj(access_token: String, is_quit: Int, position: String)
        internal abstract fun reqSearchTb(page: Int, count: Int, key_word: String, isMore: Boolean)
        /**
         * size defaults to 20 and each filter string defaults to empty. isMore comes last and has
         * no default, so a call that leaves out any defaulted argument must pass isMore by name.
         */
        internal abstract fun reqSearchList(word: Int, word_type: Int, page: Int, size: Int = 20, name: String,labelId:String = "",
                                            categoryId:String = "",level:String = "",coupon :String = ""
                                            ,attr:String = "",isMore:Boolean)
    }
}
