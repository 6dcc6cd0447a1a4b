/*
 * Declares the main navigation graph. MainRoute holds the route strings, and a NavHost starts on
 * home and maps each route to its screen through the shared animated transition.
 */
package com.belrorio.wallet.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.navArgument
import com.belrorio.wallet.core.ui.navigation.animatedComposable

/**
 * 메인 화면의 경로. 탭 세 개(허브, 브라우저, 설정)와 홈.
 */
object MainRoute {
    const val HOME = "home"
    const val HUB = "hub"
    const val BROWSER = "browser"
    const val SETTINGS = "settings"
    /**
     * Braced segments are path arguments: navigating to "miniapp/sample-dapp" gives appId the
     * value "sample-dapp". MODULE works the same way with moduleId.
     */
    const val MINI_APP = "miniapp/{appId}"
    const val MODULE = "module/{moduleId}"
}

/**
 * 홈은 [home], 나머지 경로의 내용은 [ComposableSingletons] 에서 온다.
 */
@Composable
fun MainNavHost(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    home: @Composable () -> Unit,
) {
    NavHost(
        navController = navController,
        startDestination = MainRoute.HOME,
        modifier = modifier,
    ) {
        animatedComposable(MainRoute.HOME) { home() }
        animatedComposable(MainRoute.HUB, content = ComposableSingletons.hubScreen)
        animatedComposable(MainRoute.BROWSER, content = ComposableSingletons.browserScreen)
        animatedComposable(MainRoute.SETTINGS, content = ComposableSingletons.settingsScreen)
        // Both path arguments are declared as strings, so their destinations receive them as text.
        animatedComposable(
            MainRoute.MINI_APP,
            arguments = listOf(navArgument("appId") { type = NavType.StringType }),
            content = ComposableSingletons.miniAppScreen,
        )
        animatedComposable(
            MainRoute.MODULE,
            arguments = listOf(navArgument("moduleId") { type = NavType.StringType }),
            content = ComposableSingletons.moduleScreen,
        )
    }
}
