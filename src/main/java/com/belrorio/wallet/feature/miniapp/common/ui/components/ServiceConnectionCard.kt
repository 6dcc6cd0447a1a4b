/*
 * Shows a card with a fixed, localized connection-failure message and a retry button; unlike
 * ErrorContent, it takes no error text, only the retry callback.
 */
package com.belrorio.wallet.feature.miniapp.common.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belrorio.wallet.core.ui.language.LocalStrings

/**
 * 블록체인 서비스에 연결하지 못했을 때 다시 시도를 권하는 카드
 */
@Composable
fun ServiceConnectionCard(onRetry: () -> Unit) {
    val strings = LocalStrings.current
    // The outer 24dp padding spaces the card from its surroundings, while the inner 16dp padding
    // on the column spaces the content from the card's edge.
    Card(modifier = Modifier.padding(24.dp)) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = strings.webAppServiceConnectionFailed,
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center
            )
            // Retry just forwards the tap; the card keeps no state of its own and stays visible
            // until the caller stops showing it.
            Button(onClick = onRetry) {
                Text(strings.retry)
            }
        }
    }
}
