/*
 * Bound service that hosts one WebView running the active blockchain mini app's service page and
 * relays requests to it. loadBlockchain reads the manifest, replaces any previous page and records
 * the new ID in a state flow. Each request is serialized into a JSON call to the page's handler
 * and parked as a deferred keyed by requestId; the page answers through PageBridge, which
 * completes the matching deferred. A request fails when no page is loaded, the payload does not
 * parse as JSON, or no answer comes within 30 seconds.
 */
package com.belrorio.wallet.feature.miniapp.blockchain.service

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.belrorio.wallet.core.common.result.MiniAppResult
import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppFileManager
import com.belrorio.wallet.feature.miniapp.common.webview.WebViewFactory
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import org.json.JSONTokener

/**
 * 활성 블록체인 미니앱의 서비스 페이지를 WebView 에서 실행하고, 웹앱의 트랜잭션 요청과
 * 브라우저의 유니버설 요청을 그 페이지에 전달해 응답을 돌려준다.
 */
@AndroidEntryPoint
class BlockchainService : Hilt_BlockchainService() {

    @Inject
    lateinit var fileManager: MiniAppFileManager

    /**
     * Hands the service object itself to in-process clients such as BlockchainServiceConnection.
     */
    inner class LocalBinder : Binder() {
        val service: BlockchainService get() = this@BlockchainService
    }

    private val binder = LocalBinder()

    private val _activeBlockchainId = MutableStateFlow<String?>(null)
    val activeBlockchainId: StateFlow<String?> = _activeBlockchainId.asStateFlow()

    /** 활성 블록체인의 서비스 페이지 */
    var webView: WebView? = null
        private set

    /**
     * One waiting deferred per requestId; written from request coroutines and read on the
     * JavaScript bridge thread, hence a concurrent map.
     */
    private val pendingRequests = ConcurrentHashMap<String, CompletableDeferred<Result<String>>>()

    override fun onBind(intent: Intent): IBinder = binder

    /**
     * [blockchainId] 미니앱의 서비스 페이지를 띄우고 활성 블록체인으로 삼는다. 이미 활성이면 아무것도 하지 않는다.
     */
    suspend fun loadBlockchain(blockchainId: String): MiniAppResult<Unit> {
        // Loading the same ID again keeps the current page and its pending requests untouched.
        if (_activeBlockchainId.value == blockchainId) return MiniAppResult.Success(Unit)
        val manifest = when (val result = fileManager.loadManifest(blockchainId)) {
            is MiniAppResult.Success -> result.data
            is MiniAppResult.Error -> return result
        }
        val servicePage = manifest.service
        // A non-blockchain manifest or a missing or blank service entry is rejected before the old
        // page is destroyed, so the current blockchain stays active.
        if (!manifest.isBlockchain || servicePage.isNullOrBlank()) {
            return MiniAppResult.Error.InvalidManifest(
                blockchainId, IllegalArgumentException("not a blockchain mini app with a service page")
            )
        }
        val basePath = File(fileManager.getMiniAppBasePath(blockchainId))
        // WebView creation and destruction must run on the main thread.
        withContext(Dispatchers.Main.immediate) {
            // Requests still waiting on the old page get no answer from it and end by timeout.
            webView?.destroy()
            webView = WebViewFactory.create(
                this@BlockchainService, blockchainId, basePath,
                useVirtualHost = false, bridge = PageBridge(), enableLocationPermission = false
            ).apply { loadUrl(WebViewFactory.pageUrl(blockchainId, basePath, servicePage, useVirtualHost = false)) }
        }
        // Set after the WebView is created, so the ID is not published before its page exists.
        _activeBlockchainId.value = blockchainId
        return MiniAppResult.Success(Unit)
    }

    suspend fun requestTransaction(transactionJson: String): Result<String> =
        sendRequest(UUID.randomUUID().toString(), TYPE_TRANSACTION, transactionJson)

    /**
     * The caller's requestId is used as is, unlike transactions, which get a fresh random UUID.
     */
    suspend fun requestUniversal(requestId: String, payload: String): Result<String> =
        sendRequest(requestId, TYPE_UNIVERSAL, payload)

    /**
     * 서비스 페이지의 window.handleServiceRequest 를 부르고, 같은 requestId 로 온 응답을 기다린다.
     */
    private suspend fun sendRequest(requestId: String, type: String, payload: String): Result<String> {
        val page = webView ?: return Result.failure(IllegalStateException("No active blockchain"))
        // The payload is parsed so it is embedded as a JSON value, not a quoted string; e.g.
        // payload {"to":"a"} yields {"requestId":"…","type":"transaction","payload":{"to":"a"}}.
        // Text that fails to parse returns its error without touching the page.
        val request = runCatching {
            JSONObject()
                .put("requestId", requestId)
                .put("type", type)
                .put("payload", JSONTokener(payload).nextValue())
        }.getOrElse { return Result.failure(it) }
        val response = CompletableDeferred<Result<String>>()
        // Registered before the script runs so an immediate answer from the page finds its
        // deferred.
        pendingRequests[requestId] = response
        return try {
            withContext(Dispatchers.Main.immediate) {
                // The script's return value is ignored; the answer can only come back through
                // PageBridge.
                page.evaluateJavascript("window.handleServiceRequest($request)", null)
            }
            // After REQUEST_TIMEOUT_MILLIS (30 s) without an answer the request fails with a
            // timeout message.
            withTimeoutOrNull(REQUEST_TIMEOUT_MILLIS) { response.await() }
                ?: Result.failure(IllegalStateException("Blockchain service request $requestId timed out"))
        } finally {
            // Two-argument remove deletes the entry only while it still holds this deferred; if a
            // later request reused the ID and replaced it, that newer entry stays.
            pendingRequests.remove(requestId, response)
        }
    }

    /**
     * 서비스 페이지에 `anam` 으로 노출되는 브릿지
     */
    inner class PageBridge {
        @JavascriptInterface
        fun sendResponse(requestId: String, responseJson: String) {
            // An unknown or already completed requestId has no effect, since complete on a
            // finished deferred does nothing.
            pendingRequests[requestId]?.complete(Result.success(responseJson))
        }

        @JavascriptInterface
        fun sendError(requestId: String, message: String) {
            // The page's message becomes the failure text handed back to the caller.
            pendingRequests[requestId]?.complete(Result.failure(IllegalStateException(message)))
        }
    }

    /**
     * Releases the page on teardown; callers still waiting end by timeout.
     */
    override fun onDestroy() {
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    private companion object {
        const val TYPE_TRANSACTION = "transaction"
        const val TYPE_UNIVERSAL = "universal"
        const val REQUEST_TIMEOUT_MILLIS = 30_000L
    }
}
