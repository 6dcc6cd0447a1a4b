/*
 * Renders a centered error block: a localized heading, the caller's error text in a muted color,
 * and a retry button that calls back to the caller.
 */
package com.belrorio.wallet.feature.miniapp.common.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belrorio.wallet.core.ui.language.LocalStrings

/**
 * 오류 내용과 다시 시도 버튼
 */
@Composable
fun ErrorContent(
    error: String,
    onRetry: () -> Unit
) {
    // Strings come from the LocalStrings composition local, so the texts follow the current app
    // language.
    val strings = LocalStrings.current
    Column(
        modifier = Modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(strings.errorOccurred, style = MaterialTheme.typography.titleMedium)
        // The error text is shown exactly as passed and centered, so long multi-line messages stay
        // balanced under the heading.
        Text(
            text = error,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center
        )
        // Retry only invokes the callback; any reloading is up to the caller.
        Button(onClick = onRetry) {
            Text(strings.retry)
        }
    }
}
