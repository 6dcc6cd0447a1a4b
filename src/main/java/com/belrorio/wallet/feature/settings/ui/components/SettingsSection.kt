/*
 * Groups settings rows under a small, primary-coloured title, with the rows placed in one
 * full-width card.
 */
package com.belrorio.wallet.feature.settings.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 제목 아래 카드 하나에 항목들을 모아 보여주는 설정 구역
 */
@Composable
fun SettingsSection(
    title: String,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.primary,
            modifier = Modifier.padding(start = 4.dp, bottom = 8.dp),
        )
        // content is passed straight to Card, whose content slot is also a ColumnScope lambda.
        // Callers' items therefore stack vertically and can use ColumnScope modifiers such as
        // weight.
        Card(modifier = Modifier.fillMaxWidth(), content = content)
    }
}
