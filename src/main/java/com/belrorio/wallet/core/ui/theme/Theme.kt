/*
 * Applies the app's light Material colour scheme and typography to Compose content and, on a real
 * device, tints the status bar to match the background. The scheme is built once at file level and
 * reused on every composition. Window changes go through a SideEffect, so they run only after a
 * composition succeeds.
 */
package com.belrorio.wallet.core.ui.theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

private val BusanLightColorScheme =
    lightColorScheme(
        primary = BusanPrimary,
        onPrimary = BusanWhite,
        primaryContainer = BusanPrimaryContainer,
        onPrimaryContainer = BusanTextOnContainer,
        secondary = BusanSecondary,
        onSecondary = BusanWhite,
        tertiary = BusanTertiary,
        onTertiary = BusanWhite,
        background = BusanBackground,
        onBackground = BusanTextPrimary,
        surface = BusanSurface,
        onSurface = BusanTextPrimary,
        surfaceVariant = BusanSurfaceVariant,
        onSurfaceVariant = BusanTextSecondary,
        error = BusanError,
        onError = BusanWhite,
        outline = BusanOutline,
    )

@Composable
fun BusanWalletTheme(content: @Composable () -> Unit) {
    val colorScheme = BusanLightColorScheme

    val view = LocalView.current
    // A layout preview has no real window, so window styling is skipped in edit mode.
    if (!view.isInEditMode) {
        SideEffect {
            // Status bar styling only applies when hosted directly in an Activity
            val context = view.context
            if (context is Activity) {
                val window = context.window
                window.statusBarColor = colorScheme.background.toArgb()
                // A light status bar appearance gives dark icons, which stay readable on the
                // near-white background colour.
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = true
            }
        }
    }
    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content,
    )
}
