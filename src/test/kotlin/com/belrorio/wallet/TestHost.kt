package com.belrorio.wallet

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import com.belrorio.wallet.feature.miniapp.blockchain.service.BlockchainService
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The host's part in tests: starts a service the way the platform would and hands its binder to
 * whoever binds it.
 */
object TestHost {
    fun <S : Service> bindService(serviceClass: Class<S>): S {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val service = Robolectric.buildService(serviceClass).create().get()
        val binder = service.onBind(Intent(app, serviceClass))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, serviceClass), ComponentName(app, serviceClass), binder
        )
        return service
    }
}

/** The page on the screen below this view. */
fun View.findWebView(): WebView? =
    this as? WebView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.findWebView() }

/** The request the service last handed to its blockchain's service page. */
fun BlockchainService.lastPageRequest(): JSONObject = JSONObject(
    shadowOf(webView).lastEvaluatedJavascript.substringAfter("handleServiceRequest(").substringBeforeLast(")")
)
