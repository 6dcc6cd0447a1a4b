/*
 * Tests BlockchainService and BlockchainServiceRepositoryImpl together. setUp writes a blockchain
 * mini app and a plain app, binds the service, connects the repository and idles the main looper
 * before each test. Requests go out when the service evaluates them in its own WebView, which
 * pageRequest reads back, and answers come in through that page's anam bridge. So each test starts
 * a request with async, yields until it reaches the page, then answers it. The last test launches
 * BlockchainActivity and checks its Compose UI and its WebView.
 */
package com.belrorio.wallet.feature.miniapp.blockchain

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belrorio.wallet.TestHost
import com.belrorio.wallet.core.common.result.MiniAppResult
import com.belrorio.wallet.core.ui.language.EnglishStrings
import com.belrorio.wallet.core.ui.language.KoreanStrings
import com.belrorio.wallet.feature.miniapp.blockchain.bridge.BlockchainUIJavaScriptBridge
import com.belrorio.wallet.feature.miniapp.blockchain.data.repository.BlockchainServiceRepositoryImpl
import com.belrorio.wallet.feature.miniapp.blockchain.service.BlockchainService
import com.belrorio.wallet.findWebView
import com.belrorio.wallet.lastPageRequest
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlockchainTest {
    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var service: BlockchainService
    private lateinit var repository: BlockchainServiceRepositoryImpl

    @Before
    fun setUp() {
        // The fields are spliced in after version's comma, so each string starts with a quoted key
        // and no leading comma.
        installApp("sample-chain", """"type":"blockchain","main":"index.html","service":"service.html"""")
        installApp("sample-dapp", """"type":"app","main":"index.html"""")
        service = TestHost.bindService(BlockchainService::class.java)
        repository = BlockchainServiceRepositoryImpl(app)
        repository.connect()
        // Lets any work that connect posted to the main thread run before the tests use the
        // repository.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun installApp(appId: String, fields: String) {
        val dir = File(app.filesDir, "miniapps/$appId").apply { mkdirs() }
        File(dir, "manifest.json").writeText("""{"appId":"$appId","name":"App $appId","version":"1.0.0",$fields}""")
    }

    // The service page's part: the request the service evaluated, and the page's bridge `anam`
    private fun pageRequest() = service.lastPageRequest()

    /**
     * A getter, so each use reads the interface from the service's current WebView.
     */
    private val page get() = shadowOf(service.webView).getJavascriptInterface("anam") as BlockchainService.PageBridge

    @Test
    fun transactionAndUniversalRequestsPassThroughTheServicePage() = runBlocking {
        // Loading a blockchain app makes it active and loads its service page from storage.
        assertEquals(MiniAppResult.Success(Unit), repository.loadBlockchain("sample-chain"))
        assertEquals("sample-chain", repository.activeBlockchainId.first())
        assertTrue(shadowOf(service.webView).lastLoadedUrl.endsWith("miniapps/sample-chain/service.html"))

        // The async runs on runBlocking's single thread; yield lets it proceed until it suspends
        // waiting for the page, by which point its request has been evaluated.
        val transaction = async { service.requestTransaction("""{"to":"0xabc","value":"1"}""") }
        yield()
        val request = pageRequest()
        assertEquals("transaction", request.getString("type"))
        assertEquals("0xabc", request.getJSONObject("payload").getString("to"))
        // Answered with the requestId the service generated, taken from the evaluated request.
        page.sendResponse(request.getString("requestId"), """{"txHash":"0x01"}""")
        assertEquals("""{"txHash":"0x01"}""", transaction.await().getOrThrow())

        // A universal request keeps the caller's id, so the answer can use req-7 directly.
        val universal = async { service.requestUniversal("req-7", """{"method":"eth_accounts"}""") }
        yield()
        assertEquals("universal", pageRequest().getString("type"))
        page.sendResponse("req-7", """["0xabc"]""")
        assertEquals("""["0xabc"]""", universal.await().getOrThrow())
    }

    @Test
    fun requestsFailWithoutAnActiveBlockchainOrOnThePagesError() = runBlocking {
        // With no active blockchain the request fails at once instead of waiting.
        assertTrue(service.requestTransaction("{}").isFailure)
        // sample-dapp has type app, so it cannot be loaded as a blockchain, and the active id
        // stays null.
        assertTrue(repository.loadBlockchain("sample-dapp") is MiniAppResult.Error)
        assertNull(repository.activeBlockchainId.first())

        repository.loadBlockchain("sample-chain")
        val universal = async { service.requestUniversal("req-1", "{}") }
        yield()
        // sendError makes the waiting request fail with this message.
        page.sendError("req-1", "user rejected")
        assertEquals("user rejected", universal.await().exceptionOrNull()?.message)
    }

    @Test
    fun blockchainActivityShowsTheAppsUiAndThatTheServiceReportsItActive() {
        runBlocking { service.loadBlockchain("sample-chain") }
        val intent = Intent(app, BlockchainActivity::class.java).putExtra(BlockchainActivity.EXTRA_APP_ID, "sample-chain")
        val scenario = ActivityScenario.launch<BlockchainActivity>(intent)
        // Either language's label matches, so the check holds whichever language the activity
        // starts in.
        val active = hasText(KoreanStrings.blockchainActive) or hasText(EnglishStrings.blockchainActive)
        composeRule.waitUntil(5_000) { composeRule.onAllNodes(active).fetchSemanticsNodes().isNotEmpty() }
        // The app name from its manifest is on screen.
        composeRule.onNode(hasText("App sample-chain")).assertExists()
        scenario.onActivity { activity ->
            val webView = requireNotNull(activity.window.decorView.findWebView())
            assertTrue(shadowOf(webView).lastLoadedUrl.endsWith("miniapps/sample-chain/index.html"))
            // The UI page gets the anamUI bridge, apart from the service page's anam.
            assertTrue(shadowOf(webView).getJavascriptInterface("anamUI") is BlockchainUIJavaScriptBridge)
        }
    }
}
