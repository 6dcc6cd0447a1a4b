/*
 * Hub tab UI that renders HubViewModel state as an optional error row, a loading spinner and a
 * list of hub mini-apps. Each list row has an install or uninstall control. Every user action goes
 * back to the ViewModel as an Intent, and the screen keeps no state of its own. The row whose
 * appId equals busyAppId shows a spinner instead of a button.
 */
package com.belrorio.wallet.feature.hub.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.belrorio.wallet.core.common.model.MiniAppManifest
import com.belrorio.wallet.core.ui.language.LocalStrings
import com.belrorio.wallet.feature.hub.R
import com.belrorio.wallet.feature.hub.domain.usecase.HubMiniApp
import com.belrorio.wallet.feature.hub.ui.HubContract.HubError
import com.belrorio.wallet.feature.hub.ui.HubContract.Intent

/**
 * 허브 탭: 허브 서버의 미니앱 목록과 앱마다 설치/삭제 버튼
 */
@Composable
fun HubScreen(
    modifier: Modifier = Modifier,
    viewModel: HubViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
    // recomposes on each new State.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val strings = LocalStrings.current

    Column(modifier = modifier.fillMaxSize()) {
        // The error row appears only while State.error is non-null. The ViewModel clears it when a
        // new load, install or uninstall starts.
        uiState.error?.let { error ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = when (error) {
                        // The when covers every case of the sealed HubError, so adding a new error
                        // type will not compile until it gets a message here.
                        HubError.LoadFailed -> strings.hubLoadFailed
                        is HubError.InstallFailed -> strings.hubInstallFailed
                        is HubError.UninstallFailed -> strings.hubUninstallFailed
                    },
                    color = MaterialTheme.colorScheme.error,
                    modifier = Modifier.weight(1f),
                )
                // Retry sends one generic intent, and the ViewModel picks the operation to repeat
                // from the stored error, including its appId.
                TextButton(onClick = { viewModel.handleIntent(Intent.Retry) }) { Text(strings.retry) }
            }
        }
        // The spinner sits above the list instead of replacing it, so apps already loaded stay
        // visible during a reload.
        if (uiState.isLoading) {
            Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // appId is the item key, so it must be unique within the list, because LazyColumn
            // rejects duplicate keys. The key also keeps each row tied to its app when the list
            // changes.
            items(uiState.apps, key = { it.appId }) { app ->
                HubAppItem(
                    app = app,
                    isBusy = uiState.busyAppId == app.appId,
                    onInstall = { viewModel.handleIntent(Intent.Install(app.appId)) },
                    onUninstall = { viewModel.handleIntent(Intent.Uninstall(app.appId)) },
                )
            }
        }
    }
}

/**
 * Draws one hub entry: the icon, the name, a version and type line, an installed label, and a
 * trailing control chosen by the busy and installed flags.
 */
@Composable
private fun HubAppItem(app: HubMiniApp, isBusy: Boolean, onInstall: () -> Unit, onUninstall: () -> Unit) {
    val strings = LocalStrings.current
    // The bundled default icon is used when there is no icon URL, while the remote image loads,
    // and when that image fails to load.
    val defaultIcon = painterResource(R.drawable.ic_coin_default)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Gson 은 목록에 없는 icon 을 null 로 둔다
        if (app.icon.isNullOrEmpty()) {
            Image(painter = defaultIcon, contentDescription = null, modifier = Modifier.size(40.dp))
        } else {
            AsyncImage(
                model = app.icon,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                placeholder = defaultIcon,
                error = defaultIcon,
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(text = app.name, style = MaterialTheme.typography.titleMedium)
            // Only an exact match with MiniAppManifest.TYPE_BLOCKCHAIN is labelled blockchain;
            // every other value is labelled as an app.
            val type = if (app.type == MiniAppManifest.TYPE_BLOCKCHAIN) strings.hubTypeBlockchain else strings.hubTypeApp
            // For example, version 1.2.0 of a blockchain entry renders as "v1.2.0 · " followed by
            // the blockchain label.
            Text(text = "v${app.version} · $type", style = MaterialTheme.typography.bodySmall)
            if (app.isInstalled) {
                Text(text = strings.hubInstalled, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
            }
        }
        when {
            // Busy is checked first, so while an operation on this app runs, neither button is
            // shown and it cannot be started again.
            isBusy -> CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
            // Installed apps get the outlined uninstall button. The flag comes from the
            // ViewModel's list, which is patched after each successful change.
            app.isInstalled -> OutlinedButton(onClick = onUninstall) { Text(strings.hubUninstall) }
            else -> Button(onClick = onInstall) { Text(strings.hubInstall) }
        }
    }
}
