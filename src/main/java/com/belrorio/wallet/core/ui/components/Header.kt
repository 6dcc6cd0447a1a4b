/*
 * Draws a fixed 56 dp top bar as a single row: an optional back button, then the title filling the
 * remaining width, then an optional chip naming the active blockchain. All three parts are
 * centered vertically, and the labels come from the caller except the back button's description,
 * which comes from LocalStrings.
 */
package com.belrorio.wallet.core.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belrorio.wallet.core.ui.language.LocalStrings

/**
 * 화면 상단 제목 줄. 필요하면 뒤로 가기 버튼과 활성 블록체인 이름을 함께 보여준다.
 */
@Composable
fun Header(
    title: String,
    modifier: Modifier = Modifier,
    showBackButton: Boolean = false,
    onBackClick: () -> Unit = {},
    showBlockchainInfo: Boolean = false,
    blockchainName: String? = null,
) {
    // The modifier passed in is extended rather than replaced, so callers can add padding or a
    // background while keeping the full width and 56 dp height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When the button is hidden, the title starts at the row's left edge instead.
        if (showBackButton) {
            IconButton(onClick = onBackClick) {
                // The localized back label serves as the icon's accessibility description.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = LocalStrings.current.back)
            }
        }
        // weight(1f) lets the title take all leftover width, which pushes the chip to the right
        // end.
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
        )
        // Both the flag and a non-null name are needed; with the flag on but no name, no chip is
        // shown.
        if (showBlockchainInfo && blockchainName != null) {
            // The click handler is empty, so the chip only displays the name.
            AssistChip(onClick = {}, label = { Text(blockchainName) })
        }
    }
}
