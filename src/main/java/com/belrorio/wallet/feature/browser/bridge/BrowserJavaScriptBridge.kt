package com.belrorio.wallet.feature.browser.bridge

import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject

/**
 * 브라우저 페이지에 `anamBrowser` 로 노출되는 브릿지.
 * 페이지의 universal 요청을 화면으로 넘기고, 답은 `universalResponse` 이벤트로 돌려준다.
 */
class BrowserJavaScriptBridge(
    private val webView: WebView,
    private val onUniversalRequest: (requestId: String, jsonRequest: String) -> Unit
) {
    @JavascriptInterface
    fun universalRequest(requestId: String, jsonRequest: String) {
        onUniversalRequest(requestId, jsonRequest)
    }

    /**
     * [response] 는 JSON 이어야 한다: 페이지는 event.detail.response 로 객체를 받는다.
     */
    fun sendUniversalResponse(requestId: String, response: String) {
        val script = "window.dispatchEvent(new CustomEvent('universalResponse', " +
            "{detail: {requestId: ${JSONObject.quote(requestId)}, response: $response}}))"
        webView.evaluateJavascript(script, null)
    }

    companion object {
        const val NAME = "anamBrowser"
    }
}
