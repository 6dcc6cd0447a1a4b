/*
 * Shows a modal sheet with a title, the blockchain type label and the raw transaction JSON in a
 * scrollable monospace block, with reject and approve buttons side by side. Approve, reject and
 * dismiss each go straight back to the caller. The sheet keeps no state except its scroll
 * position.
 */
package com.belrorio.wallet.feature.miniapp.webapp.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.belrorio.wallet.core.ui.language.LocalStrings

/**
 * 페이지가 요청한 트랜잭션을 보여주고 승인 / 거부를 받는 시트
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransactionApprovalBottomSheet(
    blockchainType: String,
    transactionJson: String,
    onApprove: () -> Unit,
    onReject: () -> Unit,
    onDismiss: () -> Unit
) {
    val strings = LocalStrings.current
    // onDismissRequest fires when the user closes the sheet without a button, such as by swiping
    // it down, tapping outside or pressing back.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(strings.webAppTransactionTitle, style = MaterialTheme.typography.titleLarge)
            // The type label is shown exactly as passed, in the primary color, so the user sees
            // which chain the transaction targets.
            Text(blockchainType, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary)
            // Long JSON is capped at 240dp and scrolls inside the sheet, so the buttons stay
            // reachable; the monospace font keeps the indentation aligned.
            Text(
                text = transactionJson,
                style = MaterialTheme.typography.bodySmall,
                fontFamily = FontFamily.Monospace,
                modifier = Modifier
                    .heightIn(max = 240.dp)
                    .verticalScroll(rememberScrollState())
            )
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // weight(1f) on both buttons splits the row evenly, with the outlined reject on
                // the left and the filled approve on the right.
                OutlinedButton(onClick = onReject, modifier = Modifier.weight(1f)) {
                    Text(strings.webAppReject)
                }
                Button(onClick = onApprove, modifier = Modifier.weight(1f)) {
                    Text(strings.webAppApprove)
                }
            }
        }
    }
}
