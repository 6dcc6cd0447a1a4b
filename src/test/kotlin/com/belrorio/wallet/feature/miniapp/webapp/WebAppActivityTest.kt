/*
 * Runs WebAppActivity for a plain mini app while BlockchainService has a blockchain mini app
 * loaded, and follows transaction requests from the web app page through the view model's approval
 * state to the service page and back. Pages act through callBridge, which calls bridge methods by
 * reflection as their JavaScript would. Progress is read from what each shadow WebView evaluated
 * last. idleUntil moves the main looper's clock in 10 ms steps, so delayed main-thread work also
 * runs, such as the connection timeout. install and launch write a mini app folder and start the
 * activity with its view model.
 */
package com.belrorio.wallet.feature.miniapp.webapp

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.belrorio.wallet.TestHost
import com.belrorio.wallet.feature.miniapp.blockchain.service.BlockchainService
import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppFileManager
import com.belrorio.wallet.feature.miniapp.common.webview.WebViewFactory
import com.belrorio.wallet.feature.miniapp.webapp.ui.WebAppContract
import com.belrorio.wallet.feature.miniapp.webapp.ui.WebAppViewModel
import com.belrorio.wallet.findWebView
import com.belrorio.wallet.lastPageRequest
import com.google.gson.Gson
import java.io.File
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebAppActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun transactionIsApprovedThroughServiceOrRejected() {
        // The blockchain app gets its service page and the plain app its main page, each a bare
        // html document.
        install("chain", """{"appId":"chain","name":"Sample Chain","version":"1","type":"blockchain","main":"index.html","service":"service.html"}""", "service.html")
        install("dapp", """{"appId":"dapp","name":"Dapp","version":"1","type":"app","main":"index.html"}""", "index.html")
        val service = TestHost.bindService(BlockchainService::class.java)
        // MainScope runs on the main thread, so the load only advances while idleUntil idles the
        // looper.
        val loading = MainScope().launch { service.loadBlockchain("chain") }
        idleUntil { loading.isCompleted }
        val (activity, viewModel) = launch("dapp")
        idleUntil { viewModel.uiState.value.activeBlockchainName != null }
        assertEquals("Sample Chain", viewModel.uiState.value.activeBlockchainName)
        val page = activity.window.decorView.findWebView()!!
        // The page loads from the appassets host with the app id as its path, not from a file URL.
        idleUntil { shadowOf(page).lastLoadedUrl == "https://appassets.androidplatform.net/dapp/index.html" }

        // Approve: the service page answers and the web app page gets the response; then the service page fails
        val servicePage = service.webView!!
        // The first pass answers with success and the second with failure; both must reach the
        // page carrying the service's payload.
        for (answer in listOf("sendResponse", "sendError")) {
            // The service page's last script before this request; a change shows that the approved
            // request was sent.
            val lastRequest = shadowOf(servicePage).lastEvaluatedJavascript
            page.callBridge("requestTransaction", """{"to":"0x1","value":"5"}""")
            // A transaction waits for the user first: the view model shows the approval, and
            // nothing goes to the service yet.
            idleUntil { viewModel.uiState.value.showTransactionApproval }
            viewModel.handleIntent(WebAppContract.Intent.ApproveTransaction)
            idleUntil { shadowOf(servicePage).lastEvaluatedJavascript != lastRequest }
            val request = service.lastPageRequest()
            assertEquals("5", request.getJSONObject("payload").getString("value"))
            servicePage.callBridge(answer, request.getString("requestId"), """{"txHash":"0xabc"}""")
            // The event name appears as a quoted JavaScript string in what the page evaluates.
            val event = if (answer == "sendResponse") "'transactionResponse'" else "'transactionError'"
            idleUntil { shadowOf(page).lastEvaluatedJavascript?.contains(event) == true }
            assertTrue(shadowOf(page).lastEvaluatedJavascript.contains("0xabc"))
        }

        // Reject: nothing reaches the service, the page gets an error
        val lastRequest = shadowOf(servicePage).lastEvaluatedJavascript
        page.callBridge("requestTransaction", "{}")
        idleUntil { viewModel.uiState.value.showTransactionApproval }
        viewModel.handleIntent(WebAppContract.Intent.RejectTransaction)
        idleUntil { shadowOf(page).lastEvaluatedJavascript?.contains("rejected") == true }
        assertTrue(shadowOf(page).lastEvaluatedJavascript.contains("'transactionError'"))
        assertEquals(lastRequest, shadowOf(servicePage).lastEvaluatedJavascript)
        assertNull(viewModel.uiState.value.pendingTransactionJson)
    }

    @Test
    fun missingManifestGivesErrorAndAbsentServiceTimesOut() {
        // No folder exists for "missing", so loading ends with an error and no manifest.
        val (_, viewModel) = launch("missing")
        idleUntil { !viewModel.uiState.value.isLoading }
        assertNotNull(viewModel.uiState.value.error)
        assertNull(viewModel.uiState.value.manifest)
        // No service is bound in this test; moving the looper clock six seconds ahead must set
        // connectionTimeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(viewModel.uiState.value.connectionTimeout)
    }

    private fun install(appId: String, manifest: String, page: String) {
        // Uses the file manager's own base path, so the folder is where the activity will look.
        val dir = File(MiniAppFileManager(app, Gson()).getMiniAppBasePath(appId)).apply { mkdirs() }
        File(dir, "manifest.json").writeText(manifest)
        File(dir, page).writeText("<html></html>")
    }

    private fun launch(appId: String): Pair<WebAppActivity, WebAppViewModel> {
        val intent = Intent(app, WebAppActivity::class.java).putExtra(WebAppActivity.EXTRA_APP_ID, appId)
        // ViewModelProvider on the set-up activity returns the view model instance the activity
        // itself uses.
        val activity = Robolectric.buildActivity(WebAppActivity::class.java, intent).setup().get()
        return activity to ViewModelProvider(activity)[WebAppViewModel::class.java]
    }

    /** The page's part: calls its bridge as its JavaScript would. */
    private fun WebView.callBridge(method: String, vararg args: String) {
        // Looks up the interface registered under WebViewFactory.BRIDGE_NAME. methods lists only
        // public members, first throws if no name matches, and the strings go in as the method's
        // arguments in order.
        val bridge = shadowOf(this).getJavascriptInterface(WebViewFactory.BRIDGE_NAME)
        bridge.javaClass.methods.first { it.name == method }.apply { isAccessible = true }.invoke(bridge, *args)
    }

    private fun idleUntil(condition: () -> Boolean) {
        // 200 rounds of 10 ms of looper time plus a 5 ms sleep, with the condition checked before
        // each step.
        repeat(200) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        fail("condition not reached")
    }
}
