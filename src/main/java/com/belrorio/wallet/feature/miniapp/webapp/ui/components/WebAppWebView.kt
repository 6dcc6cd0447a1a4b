/*
 * Embeds the mini-app WebView in Compose. The factory builds it through WebViewFactory in
 * virtual-host mode with location off, attaches a bridge that forwards page calls to the given
 * lambdas, and reports the new WebView through onWebViewReady.
 */
package com.belrorio.wallet.feature.miniapp.webapp.ui.components

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.belrorio.wallet.core.common.model.MiniAppManifest
import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppFileManager
import com.belrorio.wallet.feature.miniapp.common.webview.WebViewFactory
import java.io.File

/**
 * 웹 앱 미니앱 페이지를 띄우는 WebView. 페이지는 `anam` 브릿지로 트랜잭션과 VP 를 요청한다.
 */
@Composable
fun WebAppWebView(
    appId: String,
    manifest: MiniAppManifest,
    fileManager: MiniAppFileManager,
    onTransactionRequest: (String) -> Unit,
    onVpRequest: (String) -> Unit,
    onWebViewReady: (WebView) -> Unit
) {
    // AndroidView runs this factory only when the view is first created, so later changes to appId
    // or the callbacks do not rebuild the WebView or its bridge.
    AndroidView(
        factory = { context ->
            WebViewFactory.create(
                context = context,
                networkId = appId,
                basePath = File(fileManager.getMiniAppBasePath(appId)),
                useVirtualHost = true,
                bridge = WebAppJavaScriptBridge(onTransactionRequest, onVpRequest),
                enableLocationPermission = false
            ).also(onWebViewReady)
        },
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * 페이지가 호출하는 JavaScript 인터페이스
 */
private class WebAppJavaScriptBridge(
    private val onTransactionRequest: (String) -> Unit,
    private val onVpRequest: (String) -> Unit
) {
    /**
     * WebView calls interface methods on its own background thread, not the main thread, so the
     * lambdas run on that thread too.
     */
    @JavascriptInterface
    fun requestTransaction(transactionJson: String) = onTransactionRequest(transactionJson)

    /**
     * Only methods with this annotation are callable from page script; the JSON string is passed
     * through unparsed.
     */
    @JavascriptInterface
    fun requestVp(vpRequestJson: String) = onVpRequest(vpRequestJson)
}
