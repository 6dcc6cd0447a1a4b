/*
 * Robolectric UI tests for the settings navigation, run inside the app's real main activity with
 * English strings supplied through LocalStrings. Each test calls launchSettings, which installs
 * the in-memory keystore provider first and then launches the activity and replaces its content
 * with SettingsNavHost. One test opens four settings entries in turn and returns from each. The
 * other checks that two quick back taps still land on the list.
 */
package com.belrorio.wallet.feature.settings

import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.belrorio.wallet.MainActivity
import com.belrorio.wallet.core.ui.language.EnglishStrings
import com.belrorio.wallet.core.ui.language.LocalStrings
import com.belrorio.wallet.feature.settings.navigation.SettingsNavHost
import com.belrorio.wallet.stubs.FakeAndroidKeyStore
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsNavigationTest {
    /**
     * An empty rule is used because ActivityScenario, not the rule, starts the activity, and the
     * content is then set on that activity.
     */
    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val strings = EnglishStrings

    /** Settings tab hosted in the app's Hilt activity, so hiltViewModel() gives the real view model. */
    private fun launchSettings() {
        // Registering the provider before the launch means it is already present when the activity
        // starts.
        FakeAndroidKeyStore.install()
        ActivityScenario.launch(MainActivity::class.java).onActivity {
            it.setContent { CompositionLocalProvider(LocalStrings provides strings) { SettingsNavHost() } }
        }
    }

    @Test
    fun eachEntryOpensItsScreenAndBackReturns() {
        launchSettings()
        listOf(
            strings.settingsHelpDescription to strings.settingsHelpContent,
            strings.settingsFaqDescription to strings.settingsFaqItems.first().first,
            strings.settingsAppInfoDescription to strings.settingsVersion,
            strings.settingsLicenseDescription to strings.settingsLicenseNotice,
        ).forEach { (entry, content) ->
            composeRule.onNodeWithText(entry).performScrollTo().performClick()
            // With substring matching, the node is found even when its text holds more than this
            // string.
            composeRule.onNodeWithText(content, substring = true).assertIsDisplayed()
            composeRule.onNodeWithContentDescription(strings.back).performClick()
            // This only checks that the entry is in the tree again, not that it is on screen.
            composeRule.onNodeWithText(entry).assertExists()
        }
    }

    /** The second tap reaches the back arrow while Help is still animating out. */
    @Test
    fun doubleTapOnBackStaysOnTheList() {
        launchSettings()
        composeRule.onNodeWithText(strings.settingsHelpDescription).performScrollTo().performClick()
        composeRule.onNodeWithText(strings.settingsHelpContent, substring = true).assertIsDisplayed()
        // With the clock frozen, the exit animation cannot finish, so both clicks land while Help
        // is still leaving.
        composeRule.mainClock.autoAdvance = false
        val back = composeRule.onNodeWithContentDescription(strings.back)
        back.performClick()
        back.performClick()
        // Resuming the clock lets the animation finish before the list is checked.
        composeRule.mainClock.autoAdvance = true
        composeRule.onNodeWithText(strings.settingsHelpDescription).assertIsDisplayed()
    }
}
