/*
 * Holds the composable content lambdas that navigation destinations render, each receiving an
 * animated content scope and its back stack entry: hub, browser and settings screens, plus two
 * that read a string argument.
 */
package com.belrorio.wallet.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belrorio.wallet.feature.browser.ui.BrowserScreen
import com.belrorio.wallet.feature.hub.ui.HubScreen
import com.belrorio.wallet.feature.settings.navigation.SettingsNavHost

/**
 * Keeping the lambdas in an object means each is created once and the same instance is returned on
 * every read.
 */
internal object ComposableSingletons {
    /**
     * The back stack entry is ignored here and in the next two lambdas.
     */
    val hubScreen: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        HubScreen()
    }

    val browserScreen: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        BrowserScreen()
    }

    val settingsScreen: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        SettingsNavHost()
    }

    /**
     * If the entry has no arguments bundle, the safe call yields null and nothing is read.
     */
    val miniAppScreen: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) = { backStackEntry ->
        val args = backStackEntry.arguments
        // The argument is read but not used to render anything
        args?.getString("appId")
    }

    val moduleScreen: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) = { backStackEntry ->
        val args = backStackEntry.arguments
        // The argument is read but not used to render anything
        args?.getString("moduleId")
    }
}
