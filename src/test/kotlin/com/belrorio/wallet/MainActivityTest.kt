/*
 * Runs MainActivity under Robolectric to check two things. A new user lands on password setup, and
 * once a password is held for the session, the main screen lists installed mini apps and each
 * opens in the activity for its kind.
 */
package com.belrorio.wallet

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belrorio.wallet.core.ui.language.EnglishStrings
import com.belrorio.wallet.core.ui.language.KoreanStrings
import com.belrorio.wallet.core.ui.language.Strings
import com.belrorio.wallet.feature.miniapp.blockchain.BlockchainActivity
import com.belrorio.wallet.feature.miniapp.common.data.common.writeMiniApp
import com.belrorio.wallet.feature.miniapp.webapp.WebAppActivity
import com.belrorio.wallet.stubs.FakeAndroidKeyStore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Installs a new fake keystore before each test, ahead of any activity launch.
     */
    @Before
    fun installKeyStore() = FakeAndroidKeyStore.install()

    /**
     * Matches either language's version of a string, since the test does not fix the app's
     * language. The lambda picks the same field from both string sets, and the wait gives up after
     * 5 seconds.
     */
    private fun awaitText(text: (Strings) -> String) = compose.waitUntil(5_000) {
        compose.onAllNodes(hasText(text(KoreanStrings)) or hasText(text(EnglishStrings))).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun freshStartShowsThePasswordSetupScreen() {
        ActivityScenario.launch(MainActivity::class.java).use { awaitText { it.authSetupTitle } }
    }

    @Test
    fun mainScreenListsInstalledAppsAndOpensEachInItsActivity() {
        // The second app is written with the extra "blockchain" argument, and the loop below
        // expects it to open in BlockchainActivity rather than WebAppActivity.
        writeMiniApp(app, "sample-dapp")
        writeMiniApp(app, "sample-chain", "blockchain")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // 이번 세션에 로그인한 뒤 액티비티가 다시 만들어지면 바로 메인 화면
            scenario.onActivity { it.passwordManager.setPassword("secret") }
            scenario.recreate()
            awaitText { it.mainTabBrowser }
            awaitText { "App sample-chain" }

            for ((appId, activity) in listOf("sample-dapp" to WebAppActivity::class.java, "sample-chain" to BlockchainActivity::class.java)) {
                compose.onNodeWithText("App $appId").performClick()
                compose.waitForIdle()
                // Reading the next started activity also removes it, so each pass checks only the
                // intent its own click produced.
                val started = shadowOf(app).nextStartedActivity
                assertEquals(activity.name, started.component?.className)
                // Both launches are checked against WebAppActivity's extra key, so the blockchain
                // launch must carry the id under that same key.
                assertEquals(appId, started.getStringExtra(WebAppActivity.EXTRA_APP_ID))
            }
        }
    }
}
