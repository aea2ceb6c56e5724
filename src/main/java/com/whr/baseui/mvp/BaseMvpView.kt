/*
 * Screen callbacks a presenter calls; BaseMvpActivity and BaseMvpFragment implement them.
 */
package com.whr.baseui.mvp

interface BaseMvpView {
    fun showToast(msg: String)
    fun showToast(resId: Int)
    fun showWaitDialog()
    fun hideWaitDialog()
    fun operate(status: Int)
    fun onError()
}
