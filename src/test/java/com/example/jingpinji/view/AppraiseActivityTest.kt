/*
 * Tests AppraiseActivity end to end and AppraiseImpl on its own. The first test holds the
 * sts_token answer behind a latch to show that the wait dialog stays up until the token arrives,
 * then rates, picks an option, submits and checks the exact form. The second test attaches a
 * recording view to the presenter and checks the order of callbacks, first for backend failure
 * envelopes and then for a server that is down.
 */
package com.example.jingpinji.view

import android.content.Intent
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.example.jingpinji.FakeBackend
import com.example.jingpinji.R
import com.example.jingpinji.model.bean.AddressEntity
import com.example.jingpinji.model.bean.OrderPJNrEntity
import com.example.jingpinji.model.bean.StsTokenEntity
import com.example.jingpinji.model.contract.AppraiseContract
import com.example.jingpinji.presenter.AppraiseImpl
import com.example.jingpinji.waitUntil
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class AppraiseActivityTest {
    @Test
    fun appraisalIsSubmittedWithTheGivenScoresAndContent() {
        val backend = FakeBackend(mapOf(
            "api/pj_nr_info" to """{"list":["质量很好","物流很快"]}""",
            "api/sts_token" to """{"access_key_id":"k1"}""",
            "api/appraise" to """{"id":1}"""
        ))
        // Wraps the original dispatcher so the sts_token request blocks on MockWebServer's thread
        // until the latch opens. Other paths answer at once.
        val tokenGate = CountDownLatch(1)
        val answer = backend.server.dispatcher
        backend.server.dispatcher = object : Dispatcher() {
            // also() awaits before delegating, so the held request is only recorded by FakeBackend
            // after the latch is released.
            override fun dispatch(request: RecordedRequest) = answer.also { if (request.path == "/api/sts_token") tokenGate.await() }.dispatch(request)
        }
        // The stored TOKEN reappears as the token field of the sts_token form checked below.
        SPStaticUtils.put("TOKEN", "t1")
        val activity = Robolectric.buildActivity(
            AppraiseActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AppraiseActivity::class.java).putExtra("OUTORDERID", "o1").putExtra("SKUID", "s1")
        ).setup().get()
        val options = activity.findViewById<LinearLayout>(R.id.llOptions)
        // Two option rows mean the two-entry pj_nr_info answer has been rendered while the token
        // request is still held.
        waitUntil { options.childCount == 2 }
        // The dialog is still up even though the options are shown, so the dialog is waiting on
        // the token call.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        tokenGate.countDown()
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(listOf(mapOf("token" to "t1")), backend.forms("api/sts_token"))
        // Each bar's float rating is sent as a whole-number string: 4f on rbScore becomes score
        // "4".
        for ((id, score) in listOf(R.id.rbScore to 4f, R.id.rbPack to 3f, R.id.rbSpeed to 2f, R.id.rbService to 1f)) {
            activity.findViewById<RatingBar>(id).rating = score
        }
        activity.findViewById<EditText>(R.id.etIntro).setText("不错")
        // Choosing the second option makes its text, the second pj_nr_info entry, the content
        // field of the form.
        options.getChildAt(1).performClick()
        activity.findViewById<TextView>(R.id.tvSubmit).performClick()
        // A successful appraise answer finishes the activity. Exactly one appraise request must
        // have been sent, with these nine fields and an empty pic.
        waitUntil { activity.isFinishing }
        assertEquals(listOf(mapOf(
            "out_order_id" to "o1", "sku_id" to "s1", "score" to "4", "intro" to "不错", "pack_score" to "3",
            "speed_score" to "2", "service_score" to "1", "content" to "物流很快", "pic" to ""
        )), backend.forms("api/appraise"))
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun failureToastsMessageHandsStatusToOperateAndHidesDialog() {
        // With an empty map, every path answers status 404 with msg "no <path>".
        val backend = FakeBackend(emptyMap())
        val calls = mutableListOf<String>()
        val presenter = AppraiseImpl()
        presenter.attachView(object : AppraiseContract.AppraiseView {
            override fun getAppraiseInfo(addressEntity: AddressEntity) { calls += "appraised" }
            override fun getPjNrInfo(orderPJNrEntity: OrderPJNrEntity) { calls += "options" }
            override fun getStsInfo(stsTokenEntity: StsTokenEntity) { calls += "token" }
            override fun showToast(msg: String) { calls += "toast $msg" }
            override fun showToast(resId: Int) { calls += "toast $resId" }
            override fun showWaitDialog() { calls += "show" }
            override fun hideWaitDialog() { calls += "hide" }
            override fun operate(status: Int) { calls += "operate $status" }
            override fun onError() { calls += "error" }
        })
        // Three requests are in flight at once. Each one calls showWaitDialog immediately, which
        // is why the first three recorded calls are all "show".
        presenter.reqAppraise("o1", "s1", "5", "", "5", "5", "5", "", "")
        presenter.reqPjNrInfo()
        presenter.reqStsToken()
        // Waits for one hide per failed call, because the answers may arrive in any order.
        waitUntil { calls.count { it == "hide" } == 3 }
        for (path in listOf("appraise", "pj_nr_info", "sts_token")) {
            // For each path, the failure sequence is a toast of the backend msg, then operate with
            // its status, then hide, with nothing in between.
            assertEquals(listOf("toast no api/$path", "operate 404", "hide"), calls.dropWhile { it != "toast no api/$path" }.take(3))
        }
        assertEquals(listOf("show", "show", "show"), calls.take(3))
        calls.clear()
        // With the server down the call fails at transport level: onError comes before the toast,
        // and operate is not called.
        backend.server.shutdown()
        presenter.reqAppraise("o1", "s1", "5", "", "5", "5", "5", "", "")
        waitUntil { "hide" in calls }
        assertEquals(listOf("show", "error", "toast", "hide"), calls.map { it.substringBefore(" ") })
    }
}
