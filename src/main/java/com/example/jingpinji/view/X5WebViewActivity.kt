/*
 * Shows a page in a WebView with JavaScript turned on, taking the address from the URL extra of
 * the launching intent. The companion functions build that intent and start the activity; each
 * stores the address under URL, and two of them add one more extra.
 */
package com.example.jingpinji.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

class X5WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // Setting any WebViewClient makes links open inside this WebView rather than being handed
        // to another app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra("URL") ?: "")
    }

    companion object {
        fun openH5(context: Context, url: String) {
            context.startActivity(Intent(context, X5WebViewActivity::class.java).putExtra("URL", url))
        }

        fun openActH5(context: Context, type: Int, url: String) {
            context.startActivity(
                Intent(context, X5WebViewActivity::class.java).putExtra("URL", url).putExtra("TYPE", type)
            )
        }

        fun openH5ValueActivity(context: Context, url: String, value: String) {
            context.startActivity(
                Intent(context, X5WebViewActivity::class.java).putExtra("URL", url).putExtra("VALUE", value)
            )
        }
    }
}
