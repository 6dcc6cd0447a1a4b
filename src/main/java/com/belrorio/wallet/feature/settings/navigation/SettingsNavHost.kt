/*
 * Builds the settings navigation graph, a NavHost whose back stack starts at the main settings
 * screen. Main is the only destination that navigates forward, to help, FAQ, app info and license
 * screens. Each child screen gets the same back callback, which returns to Main. Every destination
 * is registered through animatedComposable, keyed by its SettingsRoute string.
 */
package com.belrorio.wallet.feature.settings.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import com.belrorio.wallet.core.ui.navigation.animatedComposable
import com.belrorio.wallet.feature.settings.ui.SettingsScreen
import com.belrorio.wallet.feature.settings.ui.help.HelpScreen
import com.belrorio.wallet.feature.settings.ui.faq.FAQScreen
import com.belrorio.wallet.feature.settings.ui.appinfo.AppInfoScreen
import com.belrorio.wallet.feature.settings.ui.license.LicenseScreen

@Composable
fun SettingsNavHost(
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
) {
    NavHost(
        navController = navController,
        startDestination = SettingsRoute.Main.route,
        modifier = modifier,
    ) {
        animatedComposable(SettingsRoute.Main.route) {
            // launchSingleTop makes a repeated tap on the same entry reuse the screen already on
            // top instead of stacking a duplicate copy.
            SettingsScreen(
                onNavigateToHelp = {
                    navController.navigate(SettingsRoute.Help.route) { launchSingleTop = true }
                },
                onNavigateToFAQ = {
                    navController.navigate(SettingsRoute.FAQ.route) { launchSingleTop = true }
                },
                onNavigateToAppInfo = {
                    navController.navigate(SettingsRoute.AppInfo.route) { launchSingleTop = true }
                },
                onNavigateToLicense = {
                    navController.navigate(SettingsRoute.License.route) { launchSingleTop = true }
                },
            )
        }

        // Only Main navigates forward in this host, so each child screen pops back to Main. Popping
        // to Main rather than once keeps Main when a second tap on back lands during the exit
        // animation.
        val popToMain: () -> Unit = { navController.popBackStack(SettingsRoute.Main.route, false) }
        // The false argument leaves Main itself on the stack; if Main were absent, popBackStack
        // would return false and change nothing.
        animatedComposable(SettingsRoute.Help.route) {
            HelpScreen(onBackClick = popToMain)
        }

        animatedComposable(SettingsRoute.FAQ.route) {
            FAQScreen(onBackClick = popToMain)
        }

        animatedComposable(SettingsRoute.AppInfo.route) {
            AppInfoScreen(onBackClick = popToMain)
        }

        animatedComposable(SettingsRoute.License.route) {
            LicenseScreen(onBackClick = popToMain)
        }
    }
}
