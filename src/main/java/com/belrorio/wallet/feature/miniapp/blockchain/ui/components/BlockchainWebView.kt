/*
 * Builds a full-screen WebView that serves a blockchain's mini-app files from local storage and
 * connects it to one JavaScript bridge. The bridge is made first, handed to WebViewFactory, then
 * given the finished WebView before the caller receives it.
 */
package com.belrorio.wallet.feature.miniapp.blockchain.ui.components

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.belrorio.wallet.core.common.model.MiniAppManifest
import com.belrorio.wallet.feature.miniapp.blockchain.bridge.BlockchainUIJavaScriptBridge
import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppFileManager
import com.belrorio.wallet.feature.miniapp.common.webview.WebViewFactory
import java.io.File

/**
 * Shared composable that sets up a WebView for a blockchain's UI mini-app.
 * The UI bridge is exposed to the page as `anamUI` and destroyed when the composable leaves the composition.
 */
@Composable
fun BlockchainWebView(
    blockchainId: String,
    manifest: MiniAppManifest,
    fileManager: MiniAppFileManager,
    onWebViewCreated: (WebView) -> Unit
) {
    val context = LocalContext.current
    // With no remember keys, the bridge keeps the first blockchainId and manifest, so later
    // changes to either do not create a new bridge.
    val bridge = remember { BlockchainUIJavaScriptBridge(context = context, networkId = blockchainId, manifest = manifest) }

    // Keyed on the unchanging bridge, so the effect is set up once and cleanup runs only on
    // disposal.
    DisposableEffect(bridge) {
        onDispose { bridge.destroy() }
    }

    // The factory runs once per view, so the bridge gets the WebView and is registered before
    // onWebViewCreated sees it.
    AndroidView(
        factory = { ctx ->
            val webView = WebViewFactory.create(
                context = ctx,
                networkId = blockchainId,
                basePath = File(fileManager.getMiniAppBasePath(blockchainId)),
                useVirtualHost = false,
                bridge = bridge,
                enableLocationPermission = false
            )
            bridge.setWebView(webView)
            webView.addJavascriptInterface(bridge, "anamUI")
            onWebViewCreated(webView)
            webView
        },
        modifier = Modifier.fillMaxSize()
    )
}
