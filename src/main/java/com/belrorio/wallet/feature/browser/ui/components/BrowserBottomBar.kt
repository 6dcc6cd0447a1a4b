/*
 * Draws the browser's bottom row of back, forward, reload and bookmarks buttons, spaced evenly. It
 * keeps no state and only forwards taps to the caller's callbacks.
 */
package com.belrorio.wallet.feature.browser.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Bookmarks
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belrorio.wallet.core.ui.language.LocalStrings

@Composable
fun BrowserBottomBar(
    canGoBack: Boolean,
    canGoForward: Boolean,
    onGoBack: () -> Unit,
    onGoForward: () -> Unit,
    onReload: () -> Unit,
    onShowBookmarks: () -> Unit
) {
    val strings = LocalStrings.current
    Row(horizontalArrangement = Arrangement.SpaceEvenly, modifier = Modifier.fillMaxWidth()) {
        // Back and forward are enabled only when the caller's matching flag is true.
        IconButton(onClick = onGoBack, enabled = canGoBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = strings.back)
        }
        IconButton(onClick = onGoForward, enabled = canGoForward) {
            Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = strings.browserForward)
        }
        // Reload and bookmarks have no enabled flag, so they can be tapped even when no page is
        // loaded.
        IconButton(onClick = onReload) { Icon(Icons.Filled.Refresh, contentDescription = strings.browserReload) }
        IconButton(onClick = onShowBookmarks) { Icon(Icons.Filled.Bookmarks, contentDescription = strings.browserBookmarks) }
    }
}
