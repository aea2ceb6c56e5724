/*
 * Starts a BackendServer with port argument 0 and points ApiClient at the port it reports, then
 * builds the launcher activity under Robolectric. It waits until the home list has more than ten
 * rows and myTextView has text, prints every visible non-blank text depth-first, and stops the
 * server.
 */
package com.example.jingpinji

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.jingpinji.api.ApiClient
import com.example.jingpinji.backend.BackendServer
import com.example.jingpinji.view.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start: runs the launcher activity under Robolectric against the backend stand-in (catalogue
 * from -Dcatalogue) and prints the texts that the home screen shows, top to bottom.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h12000dp")
class StartApp {
    @Test
    fun start() {
        val server = BackendServer(System.getProperty("catalogue", "stubs/server/catalogue.json"), 0)
        server.start()
        // Set before the activity is built, so that requests made from its lifecycle callbacks
        // during setup() reach this server.
        ApiClient.baseUrl = "http://localhost:${server.port}/"
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.ref_recyclerivew)
        // The very tall screen from the qualifier lets many rows attach at once, so more than ten
        // children means a filled page has been laid out.
        waitUntil { list.childCount > 10 && activity.findViewById<TextView>(R.id.myTextView).text.isNotEmpty() }
        println("== home screen ==")
        printTexts(activity.window.decorView)
        server.stop()
    }

    private fun printTexts(view: View) {
        // Skips views that are hidden or have no on-screen area, together with their subtrees. The
        // Rect only receives the bounds and is thrown away.
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
