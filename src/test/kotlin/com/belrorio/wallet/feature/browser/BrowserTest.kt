/*
 * Drives the browser tab inside the real MainActivity under Robolectric and the Compose test rule,
 * and checks what reaches the shadow WebView. Each test must call openBrowser first: it installs
 * the fake key store, launches the activity, swaps its content for BrowserScreen and stores the
 * scenario that webView() later reads. typeInUrlBar and clickExpectingToast find nodes by their
 * Korean strings. waitFor pumps the main looper so view-model coroutines resume before a condition
 * is checked. The bridge test writes a mini app and binds BlockchainService before opening the
 * browser, so both the injected script and the service path exist.
 */
package com.belrorio.wallet.feature.browser

import android.app.Application
import android.os.Looper
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belrorio.wallet.MainActivity
import com.belrorio.wallet.TestHost
import com.belrorio.wallet.core.data.datastore.BlockchainDataStore
import com.belrorio.wallet.core.ui.language.KoreanStrings
import com.belrorio.wallet.feature.browser.bridge.BrowserJavaScriptBridge
import com.belrorio.wallet.feature.browser.ui.BrowserScreen
import com.belrorio.wallet.feature.miniapp.blockchain.service.BlockchainService
import com.belrorio.wallet.findWebView
import com.belrorio.wallet.lastPageRequest
import com.belrorio.wallet.stubs.FakeAndroidKeyStore
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BrowserTest {
    /**
     * An empty compose rule creates no activity of its own and attaches to whichever one is
     * launched, which is why openBrowser launches MainActivity itself.
     */
    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Every text lookup uses KoreanStrings, so these tests expect the app to start in Korean; any
     * other starting language leaves the lookups empty.
     */
    private val strings = KoreanStrings
    private lateinit var scenario: ActivityScenario<MainActivity>

    /** The browser tab hosted in the app's Hilt activity, so hiltViewModel() gives the real view model. */
    private fun openBrowser() {
        // Installed before the launch so the activity's key store use finds the fake.
        FakeAndroidKeyStore.install()
        // setContent replaces the activity's own UI with BrowserScreen alone, while the activity's
        // injection stays in place.
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { it.setContent { BrowserScreen() } }
        composeRule.waitForIdle()
    }

    private fun webView(): WebView {
        lateinit var found: WebView
        // onActivity runs the block on the main thread before returning, so found is set by the
        // time it is read; requireNotNull fails the test if the view tree has no WebView.
        scenario.onActivity { found = requireNotNull(it.window.decorView.findWebView()) }
        return found
    }

    /** Runs what the main looper holds (the view model's coroutines resume there) until [condition] holds. */
    private fun waitFor(condition: () -> Boolean) =
        composeRule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /**
     * shown is the text the bar displays now. When it is an address rather than the hint, the
     * clear button empties the field first, so input replaces the old text instead of being added
     * to it.
     */
    private fun typeInUrlBar(shown: String, input: String) {
        composeRule.onNodeWithText(shown).performClick()
        if (shown != strings.browserUrlHint) composeRule.onNodeWithContentDescription(strings.browserClear).performClick()
        composeRule.onNode(hasSetTextAction()).performTextInput(input)
    }

    @Test
    fun typedAddressOrSearchBecomesTheLoadedUrl() {
        openBrowser()
        typeInUrlBar(strings.browserUrlHint, "example.com")
        composeRule.onNode(hasSetTextAction()).performImeAction()
        composeRule.waitForIdle()
        assertEquals("https://example.com", shadowOf(webView()).lastLoadedUrl)

        // The bar opens with the current address; cleared, a search is offered as a suggestion
        typeInUrlBar("https://example.com", "hello world")
        // The space in "hello world" becomes + in the query, and the suggestion row shows this
        // exact URL as its text, which the next line clicks.
        val search = "https://www.google.com/search?q=hello+world"
        composeRule.onNodeWithText(search).performClick()
        composeRule.waitForIdle()
        assertEquals(search, shadowOf(webView()).lastLoadedUrl)
    }

    private fun clickExpectingToast(description: String, toast: String) {
        // Counting toasts before the click lets the wait tell the new toast apart from those shown
        // by earlier steps.
        val shown = ShadowToast.shownToastCount()
        composeRule.onNodeWithContentDescription(description).performClick()
        // The bookmark change completes in a coroutine, so the looper is pumped until the count
        // rises.
        waitFor { ShadowToast.shownToastCount() > shown }
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bookmarkToggleAddsThenRemovesAndTheListOpensAndDeletes() {
        openBrowser()
        typeInUrlBar(strings.browserUrlHint, "example.com")
        composeRule.onNode(hasSetTextAction()).performImeAction()

        // The page is not bookmarked yet, so the first toggle adds it.
        clickExpectingToast(strings.browserBookmark, strings.browserBookmarkAdded)
        composeRule.onNodeWithContentDescription(strings.browserBookmarks).performClick()
        // [0] because the address can also appear in the URL bar, so more than one node may carry
        // this text.
        composeRule.onAllNodesWithText("https://example.com")[0].performClick()
        composeRule.onNodeWithContentDescription(strings.browserBookmarks).performClick()
        // Deleting the only bookmark leaves the empty-list message, which the next line waits for.
        composeRule.onNodeWithContentDescription(strings.browserDelete).performClick()
        waitFor { composeRule.onAllNodesWithText(strings.browserNoBookmarks).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithContentDescription(strings.browserClose).performClick()

        // After the delete the page counts as not bookmarked again, so this press adds the
        // bookmark and the next press removes it.
        clickExpectingToast(strings.browserBookmark, strings.browserBookmarkAdded)
        clickExpectingToast(strings.browserBookmark, strings.browserBookmarkRemoved)
    }

    @Test
    fun universalRequestReachesTheServiceAndTheAnswerTheBridge() {
        // The manifest names a service page and a bridge script; with this app set as the active
        // chain and the service bound, the browser injects bridge.js into its page.
        val dir = File(app.filesDir, "miniapps/sample-chain").apply { mkdirs() }
        File(dir, "manifest.json").writeText(
            """{"appId":"sample-chain","name":"Sample Chain","version":"1.0.0","type":"blockchain",""" +
                """"main":"index.html","service":"service.html","bridge":{"script":"bridge.js"}}"""
        )
        File(dir, "bridge.js").writeText("window.provider = {};")
        // Written before openBrowser so the view model already finds sample-chain active when it
        // starts.
        runBlocking { BlockchainDataStore(app).setActiveBlockchainId("sample-chain") }
        val service = TestHost.bindService(BlockchainService::class.java)
        openBrowser()
        val page = shadowOf(webView())
        // The script's exact text being the last evaluated JavaScript shows that the injection
        // happened.
        waitFor { page.lastEvaluatedJavascript == "window.provider = {};" }

        // The page's part: a request through the injected bridge
        (page.getJavascriptInterface(BrowserJavaScriptBridge.NAME) as BrowserJavaScriptBridge)
            .universalRequest("req-1", """{"method":"eth_chainId"}""")
        // The service evaluates the forwarded request in its own WebView; lastPageRequest reads
        // that request back as JSON.
        waitFor { service.webView?.let { shadowOf(it).lastEvaluatedJavascript } != null }
        val request = service.lastPageRequest()
        assertEquals("eth_chainId", request.getJSONObject("payload").getString("method"))

        // The service page's part: its answer
        (shadowOf(service.webView).getJavascriptInterface("anam") as BlockchainService.PageBridge)
            .sendResponse(request.getString("requestId"), """{"result":"0x1"}""")
        waitFor { page.lastEvaluatedJavascript.contains("universalResponse") }
        assertTrue(page.lastEvaluatedJavascript.contains("""requestId: "req-1", response: {"result":"0x1"}"""))
    }
}
