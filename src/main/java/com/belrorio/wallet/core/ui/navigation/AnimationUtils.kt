/*
 * Registers a navigation destination with one fixed set of screen transitions, passing route,
 * arguments and content through to the library composable call unchanged.
 */
package com.belrorio.wallet.core.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * 부드러운 페이드 + 슬라이드 애니메이션이 적용된 composable 함수
 * 일관된 화면 전환 애니메이션을 제공하기 위한 확장 함수
 */
fun NavGraphBuilder.animatedComposable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    // A forward push slides the screen in from the right edge (offset fullWidth) over 150 ms with
    // a 100 ms fade, and a pop slides it in from the left (offset -fullWidth). Both exits only
    // fade, in 50 ms, so the old screen clears before the new one lands.
    composable(
        route = route,
        arguments = arguments,
        enterTransition = {
            slideInHorizontally(
                animationSpec = tween(150),
            ) { fullWidth -> fullWidth } +
                fadeIn(animationSpec = tween(100))
        },
        exitTransition = {
            fadeOut(animationSpec = tween(50))
        },
        popEnterTransition = {
            slideInHorizontally(
                animationSpec = tween(150),
            ) { fullWidth -> -fullWidth } +
                fadeIn(animationSpec = tween(100))
        },
        popExitTransition = {
            fadeOut(animationSpec = tween(50))
        },
        content = content,
    )
}
