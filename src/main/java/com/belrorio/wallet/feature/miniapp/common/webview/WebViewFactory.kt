/*
 * Builds a JavaScript-enabled WebView for mini-app pages and the URL for its pages. create and
 * pageUrl must get the same networkId and useVirtualHost, so the URL falls under the path the
 * asset loader handles. In virtual-host mode, requests go through WebViewAssetLoader, which maps
 * the networkId prefix to files under basePath. In file mode the loader is null and file access is
 * turned on instead.
 */
package com.belrorio.wallet.feature.miniapp.common.webview

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewAssetLoader
import java.io.File

/**
 * 미니앱 페이지를 띄우는 WebView 를 만든다.
 *
 * [useVirtualHost] 이면 미니앱 파일을 https://appassets.androidplatform.net/<networkId>/ 아래에서
 * 제공하고, 아니면 file:// 로 연다. [bridge] 는 페이지에 [BRIDGE_NAME] 으로 노출된다.
 */
object WebViewFactory {
    /**
     * The page script reaches the injected bridge under this name, for example as
     * anam.requestTransaction(json).
     */
    const val BRIDGE_NAME = "anam"

    /**
     * The lint warnings are suppressed because the bridge needs both JavaScript and an injected
     * interface.
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun create(
        context: Context,
        networkId: String,
        basePath: File,
        useVirtualHost: Boolean,
        bridge: Any?,
        enableLocationPermission: Boolean
    ): WebView {
        // One loader is built per WebView and captured by the client below; it stays null in file
        // mode.
        val assetLoader = if (useVirtualHost) {
            WebViewAssetLoader.Builder()
                .addPathHandler("/$networkId/", WebViewAssetLoader.InternalStoragePathHandler(context, basePath))
                .build()
        } else {
            null
        }
        return WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // File access is needed only for file: URLs, so it is off whenever pages come through
            // the virtual host.
            settings.allowFileAccess = !useVirtualHost
            settings.setGeolocationEnabled(enableLocationPermission)
            webViewClient = object : WebViewClient() {
                // Returning null lets the WebView load the request normally: with no loader, or
                // for a URL outside the handled domain and path, nothing is intercepted.
                override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
                    assetLoader?.shouldInterceptRequest(request.url)
            }
            if (enableLocationPermission) {
                // Each origin asking for location is granted at once; the false retain flag means
                // the grant is not remembered, so the prompt callback runs again on the next
                // request.
                webChromeClient = object : WebChromeClient() {
                    override fun onGeolocationPermissionsShowPrompt(
                        origin: String,
                        callback: GeolocationPermissions.Callback
                    ) = callback.invoke(origin, true, false)
                }
            }
            // With a null bridge no interface is added, so the page script finds no anam object.
            bridge?.let { addJavascriptInterface(it, BRIDGE_NAME) }
        }
    }

    /**
     * [create] 로 만든 WebView 에서 미니앱의 [page] 를 여는 URL
     */
    fun pageUrl(networkId: String, basePath: File, page: String, useVirtualHost: Boolean): String =
        if (useVirtualHost) {
            "https://${WebViewAssetLoader.DEFAULT_DOMAIN}/$networkId/$page"
        } else {
            // File mode returns a file URI; basePath /data/x with page index.html gives
            // file:/data/x/index.html, while virtual-host mode ignores basePath.
            File(basePath, page).toURI().toString()
        }
}
