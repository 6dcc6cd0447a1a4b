/*
 * Shows an about page: the bundled logo, the app's label as the system reports it and the
 * installed package's version name, under a header whose back button calls onBackClick.
 */
package com.belrorio.wallet.feature.settings.ui.appinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belrorio.wallet.core.ui.components.Header
import com.belrorio.wallet.core.ui.language.LocalStrings
import com.belrorio.wallet.feature.settings.R

/**
 * 로고, 앱 이름, 설치된 패키지의 버전
 */
@Composable
fun AppInfoScreen(onBackClick: () -> Unit) {
    val strings = LocalStrings.current
    val context = LocalContext.current
    // loadLabel resolves the manifest label for the current configuration, or falls back to the
    // package name when no label is set. The same text serves as the logo's accessibility
    // description.
    val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
    // Both lookups run on every recomposition, and flags 0 asks for no extra package data. A
    // missing versionName becomes empty, so the line then reads only the version caption followed
    // by a space.
    val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    Column(modifier = Modifier.fillMaxSize()) {
        Header(title = strings.settingsAppInfo, showBackButton = true, onBackClick = onBackClick)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.logo),
                contentDescription = appName,
                modifier = Modifier.size(96.dp),
            )
            Text(
                text = appName,
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.padding(top = 16.dp),
            )
            Text(
                text = "${strings.settingsVersion} $version",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
