/*
 * Shows a license notice from the current language's strings, then each library from a fixed list
 * with its license beneath it. Everything sits in one scrolling column under a header with a back
 * action.
 */
package com.belrorio.wallet.feature.settings.ui.license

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

/** 앱이 쓰는 오픈소스 라이브러리와 그 라이선스 */
private val libraries = listOf(
    "AndroidX (Compose, Navigation, Lifecycle, DataStore, Security, WebKit)" to "Apache License 2.0",
    "Dagger / Hilt" to "Apache License 2.0",
    "Kotlin, kotlinx.coroutines" to "Apache License 2.0",
    "Retrofit" to "Apache License 2.0",
    "Gson" to "Apache License 2.0",
    "Coil" to "Apache License 2.0",
    "scrypt (com.lambdaworks)" to "Apache License 2.0",
    "Bouncy Castle" to "MIT License",
)

@Composable
fun LicenseScreen(onBackClick: () -> Unit) {
    val strings = LocalStrings.current
    Column(modifier = Modifier.fillMaxSize()) {
        Header(title = strings.settingsLicense, showBackButton = true, onBackClick = onBackClick)
        // Scroll comes before padding, so the side padding moves with the content.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp),
        ) {
            // The notice is the first item inside the scrolling column, so it scrolls away with
            // the list.
            Text(text = strings.settingsLicenseNotice, style = MaterialTheme.typography.bodyMedium)
            // Library and license names come from the fixed list above, not from the strings, so
            // they read the same in either language. List order is display order.
            libraries.forEach { (library, license) ->
                Text(
                    text = library,
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.padding(top = 16.dp),
                )
                Text(text = license, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
