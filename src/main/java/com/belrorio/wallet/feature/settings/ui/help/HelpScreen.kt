/*
 * Shows the current language's help text under a header with a back action.
 */
package com.belrorio.wallet.feature.settings.ui.help

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belrorio.wallet.core.ui.components.Header
import com.belrorio.wallet.core.ui.language.LocalStrings

@Composable
fun HelpScreen(onBackClick: () -> Unit) {
    val strings = LocalStrings.current
    Column(modifier = Modifier.fillMaxSize()) {
        Header(title = strings.settingsHelp, showBackButton = true, onBackClick = onBackClick)
        // The Text itself is the scroll container: it fills the space below the header and scrolls
        // when the text is longer. Its 20dp padding scrolls along with the text.
        Text(
            text = strings.settingsHelpContent,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
        )
    }
}
