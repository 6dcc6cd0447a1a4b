/*
 * Lists the two supported languages as radio rows inside a settings section and reports a tap
 * through onLanguageChange. Selection is drawn only from the language argument, so the marked row
 * changes once the caller passes a new value.
 */
package com.belrorio.wallet.feature.settings.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.belrorio.wallet.core.common.model.Language
import com.belrorio.wallet.core.ui.language.LocalStrings

/**
 * 한국어 / 영어 중 하나를 고르는 구역
 */
@Composable
fun LanguageSection(
    language: Language,
    onLanguageChange: (Language) -> Unit,
) {
    val strings = LocalStrings.current
    SettingsSection(title = strings.settingsLanguageSection) {
        // The pair order sets the display order, Korean first. Each pair ties a Language value to
        // its label in the current strings.
        listOf(
            Language.KOREAN to strings.settingsLanguageKorean,
            Language.ENGLISH to strings.settingsLanguageEnglish,
        ).forEach { (option, label) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = option == language,
                        onClick = { onLanguageChange(option) },
                        role = Role.RadioButton,
                    )
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick = null leaves the click to the row's selectable modifier, so the whole
                // row is one touch target with radio semantics. Tapping the row that is already
                // selected still calls onLanguageChange.
                RadioButton(selected = option == language, onClick = null)
                Text(text = label, modifier = Modifier.padding(start = 8.dp))
            }
        }
    }
}
