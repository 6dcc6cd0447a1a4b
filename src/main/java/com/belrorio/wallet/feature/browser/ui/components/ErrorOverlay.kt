/*
 * Shows a full-screen overlay with an error message above a retry button, drawn over page content.
 * The caller supplies the message and the retry action, and the button label comes from the
 * current LocalStrings.
 */
package com.belrorio.wallet.feature.browser.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belrorio.wallet.core.ui.language.LocalStrings

/**
 * 페이지 위를 덮는 오류 메시지와 다시 시도 버튼
 */
@Composable
fun ErrorOverlay(
    message: String,
    onRetry: () -> Unit
) {
    // The opaque surface background hides the page underneath. spacedBy with CenterVertically puts
    // a 16dp gap between the two children and centres them together as a group.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .padding(24.dp)
    ) {
        Text(message, color = MaterialTheme.colorScheme.error)
        Button(onClick = onRetry) { Text(LocalStrings.current.retry) }
    }
}
