/*
 * Hosts an Android WebView with JavaScript and DOM storage turned on, and reports its page events
 * back to Compose. The WebView and its client are built once in factory. Later url changes reach
 * it through update, and page events go out through the latest callbacks. A bridge object is
 * registered for page scripts and stored in the view's tag.
 */
package com.belrorio.wallet.feature.browser.ui.components

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.belrorio.wallet.feature.browser.bridge.BrowserJavaScriptBridge

/**
 * 브라우저 WebView. [url] 이 바뀌면 불러오고, 페이지를 다 불러올 때마다 [injectionScript] 를 주입한다.
 * 페이지 브릿지는 `anamBrowser` 로 등록되고 WebView 의 tag 에 보관된다.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
@Composable
fun BrowserWebView(
    url: String,
    injectionScript: String?,
    onWebViewCreated: (WebView) -> Unit,
    onPageStarted: (String) -> Unit,
    onPageFinished: (String) -> Unit,
    onError: (String) -> Unit,
    onHandleUniversalRequest: (requestId: String, jsonRequest: String) -> Unit
) {
    // The client is made once; these keep it calling the latest values
    val script by rememberUpdatedState(injectionScript)
    val pageStarted by rememberUpdatedState(onPageStarted)
    val pageFinished by rememberUpdatedState(onPageFinished)
    val pageError by rememberUpdatedState(onError)

    // update runs on recomposition and loads only when url is non-blank and differs from the
    // WebView's current url, so recomposing does not reload the page.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView, pageUrl: String?, favicon: Bitmap?) {
                        pageStarted(pageUrl.orEmpty())
                    }

                    override fun onPageFinished(view: WebView, pageUrl: String?) {
                        // Evaluated before onPageFinished is reported, on each finished page. A
                        // null script injects nothing.
                        script?.let { view.evaluateJavascript(it, null) }
                        pageFinished(pageUrl.orEmpty())
                    }

                    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                        // Only main-frame failures are reported; a failed image or script inside a
                        // page is ignored.
                        if (request.isForMainFrame) pageError(error.description.toString())
                    }
                }
                // The bridge keeps the onHandleUniversalRequest given when the view was first
                // created.
                val bridge = BrowserJavaScriptBridge(this, onHandleUniversalRequest)
                addJavascriptInterface(bridge, BrowserJavaScriptBridge.NAME)
                // Stored in tag so code holding the WebView can reach the bridge, for example to
                // call sendUniversalResponse.
                tag = bridge
                onWebViewCreated(this)
            }
        },
        update = { webView ->
            if (url.isNotBlank() && url != webView.url) webView.loadUrl(url)
        },
        modifier = Modifier.fillMaxSize()
    )
}
