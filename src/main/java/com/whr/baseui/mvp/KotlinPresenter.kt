/*
 * Holds the attached view and a main-thread coroutine scope whose SupervisorJob keeps one failed
 * request from cancelling the others. launchRequest runs the request on the IO dispatcher against
 * ApiClient.service, then returns to the main thread. There it sends status 200 to onSuccess and
 * sends any other status, or a thrown exception with a null status, to view.onError and then
 * onFail. onFinally runs last in every case.
 */
package com.whr.baseui.mvp

import com.example.jingpinji.api.ApiClient
import com.example.jingpinji.api.ApiService
import com.example.jingpinji.api.BaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class KotlinPresenter<V : BaseMvpView> {
    var view: V? = null
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    fun attachView(view: V) {
        this.view = view
    }

    fun detachView() {
        view = null
        scope.cancel()
    }

    fun <T> launchRequest(
        request: suspend ApiService.() -> BaseResponse<T>,
        onSuccess: (T?) -> Unit,
        onFail: (status: Int?, msg: String?) -> Unit = { _, _ -> },
        onFinally: () -> Unit = {}
    ) {
        scope.launch {
            try {
                val response = try {
                    withContext(Dispatchers.IO) { ApiClient.service.request() }
                } catch (e: CancellationException) {
                    // Rethrown so cancellation by detachView is not reported as a failure;
                    // onFinally still runs.
                    throw e
                } catch (e: Exception) {
                    view?.onError()
                    onFail(null, e.message)
                    return@launch
                }
                if (response.status == 200) {
                    onSuccess(response.data)
                } else {
                    view?.onError()
                    onFail(response.status, response.msg)
                }
            } finally {
                onFinally()
            }
        }
    }
}
