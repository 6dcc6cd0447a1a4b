/*
 * Carries the page's requests to create and open keystores over to a bound MainBridgeService and
 * reports each outcome back as a browser event. Binding starts when the object is built, and the
 * connection callbacks publish the service into a state flow that each request waits on. Replies
 * go out through the WebView given to setWebView, so that must be set before answers can reach the
 * page. destroy cancels waiting requests, unbinds and drops the WebView.
 */
package com.belrorio.wallet.feature.miniapp.blockchain.bridge

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.belrorio.wallet.core.common.model.MiniAppManifest
import com.belrorio.wallet.feature.miniapp.common.bridge.service.MainBridgeService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

/**
 * 블록체인 미니앱 화면(`anamUI`)의 브릿지. 키스토어 요청을 MainBridgeService 에 넘기고
 * 결과를 `keystoreResult` 이벤트로 페이지에 돌려준다.
 */
class BlockchainUIJavaScriptBridge(
    private val context: Context,
    networkId: String,
    manifest: MiniAppManifest,
) {
    /**
     * Main dispatcher because WebView calls such as evaluateJavascript belong on the UI thread,
     * while bridge methods are entered on a background thread; SupervisorJob keeps one failed
     * request from cancelling the rest.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val mainBridgeService = MutableStateFlow<MainBridgeService?>(null)
    private var webView: WebView? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A binder of another type publishes null, so waiting requests keep waiting and then
            // fail on timeout.
            mainBridgeService.value = (binder as? MainBridgeService.LocalBinder)?.service
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            mainBridgeService.value = null
        }
    }

    /**
     * bindService runs in the constructor; its Boolean result decides later whether destroy
     * unbinds.
     */
    private val bound = context.bindService(
        Intent(context, MainBridgeService::class.java), connection, Context.BIND_AUTO_CREATE
    )

    fun setWebView(webView: WebView) {
        this.webView = webView
    }

    /**
     * Returns at once; the answer arrives later as a keystoreResult event carrying the same
     * requestId.
     */
    @JavascriptInterface
    fun createKeystore(requestId: String, privateKeyHex: String) =
        handleKeystoreRequest(requestId) { it.createKeystore(privateKeyHex) }

    @JavascriptInterface
    fun openKeystore(requestId: String, keystoreJson: String) =
        handleKeystoreRequest(requestId) { it.openKeystore(keystoreJson) }

    private fun handleKeystoreRequest(requestId: String, request: suspend (MainBridgeService) -> Result<String>) {
        scope.launch {
            // Returns the service at once if already connected; after CONNECT_TIMEOUT_MILLIS (5 s)
            // it yields null, which becomes the not-connected failure below.
            val service = withTimeoutOrNull(CONNECT_TIMEOUT_MILLIS) { mainBridgeService.filterNotNull().first() }
            val result = service?.let { request(it) }
                ?: Result.failure(IllegalStateException("MainBridgeService not connected"))
            // JSONObject's toString is valid JSON, so it is spliced into the script as an object
            // literal; e.g. requestId r1 with result x dispatches detail
            // {"requestId":"r1","result":"x"}.
            val detail = JSONObject().put("requestId", requestId)
            result.onSuccess { detail.put("result", it) }
                .onFailure { detail.put("error", it.message ?: it.toString()) }
            // With no WebView set, the outcome is dropped.
            webView?.evaluateJavascript(
                "window.dispatchEvent(new CustomEvent('keystoreResult', {detail: $detail}))", null
            )
        }
    }

    /**
     * Cancelling the scope stops requests still waiting for the service before the binding goes
     * away.
     */
    fun destroy() {
        scope.cancel()
        if (bound) context.unbindService(connection)
        webView = null
    }

    private companion object {
        const val CONNECT_TIMEOUT_MILLIS = 5_000L
    }
}
