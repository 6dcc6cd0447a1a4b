/*
 * Shows a header with a back action above a scrolling list of questions and answers taken from the
 * current language's strings.
 */
package com.belrorio.wallet.feature.settings.ui.faq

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
fun FAQScreen(onBackClick: () -> Unit) {
    val strings = LocalStrings.current
    Column(modifier = Modifier.fillMaxSize()) {
        Header(title = strings.settingsFaq, showBackButton = true, onBackClick = onBackClick)
        // verticalScroll comes before padding, so the 20dp side padding lies inside the scrolling
        // area.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp),
        ) {
            // Each entry destructures into a question, drawn as a small title with 16dp above it,
            // and its answer. An empty list leaves only the header.
            strings.settingsFaqItems.forEach { (question, answer) ->
                Text(
                    text = question,
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.padding(top = 16.dp, bottom = 4.dp),
                )
                Text(text = answer, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
